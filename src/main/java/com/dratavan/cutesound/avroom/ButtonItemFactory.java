package com.dratavan.cutesound.avroom;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.widget.MenuOption;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import io.reactivex.Single;

/**
 * 麦上用户操作菜单的各项: 文字与点击后做的事
 */
@SuppressLint("CheckResult")
public class ButtonItemFactory {

    private static void run(Single<?> call, String done) {
        call.subscribe(result -> ToastUtils.show(done), e -> ToastUtils.show(e.getMessage()));
    }

    private static MenuOption notOpen(String name) {
        return new MenuOption(name, () -> ToastUtils.show("暂未开放"));
    }

    public static MenuOption createReportItem(Context context, ChatRoomMember member, ShareDialog.OnShareDialogItemClick listener) {
        return new MenuOption("举报", listener::onReportItemClick);
    }

    public static MenuOption createCloseMicItem(int position, MenuOption.OnClickListener listener) {
        return new MenuOption("闭麦", listener);
    }

    public static MenuOption createOpenMicItem(int position, MenuOption.OnClickListener listener) {
        return new MenuOption("开麦", listener);
    }

    public static MenuOption createDownMicItem(MenuOption.OnClickListener listener) {
        return new MenuOption("下麦", listener);
    }

    public static MenuOption createChangeMicItem(MenuOption.OnClickListener listener) {
        return new MenuOption("换麦", listener);
    }

    public static MenuOption createLockMicItem(Context context, MenuOption.OnClickListener listener) {
        return new MenuOption("锁麦", listener);
    }

    public static MenuOption createUnlockMicItem(Context context, MenuOption.OnClickListener listener) {
        return new MenuOption("解锁麦位", listener);
    }

    /** 打开用户资料卡 */
    public static MenuOption createUserInfoItem(String account, String nick) {
        return new MenuOption("查看资料", () -> RxBus.get().post(new ShowUserInfoDialog(account, -2)));
    }

    /** 给 TA 送礼: 打开 TA 的资料卡, 从卡上送 */
    public static MenuOption createGiftItem(String roomId, String account, ConfirmDialog dialogManager, String nick) {
        return new MenuOption("送礼物", () -> RxBus.get().post(new ShowUserInfoDialog(account, -2)));
    }

    public static MenuOption createAttentionItem(Context context, String account) {
        return new MenuOption("关注", () -> run(AttentionModel.get().addAttention(AuthModel.get().getCurrentUid(),
                NumberUtils.toLong(account)), "关注成功"));
    }

    /** 房主设或取消管理员 */
    public static MenuOption createManagerItem(Context context, ChatRoomMember member, ShareDialog.OnShareDialogItemClick listener) {
        boolean isManager = AvRoomDataManager.get().isRoomAdmin(member.getAccount());
        return new MenuOption(isManager ? "取消管理员" : "设为管理员", () -> run(AvRoomModel.get()
                .markManager(NumberUtils.toLong(member.getAccount()), !isManager), isManager ? "已取消管理员" : "已设为管理员"));
    }

    /** 公屏禁言一小时 */
    public static MenuOption createAllowTextItem(Context context, ChatRoomMember member, String roomId, String nick) {
        return new MenuOption("禁言", () -> run(PublicChatHallModel.get()
                .addMute(NumberUtils.toLong(roomId), AuthModel.get().getCurrentUid(), NumberUtils.toLong(member.getAccount()),
                        60 * 60 * 1000L, ""), "已禁言"));
    }

    /** 闭 TA 的麦 */
    public static MenuOption createMuteItem(Context context, long uid) {
        return new MenuOption("禁麦", () -> run(AvRoomModel.get().muteMicroPhone(AvRoomDataManager.get().getMicPosition(uid), true), "已禁麦"));
    }

    /** 抱 TA 下麦 */
    public static MenuOption createKickMicItem(Context context, String account) {
        return new MenuOption("抱下麦", () -> run(AvRoomModel.get().downMicroPhone(AvRoomDataManager.get().getMicPosition(account)), "已抱下麦"));
    }

    /** 请 TA 出房间 */
    public static MenuOption createKickDownItem(Context context, String account) {
        return new MenuOption("踢出房间", () -> run(AvRoomModel.get().kickMember(NumberUtils.toLong(account)), "已踢出房间"));
    }

    public static MenuOption createPlayMusicItem(String roomId, String account, boolean allow) {
        return notOpen(allow ? "允许放歌" : "禁止放歌");
    }

    public static MenuOption createThrowEggItem(String account) {
        return notOpen("砸蛋");
    }

    public static MenuOption createGiftSeatItem(Context context, long uid) {
        return notOpen("礼物位");
    }

    public static MenuOption createPhotoSeatItem(Context context, long uid) {
        return notOpen("相册位");
    }
}
