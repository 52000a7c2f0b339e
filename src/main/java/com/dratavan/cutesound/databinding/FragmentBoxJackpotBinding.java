/*
 * Maps the inflated fragment_box_jackpot tree into typed view fields with one mapBindings pass. It
 * then keeps a single dirty bit that invalidateAll sets and executeBindings clears, both under a
 * lock on this. The fragment variable is only stored, and executeBindings writes to no view, so a
 * rebind just resets the flag.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;

/**
 * Binding of fragment_box_jackpot: a MagicIndicator (id magic_indicator, slot 1) over a ViewPager
 * (id view_pager, slot 2); variable fragment holds the BoxJackPotFragment, which no view reads.
 */
public class FragmentBoxJackpotBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's index in the array mapBindings returns; the constructor reads
        // index 0 as the root.
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public FragmentBoxJackpotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, plus the two views with ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.magicIndicator = (com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Sets the one dirty flag and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 0 alone, the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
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

    @Nullable
    private com.dratavan.cutesound.avroom.goldbox.BoxJackPotFragment mFragment;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variable of this binding has an id, so none is set by one.
        return false;
    }

    public void setFragment(@Nullable com.dratavan.cutesound.avroom.goldbox.BoxJackPotFragment Fragment) {
        // Nothing is marked dirty and no rebind is asked for, since no expression reads the
        // fragment.
        this.mFragment = Fragment;
    }

    @Nullable
    public com.dratavan.cutesound.avroom.goldbox.BoxJackPotFragment getFragment() {
        return mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set during this rebind stays for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
