/*
 * Looks up six views of the activity_ingot_open layout by id, including a grid, an SVGA animation
 * view and four text views, and exposes them as final fields for the activity to fill in directly.
 * No variable is ever accepted, so the dirty-flag cycle has no data to apply. The flags start set,
 * invalidateAll sets them again and requests a rebind, and executeBindings only clears them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds activity_ingot_open.xml.
 */
public class ActivityIngotOpenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must match the indices and casts in the constructor; for example,
        // svga_ingot is slot 2 and is cast to SVGAImageView.
        sViewsWithIds.put(R.id.grid_prizes, 1);
        sViewsWithIds.put(R.id.svga_ingot, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_hundred_price, 4);
        sViewsWithIds.put(R.id.tv_one_price, 5);
        sViewsWithIds.put(R.id.tv_ten_price, 6);
    }

    @NonNull
    public final GridLayout gridPrizes;
    @NonNull
    public final SVGAImageView svgaIngot;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvHundredPrice;
    @NonNull
    public final TextView tvOnePrice;
    @NonNull
    public final TextView tvTenPrice;

    /**
     * Starts at -1 so a binding is pending from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public ActivityIngotOpenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 7 covers slots 0 to 6, and the views come from slots 1 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.gridPrizes = (GridLayout) bindings[1];
        this.svgaIngot = (SVGAImageView) bindings[2];
        this.tvBalance = (TextView) bindings[3];
        this.tvHundredPrice = (TextView) bindings[4];
        this.tvOnePrice = (TextView) bindings[5];
        this.tvTenPrice = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, and requestRebind then schedules executeBindings to clear it.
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
        // Returns false for every id because this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost,
        // and hasPendingBindings turns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
