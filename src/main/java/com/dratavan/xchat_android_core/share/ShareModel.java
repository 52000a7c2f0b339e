/*
 * Shares to a ShareSDK Platform and reports the outcome as an RxJava Single. shareRoom and
 * shareCircle only fill ShareParams. share then installs a listener on the platform and starts the
 * share. Completion becomes the platform's name, while both error and cancel become failures.
 */
package com.dratavan.xchat_android_core.share;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import io.reactivex.Single;

/**
 * 分享到第三方平台
 */
public class ShareModel extends BaseModel {
    /**
     * Created lazily with double-checked locking; volatile lets other threads see the fully built
     * instance.
     */
    private static volatile ShareModel instance;

    public static ShareModel get() {
        if (instance == null) {
            synchronized (ShareModel.class) {
                if (instance == null) {
                    instance = new ShareModel();
                }
            }
        }
        return instance;
    }

    private ShareModel() {
    }

    /**
     * Shares a room, with its title and the address of its page; answers with the platform's name
     * once the share is complete.
     */
    public Single<String> shareRoom(Platform platform, long roomUid, String title) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText("快来房间一起玩吧");
        // The room page address is the service base URL with the room uid appended as a query
        // parameter.
        params.setUrl(ServiceProvider.getBaseUrl() + "modules/share/room.html?uid=" + roomUid);
        return share(platform, params);
    }

    /**
     * Shares a moment's text; answers with the platform's name once the share is complete.
     */
    public Single<String> shareCircle(MeCircleBean circle, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        // With no author attached, the title falls back to an empty string.
        params.setTitle(circle.me != null ? circle.me.getNick() : "");
        params.setText(circle.getText());
        return share(platform, params);
    }

    private static Single<String> share(Platform platform, Platform.ShareParams params) {
        // Each subscription installs the listener and starts a share, so subscribing twice shares
        // twice; the listener replaces any earlier one set on the same Platform.
        return Single.create(emitter -> {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                    emitter.onSuccess(p.getName());
                }

                @Override
                public void onError(Platform p, int action, Throwable throwable) {
                    emitter.onError(throwable);
                }

                @Override
                public void onCancel(Platform p, int action) {
                    // A cancel fails the Single with a plain Exception, so callers can tell it
                    // from a platform error only by its message.
                    emitter.onError(new Exception("分享已取消"));
                }
            });
            platform.share(params);
        });
    }
}
