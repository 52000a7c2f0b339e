/*
 * Binds a user card layout to two variables: a click listener (id 17, dirty bit 0x1) and a
 * UserInfo (id 90, dirty bit 0x2). Bit 0x4 means invalidate all. Each setter stores its value,
 * sets its bit and requests a rebind. executeBindings takes and clears the flags under a lock,
 * then uses mask 0x5 to decide whether to reattach the listener to five views, and mask 0x6 to
 * decide whether to reread UserInfo and its level data. Those values are pushed into the avatar,
 * the four tag views, the fan count and the description through ViewAdapter and
 * TextViewBindingAdapter. The constructor calls invalidateAll, so both groups run once even before
 * any variable is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserCardBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Ids fill slots 12 to 21. Slots 0 to 11 are the views used by the bindings, and the
     * constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The rl_content and rl_bg ids map to rlContent and rlBg. Further down, pic_ly becomes
        // picLayout, fl_other becomes flexOther, fl_mic becomes flexMic, line becomes lineDivider
        // and svg_guest becomes svgaGuest.
        viewIndexes.put(R.id.rl_content, 12);
        viewIndexes.put(R.id.rl_bg, 13);
        viewIndexes.put(R.id.tags_fans, 14);
        viewIndexes.put(R.id.pic_ly, 15);
        viewIndexes.put(R.id.fl_item, 16);
        viewIndexes.put(R.id.fl_other, 17);
        viewIndexes.put(R.id.recyclerView, 18);
        viewIndexes.put(R.id.line, 19);
        viewIndexes.put(R.id.fl_mic, 20);
        viewIndexes.put(R.id.svg_guest, 21);
    }

    private long dirtyFlags = -1;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageButton btnMore;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final FrameLayout flItem;

    @NonNull
    public final FlexboxLayout flexMic;

    @NonNull
    public final FlexboxLayout flexOther;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final LinearLayout picLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final SVGAImageView svgaGuest;

    @NonNull
    public final TagsView tagsOne;

    @NonNull
    public final LinearLayout tagsFans;

    @NonNull
    public final TagsView tagsTwo;

    @NonNull
    public final TagsView tagsThree;

    @NonNull
    public final TagsView tagsFour;

    @NonNull
    public final TextView tvFanNum;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGiftBtn;

    public UserCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 slots: root 0, the eleven bound views in 1 to 11 and the ten ids in 12 to 21.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIndexes);
        this.tvFollow = (TextView) bindings[7];
        this.tvFollow.setTag(null);
        this.avatarView = (AvatarView) bindings[11];
        this.avatarView.setTag(null);
        this.btnMore = (ImageButton) bindings[9];
        this.btnMore.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.flItem = (FrameLayout) bindings[16];
        this.flexMic = (FlexboxLayout) bindings[20];
        this.flexOther = (FlexboxLayout) bindings[17];
        this.lineDivider = (View) bindings[19];
        this.picLayout = (LinearLayout) bindings[15];
        this.recyclerView = (RecyclerView) bindings[18];
        this.rlBg = (RelativeLayout) bindings[13];
        this.rlContent = (RelativeLayout) bindings[12];
        this.svgaGuest = (SVGAImageView) bindings[21];
        this.tagsOne = (TagsView) bindings[5];
        this.tagsOne.setTag(null);
        this.tagsFans = (LinearLayout) bindings[14];
        this.tagsTwo = (TagsView) bindings[1];
        this.tagsTwo.setTag(null);
        this.tagsThree = (TagsView) bindings[3];
        this.tagsThree.setTag(null);
        this.tagsFour = (TagsView) bindings[4];
        this.tagsFour.setTag(null);
        this.tvFanNum = (TextView) bindings[2];
        this.tvFanNum.setTag(null);
        this.tvMessage = (TextView) bindings[10];
        this.tvMessage.setTag(null);
        this.tvDesc = (TextView) bindings[6];
        this.tvDesc.setTag(null);
        this.tvGiftBtn = (TextView) bindings[8];
        this.tvGiftBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. It is part of both masks, 0x5 and 0x6, so one
            // assignment refreshes the listener and the user data.
            dirtyFlags = 0x4L;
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
        // Id 17 routes to the listener and id 90 to UserInfo. Any other id returns false, and a
        // mismatched type throws on the cast.
        if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (90 == variableId) {
            setUserInfo((com.dratavan.xchat_android_core.user.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    private android.view.View.OnClickListener clickListener;
    /**
     * A null UserInfo is accepted; the next pass then binds default values (see executeBindings).
     */
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Nullable
    private UserInfo userInfo;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals keep their defaults (0 or null) when userInfo or its level object is null,
        // and those defaults are what get bound to the views.
        long fanNum = 0;
        java.lang.String charmLargeUserLevelVoGetCharmLarge = null;
        int gender = 0;
        java.lang.String fansNumResourcesGetStringRIdFanNum = null;
        java.lang.String nickUserInfoGetNick = null;
        java.lang.String userDescUserInfoGetUserDesc = null;
        java.lang.String avatarUserInfoGetAvatar = null;
        java.lang.String experUrlUserLevelVoGetExperUrl = null;
        java.lang.String weathLargeUserLevelVoGetWeathLarge = null;
        long erbanNo = 0;
        UserLevelVo userLevelVo = null;
        HeadWearInfo userHeadwear = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter racing with this pass re-marks its bit and
            // gets another pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.dratavan.xchat_android_core.user.bean.UserInfo userInfo = this.userInfo;
        // Holds dirtyFlags & 0x5, so it is non-zero exactly when the listener bit or the
        // invalidate-all bit is set.
        long clickListenerAndroidX = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            clickListenerAndroidX = dirtyFlags & 0x5;
        }
        // Mask 0x6 covers the UserInfo bit and the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                fanNum = userInfo.getFansNum();
                erbanNo = userInfo.getErbanNo();
                gender = userInfo.getGender();
                userLevelVo = userInfo.getUserLevelVo();
                userHeadwear = userInfo.getUserHeadwear();
                avatarUserInfoGetAvatar = userInfo.getAvatar();
                nickUserInfoGetNick = userInfo.getNick();
                userDescUserInfoGetUserDesc = userInfo.getUserDesc();
            }

            android.content.res.Resources fanNumResources = this.tvFanNum.getResources();
            // The fan count is appended to the fan_num string even when userInfo is null. For
            // example, with fansNum 12 the text becomes that string followed by 12, and with no
            // user it is followed by 0.
            fansNumResourcesGetStringRIdFanNum = fanNumResources.getString(R.string.fan_num) + fanNum;
            // The charm, expert and wealth values come only from the level object; if it is null
            // they stay null.
            if (userLevelVo != null) {
                weathLargeUserLevelVoGetWeathLarge = userLevelVo.getWeathLarge();
                experUrlUserLevelVoGetExperUrl = userLevelVo.getExperUrl();
                charmLargeUserLevelVoGetCharmLarge = userLevelVo.getCharmLarge();
            }
        }
        // Example: flags 0x2 from setUserInfo give 0x2 & 0x5 = 0, so the listeners are left
        // untouched and only the user data is rebound.
        if ((clickListenerAndroidX) != 0) {
            this.tvFollow.setOnClickListener(clickListener);
            this.btnMore.setOnClickListener(clickListener);
            this.rlRoot.setOnClickListener(clickListener);
            this.tvMessage.setOnClickListener(clickListener);
            this.tvGiftBtn.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.setAvatarUrl(this.avatarView, avatarUserInfoGetAvatar);
            // Passes the headwear with fixed zero arguments for the remaining parameters.
            ViewAdapter.setHeadWearAndLive(this.avatarView, userHeadwear, 0L, 0, 0, 0, 0);
            ViewAdapter.setCharmLarge(this.tagsOne, charmLargeUserLevelVoGetCharmLarge);
            // tagsTwo shows erbanNo, colored with login_hint_color, which is resolved from the
            // view's resources.
            ViewAdapter.setUserId(this.tagsTwo, erbanNo, getColorFromResource(this.tagsTwo, R.color.login_hint_color));
            ViewAdapter.setExpert(this.tagsThree, experUrlUserLevelVoGetExperUrl);
            // tagsThree takes three values in turn: the expert URL, the gender and the nickname
            // (in white).
            ViewAdapter.setGender(this.tagsThree, gender);
            ViewAdapter.setUserName(this.tagsThree, nickUserInfoGetNick, getColorFromResource(this.tagsThree, R.color.white));
            ViewAdapter.setWealthLarge(this.tagsFour, weathLargeUserLevelVoGetWeathLarge);
            // With no user, tvDesc is set to null while tvFanNum still shows the prefix string
            // plus 0.
            TextViewBindingAdapter.setText(this.tvFanNum, fansNumResourcesGetStringRIdFanNum);
            TextViewBindingAdapter.setText(this.tvDesc, userDescUserInfoGetUserDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // UserInfo is not observed field by field; changes inside it show only after setUserInfo
        // is called again.
        return false;
    }
}
