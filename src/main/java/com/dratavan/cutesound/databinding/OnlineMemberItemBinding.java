/*
 * Binds one OnlineChatMember to a row holding a single circular avatar. setMember stores the
 * member and marks bit 0x1, and invalidateAll marks bit 0x2. When either bit was set,
 * executeBindings passes the member's avatar field to ViewAdapter.setAvatarUrl.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

public class OnlineMemberItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private OnlineChatMember member;
    private long dirtyFlags;

    public OnlineMemberItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Both views carry binding tags, at slots 0 and 1, so no id table is needed and
        // viewsWithIds stays null.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 2, OnlineMemberItemBinding.includedLayouts, OnlineMemberItemBinding.viewsWithIds);
        this.avatar = (CircleImageView) mapBindings[1];
        this.avatar.setTag(null);
        this.root = (ConstraintLayout) mapBindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        boolean handled = true;
        // Only variable id 98 is handled; other ids return false.
        if (98 != variableId) {
            handled = false;
        } else {
            this.setMember((OnlineChatMember) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setMember(@Nullable final OnlineChatMember member) {
        // Updates the field, sets bit 0x1 under the lock, notifies property id 98 and schedules a
        // rebind. The avatar view changes only in executeBindings.
        this.member = member;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String avatar = null;
        final OnlineChatMember member = this.member;
        // A null member leaves avatar null, and that null is still passed to setAvatarUrl, so the
        // adapter decides how a missing avatar is shown.
        if ((dirtyFlags & 0x3L) != 0x0L && member != null) {
            avatar = member.avatar;
        }
        // Skipped when no bit is dirty, so later passes without a change leave the image as it
        // was.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewAdapter.setAvatarUrl(this.avatar, avatar);
        }
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
