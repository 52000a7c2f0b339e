package com.dratavan.cutesound;

import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void startSignsInAndShowsTabBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The activity is built first and sign-in is awaited afterwards, so the sign-in comes from
        // the app's own start.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        assertEquals(10086, AuthModel.get().getCurrentUid());
        assertNotNull(AuthModel.get().getTicket());

        assertTrue(activity.findViewById(R.id.main_tab_home).isSelected());
        activity.findViewById(R.id.main_tab_me).performClick();
        assertTrue(activity.findViewById(R.id.main_tab_me).isSelected());
        assertFalse(activity.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void unknownAccountIsRefusedWithTheServersMessage() {
        // Waiting for the earlier sign-in first keeps its answer from landing after the refused
        // one and overwriting the state checked below.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        System.setProperty(AuthModel.ACCOUNT_SETTING, "nobody");
        try {
            // the start again, its setting naming an account the server does not know
            RuntimeEnvironment.getApplication().onCreate();
        } finally {
            // Clearing in finally keeps later tests on the default account even if onCreate
            // throws.
            System.clearProperty(AuthModel.ACCOUNT_SETTING);
        }
        // The toast text must match the server's message exactly; any other text keeps the wait
        // going until its timeout.
        TestServer.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertNull(AuthModel.get().getTicket());
    }
}
