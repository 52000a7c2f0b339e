/*
 * Binds a settings dialog with two switches and a close view. The click listener and the tab index
 * have dirty bits 0x1 and 0x2, with 0x4 meaning refresh all; each setter ORs in its bit and
 * requests a rebind, and executeBindings takes and clears the flags under the lock. Only the
 * listener reaches a view, as the close view's click handler, so the switches are read and wired
 * by the caller.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_diamon_box_setting.xml: the listener goes to its clickable views.
 */
public class DialogDiamonBoxSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_animation, 1);
        sViewsWithIds.put(R.id.switch_msg_public, 2);
        sViewsWithIds.put(R.id.iv_close_dialog, 3);
    }

    @NonNull
    public final Switch switchAnimation;
    @NonNull
    public final Switch switchMsgPublic;
    @NonNull
    public final View ivCloseDialog;

    @Nullable
    private View.OnClickListener click;
    private int tabIndex;
    /**
     * All bits are set at first, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public DialogDiamonBoxSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.switchAnimation = (Switch) bindings[1];
        this.switchMsgPublic = (Switch) bindings[2];
        this.ivCloseDialog = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5 test in executeBindings, so a full invalidate sets the
            // listener again even if it did not change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the click variable's id; tabIndex has no id here and can only be changed through
        // setTabIndex.
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setTabIndex(int TabIndex) {
        this.tabIndex = TabIndex;
        synchronized (this) {
            // Bit 0x2 is outside the 0x5 mask, so a tab change alone queues a pass that writes no
            // view.
            mDirtyFlags |= 0x2L;
        }
        // Unlike setClick, no property change is announced for the tab index.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClick alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the listener is
        // set; after setTabIndex alone, 0x2 & 0x5 = 0, so nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            // Passing a null click removes the close view's click listener.
            this.ivCloseDialog.setOnClickListener(click);
        }
    }
}
