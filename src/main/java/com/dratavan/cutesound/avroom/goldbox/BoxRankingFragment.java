/*
 * Lists box rankings in a paged, pull-to-refresh list. newInstance packs the date type and game
 * type into arguments, and initiate reads them back, builds a BoxRankingViewModel and an adapter,
 * and loads the first page. Swipe refresh and a RefreshEvent on the RxBus reload from the first
 * page, while the adapter's load-more callback fetches the next one. Each load ends by showing the
 * no-data state or hiding the status, judged by the adapter's item count.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.adapter.BoxRankingListAdapter;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.databinding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;

@ContentLayout(R.layout.fragment_recycler_view_bind_no_bg)
public class BoxRankingFragment extends BaseBindingFragment<FragmentRecyclerViewBindNoBgBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private BoxRankingListAdapter adapter;
    private BoxRankingViewModel viewModel;
    /**
     * Wish box until initiate replaces it with the argument value.
     */
    public int gameType = BoxModel.BOX_TYPE_WISH;

    @Override
    public void initiate() {
        // Keys must match those written by newInstance; a missing key falls back to date type 1
        // and the wish box.
        int dateType = getArguments().getInt("datetype", 1);
        gameType = getArguments().getInt("gameType", BoxModel.BOX_TYPE_WISH);
        // The third argument fixes the rank type at 1 for this fragment.
        viewModel = new BoxRankingViewModel(dateType, gameType,1);
        adapter = new BoxRankingListAdapter(getContext(), R.layout.list_item_box_ranking, 73);
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(getActivity(), ""));
        mBinding.setViewModel(viewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        loadRankings(false);
        // Registered after the first load is started, so the initial request goes through
        // loadRankings(false) rather than the load-more path.
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        // bindToLifecycle ends this subscription with the fragment, so events posted afterwards
        // trigger no load on a dead view.
        RxBus.get().toObservable(RefreshEvent.class)
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    loadRankings(false);
                });
    }

    private void loadRankings(boolean isLoadMore) {
        viewModel.loadData(isLoadMore)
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

    public static BoxRankingFragment newInstance(int dateType,int gameType) {
        Bundle bundle = new Bundle();
        bundle.putInt("datetype", dateType);
        bundle.putInt("gameType", gameType);
        BoxRankingFragment fragment = new BoxRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onReloadData() {
        loadRankings(false);
        // The loading state shown here is replaced when the finally step of loadRankings runs.
        showLoading();
    }

    @Override
    public void onRefresh() {
        loadRankings(false);
    }

    @Override
    public void onLoadMoreRequested() {
        loadRankings(true);
    }
}
