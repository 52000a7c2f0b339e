/*
 * Ties the nine views with ids in the box-buy-tickets layout to typed fields and does nothing
 * more, since it has no variables and observes no fields. The dirty flags still record whether a
 * pass is pending. However, executeBindings only clears them, so a rebind changes no view, and the
 * views' content is left to whatever code holds these fields.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds activity_box_buy_tickets.xml.
 */
public class ActivityBoxBuyTicketsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array from mapBindings; slots 1 to 9 must agree with the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.et_num, 3);
        sViewsWithIds.put(R.id.ll_choose_num, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_buy, 6);
        sViewsWithIds.put(R.id.tv_gold_num, 7);
        sViewsWithIds.put(R.id.tv_key_num, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
    }

    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final LinearLayout llChooseNum;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBoxBuyTicketsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable field slots, so onFieldChange below has nothing to receive.
        super(bindingComponent, root, 0);
        // The array length 10 leaves room for the highest slot, 9, and slot 0 is not read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.topLayout = (ConstraintLayout) bindings[1];
        this.bottomLayout = (ConstraintLayout) bindings[2];
        this.etNum = (EditText) bindings[3];
        this.llChooseNum = (LinearLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvBuy = (TextView) bindings[6];
        this.tvGoldNum = (TextView) bindings[7];
        this.tvKeyNum = (TextView) bindings[8];
        this.tvTotalPrice = (TextView) bindings[9];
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
        // No variable ids exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to 0 under the lock makes hasPendingBindings return false after a
        // pass; no expressions follow that would use them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
