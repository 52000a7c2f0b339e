package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.ui.widget.MyUserInfoDialog;
import com.dratavan.cutesound.ui.widget.OtherUserInfoDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 房间页(RoomPartyFragment 里的 RoomGameFragment)上的进房, 麦位, 公屏, 送礼面板与资料卡
 */
@RunWith(RobolectricTestRunner.class)
public class AVRoomActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ActivityController<AVRoomActivity> enter(long roomUid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null);
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, roomUid);
        return Robolectric.buildActivity(AVRoomActivity.class,
                intent.setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName())).setup();
    }

    private static ActivityController<AVRoomActivity> enterAndShow(long roomUid) {
        ActivityController<AVRoomActivity> controller = enter(roomUid);
        TestServer.await(() -> controller.get().findViewById(R.id.micro_view) != null);
        return controller;
    }

    /** 麦位列表的第 index 项(0 是房主位) */
    private static TextView seat(AVRoomActivity activity, int index) {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.micro_view)).getChildAt(index);
    }

    @Test
    public void entersRoomSitsOnMicChatsAndLeaves() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        View root = activity.findViewById(R.id.room_fragment_container);
        TestServer.await(() -> texts(root).contains("小鱼的电台"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_online_num)).getText().toString());
        assertEquals(10, ((ViewGroup) activity.findViewById(R.id.micro_view)).getChildCount());
        assertEquals("1号麦: 空", seat(activity, 1).getText().toString());
        View messages = activity.findViewById(R.id.message_view);
        TestServer.await(() -> texts(messages).contains("萌戏小助手 进入了房间"));

        seat(activity, 1).performClick();
        TestServer.await(() -> seat(activity, 1).getText().toString().equals("1号麦: 萌戏小助手"));
        assertFalse(RtcEngineManager.get().isAudienceRole());
        withText(activity.findViewById(R.id.bottom_view), "麦").performClick();
        TestServer.await(() -> RtcEngineManager.get().isMute());

        withText(activity.findViewById(R.id.bottom_view), "说点什么吧").performClick();
        ((EditText) activity.findViewById(R.id.input_edit)).setText("大家好");
        activity.findViewById(R.id.input_send).performClick();
        TestServer.await(() -> texts(messages).contains("大家好"));

        activity.findViewById(R.id.room_more).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出房间").performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        assertFalse(RtcEngineManager.get().isInChannel());
    }

    @Test
    public void ownerLocksASeatFromTheSeatMenuAndUnlocksItByTapping() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        seat(activity, 3).performClick();
        ShadowAlertDialog menu = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        int lock = java.util.Arrays.asList(menu.getItems()).indexOf("锁麦");
        menu.clickOnItem(lock);
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 已锁"));
        // a locked seat unlocks on a tap
        seat(activity, 3).performClick();
        TestServer.await(() -> seat(activity, 3).getText().toString().equals("3号麦: 空"));
        controller.pause().stop().destroy();
    }

    @Test
    public void giftButtonOpensTheGiftPanelAndSeatsOpenUserCards() {
        ActivityController<AVRoomActivity> controller = enterAndShow(10087L);
        AVRoomActivity activity = controller.get();
        withText(activity.findViewById(R.id.bottom_view), "礼物").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog);
        ShadowDialog.getLatestDialog().dismiss();

        seat(activity, 2).performClick();
        TestServer.await(() -> seat(activity, 2).getText().toString().equals("2号麦: 萌戏小助手"));
        seat(activity, 2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyUserInfoDialog);
        ShadowDialog.getLatestDialog().dismiss();

        RxBus.get().post(new ShowUserInfoDialog("10087", -2));
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof OtherUserInfoDialog);
        // the card's gift list still loading must not lay out after the room has gone
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void roomThatDoesNotExistClosesWithTheServerMessage() {
        AVRoomActivity activity = enter(1L).get();
        TestServer.await(activity::isFinishing);
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
    }
}
