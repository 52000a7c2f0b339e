/*
 * Member list adapter with no code of its own: it passes its layout and variable id straight to
 * BaseAdapter.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * Rows of the member list, bound through FamilyMemberBinding.
 */
public class FamilyMemberListAdapter extends BaseAdapter<MyFamilyInfo.FamilyMemberVosBean> {

    public FamilyMemberListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
