/*
 * Shows the exchange record list. init sets up the adapter and asks the view model for data. The
 * subscription here only decides whether to show the "暂无记录" empty-state message.
 */
package com.dratavan.cutesound.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ExchangeGiftsRecordBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.ui.user.adapter.ExGiftsRecordAdapter;
import com.dratavan.cutesound.ui.user.viewModel.ExGiftsRecordVm;

/**
 * 兑换记录
 */
@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.layout_ex_gifts_record)
public class ExchangeGiftsRecordActivity extends BaseVmActivity<ExchangeGiftsRecordBinding, ExGiftsRecordVm> {

    private ExGiftsRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeGiftsRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ExGiftsRecordVm creatModel() {
        return new ExGiftsRecordVm();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        initTitleBar("兑换记录");
        mAdapter = new ExGiftsRecordAdapter(R.layout.item_ex_gifts_record, 19);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The result is not handed to mAdapter in this method. A null or empty result and a failed
        // load both show the same empty-state message.
        getViewModel().loadData(false)
                .subscribe(result -> {
                    if(result == null || result.isEmpty()){
                        showNoData("暂无记录");
                    }
                },e -> {
                    showNoData("暂无记录");
                });
    }
}
