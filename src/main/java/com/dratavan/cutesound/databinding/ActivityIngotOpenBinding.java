package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import com.dratavan.cutesound.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding of the ingot game screen; its clickable views call the activity's onClick.
 */
public class ActivityIngotOpenBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.svga_ingot, 1);
        viewIndexes.put(R.id.tv_balance, 2);
        viewIndexes.put(R.id.rule, 3);
        viewIndexes.put(R.id.record, 4);
        viewIndexes.put(R.id.grid_prizes, 5);
        viewIndexes.put(R.id.open_one, 6);
        viewIndexes.put(R.id.tv_one_price, 7);
        viewIndexes.put(R.id.open_ten, 8);
        viewIndexes.put(R.id.tv_ten_price, 9);
        viewIndexes.put(R.id.open_hundred, 10);
        viewIndexes.put(R.id.tv_hundred_price, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SVGAImageView svgaIngot;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    private final TextView rule;
    @NonNull
    private final TextView record;
    @NonNull
    public final GridLayout gridPrizes;
    @NonNull
    private final TextView openOne;
    @NonNull
    public final TextView tvOnePrice;
    @NonNull
    private final TextView openTen;
    @NonNull
    public final TextView tvTenPrice;
    @NonNull
    private final TextView openHundred;
    @NonNull
    public final TextView tvHundredPrice;
    // bits: ; 0x1 rebinds everything
    private long dirtyFlags = -1;

    public ActivityIngotOpenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexes);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaIngot = (SVGAImageView) bindings[1];
        this.tvBalance = (TextView) bindings[2];
        this.rule = (TextView) bindings[3];
        this.record = (TextView) bindings[4];
        this.gridPrizes = (GridLayout) bindings[5];
        this.openOne = (TextView) bindings[6];
        this.tvOnePrice = (TextView) bindings[7];
        this.openTen = (TextView) bindings[8];
        this.tvTenPrice = (TextView) bindings[9];
        this.openHundred = (TextView) bindings[10];
        this.tvHundredPrice = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
