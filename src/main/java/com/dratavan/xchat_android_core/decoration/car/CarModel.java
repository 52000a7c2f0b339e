/*
 * Lazily created singleton that lists shop cars and buys one, unwrapping each ServiceResult into
 * its data through RxHelper.
 */
package com.dratavan.xchat_android_core.decoration.car;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 座驾: 商城的座驾与购买、续费
 */
public class CarModel extends BaseModel {
    /**
     * Declared volatile so that the double-checked creation in get() publishes a fully built
     * instance.
     */
    private static volatile CarModel instance;

    private final Api api = ServiceProvider.create(Api.class);

    public static CarModel get() {
        if (instance == null) {
            synchronized (CarModel.class) {
                if (instance == null) {
                    instance = new CarModel();
                }
            }
        }
        return instance;
    }

    private CarModel() {
    }

    /**
     * 商城的座驾, owned 标出 uid 已有的
     */
    public Single<List<CarInfo>> getCarList(long uid) {
        // Any uid may be passed, so another user's owned cars can be marked as well.
        return api.getCarList(uid).compose(RxHelper.singleMainResult());
    }

    /**
     * 当前用户买下 (已有时续费) 一辆座驾, 金币扣除; 回答剩余天数
     */
    public Single<Long> buyCar(int carId) {
        // The buyer's uid is taken when buyCar is called and is 0 when signed out; the request
        // goes out only on subscription.
        return api.buyCar(AuthModel.get().getCurrentUid(), carId).compose(RxHelper.singleMainResult());
    }

    interface Api {
        @GET("/car/list")
        Single<ServiceResult<List<CarInfo>>> getCarList(@Query("uid") long uid);

        /**
         * A POST request, since buying changes the user's coins and cars on the server.
         */
        @POST("/car/buy")
        Single<ServiceResult<Long>> buyCar(@Query("uid") long uid, @Query("carId") int carId);
    }
}
