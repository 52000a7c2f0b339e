/*
 * Binds one PrizeInfo to a small item made of an image and a text. setPrize or setVariable stores
 * the prize and sets bit 0x1, and executeBindings then reads the image URL and the formatted count
 * from it and hands them to ViewAdapter.setNomalUrl and setText. viewIdMap is null, so all three
 * views are found through their binding tags.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

public class PrizeItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView prizeText;

    @Nullable
    private PrizeInfo prize;
    private long dirtyFlags = -1L;


    public PrizeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root frame, 1 the image and 2 the text. Each carries a binding
        // tag, which setTag(null) clears below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        prizeImage = (ImageView) bindings[1];
        prizeImage.setTag(null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        prizeText = (TextView) bindings[2];
        prizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so the first pass runs even without a prize and writes
            // null to both views.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Any other id returns false. A value that is not a PrizeInfo throws ClassCastException,
        // and null clears the prize.
        if (66 == variableId) {
            setPrize((com.dratavan.xchat_android_core.room.bean.PrizeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrize(@Nullable PrizeInfo Prize) {
        this.prize = Prize;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setPrize made during binding
            // sets them again for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrizeInfo prize = this.prize;
        java.lang.String prizeFormatXNum = null;
        java.lang.String prizePrizeImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no prize, both values stay null and are written as null.
            if (prize != null) {
                prizePrizeImgUrl = prize.getPrizeImgUrl();
                prizeFormatXNum = prize.formatXNum();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Whenever bit 0x1 or 0x2 is set, both views are rewritten, even if only one value
            // changed.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNomalUrl(this.prizeImage, prizePrizeImgUrl);
            TextViewBindingAdapter.setText(this.prizeText, prizeFormatXNum);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
