package com.dratavan.cutesound.bindadapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表绑定: 把列表页模型的数据交给 RecyclerView 的 BaseQuickAdapter, 并结束加载更多
 */
public class RvAdapter {

    /**
     * 首页换成 data, 加载更多时追加 loadData; 一页不满 pageSize 就没有更多了。
     * 出错时加载更多记为失败, errorToast 时提示原因。
     */
    @SuppressWarnings("unchecked")
    public static <T> void bindRvData1(RecyclerView recyclerView, List<T> data, List<T> loadData, boolean isLoadMore,
                                       Throwable throwable, int pageSize, BaseQuickAdapter.RequestLoadMoreListener listener,
                                       boolean loadMoreEndGone, boolean errorToast) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) recyclerView.getAdapter();
        if (listener != null) {
            adapter.setOnLoadMoreListener(listener, recyclerView);
        }
        if (throwable != null) {
            if (isLoadMore) {
                adapter.loadMoreFail();
            }
            if (errorToast) {
                ToastUtils.show(throwable.getMessage());
            }
            return;
        }
        if (data == null) {
            return;
        }
        if (isLoadMore) {
            if (loadData != null) {
                adapter.addData(loadData);
            }
        } else {
            adapter.setNewData(new ArrayList<>(data));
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
