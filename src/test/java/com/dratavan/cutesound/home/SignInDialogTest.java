package com.dratavan.cutesound.home;

import android.app.Activity;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.home.weight.SignInDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.SignInGetBean;
import com.dratavan.xchat_android_core.home.bean.SignInListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The daily check-in dialog: claiming the next day's reward moves it into the user's diamonds, once
 * a day.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static SignInGetBean status(int days, int receivedDay) {
        List<SignInListBean> configs = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            SignInListBean config = new SignInListBean();
            config.setHeavenNum(day);
            config.setRedDiamond(day * 5);
            configs.add(config);
        }
        SignInGetBean status = new SignInGetBean();
        status.setCheckInConfigs(configs);
        status.setReceivedDay(receivedDay);
        return status;
    }

    @Test
    public void claimingTheNextDayAddsItsRewardOnceADay() throws Exception {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        long uid = AuthModel.get().getCurrentUid();
        long before = server.user(uid).get("diamondNum").getAsLong();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, status(7, 0));
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_end_day).getVisibility());

        dialog.findViewById(R.id.tv_sure).performClick();
        TestServer.await(() -> "获得获得元宝+5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 5, server.user(uid).get("diamondNum").getAsLong());

        // a second claim the same day is refused and moves nothing
        new SignInDialog(activity, status(7, 1)).show();
        ShadowToast.reset();
        ((SignInDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.tv_sure).performClick();
        TestServer.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 5, server.user(uid).get("diamondNum").getAsLong());
    }

    @Test
    public void fewerThanSevenDaysHidesTheSeventhDayBlock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, status(5, 0));
        dialog.show();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.rl_end_day).getVisibility());
    }
}
