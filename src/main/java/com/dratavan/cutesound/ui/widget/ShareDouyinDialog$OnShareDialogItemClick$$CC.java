/*
 * Static empty bodies for three ShareDouyinDialog.OnShareDialogItemClick callbacks, each taking
 * the listener as $this and doing nothing.
 */
package com.dratavan.cutesound.ui.widget;

public abstract class ShareDouyinDialog$OnShareDialogItemClick$$CC {
    public static void onReportItemClick(ShareDouyinDialog.OnShareDialogItemClick $this) {
    }

    public static void onDeleteItemClick(ShareDouyinDialog.OnShareDialogItemClick $this) {
    }

    public static void onSetPrivateItemClick(ShareDouyinDialog.OnShareDialogItemClick $this) {
    }
}
