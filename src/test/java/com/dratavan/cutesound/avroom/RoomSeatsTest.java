/*
 * Checks under Robolectric that the gift combo lane shows one text line built from sender nick,
 * target nick, gift name and count, and reports completion only after time passes on the main
 * looper. The local server is started once for the class.
 */
package com.dratavan.cutesound.avroom;

import android.app.Activity;
import android.os.Looper;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.widget.GiftComboTopView;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomSeatsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void giftLaneShowsTheGiftThenCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftComboTopView lane = new GiftComboTopView(activity);
        activity.setContentView(lane);
        GiftReceiveInfo receiveInfo = new GiftReceiveInfo();
        receiveInfo.setNick("小鹿");
        receiveInfo.setTargetNick("阿星");
        receiveInfo.setGiftNum(3);
        GiftInfo gift = new GiftInfo();
        gift.setGiftName("玫瑰");
        receiveInfo.setGift(gift);
        // Collects whatever the callback delivers, success data or failure message, so the test
        // can check both that nothing has arrived yet and what arrives later.
        List<String> done = new ArrayList<>();
        lane.playGift(receiveInfo, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                done.add(data);
            }

            @Override
            public void onFail(int code, String error) {
                done.add(error);
            }
        });

        // Nick, target nick and gift name are joined with spaces, and a gift count of 3 is shown
        // as x3 at the end.
        assertEquals("小鹿 送给 阿星 玫瑰 x3", lane.getText().toString());
        // The callback is not made during playGift; it waits on the main looper's clock.
        assertEquals(0, done.size());
        // Robolectric's paused main looper runs delayed work only when its clock is advanced, so
        // two seconds are run here. The test expects one onSuccess whose data is the sender's
        // nick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[小鹿]", done.toString());
    }
}
