package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * Rows of the member management list; each row's set_manager and kick_out report child clicks.
 */
public class FamilyMemberManagerListAdapter extends BaseAdapter<MyFamilyInfo.FamilyMemberVosBean> {

    public FamilyMemberManagerListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId, new int[]{R.id.set_manager, R.id.kick_out});
    }
}
