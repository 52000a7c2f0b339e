package com.dratavan.cutesound.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding2;
import com.dratavan.cutesound.home.fragment.NewHomeMeFragment;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.user.AboutActivity;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void meTabShowsProfileAndPurseOpensMenuAndRelations() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        activity.findViewById(R.id.main_tab_me).performClick();
        NewHomeMeFragment me = (NewHomeMeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeMeFragment).findFirst().get();
        PersonalHomepageBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) me.getView()).getChildAt(0));
        TestServer.await(() -> "萌戏小助手".equals(text(binding.nickText)));
        String gold = NumberUtils.formatGold(TestServer.start().user(10086).get("goldNum").getAsDouble());
        TestServer.await(() -> gold.equals(text(binding.goldText)));

        // the menu opens once the user's detail has arrived; before that a tap only asks to wait
        TestServer.await(() -> {
            activity.findViewById(R.id.iv_right).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        TestServer.await(() -> menu.findViewById(R.id.ll_about).hasOnClickListeners());
        menu.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.dismiss();

        activity.findViewById(R.id.has_fans).performClick();
        assertTrue(activity.findViewById(R.id.main_tab_msg).isSelected());
        assertFalse(me.isVisible());
    }

    private static PersonalHomeOtherUserActivity homepage(long uid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        Intent intent = new Intent().putExtra("userId", uid);
        return Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, intent).setup().get();
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheButton() {
        PersonalHomeOtherUserActivity page = homepage(10089);
        PersonalHomepageBinding binding = (PersonalHomepageBinding) page.getBinding();
        TestServer.await(() -> "关注".equals(text(binding.attendText)));
        page.findViewById(R.id.attention_layout).performClick();
        TestServer.await(() -> "已关注".equals(text(binding.attendText)));
        assertTrue(isFollowing(10089));

        // unfollowing asks first
        page.findViewById(R.id.attention_layout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "关注".equals(text(binding.attendText)));
        assertFalse(isFollowing(10089));
    }

    @Test
    public void chatOpensOnlyWhereThePageAllowsIt() {
        PersonalHomeOtherUserActivity allowed = homepage(10087);
        TestServer.await(() -> "小鱼".equals(text(((PersonalHomepageBinding) allowed.getBinding()).nickText)));
        allowed.findViewById(R.id.send_msg_layout).performClick();
        TestServer.await(() -> shadowOf(allowed).peekNextStartedActivity() != null);
        Intent chat = shadowOf(allowed).getNextStartedActivity();
        assertEquals(NimP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10087", chat.getStringExtra("account"));

        PersonalHomeOtherUserActivity refused = homepage(10088);
        TestServer.await(() -> "阿杰".equals(text(((PersonalHomepageBinding) refused.getBinding()).nickText)));
        refused.findViewById(R.id.send_msg_layout).performClick();
        assertEquals("暂无私聊权限哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(refused).getNextStartedActivity());
    }

    private static boolean isFollowing(long uid) {
        AtomicReference<Boolean> followed = new AtomicReference<>();
        PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), uid).subscribe(followed::set, e -> {
        });
        TestServer.await(() -> followed.get() != null);
        return followed.get();
    }
}
