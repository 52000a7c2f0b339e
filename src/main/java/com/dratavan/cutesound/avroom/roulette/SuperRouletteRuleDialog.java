/*
 * Shows the super roulette rules as a fixed-size popup whose content is an image fetched from the
 * server. onCreate inflates the layout and sizes the window to 345 by 475 dp with no dimming. It
 * then asks RouletteModel for the rule and, on a successful result, uses Glide to load the
 * result's data as a bitmap into the rule image view. The close button is the only click handled,
 * and dismiss disposes the pending request so a late result is dropped.
 */
package com.dratavan.cutesound.avroom.roulette;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.application.XChatApplication;
import com.dratavan.cutesound.databinding.DialogSuperRouletteRuleBinding;
import com.dratavan.xchat_android_core.room.roulette.RouletteModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One CompositeDisposable holds the rule request for the whole life of the dialog.
 */
public class SuperRouletteRuleDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private DialogSuperRouletteRuleBinding mDialogSuperRouletteRuleBinding;
    private CompositeDisposable subscribe;

    public SuperRouletteRuleDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_super_roulette_rule, null);
        setContentView(view.getRootView());
        subscribe = new CompositeDisposable();
        mDialogSuperRouletteRuleBinding = DataBindingUtil.bind(view);
        // The layout's click bindings call back into onClick through this listener.
        mDialogSuperRouletteRuleBinding.setClick((View.OnClickListener) this);

        WindowManager windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The fixed size is given in dp and converted to pixels. The zero margin and the zero
        // decor padding below keep the content filling exactly that size.
        layoutParams.width = ScreenUtil.dip2px(345);
        layoutParams.height = ScreenUtil.dip2px(475);
        layoutParams.horizontalMargin = 0;
        getWindow().setAttributes(layoutParams);
        //窗口外不变暗
        getWindow().setDimAmount(0);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);


        subscribe.add(RouletteModel.get().getRule()
                .doOnError(ex -> {
                }).subscribe(serviceResult -> {
                    // A failed result leaves the rule image empty and shows no message.
                    if (serviceResult.isSuccess()) {
                        Glide.with(XChatApplication.a())
                                .applyDefaultRequestOptions(new RequestOptions().centerCrop())
                                .asBitmap()
                                .load(serviceResult.getData())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        mDialogSuperRouletteRuleBinding.ivRule.setMinimumScaleType(4);
                                        // ImageSource.bitmap passes the already decoded bitmap to
                                        // the scale image view, which displays it and lets it be
                                        // zoomed.
                                        mDialogSuperRouletteRuleBinding.ivRule.setImage(ImageSource.bitmap(resource));
                                    }
                                });
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing, rather than clearing, cancels any pending rule request. Any request added to
        // the container afterwards would also be disposed immediately.
        if (subscribe != null)
            subscribe.dispose();
    }
}
