/*
 * Gives typed access to its layout's views: a title bar, an ImageView, and three TextViews with
 * ids cancel, restore and sure. Nothing is bound by expression. The constructor maps the views
 * into a 6-slot array by id, assigns slots 1 to 5, tags the root and invalidates. The resulting
 * executeBindings pass only clears the dirty flags.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

/**
 * Binds activity_family_head_image.xml.
 */
public class ActivityFamilyHeadImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The order of the put calls does not matter, because the slot values decide where each
        // view lands in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_family_icon, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.restore, 4);
        sViewsWithIds.put(R.id.sure, 5);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView ivFamilyIcon;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView restore;
    @NonNull
    public final TextView sure;

    private long mDirtyFlags = -1;

    public ActivityFamilyHeadImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 6 must exceed the largest slot value (5); the 0 in super above means no
        // observable fields are tracked.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.ivFamilyIcon = (ImageView) bindings[2];
        this.cancel = (TextView) bindings[3];
        this.restore = (TextView) bindings[4];
        this.sure = (TextView) bindings[5];
        setRootTag(root);
        // Last step, so every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 1 rather than OR-ing, which is enough since no single bit
            // is checked anywhere.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once after each invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change report is declined and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags completes the pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
