/*
 * Exposes four tagged views of dialog_pking.xml as public fields and binds no data to them.
 * setVariable refuses every id, and executeBindings only clears the dirty flag that invalidateAll
 * sets. Callers fill the text views and the linear layout themselves.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_pking.xml.
 */
public class DialogPkingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.ll_teams, 2);
        sViewsWithIds.put(R.id.tv_vote_count, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    @NonNull
    public final TextView tvTime;
    @NonNull
    public final LinearLayout llTeams;
    @NonNull
    public final TextView tvVoteCount;
    @NonNull
    public final TextView tvCancel;

    /**
     * -1 until the constructor's invalidateAll sets it to 0x1, after which hasPendingBindings
     * reports true until the next executeBindings.
     */
    private long mDirtyFlags = -1;

    public DialogPkingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexes 0 to 4; slots 1 to 4 come from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvTime = (TextView) bindings[1];
        this.llTeams = (LinearLayout) bindings[2];
        this.tvVoteCount = (TextView) bindings[3];
        this.tvCancel = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The rebind this schedules does nothing except clear this flag.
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

    /**
     * No variables exist, so every id returns false.
     */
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
        // Clearing under the lock is the whole binding pass, so hasPendingBindings turns false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
