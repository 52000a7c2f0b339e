/*
 * Binds one BillRecordItemInfo to a room bill row. The row shows the room title, a hint made of
 * the gem count between two string resources, and an amount line formed from a resource prefix and
 * the count. The constructor maps the four views and calls invalidateAll. setBillRecordItem
 * updates the item and the dirty bit, then requests a rebind. executeBindings derives the three
 * texts from the item's BillInfo and applies them together. The dirty flags are guarded by
 * synchronized blocks on the binding.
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

public class RoomBillItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray splashIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView roomTitleText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView amountText;

    @Nullable
    private BillRecordItemInfo billRecordItem;
    /**
     * -1 marks everything dirty. 0x1 means a new item and 0x2 a full rebind, and both are tested
     * together through the 0x3 mask.
     */
    private long dirtyFlags = -1L;

    public RoomBillItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 holds the root and indexes 1 to 3 hold roomTitleText, hintText and amountText.
        // No view is mapped by id, since splashIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, splashIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomTitleText = (TextView) bindings[1];
        this.roomTitleText.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains set, including the initial -1 before the first
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        // The dirty bit is set before the rebind is requested, so the scheduled pass sees it.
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
        double billInfoGemNum = 0.0;
        String billInfoRoomTitle = null;
        String resourcesGetStringR1StringSilverAmountAdd = null;
        String resourcesGetStringR1StringSilverAmountHintLeft = null;
        String resourcesGetStringR2;
        BillRecordItemInfo billRecordItem = this.billRecordItem;
        BillInfo billInfo = null;
        // A null item or bill leaves the room title null and the count at 0.0, yet both count
        // strings are still formed.
        if ((dirtyFlags & 0x3) != 0) {
            if (billRecordItem != null) {
                billInfo = billRecordItem.getBillInfo();
            }

            if (billInfo != null) {
                billInfoGemNum = billInfo.getGemNum();
                billInfoRoomTitle = billInfo.getRoomTitle();
            }

            // The resources come from each target view. A count of 10.0 yields the prefix followed
            // by "10.0".
            resourcesGetStringR1StringSilverAmountAdd = this.amountText.getResources().getString(R.string.silver_amount_add) + billInfoGemNum;
            resourcesGetStringR1StringSilverAmountHintLeft = this.hintText.getResources().getString(R.string.silver_amount_hint_left) + billInfoGemNum;
            resourcesGetStringR2 = this.hintText.getResources().getString(R.string.silver_amount_hint_right);
            // Appends the right resource, giving left text, then the count, then right text, for
            // example left + "2.5" + right.
            resourcesGetStringR1StringSilverAmountHintLeft = resourcesGetStringR1StringSilverAmountHintLeft + resourcesGetStringR2;
        }

        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.roomTitleText, billInfoRoomTitle);
            TextViewBindingAdapter.setText(this.hintText, resourcesGetStringR1StringSilverAmountHintLeft);
            TextViewBindingAdapter.setText(this.amountText, resourcesGetStringR1StringSilverAmountAdd);
        }

    }
}
