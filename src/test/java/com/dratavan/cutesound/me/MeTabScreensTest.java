/*
 * Walks the me tab's visitors, favourite rooms, likes received and medal wall, and another user's
 * photo pager, each opened by tapping its entry. Server state is set up first through
 * TestServer.otherApp, often read back from the same server to build the expected rows, and then
 * compared with what the screens show. meTab, tap and pageFromVisitors hold the shared path of
 * signing in, opening the me tab and following an entry to its screen.
 */
package com.dratavan.cutesound.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.home.activity.AttentionHomeActivity;
import com.dratavan.cutesound.ui.im.avtivity.VisitorListActivity;
import com.dratavan.cutesound.ui.user.ShowPhotoActivity;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.cutesound.user.PersonalMedalActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonArray;
import com.yueda.siyu.circle.activity.RecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.dratavan.cutesound.TestServer.opened;
import static com.dratavan.cutesound.TestServer.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's visitors, favourite rooms, likes received and medal wall, and a page's photos, each
 * opened by tapping its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** MainActivity on the me tab. */
    private static MainActivity meTab() {
        // Waits for the start-up sign-in, then opens MainActivity on the me tab and idles the main
        // looper so work posted by the tab switch runs.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.main_tab_me).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The rows the list holds, the load-more footer aside. */
    private static int rows(RecyclerView list) {
        // getData counts only data items, whereas getItemCount would also count the load-more
        // footer.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View view, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Me tab → 访客 → the row of uid → that user's page. */
    private static PersonalHomeOtherUserActivity pageFromVisitors(long uid) throws Exception {
        // Records a fresh visit from uid, so the newest visitor row, row 0, is that user.
        TestServer.otherApp("user/visit?uid=" + uid + "&visitedUid=10086");
        VisitorListActivity visitors = opened(tap(meTab(), R.id.master_visitor_layout), VisitorListActivity.class);
        RecyclerView list = visitors.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows(list) > 0);
        row(list, 0).performClick();
        return opened(visitors, PersonalHomeOtherUserActivity.class);
    }

    private static Activity tap(Activity activity, int id) {
        View entry = activity.findViewById(id);
        // Waits until the entry has a nonzero size, so it is laid out before it is clicked.
        TestServer.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
        return activity;
    }

    @Test
    public void visitorsShowNewestFirstAndATapOpensThePage() throws Exception {
        // 10089 visits before 10087, so 10087 is newest: row 0, shown as 刚刚, and 10089 is row 1.
        TestServer.otherApp("user/visit?uid=10089&visitedUid=10086");
        TestServer.otherApp("user/visit?uid=10087&visitedUid=10086");

        VisitorListActivity visitors = opened(tap(meTab(), R.id.master_visitor_layout), VisitorListActivity.class);
        RecyclerView list = visitors.findViewById(R.id.recycler_view);
        TestServer.await(() -> rows(list) >= 2);
        assertEquals("小鱼", text(row(list, 0), R.id.tv_nick));
        assertEquals("刚刚", text(row(list, 0), R.id.tv_time));
        assertEquals("小美", text(row(list, 1), R.id.tv_nick));
        row(list, 1).performClick();
        // The user page is started with the tapped visitor's uid in extra userId.
        assertEquals(10089, shadowOf(visitors).getNextStartedActivity().getLongExtra("userId", 0));
    }

    @Test
    public void aFollowedRoomShowsInFavouritesAndATapEntersIt() throws Exception {
        // a room followed earlier, and one followed now from its page
        TestServer.otherApp("room/attention?uid=10086&roomUid=10201");
        ActivityController<AVRoomActivity> room = TestServer.enter(10087);
        TestServer.await(() -> room.get().findViewById(R.id.tv_attention) != null
                && room.get().findViewById(R.id.tv_attention).getVisibility() == View.VISIBLE);
        room.get().findViewById(R.id.tv_attention).performClick();
        // The follow button turns GONE once the follow is done.
        TestServer.await(() -> room.get().findViewById(R.id.tv_attention).getVisibility() == View.GONE);
        room.pause().stop().destroy();

        // The server's list gives the expected count, titles and order for the favourites screen.
        JsonArray held = TestServer.otherApp("room/attention/list?uid=10086&page=1&pageSize=10").getAsJsonArray();
        assertTrue(held.toString().contains("小鱼的电台") && held.toString().contains("糖糖的交友厅"));
        AttentionHomeActivity favourites = opened(tap(meTab(), R.id.has_save), AttentionHomeActivity.class);
        View pages = favourites.findViewById(R.id.viewpager);
        // pages can hold several lists; findList takes the first RecyclerView it meets, which must
        // end up with one row per held room.
        TestServer.await(() -> findList(pages) != null && rows(findList(pages)) == held.size());
        RecyclerView list = findList(pages);
        for (int i = 0; i < held.size(); i++) {
            assertTrue(TestServer.withText(row(list, i), held.get(i).getAsJsonObject().get("title").getAsString()) != null);
        }
        // The position of room 10087 depends on the server's order, so the row index is taken from
        // held: 0 if it is first, else 1.
        int xiaoyu = held.get(0).getAsJsonObject().get("uid").getAsLong() == 10087 ? 0 : 1;
        row(list, xiaoyu).performClick();
        // Tapping the room starts the room screen with that room's uid in EXTRA_ROOM_UID.
        assertEquals(10087, shadowOf(favourites).getNextStartedActivity().getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));
    }

    @Test
    public void likesReceivedAndRoomsFollowedAreCountedOnTheMeTab() throws Exception {
        TestServer.otherApp("circle/thumbsup?uid=10089&id=c3&like=1");
        TestServer.otherApp("room/attention?uid=10086&roomUid=10088");
        // Counts are read after the new like and follow, so they include them.
        int likes = TestServer.otherApp("circle/record?uid=10086&type=0&page=1&pageSize=100").getAsJsonArray().size();
        int rooms = TestServer.otherApp("room/attention/list?uid=10086&page=1&pageSize=100").getAsJsonArray().size();
        MainActivity me = meTab();
        // The entries flatten as the count followed by the label, for example 3 likes give
        // "3|获赞|".
        TestServer.await(() -> (likes + "|获赞|").equals(TestServer.texts(me.findViewById(R.id.has_praise)))
                && (rooms + "|收藏|").equals(TestServer.texts(me.findViewById(R.id.has_save))));
    }

    private static RecyclerView findList(View view) {
        // Unlike shown in ChatsTest, this searches hidden children too and returns the first
        // RecyclerView depth first, or null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void likesReceivedShowWhoLikedWhichMomentNewestFirst() throws Exception {
        // someone else likes c2; a like of one's own moment is no record
        TestServer.otherApp("circle/thumbsup?uid=10088&id=c2&like=1");
        JsonArray held = TestServer.otherApp("circle/record?uid=10086&type=0&page=1&pageSize=10").getAsJsonArray();
        assertTrue(held.size() >= 2);
        RecordActivity records = opened(tap(meTab(), R.id.has_praise), RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The screen must show exactly the records the server holds, in the same order.
        TestServer.await(() -> rows(list) == held.size());
        for (int i = 0; i < held.size(); i++) {
            com.google.gson.JsonObject record = held.get(i).getAsJsonObject();
            View shown = row(list, i);
            assertTrue(TestServer.withText(shown, record.getAsJsonObject("sendUser").get("nick").getAsString()) != null);
            assertTrue(TestServer.withText(shown, record.getAsJsonObject("momentEntity").get("text").getAsString()) != null);
            assertTrue(TestServer.withText(shown, "赞了你的动态") != null);
        }
        // Row 0 is the newest like, the one just made, shown as 刚刚; the last row is the oldest.
        assertTrue(TestServer.withText(row(list, 0), "阿杰") != null);
        assertTrue(TestServer.withText(row(list, 0), "刚刚") != null);
        assertTrue(TestServer.withText(row(list, held.size() - 1), "小鱼") != null);
    }

    @Test
    public void medalWallShowsTheTargetsMedalsAndCount() throws Exception {
        // my own wall, from the me tab's menu: the server holds none for me
        MainActivity me = meTab();
        // The menu click is retried until a dialog is showing, because the first clicks may come
        // before it can open.
        TestServer.await(() -> {
            me.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        TestServer.await(() -> menu.findViewById(R.id.ll_medal).hasOnClickListeners());
        menu.findViewById(R.id.ll_medal).performClick();
        PersonalMedalActivity mine = opened(me, PersonalMedalActivity.class);
        // With no medals on the server for this account, the count text reads "勋章 0".
        TestServer.await(() -> "勋章 0".equals(text(mine.getWindow().getDecorView(), R.id.tv_total_count)));

        // another user's, from the medal row of their page, each with its picture on both
        PersonalHomeOtherUserActivity page = pageFromVisitors(10087);
        // The other user's page must list two medals, and both must be pictured before the wall is
        // opened.
        TestServer.await(() -> page.findViewById(R.id.medal_recycler_view) != null
                && ((RecyclerView) page.findViewById(R.id.medal_recycler_view)).getAdapter().getItemCount() == 2);
        TestServer.await(() -> pictured(row(page.findViewById(R.id.medal_recycler_view), 0))
                && pictured(row(page.findViewById(R.id.medal_recycler_view), 1)));
        page.findViewById(R.id.medal_container).performClick();
        PersonalMedalActivity wall = opened(page, PersonalMedalActivity.class);
        // Queried as 10086 looking at 10087, so the expected count matches what the wall receives.
        JsonArray held = TestServer.otherApp("user/detail?uid=10086&queryUid=10087").getAsJsonObject().getAsJsonArray("medals");
        TestServer.await(() -> ("勋章 " + held.size()).equals(text(wall.getWindow().getDecorView(), R.id.tv_total_count)));
        RecyclerView list = findList(wall.getWindow().getDecorView());
        assertEquals(held.size(), list.getAdapter().getItemCount());
        assertEquals("新人", text(row(list, 0), R.id.tv_medal_name));
        assertEquals("歌手", text(row(list, 1), R.id.tv_medal_name));
        TestServer.await(() -> pictured(row(list, 0)) && pictured(row(list, 1)));
    }

    private static boolean pictured(View medal) {
        // A medal counts as pictured only once its ImageView holds a BitmapDrawable.
        return ((android.widget.ImageView) medal.findViewById(R.id.iv_medal)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    @Test
    public void aPagesPhotoOpensThePagerAtItAndTheButtonsTurnPages() throws Exception {
        PersonalHomeOtherUserActivity page = pageFromVisitors(10087);
        // The photo count comes from the same user detail the page loads.
        int photos = TestServer.otherApp("user/detail?uid=10086&queryUid=10087").getAsJsonObject().getAsJsonArray("privatePhoto").size();
        TestServer.await(() -> page.findViewById(R.id.photo_recycler_view) != null
                && ((RecyclerView) page.findViewById(R.id.photo_recycler_view)).getAdapter() != null
                && ((RecyclerView) page.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount() == photos);
        // Tapping the photo at index 1 opens the pager on it, so the position reads "2/" followed
        // by the count.
        row(page.findViewById(R.id.photo_recycler_view), 1).performClick();
        ShowPhotoActivity pager = opened(page, ShowPhotoActivity.class);
        View screen = pager.getWindow().getDecorView();
        assertEquals("2/" + photos, text(screen, R.id.tv_position));
        com.dratavan.cutesound.databinding.PhotoPagerBinding binding = android.databinding.DataBindingUtil
                .getBinding(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(photos, binding.photoPager.getAdapter().getCount());
        View back = binding.previousButton;
        View next = binding.nextButton;
        // Next moves from 2 to 3; a second next leaves "3/" unchanged, so these steps need exactly
        // 3 photos.
        next.performClick();
        assertEquals("3/" + photos, text(screen, R.id.tv_position));
        // past the last photo nothing turns
        next.performClick();
        assertEquals("3/" + photos, text(screen, R.id.tv_position));
        back.performClick();
        back.performClick();
        back.performClick();
        // Three backs from 3 give 2, then 1, and the third back at the first photo does nothing,
        // so the position stays at 1.
        assertEquals("1/" + photos, text(screen, R.id.tv_position));
    }
}
