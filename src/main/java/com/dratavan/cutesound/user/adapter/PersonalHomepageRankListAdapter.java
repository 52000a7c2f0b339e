/*
 * Binds each avatar URL string in the data list to iv_rank_avatar through
 * ImageLoadUtils.loadAvatar, one item per string.
 */
package com.dratavan.cutesound.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

import java.util.List;

/**
 * Avatars of a user's top guards.
 */
public class PersonalHomepageRankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalHomepageRankListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String avatar) {
        // loadAvatar is used here in place of the loadImage call that the other homepage adapters
        // make.
        ImageLoadUtils.loadAvatar(mContext, avatar, (ImageView) helper.getView(R.id.iv_rank_avatar));
    }
}
