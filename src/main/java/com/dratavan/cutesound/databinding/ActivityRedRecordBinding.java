/*
 * Looks up four views of one layout by id and exposes them as public fields. It holds no
 * variables, so its only state is a dirty flag. The constructor maps the views, tags root, then
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings later clears the
 * flag without touching any view. hasPendingBindings is therefore true only between a flag being
 * set and the next executeBindings.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

/**
 * Binds activity_red_record.xml.
 */
public class ActivityRedRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the array that mapBindings fills; slots 1 to 4 match
        // the casts in the constructor, and no field reads slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_send_record, 2);
        sViewsWithIds.put(R.id.tv_receive_record, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSendRecord;
    @NonNull
    public final TextView tvReceiveRecord;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts at -1 so that every bit is set and the binding counts as pending even before
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityRedRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the highest slot used (4) plus one; mapBindings walks root and places each
        // view found in sViewsWithIds at its slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.tvSendRecord = (TextView) bindings[2];
        this.tvReceiveRecord = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so a 64-bit update is never seen half
        // done by another thread.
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
        // No variable id is recognised, so false is returned and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the bind pass only clears the flag; hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
