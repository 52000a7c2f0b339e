/*
 * Adapter for FamilyAccountBean.ListBean rows that adds no row code of its own: the layout and
 * binding variable id go straight to BaseAdapter.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.family.bean.FamilyAccountBean;

public class FamilyAccountAdapter extends BaseAdapter<FamilyAccountBean.ListBean> {

    public FamilyAccountAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
