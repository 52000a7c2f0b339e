/*
 * Binds one room search result row: after the base adapter's own binding, it sets the room title
 * text and loads the room avatar into its image view.
 */
package com.dratavan.cutesound.ui.search.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;

public class SearchRoomAdapter extends BaseAdapter<SearchRoomInfo> {

    public SearchRoomAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, SearchRoomInfo item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_room_title, item.getTitle());
        ImageLoadUtils.loadAvatar(mContext, item.getRoomAvatar(), helper.getView(R.id.iv_room_avatar));
    }
}
