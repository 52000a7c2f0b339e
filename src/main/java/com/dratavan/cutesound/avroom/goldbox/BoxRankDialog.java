/*
 * Shows the box ranking layout as a transparent, undimmed, full-screen dialog. onCreate sets the
 * content, swaps in the new-year background when BoxModel asks for it, and makes a tap on the root
 * view dismiss. On dismiss it removes the fragment registered under R.id.content from the host
 * activity's fragment manager. onStart makes the dialog cancellable and stretches its window to
 * match the screen.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.room.box.BoxModel;

public class BoxRankDialog extends AppCompatDialog {

    /**
     * Kept so the dismiss listener can reach the host activity's fragment manager; only a
     * FragmentActivity gets that cleanup.
     */
    private Context context;

    public BoxRankDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_box_rank);
        if (BoxModel.get().isShowNewYearBg()){
            findViewById(R.id.bg_content).setBackground(getContext().getResources().getDrawable(R.drawable.bg_box_dialog_ny));
        }
        // Color 0 is fully transparent, so only the layout's own backgrounds are drawn; with dim
        // amount 0 the screen behind stays at full brightness.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setDimAmount(0.0f);
        // A tap on the root view closes the dialog in addition to touches outside the window.
        findViewById(R.id.v_root).setOnClickListener(v -> {
            dismiss();
        });
        setOnDismissListener(d -> {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                // The fragment lives in the activity's manager, not in the dialog, so it is
                // removed here to end with the dialog; commitAllowingStateLoss lets this run even
                // after the activity saved its state, where commit would throw.
                manager.beginTransaction().remove(manager.findFragmentById(R.id.content)).commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Present only under a bottom-sheet window layout; the null check skips the peek settings
        // otherwise.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(-1);
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);

        // Set after super.onStart so the full-screen size overrides the theme's window size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
