/*
 * Shows the prize pool for one box type as a three-column grid in a cancellable dialog. A
 * PrizeJackpotViewModel built with that box type is bound to the layout, and its loadData(false)
 * call is subscribed once in init. Tapping the root view or the close button closes it. onStart
 * stretches any bottom-sheet container and the window itself to fill the screen.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.avroom.goldbox.PrizeJackpotViewModel;
import com.dratavan.cutesound.databinding.DialogDiamondBoxJackpotBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.dialog_diamond_box_jackpot)
public class DiamondBoxPrizeDialog extends BaseBindingDialog<DialogDiamondBoxJackpotBinding> {
    private int boxType;

    public DiamondBoxPrizeDialog(Context context, int boxType) {
        super(context, R.style.userinfo_dialog_black);
        this.boxType = boxType;
    }

    @Override
    protected void init() {
        PrizeJackpotViewModel viewModel = new PrizeJackpotViewModel(boxType);
        mBinding.setViewModel(viewModel);

        BaseAdapter adapter = new BaseAdapter<>(R.layout.item_diamond_box_jackpot, 10);
        mBinding.rvJackpot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvJackpot.setAdapter(adapter);

        // Subscribing starts the load. The result is not used here; the data reaches the grid
        // through the bound view model.
        viewModel.loadData(false).subscribe();

        mBinding.vRoot.setOnClickListener(v -> closeDialog());
        mBinding.ivClose.setOnClickListener(v -> closeDialog());
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        // The container is found only when the window holds the support-library bottom-sheet view,
        // so the lookup is null-checked.
        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);
        // Setting the window attributes to MATCH_PARENT in both directions makes the dialog cover
        // the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
