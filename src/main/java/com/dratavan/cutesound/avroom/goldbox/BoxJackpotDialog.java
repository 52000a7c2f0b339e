/*
 * Shows a full-screen dialog listing the prizes of one box type in a three-column grid. The
 * constructor stores the box type, and init, the base class's setup hook, builds a
 * PrizeJackpotViewModel for it and binds it to the layout. init then picks the festive or normal
 * background and item layout from BoxModel's new-year flag and starts the first load. onStart
 * later makes the dialog cancellable and stretches its window to fill the screen.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.DialogBoxJackpotBinding;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.dialog_box_jackpot)
public class BoxJackpotDialog extends BaseBindingDialog<DialogBoxJackpotBinding> {

    /**
     * Box type handed to the view model; it is fixed for the dialog's lifetime.
     */
    private int boxType;

    public BoxJackpotDialog(Context context, int boxType) {
        super(context, R.style.userinfo_dialog_black);
        this.boxType = boxType;
    }

    @Override
    protected void init() {
        PrizeJackpotViewModel viewModel = new PrizeJackpotViewModel(boxType);
        mBinding.setViewModel(viewModel);
        BaseAdapter adapter;
        // One flag check selects both the frame background and the cell layout, so the two always
        // come as a pair.
        if (BoxModel.get().isShowNewYearBg()) {
            mBinding.bgContent.setBackground(getContext().getResources().getDrawable(R.drawable.bg_box_dialog_ny));
            adapter = new BaseAdapter<>(R.layout.item_box_jackpot_ny, 10);
        } else {
            mBinding.bgContent.setBackground(getContext().getResources().getDrawable(R.drawable.bg_box_dialog));
            adapter = new BaseAdapter<>(R.layout.item_box_jackpot, 10);
        }
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.recyclerView.setAdapter(adapter);
        // false asks for the first page rather than the next one; the stream is subscribed with no
        // handlers of its own.
        viewModel.loadData(false).subscribe();

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeDialog comes from the base dialog class; the close icon is the only
                // explicit close control set up here.
                closeDialog();
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A view with this id exists only when the window uses the design library's bottom-sheet
        // layout; otherwise the block is skipped.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(-1);
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);

        // Applied after super.onStart, so the match-parent size replaces whatever size the theme
        // gave the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
