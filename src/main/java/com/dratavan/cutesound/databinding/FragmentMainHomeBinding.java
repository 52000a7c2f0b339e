/*
 * Gives the home screen's four image buttons, tab indicator and pager to the caller as public
 * fields, found once by mapBindings in the constructor; nothing is data-bound, so setVariable
 * refuses every id and onFieldChange never marks anything dirty. invalidateAll sets the single
 * dirty bit 0x1 and schedules a rebind, and executeBindings only takes and clears that bit.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;

/**
 * Binds fragment_main_home.xml.
 */
public class FragmentMainHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_footprint, 1);
        sViewsWithIds.put(R.id.btn_open_room, 2);
        sViewsWithIds.put(R.id.btn_ranking, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
        // Six ids fill slots 1 to 6; with slot 0 for the root, the array size passed to
        // mapBindings is 7.
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    public final ImageView btnFootprint;
    @NonNull
    public final ImageView btnOpenRoom;
    @NonNull
    public final ImageView btnRanking;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * -1 sets all 64 bits, so the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1;

    public FragmentMainHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each bindings[i] holds the view whose id was mapped to i, so the casts below must match
        // the layout's view types.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFootprint = (ImageView) bindings[1];
        this.btnOpenRoom = (ImageView) bindings[2];
        this.btnRanking = (ImageView) bindings[3];
        this.btnSearch = (ImageView) bindings[4];
        this.magicIndicator = (MagicIndicator) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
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
        // No variable id is accepted, so this always returns false.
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
            dirtyFlags = mDirtyFlags;
            // Clearing here is the only place the flag returns to zero.
            mDirtyFlags = 0;
        }
    }
}
