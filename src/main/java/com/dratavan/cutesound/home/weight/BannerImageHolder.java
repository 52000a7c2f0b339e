/*
 * Supplies the item layout and binds each BannerBean by loading its picture URL into the item's
 * banner ImageView with Glide. The URL is first formatted through ImageLoadUtils.
 */
package com.dratavan.cutesound.home.weight;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.home.BannerBean;
import com.zhpan.bannerview.b.b;

/**
 * <p> 首页轮播图holder </p>
 */
public class BannerImageHolder implements b<BannerBean> {

    @Override
    public int a() {
        return R.layout.item_net;
    }

    @Override
    public void a(View view, BannerBean data, int position, int size) {
        ImageView imageView = view.findViewById(R.id.banner_image);
        // The Glide request is tied to the image view's context, so the load follows that
        // context's lifecycle.
        Glide.with(imageView.getContext()).load(ImageLoadUtils.getImageUrlFormat(data.getBannerPic())).into(imageView);
    }
}
