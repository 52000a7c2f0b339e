/*
 * Binds one UserInfo onto an avatar widget inside a constraint layout root. setUserInfo or
 * setVariable stores the user, raises a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits, reads the avatar URL and headwear from the user, and hands both to
 * the shared view adapter.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class AvatarBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final AvatarView avatarView;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full-refresh
     * bit 0x2, and setUserInfo adds 0x1.
     */
    private long dirtyFlags = -1;
    @Nullable
    private UserInfo userInfo;

    public AvatarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root layout and index 1 the avatar. VIEW_IDS is null, so both
        // are found by their binding tags, which the next lines clear.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView = (AvatarView) bindings[1];
        this.avatarView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 90 is accepted, and any other id returns false. A value of another type
        // fails the cast with ClassCastException.
        if (90 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        java.lang.String userInfoAvatar = null;
        HeadWearInfo userInfoUserHeadwear = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null user leaves both values null, so the adapters receive a null URL and null
            // headwear.
            if (userInfo != null) {
                // read userInfo.userHeadwear
                userInfoUserHeadwear = userInfo.getUserHeadwear();
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarView, userInfoAvatar);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setHeadWearAndLive(this.avatarView, userInfoUserHeadwear, 0L, 0, 0, 0, 0);
        }
    }
}
