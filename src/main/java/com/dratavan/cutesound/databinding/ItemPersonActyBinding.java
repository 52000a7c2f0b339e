/*
 * Binds a PersonActyModel to a feed row. The user nested in the model supplies avatar, headwear,
 * nickname, gender icon and the level and nameplate tags, while the model supplies the post text,
 * like count and like state. setModel or setVariable stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock, reads down the chain of
 * model, user, level and nameplate with a null check at each step, and picks the like icon, like
 * count colour and gender icon. It then writes all bound views at once, while the user info layout
 * and room tag are only located by id.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.PersonActyModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;

public class ItemPersonActyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These views have no binding expressions, so they are found by id and placed into slots 8
        // and 9.
        viewIdMap.put(R.id.cl_user_info, 8);
        viewIdMap.put(R.id.room_tag, 9);
    }
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; higher bits are only set on the local
     * copy during executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout userInfoLayout;
    @NonNull
    private final android.widget.ImageView genderIcon;
    @NonNull
    public final com.yueda.siyu.circle.widget.TTextView descriptionText;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.AvatarView avatarView;
    @NonNull
    private final com.dratavan.cutesound.ui.widget.TagsView tagsView;
    @NonNull
    public final android.widget.TextView roomTagText;
    @NonNull
    public final android.widget.TextView nickText;
    @NonNull
    public final android.widget.TextView thumbsupText;
    // variables
    @Nullable
    private PersonActyModel model;

    public ItemPersonActyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 through 9; slots 0 to 7 come from binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.descriptionText = (com.yueda.siyu.circle.widget.TTextView) bindings[7];
        // Clears the binding tag on each view reached through one; the two views found by id are
        // not cleared.
        this.descriptionText.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.likeIcon = (android.widget.ImageView) bindings[5];
        this.likeIcon.setTag(null);
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagsView = (com.dratavan.cutesound.ui.widget.TagsView) bindings[4];
        this.tagsView.setTag(null);
        // Located by id, so it carries no binding tag and is not cleared like the tagged views.
        this.userInfoLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        this.roomTagText = (android.widget.TextView) bindings[9];
        this.nickText = (android.widget.TextView) bindings[2];
        this.nickText.setTag(null);
        this.thumbsupText = (android.widget.TextView) bindings[6];
        this.thumbsupText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only variable id 3 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (3 == variableId) {
            setModel((PersonActyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PersonActyModel model) {
        // Stored outside the lock; only the flag update is guarded, and the rebind request is what
        // makes the new model appear.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and clear under the lock so a setModel arriving during this pass leaves its
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        PersonActyModel model = this.model;
        // model.userGeneralVo.gender
        int modelUserGeneralVoGender = 0;
        // model.userGeneralVo
        UserInfo modelUserGeneralVo = null;
        // model.userGeneralVo.userLevelVo.charmUrl
        String modelUserGeneralVoUserLevelVoCharmUrl = null;
        // model.thumbsup
        long modelThumbsup = 0L;
        // model.userGeneralVo.userNamePlate.pic
        String modelUserGeneralVoUserNamePlatePic = null;
        // model.text
        String modelText = null;
        // model.isThumbsup == 0
        boolean modelIsThumbsupEq0 = false;
        // model.userGeneralVo.userLevelVo
        com.dratavan.xchat_android_core.level.UserLevelVo modelUserGeneralVoUserLevelVo = null;
        // model.isThumbsup
        int modelIsThumbsup = 0;
        // model.userGeneralVo.userHeadwear
        HeadWearInfo modelUserGeneralVoUserHeadwear = null;
        // model.userGeneralVo.nick
        String modelUserGeneralVoNick = null;
        // model.userGeneralVo.avatar
        String modelUserGeneralVoAvatar = null;
        // model.userGeneralVo.userLevelVo.wealthUrl
        String modelUserGeneralVoUserLevelVoWealthUrl = null;
        // model.userGeneralVo.userNamePlate
        UserNamePlateInfo modelUserGeneralVoUserNamePlate = null;
        // model.thumbsup
        String modelThumbsupJavaLangString = null;
        // modelIsThumbsupEq0 ? @color/color_bfbfbf : @color/color_00d6f2
        int modelIsThumbsupEq0Color_bfbfbfColor_00d6f2 = 0;
        // modelIsThumbsupEq0 ? @drawable/ic_circle_like : @drawable/ic_circle_liked
        android.graphics.drawable.Drawable modelIsThumbsupEq0IcCircleLikeIcCircleLiked = null;
        // modelUserGeneralVoGender == 1
        boolean modelUserGeneralVoGender1 = false;
        // model.userGeneralVo.gender == 1 ? @drawable/ic_male : @drawable/ic_female
        android.graphics.drawable.Drawable modelUserGeneralVoGender1IcMaleIcFemale = null;

        // Mask 0x3 covers the model bit and the invalidation bit; for example, after invalidateAll
        // alone 0x2 & 0x3 is nonzero and every view is rewritten with defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the user stays null, thumbsup and isThumbsup stay 0 and the
                // text stays null.
                if (model != null) {
                    // read model.userGeneralVo
                    modelUserGeneralVo = model.getUserGeneralVo();
                    // read model.thumbsup
                    modelThumbsup = model.getThumbsup();
                    // read model.isThumbsup
                    modelIsThumbsup = model.getIsThumbsup();
                    // read model.text
                    modelText = model.getText();
                }


                // read model.isThumbsup == 0
                modelIsThumbsupEq0 = (modelIsThumbsup) == (0);


                // With a null model isThumbsup stays 0, so the row shows the unliked icon and
                // colour.
                if((dirtyFlags & 0x3L) != 0) {
                    // Each branch records two bits on the local copy, one for the colour choice
                    // and one for the icon choice; the final block tests only 0x3, so they do not
                    // change what is written.
                    if(modelIsThumbsupEq0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // Runs even when the model was null; the user is then null and every user field
                // keeps its default.
                if (modelUserGeneralVo != null) {
                    // read model.userGeneralVo.gender
                    modelUserGeneralVoGender = modelUserGeneralVo.getGender();
                    // read model.userGeneralVo.avatar
                    modelUserGeneralVoAvatar = modelUserGeneralVo.getAvatar();
                    // read model.userGeneralVo.nick
                    modelUserGeneralVoNick = modelUserGeneralVo.getNick();
                    // read model.userGeneralVo.userHeadwear
                    modelUserGeneralVoUserHeadwear = modelUserGeneralVo.getUserHeadwear();
                    // read model.userGeneralVo.userNamePlate
                    modelUserGeneralVoUserNamePlate = modelUserGeneralVo.getUserNamePlate();
                    // read model.userGeneralVo.userLevelVo
                    modelUserGeneralVoUserLevelVo = modelUserGeneralVo.getUserLevelVo();
                }

                // read model.thumbsup
                modelThumbsupJavaLangString = java.lang.String.valueOf(modelThumbsup);
                // read modelIsThumbsupEq0 ? @color/color_bfbfbf : @color/color_00d6f2
                modelIsThumbsupEq0Color_bfbfbfColor_00d6f2 = ((modelIsThumbsupEq0) ? (getColorFromResource(thumbsupText, R.color.color_bfbfbf)) : (getColorFromResource(thumbsupText, R.color.color_00d6f2)));
                // read modelIsThumbsupEq0 ? @drawable/ic_circle_like : @drawable/ic_circle_liked
                modelIsThumbsupEq0IcCircleLikeIcCircleLiked = ((modelIsThumbsupEq0) ? (getDrawableFromResource(likeIcon, R.drawable.ic_circle_like)) : (getDrawableFromResource(likeIcon, R.drawable.ic_circle_liked)));
                // read modelUserGeneralVoGender == 1
                modelUserGeneralVoGender1 = (modelUserGeneralVoGender) == (1);


                // Gender 1 chooses ic_male; any other value, including 0 when the user is null,
                // chooses ic_female, loaded through the gender icon's resources.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelUserGeneralVoGender1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // Nameplate and level are read separately, and each can be null on its own,
                // leaving only its own URL null for the tags view.
                if (modelUserGeneralVoUserNamePlate != null) {
                    // read model.userGeneralVo.userNamePlate.pic
                    modelUserGeneralVoUserNamePlatePic = modelUserGeneralVoUserNamePlate.getPic();
                }

                // A null level leaves both the charm and wealth URLs null.
                if (modelUserGeneralVoUserLevelVo != null) {
                    // read model.userGeneralVo.userLevelVo.charmUrl
                    modelUserGeneralVoUserLevelVoCharmUrl = modelUserGeneralVoUserLevelVo.getCharmUrl();
                    // read model.userGeneralVo.userLevelVo.wealthUrl
                    modelUserGeneralVoUserLevelVoWealthUrl = modelUserGeneralVoUserLevelVo.getWealthUrl();
                }
                // read modelUserGeneralVoGender1 ? @drawable/ic_male : @drawable/ic_female
                modelUserGeneralVoGender1IcMaleIcFemale = ((modelUserGeneralVoGender1) ? (getDrawableFromResource(genderIcon, R.drawable.ic_male)) : (getDrawableFromResource(genderIcon, R.drawable.ic_female)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: thumbsup 42 with isThumbsup 0 shows "42" in color_bfbfbf beside
            // ic_circle_like; with isThumbsup 1 the same count shows in color_00d6f2 beside
            // ic_circle_liked.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, modelIsThumbsupEq0IcCircleLikeIcCircleLiked);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarView, modelUserGeneralVoAvatar);
            // The trailing numeric arguments are fixed at zero, so only the headwear object varies
            // with the user.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setHeadWearAndLive(this.avatarView, modelUserGeneralVoUserHeadwear, 0L, 0, 0, 0, 0);
            // Charm, nameplate and wealth all go to the same tags view in this order, each given a
            // URL string that may be null.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setCharm(this.tagsView, modelUserGeneralVoUserLevelVoCharmUrl);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNamePlate(this.tagsView, modelUserGeneralVoUserNamePlatePic);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setWealth(this.tagsView, modelUserGeneralVoUserLevelVoWealthUrl);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, modelUserGeneralVoGender1IcMaleIcFemale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, modelUserGeneralVoNick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thumbsupText, modelThumbsupJavaLangString);
            // The colour is an int resolved with getColorFromResource during the read phase and
            // set directly on the view rather than through an adapter.
            this.thumbsupText.setTextColor(modelIsThumbsupEq0Color_bfbfbfColor_00d6f2);
        }
    }
}
