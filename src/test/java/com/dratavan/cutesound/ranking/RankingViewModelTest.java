package com.dratavan.cutesound.ranking;

import com.dratavan.cutesound.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.bean.WealthAvarResponseBean;
import com.dratavan.xchat_android_core.user.bean.FamilyRankBean;
import com.lanromex.rankinglist.viewmodel.RankingViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankingViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static <T> T await(io.reactivex.Single<T> single) {
        AtomicReference<T> result = new AtomicReference<>();
        single.subscribe(result::set);
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    private static String error(io.reactivex.Single<?> single) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(result -> {
        }, error::set);
        TestServer.await(() -> error.get() != null);
        return error.get().getMessage();
    }

    @Test
    public void periodsCountOnlyTheirRecords() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        RankingViewModel model = new RankingViewModel();

        WealthAvarResponseBean all = await(model.fetchWealthRank("2", "3"));
        assertEquals("月半", all.getRankings().get(0).getNick());
        assertEquals(30188, all.getRankings().get(0).getAmount());

        // 糖糖 gave 3 days ago: in the week, not today (other tests' gifts of today may rank too)
        WealthAvarResponseBean today = await(model.fetchWealthRank("2", "1"));
        assertEquals("星河", today.getRankings().get(0).getNick());
        assertTrue(today.getRankings().stream().noneMatch(info -> info.getUid() == 20001));
        WealthAvarResponseBean week = await(model.fetchWealthRank("2", "2"));
        assertEquals("糖糖", week.getRankings().get(0).getNick());

        FamilyRankBean families = await(model.fetchFamilyRank("1"));
        assertEquals("星光家族", families.getRankings().get(0).getFamilyName());
    }

    @Test
    public void unknownOrMissingTypeOrPeriodIsRefused() {
        RankingViewModel model = new RankingViewModel();
        assertEquals("参数错误 subType", error(model.fetchWealthRank("2", "5")));
        assertEquals("参数错误 type", error(model.fetchWealthRank("4", "2")));
        assertEquals("缺少参数 subType", error(model.fetchFamilyRank("")));
    }
}
