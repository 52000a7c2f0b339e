/*
 * Binds each headline record to the given row layout through the project's binding adapter.
 */
package com.dratavan.cutesound.home.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;

public class HeadLinesRecordAdapter extends BaseAdapter<FunHeadlinesInfo> {

    public HeadLinesRecordAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, FunHeadlinesInfo item) {
        // Runs the base binding first and then also writes the headline text into tv_content
        // directly.
        super.convert(helper, item);
        helper.setText(R.id.tv_content, item.getContent());
    }
}
