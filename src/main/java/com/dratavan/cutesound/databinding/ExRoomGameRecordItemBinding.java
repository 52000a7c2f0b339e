/*
 * Gives an adapter the date, result and income text views of one room game record row, mapped once
 * by id. No variables are bound. The constructor sets the dirty flag and executeBindings clears
 * it, so hasPendingBindings is true only before the first pass or after invalidateAll.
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
 * Binding of item_ex_gift_room_game_record (房间游戏记录的一行).
 */
public class ExRoomGameRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are slots 1 to 3; slot 0 is the root, hence length 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.result_text, 2);
        sViewsWithIds.put(R.id.income_text, 3);
    }

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView incomeText;
    private long mDirtyFlags = -1;

    public ExRoomGameRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A null include list means this row resolves no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.dateText = (TextView) bindings[1];
        this.resultText = (TextView) bindings[2];
        this.incomeText = (TextView) bindings[3];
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
        // Every id is refused because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions to evaluate, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
