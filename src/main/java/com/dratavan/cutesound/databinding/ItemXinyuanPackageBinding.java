/*
 * Holds one DreamPackageInfo and copies its product name, gift count, ticket count and amount into
 * four text views. Setting the value, through setVariable or setPackageInfo, sets the dirty bit
 * and asks for a rebind; the library later calls executeBindings, which clears the bit and writes
 * the texts. The constructor's call to invalidateAll schedules the first pass.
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
import com.dratavan.cutesound.ui.user.bean.DreamPackageInfo;

/**
 * Binding of item_xinyuan_package: one dream package, set by BuyPackageAdapter as variable 16.
 */
public class ItemXinyuanPackageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // the constructor asks for 6 slots to hold indexes 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_selector, 1);
        sViewsWithIds.put(R.id.tv_prod_name, 2);
        sViewsWithIds.put(R.id.item_xinyuanzhixin, 3);
        sViewsWithIds.put(R.id.item_xinyuanquan, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
    }

    @NonNull
    public final LinearLayout llSelector;
    @NonNull
    public final TextView tvProdName;
    @NonNull
    public final TextView itemXinyuanzhixin;
    @NonNull
    public final TextView itemXinyuanquan;
    @NonNull
    public final TextView tvAmount;
    @Nullable
    private DreamPackageInfo packageInfo;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemXinyuanPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.llSelector = (LinearLayout) bindings[1];
        this.tvProdName = (TextView) bindings[2];
        this.itemXinyuanzhixin = (TextView) bindings[3];
        this.itemXinyuanquan = (TextView) bindings[4];
        this.tvAmount = (TextView) bindings[5];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setPackageInfo((DreamPackageInfo) variable);
            return true;
        }
        return false;
    }

    public void setPackageInfo(@Nullable DreamPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before packageInfo is read, so a setPackageInfo
        // that races this pass leaves its bit set and requests another rebind rather than being
        // lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DreamPackageInfo info = this.packageInfo;
        // With a null package nothing is written and the views keep their earlier text. Each count
        // follows a fixed prefix, so a gift count of 3 ends in X3; the cast to long drops any
        // fraction of the amount before the suffix is added.
        if (info != null) {
            tvProdName.setText(info.getProdName());
            itemXinyuanzhixin.setText("心愿之星X" + info.getGiftNum());
            itemXinyuanquan.setText("心愿券X" + info.getTicketNum());
            tvAmount.setText((long) info.getAmount() + "金币");
        }
    }
}
