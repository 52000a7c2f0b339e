/*
 * Binds a four-view panel made of an indicator, a view pager and a back button, and puts a click
 * listener on the back button. invalidateAll sets bit 0x2 and setClickHandler sets bit 0x1;
 * executeBindings reapplies the listener whenever either bit falls in mask 0x3.
 */
package com.dratavan.cutesound.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;

public class PkPanelBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator and the pager are found by id into slots 2 and 3; slots 0 and 1 come from
        // tags that the constructor clears.
        sViewsWithIds.put(R.id.pk_indicator, 2);
        sViewsWithIds.put(R.id.pk_viewpager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator pkIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager pkViewPager;
    @NonNull
    public final android.widget.ImageView backButton;
    // variables
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * Passes 0 observable fields to the superclass and fills a four-slot array with mapBindings.
     * It ends with invalidateAll, so the first pass sets the listener.
     */
    public PkPanelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pkIndicator = (com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator) bindings[2];
        this.pkViewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which the listener mask includes.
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
        // Unknown ids return false and leave the binding unchanged.
        if (17 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The lock keeps the flag update from interleaving with executeBindings, which clears the
     * flags under the same lock.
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
     * Example: after setClickHandler alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
     * back button gets the listener; with the flags at 0, nothing is touched.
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
            this.backButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Returns false for every id, since nothing observable is registered.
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
