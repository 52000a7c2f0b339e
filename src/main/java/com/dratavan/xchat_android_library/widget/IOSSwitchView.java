/*
 * Keeps the on state in one field, and every change goes through setOn. setOn repaints via show()
 * and calls the listener only when asked. Taps notify the listener; the two-argument setOn does
 * not, so code can set the state without triggering it.
 */
package com.dratavan.xchat_android_library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An on/off switch: a tap flips it and tells the listener; shows 开 or 关.
 */
public class IOSSwitchView extends TextView {

    private boolean on;
    private OnSwitchStateChangeListener listener;

    public IOSSwitchView(Context context) {
        this(context, null);
    }

    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this::toggle);
        // Paints the initial off state, since on starts as false.
        show();
    }

    private void toggle(View view) {
        setOn(!on, true, true);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on, boolean animated) {
        setOn(on, animated, false);
    }

    /**
     * notify tells the listener of the new state.
     */
    public void setOn(boolean on, boolean animated, boolean notify) {
        this.on = on;
        show();
        // The listener runs after the state and look have changed, so isOn() inside the callback
        // reports the new value. Setting the same state again still notifies.
        if (notify && listener != null) {
            listener.onStateSwitched(on);
        }
    }

    private void show() {
        setText(on ? "开" : "关");
        setBackgroundColor(on ? Color.parseColor("#4CD964") : Color.LTGRAY);
    }

    public interface OnSwitchStateChangeListener {
        void onStateSwitched(boolean isChecked);
    }
}
