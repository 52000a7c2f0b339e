// Stand-in for the unserved EasyPopup (com.zyyoona7.lib), under the names its callers use: a
// PopupWindow of a layout, shown above or below an anchor view.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class a {

    public static final int ABOVE = 1;
    public static final int BELOW = 2;

    private final Context context;
    private int layoutId;
    private boolean focusAndOutside;
    private PopupWindow popupWindow;

    public a(Context context) {
        this.context = context;
    }

    /** The layout the popup shows. */
    public a a(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Whether the popup takes focus and closes on a touch outside it. */
    public a a(boolean focusAndOutside) {
        this.focusAndOutside = focusAndOutside;
        return this;
    }

    /** Makes the popup; d(id) finds its views from here on. */
    public a a() {
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T d(int viewId) {
        return (T) popupWindow.getContentView().findViewById(viewId);
    }

    /** Shows the popup ABOVE or BELOW the anchor, its left edge at the anchor's, moved by x and y. */
    public void a(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = verticalGravity == ABOVE ? y - anchor.getHeight() - content.getMeasuredHeight() : y;
        popupWindow.showAsDropDown(anchor, x, yOff);
    }

    /** Closes the popup. */
    public void e() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
