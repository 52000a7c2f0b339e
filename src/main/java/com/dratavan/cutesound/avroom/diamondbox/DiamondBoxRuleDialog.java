/*
 * Fetches the rule image URL from BoxModel and, when it is non-empty, loads it through Glide as a
 * bitmap into a zoomable image view. The close button closes the dialog. When the URL is empty or
 * the request fails, the image area stays blank.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.application.XChatApplication;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogDiamondBoxHelpBinding;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.dialog_diamond_box_help)
public class DiamondBoxRuleDialog extends BaseBindingDialog<DialogDiamondBoxHelpBinding> {
    public DiamondBoxRuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        mBinding.ivClose.setOnClickListener(view -> closeDialog());
        BoxModel.get().getRule().compose(new ResultObserverTransformer<>(true)).subscribe(configImgUrl -> {
            // Logs the URL at error level on every load, whether or not it is empty.
            LogUtil.e(configImgUrl.getDiamondRuleUrl());
            if (!TextUtils.isEmpty(configImgUrl.getDiamondRuleUrl())) {
                // Glide is tied to the application context, not this dialog, so the request is not
                // cancelled when the dialog closes.
                Glide.with(XChatApplication.getContext())
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop())
                        .asBitmap()
                        .load(configImgUrl.getDiamondRuleUrl())
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                showImage((Bitmap) resource, transition);
                            }

                            public void showImage(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mBinding.ivRule.setMinimumScaleType(4);
                                // Wrapping the bitmap in ImageSource lets the zoomable view
                                // display it at its scale settings.
                                mBinding.ivRule.setImage(ImageSource.bitmap(resource));
                            }

                        });
            }
        });
    }
}
