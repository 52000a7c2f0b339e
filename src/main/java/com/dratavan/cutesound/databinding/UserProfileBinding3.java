/*
 * Binds a UserInfo to a profile header made of an AvatarView, a TagsView, and nickname and id
 * TextViews; three other image views are only looked up by id. setUserInfo stores the user, sets
 * bit 0x1 and requests a rebind. executeBindings walks from the user into its room, level and
 * name-plate objects, then hands the values to ViewAdapter helpers. The setUserName call with a
 * null name and a fixed colour runs only when bit 0x2 is set, which happens through invalidateAll
 * and not on user changes alone.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;

public class UserProfileBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the two splash views and the live icon by id to slots 5 to 7, after the bound views in
     * slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray splashIds = new SparseIntArray();

    static {
        splashIds.put(R.id.blue_splash, 5);
        splashIds.put(R.id.purple_splash, 6);
        splashIds.put(R.id.live, 7);
    }

    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final ImageView blueSplash;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView purpleSplash;
    @NonNull
    public final TagsView tags;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView idText;

    @Nullable
    private UserInfo userInfo;
    /**
     * -1 sets all bits. 0x1 is set by setUserInfo and 0x2 by invalidateAll, which matters here
     * because one branch tests 0x2 alone.
     */
    private long dirtyFlags = -1L;

    public UserProfileBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: root 0, avatar 1, nick 2, tags 3, id 4, then the id-mapped views 5 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, splashIds);
        this.avatar = (AvatarView) bindings[1];
        // setTag(null) runs for the root and the four bound views; the three id-mapped image views
        // are left as they are.
        this.avatar.setTag(null);
        this.blueSplash = (ImageView) bindings[5];
        this.liveIcon = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.purpleSplash = (ImageView) bindings[6];
        this.tags = (TagsView) bindings[3];
        this.tags.setTag(null);
        this.nickText = (TextView) bindings[2];
        this.nickText.setTag(null);
        this.idText = (TextView) bindings[4];
        this.idText.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 77 is handled, the same id that setUserInfo notifies.
        if (77 == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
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
            // The flags are copied and reset under the lock, so a concurrent setUserInfo leaves a
            // new bit for a later pass.
            this.dirtyFlags = 0;
        }
        int gender = 0;
        int userInRoomIsPermitRoom = 0;
        int userInfoIsFollowInRoom = 0;
        String userInfoNick = null;
        String userInfoAvatar = null;
        String userLevelVoWeathLarge = null;
        String userLevelVoCharmLarge = null;
        String userNamePlatePic = null;
        long userInfoErbanNo = 0;
        long userInRoomUid = 0;
        UserLevelVo userInfoUserLevelVo = null;
        UserInfo userInfo = this.userInfo;
        UserNamePlateInfo userInfoUserNamePlate = null;
        UserInRoomInfo userInfoUserInRoom = null;
        String userInfoErbanNoText = null;
        HeadWearInfo userInfoUserHeadwear = null;
        if ((dirtyFlags & 0x3) != 0) {
            // With a null user every value keeps its default: null strings, 0 for gender, room and
            // follow values, and an id of 0.
            if (userInfo != null) {
                gender = userInfo.getGender();
                userInfoUserInRoom = userInfo.getUserInRoom();
                userInfoUserLevelVo = userInfo.getUserLevelVo();
                userInfoUserNamePlate = userInfo.getUserNamePlate();
                userInfoAvatar = userInfo.getAvatar();
                userInfoIsFollowInRoom = userInfo.getIsFollowInRoom();
                userInfoErbanNo = userInfo.getErbanNo();
                userInfoUserHeadwear = userInfo.getUserHeadwear();
                userInfoNick = userInfo.getNick();
            }

            // Each nested object is checked separately, so a user without a room, level or name
            // plate still binds the rest with defaults.
            if (userInfoUserInRoom != null) {
                userInRoomIsPermitRoom = userInfoUserInRoom.getIsPermitRoom();
                userInRoomUid = userInfoUserInRoom.getUid();
            }

            if (userInfoUserLevelVo != null) {
                userLevelVoCharmLarge = userInfoUserLevelVo.getCharmLarge();
                userLevelVoWeathLarge = userInfoUserLevelVo.getWeathLarge();
            }

            if (userInfoUserNamePlate != null) {
                userNamePlatePic = userInfoUserNamePlate.getPic();
            }

            // The id text is String.valueOf of the long, so it is "0" for a null user and "123456"
            // for the id 123456.
            userInfoErbanNoText = String.valueOf(userInfoErbanNo);
        }

        if ((dirtyFlags & 0x3) != 0) {

            ViewAdapter.setAvatarUrl(this.avatar, userInfoAvatar);
            // The last argument is the constant 0. The uid and permit value come from the room
            // object, or stay 0 when it is absent.
            ViewAdapter.setHeadWearAndLive(this.avatar, userInfoUserHeadwear, userInRoomUid, userInRoomIsPermitRoom, gender, userInfoIsFollowInRoom, 0);
            ViewAdapter.setCharmLarge(this.tags, userLevelVoCharmLarge);
            ViewAdapter.setGender(this.tags, gender);
            ViewAdapter.setNamePlate(this.tags, userNamePlatePic);
            ViewAdapter.setWealthLarge(this.tags, userLevelVoWeathLarge);
            TextViewBindingAdapter.setText(this.nickText, userInfoNick);
            TextViewBindingAdapter.setText(this.idText, userInfoErbanNoText);
        }

        // The constructor's invalidateAll leaves 0x2, so this branch runs on the first pass. A
        // later setUserInfo alone leaves 0x1, and 0x1 & 0x2 is 0, so the branch is skipped.
        if ((dirtyFlags & 0x2) != 0) {

            // The colour is resolved from the tags view's resources on every pass that reaches
            // this line.
            ViewAdapter.setUserName(this.tags, (String) null, getColorFromResource(this.tags, R.color.color_262626));
        }

    }
}
