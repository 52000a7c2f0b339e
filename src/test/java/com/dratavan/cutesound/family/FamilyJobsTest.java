package com.dratavan.cutesound.family;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.family.activity.FamilyAccountDayActivity;
import com.dratavan.cutesound.family.activity.FamilyAccountDetailActivity;
import com.dratavan.cutesound.family.activity.FamilyCreateActivity;
import com.dratavan.cutesound.family.activity.FamilyEditInfoActivity;
import com.dratavan.cutesound.family.activity.FamilyListActivity;
import com.dratavan.cutesound.family.activity.FamilyMemberManagerListActivity;
import com.dratavan.cutesound.family.activity.FamilyOperationActivity;
import com.dratavan.cutesound.family.activity.FamilyVerifyActivity;
import com.dratavan.cutesound.family.activity.FamilyVipManagerActivity;
import com.dratavan.cutesound.family.activity.ModifyFamilyInfoActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.dialog.SignInSuccessDialog;
import com.dratavan.cutesound.family.fragment.FamilyCreatFragment2;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.zhihu.matisse.Matisse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
import static com.dratavan.cutesound.family.FamilyTesting.signIn;
import static com.dratavan.cutesound.family.FamilyTesting.start;
import static com.dratavan.cutesound.family.FamilyTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One test per family job, through the screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    static long gold(long uid) {
        try {
            return server.user(uid).get("goldNum").getAsLong();
        } catch (AppServer.ApiException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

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
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        ((EditText) steps.get(0).getView().findViewById(R.id.name_edit)).setText("小美家族");
        File icon = File.createTempFile("icon", ".png");
        Files.write(icon.toPath(), new byte[]{1, 2, 3});
        steps.get(0).onActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(icon.getPath()))));
        steps.get(0).getView().findViewById(R.id.family_creat_next).performClick();
        TestServer.await(() -> second(activity) != null);

        Fragment second = second(activity);
        ((EditText) second.getView().findViewById(R.id.announcement_edit)).setText("一起唱歌");
        ((EditText) second.getView().findViewById(R.id.join_mode_edit)).setText("30");
        second.getView().findViewById(R.id.family_creat_next).performClick();
        TestServer.await(activity::isFinishing);

        assertTrue(next(activity) instanceof FamilyVerifyActivity);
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
        awaitRows(families, 3);
        ((EditText) activity.findViewById(R.id.search_edit)).setText("星光");
        awaitRows(families, 1);
        families.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity home = next(activity);
        TestServer.await(() -> home.findViewById(R.id.apply_add_family).hasOnClickListeners());
        home.findViewById(R.id.apply_add_family).performClick();
        TestServer.await(home::isFinishing);
        assertTrue(next(home) instanceof MyFamilyActivity);
        assertEquals(1, call(FamilyModel.getInstance().getAllMembers(1002, "大山")).getData().size());
    }

    @Test
    public void familyHomeChecksInAndDedicatesGold() {
        signIn("mengxi", 10086);
        MyFamilyActivity activity = start(MyFamilyActivity.class, intent(MyFamilyActivity.class).putExtra("isMyFamily", true));
        TestServer.await(() -> activity.findViewById(R.id.btn_sign_in) != null
                && activity.findViewById(R.id.btn_sign_in).hasOnClickListeners());
        assertEquals("萌戏家族", FamilyModel.getInstance().getCurrentFamily().getFamilyName());

        activity.findViewById(R.id.btn_sign_in).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SignInSuccessDialog);

        long gold = gold(10086);
        activity.findViewById(R.id.btn_dedicate).performClick();
        Dialog dedicate = ShadowDialog.getLatestDialog();
        ((EditText) dedicate.findViewById(R.id.et_amount)).setText("100");
        dedicate.findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> !dedicate.isShowing());
        assertEquals(gold - 100, gold(10086));
    }

    @Test
    public void managesMembersAndManagers() {
        enterFamily("mengxi", 10086);
        int members = memberCount(1001);
        Activity operation = start(FamilyOperationActivity.class, intent(FamilyOperationActivity.class));
        operation.findViewById(R.id.vip_manager).performClick();
        Activity manager = next(operation);
        assertTrue(manager instanceof FamilyVipManagerActivity);
        manager.findViewById(R.id.vip_manager).performClick();
        Activity activity = next(manager);
        assertTrue(activity instanceof FamilyMemberManagerListActivity);
        RecyclerView rows = list(activity, R.id.rv_list);
        awaitRows(rows, members);

        ((EditText) activity.findViewById(R.id.et_search)).setText("木木");
        awaitRows(rows, 1);
        clickInRow(rows, 0, R.id.set_manager);
        confirm();
        TestServer.await(() -> call(FamilyModel.getInstance().getAllMembers(1001, "木木")).getData()
                .get(0).getFamilyPosition() == 2);

        ((EditText) activity.findViewById(R.id.et_search)).setText("星星");
        awaitRows(rows, 1);
        clickInRow(rows, 0, R.id.kick_out);
        confirm();
        TestServer.await(() -> memberCount(1001) == members - 1);
    }

    @Test
    public void acceptsJoinAndQuitRequests() {
        enterFamily("mengxi", 10086);
        int members = memberCount(1001);
        FamilyVipManagerActivity manager = start(FamilyVipManagerActivity.class, intent(FamilyVipManagerActivity.class));
        manager.findViewById(R.id.apply_family_list).performClick();
        Activity joins = next(manager);
        RecyclerView rows = list(joins, R.id.recycler_view);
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
        assertEquals(members, memberCount(1001));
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
        clickTitleAction(modify);
        TestServer.await(modify::isFinishing);

        controller.pause().resume();
        TestServer.await(() -> "萌戏大家族".equals(text(activity.findViewById(R.id.tv_family_name))));
        activity.findViewById(R.id.family_name).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsIncomePerRoomAndItsRecords() throws Exception {
        enterFamily("mengxi", 10086);
        long now = System.currentTimeMillis();
        Intent range = intent(FamilyAccountDayActivity.class).putExtra("loadType", 1)
                .putExtra("startTime", now - 30L * 24 * 3600 * 1000).putExtra("endTime", now);
        FamilyAccountDayActivity rooms = start(FamilyAccountDayActivity.class, range);
        RecyclerView roomRows = list(rooms, R.id.recycler_view);
        awaitRows(roomRows, 3);
        ViewGroup first = (ViewGroup) roomRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("700001", text(first.getChildAt(0)));

        roomRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(rooms);
        assertTrue(detail instanceof FamilyAccountDetailActivity);
        RecyclerView records = list(detail, R.id.recycler_view);
        TestServer.await(() -> records.getAdapter().getItemCount() >= 3);
    }
}
