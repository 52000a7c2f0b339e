/*
 * Shows the wish-ticket record list. init sets up the list adapter and asks the view model for
 * data. The subscription here only decides whether to show the "暂无记录" empty-state message.
 */
package com.dratavan.cutesound.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ExDreamTicketRecordBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.ui.user.adapter.ExDreamTicketRecordAdapter;
import com.dratavan.cutesound.ui.user.viewModel.ExDreamTicketRecordVm;

@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.layout_ex_dream_ticket_record)
public class ExDreamTicketRecordActivity extends BaseVmActivity<ExDreamTicketRecordBinding, ExDreamTicketRecordVm> {


    private ExDreamTicketRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExDreamTicketRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ExDreamTicketRecordVm creatModel() {
        return new ExDreamTicketRecordVm();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        initTitleBar("心愿券记录");
        mAdapter = new ExDreamTicketRecordAdapter(R.layout.item_ex_dream_ticket_record, 15);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The result is not handed to mAdapter in this method. Both a null or empty result and a
        // failed load show the same empty-state message.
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
