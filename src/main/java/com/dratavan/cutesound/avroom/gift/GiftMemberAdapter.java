/*
 * A BaseAdapter of MicMemberInfo rows; the caller supplies the layout and binding variable ids,
 * and it adds nothing else.
 */
package com.dratavan.cutesound.avroom.gift;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * 送礼面板上可选的麦上成员
 */
public class GiftMemberAdapter extends BaseAdapter<MicMemberInfo> {

    public GiftMemberAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
