package com.dratavan.cutesound.home.viewmodel;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.FunTopOrHeatRoomsList;
import com.dratavan.xchat_android_core.home.bean.PublicChatMsgBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.vallatec.live.main.HomeViewModel;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The home tab's view model as the person page asks it: the home requests, plus the hot rooms and
 * the public chat hall's latest text messages.
 */
public class HomeModel extends HomeViewModel {

    interface Api {
        @GET("/home/public/chat/latest")
        Single<ServiceResult<List<PublicChatMsgBean>>> getPublicChatMessages();
    }

    private final Api api = ServiceProvider.create(Api.class);

    public Single<ServiceResult<FunTopOrHeatRoomsList>> getHotRooms() {
        return getFunTopOrHeatRooms();
    }

    public Single<ServiceResult<List<PublicChatMsgBean>>> getPublicChatMessages() {
        return api.getPublicChatMessages().compose(RxHelper.<ServiceResult<List<PublicChatMsgBean>>>handleSchedulers());
    }
}
