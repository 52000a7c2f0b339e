/*
 * Shows each UserDetailMedalInfo as its name and its picture, using one item layout for all rows.
 */
package com.dratavan.cutesound.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.bean.UserDetailMedalInfo;

import java.util.List;

/**
 * A user's medals: picture and name.
 */
public class PersonalHomepageMedalListAdapter extends BaseQuickAdapter<UserDetailMedalInfo, BaseViewHolder> {

    public PersonalHomepageMedalListAdapter(int layoutResId, List<UserDetailMedalInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailMedalInfo medal) {
        helper.setText(R.id.tv_medal_name, medal.getMedalName());
        // The picture is loaded from the medal's URL into iv_medal on every bind, because a
        // recycled row still holds the previous medal's image.
        ImageLoadUtils.loadImage(mContext, medal.getPicUrl(), (ImageView) helper.getView(R.id.iv_medal));
    }
}
