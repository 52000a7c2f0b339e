/*
 * Keeps at most one Dialog in the dialog field. Each show method first dismisses and clears the
 * current one, builds a new dialog, and stores it through show, which also applies the
 * outside-touch rule. Most public overloads only fill in default texts and flags and funnel into
 * the private showOkCancelDialog. It builds an AlertDialog with a positive button, plus a negative
 * one when a cancel text is given. The cancelable and canceledOnTouchOutside fields act as limits
 * on each call's own flag and affect only dialogs shown after they are set.
 */
package com.dratavan.cutesound.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.dratavan.cutesound.ui.widget.ButtonItem;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;

import java.util.List;

/**
 * The screens' dialog manager: shows one dialog at a time.
 */
public class ConfirmDialog {

    private final Context context;
    private Dialog dialog;
    /**
     * A limit on the per-call flag in the private showOkCancelDialog only; the popup and level-up
     * dialogs do not read it.
     */
    private boolean cancelable = true;
    /**
     * Combined with each dialog's cancelable flag in show, so a dialog that cannot be cancelled
     * does not close on an outside touch.
     */
    private boolean canceledOnTouchOutside = true;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCanceledOnClickOutside(boolean canceledOnClickOutside) {
        setCanceledOnTouchOutside(canceledOnClickOutside);
    }

    public void dismiss() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog had already closed, so the next show starts without a stale
        // reference.
        dialog = null;
    }

    public void showProgressDialog(Context context, String message) {
        dismissDialog();
        // Built with the caller's context rather than the stored one.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        // Back and outside touches do not close it; dismiss, dismissDialog or another show method
        // does.
        show(progress, false);
    }

    public void showMessage(Context context, String message) {
        // The stored cancelable is passed as the per-call flag too, and with no callback OK simply
        // closes the dialog.
        showOkDialog(message, cancelable, null);
    }

    public void showOkDialog(String message, boolean cancelable, OkCallback callback) {
        showOkDialog(null, message, cancelable, callback);
    }

    public void showOkDialog(CharSequence message, String ok, OkCallback callback) {
        showOkCancelDialog(null, message, ok, null, true, callback);
    }

    public void showOkDialog(String title, String message, boolean cancelable, OkCallback callback) {
        // A null cancel text leaves out the negative button, giving a single-button dialog.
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

    public void show(CharSequence message, String ok, OkCallback callback) {
        showOkCancelDialog(null, message, ok, "取消", true, callback);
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
        // The caller's message becomes the title and the composed line the body: nick N, id 123
        // and role R give N（ID：123）R.
        showOkCancelDialog(message, nick + "（ID：" + erbanNo + "）" + role, ok, cancel, cancelable, callback);
    }

    public void showOkCancelDialog(OkCallback callback) {
        showOkCancelDialog(null, null, "确定", "取消", true, callback);
    }

    /**
     * A list of the buttons' texts; a tap runs the button's action.
     */
    /**
     * 升级提示: 谁升到了哪一级; 关掉时 callback 收到 onSuccess
     */
    public void showLevelUpDialog(int type, String avatar, String nick, String levelLarge, SimpleCallback callback) {
        dismissDialog();
        // The OK button has no listener of its own; pressing it still dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("恭喜升级")
                .setMessage(nick + (levelLarge == null ? "" : " " + levelLarge))
                .setPositiveButton("知道了", null)
                .create();
        // Fires on every dismissal, including when a later show method closes this dialog through
        // dismissDialog.
        dialog.setOnDismissListener(d -> callback.onSuccess(""));
        show(dialog);
    }

    public void showCommonPopupDialog(List<ButtonItem> buttons, String cancel) {
        showCommonPopupDialog(buttons, cancel, true);
    }

    public void showCommonPopupDialog(List<ButtonItem> buttons, String cancel, boolean cancelable) {
        dismissDialog();
        String[] names = new String[buttons.size()];
        for (int i = 0; i < names.length; i++) {
            // Item i runs button i's listener, so the list order is the display order.
            names[i] = buttons.get(i).getName();
        }
        // Only this call's flag controls cancelling here, not the stored cancelable field, though
        // canceledOnTouchOutside still applies through show.
        show(new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> buttons.get(which).getOnClickListener().onClick())
                .setNegativeButton(cancel, null)
                .setCancelable(cancelable)
                .create(), cancelable);
    }

    private void showOkCancelDialog(String title, CharSequence message, String ok, String cancel, boolean cancelable,
                                    OkCallback callback) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable && this.cancelable)
                .setPositiveButton(ok, (d, which) -> {
                    if (callback != null) {
                        callback.onOk();
                    }
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                // onCancel reaches only callbacks implementing this class's ConfirmCallback; a
                // plain OkCallback, or CommonConfirmDialog's separate ConfirmCallback type, gets
                // nothing on cancel.
                if (callback instanceof ConfirmCallback) {
                    ((ConfirmCallback) callback).onCancel();
                }
            });
        }
        show(builder.create(), cancelable && this.cancelable);
    }

    private void show(Dialog newDialog) {
        // A dialog shown this way closes on outside touch unless the canceledOnTouchOutside field
        // is false.
        show(newDialog, true);
    }

    private void show(Dialog newDialog, boolean dialogCancelable) {
        dialog = newDialog;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside && dialogCancelable);
        dialog.show();
    }

    public interface OkCallback {
        void onOk();
    }

    public interface ConfirmCallback extends OkCallback {
        default void onCancel() {
        }
    }
}
