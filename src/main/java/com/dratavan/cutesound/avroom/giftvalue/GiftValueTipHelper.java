/*
 * Keeps one boolean per operation type in a private shared-preferences file, under the key
 * "shown_" plus the type. needShowTip reads the flag. showTipDialog shows an ok/cancel dialog and
 * passes the choice on to the callback.
 */
package com.dratavan.cutesound.avroom.giftvalue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 心动值清零前的确认: 每种操作提示一次, 确认后不再提示
 */
public class GiftValueTipHelper {

    private static final GiftValueTipHelper instance = new GiftValueTipHelper();
    private static final String PREFS = "gift_value_tip";

    public static GiftValueTipHelper get() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reads through the app context while the write uses the caller's context; both open the same
     * private file name.
     */
    public boolean needShowTip(int type) {
        return !prefs(BasicConfig.INSTANCE.getAppContext())
                .getBoolean("shown_" + type, false);
    }

    public void showTipDialog(Context context, ConfirmDialog dialogManager, int type, ConfirmDialog.ConfirmCallback callback) {
        dialogManager.showOkCancelDialog("清零后麦上心动值将重新计算, 是否继续?", "继续", "取消", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onOk() {
                // The flag is written before callback.onOk and only on OK, so cancelling keeps the
                // tip due next time; type 3 sets "shown_3".
                prefs(context).edit().putBoolean("shown_" + type, true).apply();
                callback.onOk();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
