package com.dratavan.cutesound.avroom;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.adapter.OnMicroItemClickListener;
import com.dratavan.cutesound.avroom.widget.GiftComboTopView;
import com.dratavan.cutesound.avroom.widget.MicroView;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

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

    private static RoomQueueInfo seat(int position, boolean lock, String nick) {
        RoomMicInfo micInfo = new RoomMicInfo();
        micInfo.setPosition(position);
        micInfo.setMicLock(lock);
        ChatRoomMember member = null;
        if (nick != null) {
            member = new ChatRoomMember();
            member.setNick(nick);
        }
        return new RoomQueueInfo(micInfo, member);
    }

    @Test
    public void seatsShowTheQueueAndTellWhichKindWasTapped() {
        AvRoomDataManager data = AvRoomDataManager.get();
        data.mMicQueueMemberMap.clear();
        data.mMicQueueMemberMap.put(-1, seat(-1, false, "小鹿"));
        data.mMicQueueMemberMap.put(0, seat(0, false, null));
        data.mMicQueueMemberMap.put(1, seat(1, true, null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MicroView microView = new MicroView(activity);
        activity.setContentView(microView);
        List<String> clicks = new ArrayList<>();
        microView.setOnMicroItemClickListener(new OnMicroItemClickListener() {
            @Override
            public void onMicPositionClick(int pos) {
                clicks.add("free " + pos);
            }

            @Override
            public void onMicMemberClick(int pos, ChatRoomMember members) {
                clicks.add(members.getNick() + " " + pos);
            }

            @Override
            public void onUnlockMicClick(int pos) {
                clicks.add("locked " + pos);
            }
        });
        microView.measure(0, 0);
        microView.layout(0, 0, 1000, 1000);

        assertEquals(3, microView.getChildCount());
        assertEquals("房主位: 小鹿", ((TextView) microView.getChildAt(0)).getText().toString());
        assertEquals("2号麦: 已锁", ((TextView) microView.getChildAt(2)).getText().toString());
        for (int i = 0; i < 3; i++) {
            microView.getChildAt(i).performClick();
        }
        assertEquals("[小鹿 -1, free 0, locked 1]", clicks.toString());
        data.mMicQueueMemberMap.clear();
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

        assertEquals("小鹿 送给 阿星 玫瑰 x3", lane.getText().toString());
        assertEquals(0, done.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[小鹿]", done.toString());
    }
}
