/*
 * Builds plain text tabs for a CommonNavigator from a list of titles and passes a tap on a tab to
 * one listener as that tab's index. Selection is shown only by text colour, because getIndicator
 * supplies no indicator. The three setter methods all write the same field, so whichever one ran
 * last decides the listener.
 */
package com.dratavan.cutesound.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Text tabs; the selected one is dark, a tap tells the listener its index.
 */
public class NavigatorTitleAdapter extends CommonNavigatorAdapter {

    private final List<String> titles;
    private OnItemClickListener onItemClickListener;

    public NavigatorTitleAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTitleClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TitleView title = new TitleView(context);
        title.setText(titles.get(index));
        // Each click lambda captures its own index and reads the listener at tap time, so a
        // listener set after the views were built is still used; with none set, the tap does
        // nothing.
        title.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index);
            }
        });
        return title;
    }

    /**
     * No indicator: the selected title shows dark.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public static class TitleView extends TextView implements IPagerTitleView {

        public TitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the space around the text does not scale with screen
            // density.
            setPadding(20, 10, 20, 10);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setSelected(true);
            // The colour changes in one step; onLeave and onEnter are empty, so there is no
            // blending while scrolling between tabs.
            setTextColor(Color.parseColor("#333333"));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setSelected(false);
            setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
