package com.dratavan.cutesound.games;

import android.support.v7.widget.RecyclerView;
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

@RunWith(RobolectricTestRunner.class)
public class BoxRankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void signIn() {
        AuthModel.get().logout();
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    @Test
    public void rankDialogShowsTodaysWinnersByValue() {
        List<Object> opened = new ArrayList<>();
        BoxModel.get().openBox(1, false, BoxModel.BOX_TYPE_WISH).subscribe(result -> opened.add(result));
        TestServer.await(() -> !opened.isEmpty());

        GoldBoxActivity box = new GoldBoxActivity(Robolectric.setupActivity(MainActivity.class), BoxModel.BOX_TYPE_WISH);
        box.show();
        box.findViewById(R.id.iv_rank).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BoxRankDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // until the rows arrive the list may show its empty view: wait for a ranking row
        TestServer.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 600, 600);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_ranking) != null;
        });
        // the seed's records of today (dated from the server's start) rank the others too
        TestServer.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 600, 600);
            return list.getChildCount() >= 3;
        });
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ranking)).getText().toString());
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_nick);
            if (nick != null) {
                nicks.add(nick.getText().toString());
            }
        }
        assertTrue(nicks.toString(), nicks.containsAll(Arrays.asList("萌戏小助手", "小鱼", "小美")));
    }

    @Test
    public void diamondRecordDialogListsDiamondPrizes() {
        new DiamondBoxRecordDialog(Robolectric.setupActivity(MainActivity.class)).show();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            assertFalse(((PrizeInfo) item).getPrizeName(), WishBoxTest.POOL.contains(((PrizeInfo) item).getPrizeName()));
        }
    }

    @Test
    public void goldBoxShowsWhenSwitchedOnFromTheSwitchLevel() {
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe();
        InitialModel.get().getCacheInitInfo();
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null && DeviceUtils.getUserInfo() != null);
        InitInfo init = InitialModel.get().getCacheInitInfo();
        assertFalse(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitchLevelNo(13);
        assertTrue(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitchLevelNo(12);
        assertFalse(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitch(false);
        assertTrue(GoldBoxVisibility.isGoldBoxHidden());
        init.setOpenBoxSwitch(true);
        init.setOpenBoxSwitchLevelNo(0);
    }
}
