/*
 * Binds a red packet card layout's views to fields and routes one click listener to the open icon
 * and the open button. The constructor maps 11 slots and then marks everything dirty. Slots 3 to
 * 10 come through the id table, and slots 0 to 2 are the views whose tags it clears.
 * setClickListener adds bit 1 and invalidateAll assigns bit 4, and executeBindings applies the
 * listener when either bit of mask 5 is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.im.custom.bean.EFTRedPacketInfo;

public class RedPacketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView eftSendTime;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final Button openButton;
    /**
     * Bit 1 marks a new listener and bit 4 a full invalidate; after construction both are read and
     * cleared under synchronized (this).
     */
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private EFTRedPacketInfo redPacketInfo;
    @NonNull
    public final ImageView openIcon;
    @NonNull
    public final LinearLayout tagLayout;
    /**
     * Holds the RelativeLayout at slot 3, not the view passed to the constructor.
     */
    @NonNull
    public final RelativeLayout root;

    public RedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, sparseIntArray);
        // Here this.root is the field. The bare name root later in the constructor is the
        // parameter, so setRootTag receives the inflated root view, not this RelativeLayout.
        this.root = (RelativeLayout) bindings[3];
        this.eftSendTime = (TextView) bindings[10];
        this.openIcon = (ImageView) bindings[2];
        this.openIcon.setTag(null);
        this.openButton = (Button) bindings[1];
        this.openButton.setTag(null);
        this.avatar = (CircleImageView) bindings[5];
        this.tagLayout = (LinearLayout) bindings[8];
        this.contentLayout = (RelativeLayout) bindings[4];
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.amountText = (TextView) bindings[9];
        this.descText = (TextView) bindings[7];
        this.nickText = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Id 17 goes to the click listener and id 90 to the red packet info. A wrong object type
     * throws ClassCastException, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (90 == variableId) {
            this.setRedPacketInfo((EFTRedPacketInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Example: with no pending bits, flags become 1, and 1 & 5 is non-zero, so the next pass sets
     * the listener on both open controls.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setRedPacketInfo(@Nullable EFTRedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and zeroed together, so a change made during the pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 5 joins bit 1 and bit 4. Passing a null listener removes click handling from both
        // views.
        if ((dirtyFlags & 5L) != 0L) {
            this.openIcon.setOnClickListener(clickListener);
            this.openButton.setOnClickListener(clickListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The table covers slots 3 to 10 only. Keep its indexes and the 11-slot count in step with
        // the constructor's casts.
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.open_red_packet, 4);
        sparseIntArray.put(R.id.iv_avatar, 5);
        sparseIntArray.put(R.id.tv_nick, 6);
        sparseIntArray.put(R.id.tv_des, 7);
        sparseIntArray.put(R.id.ll_tag, 8);
        sparseIntArray.put(R.id.tv_amount, 9);
        sparseIntArray.put(R.id.eft_send_time, 10);
    }
}
