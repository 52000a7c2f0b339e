/*
 * Binds a user profile layout to a UserInfo and to one click listener shared by twenty-one views.
 * Each setter marks a dirty bit (1 for the listener, 2 for the user) and requests a rebind.
 * executeBindings then reads both fields and derives label strings and level values from the
 * UserInfo. It pushes them to the avatar, nick, tag views, id text and fans text through
 * ViewAdapter and TextViewBindingAdapter. Listener and user updates are masked separately, so
 * changing one does not redo the other. The constructor maps fifty-eight slots into fields and
 * calls invalidateAll for the first full pass.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.cutesound.ui.widget.gift.PageIndicatorView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserProfileBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Pending-work bitmask guarded by synchronized(this): 1 means mClickListener changed, 2 means
     * mUserInfo changed, 4 means everything must be rebound.
     */
    private long mDirtyFlags;
    @Nullable
    private UserInfo mUserInfo;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final LinearLayout familyLayout;
    @NonNull
    public final ConstraintLayout tabLayout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final ImageView jbIcon;
    @NonNull
    public final ImageView zsIcon;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final ImageView bgTopImage;
    @NonNull
    public final ImageView familyIdIcon;
    @NonNull
    public final ImageView familyMemberCountIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final ImageView unionArrowIcon;
    @NonNull
    public final LinearLayout bagLayout;
    @NonNull
    public final LinearLayout giftLayout;
    @NonNull
    public final LinearLayout familyContainer;
    @NonNull
    public final LinearLayout luckyLayout;
    @NonNull
    public final LinearLayout activityLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * Written only by the binding itself, unlike the public view fields.
     */
    @NonNull
    private final TextView nickText;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final RecyclerView familyMemberList;
    @NonNull
    public final TagsView tagsCharm;
    @NonNull
    public final TagsView tagsExpert;
    @NonNull
    public final LinearLayout tagsFans;
    @NonNull
    public final TextView idText;
    @NonNull
    public final LinearLayout tagsNick;
    @NonNull
    public final TagsView tagsWealth;
    @NonNull
    public final TextView aitText;
    @NonNull
    public final TextView caseText;
    @NonNull
    public final TextView idCopyText;
    @NonNull
    public final TextView familyIdText;
    @NonNull
    public final TextView familyMemberCountText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final TextView clickLabelOne;
    @NonNull
    public final TextView clickLabelTwo;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView clickLabelThree;
    @NonNull
    public final TextView clickLabelFour;
    @NonNull
    public final TextView clickLabelFive;
    @NonNull
    public final TextView clickLabelSix;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView userDescText;
    @NonNull
    public final RoundedImageView unionAvatar;
    @NonNull
    public final TextView unionName;
    @NonNull
    public final View activityTabView;
    @NonNull
    public final View bagTabView;
    @NonNull
    public final View giftTabView;
    @NonNull
    public final View luckyTabView;
    @NonNull
    public final View bottomView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 27);
        sViewsWithIds.put(R.id.tags_nick, 28);
        sViewsWithIds.put(R.id.iv_gender, 29);
        sViewsWithIds.put(R.id.pic_ly, 30);
        sViewsWithIds.put(R.id.tags_fans, 31);
        sViewsWithIds.put(R.id.tv_user_desc, 32);
        sViewsWithIds.put(R.id.ll_family, 33);
        sViewsWithIds.put(R.id.union_avatar, 34);
        sViewsWithIds.put(R.id.union_name, 35);
        sViewsWithIds.put(R.id.iv_family_id, 36);
        sViewsWithIds.put(R.id.tv_family_id, 37);
        sViewsWithIds.put(R.id.iv_family_member_count, 38);
        sViewsWithIds.put(R.id.tv_family_member_count, 39);
        sViewsWithIds.put(R.id.rv_family_member_list, 40);
        sViewsWithIds.put(R.id.iv_union_arrow, 41);
        sViewsWithIds.put(R.id.tv_case, 42);
        sViewsWithIds.put(R.id.tv_ait, 43);
        sViewsWithIds.put(R.id.tv_message, 44);
        sViewsWithIds.put(R.id.tv_home, 45);
        sViewsWithIds.put(R.id.gp_rg_tab, 46);
        sViewsWithIds.put(R.id.v_tab_bag, 47);
        sViewsWithIds.put(R.id.v_tab_gift, 48);
        sViewsWithIds.put(R.id.v_tab_lucky, 49);
        sViewsWithIds.put(R.id.v_tab_activity, 50);
        sViewsWithIds.put(R.id.view_bottom, 51);
        sViewsWithIds.put(R.id.ic_jb_right, 52);
        sViewsWithIds.put(R.id.ic_zs_right, 53);
        sViewsWithIds.put(R.id.gift_recycler_view, 54);
        sViewsWithIds.put(R.id.gift_layout_indicator, 55);
        sViewsWithIds.put(R.id.tv_num, 56);
        sViewsWithIds.put(R.id.imageView15, 57);
    }

    public UserProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set while mapping runs; invalidateAll at the end replaces this with 4.
        this.mDirtyFlags = -1L;
        android.databinding.ViewDataBinding.IncludedLayouts includes = sIncludes;
        SparseIntArray viewIds = sViewsWithIds;
        // 58 slots cover indices 0 to 57, matching the highest id slot, 57.
        Object[] bindings = mapBindings(bindingComponent, root, 58, includes, viewIds);
        this.avatarView = (AvatarView) bindings[2];
        this.avatarView.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[16];
        this.bannerLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[0];
        this.topLayout.setTag(null);
        // Id-mapped views such as this one keep their tags; views located by layout tag have the
        // tag cleared right after the cast.
        this.pageIndicator = (PageIndicatorView) bindings[55];
        this.giftRecyclerView = (RecyclerView) bindings[54];
        this.familyLayout = (LinearLayout) bindings[25];
        this.familyLayout.setTag(null);
        this.tabLayout = (ConstraintLayout) bindings[46];
        this.labelOne = (TextView) bindings[22];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[23];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[21];
        this.labelThree.setTag(null);
        this.labelFour = (TextView) bindings[26];
        this.labelFour.setTag(null);
        this.jbIcon = (ImageView) bindings[52];
        this.zsIcon = (ImageView) bindings[53];
        this.extraIcon = (ImageView) bindings[57];
        this.bgTopImage = (ImageView) bindings[27];
        this.familyIdIcon = (ImageView) bindings[36];
        this.familyMemberCountIcon = (ImageView) bindings[38];
        this.genderIcon = (ImageView) bindings[29];
        this.unionArrowIcon = (ImageView) bindings[41];
        this.bagLayout = (LinearLayout) bindings[13];
        this.bagLayout.setTag(null);
        this.giftLayout = (LinearLayout) bindings[12];
        this.giftLayout.setTag(null);
        this.familyContainer = (LinearLayout) bindings[33];
        this.luckyLayout = (LinearLayout) bindings[15];
        this.luckyLayout.setTag(null);
        this.activityLayout = (LinearLayout) bindings[14];
        this.activityLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[24];
        this.bottomLayout.setTag(null);
        this.nickText = (TextView) bindings[5];
        this.nickText.setTag(null);
        this.picLayout = (LinearLayout) bindings[30];
        this.familyMemberList = (RecyclerView) bindings[40];
        this.tagsCharm = (TagsView) bindings[7];
        this.tagsCharm.setTag(null);
        this.tagsExpert = (TagsView) bindings[6];
        this.tagsExpert.setTag(null);
        this.tagsFans = (LinearLayout) bindings[31];
        this.idText = (TextView) bindings[10];
        this.idText.setTag(null);
        this.tagsNick = (LinearLayout) bindings[28];
        this.tagsWealth = (TagsView) bindings[8];
        this.tagsWealth.setTag(null);
        this.aitText = (TextView) bindings[43];
        this.caseText = (TextView) bindings[42];
        this.idCopyText = (TextView) bindings[11];
        this.idCopyText.setTag(null);
        this.familyIdText = (TextView) bindings[37];
        this.familyMemberCountText = (TextView) bindings[39];
        this.fansText = (TextView) bindings[9];
        this.fansText.setTag(null);
        this.homeText = (TextView) bindings[45];
        this.clickLabelOne = (TextView) bindings[3];
        this.clickLabelOne.setTag(null);
        this.clickLabelTwo = (TextView) bindings[4];
        this.clickLabelTwo.setTag(null);
        this.messageText = (TextView) bindings[44];
        this.clickLabelThree = (TextView) bindings[17];
        this.clickLabelThree.setTag(null);
        this.clickLabelFour = (TextView) bindings[20];
        this.clickLabelFour.setTag(null);
        this.clickLabelFive = (TextView) bindings[19];
        this.clickLabelFive.setTag(null);
        this.clickLabelSix = (TextView) bindings[18];
        this.clickLabelSix.setTag(null);
        this.numText = (TextView) bindings[56];
        this.userDescText = (TextView) bindings[32];
        this.unionAvatar = (RoundedImageView) bindings[34];
        this.unionName = (TextView) bindings[35];
        this.activityTabView = (View) bindings[50];
        this.bagTabView = (View) bindings[47];
        this.giftTabView = (View) bindings[48];
        this.luckyTabView = (View) bindings[49];
        this.bottomView = (View) bindings[51];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because the scheduled pass reads every field assigned above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both the 6 and the 5 masks, so the first pass sets user data and
            // listeners together.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit awaits a pass, including right after construction.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than these two return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (90 == variableId) {
            this.setUserInfo((UserInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(17);
        // The views change when the scheduled pass runs, not inside this call.
        super.requestRebind();
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Passing null makes the next pass overwrite the shown values with defaults rather than
        // keep the old user's.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Stays 0 when userInfo is null, so the fans label then ends in 0.
        long fansNum = 0L;
        String idLabel;
        String wealthLarge;
        String charmLarge;
        HeadWearInfo userHeadwear;
        String avatar;
        String nick;
        String experUrl;
        String fansLabel;
        synchronized (this) {
            // Take and clear the bits under the lock, so a setter called during the pass sets new
            // bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both fields are read after the lock is released; a setter racing this pass sets a fresh
        // bit, so the newer value is applied on the following pass.
        View.OnClickListener clickListener = this.mClickListener;
        UserInfo userInfo = this.mUserInfo;
        // Bit 2 or 4: derive every user-dependent value before any view is touched.
        if ((dirtyFlags & 6L) != 0L) {
            long erbanNo;
            UserLevelVo userLevelVo;
            if (userInfo != null) {
                fansNum = userInfo.getFansNum();
                erbanNo = userInfo.getErbanNo();
                userLevelVo = userInfo.getUserLevelVo();
                userHeadwear = userInfo.getUserHeadwear();
                avatar = userInfo.getAvatar();
                nick = userInfo.getNick();
            } else {
                erbanNo = 0L;
                nick = null;
                userLevelVo = null;
                userHeadwear = null;
                avatar = null;
            }
            // Appends the count with no separator; for example fansNum 12 gives the fan_num text
            // followed by "12".
            fansLabel = this.fansText.getResources().getString(R.string.fan_num) + fansNum;
            String erbanNoText = String.valueOf(erbanNo);
            // The three level values are null whenever either the user or its level object is
            // null.
            if (userLevelVo != null) {
                wealthLarge = userLevelVo.getWeathLarge();
                experUrl = userLevelVo.getExperUrl();
                charmLarge = userLevelVo.getCharmLarge();
            } else {
                wealthLarge = null;
                experUrl = null;
                charmLarge = null;
            }
            // For example erbanNo 10086 gives the string_id text followed by "10086"; a null user
            // gives the same text followed by "0".
            idLabel = this.idText.getResources().getString(R.string.string_id) + erbanNoText;
        } else {
            charmLarge = null;
            idLabel = null;
            wealthLarge = null;
            nick = null;
            experUrl = null;
            fansLabel = null;
            avatar = null;
            userHeadwear = null;
        }
        // Same mask as the derivation branch, so views receive only freshly derived values; after
        // setClickListener alone, dirtyFlags is 1 and this block is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            ViewAdapter.setAvatarUrl(this.avatarView, avatar);
            // Headwear is set after the avatar URL, with literal zeros for the remaining
            // arguments.
            ViewAdapter.setHeadWearAndLive(this.avatarView, userHeadwear, 0L, 0, 0, 0, 0);
            TextViewBindingAdapter.setText(this.nickText, nick);
            ViewAdapter.setCharmLarge(this.tagsCharm, charmLarge);
            ViewAdapter.setExpert(this.tagsExpert, experUrl);
            TextViewBindingAdapter.setText(this.idText, idLabel);
            ViewAdapter.setWealthLarge(this.tagsWealth, wealthLarge);
            TextViewBindingAdapter.setText(this.fansText, fansLabel);
        }
        // Bit 1 or 4: the same listener goes to all twenty-one clickable views, so it has to
        // dispatch on the clicked view; id-mapped views such as homeText or messageText get no
        // listener here.
        if ((dirtyFlags & 5L) != 0L) {
            this.avatarView.setOnClickListener(clickListener);
            this.bannerLayout.setOnClickListener(clickListener);
            this.headerLayout.setOnClickListener(clickListener);
            this.topLayout.setOnClickListener(clickListener);
            this.familyLayout.setOnClickListener(clickListener);
            this.labelOne.setOnClickListener(clickListener);
            this.labelTwo.setOnClickListener(clickListener);
            this.labelThree.setOnClickListener(clickListener);
            this.labelFour.setOnClickListener(clickListener);
            this.bagLayout.setOnClickListener(clickListener);
            this.giftLayout.setOnClickListener(clickListener);
            this.luckyLayout.setOnClickListener(clickListener);
            this.activityLayout.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.idCopyText.setOnClickListener(clickListener);
            this.clickLabelOne.setOnClickListener(clickListener);
            this.clickLabelTwo.setOnClickListener(clickListener);
            this.clickLabelThree.setOnClickListener(clickListener);
            this.clickLabelFour.setOnClickListener(clickListener);
            this.clickLabelFive.setOnClickListener(clickListener);
            this.clickLabelSix.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so a field change never asks for a rebind.
        return false;
    }
}
