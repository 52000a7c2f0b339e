/*
 * Shows one mic member in the gift panel's list as an avatar image and a nick text. setMicUser, or
 * setVariable with id 50, stores the member, sets bit 1 and requests a rebind; invalidateAll sets
 * the flags to 2. executeBindings clears the flags and, whatever bits were set, writes both views
 * from the current member.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * Binding of item_gift_mic_user: one mic member the gift panel can send to, its avatar and nick
 * (variable 50, micUser).
 */
public class ItemGiftMicUserBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView nick;
    @Nullable
    private MicMemberInfo micUser;
    /**
     * Has no initializer, so it starts at 0 until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags;

    public ItemGiftMicUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No id table is passed, so all three views, root included, are found through their
        // binding tags. That is why each tag is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nick = (TextView) bindings[2];
        this.nick.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 50 are refused and change nothing. A non-null value of another type fails
        // the cast.
        if (50 != variableId) {
            return false;
        }
        setMicUser((MicMemberInfo) variable);
        return true;
    }

    public void setMicUser(@Nullable MicMemberInfo micUser) {
        this.micUser = micUser;
        synchronized (this) {
            // Adds bit 1 under the lock, so hasPendingBindings reports true until the next pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits, which has no effect here because
            // executeBindings never tests them.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only cleared, not read, so every pass rebinds both views.
            this.dirtyFlags = 0L;
        }
        MicMemberInfo micUser = this.micUser;
        // A null member passes null both as the avatar URL and as the nick.
        ViewAdapter.setAvatarUrl(this.avatar, micUser == null ? null : micUser.getAvatar());
        TextViewBindingAdapter.setText(this.nick, micUser == null ? null : micUser.getNick());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
