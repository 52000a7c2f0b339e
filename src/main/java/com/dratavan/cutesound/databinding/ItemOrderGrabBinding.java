/*
 * Binds an OrderGrabMsgBean to a message row, filling avatar, nickname, formatted number, gender
 * tag, creation time, an unread badge and a gender-dependent icon. Two variables are accepted: the
 * message, which sets dirty bit 0x2 and requests a rebind, and a View, which is only stored.
 * executeBindings snapshots and clears the flags under the lock and reads the message fields when
 * the message is not null. From those fields it derives the badge visibility, formatted number
 * text and icon drawable, then writes all seven views in one block. Every view in the layout is
 * reached through binding tags, so there is no id map.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.binding.RoomViewAdapter;
import com.dratavan.xchat_android_core.im.custom.OrderGrabMsgBean;

public class ItemOrderGrabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every view carries a binding tag, so none needs lookup by id.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Bit 0x2 marks a new message and 0x4 a full invalidation; bits 0x8 through 0x40 are only set
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView recommendIcon;
    @NonNull
    public final android.widget.ImageView unreadBadge;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.AvatarView avatarView;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.TagsView tagsView;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView erbanNoText;
    @NonNull
    public final android.widget.TextView nickText;
    // variables
    @Nullable
    private OrderGrabMsgBean orderGrabMsg;
    @Nullable
    private View boundView;

    public ItemOrderGrabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 through 7, one per view field including the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.recommendIcon = (android.widget.ImageView) bindings[7];
        this.recommendIcon.setTag(null);
        this.unreadBadge = (android.widget.ImageView) bindings[4];
        this.unreadBadge.setTag(null);
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagsView = (com.dratavan.cutesound.ui.widget.TagsView) bindings[3];
        this.tagsView.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[6];
        this.createTimeText.setTag(null);
        this.erbanNoText = (android.widget.TextView) bindings[5];
        this.erbanNoText.setTag(null);
        this.nickText = (android.widget.TextView) bindings[2];
        this.nickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation uses 0x4 here because 0x2 is taken by the message bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checked in this order; any id other than these two returns false.
        if (92 == variableId) {
            setBoundView((View) variable);
        }
        else if (60 == variableId) {
            setOrderGrabMsg((OrderGrabMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBoundView(@Nullable View boundView) {
        // Only stores the view; no dirty bit is set and no rebind is requested, so setting it
        // alone does not redraw the row.
        this.boundView = boundView;
    }
    public void setOrderGrabMsg(@Nullable OrderGrabMsgBean orderGrabMsg) {
        // Stored outside the lock; only the flag update is guarded.
        this.orderGrabMsg = orderGrabMsg;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so a setOrderGrabMsg arriving during this pass
            // leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // orderGrabMsg
        OrderGrabMsgBean orderGrabMsg = this.orderGrabMsg;
        // orderGrabMsg.nick
        String orderGrabMsgNick = null;
        // orderGrabMsg.unRead
        boolean orderGrabMsgUnRead = false;
        // orderGrabMsg.gender == 1
        boolean orderGrabIsMale = false;
        // orderGrabMsg.avatar
        String orderGrabMsgAvatar = null;
        // orderGrabIsMale ? @drawable/ic_item_hot_recommend_join : @drawable/ic_item_hot_recommend_join2
        Drawable orderGrabMsgIconId = null;
        // unreadBadgeVisibilityAndroidStatusUnReadVisibleUnReadGone
        int unreadBadgeVisibilityAndroidStatusUnReadVisibleUnReadGone = 0;
        // orderGrabMsg.erbanNo
        String orderGrabMsgErbanNo = null;
        // @string/text2 with orderGrabMsg.erbanNo
        String orderGrabMsgErbanNoResources1StringText2 = null;
        // orderGrabMsg.gender
        int orderGrabMsgGender = 0;
        // orderGrabMsg.createTime
        String orderGrabMsgCreateTime = null;

        // Mask 0x6 combines the message bit and the invalidation bit, so either one recomputes and
        // rewrites every view.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message every field keeps its default: not unread, gender 0, and
                // null strings.
                if (orderGrabMsg != null) {
                    // read orderGrabMsg.nick
                    orderGrabMsgNick = orderGrabMsg.getNick();
                    // read orderGrabMsg.unRead
                    orderGrabMsgUnRead = orderGrabMsg.isUnRead();
                    // read orderGrabMsg.avatar
                    orderGrabMsgAvatar = orderGrabMsg.getAvatar();
                    // read orderGrabMsg.erbanNo
                    orderGrabMsgErbanNo = orderGrabMsg.getErbanNo();
                    // read orderGrabMsg.gender
                    orderGrabMsgGender = orderGrabMsg.getGender();
                    // read orderGrabMsg.createTime
                    orderGrabMsgCreateTime = orderGrabMsg.getCreateTime();
                }


                // Records the chosen branch on the local flag copy; the instance field was already
                // cleared, so these bits do not carry over to the next pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderGrabMsgUnRead) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read unreadBadgeVisibilityAndroidStatusUnReadVisibleUnReadGone
                unreadBadgeVisibilityAndroidStatusUnReadVisibleUnReadGone = ((orderGrabMsgUnRead) ? (View.VISIBLE) : (View.GONE));
                // read @string/text2 with orderGrabMsg.erbanNo
                orderGrabMsgErbanNoResources1StringText2 = erbanNoText.getResources().getString(R.string.text2, orderGrabMsgErbanNo);
                // read orderGrabIsMale
                orderGrabIsMale = (orderGrabMsgGender) == (1);


                if((dirtyFlags & 0x6L) != 0) {
                    // Gender 1 picks ic_item_hot_recommend_join; any other value, such as 2 or the
                    // default 0 for a null message, picks ic_item_hot_recommend_join2, loaded
                    // through the icon view's resources.
                    if(orderGrabIsMale) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read orderGrabIsMale ? @drawable/ic_item_hot_recommend_join : @drawable/ic_item_hot_recommend_join2
                orderGrabMsgIconId = ViewDataBinding.getDrawableFromResource(recommendIcon, orderGrabIsMale ? R.drawable.ic_item_hot_recommend_join : R.drawable.ic_item_hot_recommend_join2);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Every write below happens together whenever 0x2 or 0x4 is set; there is no per-field
            // skipping.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarView, orderGrabMsgAvatar);
            // The tags view receives the raw gender number, not the boolean that chose the icon.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setGender(this.tagsView, orderGrabMsgGender);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recommendIcon, orderGrabMsgIconId);
            // Unread true shows the badge; false, which includes a null message, uses GONE so the
            // badge takes no layout space.
            this.unreadBadge.setVisibility(unreadBadgeVisibilityAndroidStatusUnReadVisibleUnReadGone);
            // The creation time is passed as a string, and its display form is decided by
            // RoomViewAdapter.
            RoomViewAdapter.setCreateTime(this.createTimeText, orderGrabMsgCreateTime);
            // The number was inserted as a format argument into the text2 string resource,
            // resolved with the number view's resources, so the resource decides the surrounding
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.erbanNoText, orderGrabMsgErbanNoResources1StringText2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, orderGrabMsgNick);
        }
    }
}
