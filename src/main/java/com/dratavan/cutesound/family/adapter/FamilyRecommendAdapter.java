/*
 * Fills each recommended family row with its name and icon after the base binding has run.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * Families recommended on a personal page for a user who has none.
 */
public class FamilyRecommendAdapter extends BaseAdapter<MyFamilyInfo> {

    public FamilyRecommendAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, MyFamilyInfo item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_family_name, item.getFamilyName());
        // The family icon goes through loadImage, not loadAvatar, which the member rows use.
        ImageLoadUtils.loadImage(helper.getView(R.id.iv_avatar), item.getIcon());
    }
}
