/*
 * Maps the remark, time and amount text views of one dream ticket record row, so an adapter can
 * fill them directly. Nothing is bound by expression. The only state is the dirty flag: the
 * constructor sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of item_ex_dream_ticket_record (心愿券记录的一行).
 */
public class DreamTicketRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are slots 1 to 3; slot 0 of the mapped array is the root, which is why mapBindings
        // gets length 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remark_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.amount_text, 3);
    }

    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView amountText;
    private long mDirtyFlags = -1;

    public DreamTicketRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing null means no included layouts are resolved for this row.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.remarkText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.amountText = (TextView) bindings[3];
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
            // Returns true from construction until the first pass: -1 at field init, 0x1 after
            // invalidateAll, then 0.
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
        synchronized (this) {
            // No expression updates a view, so resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
