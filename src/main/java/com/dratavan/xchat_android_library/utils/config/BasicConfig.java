package com.dratavan.xchat_android_library.utils.config;

import android.content.Context;

/**
 * 全局配置: 应用上下文与开关
 */
public enum BasicConfig {
    INSTANCE;

    private Context appContext;
    private boolean check;
    private boolean fluentMode;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * 审核模式
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * 流畅模式
     */
    public boolean isFluentMode() {
        return fluentMode;
    }
}
