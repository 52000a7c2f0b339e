/*
 * Binds a user profile layout held in a 39-slot view array. A UserDetail supplies the nickname,
 * the erbanNo value, the description, the avatar with headwear and the level badges, and one
 * shared click listener goes on eight views. The constructor resolves the views once through
 * mapBindings and then calls invalidateAll, so the first pass binds everything. setUserDetail and
 * setClickHandler each set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears those bits and refreshes only the groups whose mask
 * intersects them: 0x11 for user data and 0x12 for listeners.
 */
package com.dratavan.cutesound.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.user.viewmodel.PersonalHomeViewModel;
import com.dratavan.xchat_android_core.user.bean.MinePageInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;

public class PersonalHomepageBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 16 to 38 of the bindings array; these views are found by id
        // rather than by a binding tag, which is why the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.bvp_header_pics, 17);
        sViewsWithIds.put(R.id.iv_sex, 18);
        sViewsWithIds.put(R.id.view9, 19);
        sViewsWithIds.put(R.id.textView21, 20);
        sViewsWithIds.put(R.id.wave_view, 21);
        sViewsWithIds.put(R.id.index_indicate, 22);
        sViewsWithIds.put(R.id.ll_level, 23);
        sViewsWithIds.put(R.id.iv_name_plate, 24);
        sViewsWithIds.put(R.id.ll_id, 25);
        sViewsWithIds.put(R.id.iv_beautiful, 26);
        sViewsWithIds.put(R.id.tv_user_id, 27);
        sViewsWithIds.put(R.id.userDesc, 28);
        sViewsWithIds.put(R.id.cl_audio_success, 29);
        sViewsWithIds.put(R.id.play_wave_anim, 30);
        sViewsWithIds.put(R.id.tv_voice_time, 31);
        sViewsWithIds.put(R.id.mi_person_indicator, 32);
        sViewsWithIds.put(R.id.vp_personal_homepage, 33);
        sViewsWithIds.put(R.id.show_other_button, 34);
        sViewsWithIds.put(R.id.image, 35);
        sViewsWithIds.put(R.id.text_attention, 36);
        sViewsWithIds.put(R.id.iv_attend, 37);
        sViewsWithIds.put(R.id.tv_attend, 38);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager headerBanner;
    @NonNull
    public final android.support.constraint.ConstraintLayout audioSuccessLayout;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView indexIndicator;
    @NonNull
    public final android.widget.ImageView attendIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView beautifulIcon;
    @NonNull
    public final android.widget.ImageView charmIcon;
    @NonNull
    public final android.widget.ImageView experIcon;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.ImageView wealthIcon;
    @NonNull
    public final android.widget.ImageView namePlateIcon;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.ImageView sexIcon;
    /**
     * Receives the avatar URL and the headwear from the same UserDetail that feeds avatarImage, so
     * both images show one user.
     */
    @NonNull
    public final com.dratavan.cutesound.ui.widget.AvatarView avatarView;
    @NonNull
    public final android.support.constraint.ConstraintLayout userInfoLayout;
    @NonNull
    public final android.widget.LinearLayout idLayout;
    @NonNull
    public final android.widget.LinearLayout levelLayout;
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootConstraintLayout;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator personIndicator;
    @NonNull
    public final android.widget.ImageView playWaveAnim;
    @NonNull
    public final android.widget.LinearLayout bottomActionLayout;
    @NonNull
    public final android.widget.LinearLayout showOtherButton;
    @NonNull
    public final android.widget.TextView attentionText;
    @NonNull
    public final android.widget.TextView voiceTitleText;
    @NonNull
    public final android.widget.TextView erbanNoText;
    @NonNull
    public final android.widget.TextView attendText;
    @NonNull
    public final android.widget.ImageView userIdIcon;
    @NonNull
    public final android.widget.TextView nickText;
    @NonNull
    public final android.widget.Chronometer voiceTimeChronometer;
    @NonNull
    public final android.widget.TextView userDescText;
    @NonNull
    public final android.widget.ImageView userDescBackground;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.support.v4.view.ViewPager personalPager;
    @NonNull
    public final android.widget.ImageView waveView;
    // variables
    @Nullable
    private UserDetail userDetail;
    /**
     * One listener is shared by all eight clickable views, so the handler has to tell them apart
     * by the View it is given.
     */
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * Passes 0 to the superclass because no observable fields are tracked. mapBindings then fills
     * the 39-slot array: slots 0 to 15 are tagged views whose tags are cleared with setTag(null)
     * after the cast, and slots 16 to 38 come from sViewsWithIds. A slot holding a different view
     * type than its cast throws ClassCastException here.
     */
    public PersonalHomepageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[16];
        this.topContainer = (android.widget.LinearLayout) bindings[15];
        this.topContainer.setTag(null);
        this.headerBanner = (com.zhpan.bannerview.BannerViewPager) bindings[17];
        this.audioSuccessLayout = (android.support.constraint.ConstraintLayout) bindings[29];
        this.actionLayout = (android.widget.LinearLayout) bindings[11];
        this.actionLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[35];
        this.indexIndicator = (android.widget.TextView) bindings[22];
        this.attendIcon = (android.widget.ImageView) bindings[37];
        this.shareIcon = (android.widget.ImageView) bindings[13];
        this.shareIcon.setTag(null);
        this.beautifulIcon = (android.widget.ImageView) bindings[26];
        this.charmIcon = (android.widget.ImageView) bindings[8];
        this.charmIcon.setTag(null);
        this.experIcon = (android.widget.ImageView) bindings[6];
        this.experIcon.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.wealthIcon = (android.widget.ImageView) bindings[7];
        this.wealthIcon.setTag(null);
        this.namePlateIcon = (android.widget.ImageView) bindings[24];
        this.moreIcon = (android.widget.ImageView) bindings[12];
        this.moreIcon.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[18];
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[2];
        this.avatarView.setTag(null);
        this.userInfoLayout = (android.support.constraint.ConstraintLayout) bindings[3];
        this.userInfoLayout.setTag(null);
        this.idLayout = (android.widget.LinearLayout) bindings[25];
        this.levelLayout = (android.widget.LinearLayout) bindings[23];
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.rootConstraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootConstraintLayout.setTag(null);
        this.personIndicator = (com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator) bindings[32];
        this.playWaveAnim = (android.widget.ImageView) bindings[30];
        this.bottomActionLayout = (android.widget.LinearLayout) bindings[14];
        this.bottomActionLayout.setTag(null);
        this.showOtherButton = (android.widget.LinearLayout) bindings[34];
        this.attentionText = (android.widget.TextView) bindings[36];
        this.voiceTitleText = (android.widget.TextView) bindings[20];
        this.erbanNoText = (android.widget.TextView) bindings[9];
        this.erbanNoText.setTag(null);
        this.attendText = (android.widget.TextView) bindings[38];
        this.userIdIcon = (android.widget.ImageView) bindings[27];
        this.nickText = (android.widget.TextView) bindings[5];
        this.nickText.setTag(null);
        this.voiceTimeChronometer = (android.widget.Chronometer) bindings[31];
        this.userDescText = (android.widget.TextView) bindings[10];
        this.userDescText.setTag(null);
        this.userDescBackground = (android.widget.ImageView) bindings[28];
        this.dividerView = (android.view.View) bindings[19];
        this.personalPager = (android.support.v4.view.ViewPager) bindings[33];
        this.waveView = (android.widget.ImageView) bindings[21];
        // setRootTag attaches this binding to its root view; invalidateAll comes last, so the
        // first pass runs only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in; 0x10 lies in both executeBindings
     * masks (0x11 and 0x12), so every bound view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare, so a caller can tell that the value was rejected. A value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setUserDetail((UserDetail) variable);
        }
        else if (17 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setUserPresenter((PersonalHomeViewModel) variable);
        }
        else if (51 == variableId) {
            setMinePageInfo((MinePageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the detail before setting bit 0x1, so a pass started by requestRebind reads the new
     * value. The lock keeps this update from interleaving with executeBindings, which clears the
     * flags under the same lock.
     */
    public void setUserDetail(@Nullable UserDetail userDetail) {
        this.userDetail = userDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2, which only the listener mask 0x12 covers. After this
     * call alone, executeBindings resets the eight listeners and leaves the text and images alone.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setUserPresenter(@Nullable PersonalHomeViewModel userPresenter) {
        this.userPresenter = userPresenter;
    }
    @Nullable
    private PersonalHomeViewModel userPresenter;

    public void setMinePageInfo(@Nullable com.dratavan.xchat_android_core.user.bean.MinePageInfo minePageInfo) {
        this.minePageInfo = minePageInfo;
    }
    @Nullable
    private MinePageInfo minePageInfo;

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so bits set while binding runs start another
     * pass instead of being lost. Example: after invalidateAll the flags are 0x10; both 0x10 &
     * 0x11 and 0x10 & 0x12 are nonzero, so user data and listeners are both bound. After
     * setUserDetail alone the flags are 0x1, and 0x1 & 0x12 is zero, so the listeners are
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String charmUrl = null;
        java.lang.String experUrl = null;
        // Reads each field once into a local, so the whole pass works with the same values.
        final com.dratavan.xchat_android_core.user.bean.UserDetail userDetail = this.userDetail;
        java.lang.String erbanNoGetErbanNoJavaLangStringUserDetailGetErbanNoJavaLangString = null;
        boolean charmEmpty = false;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String wealthUrl = null;
        boolean wealthEmpty = false;
        java.lang.String avatar = null;

        java.lang.String nickGetNickJavaLangString = null;
        java.lang.String userDescGetUserDescJavaLangString = null;
        com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo userDetailUserHeadwear = null;

        if ((dirtyFlags & 0x11L) != 0) {
            long erbanNo = 0L;
            java.lang.String userDesc = null;
            com.dratavan.xchat_android_core.level.UserLevelVo userLevelVo = null;
            // With no user detail every getter is skipped: the description becomes an empty
            // string, the erbanNo value stays 0 and is shown as "0", and nick, avatar and headwear
            // stay null.
            if (userDetail != null) {
                avatar = userDetail.getAvatar();
                userDesc = userDetail.getUserDesc();
                erbanNo = userDetail.getErbanNo();
                userDetailUserHeadwear = userDetail.getUserHeadwear();
                nickGetNickJavaLangString = userDetail.getNick();
                userLevelVo = userDetail.getUserLevelVo();
            }

            userDescGetUserDescJavaLangString = userDesc != null ? userDesc : "";
            // String.valueOf on the primitive long, so for example 12345 becomes "12345".
            erbanNoGetErbanNoJavaLangStringUserDetailGetErbanNoJavaLangString = java.lang.String.valueOf(erbanNo);

            // A missing level object leaves all three badge URLs null, which makes charmEmpty and
            // wealthEmpty true.
            if (userLevelVo != null) {
                charmUrl = userLevelVo.getCharmUrl();
                experUrl = userLevelVo.getExperUrl();
                wealthUrl = userLevelVo.getWealthUrl();
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching badge
            // below.
            charmEmpty = android.text.TextUtils.isEmpty(charmUrl);
            wealthEmpty = android.text.TextUtils.isEmpty(wealthUrl);
            if((dirtyFlags & 0x11L) != 0) {
                if(charmEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(wealthEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs for bit 0x2 or 0x10; a null listener leaves all eight views with no click handler.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionLayout.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            this.avatarView.setOnClickListener(clickListener);
            this.userInfoLayout.setOnClickListener(clickListener);
            this.rootConstraintLayout.setOnClickListener(clickListener);
            this.bottomActionLayout.setOnClickListener(clickListener);
            this.topContainer.setOnClickListener(clickListener);
        }
        // Runs for bit 0x1 or 0x10. experIcon receives its URL, but its visibility is not changed
        // here.
        if ((dirtyFlags & 0x11L) != 0) {
            // level badges without an image url are hidden
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNomalUrl(this.charmIcon, charmUrl);
            this.charmIcon.setVisibility(charmEmpty ? View.GONE : View.VISIBLE);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNomalUrl(this.experIcon, experUrl);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarImage, avatar);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setNomalUrl(this.wealthIcon, wealthUrl);
            this.wealthIcon.setVisibility(wealthEmpty ? View.GONE : View.VISIBLE);
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatarView, avatar);
            // Headwear is applied to avatarView right after its avatar URL and comes from the same
            // UserDetail; the trailing zero arguments are fixed constants.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setHeadWearAndLive(this.avatarView, userDetailUserHeadwear, 0L, 0, 0, 0, 0);
            // Each text is set from the string prepared above; a nick that is null because no
            // detail is present is passed on as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.erbanNoText, erbanNoGetErbanNoJavaLangStringUserDetailGetErbanNoJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, nickGetNickJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userDescText, userDescGetUserDescJavaLangString);
        }
    }

    /**
     * Returns false for every id, because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: userDetail
        0x2L: clickListener
        0x10L: invalidate all
    flag mapping end*/
}
