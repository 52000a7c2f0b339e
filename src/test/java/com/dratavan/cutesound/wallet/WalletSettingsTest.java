/*
 * Robolectric tests of two settings flows. The first is the teenager-mode password appeal, which
 * sends an SMS code for the bound phone and, once the code is verified, finishes with a real-name
 * certification result. The second is the fluent-mode dialog, which runs a timed process before
 * switching the mode on or off. The appeal tests reach their screen through the intent the
 * settings screen starts and read a toast for each refusal. The fluent tests advance the main
 * looper's clock with ShadowLooper instead of waiting in real time.
 */
package com.dratavan.cutesound.wallet;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.ui.setting.FluentModeDialog;
import com.dratavan.cutesound.ui.setting.ForgerTeenagerPwdActivity;
import com.dratavan.cutesound.ui.setting.SettingActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.event.CertificationResultEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static com.dratavan.cutesound.wallet.WalletShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teenager-mode password appeal and fluent mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSettingsTest {

    /**
     * Holds the statuses of each CertificationResultEvent this instance receives while it is
     * registered. JUnit creates a new instance per test, so the list starts empty.
     */
    private final List<Integer> certified = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    /**
     * EventBus delivers to this method only between the register and unregister calls in the
     * appeal test; statuses are kept in arrival order.
     */
    @Subscribe
    public void onCertification(CertificationResultEvent event) {
        certified.add(event.getStatus());
    }

    /** The settings screen the me tab's menu opens. */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns right after the send-code tap, so a caller can watch for the countdown starting or
     * for a refusal.
     */
    private static ForgerTeenagerPwdActivity appeal(String phone) {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_teenager_pwd).performClick();
        ForgerTeenagerPwdActivity activity = Robolectric.buildActivity(ForgerTeenagerPwdActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_send_code).performClick();
        return activity;
    }

    @Test
    public void appealWithTheSmsCodePassesRealNameAndResetsThePassword() {
        EventBus.getDefault().register(this);
        ForgerTeenagerPwdActivity activity = appeal("13800138000");
        // The send button's text ends in s once its countdown runs, which shows the code request
        // was accepted.
        TestServer.await(() -> text(activity.getWindow().getDecorView(), R.id.tv_send_code).endsWith("s"));
        ((EditText) activity.findViewById(R.id.et_code)).setText("246810");
        activity.findViewById(R.id.tv_verify).performClick();
        // Unregistering only after the activity finishes keeps the subscriber in place for any
        // event posted during verification.
        TestServer.await(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // Status 2 is expected both in the event and, below, in the securityMode of the user
        // re-read from the server.
        assertEquals(2, (int) certified.get(0));

        AtomicReference<UserInfo> user = new AtomicReference<>();
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true).subscribe(user::set);
        TestServer.await(() -> user.get() != null);
        assertEquals(2, user.get().getSecurityMode());
    }

    @Test
    public void aWrongCodeOrAnEmptyFieldIsRefused() {
        ForgerTeenagerPwdActivity activity = appeal("13800138000");
        // With the code still empty, this first tap is refused for the empty field. Each later
        // case changes one field, so each toast has a single cause.
        activity.findViewById(R.id.tv_verify).performClick();
        TestServer.await(() -> "请输入手机号和验证码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_code)).setText("111111");
        activity.findViewById(R.id.tv_verify).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13000000000");
        activity.findViewById(R.id.tv_verify).performClick();
        TestServer.await(() -> "不是绑定的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refusals finishes the screen.
        assertFalse(activity.isFinishing());
    }

    private static FluentModeDialog fluentDialog() {
        // Idling the main looper runs the click's posted work so the dialog is shown before
        // ShadowDialog reads the latest one. The cast fails if a different dialog is the latest.
        settings().findViewById(R.id.tv_fluent_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FluentModeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fluentModeTurnsOnAfterItsRunAndOffWithTheNextOne() {
        // Starts from off because the flag lives in the BasicConfig.INSTANCE singleton, where
        // another test may have left it on.
        BasicConfig.INSTANCE.setFluentMode(false);
        FluentModeDialog dialog = fluentDialog();
        View action = dialog.findViewById(R.id.fluent_tv_action);
        action.performClick();
        // While the run is in progress, the action offers to stop it.
        assertEquals("停止开启", ((android.widget.TextView) action).getText().toString());
        // Advancing the clock 15 seconds lets the timed run finish. Only then is the mode on and
        // the dialog dismissed.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(BasicConfig.INSTANCE.isFluentMode());
        assertFalse(dialog.isShowing());

        FluentModeDialog closing = fluentDialog();
        // With the mode already on, the dialog opens offering to turn it off.
        assertEquals("立即关闭", text(closing.getWindow().getDecorView(), R.id.fluent_tv_action));
        closing.findViewById(R.id.fluent_tv_action).performClick();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertFalse(BasicConfig.INSTANCE.isFluentMode());
    }

    @Test
    public void stoppingTheRunLeavesFluentModeAsItWas() {
        BasicConfig.INSTANCE.setFluentMode(false);
        FluentModeDialog dialog = fluentDialog();
        View action = dialog.findViewById(R.id.fluent_tv_action);
        action.performClick();
        // A second tap after two simulated seconds stops the run. Even after the clock passes the
        // full run, the mode stays off and the dialog is closed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        action.performClick();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertFalse(BasicConfig.INSTANCE.isFluentMode());
        assertFalse(dialog.isShowing());
    }
}
