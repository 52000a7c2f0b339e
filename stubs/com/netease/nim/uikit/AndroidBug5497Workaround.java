/*
 * Stand-in for the NIM UIKit utilities (not served): only the members the project calls.
 */
package com.netease.nim.uikit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Keeps a view above the soft keyboard by resizing it to end where the visible frame ends. */
public class AndroidBug5497Workaround {
    public static void assistActivity(View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            int[] top = new int[2];
            content.getLocationInWindow(top);
            int height = r.bottom - top[1];
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp != null && height > 0 && lp.height != height) {
                lp.height = height;
                content.requestLayout();
            }
        });
    }
}
