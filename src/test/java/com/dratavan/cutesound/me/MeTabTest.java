/*
 * Robolectric tests of the signed-in user's Me tab and of other users' homepages, run against a
 * local TestServer that is started once per class. Each test builds MainActivity or
 * PersonalHomeOtherUserActivity and uses TestServer.await until server data reaches the bound
 * views. It then taps entries and checks the started activities, dialogs, toasts and playback
 * state. It also checks server state, read back through otherApp, PraiseModel or TestServer.likes.
 * Server data carries over between tests, so the checks compare against values read at the start
 * of a test rather than fixed numbers.
 */
package com.dratavan.cutesound.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding2;
import com.dratavan.cutesound.home.fragment.MeCircleDynamicFragment;
import com.dratavan.cutesound.home.fragment.NewHomeMeFragment;
import com.dratavan.cutesound.ui.income.activity.MyIncomeActivity;
import com.dratavan.cutesound.ui.setting.SettingActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.user.AboutActivity;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;


import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.withText;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class; the tests and helpers below reach the server
        // only through TestServer's static methods.
        TestServer.start();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static NewHomeMeFragment meTab(MainActivity activity) {
        // Waits for a nonzero uid before tapping, so the tab loads for a signed-in user. The cast
        // then needs the Me fragment among the activity's fragments; if it is absent, get() throws
        // NoSuchElementException.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        activity.findViewById(R.id.main_tab_me).performClick();
        return (NewHomeMeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeMeFragment).findFirst().get();
    }

    @Test
    public void meTabShowsProfileAndPurseOpensMenuAndRelations() throws Exception {
        // someone visits my page first
        long visits = otherApp("user/minePage?uid=10086").getAsJsonObject().get("totalVisitCount").getAsLong();
        // The total is read before 10087's visit is recorded, so the expected text is that total
        // plus one. For example, a read of 41 expects "42", whatever earlier runs left behind.
        otherApp("user/visit?uid=10087&visitedUid=10086");
        String visitCount = String.valueOf(visits + 1);
        // The returned AppServer is kept to read user 10086's stored goldNum below.
        AppServer server = TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NewHomeMeFragment me = meTab(activity);
        // The fragment's root holds the data-bound layout as its first child, and getBinding
        // returns the binding already attached to that view.
        PersonalHomepageBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) me.getView()).getChildAt(0));
        TestServer.await(() -> "萌戏小助手".equals(text(binding.nickText)));
        // The expected text is formatted with NumberUtils.formatGold from the server's goldNum, so
        // the check holds for whatever amount is stored.
        String gold = NumberUtils.formatGold(server.user(10086).get("goldNum").getAsDouble());
        TestServer.await(() -> gold.equals(text(binding.goldText)));
        TestServer.await(() -> visitCount.equals(text(binding.visitCountText)));
        assertEquals("每天都来萌戏聊聊天", text(binding.userDescText));
        // each entry can be tapped: it is laid out with a size (粉丝 stands where a recorded voice would)
        for (int id : new int[]{R.id.iv_right, R.id.iv_user_head, R.id.sign_editor, R.id.iv_audio, R.id.empty_record_audio,
                binding.fansLayout.getVisibility() == View.VISIBLE ? R.id.has_fans : R.id.iv_play, R.id.has_attend, R.id.has_praise,
                R.id.has_save, R.id.master_visitor_layout, R.id.ll_gold, R.id.gold_charge, R.id.ll_ingot, R.id.linearLayout8}) {
            // The array picks has_fans when fansLayout is visible and iv_play otherwise. Each
            // entry must reach a nonzero width and height, meaning it has been laid out with room
            // to be tapped.
            View entry = activity.findViewById(id);
            TestServer.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0);
        }

        // the menu opens once the user's detail has arrived; before that a tap only asks to wait
        TestServer.await(() -> {
            // Each poll taps the menu button again, because a tap made before the detail arrives
            // shows no dialog. Polling stops at the first dialog.
            activity.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // A click listener on ll_about means the menu's entries are wired; clicks before that
        // could start nothing.
        TestServer.await(() -> menu.findViewById(R.id.ll_about).hasOnClickListeners());
        // each entry shows its word, the editor's over the avatar
        View editor = menu.findViewById(R.id.ll_editor);
        TestServer.await(() -> editor.getWidth() > 0 && editor.getHeight() > 0);
        // Every listed entry must have a nonzero height, meaning it is shown in the menu.
        for (int id : new int[]{R.id.ll_level, R.id.ll_income, R.id.ll_union, R.id.ll_about, R.id.ll_red_paper, R.id.ll_setting, R.id.ll_room, R.id.ll_dress_up, R.id.ll_medal}) {
            assertTrue(menu.findViewById(id).getHeight() > 0);
        }
        assertTrue(withText(editor, "编辑资料").getHeight() > 0);
        // The entry's label is the first child of its layout.
        assertEquals("设置", text((TextView) ((ViewGroup) menu.findViewById(R.id.ll_setting)).getChildAt(0)));
        assertEquals("我的收益", text((TextView) ((ViewGroup) menu.findViewById(R.id.ll_income)).getChildAt(0)));
        assertEquals("我的装扮", text((TextView) ((ViewGroup) menu.findViewById(R.id.ll_dress_up)).getChildAt(0)));
        menu.findViewById(R.id.ll_about).performClick();
        // getNextStartedActivity consumes the recorded intent, so each later assertion sees only
        // the activity started by its own click.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.ll_income).performClick();
        assertEquals(MyIncomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.dismiss();

        // Tapping has_fans switches the main tabs to the message tab, so the Me fragment stops
        // being visible.
        activity.findViewById(R.id.has_fans).performClick();
        assertTrue(activity.findViewById(R.id.main_tab_msg).isSelected());
        assertFalse(me.isVisible());
    }

    /**
     * Builds a homepage for uid, passed as the long extra "userId", once a user is signed in.
     */
    private static PersonalHomeOtherUserActivity homepage(long uid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        Intent intent = new Intent().putExtra("userId", uid);
        return Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, intent).setup().get();
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheButton() {
        PersonalHomeOtherUserActivity page = homepage(10089);
        PersonalHomepageBinding binding = (PersonalHomepageBinding) page.getBinding();
        // the button shows the state the page asked for (it has no background before): tapped earlier, that
        // late answer would undo the tap's follow
        TestServer.await(() -> binding.topContainer.getBackground() != null && "关注".equals(text(binding.attendText)));
        // Each of the four entries must be laid out with a size before it is tapped.
        for (int id : new int[]{R.id.iv_back, R.id.iv_user_head, R.id.send_msg_layout, R.id.attention_layout}) {
            View entry = page.findViewById(id);
            TestServer.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0);
        }
        // The follow is checked twice: on the button's text and on the server through isFollowing.
        page.findViewById(R.id.attention_layout).performClick();
        TestServer.await(() -> "已关注".equals(text(binding.attendText)));
        assertTrue(isFollowing(10089));

        // unfollowing asks first
        page.findViewById(R.id.attention_layout).performClick();
        // A second tap on a followed user shows a confirmation; only its positive button sends the
        // unfollow.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "关注".equals(text(binding.attendText)));
        assertFalse(isFollowing(10089));
    }

    @Test
    public void aHomeTabUsersPageShowsTheirSignAndId() {
        // Checks that the nick, sign and id number of user 10201 all come through to the page's
        // bound views.
        PersonalHomepageBinding binding = (PersonalHomepageBinding) homepage(10201).getBinding();
        TestServer.await(() -> "糖糖".equals(text(binding.nickText)));
        assertEquals("糖糖的交友厅欢迎你", text(binding.userDescText));
        assertEquals("610201", text(binding.erbanNoText));
    }

    @Test
    public void chatOpensOnlyWhereThePageAllowsIt() {
        // 10087's page allows chat, so the tap starts NimP2PMessageActivity with the uid as the
        // string extra "account".
        PersonalHomeOtherUserActivity allowed = homepage(10087);
        TestServer.await(() -> "小鱼".equals(text(((PersonalHomepageBinding) allowed.getBinding()).nickText)));
        allowed.findViewById(R.id.send_msg_layout).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        TestServer.await(() -> shadowOf(allowed).peekNextStartedActivity() != null);
        Intent chat = shadowOf(allowed).getNextStartedActivity();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10087", chat.getStringExtra("account"));

        // 10088's page refuses chat: the tap shows a toast and starts no activity.
        PersonalHomeOtherUserActivity refused = homepage(10088);
        TestServer.await(() -> "阿杰".equals(text(((PersonalHomepageBinding) refused.getBinding()).nickText)));
        refused.findViewById(R.id.send_msg_layout).performClick();
        assertEquals("暂无私聊权限哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(refused).getNextStartedActivity());
    }

    /**
     * Asks PraiseModel whether the current user follows uid, and waits until the answer has been
     * set. An error leaves the reference null, so the wait goes on.
     */
    private static boolean isFollowing(long uid) {
        AtomicReference<Boolean> followed = new AtomicReference<>();
        PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), uid).subscribe(followed::set, e -> {
        });
        TestServer.await(() -> followed.get() != null);
        // Unboxes the answer; by this point await has ensured it is not null.
        return followed.get();
    }

    // a phone's screen, on which the page's tabs lie above the bottom
    @Config(qualifiers = "w360dp-h760dp")
    @Test
    public void aGiftSentToMeShowsOnMyGiftWall() {
        // The gift is sent from 10087 to 10086 before MainActivity is built, so the Me tab loads
        // with it already on the server.
        otherApp("gift/sendV4?uid=10087&roomUid=10087&targetUids=10086&giftId=3&giftNum=1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NewHomeMeFragment me = meTab(activity);
        // Waits only for the hint view to exist in the inflated layout, so that isShown can then
        // be checked.
        TestServer.await(() -> me.getView().findViewById(R.id.gift_no_data_hint) != null);
        // the 资料 tab names no gifts, nor says there are none
        assertFalse(me.getView().findViewById(R.id.gift_no_data_hint).isShown());
        // Touching the 礼物墙 tab switches to the gift wall, where the gift's name must appear.
        TestServer.touch(withText(me.getView(), "礼物墙"));
        TestServer.await(() -> withText(me.getView(), "跑车") != null);
    }

    @Test
    public void myVoiceMomentPlaysAfterAHomepageClosesAndATakenBackLikeShowsTheServersCount() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NewHomeMeFragment me = meTab(activity);
        TestServer.await(() -> withText(me.getView(), "动态") != null);
        withText(me.getView(), "动态").performClick();
        // The moments page is a child fragment of the Me tab, added only after the 动态 tab is
        // clicked, so the test waits for it.
        TestServer.await(() -> me.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeCircleDynamicFragment));
        MeCircleDynamicFragment moments = (MeCircleDynamicFragment) me.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeCircleDynamicFragment).findFirst().get();
        RecyclerView list = moments.getView().findViewById(R.id.recycler_view);
        // the drafts row, then the moments newest first: c3, c2 (with a voice) and c1 after any other test's
        TestServer.await(() -> list.getAdapter().getItemCount() >= 4);
        // Tapping c2's voice starts playback through the shared AudioPlayAndRecordManager
        // singleton.
        row(list, "c2").findViewById(R.id.ll_voice).performClick();
        assertTrue(AudioPlayAndRecordManager.getInstance().isPlaying());

        // a homepage opened and closed stops the voice; the next tap plays it again
        Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, new Intent().putExtra("userId", 10087L))
                .setup().pause().stop().destroy();
        // Creating and destroying another homepage stops the voice; the tap below must be able to
        // start it again.
        assertFalse(AudioPlayAndRecordManager.getInstance().isPlaying());
        row(list, "c2").findViewById(R.id.ll_voice).performClick();
        assertTrue(AudioPlayAndRecordManager.getInstance().isPlaying());

        // a like given and taken back (or, if an earlier test left it given, taken back and given):
        // the row shows what the server counts
        long likes = TestServer.likes("c1");
        row(list, "c1").findViewById(R.id.iv_like).performClick();
        TestServer.await(() -> TestServer.likes("c1") != likes
                && String.valueOf(TestServer.likes("c1")).equals(text(row(list, "c1").findViewById(R.id.tv_like_count))));
        row(list, "c1").findViewById(R.id.iv_like).performClick();
        TestServer.await(() -> TestServer.likes("c1") == likes);
        TestServer.await(() -> String.valueOf(likes).equals(text(row(list, "c1").findViewById(R.id.tv_like_count))));
    }

    /** The row of the moment with this id. */
    private static View row(RecyclerView list, String id) {
        // Looks up the moment in the adapter's data by id. It passes the data index to
        // TestServer.row and throws AssertionError when no moment has that id.
        java.util.List<?> moments = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < moments.size(); i++) {
            if (id.equals(((com.dratavan.xchat_android_core.circle.bean.MeCircleBean) moments.get(i)).id)) {
                return TestServer.row(list, i);
            }
        }
        throw new AssertionError("no moment " + id);
    }
}
