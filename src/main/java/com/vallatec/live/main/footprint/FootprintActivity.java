/*
 * Shows the current user's footprint list in a vertical RecyclerView. The activity creates a
 * FootprintViewModel through an overridable factory and builds the adapter during init. It then
 * subscribes to the first load and shows either a no-data status or the list, based on whether the
 * result is empty.
 */
package com.vallatec.live.main.footprint;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.vallatec.mengxi.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.ActivityFootPrintBinding;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ContentLayout(R.layout.by)
public class FootprintActivity extends BaseVmActivity {
    private FootPrintAdapter adapter;

    /**
     * The plain intent carries no extras, so the screen always loads the list for the logged-in
     * user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FootprintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return newFootprintViewModel();
    }

    protected FootprintViewModel newFootprintViewModel() {
        return new FootprintViewModel();
    }

    @Override
    protected void init() {
        // The title is set before loading, so the bar is in place while the request runs.
        initTitleBar("我的足迹");
        loadFootprints();
    }

    private void loadFootprints() {
        adapter = new FootPrintAdapter();
        ((ActivityFootPrintBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFootPrintBinding) getBinding()).recyclerView.setAdapter(adapter);
        ((FootprintViewModel) getViewModel()).loadData(false).subscribe(dataList -> {
            if (ListUtils.isEmpty(dataList)) {
                showNoData(R.drawable.b2p, "当前暂无足迹，首页有更多精彩");
            } else {
                hideStatus();
            }
        });
    }
}
