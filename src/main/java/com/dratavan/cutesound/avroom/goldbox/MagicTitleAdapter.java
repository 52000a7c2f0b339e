package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * 宝箱奖池的页签; 点一个告诉 listener 选了哪页
 */
public class MagicTitleAdapter extends CommonNavigatorAdapter {

    private final List<String> titles;
    private OnItemSelectListener onItemSelectListener;

    public MagicTitleAdapter(Context context, List<String> titles) {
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
        TitleView title = new TitleView(context);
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

    static class TitleView extends TextView implements IPagerTitleView {

        TitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setPadding(20, 10, 20, 10);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setSelected(true);
            setTextColor(Color.parseColor("#FFE082"));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setSelected(false);
            setTextColor(Color.parseColor("#B39DDB"));
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
