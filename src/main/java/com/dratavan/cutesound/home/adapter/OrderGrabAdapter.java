/*
 * Binds OrderGrabMsgBean rows from item_order_grab through the data-binding base, passing 60 as
 * the brId argument. It registers the avatar and join views as child click targets.
 */
package com.dratavan.cutesound.home.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.im.custom.OrderGrabMsgBean;

public class OrderGrabAdapter extends BaseAdapter {

    public OrderGrabAdapter() {
        super(R.layout.item_order_grab, 60);

    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindGrab(helper, (OrderGrabMsgBean) item);
    }

    /**
     * addOnClickListener sends taps on these two child views to the adapter's item-child click
     * listener, so the owner of the adapter handles them.
     */
    protected void bindGrab(BindingViewHolder helper, OrderGrabMsgBean item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.iv_room_avatar);
        helper.addOnClickListener(R.id.iv_join);
    }
}
