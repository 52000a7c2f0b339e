/*
 * RecyclerView of room seats. It draws one cell per entry of AvRoomDataManager.mMicQueueMemberMap,
 * in key order, and routes taps to OnMicroItemClickListener by seat state. It also records each
 * seat's on-screen centre into mMicPointMap. Adapter index and seat key differ: SparseArray keeps
 * keys sorted, so the owner seat, key -1, sits at index 0, and seat k sits at index k + 1 when all
 * seats exist.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.adapter.OnMicroItemClickListener;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

/**
 * 房间麦位: 房主位占一行, 其余麦位每行四个, 按 AvRoomDataManager 的麦序显示成员, 空麦或已锁
 */
public class MicroView extends RecyclerView {
    private OnMicroItemClickListener onMicroItemClickListener;

    public MicroView(Context context) {
        this(context, null);
    }

    public MicroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns; the lookup below gives adapter index 0, the smallest key, a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // The full row goes to index 0 whatever seat it holds, so this layout expects the owner
        // seat (-1) to be present.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 4 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new MicroAdapter());
    }

    public void setOnMicroItemClickListener(OnMicroItemClickListener onMicroItemClickListener) {
        this.onMicroItemClickListener = onMicroItemClickListener;
    }

    /** 记下每个麦位中心在屏幕上的位置, 送礼动画飞向那里 */
    public void initMicPoints() {
        // Only attached children are measured, so this needs a finished layout. A cell at (40,
        // 300) that is 100 by 120 pixels is stored as (90, 360) under its seat key.
        AvRoomDataManager data = AvRoomDataManager.get();
        int[] location = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = getChildAdapterPosition(child);
            // Skips children without an adapter position and indexes beyond the map's size.
            if (index == NO_POSITION || index >= data.mMicQueueMemberMap.size()) {
                continue;
            }
            // Screen coordinates, not coordinates relative to this view.
            child.getLocationOnScreen(location);
            data.mMicPointMap.put(data.mMicQueueMemberMap.keyAt(index),
                    new Point(location[0] + child.getWidth() / 2, location[1] + child.getHeight() / 2));
        }
    }

    public void refreshMicro() {
        getAdapter().notifyDataSetChanged();
    }

    /** 重新显示一个麦位(position 为麦位, 房主位为 -1) */
    public void resetMicAt(int position) {
        // Maps the seat key to its adapter index. A seat that is not in the map gives a negative
        // index and nothing is redrawn.
        int index = AvRoomDataManager.get().mMicQueueMemberMap.indexOfKey(position);
        if (index >= 0) {
            getAdapter().notifyItemChanged(index);
        }
    }

    /**
     * Drops the listener, so later taps do nothing, and empties the shared point map, which
     * initMicPoints has to fill again.
     */
    public void release() {
        onMicroItemClickListener = null;
        AvRoomDataManager.get().mMicPointMap.clear();
    }

    /**
     * Checks in order: a seated member opens that member, a locked seat opens unlock only for a
     * manager, and every other case, including a locked seat tapped by someone who is not a
     * manager, goes to onMicPositionClick.
     */
    private void onSeatClick(int position, RoomQueueInfo queueInfo) {
        if (onMicroItemClickListener == null) {
            return;
        }
        if (queueInfo.mChatRoomMember != null) {
            onMicroItemClickListener.onMicMemberClick(position, queueInfo.mChatRoomMember);
        } else if (queueInfo.mRoomMicInfo != null && queueInfo.mRoomMicInfo.isMicLock() && AvRoomDataManager.get().isManager()) {
            onMicroItemClickListener.onUnlockMicClick(position);
        } else {
            onMicroItemClickListener.onMicPositionClick(position);
        }
    }

    private class MicroAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView seat = new TextView(parent.getContext());
            seat.setTextColor(0xFFFFFFFF);
            seat.setPadding(8, 12, 8, 12);
            return new ViewHolder(seat) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int index) {
            AvRoomDataManager data = AvRoomDataManager.get();
            // The cell shows the seat key, not the adapter index: index 1 with key 0 is labelled
            // as seat 1 from position + 1.
            int position = data.mMicQueueMemberMap.keyAt(index);
            RoomQueueInfo queueInfo = data.mMicQueueMemberMap.valueAt(index);
            Context context = holder.itemView.getContext();
            // Key -1 gets the owner label; every other key is numbered from 1.
            String name = position == -1 ? context.getString(R.string.room_seat_owner) : context.getString(R.string.room_seat, position + 1);
            String who;
            if (queueInfo.mChatRoomMember != null) {
                who = queueInfo.mChatRoomMember.getNick();
            } else if (queueInfo.mRoomMicInfo != null && queueInfo.mRoomMicInfo.isMicLock()) {
                who = context.getString(R.string.room_seat_locked);
            } else {
                who = context.getString(R.string.room_seat_free);
            }
            // The mute suffix is added whether the seat is taken, locked or free.
            boolean mute = queueInfo.mRoomMicInfo != null && queueInfo.mRoomMicInfo.isMicMute();
            ((TextView) holder.itemView).setText(name + ": " + who + (mute ? context.getString(R.string.room_seat_muted) : ""));
            // Captures position and queueInfo at bind time, so the click uses those values until
            // the cell is bound again by a refresh.
            holder.itemView.setOnClickListener(v -> onSeatClick(position, queueInfo));
        }

        @Override
        public int getItemCount() {
            // One cell per map entry, read live, so refreshMicro must be called after the map
            // changes.
            return AvRoomDataManager.get().mMicQueueMemberMap.size();
        }
    }
}
