/*
 * Fills each member row with nick, used dedication and avatar after the base binding has run.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

/**
 * The first members shown on the family home.
 */
public class FamilyMemberAdapter extends BaseAdapter<MyFamilyInfo.FamilyMemberVosBean> {

    public FamilyMemberAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, MyFamilyInfo.FamilyMemberVosBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_nick, item.getNick());
        // Used dedication is a number, so it is converted to its decimal text: 350 shows as 350.
        helper.setText(R.id.tv_dedication, String.valueOf(item.getUsedDedication()));
        // The avatar URL goes through loadAvatar, the same loader the avatar adapter uses.
        ImageLoadUtils.loadAvatar(helper.getView(R.id.iv_avatar), item.getAvatar());
    }
}
