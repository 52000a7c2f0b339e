package com.dratavan.cutesound.home;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.home.model.HomeModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.PersonalViewBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Home models against the server stand-in: the banners of the room's "more" dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeModelsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static <T> T await(io.reactivex.Single<T> single) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(result::set, error::set);
        TestServer.await(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    @Test
    public void bannersComeFromTheServer() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        PersonalViewBean view = await(new HomeModel().getBannerInfo());
        assertEquals(3, view.getBanner().size());
        assertTrue(view.getBanner().get(0).getBannerPic().endsWith("/home/banner/1.png"));
    }
}
