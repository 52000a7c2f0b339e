/*
 * Fills each income row with nick, time and value on top of what the base binding sets.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.family.bean.FamilyAccountDetailBean;

/**
 * One income record a row: who gave it, when, and its value.
 */
public class FamilyAccountDetailAdapter extends BaseAdapter<FamilyAccountDetailBean.ListBean> {

    public FamilyAccountDetailAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, FamilyAccountDetailBean.ListBean item) {
        // The base convert runs first, then the three texts are set explicitly. createTime is
        // shown exactly as received.
        super.convert(helper, item);
        helper.setText(R.id.tv_nick, item.getNick());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // value is a long, so it is turned into its decimal text first: 1200 shows as 1200.
        helper.setText(R.id.tv_value, String.valueOf(item.getValue()));
    }
}
