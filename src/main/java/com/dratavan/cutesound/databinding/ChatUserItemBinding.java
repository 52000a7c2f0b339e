/*
 * Holds typed references to the views of a chat user row, found once when the binding is built. It
 * declares no bound variables: setVariable accepts and ignores any value, and onFieldChange
 * reports no change. executeBindings only clears the dirty flags and writes to no view. Callers
 * fill the row through the public view fields directly.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.cutesound.R;

public class ChatUserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final HeadImageView avatar;
    @NonNull
    public final View diver;
    @NonNull
    public final TextView coinName;
    @NonNull
    public final AppCompatImageView nobleLevel;
    @NonNull
    public final AppCompatImageView officePosition;
    @NonNull
    public final AppCompatImageView nobleHeadWear;
    @NonNull
    public final TextView luckiest;
    @NonNull
    public final TextView memberAmount;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final AppCompatImageView userBadge;
    @NonNull
    private final LinearLayout root;
    /**
     * Only ever set to -1, 1 or 0. It drives hasPendingBindings, but no view update depends on it.
     */
    private long dirtyFlags;

    public ChatUserItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills a 12-slot array: slot 0 is the root, found by its binding tag, and slots 1-11 are
        // looked up by the ids registered in viewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 12, ChatUserItemBinding.includedLayouts, ChatUserItemBinding.viewsWithIds);
        this.diver = (View) mapBindings[11];
        this.avatar = (HeadImageView) mapBindings[1];
        this.nobleLevel = (AppCompatImageView) mapBindings[6];
        this.userBadge = (AppCompatImageView) mapBindings[5];
        this.officePosition = (AppCompatImageView) mapBindings[3];
        this.root = (LinearLayout) mapBindings[0];
        // Only the root carries a binding tag to clear; every other view was located by id.
        this.root.setTag(null);
        this.nobleHeadWear = (AppCompatImageView) mapBindings[2];
        this.coinName = (TextView) mapBindings[10];
        this.luckiest = (TextView) mapBindings[8];
        this.memberAmount = (TextView) mapBindings[9];
        this.name = (TextView) mapBindings[4];
        this.timestamp = (TextView) mapBindings[7];
        this.setRootTag(root);
        // Leaves the flags at 1 and schedules a rebind, and that rebind just resets them to 0.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id even though nothing is stored, so a caller's setVariable never
        // reports a miss on this binding.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is read and discarded. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.iv_avatar, 1);
        ChatUserItemBinding.viewsWithIds.put(R.id.noble_head_wear, 2);
        ChatUserItemBinding.viewsWithIds.put(R.id.iv_user_office_position, 3);
        ChatUserItemBinding.viewsWithIds.put(R.id.tv_name, 4);
        ChatUserItemBinding.viewsWithIds.put(R.id.iv_user_badge, 5);
        ChatUserItemBinding.viewsWithIds.put(R.id.iv_noble_level, 6);
        ChatUserItemBinding.viewsWithIds.put(R.id.tv_timestamp, 7);
        ChatUserItemBinding.viewsWithIds.put(R.id.tv_luckiest, 8);
        ChatUserItemBinding.viewsWithIds.put(R.id.tv_member_amount, 9);
        ChatUserItemBinding.viewsWithIds.put(R.id.tv_coin_name, 10);
        ChatUserItemBinding.viewsWithIds.put(R.id.diver, 11);
    }
}
