/*
 * Shows paged withdrawal bills for one date, grouped under sticky date headers. Query state lives
 * in pageIndex and dateMillis: pull-to-refresh, the retry listener and date events reset pageIndex
 * to 1, while load-more increments it, and each path calls loadBills, which sends the result to
 * showBills or showLoadFailure. showBills flattens each response map into rows tagged with their
 * time key, and the sticky decoration reads billItems by position to build a header wherever that
 * key changes. EventBus registration spans onStart to onStop, so date changes reach the fragment
 * only while it is started.
 */
package com.dratavan.cutesound.bills.withdrawal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.bills.adapter.WithdrawBillsAdapter;
import com.dratavan.cutesound.bills.event.DateInfoEvent;
import com.dratavan.cutesound.databinding.FragmentXrexylerviewBinding;
import com.dratavan.cutesound.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.cutesound.ui.widget.itemdecotion.PowerGroupListener;
import com.dratavan.cutesound.ui.widget.itemdecotion.PowerfulStickyDecoration;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现 Tab
 */
@ContentLayout(value = R.layout.fragment_xrexylerview)
public class BillListFragment extends BaseBindingFragment<FragmentXrexylerviewBinding> {
    private WithdrawBillsAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView dateText;
    //适配器数据
    private List<BillItemEntity> billItems = new ArrayList<>();
    //日期
    protected long dateMillis = System.currentTimeMillis();
    //页数
    protected int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building the layout manager in initiate.
        context = getContext();
    }

    @Override
    public void onFindViews() {
        // onSetListener and initiate dereference these fields, so they must be assigned before
        // either runs.
        recyclerView = mBinding.recyclerView;
        refreshLayout = mBinding.swipeRefresh;
        dateText = mBinding.tvDate;
    }

    @Override
    public void onSetListener() {
        //刷新
        refreshLayout.setOnRefreshListener(() -> {
            // Page 1 makes showBills clear the existing rows instead of appending.
            pageIndex = 1;
            loadBills();
        });
    }

    @Override
    public void initiate() {
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(dateMillis)));

        adapter = new WithdrawBillsAdapter(billItems);
        adapter.setOnLoadMoreListener(() -> {
            // If this page fails, showLoadFailure steps pageIndex back so the count stays in step
            // with the rows loaded.
            pageIndex += 1;
            loadBills();
        }, recyclerView);

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (billItems.size() > position && position >= 0) {
                            // Adjacent rows with the same time key share one header; an
                            // out-of-range position returns null.
                            return billItems.get(position).time;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (billItems.size() > position && position >= 0) {
                            View view = getLayoutInflater().inflate(R.layout.item_group, null, false);
                            TextView tv_group_name = view.findViewById(R.id.tv);

                            // The time key is parsed as epoch milliseconds and shown as a date
                            // only.
                            tv_group_name.setText(TimeUtils.getDateTimeString(NumberUtils.parseLong(billItems.get(position).time), "yyyy-MM-dd"));
                            return view;
                        } else return null;
                    }
                }).setGroupHeight(UIUtil.dip2px(getActivity(), 50.0))
                .isAlignLeft(true)
                .setGroupBackground(getResources().getColor(R.color.colorPrimaryDark))
                .build();
        recyclerView.addItemDecoration(decoration);

        //第一次自动刷新
        showLoading();
        loadBills();
    }

    //拉取提现账单数据
    @SuppressLint("CheckResult")
    private void loadBills() {
        // The page size of 50 must match the threshold in showBills that decides whether more
        // pages exist.
        BillModel.get().getWithdrawBills(pageIndex, 50, dateMillis)
                .compose(bindToLifecycle())
                .subscribe((result, throwable) -> {
                    // Exactly one of result and throwable is set; a result that is not a success
                    // counts as a failure too.
                    if (throwable != null) {
                        showLoadFailure();
                    } else if (result != null && result.isSuccess()) {
                        showBills(result.getData());
                    } else if (result != null) {
                        showLoadFailure();
                    }
                });
    }

    public void showBills(IncomeListInfo incomeListInfo) {
        refreshLayout.setRefreshing(false);
        if (incomeListInfo != null) {
            // Page 1 clears the old rows and hides any status view; later pages only end the
            // adapter's load-more spinner.
            if (pageIndex == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<IncomeInfo>>> listMap = incomeListInfo.getBillList();
            if (!listMap.isEmpty()) {
                dateText.setVisibility(View.GONE);
                int startIndex = billItems.size();
                List<BillItemEntity> items = new ArrayList<>();
                for (int i = 0; i < listMap.size(); i++) {
                    Map<String, List<IncomeInfo>> item = listMap.get(i);
                    // Each map key is a time; a key with an empty list adds no rows. For example
                    // {t: [a, b]} gives two type-2 rows both tagged t, drawn under one header.
                    for (String time : item.keySet()) {
                        List<IncomeInfo> list = item.get(time);
                        if (ListUtils.isListEmpty(list)) {
                            continue;
                        }
                        for (IncomeInfo incomeInfo : list) {
                            BillItemEntity entity = new BillItemEntity(2);
                            entity.mWithdrawInfo = incomeInfo;
                            entity.time = time;
                            items.add(entity);
                        }
                    }
                }
                // A first page under 50 rows means there is nothing more, so load-more is turned
                // off; on later pages a short page does not end paging, and the next empty reply
                // reaches loadMoreEnd instead.
                if (items.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(items);
            } else {
                // An empty first page shows the queried date and the no-data state, while an empty
                // later page marks the end of the list.
                if (pageIndex == 1) {
                    dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(dateMillis)));
                    dateText.setVisibility(View.VISIBLE);
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    //加载失败
    public void showLoadFailure() {
        refreshLayout.setRefreshing(false);
        // On page 1 the network error view is shown, and its retry comes from getLoadListener,
        // which restarts at page 1.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // The failed page is requested again when the footer is tapped.
            pageIndex -= 1;
            // Lets the adapter show its failed footer.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop so events are never delivered to a stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateInfoEvent(DateInfoEvent event) {
        // Only events for tab 0 apply; the new date restarts paging at page 1 with the loading
        // view shown.
        if (event != null && event.tabIndex == 0) {
            dateMillis = event.time;
            pageIndex = 1;
            showLoading();
            loadBills();
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry from the error view reloads the current date from page 1.
        return view -> {
            pageIndex = 1;
            showLoading();
            loadBills();
        };
    }
}
