/*
 * Binds each HomeMoreList entry into the item_home_more_tab row. convert hands off to bindTab, so
 * a subclass can override the binding while the quick adapter handles row reuse. The item's select
 * flag drives three things: the root background drawable, the text colour lookup and whether the
 * v_bg view is visible.
 */
package com.dratavan.cutesound.home.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.home.bean.HomeMoreList;

public class HomeMoreTabAdapter extends BaseQuickAdapter<HomeMoreList, BaseViewHolder> {
    public HomeMoreTabAdapter() {
        super(R.layout.item_home_more_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMoreList item) {
        bindTab(helper, item);
    }

    /**
     * A null item returns early, so a reused row keeps whatever it showed before. Unselected rows
     * make v_bg INVISIBLE rather than GONE, so the row keeps the same layout space in both states.
     */
    protected void bindTab(BaseViewHolder helper, HomeMoreList item) {
        if (item == null)
            return;
        ConstraintLayout rootView = helper.getView(R.id.cl_root);
        rootView.setBackground(item.isSelect() ? helper.itemView.getContext().getResources().getDrawable(R.drawable.bg_more_tab_select) : helper.itemView.getContext().getResources().getDrawable(R.drawable.bg_more_tab));
        TextView tvTabName = helper.getView(R.id.tv_tab_name);
        tvTabName.setText(item.getTagName());
        tvTabName.setTextColor(item.isSelect() ? helper.itemView.getContext().getResources().getColor(R.color.text_1A1A1A) : helper.itemView.getContext().getResources().getColor(R.color.text_1A1A1A));
        View vBg = helper.getView(R.id.v_bg);
        vBg.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
