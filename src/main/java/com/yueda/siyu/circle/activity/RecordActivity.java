/*
 * Pages the like records from RecordViewModel into a list. The record type is read from the intent
 * when the model is created.
 */
package com.yueda.siyu.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.databinding.ActivityRecordBinding;
import com.dratavan.xchat_android_core.circle.bean.RecordBean;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.yueda.siyu.circle.viewmodel.RecordViewModel;

/**
 * 获赞记录: 谁赞了我的哪条动态, 什么时候
 */
@ContentLayout(R.layout.activity_record)
public class RecordActivity extends BaseVmActivity<ActivityRecordBinding, RecordViewModel> {

    private RecyclerView recyclerView;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected RecordViewModel creatModel() {
        RecordViewModel viewModel = new RecordViewModel();
        // A missing type extra gives 0.
        viewModel.type = getIntent().getIntExtra("type", 0);
        return viewModel;
    }

    @Override
    protected void init() {
        initTitleBar("获赞记录");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 70 为条目布局中 recordInfo 的绑定 id
        recyclerView.setAdapter(new BaseAdapter<RecordBean>(R.layout.item_record, 70));
        load(false);
    }

    private void load(boolean more) {
        // bindRvData1 gets the view model's data and page size plus a callback that calls
        // load(true), so every further page is requested through this same method. A failed load
        // only shows its message.
        getViewModel().loadData(more).subscribe(list -> RvAdapter.bindRvData1(recyclerView, getViewModel().data, list, more,
                null, getViewModel().pageSize, () -> load(true), true, false), e -> toast(e.getMessage()));
    }
}
