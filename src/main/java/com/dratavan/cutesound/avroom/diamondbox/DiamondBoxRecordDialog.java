/*
 * Shows the record dialog from a fixed layout on a transparent, undimmed window, and tapping the
 * root view dismisses it. On dismiss, if the context is a FragmentActivity, it removes the
 * fragment held in R.id.content. The commit tolerates state loss, so a dismissal after the
 * activity has saved its state does not throw.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;

import com.dratavan.cutesound.R;

public class DiamondBoxRecordDialog extends AppCompatDialog {

    /**
     * Kept so the dismiss listener can reach the activity's fragment manager.
     */
    private Context context;

    public DiamondBoxRecordDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_diamond_box_record);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A zero dim amount together with the transparent background leaves whatever is behind the
        // dialog fully visible.
        getWindow().setDimAmount(0.0f);

        findViewById(R.id.v_root).setOnClickListener(v -> { dismiss(); });

        setOnDismissListener(di -> {
            if (context instanceof FragmentActivity) {
                FragmentActivity fa = (FragmentActivity) context;
                FragmentManager fm = fa.getSupportFragmentManager();
                fm.beginTransaction()
                        .remove(fm.findFragmentById(R.id.content))
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
