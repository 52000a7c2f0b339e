package com.dratavan.cutesound.bindadapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapters of list views: a view model's paged list into the list's adapter.
 */
public class RvAdapter {

    /**
     * Shows data in the list's BaseQuickAdapter; loadData is the page that came last, so a page
     * shorter than pageSize ends loading more. A failed next page marks the footer failed.
     */
    @SuppressWarnings("unchecked")
    public static void bindRvData1(RecyclerView recyclerView, List data, List loadData, boolean isLoadMore,
                                   Throwable throwable, int pageSize, BaseQuickAdapter.RequestLoadMoreListener loadMoreListener,
                                   boolean showEmptyView, boolean loadMoreEndGone) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (loadMoreListener != null) {
            adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        }
        if (throwable != null) {
            if (isLoadMore) {
                adapter.loadMoreFail();
            }
            return;
        }
        adapter.setNewData(data == null ? new ArrayList() : new ArrayList(data));
        if (showEmptyView && (data == null || data.isEmpty())) {
            adapter.setEmptyView(EmptyViewHelper.create(recyclerView.getContext(), null));
        }
        if (loadData == null || loadData.size() < pageSize) {
            adapter.loadMoreEnd(loadMoreEndGone);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public static void refresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }
}
