/*
 * Binds a photo pager layout of five views and puts one click listener on its previous and next
 * buttons. The constructor finds the views and then invalidateAll sets bit 0x2, while
 * setClickHandler sets bit 0x1. executeBindings resets both listeners whenever either bit is
 * present.
 */
package com.dratavan.cutesound.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;

public class PhotoPagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager and the position text are found by id into slots 3 and 4; slots 0 to 2 are
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.vp_photo, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView previousButton;
    @NonNull
    public final android.widget.ImageView nextButton;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView positionText;
    @NonNull
    public final android.support.v4.view.ViewPager photoPager;
    // variables
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * A slot of the wrong view type would throw ClassCastException at these casts. setRootTag
     * comes before invalidateAll, so the first pass runs with every view assigned.
     */
    public PhotoPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.previousButton = (android.widget.ImageView) bindings[1];
        this.previousButton.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[2];
        this.nextButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (android.widget.TextView) bindings[4];
        this.photoPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which lies inside the listener mask 0x3, so the next pass attaches the current
     * listener even if none was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted; any other id returns false and changes nothing.
        if (17 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1 and requesting a rebind, so the pass reads the
     * new value.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock. Mask 0x3 covers both the listener bit and
     * invalidate all, so either bit rebinds both buttons, and a null listener leaves them without
     * a click handler.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.nextButton.setOnClickListener(clickListener);
            this.previousButton.setOnClickListener(clickListener);
        }
    }

    /**
     * No observable fields are registered, so nothing is ever reported as changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: clickListener
        0x2L: invalidate all
    flag mapping end*/
}
