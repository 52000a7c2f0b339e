/*
 * Asks for confirmation, then calls FamilyModel.quitFamily. It toasts the server message, or the
 * error message, and finishes the given activity only when the result reports success.
 */
package com.dratavan.cutesound.family.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.dratavan.cutesound.family.viewmodel.FamilyModel;

/**
 * Asks before the user leaves the family, then leaves it and closes the settings screen.
 */
public class FamilyInfoDialog {

    private final Activity activity;

    public FamilyInfoDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancel has a null listener, so tapping it only closes the alert.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出家族?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> FamilyModel.getInstance().quitFamily()
                        .subscribe(result -> {
                            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            if (result.isSuccess()) {
                                // After a failed result the toast still shows, but the activity
                                // stays open.
                                activity.finish();
                            }
                        }, e -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show()))
                .show();
    }
}
