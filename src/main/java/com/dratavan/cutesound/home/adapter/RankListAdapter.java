/*
 * Reads the ranking list given at construction by reference, and getCount and getView index into
 * it. The listener is looked up at click time, so it may be set after the pages are built.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.home.bean.FunRoomRankInfo;
import com.dratavan.xchat_android_core.home.bean.FunRoomRankList;

import java.util.List;

/**
 * 首页榜单跑马灯: 一页一个榜单和它前三名的头像, 点击报出榜单类型
 */
public class RankListAdapter extends BetterMarqueeView.Adapter {
    /**
     * These are the avatar slots in rank order. The loop in getView fills exactly these three, so
     * the row layout must contain all three ids.
     */
    private static final int[] AVATAR_IDS = {R.id.iv_rank_avatar_1, R.id.iv_rank_avatar_2, R.id.iv_rank_avatar_3};

    private final Context context;
    private final List<FunRoomRankList> rankLists;
    private OnItemClickListener onItemClickListener;

    public RankListAdapter(Context context, List<FunRoomRankList> rankLists) {
        this.context = context;
        this.rankLists = rankLists;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return rankLists.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        FunRoomRankList rankList = rankLists.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_rank, parent, false);
        // Rank type 1 maps to home_rank_krypton and 2 maps to home_rank_vigour. Any other value,
        // such as 0 or 3, falls back to home_rank_room.
        int title = rankList.getRankType() == 1 ? R.string.home_rank_krypton
                : rankList.getRankType() == 2 ? R.string.home_rank_vigour : R.string.home_rank_room;
        ((TextView) view.findViewById(R.id.tv_rank_title)).setText(title);
        List<FunRoomRankInfo> infos = rankList.getRankInfo();
        for (int i = 0; i < AVATAR_IDS.length; i++) {
            ImageView avatar = view.findViewById(AVATAR_IDS[i]);
            // Every slot is set on each call. With two entries, slots 0 and 1 load those avatars
            // and slot 2 gets default_user_head. A null entry list or a null avatar URL also gets
            // the default head.
            if (infos != null && i < infos.size() && infos.get(i).getAvatar() != null) {
                ImageLoadUtils.loadAvatar(context, infos.get(i).getAvatar(), avatar);
            } else {
                avatar.setImageResource(R.drawable.default_user_head);
            }
        }
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(rankList.getRankType());
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
