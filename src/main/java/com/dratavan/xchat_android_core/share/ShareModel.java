package com.dratavan.xchat_android_core.share;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import io.reactivex.Single;

/**
 * 分享: 把房间或一条动态分享到一个渠道, 分享完成时给出结果
 */
public class ShareModel extends BaseModel {
    private static final ShareModel instance = new ShareModel();

    public static ShareModel get() {
        return instance;
    }

    public Single<String> shareRoom(Platform platform, long roomUid, String title) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText("快来房间一起玩吧");
        params.setUrl(ServiceProvider.getBaseUrl() + "modules/share/room.html?uid=" + roomUid);
        return share(platform, params);
    }

    public Single<String> shareCircle(MeCircleBean circleBean, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("分享一条动态");
        params.setText(circleBean.getText());
        params.setUrl(ServiceProvider.getBaseUrl() + "modules/share/circle.html");
        return share(platform, params);
    }

    private static Single<String> share(Platform platform, Platform.ShareParams params) {
        return Single.create(emitter -> {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                    emitter.onSuccess("分享成功");
                }

                @Override
                public void onError(Platform p, int action, Throwable throwable) {
                    emitter.onError(throwable);
                }

                @Override
                public void onCancel(Platform p, int action) {
                    emitter.onError(new Exception("取消分享"));
                }
            });
            platform.share(params);
        });
    }
}
