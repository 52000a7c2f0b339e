/*
 * Tests the room's face picker and a multi-person PK started from the server. The face test opens
 * 表情, taps a face, and checks the newest FaceAttachment in AvRoomDataManager's messages and the
 * number of images in its public-screen row. The PK test takes PkDialog through a cancel, votes, a
 * gift, closing to PkSmallView and reopening, and finally the timed end and its result. Helpers
 * find views by walking the view tree, and smallView is also used by RoomAsNewUserTest.
 */
package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.pk.PkDialog;
import com.dratavan.cutesound.avroom.pk.PkSmallView;
import com.dratavan.cutesound.ui.widget.dynamicface.DynamicFaceDialog;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.dratavan.cutesound.TestServer.withText;
import static com.dratavan.cutesound.TestServer.enterAndShow;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.seat;
import static com.dratavan.cutesound.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房间底栏的表情(服务端的表情发到公屏, 骰子只给麦上的人) 与服务端开的多人 PK(投票, 送礼, 取消, 结果)
 */
// a screen on which the public screen shows its newest lines: on the default 470dp one it has room for a
// single line, and the newest shows only once a smooth scroll, which the paused clock does not run, ends
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class RoomFacePkTest {

    /**
     * Runs once for the class; both tests share this one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The face images in the public screen's row of the last face message, once it is laid out. */
    private static int lastFaceRowImages(View screen) {
        // Assumes the message view's first child is its RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) screen).getChildAt(0);
        // The row exists only once the list has laid it out; until then it is null and the method
        // returns 0, so a caller's wait keeps polling.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(
                lastFaceIndex(((MessageView.MessageAdapter) list.getAdapter()).getMessages()));
        return row == null ? 0 : faceImages(row.itemView, false);
    }

    private static int lastFaceIndex(List<ChatRoomMessage> messages) {
        // Scans back from the end for a face message, so the list must hold at least one or the
        // scan runs past index 0.
        int last = messages.size() - 1;
        while (!(messages.get(last).getAttachment() instanceof FaceAttachment)) {
            last--;
        }
        return last;
    }

    /** The images in the public screen's face rows. */
    private static int faceImages(View view, boolean inFace) {
        // Once a face_container is reached the flag stays set for every view below it. For
        // example, a container with a wrapper holding two ImageViews counts 2, while ImageViews
        // outside any container count 0.
        inFace |= view.getId() == R.id.face_container;
        int count = inFace && view instanceof ImageView ? 1 : 0;
        // Views that are not ViewGroups skip the loop and count only themselves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += faceImages(((ViewGroup) view).getChildAt(i), inFace);
        }
        return count;
    }

    /** Taps 表情 and waits for the faces the server gives. */
    private static ViewGroup openFaces(AVRoomActivity activity, int faces) {
        withText(activity.findViewById(R.id.bottom_view), "表情").performClick();
        // Waits for the face dialog's grid to hold exactly `faces` items, which means the server's
        // faces have loaded; the number depends on whether the user is seated, 2 or 3 in the test
        // below.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof DynamicFaceDialog
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildCount() > 0
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildCount() == faces);
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static FaceReceiveInfo lastFace() {
        // Reads the messages from AvRoomDataManager's data rather than from the views, and returns
        // the first receive info of the newest face message.
        List<ChatRoomMessage> messages = AvRoomDataManager.get().getChatRoomMessages();
        return ((FaceAttachment) messages.get(lastFaceIndex(messages)).getAttachment()).getFaceReceiveInfos().get(0);
    }

    /**
     * Returns the first PkSmallView found depth-first under view, or null when there is none.
     */
    static PkSmallView smallView(View view) {
        if (view instanceof PkSmallView) {
            return (PkSmallView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PkSmallView found = smallView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void facesFromTheServerGoToThePublicScreenAndTheDiceOnlyFromASeat() {
        // in someone else's room, off the seats, there are no faces
        ActivityController<AVRoomActivity> other = enterAndShow(10087L);
        withText(other.get().findViewById(R.id.bottom_view), "表情").performClick();
        // Off the seats in someone else's room, the tap gives this toast and opens no face dialog.
        assertEquals("上麦才能发表情哦!", ShadowToast.getTextOfLatestToast());
        other.pause().stop().destroy();

        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        View screen = activity.findViewById(R.id.message_view);
        // the owner off the seats: the faces without the dice
        openFaces(activity, 2).getChildAt(0).performClick();
        // Choosing a face closes the picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Waits both for the message data and for its row to be laid out with one image.
        TestServer.await(() -> lastFace().getFaceId() == 1 && lastFaceRowImages(screen) == 1);
        assertEquals("萌戏小助手", lastFace().getNick());

        seat(activity, 4).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Picks the 移到此座位 entry by its label, so the test does not depend on where it sits in the
        // menu.
        menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf("移到此座位"));
        TestServer.await(() -> seat(activity, 4).getText().toString().equals("4号麦: 萌戏小助手"));
        // Once seated the picker offers 3 faces; the second, face id 17, is the dice.
        openFaces(activity, 3).getChildAt(1).performClick();
        TestServer.await(() -> lastFace().getFaceId() == 17 && lastFaceRowImages(screen) == 1);
        // The server's roll must be an index from 0 to 5.
        int roll = lastFace().getResultIndexes().get(0);
        assertTrue(roll >= 0 && roll < 6);
        controller.pause().stop().destroy();
    }

    @Test
    public void hostStartedPkTakesVotesAndGiftsAndEndsWithTheResult() {
        // 阿杰 (10088) and 小美 (10089) take positions 5 and 6, the two team rows of the PK.
        otherApp("userroom/in?uid=10088&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10088&position=5");
        otherApp("userroom/in?uid=10089&roomUid=10086");
        otherApp("room/mic/up?roomUid=10086&uid=10089&position=6");
        ActivityController<AVRoomActivity> controller = enterAndShow(10086L);
        AVRoomActivity activity = controller.get();
        TestServer.await(() -> seat(activity, 7).getText().toString().equals("7号麦: 小美"));

        // the host starts a PK; the owner cancels it
        otherApp("room/pk/start?roomUid=10086&duration=60");
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PkDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pk = ShadowDialog.getLatestDialog();
        TestServer.await(() -> texts(pk.findViewById(R.id.ll_teams)).equals("阿杰|0|投票|小美|0|投票|"));
        // A PK started without voteCount gives 3 votes.
        assertEquals("剩余票数: 3", ((TextView) pk.findViewById(R.id.tv_vote_count)).getText().toString());
        assertTrue(((TextView) pk.findViewById(R.id.tv_time)).getText().toString().startsWith("剩余时间 0"));
        pk.findViewById(R.id.tv_cancel).performClick();
        // On this confirmation the negative button is the one that goes ahead with the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(() -> !pk.isShowing());
        // After the cancel the server returns no PK for the room.
        assertNull(otherApp("room/pk/get?roomUid=10086"));

        // one vote each, a gift to a member counts its gold
        otherApp("room/pk/start?roomUid=10086&duration=8&voteCount=1");
        // The != pk check keeps the wait from matching the cancelled first panel.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != pk && ShadowDialog.getLatestDialog() instanceof PkDialog);
        Dialog second = ShadowDialog.getLatestDialog();
        ViewGroup teams = second.findViewById(R.id.ll_teams);
        TestServer.await(() -> teams.getChildCount() == 2);
        // Uses the single vote on 阿杰, taking that team to 1 and the remaining votes to 0.
        teams.getChildAt(0).findViewById(R.id.tv_vote).performClick();
        TestServer.await(() -> texts(second.findViewById(R.id.ll_teams)).startsWith("阿杰|1|"));
        assertEquals("剩余票数: 0", ((TextView) second.findViewById(R.id.tv_vote_count)).getText().toString());
        ((ViewGroup) second.findViewById(R.id.ll_teams)).getChildAt(1).findViewById(R.id.tv_vote).performClick();
        // A vote with none left gives this toast.
        TestServer.await(() -> "票数已用完".equals(ShadowToast.getTextOfLatestToast()));
        otherApp("gift/sendV4?uid=10087&roomUid=10086&targetUids=10089&giftId=2&giftNum=1");
        // Checked on the server: one 棒棒糖 from another user scores 10 for 小美's team, index 1.
        assertEquals(10, otherApp("room/pk/get?roomUid=10086").getAsJsonObject().getAsJsonArray("pkTeams")
                .get(1).getAsJsonObject().get("score").getAsInt());

        // closed, the panel becomes the small view of the scores and the time; a tap opens it again
        second.cancel();
        // The small view is searched for on every poll, because it appears only after the panel
        // has closed.
        TestServer.await(() -> smallView(activity.findViewById(R.id.room_fragment_container)) != null
                && smallView(activity.findViewById(R.id.room_fragment_container)).getVisibility() == View.VISIBLE);
        PkSmallView small = smallView(activity.findViewById(R.id.room_fragment_container));
        // Duration 8 keeps the time at 00 minutes and a single-digit second.
        assertTrue(texts(small), texts(small).matches("PK 00:0\\d  1 : 0\\|"));
        small.performClick();
        Dialog third = ShadowDialog.getLatestDialog();
        assertTrue(third instanceof PkDialog && third.isShowing());
        // Reopening the panel hides the small view.
        assertEquals(View.GONE, small.getVisibility());

        // the time is up: the server's result shows in the panel and on the public screen
        TestServer.await(() -> "PK已结束".contentEquals(((TextView) third.findViewById(R.id.tv_time)).getText()));
        // The result panel shows the final scores: 阿杰 1 from the vote, 小美 10 from the gift.
        assertEquals("阿杰|1|投票|小美|10|投票|", texts(third.findViewById(R.id.ll_teams)));
        // Once the PK has ended, the cancel button is hidden.
        assertEquals(View.GONE, third.findViewById(R.id.tv_cancel).getVisibility());
        TestServer.await(() -> texts(activity.findViewById(R.id.message_view)).contains("恭喜小美在刚刚结束的多人PK中取得了第一名"));
        // The ended PK is gone from the server, so later tests can start a new one.
        assertNull(otherApp("room/pk/get?roomUid=10086"));
        otherApp("userroom/out?uid=10088");
        otherApp("userroom/out?uid=10089");
        // 阿杰 and 小美 are taken out of the room before the page is destroyed, leaving room 10086 as
        // later tests expect.
        controller.pause().stop().destroy();
    }
}
