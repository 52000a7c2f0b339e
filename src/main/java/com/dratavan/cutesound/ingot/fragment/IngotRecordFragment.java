/*
 * Shows the current user's open records as a paged vertical list. Swipe-to-refresh, the retry
 * action and the first load all call `loadRecords(false)`, while scrolling to the end calls
 * `loadRecords(true)`. The view model's `loadData` supplies the pages, and the adapter's binding
 * shows the rows. After every request, whether it succeeds or fails, the fragment switches between
 * the empty state and the list based on the adapter's item count.
 */
package com.dratavan.cutesound.ingot.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.FragmentRecyclerIngotRecordBinding;
import com.dratavan.cutesound.ingot.bean.IngotRecordResponseBean;
import com.dratavan.cutesound.ingot.viewmodel.IngotRecordViewModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.fragment_recycler_ingot_record)
public class IngotRecordFragment extends BaseBindingFragment<FragmentRecyclerIngotRecordBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    IngotRecordViewModel viewModel;
    private BaseAdapter<IngotRecordResponseBean> adapter;

    @Override
    public void onRefresh() {
        loadRecords(false);
    }

    @Override
    public void onLoadMoreRequested() {
        loadRecords(true);
    }

    @Override
    public void onReloadData() {
        loadRecords(false);
        // The loading state is shown after the request is subscribed. The status it sets is
        // replaced by the `doFinally` step once the request ends.
        showLoading();
    }

    @Override
    public void initiate() {
        viewModel = new IngotRecordViewModel();
        adapter = new BaseAdapter<>(R.layout.list_item_ingot_record, 40);
        // The empty view lives inside the adapter, so the list itself shows it whenever there are
        // no rows.
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(getActivity(), ""));
        mBinding.setViewModel(viewModel);
        // The layout manager is set before the adapter so the list can measure its first items.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        loadRecords(false);
        // The load-more listener is attached after the first load has started. Scrolling therefore
        // asks only for later pages, not for the first one.
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
    }

    /**
     * Here `isLoader` is true for appending the next page and false for reloading from the start;
     * how paging state changes is up to `loadData`.
     */
    private void loadRecords(boolean isLoader) {
        viewModel.loadData(isLoader)
                .compose(bindToLifecycle())
                .doFinally(() -> {
                    if (adapter.getItemCount() == 0) {
                        showNoData();
                    } else {
                        hideStatus();
                    }
                })
                .subscribe();
    }
}
