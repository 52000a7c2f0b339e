package com.dratavan.cutesound.home;

import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.home.model.HomeModel;
import com.dratavan.cutesound.home.presenter.MainPresenter;
import com.dratavan.cutesound.home.viewmodel.FunHeadlinesViewModel;
import com.dratavan.cutesound.ui.search.viewmodel.SearchRoomVm;
import com.dratavan.cutesound.ui.search.viewmodel.SearchUserVm;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.home.HomeTopTag;
import com.dratavan.xchat_android_core.home.PersonalViewBean;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;
import com.dratavan.xchat_android_core.home.bean.PublicChatMsgBean;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FunTopOrHeatRoomsList;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.vallatec.live.main.HomeViewModel;
import com.vallatec.live.main.footprint.FootprintViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's models against the server stand-in: tags and their rooms, featured and hot rooms,
 * banners, footprint, leaving a room, fun headlines, the hall's latest texts, search and the real-name
 * setting.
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

    private static void assertHottestFirst(List<FunRoomInfo> rooms) {
        for (int i = 1; i < rooms.size(); i++) {
            assertTrue(rooms.get(i - 1).getHeat() >= rooms.get(i).getHeat());
        }
    }

    @Test
    public void tagsListTheirRoomsHottestFirst() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        HomeViewModel model = new HomeViewModel();
        List<HomeTopTag> tags = await(model.getTopTags().compose(RxHelper.singleMainResult()));
        List<String> names = new ArrayList<>();
        for (HomeTopTag tag : tags) {
            names.add(tag.getName());
        }
        assertEquals("[交友, 电台, 开黑]", names.toString());

        List<FunRoomInfo> rooms = await(model.getTagRooms(true, tags.get(1).getId()).compose(RxHelper.singleMainResult()));
        List<String> titles = new ArrayList<>();
        for (FunRoomInfo room : rooms) {
            assertEquals(2, room.getTagId());
            titles.add(room.getTitle());
        }
        assertTrue(titles.containsAll(java.util.Arrays.asList("小鱼的电台", "小月夜听电台")));
        assertHottestFirst(rooms);
    }

    @Test
    public void featuredRoomsAreTheThreeHottestOfTheHotList() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        FunTopOrHeatRoomsList list = await(new HomeViewModel().getFunTopOrHeatRooms().compose(RxHelper.singleMainResult()));
        List<FunRoomInfo> hot = list.getHeatRooms();
        assertTrue(hot.size() >= 6);
        assertHottestFirst(hot);
        for (int i = 0; i < 3; i++) {
            assertEquals(hot.get(i).getUid(), list.getRegionARooms().get(String.valueOf(i + 1)).getUid());
        }
        // the room's "more" dialog reads the same list through HomeModel
        FunTopOrHeatRoomsList more = await(new HomeModel().loadHeatRoomList().compose(RxHelper.singleMainResult()));
        assertEquals(hot.size(), more.getHeatRooms().size());
    }

    @Test
    public void bannersComeFromTheServer() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        PersonalViewBean view = await(new HomeModel().getBannerInfo());
        assertEquals(3, view.getBanner().size());
        assertEquals("home/banner/1.png", view.getBanner().get(0).getBannerPic());
    }

    @Test
    public void enteringARoomPutsItFirstInTheFootprint() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        FootprintViewModel footprint = new FootprintViewModel();
        List<FunRoomInfo> before = await(footprint.loadData(false));
        assertTrue(before.size() >= 3);

        RoomInfo entered = await(AvRoomModel.get().enterRoom(10202));
        assertEquals(10202, entered.getUid());
        List<FunRoomInfo> after = await(footprint.loadData(false));
        assertEquals("阿豪开黑车队", after.get(0).getTitle());
        assertEquals(after, new ArrayList<>(footprint.data));
        long visits = after.stream().filter(room -> room.getUid() == 10202).count();
        assertEquals(1, visits);
    }

    @Test
    public void presenterTellsTheViewWhichRoomWasLeft() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        await(AvRoomModel.get().enterRoom(10088));
        AtomicReference<RoomInfo> left = new AtomicReference<>();
        MainPresenter presenter = new MainPresenter();
        presenter.attachMvpView(left::set);
        presenter.exitRoom();
        TestServer.await(() -> left.get() != null);
        assertEquals(10088, left.get().getUid());
    }

    @Test
    public void searchFindsRoomsByTitleAndUsersByNickOrId() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        SearchRoomVm rooms = new SearchRoomVm();
        rooms.setKey("电台");
        List<SearchRoomInfo> foundRooms = await(rooms.loadData(false));
        assertEquals(2, foundRooms.size());

        SearchUserVm users = new SearchUserVm();
        users.setKey("小");
        List<String> nicks = new ArrayList<>();
        for (UserInfo user : await(users.loadData(false))) {
            nicks.add(user.getNick());
        }
        assertTrue(nicks.containsAll(java.util.Arrays.asList("小鱼", "小月")));
        users.setKey("10202");
        assertEquals("阿豪", await(users.loadData(false)).get(0).getNick());

        rooms.setKey("没有这个房间");
        assertTrue(await(rooms.loadData(false)).isEmpty());
    }

    @Test
    public void headlinesAreOfTheirTypeNewestFirst() {
        FunHeadlinesViewModel headlines = new FunHeadlinesViewModel();
        headlines.type = 6;
        List<FunHeadlinesInfo> list = await(headlines.loadData(false));
        assertEquals(3, list.size());
        assertEquals("系统头条: 新人进房领礼物", list.get(0).getContent());
        assertEquals(10203, list.get(2).getRoomUid());
    }

    @Test
    public void personPageGetsTheHallsLatestTextsNewestFirst() {
        List<PublicChatMsgBean> latest = await(new com.dratavan.cutesound.home.viewmodel.HomeModel().getPublicChatMessages()).getData();
        assertTrue(latest.size() >= 2);
        assertEquals("TEXT", latest.get(0).getMsgType());
        assertTrue(com.alibaba.fastjson.JSONObject.parseObject(latest.get(0).getFromExt()).containsKey(latest.get(0).getFromAccount()));
    }

    @Test
    public void realNameSettingComesFromTheServer() {
        TestServer.await(() -> CertificationModel.get().getCertificationType() == 2);
    }
}
