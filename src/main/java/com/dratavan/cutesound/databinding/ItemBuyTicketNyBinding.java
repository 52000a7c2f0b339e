/*
 * Shows one key preset as a LinearLayout row holding its count and price, selected while the
 * preset is chosen. setBuyTickets, or setVariable with id 12, stores the model and sets bit 0x1;
 * invalidateAll sets bit 0x2. Both request a rebind. The next executeBindings takes and clears the
 * bits under a lock and rewrites the two texts and the selected state when either bit is set.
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
import com.dratavan.xchat_android_core.room.bean.BuyTicketsModel;

/**
 * Binds one key preset: its count and price; the chosen preset is shown selected.
 */
public class ItemBuyTicketNyBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 1 and 2 of the array that mapBindings fills. Slot 0 holds the root LinearLayout.
        viewIndexes.put(R.id.tv_ticket_num, 1);
        viewIndexes.put(R.id.tv_ticket_money, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTicketNum;
    @NonNull
    public final TextView tvTicketMoney;
    @Nullable
    private BuyTicketsModel buyTickets;
    // 0x1 the buyTickets, 0x2 rebinds everything
    private long dirtyFlags = -1;

    public ItemBuyTicketNyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 3 must stay one larger than the highest slot used in viewIndexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings read to locate the root view.
        this.rootLayout.setTag(null);
        this.tvTicketNum = (TextView) bindings[1];
        this.tvTicketMoney = (TextView) bindings[2];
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
            // Reports work left while any bit is set, which includes the time from construction
            // until the first pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 routes to setBuyTickets. A null value passes the cast, while a non-null value of
        // another type throws ClassCastException. Other ids return false.
        if (12 == variableId) {
            setBuyTickets((BuyTicketsModel) variable);
            return true;
        }
        return false;
    }

    public void setBuyTickets(@Nullable BuyTicketsModel buyTickets) {
        this.buyTickets = buyTickets;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property callbacks for field 12 before asking for a rebind.
        notifyPropertyChanged(12);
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
            // Clearing inside the lock means a model set during this pass marks the flags again
            // and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyTicketsModel item = this.buyTickets;
        // Either bit passes the 0x3 mask. For example, flags of 0x2 right after construction still
        // write the views, with a null model if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            // A count of 5 becomes 5 followed by 个, and a price of 30 becomes 30 followed by 金币.
            // Without a model both texts are set to null.
            this.tvTicketNum.setText(item == null ? null : item.getNum() + "个");
            this.tvTicketMoney.setText(item == null ? null : item.getMoney() + "金币");
            // Selected only when a model is present and its isChoose returns true.
            this.rootLayout.setSelected(item != null && item.isChoose());
        }
    }
}
