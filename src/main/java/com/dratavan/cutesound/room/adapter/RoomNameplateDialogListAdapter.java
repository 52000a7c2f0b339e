/*
 * A row adapter for the nameplates in the dialog; the base adapter does each row's binding.
 */
package com.dratavan.cutesound.room.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.room.bean.NameplateBean;

/**
 * 获得多张铭牌时弹框里的铭牌列表
 */
public class RoomNameplateDialogListAdapter extends BaseAdapter<NameplateBean> {

    public RoomNameplateDialogListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
