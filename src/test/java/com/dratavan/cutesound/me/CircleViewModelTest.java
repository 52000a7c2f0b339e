package com.dratavan.cutesound.me;

import com.dratavan.cutesound.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static <T> T await(Single<T> call) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(value::set, error::set);
        TestServer.await(() -> value.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return value.get();
    }

    private static CircleViewModel model(int type, long uid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        CircleViewModel model = new CircleViewModel();
        model.type = type;
        model.uid = uid;
        return model;
    }

    @Test
    public void listsOwnOthersAndFollowedMomentsNewestFirst() {
        List<MeCircleBean> mine = await(model(5, 0).loadData(false));
        assertEquals("c3", mine.get(0).getId());
        assertEquals(3, mine.size());
        assertTrue(mine.stream().allMatch(c -> c.me.getUid() == 10086));

        List<MeCircleBean> his = await(model(6, 10087).loadData(false));
        assertEquals(2, his.size());
        assertEquals("小鱼", his.get(0).me.getNick());

        // 10086 follows 10087 and 10088 among the authors
        List<MeCircleBean> followed = await(model(1, 0).loadData(false));
        assertTrue(followed.stream().noneMatch(c -> c.me.getUid() == 10086));
        assertEquals(3, followed.size());
    }

    @Test
    public void likeCountsOnceAndCanBeTakenBack() {
        CircleViewModel model = model(6, 10088);
        MeCircleBean moment = await(model.loadData(false)).get(0);
        long before = moment.getThumbsup();

        ServiceResult<MeCircleBean> liked = await(model.toggleThumbsUp(moment, 1));
        assertEquals(before + 1, liked.getData().getThumbsup());
        assertEquals(1, liked.getData().me.getIsLike());

        ServiceResult<MeCircleBean> again = await(model.toggleThumbsUp(moment, 1));
        assertEquals(206, again.getCode());

        ServiceResult<MeCircleBean> back = await(model.toggleThumbsUp(moment, -1));
        assertEquals(before, back.getData().getThumbsup());
        assertEquals(0, back.getData().getIsThumbsup());
    }
}
