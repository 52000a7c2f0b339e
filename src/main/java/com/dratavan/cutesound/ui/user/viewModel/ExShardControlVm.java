/*
 * Holds one shared instance that asks the server whether the knockout-game menu should be shown.
 * It returns the flag as a Single<Boolean>, unwrapped from its ServiceResult by
 * RxHelper.singleMainResult.
 */
package com.dratavan.cutesound.ui.user.viewModel;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * @Description: 淘汰赛开关、游戏开关
 */
public class ExShardControlVm extends BaseModel {

    private volatile static ExShardControlVm INSTANCE = new ExShardControlVm();
    private Api api;

    /**
     * The instance is created when the class loads. The volatile field and the locked re-check
     * make every caller of get receive the same object.
     */
    public static ExShardControlVm get() {
        if (INSTANCE == null) {
            synchronized (ExShardControlVm.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExShardControlVm();
                }
            }
        }
        return INSTANCE;
    }

    public ExShardControlVm() {
        api = ServiceProvider.create(Api.class);
    }

    public Single<Boolean> showSupportMenu(){
        return api.showSupportMenu()
                .compose(RxHelper.singleMainResult());
    }


    interface Api {
        //  /knockoutGame/showSupportMenu?
        // 查询游戏开关
        @GET("/knockoutGame/showSupportMenu")
        Single<ServiceResult<Boolean>> showSupportMenu();
    }
}
