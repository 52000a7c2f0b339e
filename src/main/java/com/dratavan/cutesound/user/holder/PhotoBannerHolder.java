/*
 * Binds one UserPhoto of a banner: a() names the item layout, and a(View, ...) loads the photo's
 * URL into that layout's ImageView.
 */
package com.dratavan.cutesound.user.holder;

import android.view.View;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.zhpan.bannerview.b.b;

/**
 * One photo of a personal homepage's header banner.
 */
public class PhotoBannerHolder implements b<UserPhoto> {

    @Override
    public int a() {
        return R.layout.item_photo_banner;
    }

    @Override
    public void a(View view, UserPhoto data, int position, int size) {
        ImageView imageView = view.findViewById(R.id.iv_banner_photo);
        // The image is loaded through the item view's own Context.
        ImageLoadUtils.loadImage(view.getContext(), data.getPhotoUrl(), imageView);
    }
}
