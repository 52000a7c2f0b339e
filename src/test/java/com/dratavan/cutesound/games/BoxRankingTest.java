/*
 * Robolectric tests run against a test server that is started once per class. They cover the box
 * ranking dialog's daily and all-time tabs, the diamond box record dialog, and how the init info's
 * switch and switch level decide whether the gold box is hidden. Each test first waits for a
 * signed-in user. The list and rows helpers read a tab's ranking by laying out its list and
 * collecting the nickname texts. They return nothing until the tab's view exists, so the waits
 * keep polling.
 */
package com.dratavan.cutesound.games;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxRecordDialog;
import com.dratavan.cutesound.avroom.goldbox.BoxRankDialog;
import com.dratavan.cutesound.avroom.goldbox.GoldBoxActivity;
import com.dratavan.cutesound.avroom.goldbox.GoldBoxVisibility;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dratavan.cutesound.TestServer.withText;

@RunWith(RobolectricTestRunner.class)
public class BoxRankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    @Test
    public void rankDialogShowsTodaysWinnersByValueAndEachPeriodOnItsTab() {
        List<Object> opened = new ArrayList<>();
        // Opening one wish box gives the signed-in user a win today. The test waits for the reply
        // before opening the dialog so the ranking can include that win.
        BoxModel.get().openBox(1, false, BoxModel.BOX_TYPE_WISH).subscribe(result -> opened.add(result));
        TestServer.await(() -> !opened.isEmpty());

        GoldBoxActivity box = new GoldBoxActivity(Robolectric.setupActivity(MainActivity.class), BoxModel.BOX_TYPE_WISH);
        box.show();
        box.findViewById(R.id.iv_rank).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BoxRankDialog);
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the seed's records of today (dated from the server's start) rank the others too
        TestServer.await(() -> rows(page, 0).size() >= 3);
        // Index 0 is the daily tab, and its first laid-out row must carry rank 1.
        assertEquals("1", ((TextView) list(page, 0).getChildAt(0).findViewById(R.id.tv_ranking)).getText().toString());
        assertTrue(rows(page, 0).toString(), rows(page, 0).containsAll(Arrays.asList("萌戏小助手", "小鱼", "小美")));
        // 大山's win is ten days old: only the all-time tab has it
        assertFalse(rows(page, 0).contains("大山"));
        withText(page, "总榜").performClick();
        // Clicking the all-time label moves the pager to index 2, the tab the last wait reads.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        TestServer.await(() -> rows(page, 2).contains("大山"));
    }

    /** The ranking list of the dialog's tab at index, laid out as the dialog shows it. */
    private static RecyclerView list(View dialog, int index) {
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) dialog.findViewById(R.id.viewpager)).getAdapter()).getItem(index);
        // A tab whose fragment has no view yet gives null here, so rows returns an empty list and
        // the wait tries again.
        if (tab.getView() == null) {
            return null;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Laying out 600 by 600 binds the rows that fit, so their nickname views can be read.
        list.layout(0, 0, 600, 600);
        return list;
    }

    private static List<String> rows(View dialog, int index) {
        List<String> nicks = new ArrayList<>();
        RecyclerView list = list(dialog, index);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_nick);
            // Children without a nickname view are skipped instead of failing the cast or the
            // read.
            if (nick != null) {
                nicks.add(nick.getText().toString());
            }
        }
        return nicks;
    }

    @Test
    public void diamondRecordDialogListsDiamondPrizes() {
        new DiamondBoxRecordDialog(Robolectric.setupActivity(MainActivity.class)).show();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // No prize in the diamond record may come from the wish box's pool; the assertion
            // message names the prize that does.
            assertFalse(((PrizeInfo) item).getPrizeName(), WishBoxTest.POOL.contains(((PrizeInfo) item).getPrizeName()));
        }
    }

    @Test
    public void goldBoxShowsWhenSwitchedOnFromTheSwitchLevel() {
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe();
        InitialModel.get().getCacheInitInfo();
        // Both the cached init info and the user's info must be loaded before the visibility rule
        // is checked.
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null && DeviceUtils.getUserInfo() != null);
        InitInfo init = InitialModel.get().getCacheInitInfo();
        assertFalse(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitchLevelNo(13);
        // For the signed-in user, a switch level of 13 hides the box and 12 shows it. Turning the
        // switch off then hides it at level 12.
        assertTrue(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitchLevelNo(12);
        assertFalse(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitch(false);
        assertTrue(GoldBoxVisibility.isGoldBoxHidden());
        // The cached init info outlives this test, so the switch is turned back on and the level
        // set to 0 for the tests that follow.
        init.setOpenBoxSwitch(true);
        init.setOpenBoxSwitchLevelNo(0);
    }
}
