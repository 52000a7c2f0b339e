/*
 * Renders each purchasable package row in a binding-based list. It switches the row's background
 * and two text colors between a checked look and a normal look, based on the item's isSelected
 * flag.
 */
package com.dratavan.cutesound.ui.user.adapter;

import android.graphics.Color;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.user.bean.DreamPackageInfo;

public class BuyPackageAdapter extends BaseAdapter<DreamPackageInfo> {

    public BuyPackageAdapter(int layoutResId, int headerLayoutResId) {
        super(layoutResId, headerLayoutResId);
    }

    @Override
    protected void convert(BindingViewHolder holder, DreamPackageInfo bean) {
        super.convert(holder, bean);
        if (bean == null) {
            return;
        }
        // Both branches set the same three views, so a reused holder never keeps the previous
        // item's highlighted look. A change to isSelected only shows once the row is bound again.
        if (bean.isSelected) {
            holder.setBackgroundRes(com.dratavan.cutesound.R.id.ll_selector, com.dratavan.cutesound.R.drawable.bg_buy_xinyuan_package_checked);
            holder.setTextColor(com.dratavan.cutesound.R.id.item_xinyuanquan, mContext.getResources().getColor(com.dratavan.cutesound.R.color.appColor));
            holder.setTextColor(com.dratavan.cutesound.R.id.item_xinyuanzhixin, mContext.getResources().getColor(com.dratavan.cutesound.R.color.appColor));
        } else {
            holder.setBackgroundRes(com.dratavan.cutesound.R.id.ll_selector, com.dratavan.cutesound.R.drawable.bg_buy_xinyuan_package_normal);
            holder.setTextColor(com.dratavan.cutesound.R.id.item_xinyuanquan, Color.parseColor("#FF333333"));
            holder.setTextColor(com.dratavan.cutesound.R.id.item_xinyuanzhixin, Color.parseColor("#FF333333"));
        }
    }
}
