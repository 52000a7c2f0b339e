package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * Avatars of a family's top members on a user card.
 */
public class FamilyAvatarAdapter extends BaseAdapter<MyFamilyInfo.FamilyMemberVosBean> {

    public FamilyAvatarAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, MyFamilyInfo.FamilyMemberVosBean item) {
        super.convert(helper, item);
        ImageLoadUtils.loadAvatar(helper.getView(R.id.iv_avatar), item.getAvatar());
    }
}
