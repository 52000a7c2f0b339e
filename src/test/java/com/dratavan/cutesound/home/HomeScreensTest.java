/*
 * Exercises the home tab and the screens it starts, running each against the shared test server.
 * texts() and collect() gather the visible labels of a view tree in depth-first order. Tests wait
 * on those labels and compare their positions. Robolectric only records started activities, so
 * each test reads the recorded intent and builds the target activity itself when it needs to
 * inspect it. Tests that sign in as another user restore the default user, mengxi (uid 10086), in
 * a finally block so later tests run as that user.
 */
package com.dratavan.cutesound.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;
import android.app.AlertDialog;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.ui.ranking.RankingListActivity;
import com.dratavan.cutesound.ui.search.HomeSearchActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.vallatec.live.main.footprint.FootprintActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's screens from MainActivity: tag pages with their rooms, footprint, search and the
 * real-name check before opening one's own room; the fun headlines list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server handle is not kept. These tests observe the server only through the app's own
        // models and screens.
        TestServer.start();
    }

    /**
     * Returns labels in depth-first pre-order, so a label's index reflects its place on screen in
     * tree order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view ends the descent, so none of its children are collected either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Edit fields are skipped so typed text, such as a search key, is never counted as a shown
        // label.
        if (view instanceof TextView && !(view instanceof EditText)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void homeTabShowsTagPagesAndOpensARoom() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // each tag page loads its rooms by itself: wait for all of them
        TestServer.await(() -> texts(root).containsAll(java.util.Arrays.asList("小月夜听电台", "电台", "开黑", "阿豪开黑车队")));
        List<String> texts = texts(root);
        // Tree order puts the hot tab before the friends tab.
        assertTrue(texts.indexOf("热门") < texts.indexOf("交友"));

        // findViewById returns the first match under the root, which the test treats as the hot
        // page's list.
        RecyclerView hot = root.findViewById(R.id.recycler_view);
        // position 0 is the header with the featured rooms
        TestServer.await(() -> hot.findViewHolderForAdapterPosition(1) != null);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The room is not launched by Robolectric. Only the recorded intent is checked: the room
        // class and a positive room uid.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0) > 0);
    }

    @Test
    public void rankingButtonOpensTheRankingScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_ranking).performClick();
        assertEquals(RankingListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void footprintButtonListsVisitedRooms() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_footprint).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is passed to a newly built activity so the footprint screen actually
        // loads.
        FootprintActivity footprint = Robolectric.buildActivity(FootprintActivity.class, next).setup().get();
        TestServer.await(() -> texts(footprint.getWindow().getDecorView()).contains("小鱼的电台"));
        // The footprint page title must also be shown once the list has loaded.
        assertTrue(texts(footprint.getWindow().getDecorView()).contains("我的足迹"));
    }

    @Test
    public void searchShowsRoomsAndUsersForTheKey() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, next).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_search)).setText("小");
        search.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> texts(root).contains("小月夜听电台"));

        search.findViewById(R.id.tv_tab_user).performClick();
        // The user tab must list both matching users.
        TestServer.await(() -> texts(root).contains("小月"));
        assertTrue(texts(root).contains("小鱼"));
    }

    @Test
    public void openRoomAsksAnUncertifiedUserForRealNameFirst() {
        // the start loads the signed-in user, whom the check reads on the first tap
        TestServer.await(() -> UserModel.get().getCacheLoginUserInfo() != null
                && CertificationModel.get().getCertificationType() == 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // type 2: OK goes to the real-name page, cancel opens the user's own room
        activity.findViewById(R.id.btn_open_room).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dialog's posted work start the web page before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page must be the real-name page's address passed as an extra.
        assertEquals(UriProvider.getMengshengRealNamePage(), web.getStringExtra(CommonWebViewActivity.EXTRA_URL));

        activity.findViewById(R.id.btn_open_room).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Opening a room may wait on a server answer, so the test waits until an activity start
        // has been recorded.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        // Cancel leads to the signed-in user's own room, whose uid equals the user's uid.
        assertEquals(AuthModel.get().getCurrentUid(), room.getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));

        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        // Building the web activity from the recorded intent confirms that the web view loads the
        // real-name address.
        assertEquals(UriProvider.getMengshengRealNamePage(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void openRoomOpensANewRoomForAUserWithoutOne() throws Exception {
        // this test's start signs in first, then 大山, who has no room, signs in
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        // Gives the start's own sign-in half a second to settle before switching users.
        long settled = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        // Errors are ignored here. The wait on uid 10090 below is what confirms the sign-in.
        AuthModel.get().login("dashan").subscribe(info -> {
        }, e -> {
        });
        TestServer.await(() -> AuthModel.get().getCurrentUid() == 10090);
        try {
            // Loads the new user so the certification check has a cached user to read.
            UserModel.get().getUserInfo(10090, false).subscribe(info -> {
            });
            TestServer.await(() -> UserModel.get().getCacheLoginUserInfo() != null
                    && CertificationModel.get().getCertificationType() == 2);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            activity.findViewById(R.id.btn_open_room).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent room = shadowOf(activity).getNextStartedActivity();
            assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
            assertEquals(10090, room.getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));
            // The server must now hold a room for uid 10090 titled after its owner.
            assertEquals("大山的房间", roomOf(10090));
        } finally {
            // Restores the default user even if an assertion failed.
            AuthModel.get().login("mengxi").subscribe(info -> {
            }, e -> {
            });
            TestServer.await(() -> AuthModel.get().getCurrentUid() == 10086);
        }
    }

    @Test
    public void openRoomFromAnotherRoomLeavesItAndTakesTheWaitAway() throws Exception {
        // 小美, who has no room, opens one while still in 小鱼's: the server answers 1500 first
        TestServer.signIn("xiaomei", 10089);
        try {
            UserModel.get().getUserInfo(10089, false).subscribe(info -> {
            });
            TestServer.await(() -> UserModel.get().getCacheLoginUserInfo() != null
                    && UserModel.get().getCacheLoginUserInfo().getUid() == 10089
                    && CertificationModel.get().getCertificationType() == 2);
            // Enters another user's room first, so opening one's own room must leave it.
            TestServer.enterAndShow(10087);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            activity.findViewById(R.id.btn_open_room).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(10089, shadowOf(activity).getNextStartedActivity().getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));
            // The wait dialog shown while leaving must be closed once the new room starts.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Signs the default user back in for later tests.
            TestServer.signIn("mengxi", 10086);
        }
    }

    /** The title of the room the server holds for uid, null when it holds none. */
    private static String roomOf(long uid) {
        AtomicReference<com.dratavan.xchat_android_core.room.bean.RoomInfo> room = new AtomicReference<>();
        // Set on both success and failure, so a failed request still ends the wait below.
        AtomicReference<Boolean> answered = new AtomicReference<>();
        com.dratavan.xchat_android_core.room.model.AvRoomModel.get().requestRoomInfoFromService(String.valueOf(uid),
                new com.dratavan.xchat_android_library.base.http.callback.SimpleCallback<com.dratavan.xchat_android_core.room.bean.RoomInfo>() {
                    @Override
                    public void onSuccess(com.dratavan.xchat_android_core.room.bean.RoomInfo info) {
                        room.set(info);
                        answered.set(true);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        answered.set(true);
                    }
                });
        TestServer.await(() -> answered.get() != null);
        // A failed request, or a room the server marks as not valid, gives null. Otherwise the
        // room's title is returned.
        return room.get() == null || !room.get().isValid() ? null : room.get().getTitle();
    }

    /**
     * Depth-first search for the first RecyclerView under a view. It returns the view itself if it
     * is one, and null when none exists.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchWithoutAKeyAsksForOne() {
        // Built without an intent, so the search field starts empty.
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty key must produce a prompt toast instead of a search.
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
