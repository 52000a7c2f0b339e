/*
 * Drives the private-chat, in-room message list and family-chat screens under Robolectric against
 * TestServer. Each test checks what the screens show, what the other account's app receives and
 * what MsgService stores. A test first calls receivedBy for each receiving account, so that
 * account's observer is registered while it is signed in, and then signs in as 10086 to walk the
 * UI with next, list, shown, row and type. history reads a session back as the signed-in account.
 * Observers gathered in a field are unregistered after each test, and helpers wait with
 * TestServer.await instead of fixed sleeps.
 */
package com.dratavan.cutesound.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.activity.RoomMsgActivity;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.team.view.NimTeamMessageActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.circle.bean.ShareCircleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingVoiceAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static com.dratavan.cutesound.TestServer.signIn;
import static com.dratavan.cutesound.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 私聊(好友列表, 房间分享), 房间里的私聊消息列表和家族群聊, 经云信替身收发
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {

    /**
     * JUnit builds a new instance for each test method, so this holds only the current test's
     * observers, and closeObservers unregisters exactly those.
     */
    private final List<Observer<List<IMMessage>>> observers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class; JUnit requires @BeforeClass methods to be static.
        TestServer.start();
    }

    /** This test's start signs in first; the tests then sign in as whom they need. */
    @Before
    public void letTheStartSignIn() {
        // Waits until AuthModel reports a nonzero uid, so the start-up sign-in has finished before
        // a test's own signIn calls replace it.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    @After
    public void closeObservers() {
        for (Observer<List<IMMessage>> observer : observers) {
            // Passing false unregisters the observer; without this, lists from a finished test
            // would keep collecting messages that later tests send.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        }
    }

    /** What an account's own app receives: an observer registered while it is signed in. */
    private List<IMMessage> receivedBy(String account, long uid) {
        // Signs in before registering, so the observer belongs to this account's session, and a
        // later signIn switches the current account while the observer stays registered.
        signIn(account, uid);
        // A copy-on-write list lets observer callbacks append while the test thread polls it with
        // isEmpty, size and get.
        List<IMMessage> received = new CopyOnWriteArrayList<>();
        // Each delivered batch is appended in arrival order, so index 0 is the first message
        // received.
        Observer<List<IMMessage>> observer = received::addAll;
        // true registers the observer; closeObservers later passes the same instance with false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        observers.add(observer);
        return received;
    }

    /** The signed-in account's messages with sessionId, as the NIM stand-in holds them. */
    private static List<String> history(String sessionId, SessionTypeEnum type) {
        AtomicReference<List<IMMessage>> found = new AtomicReference<>();
        // The anchor is an empty message for the session with time 0, and at most 100 messages are
        // requested; found is read straight after, so the callback must already have run inside
        // setCallback.
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(sessionId, type, 0), 100, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        found.set(result);
                    }
                });
        List<String> texts = new ArrayList<>();
        // The list comes back oldest first: the first test expects its three messages in send
        // order at the end.
        for (IMMessage message : found.get()) {
            // describe gives the summary text a chat row shows. For example, a
            // ShareCircleAttachment whose circle text is T becomes "[动态] T", and a plain text
            // message is its content.
            texts.add(NimP2PMessageActivity.describe(message.getContent(), message.getAttachment()));
        }
        return texts;
    }

    private static void send(String to, String text) {
        AtomicReference<IMMessage> sent = new AtomicReference<>();
        // The sent message is captured through subscribe, and the assert right after requires the
        // send to emit before subscribe returns.
        IMNetEaseManager.get().sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text)).subscribe(sent::set);
        assertNotNull(sent.get());
    }

    private static Activity next(Activity from) {
        // Waits for a start request, then pops it, so a later call to next sees the following one
        // instead of this one again.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the class named in the intent with that same intent, so extras reach the new
            // screen; setup runs it through create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be loaded becomes a test failure instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(View list) {
        // Measures with zero specs and lays out at 1080 by 5000, so RecyclerView creates and binds
        // row views that withText can then find; the tall height lets many rows be laid out at
        // once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The cast fails with ClassCastException if the view is not a RecyclerView.
        return (RecyclerView) list;
    }

    /** The list on screen under view. */
    private static RecyclerView shown(View view) {
        // Searches depth first and returns the first RecyclerView found, or null if there is none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) view).getChildAt(i);
                // Children that are not shown are skipped, so in a container holding several tab
                // pages only the visible page's list is found.
                RecyclerView found = child.isShown() ? shown(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String text) {
        TestServer.await(() -> {
            // Lays out again on every poll, because the adapter's data can arrive after the first
            // layout and rows exist only once they are laid out.
            list.layout(0, 0, 1080, 5000);
            return withText(list, text) != null;
        });
        View view = withText(list, text);
        // Climbs from the matching text view up to the list's direct child, the whole row, which
        // is what takes the click.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        // Taps send like a user would, so the screen's own checks run, such as rejecting blank
        // input.
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void friendsChatShowsBothSidesAndReachesTheFriend() {
        // 小鱼's app shares a moment and says hello
        List<IMMessage> xiaoyu = receivedBy("xiaoyu", 10087);
        // Account 10087 sends a moment share and then a text to 10086 while signed in, so 10086's
        // chat holds two incoming messages before it opens.
        ShareCircleAttachment moment = new ShareCircleAttachment();
        moment.circleInfo = new MeCircleBean();
        moment.circleInfo.setText("今天的晚霞");
        // subscribe is called with no consumer, so this send's result is not checked, unlike send
        // below.
        IMNetEaseManager.get().sendMessage(MessageBuilder.createCustomMessage("10086", SessionTypeEnum.P2P, moment)).subscribe();
        send("10086", "在吗");

        // Switches to 10086, then opens the chat through the message tab and the friend list, as a
        // user would.
        signIn("mengxi", 10086);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_tab_msg).performClick();
        main.findViewById(R.id.relation_tab_friend).performClick();
        // relation_container can hold more than one page, so shown picks the list that is
        // currently visible.
        RecyclerView friends = list(shown(main.findViewById(R.id.relation_container)));
        row(friends, "小鱼").performClick();
        Activity chat = next(main);
        assertTrue(chat instanceof NimP2PMessageActivity);
        View messages = chat.findViewById(R.id.rv_message);
        // Waiting for this row also lays out the list, so the withText check that follows can find
        // the moment row beside it.
        row(list(messages), "在吗");
        assertNotNull(withText(messages, "[动态] 今天的晚霞"));
        // The sender's nickname is awaited separately, because it can appear after the message
        // rows.
        TestServer.await(() -> withText(messages, "小鱼") != null);

        // A single space counts as empty: a toast appears, and nothing is delivered, which the
        // size check of 1 below confirms.
        type(chat, " ");
        assertEquals("请输入消息", ShadowToast.getTextOfLatestToast());
        type(chat, "晚上好");
        TestServer.await(() -> !xiaoyu.isEmpty());
        assertEquals("晚上好", xiaoyu.get(0).getContent());
        // On the receiving side, the session id is the sender's account.
        assertEquals("10086", xiaoyu.get(0).getSessionId());
        assertEquals(1, xiaoyu.size());
        row(list(messages), "晚上好");
        // The input is cleared only after a send goes through.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());
        // Read as 10086 with session 10087; the last three entries must be the two incoming
        // messages and then the reply, in send order.
        List<String> held = history("10087", SessionTypeEnum.P2P);
        assertEquals(java.util.Arrays.asList("[动态] 今天的晚霞", "在吗", "晚上好"), held.subList(held.size() - 3, held.size()));
    }

    @Test
    public void roomSharedToAFriendIsInTheirChat() {
        List<IMMessage> xiaoyu = receivedBy("xiaoyu", 10087);
        signIn("mengxi", 10086);
        // Enters the room of uid 10087 as 10086; the controller is kept so the room can be torn
        // down at the end.
        ActivityController<AVRoomActivity> entered = TestServer.enter(10087L);
        AVRoomActivity room = entered.get();
        TestServer.await(() -> room.findViewById(R.id.room_more) != null);
        room.findViewById(R.id.room_more).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享").performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        withText(share.getWindow().getDecorView(), "站内好友").performClick();
        // The start request is peeked before next pops it, because receiveResult needs that
        // original intent to match the request.
        Intent pick = shadowOf(room).peekNextStartedActivity();
        Activity friends = next(room);
        assertTrue(friends instanceof SelectFriendActivity);
        row(list(friends.findViewById(R.id.recycler_view)), "小鱼").performClick();
        // Choosing a friend finishes the picker with a result. Robolectric does not route that
        // result on its own, so the next line hands it to the room.
        assertTrue(friends.isFinishing());
        shadowOf(room).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        TestServer.await(() -> !xiaoyu.isEmpty());
        // Destroys the room, so it is not left open for later tests.
        entered.pause().stop().destroy();

        // The shared attachment carries the room's title.
        assertEquals("小鱼的电台", ((InAppSharingVoiceAttachment) xiaoyu.get(0).getAttachment()).title);
        signIn("xiaoyu", 10087);
        List<String> held = history("10086", SessionTypeEnum.P2P);
        // From the receiver's side, the newest stored message sums up as "[房间] " followed by the
        // room title.
        assertEquals("[房间] 小鱼的电台", held.get(held.size() - 1));
    }

    @Test
    public void roomMessagesListMyChatsNewestFirstAndOpenOne() {
        signIn("mengxi", 10086);
        // 10088 is messaged before 10087, so 10087's conversation is the newer one and should come
        // first.
        send("10088", "开黑吗");
        send("10087", "明天见");
        ActivityController<AVRoomActivity> entered = TestServer.enter(10086L);
        AVRoomActivity room = entered.get();
        TestServer.await(() -> room.findViewById(R.id.bottom_view) != null);
        withText(room.findViewById(R.id.bottom_view), "消息").performClick();
        Activity messages = next(room);
        assertTrue(messages instanceof RoomMsgActivity);
        RecyclerView chats = list(messages.findViewById(R.id.rv_room_msg));
        TestServer.await(() -> {
            chats.layout(0, 0, 1080, 5000);
            // Waits until row 0 shows 10087's nickname and row 1 shows 10088's, which is newest
            // first.
            return withText(chats.getChildAt(0), "小鱼") != null && withText(chats.getChildAt(1), "阿杰") != null;
        });
        assertNotNull(withText(chats.getChildAt(0), "明天见"));
        assertNotNull(withText(chats.getChildAt(1), "开黑吗"));
        chats.getChildAt(0).performClick();
        Intent chat = shadowOf(messages).getNextStartedActivity();
        // Only the start intent is checked: it targets the in-room chat screen with extra account
        // "10087", and the screen itself is not built.
        assertEquals(NimRoomP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10087", chat.getStringExtra("account"));
        entered.pause().stop().destroy();
    }

    @Test
    public void familyChatReachesEveryMemberOnly() {
        // Both possible receivers register before 10086 signs in; only 10088 is expected to get
        // the family message.
        List<IMMessage> ajie = receivedBy("ajie", 10088);
        List<IMMessage> xiaoyu = receivedBy("xiaoyu", 10087);
        signIn("mengxi", 10086);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_tab_me).performClick();
        TestServer.await(() -> {
            // The click is repeated inside the wait, so a click made before the menu can open is
            // retried until the dialog with ll_union exists.
            main.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_union) != null;
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        // The entry can exist before its listener is attached, so the test waits for the listener
        // before clicking.
        TestServer.await(() -> menu.findViewById(R.id.ll_union).hasOnClickListeners());
        menu.findViewById(R.id.ll_union).performClick();
        menu.dismiss();
        Activity family = next(main);
        assertTrue(family instanceof MyFamilyActivity);
        TestServer.await(() -> family.findViewById(R.id.cl_im) != null && family.findViewById(R.id.cl_im).hasOnClickListeners());
        family.findViewById(R.id.cl_im).performClick();
        Activity chat = next(family);
        assertTrue(chat instanceof NimTeamMessageActivity);

        type(chat, "今晚九点见");
        TestServer.await(() -> !ajie.isEmpty());
        assertEquals("今晚九点见", ajie.get(0).getContent());
        // A team message arrives under the team's session id, not under the sender's account.
        assertEquals("team1001", ajie.get(0).getSessionId());
        row(list(chat.findViewById(R.id.rv_message)), "今晚九点见");
        // Checked once 10088's copy has arrived: 10087 must have received nothing.
        assertTrue(xiaoyu.isEmpty());
        signIn("ajie", 10088);
        // Read back as member 10088 from the Team session, so the message is stored for the team
        // and not only on the sender's side.
        List<String> held = history("team1001", SessionTypeEnum.Team);
        assertEquals("今晚九点见", held.get(held.size() - 1));
    }
}
