/*
 * Enum singleton that holds the app context and two flags. setAppContext also loads the
 * fluent-mode flag from a private preferences file, and setFluentMode saves it back there.
 */
package com.dratavan.xchat_android_library.utils.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局配置: 应用上下文与开关
 */
public enum BasicConfig {
    INSTANCE;

    private static final String KEY_FLUENT_MODE = "fluent_mode";

    private Context appContext;
    private boolean check;
    private boolean fluentMode;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
        // Must run before preferences() is used. A fluent mode set before this call is replaced by
        // the stored value.
        fluentMode = preferences().getBoolean(KEY_FLUENT_MODE, false);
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

    /**
     * 流畅模式开关, 保存下来, 下次启动仍然有效
     */
    public void setFluentMode(boolean fluentMode) {
        this.fluentMode = fluentMode;
        // Without a context the flag changes only in memory, because preferences() needs a
        // context.
        if (appContext != null) {
            preferences().edit().putBoolean(KEY_FLUENT_MODE, fluentMode).apply();
        }
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences("basic_config", Context.MODE_PRIVATE);
    }
}
