package com.dratavan.cutesound.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The screens' dialog manager: shows one dialog at a time.
 */
public class ConfirmDialog {

    private final Context context;
    private Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void showProgressDialog(Context context, String message) {
        dismissDialog();
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        show(progress);
    }

    public void showOkDialog(String message, boolean cancelable, OkCallback callback) {
        showOkDialog(null, message, cancelable, callback);
    }

    public void showOkDialog(CharSequence message, String ok, OkCallback callback) {
        showOkCancelDialog(null, message, ok, null, true, callback);
    }

    public void showOkDialog(String title, String message, boolean cancelable, OkCallback callback) {
        showOkCancelDialog(title, message, "确定", null, cancelable, callback);
    }

    public void showOkCancelDialog(String message, boolean cancelable, OkCallback callback) {
        showOkCancelDialog(null, message, "确定", "取消", cancelable, callback);
    }

    public void showOkCancelDialog(CharSequence message, String ok, OkCallback callback) {
        showOkCancelDialog(null, message, ok, "取消", true, callback);
    }

    public void showOkCancelDialog(String message, String ok, String cancel, OkCallback callback) {
        showOkCancelDialog(null, message, ok, cancel, true, callback);
    }

    public void showOkCancelDialog(String title, String message, String ok, String cancel, OkCallback callback) {
        showOkCancelDialog(title, message, ok, cancel, true, callback);
    }

    public void showConfirmDialog(String message, String ok, String cancel, boolean cancelable, OkCallback callback) {
        showOkCancelDialog(null, message, ok, cancel, cancelable, callback);
    }

    public void showCancelableConfirmDialog(String message, boolean cancelable, OkCallback callback) {
        showOkCancelDialog(message, cancelable, callback);
    }

    public void showCommitDialog(String message, OkCallback callback) {
        showOkCancelDialog(message, true, callback);
    }

    public void showSelectDialog(int type, String title, String message, String ok, String cancel, OkCallback callback) {
        showOkCancelDialog(title, message, ok, cancel, true, callback);
    }

    /**
     * Asks about one user, named with their id and the role the action gives or takes.
     */
    public void showUserConfirmDialog(String message, String ok, String cancel, boolean cancelable, OkCallback callback,
                                      String nick, String erbanNo, String role) {
        showOkCancelDialog(message, nick + "（ID：" + erbanNo + "）" + role, ok, cancel, cancelable, callback);
    }

    private void showOkCancelDialog(String title, CharSequence message, String ok, String cancel, boolean cancelable,
                                    OkCallback callback) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(ok, (d, which) -> {
                    if (callback != null) {
                        callback.onOk();
                    }
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (callback instanceof ConfirmCallback) {
                    ((ConfirmCallback) callback).onCancel();
                }
            });
        }
        show(builder.create());
    }

    private void show(Dialog newDialog) {
        dialog = newDialog;
        dialog.show();
    }

    public interface OkCallback {
        void onOk();
    }

    public interface ConfirmCallback extends OkCallback {
        void onCancel();
    }
}
