/*
 * Gives typed access to a title bar and a RecyclerView for labels, under a LinearLayout root. No
 * variable is bound to any view, so each binding pass only clears the flag that invalidateAll
 * sets, and the screen code fills the views itself.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

public class LabelsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LabelsBinding.sViewsWithIds.put(R.id.title_bar, 1);
        LabelsBinding.sViewsWithIds.put(R.id.rv_labels_container, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView labelsRecyclerView;
    private long mDirtyFlags;
    @NonNull
    public final TitleBar titleBar;

    public LabelsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, the title bar at 1 and the recycler at 2, as set in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, LabelsBinding.sIncludes, LabelsBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.labelsRecyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it stays set from here until the first pass clears it.
            this.mDirtyFlags = 1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is all a pass does, and it turns hasPendingBindings false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
