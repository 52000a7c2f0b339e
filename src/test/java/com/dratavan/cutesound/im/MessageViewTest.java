/*
 * Checks that MessageView, hosted in a bare activity, lists what reaches chat room 30001. After
 * entering, a text and a gift attachment are sent, and the view must show three rows in order: the
 * enter notice, the text with its sender, and a gift line naming sender, target, gift and combo
 * count. texts flattens a row's visible text so the asserts can match parts of it.
 */
package com.dratavan.cutesound.im;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void textAndGiftSentToRoomShowWithSenderName() {
        // Waits for the start-up sign-in before entering a room.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        // The manager's singleton is created here, before the room is entered; the returned value
        // is not used.
        IMNetEaseManager.get();
        // the list holds every room message since the process began: other tests' rooms go first
        AvRoomDataManager.get().clearChatRoomMessages();
        // A plain Activity is enough to host the view; no app screen is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageView messageView = new MessageView(activity);
        activity.setContentView(messageView);

        EnterChatRoomData enter = new EnterChatRoomData("30001");
        enter.setNick("萌戏小助手");
        // Entering first produces the member-entered row, which must be row 0.
        NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(enter, 0);
        NIMChatRoomSDK.getChatRoomService().sendMessage(
                ChatRoomMessageBuilder.createChatRoomTextMessage("30001", "大家晚上好"), false);
        GiftInfo rose = new GiftInfo();
        rose.setGiftName("玫瑰");
        rose.setComboCount(3);
        GiftReceiveInfo receive = new GiftReceiveInfo();
        receive.setNick("萌戏小助手");
        receive.setTargetNick("小鱼");
        receive.setGift(rose);
        // 3/36 is the pair the parser test maps to GiftAttachment.
        GiftAttachment gift = new GiftAttachment(3, 36);
        gift.setGiftReceiveInfo(receive);
        NIMChatRoomSDK.getChatRoomService().sendMessage(
                ChatRoomMessageBuilder.createChatRoomCustomMessage("30001", gift), false);

        RecyclerView list = (RecyclerView) messageView.getChildAt(0);
        // Exactly three rows are awaited, the enter notice, the text and the gift, and are then
        // read by position.
        TestServer.await(() -> list.getChildCount() == 3);
        String member = texts(list.getChildAt(0));
        String text = texts(list.getChildAt(1));
        String giftLine = texts(list.getChildAt(2));
        assertTrue(member, member.contains("进入了房间"));
        assertTrue(text, text.contains("萌戏小助手") && text.contains("大家晚上好"));
        // A combo count of 3 shows as "X 3" on the gift line.
        assertTrue(giftLine, giftLine.contains("萌戏小助手 打赏 小鱼") && giftLine.contains("玫瑰") && giftLine.contains("X 3"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A visible TextView contributes its text followed by "|", so a row with texts A and B
            // flattens to "A|B|".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() + "|" : "";
        }
        StringBuilder all = new StringBuilder();
        // Hidden or gone groups contribute nothing, so text on an invisible part of a row cannot
        // satisfy an assert.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
