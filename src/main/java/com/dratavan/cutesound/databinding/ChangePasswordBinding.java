/*
 * Holds typed references to the password-change screen's views and binds one value, a click
 * listener, to the confirm button and the confirm text. A caller sets the listener through
 * setVariable or setClickListener, which sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the flags under the object lock and applies the listener only when that
 * bit or the full-invalidate bit is set. The three password fields and the title bar are found by
 * id, and binding never touches them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.ui.widget.SuperEditText;

public class ChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id view to a slot in the array that mapBindings returns. Slot 0 is the root
        // and slots 1 and 2 are the confirm views found by their binding tags, so the array has
        // seven slots.
        sViewsWithIds = new SparseIntArray();
        ChangePasswordBinding.sViewsWithIds.put(R.id.title_bar, 3);
        ChangePasswordBinding.sViewsWithIds.put(R.id.ed_current_pwd, 4);
        ChangePasswordBinding.sViewsWithIds.put(R.id.ed_pwd, 5);
        ChangePasswordBinding.sViewsWithIds.put(R.id.ed_sure_pwd, 6);
    }

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final SuperEditText currentPwdEdit;
    @NonNull
    public final SuperEditText pwdEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SuperEditText surePwdEdit;
    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags;

    public ChangePasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ChangePasswordBinding.sIncludes, ChangePasswordBinding.sViewsWithIds);
        (this.confirmButton = (Button) bindings[1]).setTag(null);
        (this.confirmText = (TextView) bindings[2]).setTag(null);
        this.currentPwdEdit = (SuperEditText) bindings[4];
        this.pwdEdit = (SuperEditText) bindings[5];
        this.surePwdEdit = (SuperEditText) bindings[6];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.setRootTag(root);
        // Schedules the first pass, so the listener is applied once the views exist even if it is
        // never set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale, and it falls inside the 0x3 mask that
            // executeBindings tests.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false, which tells the caller the
        // layout has no such variable.
        if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as stale, and the field is written before the flag is
            // raised.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // both views get the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.confirmButton.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
