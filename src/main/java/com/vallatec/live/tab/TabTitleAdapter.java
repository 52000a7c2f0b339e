/*
 * Supplies a tab strip with one title view per entry in the given list, plus a RoundRectIndicator.
 * Each title has text size 20, uses translucent black when unselected and solid black when
 * selected, and has a minimum scale of 0.7. A tap reports its index to the listener set through
 * setOnTabClickListener.
 */
package com.vallatec.live.tab;

import android.content.Context;
import android.graphics.Color;

import com.dratavan.cutesound.ui.widget.XRecyclerView.ScaleTransitionPagerTitleView;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.indicators.RoundRectIndicator;

import java.util.List;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private OnTabClickListener listener;

    private int selectedIndex = 0;

    private Context context;

    public TabTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs, so getTitleView is never asked for a position.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int position) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#66000000"));
        titleView.setSelectedColor(Color.parseColor("#000000"));
        // Each title gets 5dp of padding on both sides and 3dp at the bottom.
        int padding = UIUtil.dip2px(context, 5);
        int paddingBottom = UIUtil.dip2px(context, 3);
        titleView.setPadding(padding, 0, padding, paddingBottom);
        titleView.setTextSize(20);
        titleView.setMinScale(0.7f);
        // The view has no size until layout, so the pivot is set in a posted task; this puts it at
        // the bottom centre, and scaling then shrinks the text toward its base.
        titleView.post(() -> {
            titleView.setPivotX(titleView.getWidth() / 2F);
            titleView.setPivotY(titleView.getHeight());
        });
        titleView.setText(titles.get(position));
        titleView.setOnClickListener(view -> {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onTabClick(position);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new RoundRectIndicator(context);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
