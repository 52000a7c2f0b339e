/*
 * Binds the home feed list, where the type of each HomeItem picks one of four layouts: 1 is a
 * headline marquee, 2 and 4 are room cards, and 3 is a marquee of rank groups. Both convert and
 * the payload form of onBindViewHolder lead to convertItem, which switches on the type. Tapping a
 * room opens AVRoomActivity and logs a statistic event, and tapping a rank group opens the
 * matching web ranking page. The selectedPosition field is read only when a headline is tapped,
 * and it is passed on as the last argument when the room starts.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FunRoomRank;
import com.dratavan.xchat_android_core.home.bean.FunRoomRankInfo;
import com.dratavan.xchat_android_core.home.bean.FunRoomRankList;
import com.dratavan.xchat_android_core.home.bean.HomeItem;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Used for loading images and for starting activities from click handlers.
     */
    private Context context;
    // 用于头条
    private int selectedPosition;

    /**
     * The headline click lambda reads this field when it runs, so a value set after binding still
     * applies to the next tap.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public HomeAdapter(Context context, List<HomeItem> data) {
        super(data);
        this.context = context;
        // These ids must match HomeItem.getItemType(). Types 2 and 4 share one layout and one
        // binder, and convertItem leaves an item of any other type unbound.
        addItemType(1, R.layout.item_home_top_message);
        addItemType(2, R.layout.item_room_info);
        addItemType(3, R.layout.item_home_top_list);
        addItemType(4, R.layout.item_room_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        HomeItem homeItem = (HomeItem) itemData;
        convertItem(helper, homeItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        BaseViewHolder helper = (BaseViewHolder) holder;
        bindItem(helper, position, payloads);
    }

    /**
     * 多布局option
     *
     * @param helper
     * @param position
     * @param payloads
     */
    public void bindItem(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        // The superclass binds first. convertItem then fills the item's views from
        // getItem(position) and ignores a null item.
        super.onBindViewHolder(helper, position, payloads);
        convertItem(helper, (HomeItem) getItem(position));
    }

    protected void convertItem(BaseViewHolder helper, HomeItem homeItem) {
        if (homeItem == null) {
            return;
        }
        // Each type passes a different part of the HomeItem on: the headlines for 1, getExpose()
        // for 2 and 4, and getRank() for 3.
        switch (homeItem.getItemType()) {
            case 1:
                // 头条
                convertHeadlines(helper, homeItem);
                break;
            case 2:
                // 房间信息
                convertRoomInfo(helper, homeItem.getExpose());
                break;
            case 3:
                // 排行榜
                convertRankList(helper, homeItem);
                break;
            case 4:
                // 房间信息
                convertRoomInfo(helper, homeItem.getExpose());
                break;
            default:
                break;
        }
    }

    /**
     * Fills a room card from the item's exposed room; a null room leaves the recycled views as
     * they were.
     */
    private void convertRoomInfo(BaseViewHolder helper, FunRoomInfo roomInfo) {
        if (null == roomInfo) {
            return;
        }
        RoundedImageView imageView = helper.getView(R.id.iv_room_avatar);
        TextView onlineNub = helper.getView(R.id.tv_room_type_tag);
        TextView desc = helper.getView(R.id.tv_room_title);
        // 在线人数
        onlineNub.setText(String.valueOf(roomInfo.getOnlineNum()));
        // 加载封面
        if (!TextUtils.isEmpty(roomInfo.getUserAvatar())) {
            // An empty avatar URL falls back to the default cover, and an empty title falls back
            // to a fixed placeholder text.
            ImageLoadUtils.loadKtvRoundBackground(context, roomInfo.getUserAvatar(), imageView);
        } else {
            imageView.setImageResource(R.drawable.default_cover);
        }

        // 描述
        String title = roomInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            desc.setText(title);
        } else {
            desc.setText("虚位以待");
        }

        // 标签
        ImageView item_game_tag = helper.getView(R.id.item_game_tag);
        GlideApp.with(context).load(roomInfo.getTagPict()).into(item_game_tag);

        // item点击事件
        helper.itemView.setOnClickListener(v -> {
            // A room with a uid of 0 or less ignores the tap, so it logs no event either.
            if (roomInfo.getUid() > 0) {
                AVRoomActivity.start(context, roomInfo.getUid(), 2, 0);
                StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-娱乐-直播间");

            }
        });
    }

    /**
     * 用于头条
     *
     * @param helper
     * @param data
     */
    private void convertHeadlines(BaseViewHolder helper, HomeItem data) {
        // With no headlines, no adapter is set and the marquee is not started.
        if (data.getHeadlines() == null || data.getHeadlines().isEmpty()) {
            return;
        }
        // 跑马灯
        final List<FunHeadlinesInfo> headlinesList = data.getHeadlines();
        BetterMarqueeView topLayout = helper.getView(R.id.bmv_marquee_view);
        // Each bind builds a new adapter for the marquee and starts it again.
        HeadlinesAdapter topAdapter = new HeadlinesAdapter(context, data.getHeadlines());
        topAdapter.setOnItemClickListener(position -> {
            // 点击事件, 跳转房间
            long roomId = headlinesList.get(position).getRoomUid();
            // Only a positive room uid opens the room; the last argument is selectedPosition as it
            // stands at the time of the tap.
            if (roomId > 0) {
                AVRoomActivity.start(context, roomId, 2, selectedPosition);
            }
        });
        topLayout.setAdapter(topAdapter);
        topLayout.start();
    }

    /**
     * 封装排行榜数据
     *
     * @param helper
     * @param data
     */
    private void convertRankList(BaseViewHolder helper, HomeItem data) {
        // Builds up to three rank groups in this order: type 1 from getKrypton(), type 2 from
        // getVigour() and type 3 from getRoom(). Any list that is null or empty is skipped, and
        // each non-empty URL becomes one entry with that avatar.
        FunRoomRank rankList = data.getRank();
        if (rankList == null) {
            return;
        }
        List<FunRoomRankList> rankListData = new ArrayList<>();
        // 跑马灯下面的3个跑马灯
        List<String> rankListKrypton = rankList.getKrypton();
        if (rankListKrypton != null && !rankListKrypton.isEmpty()) {
            FunRoomRankList rankListInfo = new FunRoomRankList();
            rankListInfo.setRankType(1);
            List<FunRoomRankInfo> rankInfo = new ArrayList<>();
            for (String imageUrl : rankListKrypton) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    FunRoomRankInfo info = new FunRoomRankInfo();
                    info.setAvatar(imageUrl);
                    rankInfo.add(info);
                }
            }

            // 瓜分装饰图片
            if (rankListKrypton.size() == 1) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                FunRoomRankInfo info2 = new FunRoomRankInfo();
                rankInfo.add(info);
                rankInfo.add(info2);
            }
            // 瓜分装饰图片
            if (rankListKrypton.size() == 2) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                rankInfo.add(info);
            }
            rankListInfo.setRankInfo(rankInfo);
            rankListData.add(rankListInfo);
        }

        // The vigour list goes through the same steps as the krypton list and produces group type
        // 2.
        List<String> rankListVigour = rankList.getVigour();
        if (rankListVigour != null && !rankListVigour.isEmpty()) {
            FunRoomRankList rankListInfo = new FunRoomRankList();
            rankListInfo.setRankType(2);
            List<FunRoomRankInfo> rankInfo = new ArrayList<>();
            for (String imageUrl : rankListVigour) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    FunRoomRankInfo info = new FunRoomRankInfo();
                    info.setAvatar(imageUrl);
                    rankInfo.add(info);
                }
            }
            // 装饰图片
            if (rankListVigour.size() == 1) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                FunRoomRankInfo info2 = new FunRoomRankInfo();
                rankInfo.add(info);
                rankInfo.add(info2);
            }
            // 装饰图片
            if (rankListVigour.size() == 2) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                rankInfo.add(info);
            }
            rankListInfo.setRankInfo(rankInfo);
            rankListData.add(rankListInfo);
        }

        // The room list goes through the same steps and produces group type 3.
        List<String> rankListRoom = rankList.getRoom();
        if (rankListRoom != null && !rankListRoom.isEmpty()) {
            FunRoomRankList rankListInfo = new FunRoomRankList();
            rankListInfo.setRankType(3);
            List<FunRoomRankInfo> rankInfo = new ArrayList<>();
            for (String imageUrl : rankListRoom) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    FunRoomRankInfo info = new FunRoomRankInfo();
                    info.setAvatar(imageUrl);
                    rankInfo.add(info);
                }
            }
            if (rankListRoom.size() == 1) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                FunRoomRankInfo info2 = new FunRoomRankInfo();
                rankInfo.add(info);
                rankInfo.add(info2);
            }
            // 装饰图片
            if (rankListRoom.size() == 2) {
                FunRoomRankInfo info = new FunRoomRankInfo();
                rankInfo.add(info);
            }
            rankListInfo.setRankInfo(rankInfo);
            rankListData.add(rankListInfo);
        }

        // The marquee is set and started even when all three lists were empty and rankListData
        // holds no groups.
        BetterMarqueeView rankLayout = helper.getView(R.id.bmv_marquee_view_top_list);
        RankListAdapter rankListAdapter = new RankListAdapter(context, rankListData);
        rankListAdapter.setOnItemClickListener(type -> {
            // H5榜单
            String rankType = "";
            // The clicked type maps to the rank query value: 1 to krypton, 2 to vigour, 3 to room.
            // Any other type leaves it empty.
            if (type == 2) {
                rankType = "vigour";
                StatisticManager.Instance().onEvent("Page_Home_FunCharmRank", "首页-娱乐-魅力榜");
            } else if (type == 1) {
                rankType = "krypton";
                StatisticManager.Instance().onEvent("Page_Home_FunRichRank", "首页-娱乐-财富榜");
            } else if (type == 3) {
                rankType = "room";
                StatisticManager.Instance().onEvent("Page_Home_FunRoomRank", "首页-娱乐-房间榜");
            }
            // The rank value is appended after "&rank=", so type 3 gives the suffix "&rank=room"
            // and an unmatched type gives a bare "&rank=". Only the three known types log a
            // statistic event.
            CommonWebViewActivity.start(context, UriProvider.getFunRank() + "&rank=" + rankType);
        });
        rankLayout.setAdapter(rankListAdapter);
        rankLayout.start();
    }

}
