/*
 * Shows a list of already-fetched prize items in a three-column grid inside a bound dialog. The
 * caller passes the prize list to the constructor, and `init` later copies it into a fresh view
 * model whose `data` list backs the screen. `onStart` then makes the window background transparent
 * and fixes the dialog height at 503 dp. No network call is made here; the dialog only presents
 * what it was given.
 */
package com.dratavan.cutesound.ingot.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.IngotPrizeListBinding;
import com.dratavan.cutesound.ingot.adapter.IngotPrizeAdatpter;
import com.dratavan.cutesound.ingot.bean.OpenIngotResponseBean;
import com.dratavan.cutesound.ingot.viewmodel.IngotPrizeViewModel;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.List;

@ContentLayout(R.layout.dialog_ingot_one_prize)
public class IngotPrizeDialog extends BaseBindingDialog<IngotPrizeListBinding> {

    IngotPrizeViewModel viewModel;

    /**
     * Kept as given by the caller and read once in `init`, so later changes to the caller's list
     * after `init` do not reach the view model.
     */
    List<OpenIngotResponseBean.PrizeItemVoListBean> prizes;

    public IngotPrizeDialog(Context context, List<OpenIngotResponseBean.PrizeItemVoListBean> prizes) {
        super(context);
        this.prizes = prizes;
    }

    @Override
    protected void init() {
        // A new view model is created on every `init`, so the shown prizes come only from the
        // constructor list and never from a request made by the view model itself.
        viewModel = new IngotPrizeViewModel();
        mBinding.setViewModel(viewModel);
        IngotPrizeAdatpter mAdapter = new IngotPrizeAdatpter(R.layout.item_ingot_open_one, 10);
        // Three columns per row; a list of seven prizes fills two full rows and one item on a
        // third.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The prizes go into the view model's `data` list rather than straight to the adapter,
        // which is attached just above with no items of its own.
        viewModel.data.addAll(prizes);
        // The view bound as `viewTopBottom` acts as the close control and calls the base dialog's
        // `closeDialog`.
        mBinding.viewTopBottom.setOnClickListener(v -> closeDialog());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window can be null before the dialog is attached, so layout changes are applied only
        // when it exists.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only the height is overridden; the width keeps whatever the window attributes
            // already hold.
            layoutParams.height = UIUtil.dip2px(getContext(), 503);
            window.setAttributes(layoutParams);
        }
    }
}
