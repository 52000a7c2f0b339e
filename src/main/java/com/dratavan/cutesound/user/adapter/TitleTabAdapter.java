package com.dratavan.cutesound.user.adapter;

import android.content.Context;

import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Text tabs; a tap tells the listener which one was selected.
 */
public class TitleTabAdapter extends CommonNavigatorAdapter {

    private final List<String> titles;
    private OnItemSelectListener onItemSelectListener;

    public TitleTabAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NavigatorTitleAdapter.TitleView title = new NavigatorTitleAdapter.TitleView(context);
        title.setText(titles.get(index));
        title.setOnClickListener(v -> {
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(index);
            }
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }
}
