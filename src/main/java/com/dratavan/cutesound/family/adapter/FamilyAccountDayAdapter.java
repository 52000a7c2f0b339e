/*
 * Adapter for FamilyAccountDayBean rows with no code of its own. Its layout and variable id pass
 * unchanged to BaseAdapter, which does all the filling.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.family.bean.FamilyAccountDayBean;

public class FamilyAccountDayAdapter extends BaseAdapter<FamilyAccountDayBean> {

    public FamilyAccountDayAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
