package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * Rows of the family list, bound through FamilyInfoBinding2.
 */
public class FamilyAdapter extends BaseAdapter<MyFamilyInfo> {

    public FamilyAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
