package com.dratavan.cutesound;

import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        assertEquals(10086, AuthModel.get().getCurrentUid());
        assertNotNull(AuthModel.get().getTicket());

        assertTrue(activity.findViewById(R.id.main_tab_home).isSelected());
        activity.findViewById(R.id.main_tab_me).performClick();
        assertTrue(activity.findViewById(R.id.main_tab_me).isSelected());
        assertFalse(activity.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void unknownAccountIsRefusedAndLeavesNoUid() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<String> stateAtError = new AtomicReference<>();
        AuthModel.get().login("nobody").subscribe(info -> {
        }, e -> {
            // read at once: a start login still on its way from an earlier test may land after this
            stateAtError.set(AuthModel.get().getCurrentUid() + "/" + AuthModel.get().getTicket());
            error.set(e);
        });
        TestServer.await(() -> error.get() != null);
        assertEquals("账号不存在", error.get().getMessage());
        assertEquals("0/null", stateAtError.get());
    }
}
