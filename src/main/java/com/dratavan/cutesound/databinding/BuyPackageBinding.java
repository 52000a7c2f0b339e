/*
 * Looks up nine views of the package purchase screen once, at construction, and exposes them as
 * final fields: a back image, a recycler view and seven text views. No variables or observed
 * fields exist, so any text or listener on these views has to be set through the fields, and the
 * binding only tracks whether a rebind is pending.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of activity_me_buy_package (购买心愿套餐).
 */
public class BuyPackageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 index the array mapBindings returns; its size of 10 is one more than the
        // highest slot, so changing this table means changing that size and the casts too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_dream_ticket_record, 2);
        sViewsWithIds.put(R.id.tv_gold_num, 3);
        sViewsWithIds.put(R.id.btn_charge, 4);
        sViewsWithIds.put(R.id.tv_my_ticket, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tv_gift_num, 7);
        sViewsWithIds.put(R.id.tv_ticket_num, 8);
        sViewsWithIds.put(R.id.btn_buy, 9);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDreamTicketRecord;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView btnCharge;
    @NonNull
    public final TextView tvMyTicket;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvGiftNum;
    @NonNull
    public final TextView tvTicketNum;
    @NonNull
    public final TextView btnBuy;
    /**
     * Starting at -1 keeps the binding pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public BuyPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing null for included layouts binds no include layouts here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.tvDreamTicketRecord = (TextView) bindings[2];
        this.tvGoldNum = (TextView) bindings[3];
        this.btnCharge = (TextView) bindings[4];
        this.tvMyTicket = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvGiftNum = (TextView) bindings[7];
        this.tvTicketNum = (TextView) bindings[8];
        this.btnBuy = (TextView) bindings[9];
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
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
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
        // Only clears the flag, as no view takes a bound value; a rebind changes nothing on
        // screen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
