package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.fragment.RoomPartyFragment;
import com.dratavan.cutesound.base.BaseMvpActivity;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 语音房间: 经服务端, 聊天室, 语音频道进房后放上房间页(RoomPartyFragment, 里面是 RoomGameFragment);
 * 进不去时提示原因并关掉; 离开时退出房间
 */
public class AVRoomActivity extends BaseMvpActivity<Object, BaseMvpPresenter<Object>> {

    public static final String EXTRA_ROOM_UID = "roomUid";
    public static final String EXTRA_ROOM_TYPE = "roomType";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_AVATAR = "avatar";

    /** 进房前就要求打开的送礼面板, 进房后由房间页打开 */
    public boolean needOpenGiftDialog;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private RoomPartyFragment roomFragment;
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
        long roomUid = getIntent().getLongExtra(EXTRA_ROOM_UID, 0);
        // 房间页要用的应用设置(在线人数范围, 宝箱入口): 还没取过时先取, 再进房
        disposables.add(InitialModel.get().loadInitInfo().flatMap(info -> AvRoomModel.get().enterRoom(roomUid)).subscribe(roomInfo -> {
            entered = true;
            roomFragment = RoomPartyFragment.newInstance(roomUid, false, getIntent().getIntExtra(EXTRA_FROM, 10), null);
            getSupportFragmentManager().beginTransaction().replace(R.id.room_fragment_container, roomFragment).commitNow();
        }, e -> {
            ToastUtils.show(e.getMessage());
            finish();
        }));
    }

    /** 小游戏收起后停在屏幕边上的图标 */
    public ImageView getFloatView() {
        return findViewById(R.id.iv_float_view);
    }

    /** 退出房间 */
    public void exitRoom() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (roomFragment != null) {
            roomFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 房间页以本页打开的页面(抱人上麦)的结果交给房间页
        if (requestCode == RoomInviteActivity.REQUEST_CODE && roomFragment != null) {
            roomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (roomFragment != null && roomFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
