/*
 * Lists the user's box prize records in a paged, pull-to-refresh list. gameType is taken, in
 * rising priority, from the field default, from a gameType attribute read in onInflate when the
 * fragment is declared in a layout, and from the arguments set by newInstance. initiate picks the
 * row layout from the type argument, loads the first page, and reloads on swipe refresh or a
 * RefreshEvent, while load more fetches the next page. Each load ends by showing the no-data state
 * or hiding the status.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;

/**
 * 金宝箱/vip宝箱 中奖记录
 */
@ContentLayout(R.layout.fragment_recycler_view_bind_no_bg)
public class PrizeRecordFragment extends BaseBindingFragment<FragmentRecyclerViewBindNoBgBinding>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{
    private BaseAdapter<PrizeInfo> adapter;
    private PrizeRecordViewModel viewModel;
    /**
     * Wish box by default; onInflate and initiate may overwrite it.
     */
    public int gameType = BoxModel.BOX_TYPE_WISH;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Read before initiate runs, so the layout value becomes the fallback for the argument
        // lookup below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrizeRecordFragment);
        gameType = a.getInt(R.styleable.PrizeRecordFragment_gameType, gameType);
        // The TypedArray is returned to the system once the last value has been read from it.
        a.recycle();
    }

    @Override
    public void initiate() {
        // A record dialog's layout places this fragment without arguments: the defaults and the
        // layout's gameType apply.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        // With no type argument the list shows the time-based records.
        String type = arguments.getString("type", "time");
        gameType = arguments.getInt("gameType", gameType);
        viewModel = new PrizeRecordViewModel(type, gameType);
        // Type "time" uses the plain record rows and any other type the VIP rows, each with a
        // new-year variant.
        if (type.equals("time")) {
            if (BoxModel.get().isShowNewYearBg()) {
                adapter = new BaseAdapter<>(R.layout.list_item_price_record_ny, 66);
            } else {
                adapter = new BaseAdapter<>(R.layout.list_item_price_record, 66);
            }
        } else {
            if (BoxModel.get().isShowNewYearBg()) {
                adapter = new BaseAdapter<>(R.layout.list_item_vip_price_record_ny, 66);

            } else {
                adapter = new BaseAdapter<>(R.layout.list_item_vip_price_record, 66);
            }
        }
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(getActivity(), ""));
        mBinding.setViewModel(viewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        loadRecords(false);
        // Registered after the first load starts, so the initial request goes through
        // loadRecords(false).
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        // Bound to the fragment's lifecycle, so events stop triggering loads once the fragment is
        // gone.
        RxBus.get().toObservable(RefreshEvent.class)
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    loadRecords(false);
                });
    }

    private void loadRecords(boolean isLoadMore) {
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

    /**
     * Arguments set here override both the field default and the layout attribute when initiate
     * runs.
     */
    public static PrizeRecordFragment newInstance(String type, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("gameType", gameType);
        PrizeRecordFragment fragment = new PrizeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onReloadData() {
        loadRecords(false);
        // The loading state is replaced when the finally step of loadRecords runs.
        showLoading();
    }

    @Override
    public void onRefresh() {
        loadRecords(false);
    }

    @Override
    public void onLoadMoreRequested() {
        loadRecords(true);
    }
}
