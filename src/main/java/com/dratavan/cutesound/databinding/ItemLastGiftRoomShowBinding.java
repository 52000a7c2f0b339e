/*
 * Shows one gift in the recent-gift strip: its icon is loaded from the gift's URL and its name is
 * put in a text view. Setting the gift, through setGift or setVariable(30, …), marks a dirty bit
 * and requests a rebind. executeBindings then clears the flags under the lock and updates both
 * views. Unlike a full clear, a null gift leaves the views as they were.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

/**
 * Binds one gift of the recent-gift strip's list (gift): its icon and name.
 */
public class ItemLastGiftRoomShowBinding extends ViewDataBinding {

    /**
     * Places the icon in slot 1 and the name in slot 2 of the mapped views. Slot 0, the root, is
     * not kept as a field.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_gift, 1);
        viewIndexes.put(R.id.tv_gift_name, 2);
    }

    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final TextView tvGiftName;
    @Nullable
    private GiftInfo gift;
    // 0x1 the gift, 0x2 rebinds everything
    private long dirtyFlags = -1;

    public ItemLastGiftRoomShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, viewIndexes);
        this.ivGift = (ImageView) bindings[1];
        this.tvGiftName = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind. With no gift yet, that first pass changes
        // nothing.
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
        // Only variable id 30 is accepted, and the value is cast to GiftInfo.
        if (30 == variableId) {
            setGift((GiftInfo) variable);
            return true;
        }
        return false;
    }

    public void setGift(@Nullable GiftInfo gift) {
        this.gift = gift;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // The rebind is requested after the flag is set, so executeBindings is guaranteed to see
        // the 0x1 bit.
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
        GiftInfo gift = this.gift;
        // Both the dirty check and a non-null gift are required. Setting the gift to null does not
        // clear the icon or the name, so a recycled item keeps the previous gift until a new one
        // is set.
        if ((dirtyFlags & 0x3L) != 0 && gift != null) {
            // ImageLoadUtils receives the view's context, the gift URL, the target view and
            // R.drawable.icon_gift_empty.
            ImageLoadUtils.loadImage(ivGift.getContext(), gift.getGiftUrl(), ivGift, R.drawable.icon_gift_empty);
            tvGiftName.setText(gift.getGiftName());
        }
    }
}
