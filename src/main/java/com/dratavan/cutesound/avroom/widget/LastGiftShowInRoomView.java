/*
 * Shows the most recent gift sent in the room, either as a lucky-bag layout or as a normal-gift
 * layout. While attached to a window the view is registered on the default EventBus. dealWithData
 * inspects a GiftShowInRoomEvent, checking the single-gift attachment first, then the multi lucky
 * attachment, then the multi-gift attachment, and routes the data to one of two setters. Each
 * setter calls GiftShowCallback.onShow, swaps the root background, shows one layout and hides the
 * other, then fills in names shortened by truncateName. Clicks on either layout, or on an item in
 * the lucky list, go to GiftClickListener.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.adapter.LastShowGiftAdapter;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.SmallGiftForIMBean;
import com.dratavan.xchat_android_core.gift.event.GiftShowInRoomEvent;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LastGiftShowInRoomView extends LinearLayout {

    /**
     * Its background is swapped between two drawables depending on which layout is shown.
     */
    ConstraintLayout rootLayout;
    //幸运礼物
    ConstraintLayout luckyGiftLayout;
    TextView sendPersonName;
    TextView receiverPersonName;
    ImageView bgGift;
    ImageView luckyGiftImage;//礼物图片
    TextView luckyGiftNumber;//礼物个数
    RecyclerView luckyGiftRecycler;
    LastShowGiftAdapter luckyGiftAdapter;

    //普通礼物
    ConstraintLayout normalGiftLayout;
    RoundedImageView sendAvatar;
    TextView sendName;
    RoundedImageView receiverAvatar;
    TextView receiverName;
    ImageView normalGiftImage;
    TextView normalGiftNumber;

    GiftShowCallback callBackListener;

    public void setCallBackListener(GiftShowCallback callBackListener) {
        this.callBackListener = callBackListener;
    }

    GiftClickListener clickListener;

    public void setOnclickListener(GiftClickListener listener) {
        clickListener = listener;
    }


    public LastGiftShowInRoomView(Context context) {
        super(context);
        initView();
    }

    public LastGiftShowInRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both layouts stay hidden until the first event arrives.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_last_gift_show_in_room, this);
        rootLayout = findViewById(R.id.bg_root);
        initNormalGiftView();
        initLuckyGiftView();
        luckyGiftLayout.setVisibility(GONE);
        normalGiftLayout.setVisibility(GONE);
    }

    /**
     * Paired with unregister in onDetachedFromWindow, so events are delivered only while the view
     * is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    private void initLuckyGiftView() {

        luckyGiftLayout = findViewById(R.id.cl_lucky_gift);
        sendPersonName = findViewById(R.id.send_person_name);
        receiverPersonName = findViewById(R.id.receiver_person_name);
        bgGift = findViewById(R.id.bg_gift);//礼物底图
        luckyGiftImage = findViewById(R.id.lucky_gift);
        luckyGiftNumber = findViewById(R.id.lucky_gift_number);
        luckyGiftRecycler = findViewById(R.id.rc_lucky_gift);
        // The lucky-bag contents are listed in a horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        luckyGiftRecycler.setLayoutManager(linearLayoutManager);
        luckyGiftAdapter = new LastShowGiftAdapter(R.layout.item_last_gift_room_show, 30);
        luckyGiftRecycler.setAdapter(luckyGiftAdapter);

        // Item clicks and clicks on the whole lucky layout go to the same listener.
        luckyGiftAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null)
                clickListener.onClick();
        });

        luckyGiftLayout.setOnClickListener(view -> {
            if (clickListener != null)
                clickListener.onClick();
        });
    }

    private void initNormalGiftView() {
        normalGiftLayout = findViewById(R.id.cl_normal_gift);
        sendAvatar = findViewById(R.id.send_avatar);
        sendName = findViewById(R.id.send_name);
        receiverAvatar = findViewById(R.id.receiver_avatar);
        receiverName = findViewById(R.id.receiver_name);
        normalGiftImage = findViewById(R.id.iv_normal_gift);
        normalGiftNumber = findViewById(R.id.gift_number);
        normalGiftLayout.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClick();
        });
    }

    /**
     * The callback and the layout switch happen before the null check, so a null info still shows
     * the lucky layout with whatever it held before.
     */
    private void setDataLuckyGiftLayout(GiftReceiveInfo giftReceiveInfo) {

        if (callBackListener != null) {
            callBackListener.onShow();
        }

        rootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_last_gift_room_bg));
        luckyGiftLayout.setVisibility(VISIBLE);
        normalGiftLayout.setVisibility(GONE);


        if (giftReceiveInfo != null) {
            sendPersonName.setText(truncateName(giftReceiveInfo.getNick()));
            receiverPersonName.setText(truncateName(giftReceiveInfo.getTargetNick()));
            // Adds up the counts of all bag contents. For example, counts 2 and 3 show "x5".
            int totalGive = 0;
            for (int i = 0, length = giftReceiveInfo.getLuckyBagGifts().size(); i < length; i++) {
                SmallGiftForIMBean smallGiftForIMBean = giftReceiveInfo.getLuckyBagGifts().get(i);
                totalGive += smallGiftForIMBean.getNum();
            }
            luckyGiftNumber.setText("x" + totalGive);
        } else {
            return;
        }
        //设置礼物图片
        int resourceID;
        // The image is picked from three fixed bag names, and any other name uses the first image.
        // getSendGiftName must not be null here.
        if (giftReceiveInfo.getSendGiftName().equals("幸运福袋")) {
            resourceID = R.drawable.home_gift_luck_1;
        } else if (giftReceiveInfo.getSendGiftName().equals("中级福袋")) {
            resourceID = R.drawable.home_gift_luck_2;
        } else if (giftReceiveInfo.getSendGiftName().equals("高级福袋")) {
            resourceID = R.drawable.home_gift_luck_3;
        } else {
            resourceID = R.drawable.home_gift_luck_1;
        }
        GlideApp.with(getContext()).load(resourceID).into(luckyGiftImage);

        // The adapter receives one entry per bag item, in the same order as getLuckyBagGifts.
        List<GiftInfo> giftInfoList = new ArrayList<>();
        for (SmallGiftForIMBean gift : giftReceiveInfo.getLuckyBagGifts()) {
            // Ids missing from the lucky-gift catalog still appear, as a bare GiftInfo holding
            // only the id and the count.
            GiftInfo giftInfo = GiftModel.get().findLuckyGiftInfoById(gift.getGiftId());
            if (giftInfo != null) {
                giftInfo.setGiftNum(gift.getNum());
                giftInfoList.add(giftInfo);
            } else {
                GiftInfo giftInfo1 = new GiftInfo();
                giftInfo1.setGiftId(gift.getGiftId());
                giftInfo1.setGiftNum(gift.getNum());
                giftInfoList.add(giftInfo1);
            }
        }
        luckyGiftAdapter.setNewData(giftInfoList);
    }

    /**
     * getGift() must be non-null here because its URL is read without a check.
     */
    private void setDataNormalGiftLayout(GiftReceiveInfo giftReceiveInfo) {

        if (callBackListener != null) {
            callBackListener.onShow();
        }

        rootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_last_gift_one_room_bg));

        luckyGiftLayout.setVisibility(GONE);
        normalGiftLayout.setVisibility(VISIBLE);
        if (giftReceiveInfo != null) {
            ImageLoadUtils.loadAvatar(sendAvatar, giftReceiveInfo.getAvatar());
            sendName.setText(truncateName(giftReceiveInfo.getNick()));
            ImageLoadUtils.loadImage(normalGiftImage, giftReceiveInfo.getGift().getGiftUrl());
            normalGiftNumber.setText("x" + giftReceiveInfo.getGiftNum());

            // An empty target avatar falls back to the room queue member found through the last
            // target uid.
            if (!TextUtils.isEmpty(giftReceiveInfo.getTargetAvatar())) {
                ImageLoadUtils.loadAvatar(receiverAvatar, giftReceiveInfo.getTargetAvatar());
            } else {
                // The last uid in getTargetUids is looked up among room queue members. With no uid
                // or no matching member the receiver is left as it was.
                int indexOfTarget = giftReceiveInfo.getTargetUids().size() - 1;
                RoomQueueInfo roomQueueInfo = indexOfTarget < 0 ? null : AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(giftReceiveInfo.getTargetUids().get(indexOfTarget) + "");
                if (roomQueueInfo != null) {
                    ImageLoadUtils.loadAvatar(receiverAvatar, roomQueueInfo.mChatRoomMember.getAvatar());
                }
            }

            if (!TextUtils.isEmpty(giftReceiveInfo.getTargetNick())) {
                receiverName.setText(truncateName(giftReceiveInfo.getTargetNick()));
            } else {
                // Same fallback as for the avatar. With no uids or no matching member, the
                // receiver name keeps its previous text.
                int indexOfTarget = giftReceiveInfo.getTargetUids().size() - 1;
                RoomQueueInfo roomQueueInfo = indexOfTarget < 0 ? null : AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(giftReceiveInfo.getTargetUids().get(indexOfTarget) + "");
                if (roomQueueInfo != null) {
                    receiverName.setText(truncateName(roomQueueInfo.mChatRoomMember.getNick()));
                }
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates below run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithData(GiftShowInRoomEvent event) {

        GiftAttachment giftAttachment = event.mGiftAttachment;
        MultiLuckyGiftAttachment multiLuckyGiftAttachment = event.multiLuckyGiftAttachment;
        MultiGiftAttachment multiGiftAttachment = event.multiGiftAttachment;

        //单人礼物
        if (giftAttachment != null) {
            // Values of getSecond other than the two listed are ignored, and nothing is shown.
            switch (giftAttachment.getSecond()) {
                case 31://普通礼物
                    GiftReceiveInfo giftReceiveInfo = giftAttachment.getGiftReceiveInfo();
                    setDataNormalGiftLayout(giftReceiveInfo);
                    break;
                case 33://幸运礼物
                    GiftReceiveInfo luckGiftInfos = giftAttachment.getGiftReceiveInfo();
                    setDataLuckyGiftLayout(luckGiftInfos);
                    break;
                default:
                    break;
            }
        } else if (multiLuckyGiftAttachment != null) {//获取最后一条
            switch (multiLuckyGiftAttachment.getSecond()) {
                case 122://多人幸运礼物：福袋
                    // Only the last receive info is shown. For example, a list of size 3 shows
                    // index 2, and an empty list would give index -1.
                    int listSize = multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfos().size();
                    setDataLuckyGiftLayout(multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfos().get(listSize - 1));
                    break;
                default:
                    break;
            }
        } else if (multiGiftAttachment != null) {
            // Multi-gift attachments always use the normal layout, whatever their getSecond value.
            setDataNormalGiftLayout(multiGiftAttachment.getMultiGiftReceiveInfo());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps at most four chars and appends "...". For example, "abcdefg" becomes "abcd...", while
     * "abcd" is returned unchanged. name must not be null.
     */
    private String truncateName(String name) {
        if (name.length() > 4) {
            String nameTrun = name.substring(0, 4) + "...";
            return nameTrun;
        }
        return name;
    }

    /**
     * Called at the start of each display, before the layouts are filled.
     */
    public interface GiftShowCallback {
        void onShow();
    }

    public interface GiftClickListener {
        void onClick();
    }

}
