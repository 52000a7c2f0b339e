/*
 * Shows one PrizeInfo as a name, a value and a picture. setBoxInfo stores the record, raises bit
 * 0x1 of dirtyFlags and requests a rebind, while invalidateAll raises 0x2. executeBindings takes
 * the flags and clears them under the object's lock. When either bit is set, it refreshes all
 * three views from the record, which it reads after the lock is released.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

/**
 * Binds one prize of the box's pool: its picture, name and value.
 */
public class PrizeDetailBinding extends ViewDataBinding {

    /**
     * Maps the three view ids to slots 1 to 3 of the array from mapBindings; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tv_prize_name, 1);
        viewIndexes.put(R.id.tv_prize_value, 2);
        viewIndexes.put(R.id.iv_prize, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPrizeName;
    @NonNull
    public final TextView tvPrizeValue;
    @NonNull
    public final ImageView ivPrize;
    @Nullable
    private PrizeInfo boxInfo;
    // 0x1 the boxInfo, 0x2 rebinds everything
    private long dirtyFlags = -1;

    public PrizeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views listed in viewIndexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrizeName = (TextView) bindings[1];
        this.tvPrizeValue = (TextView) bindings[2];
        this.ivPrize = (ImageView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass fills every view even without a
        // record.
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
        // Other ids return false, so the caller knows this layout does not take them.
        if (10 == variableId) {
            setBoxInfo((PrizeInfo) variable);
            return true;
        }
        return false;
    }

    public void setBoxInfo(@Nullable PrizeInfo boxInfo) {
        this.boxInfo = boxInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        PrizeInfo item = this.boxInfo;
        // Mask 0x3 matches either bit, so all three views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPrizeName.setText(item == null ? null : item.getPrizeName());
            // The ternary binds looser than +, so the suffix is added only for a non-null record.
            // A platform value of 50 gives "50" followed by the literal, and a null record gives
            // null.
            this.tvPrizeValue.setText(item == null ? null : item.getPlatformValue() + "金币");
            // Passes the image URL, or null when there is no record, on to
            // ViewAdapter.setNomalUrl.
            ViewAdapter.setNomalUrl(this.ivPrize, item == null ? null : item.getPrizeImgUrl());
        }
    }
}
