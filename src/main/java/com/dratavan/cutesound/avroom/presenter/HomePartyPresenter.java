/*
 * Presenter behind the room's main screen. It reads the current room, seats and roles from
 * AvRoomDataManager, and calls AvRoomModel and other models for seat changes, chat text, quick
 * replies, the online list and the gift record switch. Every seat action goes through micCall: on
 * success it asks the view to redraw the seats, and on failure it shows a toast. Several
 * room-event hooks only redraw the seats or push the cached RoomInfo to the view. Each view call
 * first checks getMvpView() for null, so a result that arrives after the view is detached is
 * dropped.
 */
package com.dratavan.cutesound.avroom.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.view.HomePartyView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.CommonLanguageBean;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

import io.reactivex.Single;

/**
 * 房间主界面的操作: 上下麦, 开闭麦, 锁麦, 麦位与用户资料弹框, 发公屏消息
 */
public class HomePartyPresenter extends BaseMvpPresenter<HomePartyView> {

    /** 收藏房间后的公屏提示, 服务端给出时才有 */
    public String favoriteTip;

    /**
     * Current uid as a string, so it can be compared with the account strings stored on seats.
     */
    private String myAccount() {
        return String.valueOf(AuthModel.get().getCurrentUid());
    }

    /**
     * Entering the room, loading settings, queue updates, someone leaving a seat and reloading
     * chat all just redraw the seats from AvRoomDataManager; their arguments are not read.
     */
    public void onEnterRoom() {
        notifyMicro();
    }

    /**
     * Nothing is fetched: the cached current RoomInfo is handed to the view, and nothing happens
     * when there is no room or no view.
     */
    public void requestRoomExtraInfo() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null && getMvpView() != null) {
            getMvpView().onRoomInfoChanged(roomInfo);
        }
    }

    public void onRoomInfoUpdate() {
        requestRoomExtraInfo();
    }

    public void requestRoomSettingInfo() {
        notifyMicro();
    }

    public void updateRoomQueue(RoomQueueInfo roomQueueInfo) {
        notifyMicro();
    }

    public void onMemberDownMic(int position, String account) {
        notifyMicro();
    }

    public void onCloseScreenChanged(boolean closeScreen) {
        // Only turning the screen off clears the cached chat messages; turning it back on does
        // nothing here.
        if (closeScreen) {
            AvRoomDataManager.get().clearChatRoomMessages();
        }
    }

    public void reloadChatMessages() {
        notifyMicro();
    }

    /**
     * Re-sends the same cached RoomInfo so the view can redraw; no quality value is changed here.
     */
    public void changeAudioQuality() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null && getMvpView() != null) {
            getMvpView().onRoomInfoChanged(roomInfo);
        }
    }

    /** 点空麦位: 房主, 管理员出麦位操作框; 别人上这个麦 */
    public void showUserInfo(int position, String account, boolean isMySelf) {
        // With an account, the tap is about that user; without one, it is about the empty seat at
        // position.
        if (getMvpView() == null) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // If the user sits on a seat with a cached member, that member and its mic info open the
        // dialog directly, with no network call.
        if (!TextUtils.isEmpty(account)) {
            RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(account);
            if (queueInfo != null && queueInfo.mChatRoomMember != null) {
                getMvpView().showMicMemberDialog(position, account.equals(myAccount()), queueInfo.mChatRoomMember, roomInfo,
                        queueInfo.mRoomMicInfo);
                return;
            }
            // Otherwise the profile is fetched and turned into a ChatRoomMember carrying only
            // account, nick and avatar, so the same dialog can show a user who has no cached
            // member; a failed fetch only shows a toast.
            UserModel.get().getUserInfo(NumberUtils.toLong(account)).compose(RxHelper.handleSchedulers()).subscribe(user -> {
                ChatRoomMember member = new ChatRoomMember();
                member.setAccount(account);
                member.setNick(user.getNick());
                member.setAvatar(user.getAvatar());
                // The view may be gone by the time the profile arrives.
                if (getMvpView() != null) {
                    getMvpView().showMicMemberDialog(position, account.equals(myAccount()), member, roomInfo,
                            queueInfo == null ? null : queueInfo.mRoomMicInfo);
                }
            }, e -> ToastUtils.show(e.getMessage()));
            return;
        }
        // An empty seat with no queue entry at this position is ignored.
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (queueInfo == null) {
            return;
        }
        // The owner and admins get the operation dialog even for a locked seat; anyone else is
        // stopped by the lock or asked to go up.
        if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()) {
            getMvpView().showMicOperateDialog(queueInfo.mRoomMicInfo, position, AuthModel.get().getCurrentUid());
        } else if (queueInfo.mRoomMicInfo.isMicLock()) {
            ToastUtils.show("该麦位已被锁住");
        } else {
            // Hands the up-mic request back to the view with the caller's own account and the self
            // flag set.
            getMvpView().requestUpMic(position, myAccount(), true);
        }
    }

    /** 点有人的麦位: 自己或别人的资料框 */
    public void showMicMemberInfo(int position, ChatRoomMember member) {
        if (getMvpView() == null || member == null) {
            return;
        }
        // The queue entry can be missing, in which case the dialog receives null mic info.
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        getMvpView().showMicMemberDialog(position, myAccount().equals(member.getAccount()), member,
                AvRoomDataManager.get().mCurrentRoomInfo, queueInfo == null ? null : queueInfo.mRoomMicInfo);
    }

    /** 自己上麦, 或把别人抱上麦 */
    public void upMicroPhone(int position, String account, boolean isMySelf) {
        // An invite is sent only when the target is neither flagged as self nor the current user:
        // isMySelf false with the user's own account still takes the user up directly.
        if (!isMySelf && !myAccount().equals(account)) {
            inviteUpMic(NumberUtils.toLong(account), position);
            return;
        }
        // Going up oneself needs only the seat position; micCall then redraws the seats or shows
        // the error.
        micCall(AvRoomModel.get().upMicroPhone(position), null);
    }

    /**
     * Always takes the self path, so the caller goes up to position; the account and
     * clear-old-seat flag are not passed on.
     */
    public void confirmUpMic(int position, String account, boolean isClearOldMic) {
        upMicroPhone(position, account, true);
    }

    /** 房主, 管理员把 uid 抱上 position 麦位 */
    public void inviteUpMic(long uid, int position) {
        // Seat action for someone else: the server is asked to put uid on position.
        micCall(AvRoomModel.get().inviteUpMicroPhone(uid, position), null);
    }

    /**
     * Only micPosition is used: a move is an up-mic call to the new seat, and callback receives ""
     * on success or (-1, message) on failure.
     */
    public void changeMic(int micPosition, String account, boolean isClearOldMic, RoomInfo roomInfo, SimpleCallback<String> callback) {
        micCall(AvRoomModel.get().upMicroPhone(micPosition), callback);
    }

    /**
     * Sends a down-mic for position whether isKick is true or false.
     */
    public void kickDownMic(int position, boolean isKick) {
        micCall(AvRoomModel.get().downMicroPhone(position), null);
    }

    /**
     * The two mute calls differ only in the flag: false opens the seat's mic, true closes it.
     */
    public void openMicroPhone(int position) {
        micCall(AvRoomModel.get().muteMicroPhone(position, false), null);
    }

    public void closeMicroPhone(int position) {
        micCall(AvRoomModel.get().muteMicroPhone(position, true), null);
    }

    /**
     * Locks position; roomUid is not sent, so the server call depends only on the seat.
     */
    public void lockMicroPhone(int position, long roomUid) {
        micCall(AvRoomModel.get().lockMicroPhone(position, true), null);
    }

    public void unlockMicroPhone(int position) {
        micCall(AvRoomModel.get().lockMicroPhone(position, false), null);
    }

    /**
     * Sends plain text to the current chat room, using the room id as a string for the chat room
     * id. Empty text or no current room returns without sending or any message; isAit and aitUid
     * are not used here.
     */
    public void sendTextMsg(String content, boolean isAit, long aitUid) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (TextUtils.isEmpty(content) || roomInfo == null) {
            return;
        }
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(
                String.valueOf(roomInfo.getRoomId()), content), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Success only tells the view; a failure shows the SDK code, and an exception
                // shows its message.
                if (getMvpView() != null) {
                    getMvpView().onSendTextSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("发送失败 " + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show(exception.getMessage());
            }
        });
    }

    /** 常用语: gender 这一套的快捷回复 */
    public void loadCommonLanguage(int gender, SimpleCallback<List<CommonLanguageBean>> callback) {
        // The quick replies for this gender set go to callback; any error is reported as code -1
        // with its message.
        AvRoomModel.get().getCommonLanguage(gender).subscribe(callback::onSuccess, e -> callback.onFail(-1, e.getMessage()));
    }

    /** 在线用户: 服务端记着的房间在线成员, 头像与昵称一行一个 */
    public void showOnlineUsers(Activity activity) {
        // Fetches the online members and lists them in a dialog titled with the count. A failed
        // fetch shows a toast instead.
        new RoomBaseModel().queryOnlineList(500).subscribe(members -> {
            // The activity may be finishing by the time the list arrives, and then no dialog is
            // built.
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("在线用户 (" + members.size() + ")")
                    .setAdapter(new ArrayAdapter<ChatRoomMember>(activity, R.layout.item_room_online_user, R.id.tv_nick, members) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // ArrayAdapter first fills tv_nick with the member's toString(), then
                            // the next lines replace it with the nick and load the avatar.
                            View row = super.getView(position, convertView, parent);
                            ChatRoomMember member = getItem(position);
                            ((TextView) row.findViewById(R.id.tv_nick)).setText(member.getNick());
                            ImageLoadUtils.loadAvatar(activity, member.getAvatar(), row.findViewById(R.id.iv_avatar));
                            return row;
                        }
                    }, null)
                    .show();
        }, e -> ToastUtils.show(e.getMessage()));
    }

    /**
     * Only shows a toast with the online count from the cached room info; no list is fetched.
     */
    public void showHiddenUsers(Activity activity) {
        ToastUtils.show("在线 " + onlineNum() + " 人");
    }

    /** 礼物记录开关存到服务端的房间上; 存好后房间信息更新, 房间页按它显示最近送礼 */
    @SuppressLint("CheckResult")
    public void setGiftRecordSwitch(Activity activity, RoomInfo roomInfo, boolean isOpen) {
        // The RoomInfo the server returns after saving is pushed to the view, which redraws from
        // it; an error shows only a toast.
        RoomSettingModel.get().updateGiftRecordSwitch(roomInfo, !isOpen).subscribe(saved -> {
            if (getMvpView() != null) {
                getMvpView().onRoomInfoChanged(saved);
            }
        }, e -> ToastUtils.show(e.getMessage()));
    }

    /**
     * 0 when there is no current room.
     */
    private int onlineNum() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        return roomInfo == null ? 0 : roomInfo.getOnlineNum();
    }

    /**
     * Asks the view to redraw the seats, if a view is still attached.
     */
    private void notifyMicro() {
        if (getMvpView() != null) {
            getMvpView().notifyMicroChanged();
        }
    }

    /**
     * Shared runner for seat actions: the Single's result is ignored. Success redraws the seats
     * and gives callback "", and failure shows a toast and gives callback (-1, message). Null
     * callback is allowed.
     */
    @SuppressLint("CheckResult")
    private <T> void micCall(Single<T> call, SimpleCallback<String> callback) {
        call.subscribe(seats -> {
            notifyMicro();
            if (callback != null) {
                callback.onSuccess("");
            }
        }, e -> {
            ToastUtils.show(e.getMessage());
            if (callback != null) {
                callback.onFail(-1, e.getMessage());
            }
        });
    }
}
