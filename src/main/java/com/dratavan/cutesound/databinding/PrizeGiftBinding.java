/*
 * Binds a prize gift tile whose name label shows the prize name from a PrizeInfo. The background
 * and gift images are only located by id and exposed as fields. setPrizeInfo stores the bean,
 * flags it dirty, notifies listeners under id 64 and schedules executeBindings. That pass reads
 * the name and writes it to the label.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

public class PrizeGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView giftImage;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @Nullable
    private PrizeInfo prizeInfo;

    static {
        // Slots 2 and 3 hold the two images, and slot 1 is the name label bound from the bean.
        PrizeGiftBinding.sViewsWithIds.put(R.id.iv_bg, 2);
        PrizeGiftBinding.sViewsWithIds.put(R.id.iv_gift, 3);
    }

    public PrizeGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the name at 1, and the images at 2 and 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[2];
        this.giftImage = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything and bit 1 is set by setPrizeInfo, so mask 3 in
            // executeBindings reacts to either one.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 64 is accepted, and any other id returns false.
        if (64 == variableId) {
            this.setPrizeInfo((PrizeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeInfo(@Nullable PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
        synchronized (this) {
            // The flag is set under the lock before the rebind is requested, so the scheduled pass
            // sees it.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrizeInfo prizeInfo = this.prizeInfo;
        String prizeInfoPrizeName = null;
        // With a null PrizeInfo the name stays null, and the label is given null in place of a
        // previous prize's name.
        if ((dirtyFlags & 3L) != 0) {
            if (prizeInfo != null) {
                prizeInfoPrizeName = prizeInfo.getPrizeName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, prizeInfoPrizeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
