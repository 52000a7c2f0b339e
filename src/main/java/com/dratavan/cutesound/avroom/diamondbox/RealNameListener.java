/*
 * Confirm callback for the real-name prompt: OK opens the real-name web page through the owning
 * DiamondBoxDialog, and cancel keeps the interface's default behaviour.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;

final class RealNameListener implements ConfirmDialog.ConfirmCallback {

    private final DiamondBoxDialog dialog;

    RealNameListener(DiamondBoxDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onCancel() {
        ConfirmDialog.ConfirmCallback.super.onCancel();
    }

    @Override
    public void onOk() {
        dialog.openRealNamePage();
    }
}
