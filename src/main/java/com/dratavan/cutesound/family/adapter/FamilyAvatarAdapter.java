/*
 * Each item is the avatar URL itself, so the list holds plain strings rather than member objects.
 */
package com.dratavan.cutesound.family.adapter;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

/**
 * Avatars of a family's top members on a user card.
 */
public class FamilyAvatarAdapter extends BaseAdapter<String> {

    public FamilyAvatarAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, String avatar) {
        super.convert(helper, avatar);
        // The string goes straight to loadAvatar, after the base convert has already run with the
        // same string.
        ImageLoadUtils.loadAvatar(helper.getView(R.id.iv_avatar), avatar);
    }
}
