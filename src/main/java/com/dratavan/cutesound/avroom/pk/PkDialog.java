/*
 * Shows a room PK. There is one row per team with nicknames, score and a vote button, plus the
 * remaining votes, a countdown, and a cancel button for the room owner while the PK runs.
 * setRoomPkInfo rebuilds all of this and is called from init, by callers, and with the info
 * returned after a vote. showTime reposts itself every second until isOver holds. Cancelling the
 * dialog reports onClick.
 */
package com.dratavan.cutesound.avroom.pk;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogPkingBinding;
import com.dratavan.cutesound.databinding.ItemPkUserBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.RoomPkInfo;
import com.dratavan.xchat_android_core.room.pk.PkModel;
import com.dratavan.xchat_android_core.room.treasure_box.TreasureBoxModel;
import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * PK 面板: 各队的成员与分数, 剩余时间, 给一队投票与剩下的票数, 房主可取消本轮 PK; 关掉时收成小窗
 */
@ContentLayout(R.layout.dialog_pking)
public class PkDialog extends BaseBindingDialog<DialogPkingBinding> {

    /**
     * May be set before the dialog is created; init then draws it.
     */
    private RoomPkInfo roomPkInfo;
    private OnPkDialogClickListener onPkDialogClickListener;
    private GiftDialog.SendGiftListener listener;
    /**
     * A single Runnable instance, so removeCallbacks in showTime can find and drop a pending tick.
     */
    private final Runnable tick = this::showTime;

    public PkDialog(Context context, RoomPkInfo roomPkInfo) {
        super(context);
        this.roomPkInfo = roomPkInfo;
        // Fires on cancel (back, outside touch or cancel()), not on a plain dismiss().
        setOnCancelListener(dialog -> {
            if (onPkDialogClickListener != null) {
                onPkDialogClickListener.onClick();
            }
        });
    }

    @Override
    protected void init() {
        mBinding.tvCancel.setOnClickListener(v -> {
            if (onPkDialogClickListener != null) {
                onPkDialogClickListener.onCancelPkClick();
            }
        });
        setRoomPkInfo(roomPkInfo);
    }

    public RoomPkInfo getRoomPkInfo() {
        return roomPkInfo;
    }

    public void setRoomPkInfo(RoomPkInfo roomPkInfo) {
        this.roomPkInfo = roomPkInfo;
        // Before onCreate mBinding is null, so the info is only stored.
        if (mBinding == null || roomPkInfo == null) {
            return;
        }
        boolean over = isOver(roomPkInfo);
        // Rows are rebuilt on every call; inflate attaches each new row to llTeams.
        mBinding.llTeams.removeAllViews();
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams() == null ? new ArrayList<RoomPkInfo.PkTeamsBean>() : roomPkInfo.getPkTeams()) {
            ItemPkUserBinding row = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_pk_user, mBinding.llTeams, true);
            row.tvNick.setText(nicks(team));
            row.tvScore.setText(String.valueOf(team.getScore()));
            row.tvVote.setVisibility(over ? View.GONE : View.VISIBLE);
            // The info returned by a vote redraws the whole dialog; errors show their message as a
            // toast.
            row.tvVote.setOnClickListener(v -> PkModel.get().vote(team.getTeamId())
                    .subscribe(this::setRoomPkInfo, e -> ToastUtils.show(e.getMessage())));
            row.getRoot().setOnClickListener(v -> giveGift(team));
        }
        mBinding.tvVoteCount.setText("剩余票数: " + roomPkInfo.getRemainVoteCount());
        mBinding.tvVoteCount.setVisibility(over ? View.GONE : View.VISIBLE);
        // The owner sees cancel only while the PK is not over.
        mBinding.tvCancel.setVisibility(!over && AvRoomDataManager.get().isRoomOwner() ? View.VISIBLE : View.GONE);
        showTime();
    }

    private void showTime() {
        // Dropping the pending tick first keeps repeated calls from running several countdowns at
        // once.
        mBinding.tvTime.removeCallbacks(tick);
        if (isOver(roomPkInfo)) {
            mBinding.tvTime.setText("PK已结束");
            return;
        }
        mBinding.tvTime.setText("剩余时间 " + timeLeft());
        mBinding.tvTime.postDelayed(tick, 1000);
    }

    /** 结束了的 PK, 或时间已到 */
    static boolean isOver(RoomPkInfo roomPkInfo) {
        // Either condition is enough: status 13, or the room data manager not in a PK.
        return roomPkInfo.getPkStatus() == 13 || !AvRoomDataManager.get().isPking();
    }

    /** 离 PK 结束还有的 分:秒 */
    static String timeLeft() {
        // Adds 999 ms before clamping at 0, so any positive remainder reaches formatTime as at
        // least 1000 ms: 300 ms left gives 1299, and 500 ms past the end still gives 499.
        return TreasureBoxModel.formatTime(Math.max(0, AvRoomDataManager.get().pkEndTime - System.currentTimeMillis() + 999));
    }

    private static String nicks(RoomPkInfo.PkTeamsBean team) {
        List<String> nicks = new ArrayList<>();
        if (team.getTeamMembers() != null) {
            for (SimpleUserInfo member : team.getTeamMembers()) {
                nicks.add(member.getNick());
            }
        }
        // Nicknames are joined with 、; a null member list gives an empty string.
        return TextUtils.join("、", nicks);
    }

    /** 给一队的队员送礼: 为他打开送礼面板, 送出的礼物交给 listener, 开着的面板跟着加分 */
    private void giveGift(RoomPkInfo.PkTeamsBean team) {
        // Only the first member gets the gift panel; a null or empty team does nothing.
        if (team.getTeamMembers() == null || team.getTeamMembers().isEmpty()) {
            return;
        }
        ChatRoomMember member = new ChatRoomMember();
        // The chat-room account is the member's uid as text.
        member.setAccount(String.valueOf(team.getTeamMembers().get(0).getUid()));
        GiftDialog giftDialog = new GiftDialog(getContext(), member);
        giftDialog.setSendListener(listener);
        giftDialog.show();
    }

    /** 面板上给队员送礼时交给的送礼监听 */
    public void setListener(GiftDialog.SendGiftListener listener) {
        this.listener = listener;
    }

    public void setOnPkDialogClickListener(OnPkDialogClickListener onPkDialogClickListener) {
        this.onPkDialogClickListener = onPkDialogClickListener;
    }

    public interface OnPkDialogClickListener {
        /** 关掉面板 */
        void onClick();

        void onCancelPkClick();
    }
}
