/*
 * Shows the open-record screen as a bottom-anchored dialog using the `dialog_ingot_record` layout.
 * `onCreate` sets the content, sizes the window, wires the close button and registers a dismiss
 * listener. That listener removes the fragment hosted in the view with id `content` from the
 * activity's support fragment manager. So the record list hosted in that view lives only as long
 * as this dialog.
 */
package com.dratavan.cutesound.ingot.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;

public class IngotRecordDialog extends AppCompatDialog {

    /**
     * Held so the dismiss listener can reach the hosting activity's fragment manager; the base
     * dialog's own `getContext` may be a themed wrapper rather than the activity.
     */
    private Context context;

    public IngotRecordDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window dismisses the dialog, which also triggers the fragment
        // removal below.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_ingot_record);
        // Runs after `setContentView` so the window attributes it changes apply to the installed
        // content.
        configureWindow();
        findViewById(R.id.close).setOnClickListener(v -> {
            this.dismiss();
        });
        this.setOnDismissListener(dialog1 -> {
            // The removal is skipped when the dialog was built with a context that is not a
            // `FragmentActivity`.
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.content);
                // `commitAllowingStateLoss` lets the removal go through even if the activity has
                // already saved its state, where a plain `commit` would throw.
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        });
    }

    private void configureWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the screen height with 109 subtracted in the dp unit of the `ScreenUtil`
        // helpers, then converted back to pixels. This leaves a strip at the top uncovered.
        params.height = ScreenUtil.dip2px(ScreenUtil.px2dip(ScreenUtil.screenHeight) - 109);
        params.horizontalMargin = 0f;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of zero keeps the content behind the dialog at full brightness.
        getWindow().setDimAmount(0f);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
