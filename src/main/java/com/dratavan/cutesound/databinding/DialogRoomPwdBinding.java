/*
 * Gives typed access to the four id-bearing views of the room password dialog. The views are found
 * once, in the constructor, by walking the inflated tree. No variables or expressions are bound,
 * so callers work the views through the public fields. The dirty flag is the only state: it is set
 * at construction and by invalidateAll, and cleared by executeBindings.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_room_pwd.xml.
 */
public class DialogRoomPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot in the mapBindings result where the view with that id lands; slot
        // 0 is kept for the root, so slots run from 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.password_input, 4);
    }

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final EditText passwordInput;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists;
     * invalidateAll narrows it to 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public DialogRoomPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 is slot 0 plus the four mapped slots; a length below the largest slot plus one
        // would not fit every view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clearButton = (ImageView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.countText = (TextView) bindings[3];
        this.passwordInput = (EditText) bindings[4];
        // Tags the root so the framework can find this binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so hasPendingBindings turns false once
            // this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
