/*
 * Binds a user card layout to a UserInfo and a click listener. User data fills the AvatarView with
 * its picture and headwear, the nickname, the charm, wealth and expert tag views, and an id line
 * and a fans line, each built from a string resource plus a number. The listener goes onto eight
 * views, from the root container to the three tag texts. Each setter stores its value, sets a
 * dirty bit, notifies observers and requests a rebind; executeBindings snapshots and clears the
 * flags under the object lock, then runs only the blocks whose masks match. Many views, such as
 * the family, mic-manage and background ones, are only looked up and never written here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // Nineteen views are found by resource id into slots 14 to 32. Slots 0 to 13 are the
        // mapped views, and each of them has its tag cleared in the constructor.
        viewIdIndices.put(R.id.iv_bg_top, 14);
        viewIdIndices.put(R.id.v_bg, 15);
        viewIdIndices.put(R.id.tags_nick, 16);
        viewIdIndices.put(R.id.iv_gender, 17);
        viewIdIndices.put(R.id.pic_ly, 18);
        viewIdIndices.put(R.id.tags_fans, 19);
        viewIdIndices.put(R.id.tv_user_desc, 20);
        viewIdIndices.put(R.id.ll_family, 21);
        viewIdIndices.put(R.id.union_avatar, 22);
        viewIdIndices.put(R.id.union_name, 23);
        viewIdIndices.put(R.id.iv_family_id, 24);
        viewIdIndices.put(R.id.tv_family_id, 25);
        viewIdIndices.put(R.id.iv_family_member_count, 26);
        viewIdIndices.put(R.id.tv_family_member_count, 27);
        viewIdIndices.put(R.id.rv_family_member_list, 28);
        viewIdIndices.put(R.id.iv_union_arrow, 29);
        viewIdIndices.put(R.id.ll_mic_manage, 30);
        viewIdIndices.put(R.id.v_left, 31);
        viewIdIndices.put(R.id.v_right, 32);
    }
    // views
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView familyIdIcon;
    @NonNull
    public final ImageView familyMemberCountIcon;
    @NonNull
    public final ImageView bgTopImage;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final ImageView unionArrowIcon;
    @NonNull
    public final LinearLayout familyLayout;
    @NonNull
    public final LinearLayout micManageLayout;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout nickTagsLayout;
    @NonNull
    public final TagsView charmTags;
    @NonNull
    public final TagsView wealthTags;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final RecyclerView familyMemberList;
    @NonNull
    public final TagsView expertTags;
    // variables
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    private View.OnClickListener mClickListener;
    @NonNull
    public final TextView fanNumText;
    @NonNull
    public final TextView familyIdText;
    @NonNull
    public final TextView familyMemberCountText;
    @NonNull
    public final TextView firstTagText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView labelText;
    /**
     * Private, unlike most of the other views; within this class it is written only by
     * executeBindings, which puts UserInfo.nick into it.
     */
    @NonNull
    private final TextView nickText;
    @NonNull
    public final RoundedImageView unionAvatar;
    @NonNull
    public final TextView secondTagText;
    @NonNull
    public final TextView thirdTagText;
    @NonNull
    public final TextView userDescText;
    @NonNull
    public final TextView unionName;
    @NonNull
    public final View leftLine;
    @NonNull
    public final View rightLine;
    @NonNull
    public final View bgView;
    // runtime
    // dirty flags: 0x1 clickListener, 0x2 userInfo, 0x4 rebind all
    private long mDirtyFlags = -1;

    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 33 slots: the 14 mapped views plus the 19 found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 33, includedLayouts, viewIdIndices);
        this.avatar = (AvatarView) bindings[2];
        this.avatar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.familyIdIcon = (ImageView) bindings[24];
        this.familyMemberCountIcon = (ImageView) bindings[26];
        this.bgTopImage = (ImageView) bindings[14];
        this.genderIcon = (ImageView) bindings[17];
        this.unionArrowIcon = (ImageView) bindings[29];
        this.familyLayout = (LinearLayout) bindings[21];
        this.micManageLayout = (LinearLayout) bindings[30];
        this.picLayout = (LinearLayout) bindings[18];
        this.fansLayout = (LinearLayout) bindings[19];
        this.nickTagsLayout = (LinearLayout) bindings[16];
        this.charmTags = (TagsView) bindings[6];
        this.charmTags.setTag(null);
        this.wealthTags = (TagsView) bindings[7];
        this.wealthTags.setTag(null);
        this.userLayout = (LinearLayout) bindings[4];
        this.userLayout.setTag(null);
        this.familyMemberList = (RecyclerView) bindings[28];
        this.expertTags = (TagsView) bindings[5];
        this.expertTags.setTag(null);
        this.fanNumText = (TextView) bindings[8];
        this.fanNumText.setTag(null);
        this.familyIdText = (TextView) bindings[25];
        this.familyMemberCountText = (TextView) bindings[27];
        this.firstTagText = (TextView) bindings[12];
        this.firstTagText.setTag(null);
        this.idText = (TextView) bindings[9];
        this.idText.setTag(null);
        this.labelText = (TextView) bindings[10];
        this.labelText.setTag(null);
        this.nickText = (TextView) bindings[3];
        this.nickText.setTag(null);
        this.unionAvatar = (RoundedImageView) bindings[22];
        this.secondTagText = (TextView) bindings[11];
        this.secondTagText.setTag(null);
        this.thirdTagText = (TextView) bindings[13];
        this.thirdTagText.setTag(null);
        this.userDescText = (TextView) bindings[20];
        this.unionName = (TextView) bindings[23];
        this.leftLine = (View) bindings[31];
        this.rightLine = (View) bindings[32];
        this.bgView = (View) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 17 and 90 and returns false for any other; a value of the wrong type throws
        // at the cast.
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (90 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set under the lock executeBindings uses to snapshot and clear, so a
            // change arriving mid-pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told of id 90 before the rebind is requested; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one pair of
        // values even if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        String textNick = null;
        String userInfUserLevelExperUrl = null;
        HeadWearInfo userInfUserHeadwear = null;
        String userInfAvatar = null;
        // Stays 0 when userInfo is null, so the fans line then reads the fan_num string followed
        // by 0.
        long androidDatabindingStringTextviewBindingAdapter1StringFields = 0;
        String textFanNumMDatabindingObjectSystemGetStringTextFanNumMUserInfGetFansNum = null;
        UserInfo userInfo = mUserInfo;
        String userInfUserLevelWeathLarge = null;
        String userInfUserLevelCharmLarge = null;
        String androidDatabindingStringTextviewBindingAdapter1StringIdTextViewResourcesGetStringStringIdLjavaLangStringAndroidDatabindingStringTextviewBindingAdapter1ErbanNo = null;

        // 0x6 is userInfo or rebind-all. A listener-only change leaves the flags at 0x1, so all
        // user reads and view writes are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // Local to this block because only the id text uses it; like the fans count, it
                // stays 0 for a null userInfo.
                long androidDatabindingStringTextviewBindingAdapter1StringErbanNoErbanNo = 0;

                // A null userInfo leaves every string and the headwear null. The block still
                // builds both text lines, and the views below still receive those nulls.
                if (userInfo != null) {
                    // read userInfo.fansNum
                    androidDatabindingStringTextviewBindingAdapter1StringFields = userInfo.getFansNum();
                    // read userInfo.erbanNo
                    androidDatabindingStringTextviewBindingAdapter1StringErbanNoErbanNo = userInfo.getErbanNo();
                    // read userInfo.userLevelVo
                    UserLevelVo userInfUserLevel = userInfo.getUserLevelVo();
                    // read userInfo.userHeadwear
                    userInfUserHeadwear = userInfo.getUserHeadwear();
                    // read userInfo.avatar
                    userInfAvatar = userInfo.getAvatar();
                    // read userInfo.nick
                    textNick = userInfo.getNick();
                    // Without a level object the charm, wealth and expert values stay null, and
                    // null is passed to their adapters below.
                    if (userInfUserLevel != null) {
                        // read userInfo.userLevelVo.weathLarge
                        userInfUserLevelWeathLarge = userInfUserLevel.getWeathLarge();
                        // read userInfo.userLevelVo.experUrl
                        userInfUserLevelExperUrl = userInfUserLevel.getExperUrl();
                        // read userInfo.userLevelVo.charmLarge
                        userInfUserLevelCharmLarge = userInfUserLevel.getCharmLarge();
                    }
                }
            // read fanNumText.getResources().getString(R.string.fan_num) + userInfo.fansNum
            textFanNumMDatabindingObjectSystemGetStringTextFanNumMUserInfGetFansNum = fanNumText.getResources().getString(R.string.fan_num) + androidDatabindingStringTextviewBindingAdapter1StringFields;
            // read idText.getResources().getString(R.string.string_id) + String.valueOf(userInfo.erbanNo)
            androidDatabindingStringTextviewBindingAdapter1StringIdTextViewResourcesGetStringStringIdLjavaLangStringAndroidDatabindingStringTextviewBindingAdapter1ErbanNo = idText.getResources().getString(R.string.string_id) + String.valueOf(androidDatabindingStringTextviewBindingAdapter1StringErbanNoErbanNo);
        }
        // Example: with fansNum 12 and erbanNo 3456, fanNumText gets the fan_num string followed
        // by 12, and idText gets the string_id string followed by 3456. Both texts are built just
        // above under the same mask.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.setAvatarUrl(this.avatar, userInfAvatar);
            // Only the headwear object varies between passes; the remaining arguments are the
            // constants 0L and four zeros.
            ViewAdapter.setHeadWearAndLive(this.avatar, userInfUserHeadwear, 0L, 0, 0, 0, 0);
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.nickText, textNick);
            ViewAdapter.setCharmLarge(this.charmTags, userInfUserLevelCharmLarge);
            ViewAdapter.setExpert(this.expertTags, userInfUserLevelExperUrl);
            TextViewBindingAdapter.setText(this.idText, androidDatabindingStringTextviewBindingAdapter1StringIdTextViewResourcesGetStringStringIdLjavaLangStringAndroidDatabindingStringTextviewBindingAdapter1ErbanNo);
            ViewAdapter.setWealthLarge(this.wealthTags, userInfUserLevelWeathLarge);
            TextViewBindingAdapter.setText(this.fanNumText, textFanNumMDatabindingObjectSystemGetStringTextFanNumMUserInfGetFansNum);
        }
        // 0x5 is clickListener or rebind-all. One listener, or null if none was set, is shared by
        // these eight views, so a handler can tell them apart only by the View it receives.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setOnClickListener(clickListener);
            this.contentLayout.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
            this.userLayout.setOnClickListener(clickListener);
            this.labelText.setOnClickListener(clickListener);
            this.firstTagText.setOnClickListener(clickListener);
            this.secondTagText.setOnClickListener(clickListener);
            this.thirdTagText.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so no field change reaches this method and
        // it reports none.
        return false;
    }
}
