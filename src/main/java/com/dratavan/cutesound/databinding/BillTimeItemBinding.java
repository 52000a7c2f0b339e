/*
 * Binds one BillRecordItemInfo to a row with a settle label, a time and the amount.
 * setBillRecordItem sets bit 0x1 and schedules a rebind. executeBindings pulls the gem count and
 * record time from the item's BillInfo and passes them to the ViewAdapter helpers and to the
 * amount TextView. The third argument to ViewAdapter.setTime is read from the bill_time_type
 * string resource on each pass and is not stored.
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
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.bills.bean.BillInfo;
import com.dratavan.xchat_android_core.bills.bean.BillRecordItemInfo;

public class BillTimeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray splashIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView settleText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView amountText;

    @Nullable
    private BillRecordItemInfo billRecordItem;
    /**
     * All bits are set at construction. 0x1 is set by setBillRecordItem and 0x2 by invalidateAll,
     * and both fall inside the 0x3 mask used when binding.
     */
    private long dirtyFlags = -1L;

    public BillTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout; indexes 1 to 3 are settleText, timeText and amountText.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, splashIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settleText = (TextView) bindings[1];
        this.settleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes can be applied
        // in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only one handled; for any other id the method returns false.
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
        // Runs after the flag is set, so the scheduled pass already sees bit 0x1.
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
            this.dirtyFlags = 0;
        }
        long billInfoRecordTime = 0;
        double billInfoGemNum = 0.0;
        String billInfoGemNumInt = null;
        BillRecordItemInfo billRecordItem = this.billRecordItem;
        BillInfo billInfo = null;
        // The defaults survive a missing item or bill: gem count 0.0, time 0 and amount text
        // "0.0".
        if ((dirtyFlags & 0x3) != 0) {
            if (billRecordItem != null) {
                billInfo = billRecordItem.getBillInfo();
            }

            if (billInfo != null) {
                billInfoGemNum = billInfo.getGemNum();
                billInfoRecordTime = billInfo.getRecordTime();
            }

            // The double is converted with String.valueOf, so 7 becomes "7.0".
            billInfoGemNumInt = String.valueOf(billInfoGemNum);
        }

        if ((dirtyFlags & 0x3) != 0) {

            ViewAdapter.setSilverSettle(this.settleText, billInfoGemNum);
            ViewAdapter.setTime(this.timeText, billInfoRecordTime, this.timeText.getResources().getString(R.string.bill_time_type));
            TextViewBindingAdapter.setText(this.amountText, billInfoGemNumInt);
        }

    }
}
