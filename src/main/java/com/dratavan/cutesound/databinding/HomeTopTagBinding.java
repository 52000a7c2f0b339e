/*
 * Keeps typed references to three views of the home top-tag layout that carry ids: an indicator
 * view, a tag mark image and a tag name text, all found once by mapBindings in the constructor.
 * The layout binds no variable, so the rest of the class only sets, reports and clears a dirty
 * flag under a lock. invalidateAll marks the flag and requests a rebind. executeBindings clears
 * the flag without touching any view.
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

/**
 * Binds layout_home_top_tag.xml.
 */
public class HomeTopTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns. The constructor
        // reads slots 1 to 3, so a new view needs a new slot and a larger count.
        sViewsWithIds.put(R.id.indicator_view, 1);
        sViewsWithIds.put(R.id.tag_mark_view, 2);
        sViewsWithIds.put(R.id.tag_name_text, 3);
    }

    @NonNull
    public final View indicatorView;
    @NonNull
    public final ImageView tagMarkView;
    @NonNull
    public final TextView tagNameText;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll replaces it with 0x1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public HomeTopTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the array size, one past the highest slot. Slot 0 belongs to the root and is not
        // kept.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indicatorView = (View) bindings[1];
        this.tagMarkView = (ImageView) bindings[2];
        this.tagNameText = (TextView) bindings[3];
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
            // Takes the flags and clears them under the lock. No view is written, so a pass only
            // turns hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
