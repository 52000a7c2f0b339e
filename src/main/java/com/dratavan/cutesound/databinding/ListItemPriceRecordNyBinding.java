/*
 * Shows one PrizeInfo as two text views. setPrizeRecord stores the record, raises bit 0x1 of
 * dirtyFlags and requests a rebind, while invalidateAll raises 0x2 instead. executeBindings then
 * takes the flags and clears them under the object's lock. If either bit is set, it writes the
 * name and the formatXNum text together. dirtyFlags is only touched inside synchronized(this), but
 * the record field is read outside it.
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
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

/**
 * Binds one prize record: the prize and how many.
 */
public class ListItemPriceRecordNyBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tv_prize_name, 1);
        viewIndexes.put(R.id.tv_prize_num, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPrizeName;
    @NonNull
    public final TextView tvPrizeNum;
    @Nullable
    private PrizeInfo prizeRecord;
    // 0x1 the prizeRecord, 0x2 rebinds everything
    private long dirtyFlags = -1;

    public ListItemPriceRecordNyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvPrizeName = (TextView) bindings[1];
        this.tvPrizeNum = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass writes both views even if no record
        // is ever set.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (66 == variableId) {
            setPrizeRecord((PrizeInfo) variable);
            return true;
        }
        return false;
    }

    public void setPrizeRecord(@Nullable PrizeInfo prizeRecord) {
        // The field is written before the bit is raised, so the pass requested below sees the new
        // record.
        this.prizeRecord = prizeRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
        PrizeInfo item = this.prizeRecord;
        // Mask 0x3 matches either bit, so both texts are rewritten together. A null record sets
        // both to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPrizeName.setText(item == null ? null : item.getPrizeName());
            this.tvPrizeNum.setText(item == null ? null : item.formatXNum());
        }
    }
}
