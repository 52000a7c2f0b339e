/*
 * Gives the adapter library's load-more footer its own layout, view_circle_load_more, and the ids
 * of the three children in it that the base class toggles for the loading, failed and ended
 * states.
 */
package com.yueda.siyu.circle.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dratavan.cutesound.R;

/**
 * 动态列表底部的加载更多
 */
public class CircleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_circle_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
