/*
 * Keeps the index of the shown item, and while running it keeps a single self-reposting Runnable
 * that advances that index; start and stop post and cancel that Runnable.
 */
package com.dratavan.cutesound.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows its adapter's items one at a time and, once started, moves on to the next every few
 * seconds, back to the first after the last.
 */
public class BetterMarqueeView extends FrameLayout {
    /**
     * Delay in milliseconds between two items.
     */
    private static final long INTERVAL_MILLIS = 3000;

    private Adapter adapter;
    private int current;
    /**
     * One shared instance, so removeCallbacks cancels exactly the pending step.
     */
    private final Runnable next = this::showNext;

    public BetterMarqueeView(Context context) {
        super(context);
    }

    public BetterMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the first item right away without starting, stopping or restarting the cycle.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        show();
    }

    public void start() {
        // Cancelling first keeps repeated start calls from running two cycles at once.
        removeCallbacks(next);
        // With one item or none there is nothing to rotate, so nothing is posted.
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(next, INTERVAL_MILLIS);
        }
    }

    public void stop() {
        removeCallbacks(next);
    }

    private void showNext() {
        if (adapter != null && adapter.getCount() > 0) {
            // Wraps around: with three items the index runs 0, 1, 2, 0.
            current = (current + 1) % adapter.getCount();
        }
        show();
        // Posts itself again, so the cycle keeps running until stop or detachment.
        postDelayed(next, INTERVAL_MILLIS);
    }

    private void show() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            // Every step asks the adapter for a new view.
            addView(adapter.getView(this, current));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the cycle; start has to be called again after the view returns to a window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    /**
     * The items of a marquee.
     */
    public abstract static class Adapter {

        public abstract int getCount();

        public abstract View getView(ViewGroup parent, int position);
    }
}
