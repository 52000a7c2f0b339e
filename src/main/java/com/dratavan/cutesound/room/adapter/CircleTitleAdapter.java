package com.dratavan.cutesound.room.adapter;

import android.content.Context;

import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;

import java.util.List;

/**
 * 圈子页的标题 tab; 点击告诉监听者选中了哪一个
 */
public class CircleTitleAdapter extends CommonNavigatorAdapter {

    private final List<String> titles;
    private TitleClickListener titleClickListener;

    public CircleTitleAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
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
            if (titleClickListener != null) {
                titleClickListener.selectTab(index);
            }
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface TitleClickListener {
        void selectTab(int position);
    }
}
