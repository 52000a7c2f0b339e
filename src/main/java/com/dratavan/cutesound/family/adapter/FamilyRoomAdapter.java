/*
 * Adapter for FamilyRoomsBean rows with no code of its own. The layout and variable id go
 * unchanged to BaseAdapter.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;

public class FamilyRoomAdapter extends BaseAdapter<FamilyRoomsBean> {

    public FamilyRoomAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
