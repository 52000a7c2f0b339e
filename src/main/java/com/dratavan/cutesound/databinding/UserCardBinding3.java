/*
 * Binds a user card from three separate variables: a name string, a signature string and a
 * UserInfo. Each setter raises its own bit (name 0x1, signature 0x2, userInfo 0x4), and
 * invalidateAll sets 0x8. executeBindings takes and clears the flags, then refreshes only the view
 * groups whose mask overlaps them. The UserInfo drives the avatar, the badge row and the info
 * tags. Name and signature each feed one text view.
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
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;

public class UserCardBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TagsView badges;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TagsView infoTags;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x8. That bit
     * lies in every mask, so the first pass refreshes every group.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private String name;
    @Nullable
    private String signature;
    @Nullable
    private UserInfo userInfo;

    public UserCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and five views at 1 to 5. VIEW_IDS is null, so all are found by
        // binding tags, and each tag is cleared after lookup.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.badges = (TagsView) bindings[3];
        this.badges.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.signatureText = (TextView) bindings[4];
        this.signatureText.setTag(null);
        this.infoTags = (TagsView) bindings[2];
        this.infoTags.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        // Ids 4, 83 and 90 each route to their setter, and any other id returns false.
        if (4 == variableId) {
            setName((String) variable);
        } else if (83 == variableId) {
            setSignature((String) variable);
        } else if (90 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setSignature(@Nullable String Signature) {
        this.signature = Signature;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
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
            // Snapshotting and zeroing under the lock keeps a setter that runs mid-pass from
            // losing its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.name;
        String signature = this.signature;
        int userInfoGender = 0;
        UserInfo userInfo = this.userInfo;
        String userInfoUserLevelVoCharmUrl = null;
        UserLevelVo userInfoUserLevelVo = null;
        String userInfoNick = null;
        String userInfoAvatar = null;
        String userInfoUserNamePlatePic = null;
        UserNamePlateInfo userInfoUserNamePlate = null;
        String userLevelVoWealthUrl = null;


        // Mask 0xc means userInfo or full refresh. Example: after setSignature alone the flags are
        // 0x2, so 0x2 & 0xc and 0x2 & 0x9 are 0. Only 0x2 & 0xa is non-zero, and just the
        // signature text updates.
        if ((dirtyFlags & 0xcL) != 0) {
            if (userInfo != null) {
                // read userInfo.gender
                userInfoGender = userInfo.getGender();
                // read userInfo.userLevelVo
                userInfoUserLevelVo = userInfo.getUserLevelVo();
                // read userInfo.nick
                userInfoNick = userInfo.getNick();
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
                // read userInfo.userNamePlate
                userInfoUserNamePlate = userInfo.getUserNamePlate();

            }


            // A missing name plate or level object leaves its URL null instead of failing. A null
            // user leaves every value null and gender 0.
            if (userInfoUserNamePlate != null) {
                // read userInfo.userNamePlate.pic
                userInfoUserNamePlatePic = userInfoUserNamePlate.getPic();
            }
            if (userInfoUserLevelVo != null) {
                // read userInfo.userLevelVo.wealthUrl
                userLevelVoWealthUrl = userInfoUserLevelVo.getWealthUrl();
                // read userInfo.userLevelVo.charmUrl
                userInfoUserLevelVoCharmUrl = userInfoUserLevelVo.getCharmUrl();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatar, userInfoAvatar);
            // Charm, name plate and wealth all go to the same badges view, in this order.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setCharm(this.badges, userInfoUserLevelVoCharmUrl);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNamePlate(this.badges, userInfoUserNamePlatePic);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setWealth(this.badges, userLevelVoWealthUrl);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setGender(this.infoTags, userInfoGender);
            // The user-name colour is resolved from a colour resource through the infoTags view on
            // each pass.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setUserName(this.infoTags, userInfoNick, getColorFromResource(this.infoTags, R.color.color_262626));
        }
        // Mask 0x9 means name or full refresh, so the name text updates independently of userInfo.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // Mask 0xa means signature or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.signatureText, signature);
        }
    }
}
