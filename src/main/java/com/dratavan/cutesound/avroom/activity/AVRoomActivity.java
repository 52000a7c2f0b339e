package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 语音房间: 进房(服务端, 聊天室, 语音频道)后显示房间标题, 房主, 在线人数, 麦位与公屏; 点空麦位上麦,
 * 点自己的麦位下麦, 房主长按麦位锁麦或解锁; 发公屏消息, 闭麦; 离开时退出房间
 */
public class AVRoomActivity extends AppCompatActivity {

    public static final String EXTRA_ROOM_UID = "roomUid";
    public static final String EXTRA_ROOM_TYPE = "roomType";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_AVATAR = "avatar";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView titleText;
    private TextView ownerText;
    private TextView onlineText;
    private ViewGroup seatsLayout;
    private TextView muteButton;
    private boolean entered;

    public static void start(Context context, long roomUid) {
        start(context, roomUid, 0);
    }

    public static void start(Context context, long roomUid, int roomType) {
        start(context, roomUid, roomType, 0);
    }

    public static void start(Context context, long roomUid, int roomType, int from) {
        start(context, roomUid, roomType, from, null);
    }

    public static void start(Context context, long roomUid, int roomType, int from, String avatar) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_UID, roomUid);
        intent.putExtra(EXTRA_ROOM_TYPE, roomType);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_AVATAR, avatar);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithAvatar(Context context, long roomUid, int roomType, int from, String avatar) {
        start(context, roomUid, roomType, from, avatar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_room);
        titleText = findViewById(R.id.room_title);
        ownerText = findViewById(R.id.room_owner);
        onlineText = findViewById(R.id.room_online);
        seatsLayout = findViewById(R.id.room_seats);
        muteButton = findViewById(R.id.room_mute);
        EditText input = findViewById(R.id.room_input);

        findViewById(R.id.room_leave).setOnClickListener(v -> finish());
        findViewById(R.id.room_send).setOnClickListener(v -> sendText(input));
        muteButton.setOnClickListener(v -> {
            if (!AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid())) {
                ToastUtils.show("上麦后才能开闭麦");
                return;
            }
            RtcEngineManager.get().setMute(!RtcEngineManager.get().isMute());
            showMute();
        });

        disposables.add(IMNetEaseManager.get().getChatRoomEventObservable().subscribe(this::onRoomEvent));
        long roomUid = getIntent().getLongExtra(EXTRA_ROOM_UID, 0);
        disposables.add(AvRoomModel.get().enterRoom(roomUid).subscribe(roomInfo -> {
            entered = true;
            showRoom();
        }, e -> {
            ToastUtils.show(e.getMessage());
            finish();
        }));
    }

    private void onRoomEvent(RoomEvent event) {
        if (!entered) {
            return;
        }
        switch (event.getEvent()) {
            case RoomEvent.KICK_OUT_ROOM:
                finish();
                break;
            case RoomEvent.UP_MIC:
            case RoomEvent.DOWN_MIC:
            case RoomEvent.MIC_STATE_CHANGE:
            case RoomEvent.ROOM_INFO_UPDATE:
                showRoom();
                break;
            default:
        }
    }

    private void showRoom() {
        AvRoomDataManager data = AvRoomDataManager.get();
        RoomInfo roomInfo = data.mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        titleText.setText(roomInfo.getTitle());
        ownerText.setText(getString(R.string.room_owner, data.mRoomCreateMember == null ? "" : data.mRoomCreateMember.getNick()));
        onlineText.setText(getString(R.string.room_online, roomInfo.getOnlineNum()));
        seatsLayout.removeAllViews();
        for (int i = 0; i < data.mMicQueueMemberMap.size(); i++) {
            int position = data.mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo queueInfo = data.mMicQueueMemberMap.valueAt(i);
            TextView seat = new TextView(this);
            seat.setTextColor(0xFFFFFFFF);
            seat.setPadding(0, 6, 24, 6);
            String name = position == -1 ? getString(R.string.room_seat_owner) : getString(R.string.room_seat, position + 1);
            String who;
            if (queueInfo.mChatRoomMember != null) {
                who = queueInfo.mChatRoomMember.getNick();
            } else if (queueInfo.mRoomMicInfo.isMicLock()) {
                who = getString(R.string.room_seat_locked);
            } else {
                who = getString(R.string.room_seat_free);
            }
            seat.setText(name + ": " + who + (queueInfo.mRoomMicInfo.isMicMute() ? getString(R.string.room_seat_muted) : ""));
            seat.setOnClickListener(v -> onSeatClick(position, queueInfo));
            seat.setOnLongClickListener(v -> {
                if (!data.isRoomOwner() || position == -1) {
                    return false;
                }
                disposables.add(AvRoomModel.get().lockMicroPhone(position, !queueInfo.mRoomMicInfo.isMicLock())
                        .subscribe(s -> {
                        }, e -> ToastUtils.show(e.getMessage())));
                return true;
            });
            seatsLayout.addView(seat);
        }
        showMute();
    }

    private void onSeatClick(int position, RoomQueueInfo queueInfo) {
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        if (queueInfo.mChatRoomMember != null) {
            if (me.equals(queueInfo.mChatRoomMember.getAccount())) {
                disposables.add(AvRoomModel.get().downMicroPhone(position)
                        .subscribe(s -> {
                        }, e -> ToastUtils.show(e.getMessage())));
            }
            return;
        }
        disposables.add(AvRoomModel.get().upMicroPhone(position)
                .subscribe(s -> {
                }, e -> ToastUtils.show(e.getMessage())));
    }

    private void showMute() {
        muteButton.setText(RtcEngineManager.get().isMute() ? R.string.room_unmute : R.string.room_mute);
    }

    private void sendText(EditText input) {
        String text = input.getText().toString().trim();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (TextUtils.isEmpty(text) || roomInfo == null) {
            return;
        }
        IMNetEaseManager.get().sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(
                String.valueOf(roomInfo.getRoomId()), text), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                input.setText("");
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

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (entered && isFinishing()) {
            AvRoomModel.get().quitRoomForOurService(null);
        }
        super.onDestroy();
    }
}
