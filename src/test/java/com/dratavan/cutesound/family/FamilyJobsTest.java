/*
 * Runs each family feature end to end under Robolectric. A user is signed in through TestServer,
 * the real screens are started, and taps and text entry drive them. Results are checked on screen,
 * in toasts and dialogs, and by calling the app's own models against the local server.
 * FamilyTesting helpers start activities, follow the next started activity, wait for list rows and
 * confirm dialogs. All tests share one server started before the class, and several of them change
 * the same family's members, gold and rooms. So counts, balances and income are read before acting
 * and compared after, rather than assumed.
 */
package com.dratavan.cutesound.family;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.FamilyInfoBinding;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.family.activity.FamilyAccountDayActivity;
import com.dratavan.cutesound.family.activity.FamilyAccountDetailActivity;
import com.dratavan.cutesound.family.activity.FamilyCreateActivity;
import com.dratavan.cutesound.family.activity.FamilyEmptyActivity;
import com.dratavan.cutesound.family.activity.FamilyEditInfoActivity;
import com.dratavan.cutesound.family.activity.FamilyListActivity;
import com.dratavan.cutesound.family.activity.FamilyMemberActivity;
import com.dratavan.cutesound.family.activity.FamilyMemberManagerListActivity;
import com.dratavan.cutesound.family.activity.FamilyOperationActivity;
import com.dratavan.cutesound.family.activity.FamilyVerifyActivity;
import com.dratavan.cutesound.family.activity.FamilyVipManagerActivity;
import com.dratavan.cutesound.family.activity.ModifyFamilyInfoActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.adapter.FamilyRoomAdapter;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;
import com.dratavan.cutesound.family.dialog.SignInSuccessDialog;
import com.dratavan.cutesound.family.fragment.FamilyCreatFragment2;
import com.dratavan.cutesound.family.fragment.FamilyRoomsFragment;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.home.dialog.MeRightMenuDialog;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.cutesound.home.model.HomeModel;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.zhihu.matisse.Matisse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.AppServer;

import static com.dratavan.cutesound.family.FamilyTesting.awaitRows;
import static com.dratavan.cutesound.family.FamilyTesting.call;
import static com.dratavan.cutesound.family.FamilyTesting.clickInRow;
import static com.dratavan.cutesound.family.FamilyTesting.clickTitleAction;
import static com.dratavan.cutesound.family.FamilyTesting.confirm;
import static com.dratavan.cutesound.family.FamilyTesting.enterFamily;
import static com.dratavan.cutesound.family.FamilyTesting.list;
import static com.dratavan.cutesound.family.FamilyTesting.memberCount;
import static com.dratavan.cutesound.family.FamilyTesting.next;
import static com.dratavan.cutesound.TestServer.signIn;
import static com.dratavan.cutesound.family.FamilyTesting.start;
import static com.dratavan.cutesound.family.FamilyTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test per family job, through the screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /**
     * Kept so post can address the server by its port.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Builds an explicit intent on the application context, usable before any activity exists.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Returns the create flow's second-step fragment once it has been added, or null before then;
     * callers poll it.
     */
    private static Fragment second(FamilyCreateActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FamilyCreatFragment2) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void createsFamilyWithTheUserAsOwner() throws Exception {
        signIn("xiaomei", 10089);
        FamilyCreateActivity activity = start(FamilyCreateActivity.class, intent(FamilyCreateActivity.class));
        // Index 0 is the first step, the name and icon page, which is reused when the flow comes
        // back to it.
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        // a name another family has is refused, and the wait dialog closes
        ((EditText) steps.get(0).getView().findViewById(R.id.name_edit)).setText("星光家族");
        // The icon is supplied by calling onActivityResult directly with a selection-path extra
        // holding a three-byte temporary file, so no image picker is opened.
        File icon = File.createTempFile("icon", ".png");
        Files.write(icon.toPath(), new byte[]{1, 2, 3});
        steps.get(0).onActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(icon.getPath()))));
        steps.get(0).getView().findViewById(R.id.family_creat_next).performClick();
        // Polls until the second step has been added after the first step's next tap.
        TestServer.await(() -> second(activity) != null);

        Fragment second = second(activity);
        ((EditText) second.getView().findViewById(R.id.announcement_edit)).setText("一起唱歌");
        ((EditText) second.getView().findViewById(R.id.join_mode_edit)).setText("30");
        second.getView().findViewById(R.id.family_creat_next).performClick();
        // Right after the tap the latest dialog is the wait dialog, kept to check it is dismissed
        // once the request is refused.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestServer.await(() -> "家族名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // The create screen stays open after the refusal so another name can be tried.
        assertFalse(activity.isFinishing());

        // Cancel on the second step returns to the first, where a free name is typed. The second
        // step's fields keep their text, so it is submitted again unchanged, as the intro checked
        // below shows.
        second.getView().findViewById(R.id.family_creat_cancel).performClick();
        ((EditText) steps.get(0).getView().findViewById(R.id.name_edit)).setText("小美家族");
        steps.get(0).getView().findViewById(R.id.family_creat_next).performClick();
        second.getView().findViewById(R.id.family_creat_next).performClick();
        Dialog progressAgain = ShadowDialog.getLatestDialog();
        // Success finishes the create activity and dismisses its wait dialog.
        TestServer.await(activity::isFinishing);
        assertFalse(progressAgain.isShowing());

        // next returns the activity the create screen started, expected to be the verify screen.
        Activity verify = next(activity);
        assertTrue(verify instanceof FamilyVerifyActivity);
        // the start settings loaded after sign-in name the contact to add
        assertEquals("mengxi-family", text(((FamilyVerifyActivity) verify).getBinding().tvWechatName));
        // The app's own view model reads the new family back from the server. The test expects
        // family position 1 for its creator.
        MyFamilyInfo family = call(new FamilyHomeViewModel().getMyFamilyInfo()).getData();
        assertEquals("小美家族", family.getFamilyName());
        assertEquals("一起唱歌", family.getFamilyIntro());
        assertEquals(1, family.getMine().getFamilyPosition());
    }

    @Test
    public void findsFamilyByKeyWordAndJoinsIt() throws Exception {
        signIn("dashan", 10090);
        FamilyListActivity activity = start(FamilyListActivity.class, intent(FamilyListActivity.class));
        RecyclerView families = list(activity, R.id.recycler_view);
        // The unfiltered list shows four families from the server.
        awaitRows(families, 4);
        ((EditText) activity.findViewById(R.id.search_edit)).setText("星光");
        // Typing a keyword refilters the list with no search button, and one family matches.
        awaitRows(families, 1);
        families.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity home = next(activity);
        // The test waits for a click listener on the apply button before tapping it.
        TestServer.await(() -> home.findViewById(R.id.apply_add_family).hasOnClickListeners());
        home.findViewById(R.id.apply_add_family).performClick();
        TestServer.await(home::isFinishing);
        assertTrue(next(home) instanceof MyFamilyActivity);
        // Joining this family adds the user at once, unlike the reviewed apply below. A member
        // search by the user's nick in family 1002 finds exactly one.
        assertEquals(1, call(FamilyModel.getInstance().getAllMembers(1002, "大山")).getData().size());
    }

    @Test
    public void searchesAgainAfterASearchWithNoFamilyAndShowsEachFoundFamilyInARow() {
        signIn("dashan", 10090);
        FamilyListActivity activity = start(FamilyListActivity.class, intent(FamilyListActivity.class));
        EditText search = activity.findViewById(R.id.search_edit);
        search.setText("没有这个家族");
        View root = activity.getWindow().getDecorView();
        // A search with no match shows the empty-view text, found by walking the decor view.
        TestServer.await(() -> TestServer.withText(root, "暂无数据") != null);
        // After the empty result the search box must still take focus from a touch, so a new
        // search can be typed.
        TestServer.touch(search);
        assertTrue(search.isFocused());
        search.setText("星光");
        RecyclerView families = activity.findViewById(R.id.recycler_view);
        // Waits for both the row and a laid-out height, since a child can exist before it has been
        // measured.
        TestServer.await(() -> families.getChildCount() == 1 && families.getChildAt(0).getHeight() > 0);
        View row = families.getChildAt(0);
        View name = TestServer.withText(row, "星光家族");
        // The row must be under a quarter of the screen height, with the name right of the row's
        // first child and within the row's bottom edge.
        assertTrue(row.getHeight() < root.getHeight() / 4);
        assertTrue(name.getLeft() >= ((ViewGroup) row).getChildAt(0).getRight() && name.getBottom() <= row.getHeight());
    }

    /**
     * A phone-sized screen of 360 by 760 dp fixes the width the three recommended cards must fit
     * into.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void meTabRecommendsThreeFamiliesSideBySide() {
        signIn("xiaoyue", 10203);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.main_tab_me).performClick();
        // The recycler view and its adapter appear only after the tab is shown, so both are polled
        // for.
        TestServer.await(() -> main.findViewById(R.id.rv_family_recommend) != null
                && ((RecyclerView) main.findViewById(R.id.rv_family_recommend)).getAdapter() != null);
        RecyclerView families = main.findViewById(R.id.rv_family_recommend);
        TestServer.await(() -> families.getAdapter().getItemCount() == 3);
        TestServer.await(() -> families.getChildCount() == 3 && families.getChildAt(2).getWidth() > 0);
        // The cards must be shown in order without overlap, and the third must end within the
        // list's width.
        assertTrue(families.isShown() && families.getChildAt(1).getLeft() >= families.getChildAt(0).getRight()
                && families.getChildAt(2).getRight() <= families.getWidth());
    }

    @Test
    public void familyHomeChecksInAndDedicatesGold() {
        signIn("mengxi", 10086);
        // isMyFamily true opens the home in the member's own mode.
        MyFamilyActivity activity = start(MyFamilyActivity.class, intent(MyFamilyActivity.class).putExtra("isMyFamily", true));
        TestServer.await(() -> activity.findViewById(R.id.btn_sign_in) != null
                && activity.findViewById(R.id.btn_sign_in).hasOnClickListeners());
        assertEquals("萌戏家族", FamilyModel.getInstance().getCurrentFamily().getFamilyName());
        // Each entry point must end up laid out with a nonzero size, so a view that is gone or
        // squeezed to nothing fails the wait.
        for (int id : new int[]{R.id.btn_sign_in, R.id.btn_dedicate, R.id.more_family_person, R.id.cl_im, R.id.linearLayout9}) {
            View entry = activity.findViewById(id);
            TestServer.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0);
        }

        activity.findViewById(R.id.btn_sign_in).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SignInSuccessDialog);

        // Gold is read from the server before dedicating, so the exact drop can be checked instead
        // of a fixed balance.
        long gold = TestServer.balance(10086, "goldNum");
        activity.findViewById(R.id.btn_dedicate).performClick();
        Dialog dedicate = ShadowDialog.getLatestDialog();
        // an amount too large for the gold a user can give is refused, and the dialog stays
        ((EditText) dedicate.findViewById(R.id.et_amount)).setText("99999999999");
        dedicate.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入奉献数量", ShadowToast.getTextOfLatestToast());
        assertTrue(dedicate.isShowing());
        ((EditText) dedicate.findViewById(R.id.et_amount)).setText("100");
        dedicate.findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> !dedicate.isShowing());
        // A 100 gold dedication lowers the user's gold on the server by exactly 100, and the
        // dialog closes.
        assertEquals(gold - 100, TestServer.balance(10086, "goldNum"));

        activity.findViewById(R.id.more_family_person).performClick();
        Activity members = next(activity);
        assertTrue(members instanceof FamilyMemberActivity);
        // The member screen must list as many rows as the server reports members for family 1001.
        awaitRows(list(members, R.id.recycler_view), memberCount(1001));
    }

    @Test
    public void familyRoomsAreTheMembersRoomsWithTheirHeat() {
        signIn("mengxi", 10086);
        MyFamilyActivity activity = start(MyFamilyActivity.class, intent(MyFamilyActivity.class).putExtra("isMyFamily", true));
        // The rooms fragment and its view are created after the home loads, so both are polled.
        TestServer.await(() -> rooms(activity) != null && rooms(activity).getView() != null);
        RecyclerView rows = (RecyclerView) rooms(activity).getView().findViewById(R.id.recycler_view);
        // Measuring the list and laying it out at 1000 by 5000 pixels lets it bind rows, so view
        // holders exist for positions 0 and 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        awaitRows(rows, 2);
        // Titles and heat are compared with the home page's heat room list, matched by uid. get()
        // fails the test if a family room is missing from that list.
        List<FunRoomInfo> hot = call(new HomeModel().loadHeatRoomList()).getData().getHeatRooms();
        for (int i = 0; i < 2; i++) {
            FamilyRoomsBean room = (FamilyRoomsBean) ((FamilyRoomAdapter) rows.getAdapter()).getData().get(i);
            FunRoomInfo home = hot.stream().filter(r -> r.getUid() == room.getUid()).findFirst().get();
            assertEquals(home.getTitle(), room.getTitle());
            assertEquals(home.getHeat(), room.getHeat());
        }

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records a started activity without launching it, so the intent is taken from
        // the shadow and the room is built by hand.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        ActivityController<AVRoomActivity> entered = Robolectric.buildActivity(AVRoomActivity.class, room).setup();
        // an earlier test's room may still be the current one until this one is entered
        TestServer.await(() -> AvRoomDataManager.get().mCurrentRoomInfo != null
                && AvRoomDataManager.get().mCurrentRoomInfo.getUid() == room.getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));
        // Tearing the room down ends this visit before other tests enter rooms.
        entered.pause().stop().destroy();
    }

    private static FamilyRoomsFragment rooms(MyFamilyActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FamilyRoomsFragment) {
                return (FamilyRoomsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aGiftInAMembersRoomAddsToTheFamilysIncome() throws Exception {
        enterFamily("mengxi", 10086);
        // Today's family income is read first; the test later expects it to grow by exactly the
        // gift's price.
        long income = call(FamilyModel.getInstance().getFamilyOperation()).getData().getTodayScore();
        // 小鱼 sits on a seat of 阿杰's room, where 小月 sends her a gift from the room's gift panel
        post("/userroom/in?uid=10087&roomUid=10088");
        // Other users' actions are sent as direct POSTs to the local server: entering the room,
        // then taking seat position 1.
        post("/room/mic/up?uid=10087&roomUid=10088&position=1");
        signIn("xiaoyue", 10203);
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class,
                intent(AVRoomActivity.class).putExtra(AVRoomActivity.EXTRA_ROOM_UID, 10088L)).setup();
        AVRoomActivity room = controller.get();
        // The test waits until the seat view's third child shows the seated user's name.
        TestServer.await(() -> room.findViewById(R.id.micro_view) != null
                && ((ViewGroup) room.findViewById(R.id.micro_view)).getChildCount() > 2
                && text(((ViewGroup) room.findViewById(R.id.micro_view)).getChildAt(2)).contains("小鱼"));
        // the room's gift list arrives after entering
        TestServer.await(() -> !GiftModel.get().getGiftInfosByType().isEmpty());
        // The gift panel is opened from the bottom bar by its label text, found with withText.
        withText(room.findViewById(R.id.bottom_view), "礼物").performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        TestServer.await(() -> gifts.findViewById(R.id.btn_send).hasOnClickListeners());
        long gold = TestServer.balance(10203, "goldNum");
        gifts.findViewById(R.id.tv_all_mic).performClick();
        gifts.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> TestServer.balance(10203, "goldNum") < gold);
        // The price is measured as the drop in the sender's gold, so it holds whichever gift the
        // panel had selected.
        long price = gold - TestServer.balance(10203, "goldNum");
        assertTrue(price > 0);
        // The room is closed and both other users leave through the server, so later tests do not
        // find them still in the room.
        controller.pause().stop().destroy();
        post("/userroom/out?uid=10087");
        post("/userroom/out?uid=10203");

        // Signs the leader back in, since the current user is now the gift sender, before income
        // is read again.
        enterFamily("mengxi", 10086);
        assertEquals(income + price, call(FamilyModel.getInstance().getFamilyOperation()).getData().getTodayScore());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, checking this
     * view first and then its children in order. Returns null if there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition checks instanceof on each pass, so a plain view skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What another user's app asks of the server, as that user. */
    private static void post(String path) throws Exception {
        // Each call opens a new connection to the loopback address on the server's port and writes
        // no body.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.getPort() + path).openConnection();
        connection.setRequestMethod("POST");
        // getResponseCode sends the request, and anything but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void meTabMenuOpensTheLeadersFamilyAndTheEmptyScreenForOthers() {
        signIn("mengxi", 10086);
        // The leader's account opens the family home, while the second account, which has no
        // family, gets the empty screen.
        assertEquals(MyFamilyActivity.class, familyFromMeTab());
        signIn("xiaoyue", 10203);
        assertEquals(FamilyEmptyActivity.class, familyFromMeTab());
    }

    /** The screen the me tab's right menu opens under 家族. */
    private static Class<?> familyFromMeTab() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.main_tab_me).performClick();
        // The tap is repeated on each poll until the right menu dialog is the latest dialog, so a
        // tap made before the tab is ready does not stall the wait.
        TestServer.await(() -> {
            main.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() instanceof MeRightMenuDialog;
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        TestServer.await(() -> menu.findViewById(R.id.ll_union).hasOnClickListeners());
        menu.findViewById(R.id.ll_union).performClick();
        // peek leaves the started intent in place for getNextStartedActivity below to consume.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        menu.dismiss();
        try {
            // The started class is resolved by name so callers can compare Class objects; an
            // unknown name becomes a test failure.
            return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aMembersPageOpensTheirFamilyForVisitorsAndMembers() {
        signIn("xiaoyue", 10203);
        Activity visitor = next(familyBlockOf(10086));
        assertTrue(visitor instanceof MyFamilyActivity);
        // The default of true makes a missing extra fail this check just as a wrong value would.
        assertFalse(visitor.getIntent().getBooleanExtra("isMyFamily", true));
        assertEquals("萌戏小助手", text(((FamilyInfoBinding) ((MyFamilyActivity) visitor).getBinding()).otherFamilyOwnerText));
        // a visitor reads the announcement and may not edit it
        visitor.findViewById(R.id.family_notify).performClick();
        // The announcement screen is expected to open with position 0, and the -1 default makes a
        // missing extra fail.
        assertEquals(0, shadowOf(visitor).getNextStartedActivity().getIntExtra("position", -1));

        signIn("ajie", 10088);
        // A member of the same family opening it from the leader's page gets the own-family mode.
        Activity member = next(familyBlockOf(10086));
        assertTrue(member instanceof MyFamilyActivity);
        // Here the default is false, so only an extra actually set to true passes.
        assertTrue(member.getIntent().getBooleanExtra("isMyFamily", false));
    }

    /** uid's page after a tap on its family block. */
    private static Activity familyBlockOf(long uid) {
        PersonalHomeOtherUserActivity page = start(PersonalHomeOtherUserActivity.class,
                intent(PersonalHomeOtherUserActivity.class).putExtra("userId", uid));
        TestServer.await(() -> page.findViewById(R.id.ll_user_family) != null
                && page.findViewById(R.id.ll_user_family).hasOnClickListeners());
        page.findViewById(R.id.ll_user_family).performClick();
        // Waits for the started intent without consuming it, so the caller's next can take it.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    @Test
    public void applyingToAFamilyThatVerifiesWaitsForReview() {
        signIn("xiaoyue", 10203);
        FamilyListActivity activity = start(FamilyListActivity.class, intent(FamilyListActivity.class));
        RecyclerView families = list(activity, R.id.recycler_view);
        ((EditText) activity.findViewById(R.id.search_edit)).setText("月亮湾");
        // This family reviews join requests, unlike the one joined in the keyword test.
        awaitRows(families, 1);
        families.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity home = next(activity);
        TestServer.await(() -> home.findViewById(R.id.apply_add_family).hasOnClickListeners());
        home.findViewById(R.id.apply_add_family).performClick();
        TestServer.await(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // While the application awaits review, the user is not yet a member of family 1003.
        assertEquals(0, call(FamilyModel.getInstance().getAllMembers(1003, "小月")).getData().size());
        // A second apply on the same screen is answered with the already-applied toast.
        home.findViewById(R.id.apply_add_family).performClick();
        TestServer.await(() -> "您已提交过申请".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void managesMembersAndManagers() {
        enterFamily("mengxi", 10086);
        // The starting count is read here because other tests in the class add and remove members
        // of this family.
        int members = memberCount(1001);
        Activity operation = start(FamilyOperationActivity.class, intent(FamilyOperationActivity.class));
        // Every operation entry must end up laid out with a nonzero size.
        for (int id : new int[]{R.id.money_detail, R.id.edit, R.id.vip_manager, R.id.family_rule, R.id.ll_today_diamond, R.id.ll_this_month_diamond}) {
            View entry = operation.findViewById(id);
            TestServer.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0);
        }
        operation.findViewById(R.id.vip_manager).performClick();
        Activity manager = next(operation);
        assertTrue(manager instanceof FamilyVipManagerActivity);
        manager.findViewById(R.id.vip_manager).performClick();
        Activity activity = next(manager);
        assertTrue(activity instanceof FamilyMemberManagerListActivity);
        RecyclerView rows = list(activity, R.id.rv_list);
        awaitRows(rows, members);

        ((EditText) activity.findViewById(R.id.et_search)).setText("木木");
        // The member search narrows the list to one match before acting on it.
        awaitRows(rows, 1);
        clickInRow(rows, 0, R.id.set_manager);
        // Setting a manager needs the confirm dialog, after which the server reports family
        // position 2 for that member.
        confirm();
        TestServer.await(() -> call(FamilyModel.getInstance().getAllMembers(1001, "木木")).getData()
                .get(0).getFamilyPosition() == 2);

        ((EditText) activity.findViewById(R.id.et_search)).setText("星星");
        awaitRows(rows, 1);
        clickInRow(rows, 0, R.id.kick_out);
        confirm();
        // A confirmed kick-out leaves exactly one member fewer.
        TestServer.await(() -> memberCount(1001) == members - 1);
    }

    @Test
    public void acceptsJoinAndQuitRequests() {
        enterFamily("mengxi", 10086);
        int members = memberCount(1001);
        FamilyVipManagerActivity manager = start(FamilyVipManagerActivity.class, intent(FamilyVipManagerActivity.class));
        // the switch turns the family's review of join requests off and on
        manager.findViewById(R.id.apple_verify_switch).performClick();
        // verifyType reads 0 after the first tap and 1 after the second, taken from the server
        // each time.
        TestServer.await(() -> verifyType(1001) == 0);
        manager.findViewById(R.id.apple_verify_switch).performClick();
        TestServer.await(() -> verifyType(1001) == 1);

        manager.findViewById(R.id.apply_family_list).performClick();
        Activity joins = next(manager);
        RecyclerView rows = list(joins, R.id.recycler_view);
        // Two join requests are pending. Accepting the first removes its row and adds one member.
        awaitRows(rows, 2);
        clickInRow(rows, 0, R.id.accept);
        awaitRows(rows, 1);
        assertEquals(members + 1, memberCount(1001));

        manager.findViewById(R.id.quit_family_list).performClick();
        Activity quits = next(manager);
        RecyclerView quitRows = list(quits, R.id.rv_list);
        awaitRows(quitRows, 1);
        clickInRow(quitRows, 0, R.id.accept);
        awaitRows(quitRows, 0);
        // Accepting the one quit request removes a member again, so the count returns to its
        // starting value.
        assertEquals(members, memberCount(1001));
    }

    /**
     * Searches the family list with the id as text and reads the first result's verifyType. It
     * relies on that family being the first result.
     */
    private static int verifyType(int familyId) {
        return call(FamilyModel.getInstance().getFamilyList(String.valueOf(familyId))).getData().get(0).getVerifyType();
    }

    @Test
    public void nameChangeGoesToReviewAndShowsAfter() throws Exception {
        enterFamily("mengxi", 10086);
        ActivityController<FamilyEditInfoActivity> controller = Robolectric.buildActivity(FamilyEditInfoActivity.class,
                intent(FamilyEditInfoActivity.class)).setup();
        FamilyEditInfoActivity activity = controller.get();
        TestServer.await(() -> "萌戏家族".equals(text(activity.findViewById(R.id.tv_family_name))));
        activity.findViewById(R.id.family_name).performClick();

        Activity modify = next(activity);
        assertTrue(modify instanceof ModifyFamilyInfoActivity);
        ((EditText) modify.findViewById(R.id.et_content_nick)).setText("萌戏大家族");
        // The title bar's action submits the new name.
        clickTitleAction(modify);
        TestServer.await(modify::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // After pausing and resuming the edit screen, the test expects the new name to be shown
        // already while it is under review.
        controller.pause().resume();
        TestServer.await(() -> "萌戏大家族".equals(text(activity.findViewById(R.id.tv_family_name))));
        activity.findViewById(R.id.family_name).performClick();
        // Once a change is pending, the name row opens nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsIncomePerRoomAndItsRecords() throws Exception {
        enterFamily("mengxi", 10086);
        long now = System.currentTimeMillis();
        // The range covers the last 30 days: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is
        // beyond int's maximum. The 30L makes it a long product so it cannot overflow.
        Intent range = intent(FamilyAccountDayActivity.class).putExtra("loadType", 1)
                .putExtra("startTime", now - 30L * 24 * 3600 * 1000).putExtra("endTime", now);
        FamilyAccountDayActivity rooms = start(FamilyAccountDayActivity.class, range);
        RecyclerView roomRows = list(rooms, R.id.recycler_view);
        awaitRows(roomRows, 2);
        // The first room row must contain a TextView with exactly that text.
        assertTrue(withText(roomRows.findViewHolderForAdapterPosition(0).itemView, "610086") != null);

        roomRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(rooms);
        assertTrue(detail instanceof FamilyAccountDetailActivity);
        RecyclerView records = list(detail, R.id.recycler_view);
        // The tapped room must show at least three income records.
        TestServer.await(() -> records.getAdapter().getItemCount() >= 3);
    }
}
