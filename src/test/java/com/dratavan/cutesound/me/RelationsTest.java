/*
 * Robolectric tests of the relations tab's fans and attention pages, of the friend list and of the
 * chat title, all against the local test server. openRelations switches MainActivity to tab 2 and
 * posts a PageUpdateEvent to choose a page, and list() then picks the single RecyclerView on
 * screen. following() and the friends test subscribe to a model call and poll until the callback
 * fills an AtomicReference. The fans and attention tests change whom user 10086 follows on the
 * server, so each acts on a user whose follow state the other tests do not rely on.
 */
package com.dratavan.cutesound.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.home.event.PageUpdateEvent;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RelationsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static MainActivity openRelations(int page) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        // Tab 2 holds the relations pages; the event then picks one, 3 for fans and 2 for
        // attention in these tests.
        activity.switchTab(2);
        EventBus.getDefault().post(new PageUpdateEvent(page));
        return activity;
    }

    /** The list of the selected page: the one list on screen. */
    private static RecyclerView list(MainActivity activity, int tab) {
        // Checks that the event selected the page's tab before the list is looked up.
        assertTrue(activity.findViewById(tab).isSelected());
        List<RecyclerView> shown = visibleLists(activity.getWindow().getDecorView(), new ArrayList<>());
        // Exactly one shown list is required, so a list left behind by a hidden or restored page
        // fails the test instead of being used by mistake.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static List<RecyclerView> visibleLists(View view, List<RecyclerView> into) {
        // Hidden subtrees are skipped, so lists in pages that are not shown are never collected.
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof RecyclerView) {
            into.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleLists(group.getChildAt(i), into);
            }
        }
        return into;
    }

    private static void confirm() {
        // Presses the positive button of the most recent dialog, the confirmation that follow and
        // unfollow clicks show.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void fansPageListsFansAndFollowsBack() {
        MainActivity activity = openRelations(3);
        RecyclerView fans = list(activity, R.id.relation_tab_fans);
        // the first page holds 10 of the 12 seeded fans
        TestServer.await(() -> fans.getAdapter().getItemCount() >= 10);
        // Without a measure and a layout at a fixed size, findViewByPosition returns null for rows
        // that were never laid out.
        fans.measure(0, 0);
        fans.layout(0, 0, 1080, 5000);
        // 阿狸 (10100) is a friend already; 七七 (10104) only follows
        View row = fans.getLayoutManager().findViewByPosition(4);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_attention).getVisibility());
        // Row 0 is a friend, so its follow button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, fans.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_attention).getVisibility());

        row.findViewById(R.id.tv_attention).performClick();
        confirm();
        TestServer.await(() -> {
            // Lays out again on each poll so the changed row is rebound before its followed icon
            // is checked.
            fans.layout(0, 0, 1080, 5000);
            return fans.getLayoutManager().findViewByPosition(4).findViewById(R.id.iv_followed).getVisibility() == View.VISIBLE;
        });
        // The server's follow list of 10086 now includes 10104.
        assertTrue(following(10086).stream().anyMatch(u -> u.getUid() == 10104));
    }

    @Test
    public void attentionPageUnfollows() {
        MainActivity activity = openRelations(2);
        RecyclerView attention = list(activity, R.id.relation_tab_attention);
        TestServer.await(() -> attention.getAdapter().getItemCount() > 0);
        int before = attention.getAdapter().getItemCount();
        attention.measure(0, 0);
        attention.layout(0, 0, 1080, 5000);
        // 小北, whom no other test needs followed (others need 阿杰 and 小鱼)
        View row = attention.findContainingItemView(TestServer.withText(attention, "小北"));
        row.findViewById(R.id.iv_followed).performClick();
        confirm();
        TestServer.await(() -> attention.getAdapter().getItemCount() == before - 1);
        // The server's list shrinks by the same one; the page size of 50 in following() holds all
        // of them.
        assertEquals(before - 1, following(10086).size());
    }

    @Test
    public void attentionPageIsOneListAgainAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        controller.get().switchTab(2);
        // a turn of the device: the tab and its pages come back from the saved state
        controller.recreate();
        controller.get().switchTab(2);
        RecyclerView attention = list(controller.get(), R.id.relation_tab_attention);
        TestServer.await(() -> attention.getAdapter().getItemCount() > 0);
    }

    @Test
    public void friendsAreMutualFollowsAndAreRemembered() {
        AtomicReference<List<UserInfo>> friends = new AtomicReference<>();
        // Fetches the first page, up to 10, of user 10087's friends.
        IMFriendModel.get().getMyFriendList(10087, "", 1, 10).subscribe(friends::set);
        TestServer.await(() -> friends.get() != null);
        assertEquals(1, friends.get().size());
        assertEquals(10086, friends.get().get(0).getUid());
        // After the fetch, isMyFriend answers from the remembered list: 10086 is a friend and
        // 10088 is not.
        assertTrue(IMFriendModel.get().isMyFriend("10086"));
        assertFalse(IMFriendModel.get().isMyFriend("10088"));
    }

    @Test
    public void chatScreenNamesTheUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NimP2PMessageActivity.class)
                .putExtra("account", "10087");
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class, intent).setup().get();
        // The title bar is filled once the user's info arrives, so the test polls for the nick
        // among its texts.
        TestServer.await(() -> texts(chat.findViewById(R.id.title_bar)).contains("小鱼"));
    }

    /**
     * Collects the text of every TextView under the view, hidden ones included.
     */
    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                into.addAll(texts(group.getChildAt(i)));
            }
        }
        return into;
    }

    private static List<UserInfo> following(long uid) {
        AtomicReference<List<UserInfo>> found = new AtomicReference<>();
        // Reads the first page of up to 50 users that uid follows.
        AttentionModel.get().getAttentionList(uid, 1, 50).subscribe(found::set);
        TestServer.await(() -> found.get() != null);
        return found.get();
    }
}
