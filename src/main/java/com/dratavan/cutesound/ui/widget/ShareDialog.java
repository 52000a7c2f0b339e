package com.dratavan.cutesound.ui.widget;

import cn.sharesdk.framework.Platform;

/**
 * 分享面板
 */
public class ShareDialog {

    /**
     * 分享到 App 内好友, 或分享到一个平台
     */
    public interface OnShareDialogItemClick {
        void onInAppSharingItemClick();

        void onSharePlatformClick(Platform platform);
    }
}
