/*
 * Gives typed access to five views of its layout (a title bar, an EditText, a LinearLayout and two
 * TextViews), with no variables or observed fields bound to them. The constructor walks the
 * inflated tree using the id map, copies five array entries into the public fields, tags the root
 * and calls invalidateAll, which schedules one rebind. That pass in executeBindings only clears
 * mDirtyFlags, so hasPendingBindings turns false afterwards.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

/**
 * Binds activity_family_announce.xml.
 */
public class ActivityFamilyAnnounceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slots 1 to 5 are used
        // here, so the length 6 passed below must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_announcement, 2);
        sViewsWithIds.put(R.id.ll_edit, 3);
        sViewsWithIds.put(R.id.tv_announcement, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final EditText etAnnouncement;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final TextView tvAnnouncement;
    @NonNull
    public final TextView tvCount;

    /**
     * Starts as -1 (all bits set), so the binding reports pending work even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityFamilyAnnounceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this layout tracks no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.etAnnouncement = (EditText) bindings[2];
        this.llEdit = (LinearLayout) bindings[3];
        this.tvAnnouncement = (TextView) bindings[4];
        this.tvCount = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read or written under this lock, here and in hasPendingBindings and
        // executeBindings.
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
        // The layout has no variables, so every id is refused, and false tells the caller nothing
        // was set.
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
            // Clearing the flags is the whole pass, because no expression here updates a view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
