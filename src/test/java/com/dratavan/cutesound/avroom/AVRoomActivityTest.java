package com.dratavan.cutesound.avroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void entersRoomSitsOnMicChatsAndLeaves() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, 10087L);
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class,
                intent.setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName())).setup();
        AVRoomActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.room_title);
        TestServer.await(() -> "小鱼的电台".contentEquals(title.getText()));
        assertEquals("房主: 小鱼", ((TextView) activity.findViewById(R.id.room_owner)).getText().toString());
        assertEquals("在线 1 人", ((TextView) activity.findViewById(R.id.room_online)).getText().toString());
        ViewGroup seats = activity.findViewById(R.id.room_seats);
        assertEquals(10, seats.getChildCount());
        assertEquals("1号麦: 空", ((TextView) seats.getChildAt(1)).getText().toString());

        seats.getChildAt(1).performClick();
        TestServer.await(() -> ((TextView) seats.getChildAt(1)).getText().toString().equals("1号麦: 萌戏小助手"));
        assertFalse(RtcEngineManager.get().isAudienceRole());
        activity.findViewById(R.id.room_mute).performClick();
        assertTrue(RtcEngineManager.get().isMute());
        assertEquals("开麦", ((TextView) activity.findViewById(R.id.room_mute)).getText().toString());

        ((EditText) activity.findViewById(R.id.room_input)).setText("大家好");
        activity.findViewById(R.id.room_send).performClick();
        RecyclerView messages = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.room_message_view)).getChildAt(0);
        TestServer.await(() -> texts(messages).contains("大家好"));
        assertTrue(texts(messages), texts(messages).contains("萌戏小助手"));

        activity.findViewById(R.id.room_leave).performClick();
        controller.pause().stop().destroy();
        assertTrue(activity.isFinishing());
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        assertFalse(RtcEngineManager.get().isInChannel());
    }

    @Test
    public void roomThatDoesNotExistClosesWithTheServerMessage() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, 1L);
        AVRoomActivity activity = Robolectric.buildActivity(AVRoomActivity.class,
                intent.setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName())).setup().get();
        TestServer.await(activity::isFinishing);
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
    }
}
