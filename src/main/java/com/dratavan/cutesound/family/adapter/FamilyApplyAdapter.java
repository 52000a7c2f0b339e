/*
 * Adapter for join and quit requests that fills nick and content after the base binding has run.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.family.bean.FamilyApplyListBean;

/**
 * Join or quit requests; each row's accept and reject report child clicks.
 */
public class FamilyApplyAdapter extends BaseAdapter<FamilyApplyListBean> {

    public FamilyApplyAdapter(int layoutResId, int variableId) {
        // Only the views named in this id array are passed to BaseAdapter's three-argument
        // constructor, so adding a row button means adding its id here.
        super(layoutResId, variableId, new int[]{R.id.accept, R.id.reject});
    }

    @Override
    protected void convert(BindingViewHolder helper, FamilyApplyListBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_nick, item.getNick());
        // content is shown as received from the request.
        helper.setText(R.id.tv_content, item.getContent());
    }
}
