/*
 * Shows one gift record of a room: the gift icon, the sender and receiver nicks, the gift name
 * with its count, and the record's time. setRoomShowGiftBean, or setVariable with id 74, stores
 * the record, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under a lock. It rewrites all four views only when either bit is
 * set and a record is present.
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
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

/**
 * Binds one gift record of the room (roomShowGiftBean): the gift's icon, who sent it to whom, the
 * gift and its count, and when.
 */
public class ItemGiftRoomShowBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 1 to 4 of the mapBindings array, in the order the constructor reads them. Slot 0
        // is the root and is not kept.
        viewIndexes.put(R.id.iv_gift, 1);
        viewIndexes.put(R.id.tv_gift_user, 2);
        viewIndexes.put(R.id.tv_gift_name, 3);
        viewIndexes.put(R.id.tv_gift_time, 4);
    }

    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final TextView tvGiftUser;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvGiftTime;
    @Nullable
    private GiftReceiveInfo roomShowGiftBean;
    // 0x1 the roomShowGiftBean, 0x2 rebinds everything
    private long dirtyFlags = -1;

    public ItemGiftRoomShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size, one past the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, viewIndexes);
        this.ivGift = (ImageView) bindings[1];
        this.tvGiftUser = (TextView) bindings[2];
        this.tvGiftName = (TextView) bindings[3];
        this.tvGiftTime = (TextView) bindings[4];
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
            // True until the first pass after construction, and again after every setter or
            // invalidateAll call.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 74 is accepted. Other ids return false and leave the stored record as it was.
        if (74 == variableId) {
            setRoomShowGiftBean((GiftReceiveInfo) variable);
            return true;
        }
        return false;
    }

    public void setRoomShowGiftBean(@Nullable GiftReceiveInfo roomShowGiftBean) {
        this.roomShowGiftBean = roomShowGiftBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property callbacks for field 74 before asking for a rebind.
        notifyPropertyChanged(74);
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
            // Clearing inside the lock means a record set during this pass marks the flags again
            // and gets its own pass.
            this.dirtyFlags = 0;
        }
        GiftReceiveInfo record = this.roomShowGiftBean;
        // With no record nothing is written, so the four views keep whatever they last showed.
        if ((dirtyFlags & 0x3L) != 0 && record != null) {
            // A record without a gift passes a null URL to the loader. R.drawable.icon_gift_empty
            // is passed to it as well.
            ImageLoadUtils.loadImage(ivGift.getContext(), record.getGift() == null ? null : record.getGift().getGiftUrl(),
                    ivGift, R.drawable.icon_gift_empty);
            // Joins the sender's and receiver's nicks around the text 送给, with one space on each
            // side.
            tvGiftUser.setText(record.getNick() + " 送给 " + record.getTargetNick());
            // With no gift the name part is empty, so a count of 3 gives a space, then x3. With a
            // gift, the text is its name, then a space, x and the count.
            tvGiftName.setText((record.getGift() == null ? "" : record.getGift().getGiftName()) + " x" + record.getGiftNum());
            // Hands the record's current time and the pattern MM-dd HH:mm to ViewAdapter.setTime
            // along with tvGiftTime.
            ViewAdapter.setTime(tvGiftTime, record.getCurrentTime(), "MM-dd HH:mm");
        }
    }
}
