/*
 * Binds one BillRecordItemInfo to a row with two TextViews: the bill's show string, and an amount
 * built from a resource prefix plus the gem count. setBillRecordItem records the item, sets a
 * dirty bit and requests a rebind. executeBindings consumes the bits, derives both texts and sets
 * them. The constructor runs invalidateAll, so the first pass binds even before any item is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.bills.bean.BillInfo;
import com.dratavan.xchat_android_core.bills.bean.BillRecordItemInfo;

public class BillShowItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray splashIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView showText;
    @NonNull
    private final TextView amountText;

    @Nullable
    private BillRecordItemInfo billRecordItem;
    /**
     * -1 sets every bit. Later the setter ORs in 0x1 and invalidateAll writes 0x2, and either one
     * passes the 0x3 mask in executeBindings.
     */
    private long dirtyFlags = -1L;

    public BillShowItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three bound views: the root at index 0, then showText and amountText. splashIds is null,
        // so no view is mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, splashIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showText = (TextView) bindings[1];
        this.showText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This id matches the one setBillRecordItem passes to notifyPropertyChanged.
        if (9 == variableId) {
            setBillRecordItem((BillRecordItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBillRecordItem(@Nullable BillRecordItemInfo billRecordItem) {
        this.billRecordItem = billRecordItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
            // Clearing inside the lock means a change made during this pass leaves its bit set for
            // the next pass.
            this.dirtyFlags = 0;
        }
        double billInfoGemNum = 0.0;
        String billInfoShowStr = null;
        String resourcesGetStringR1StringSilverAmountAdd = null;
        BillRecordItemInfo billRecordItem = this.billRecordItem;
        BillInfo billInfo = null;
        if ((dirtyFlags & 0x3) != 0) {
            if (billRecordItem != null) {
                billInfo = billRecordItem.getBillInfo();
            }

            if (billInfo != null) {
                billInfoGemNum = billInfo.getGemNum();
                billInfoShowStr = billInfo.getShowStr();
            }

            // The prefix comes from the amount view's own resources. With a null item the gem
            // count stays 0.0, so the text is the prefix followed by "0.0"; a count of 5.5 gives
            // the prefix plus "5.5".
            resourcesGetStringR1StringSilverAmountAdd = this.amountText.getResources().getString(R.string.silver_amount_add) + billInfoGemNum;
        }

        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.showText, billInfoShowStr);
            TextViewBindingAdapter.setText(this.amountText, resourcesGetStringR1StringSilverAmountAdd);
        }

    }
}
