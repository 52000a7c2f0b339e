package com.dratavan.cutesound.avroom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘弹出与收起: 内容区可见高度缩小超过屏高的 1/4 即当作键盘弹出
 */
public class KeyboardChangeHelper {

    public static void setListener(Activity activity, OnKeyboardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        int[] shownHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight() - visible.bottom;
            if (height > root.getHeight() / 4) {
                if (shownHeight[0] != height) {
                    shownHeight[0] = height;
                    listener.onKeyboardShow(height);
                }
            } else if (shownHeight[0] != 0) {
                listener.onKeyboardHide(shownHeight[0]);
                shownHeight[0] = 0;
            }
        });
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }
}
