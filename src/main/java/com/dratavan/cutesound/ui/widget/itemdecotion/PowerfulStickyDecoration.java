/*
 * Gives the first row of every named group top space of groupHeight in getItemOffsets, then
 * onDrawOver paints that group's header into the space. The header view is never added to the
 * list, so drawGroup measures, lays out and draws it by hand onto the canvas. The top visible row
 * always gets a header for its own group, held at the top edge until the next group's first row
 * pushes it up. Rows whose group name is null get neither space nor a header. Both passes ask the
 * listener for names by adapter position.
 */
package com.dratavan.cutesound.ui.widget.itemdecotion;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Puts a header above the first row of each group (rows of one group name), drawn from the view
 * the listener makes; the header of the top row's group sticks to the top of the list.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * Asked for group names on every offset and draw pass, and for a header view for each header
     * drawn.
     */
    private final PowerGroupListener listener;
    /**
     * Stays 0 unless set through the Builder, which leaves headers no room and draws them zero
     * pixels high.
     */
    private int groupHeight;
    private boolean alignLeft;
    private int groupBackground;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    /**
     * Position 0 always starts a group; any other row starts one when its name is non-null and
     * differs from the row above, including when that row's name is null.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = listener.getGroupName(position);
        return name != null && !TextUtils.equals(name, listener.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && listener.getGroupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || listener.getGroupName(position) == null) {
                continue;
            }
            int bottom;
            // Example with groupHeight 40: the top child spans -10 to 30 and the next row starts a
            // new group, so bottom is min(max(40, -10), 30) = 30 and the header slides 10 pixels
            // off the top.
            if (i == 0) {
                // sticky: pushed up only by the next group's header
                bottom = Math.max(groupHeight, child.getTop());
                int next = position + 1;
                if (next < state.getItemCount() && isFirstInGroup(next)) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                // This header fills the gap that getItemOffsets left directly above the row.
                bottom = child.getTop();
            } else {
                continue;
            }
            drawGroup(c, position, left, right, bottom);
        }
    }

    private void drawGroup(Canvas c, int position, int left, int right, int bottom) {
        View groupView = listener.getGroupView(position);
        if (groupView == null) {
            return;
        }
        groupView.setBackgroundColor(groupBackground);
        int width = right - left;
        // An exact width stretches the header across the list; AT_MOST lets it shrink to its
        // content so it can be centred. The height is always exactly groupHeight.
        groupView.measure(View.MeasureSpec.makeMeasureSpec(width, alignLeft ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        groupView.layout(0, 0, groupView.getMeasuredWidth(), groupHeight);
        // Save and restore keep the translation from shifting whatever is drawn after the header.
        c.save();
        // In the centred case a width of 300 and a measured width of 100 give an x of left + 100;
        // y puts the header's bottom edge at bottom.
        c.translate(alignLeft ? left : left + (width - groupView.getMeasuredWidth()) / 2f, bottom - groupHeight);
        groupView.draw(c);
        c.restore();
    }

    /**
     * Every setter writes straight into the one decoration made in init, and build returns that
     * same object, so a setter called after build still changes it.
     */
    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder isAlignLeft(boolean alignLeft) {
            decoration.alignLeft = alignLeft;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
