/*
 * Holds typed references to the 53 views of a personal homepage layout and copies values from
 * three variables into them. A UserDetail fills four count labels. A MinePageInfo fills the name,
 * description, number, visit count, avatar, headwear and level icons. A View.OnClickListener is
 * shared by seventeen clickable views. Each setter stores its value, raises a bit in mDirtyFlags
 * and asks for a rebind; executeBindings later takes and clears those bits under the object lock
 * and refreshes only the view groups whose bits are set. The constructor resolves every view from
 * the inflated root and then calls invalidateAll, so the first pass refreshes everything, while
 * views such as the banner, pager and indicator are exposed as fields only and never written here.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.MinePageInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.zhpan.bannerview.BannerViewPager;

/**
 * ViewDataBinding does the rebind scheduling; this class supplies the view lookup, the variable
 * setters and the per-pass view updates in executeBindings.
 */
public class PersonalHomepageBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout barLayout;
    @NonNull
    public final BannerViewPager headerPicsBanner;
    @NonNull
    public final ConstraintLayout audioSuccessLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final ImageView avatarFrame;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout thumbsUpLayout;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final LinearLayout levelLayout;
    @NonNull
    public final LinearLayout idLayout;
    @NonNull
    public final TextView indexIndicate;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView beautifulIcon;
    @NonNull
    public final ImageView charmIcon;
    @NonNull
    public final ImageView experIcon;
    @NonNull
    public final ImageView wealthIcon;
    @NonNull
    public final ImageView namePlateIcon;
    @NonNull
    public final ImageView personalHeaderIcon;
    @NonNull
    public final ImageView visitorIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final ImageView showVisitorIcon;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final LinearLayout goldLayout;
    @NonNull
    public final LinearLayout ingotLayout;
    @NonNull
    public final LinearLayout masonryLayout;
    @NonNull
    public final LinearLayout visitorLayout;
    @NonNull
    public final LinearLayout levelContainer;
    @NonNull
    public final ConstraintLayout idContainer;
    /**
     * Private views are touched only inside this class: the two roots, of which rootConstraint
     * gets the click listener, and the four count labels written from userDetail.
     */
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    @NonNull
    private final ConstraintLayout rootConstraint;
    @NonNull
    private final TextView fansCountText;
    @NonNull
    private final TextView followCountText;
    @NonNull
    private final TextView thumbsUpCountText;
    @NonNull
    private final TextView favoriteCountText;
    /**
     * Bit set of pending changes, read and written only inside synchronized (this); zero means no
     * pass is waiting.
     */
    private long mDirtyFlags;
    /**
     * Each of the three bound variables may be null; executeBindings then falls back to zeros,
     * empty text or null text rather than failing.
     */
    @Nullable
    private UserDetail userDetail;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private MinePageInfo minePageInfo;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ImageView waveAnimIcon;
    @NonNull
    public final ImageView editNameIcon;
    @NonNull
    public final TextView ergeNoText;
    @NonNull
    public final TextView constellationText;
    @NonNull
    public final ImageView userIdIcon;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final Chronometer voiceTimer;
    @NonNull
    public final TextView addVisitorText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView ingotText;
    @NonNull
    public final TextView masonryText;
    @NonNull
    public final TextView userDescText;
    @NonNull
    public final TextView visitCountText;
    @NonNull
    public final ImageView userDescIcon;
    @NonNull
    public final TextView visitorSizeText;
    @NonNull
    public final ViewPager homepageViewPager;

    /**
     * Must receive the root of the matching inflated layout, since every field is a cast of a
     * fixed slot in the array mapBindings returns; another layout would fail the casts or pick the
     * wrong views.
     */
    public PersonalHomepageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 53 slots: slots 29 to 52 come from the ids in sViewsWithIds, and slots 0 to 28,
        // including the two roots at 0 and 1, are found through the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[29];
        this.barLayout = (android.widget.LinearLayout) bindings[49];
        this.headerPicsBanner = (com.zhpan.bannerview.BannerViewPager) bindings[31];
        this.audioSuccessLayout = (android.support.constraint.ConstraintLayout) bindings[46];
        this.fansLayout = (android.widget.LinearLayout) bindings[20];
        // Every view taken from slots 0 to 28 has its tag cleared right after capture; the views
        // from sViewsWithIds keep their tags.
        this.fansLayout.setTag(null);
        this.avatarFrame = (android.widget.ImageView) bindings[5];
        this.avatarFrame.setTag(null);
        this.followLayout = (android.widget.LinearLayout) bindings[23];
        this.followLayout.setTag(null);
        this.thumbsUpLayout = (android.widget.LinearLayout) bindings[25];
        this.thumbsUpLayout.setTag(null);
        this.favoriteLayout = (android.widget.LinearLayout) bindings[21];
        this.favoriteLayout.setTag(null);
        this.levelLayout = (android.widget.LinearLayout) bindings[17];
        this.levelLayout.setTag(null);
        this.idLayout = (android.widget.LinearLayout) bindings[27];
        this.idLayout.setTag(null);
        this.indexIndicate = (android.widget.TextView) bindings[38];
        this.editIcon = (android.widget.ImageView) bindings[19];
        this.editIcon.setTag(null);
        this.beautifulIcon = (android.widget.ImageView) bindings[43];
        this.charmIcon = (android.widget.ImageView) bindings[13];
        this.charmIcon.setTag(null);
        this.experIcon = (android.widget.ImageView) bindings[11];
        this.experIcon.setTag(null);
        this.wealthIcon = (android.widget.ImageView) bindings[12];
        this.wealthIcon.setTag(null);
        this.namePlateIcon = (android.widget.ImageView) bindings[40];
        this.personalHeaderIcon = (android.widget.ImageView) bindings[30];
        this.visitorIcon = (android.widget.ImageView) bindings[18];
        this.visitorIcon.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[2];
        this.genderIcon.setTag(null);
        this.sexIcon = (android.widget.ImageView) bindings[32];
        this.showVisitorIcon = (android.widget.ImageView) bindings[36];
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[3];
        this.avatarView.setTag(null);
        this.goldLayout = (android.widget.LinearLayout) bindings[7];
        this.goldLayout.setTag(null);
        this.ingotLayout = (android.widget.LinearLayout) bindings[4];
        this.ingotLayout.setTag(null);
        this.masonryLayout = (android.widget.LinearLayout) bindings[42];
        this.visitorLayout = (android.widget.LinearLayout) bindings[6];
        this.visitorLayout.setTag(null);
        this.levelContainer = (android.widget.LinearLayout) bindings[39];
        this.idContainer = (android.support.constraint.ConstraintLayout) bindings[8];
        this.idContainer.setTag(null);
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.rootConstraint = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.fansCountText = (android.widget.TextView) bindings[22];
        this.fansCountText.setTag(null);
        this.followCountText = (android.widget.TextView) bindings[24];
        this.followCountText.setTag(null);
        this.thumbsUpCountText = (android.widget.TextView) bindings[26];
        this.thumbsUpCountText.setTag(null);
        this.favoriteCountText = (android.widget.TextView) bindings[28];
        this.favoriteCountText.setTag(null);
        this.indicator = (com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator) bindings[51];
        this.waveAnimIcon = (android.widget.ImageView) bindings[47];
        this.editNameIcon = (android.widget.ImageView) bindings[16];
        this.editNameIcon.setTag(null);
        this.ergeNoText = (android.widget.TextView) bindings[14];
        this.ergeNoText.setTag(null);
        this.constellationText = (android.widget.TextView) bindings[41];
        this.userIdIcon = (android.widget.ImageView) bindings[44];
        this.nickText = (android.widget.TextView) bindings[10];
        this.nickText.setTag(null);
        this.voiceTimer = (android.widget.Chronometer) bindings[48];
        this.addVisitorText = (android.widget.TextView) bindings[37];
        this.goldText = (android.widget.TextView) bindings[33];
        this.ingotText = (android.widget.TextView) bindings[34];
        this.masonryText = (android.widget.TextView) bindings[35];
        this.userDescText = (android.widget.TextView) bindings[15];
        this.userDescText.setTag(null);
        this.visitCountText = (android.widget.TextView) bindings[9];
        this.visitCountText.setTag(null);
        this.userDescIcon = (android.widget.ImageView) bindings[45];
        this.visitorSizeText = (android.widget.TextView) bindings[50];
        this.homepageViewPager = (android.support.v4.view.ViewPager) bindings[52];
        // Records this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        // Replaces the -1 above with the full-refresh bit and schedules the first pass, so bound
        // views get values even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits can be dropped because 8 alone already passes
            // all three masks tested in executeBindings (9, 10 and 12).
            this.mDirtyFlags = 8L;
        }

        // requestRebind schedules the pass instead of running it now, so several setter calls
        // before it runs collapse into one executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setter, since each
            // setter leaves at least one bit set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The numeric ids match those each setter passes to notifyPropertyChanged: 89 for
        // userDetail, 17 for clickListener, 51 for minePageInfo; a value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        if (89 == variableId) {
            this.setUserDetail((UserDetail) variable);
        } else if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            // Any other id returns false with no field or flag changed, so a caller can tell the
            // layout has no such variable.
            if (51 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setMinePageInfo((MinePageInfo) variable);
        }

        return variableSet;
    }

    /**
     * Null is allowed; with null the next pass shows "0" in every count label.
     */
    public void setUserDetail(@Nullable UserDetail userDetail) {
        this.userDetail = userDetail;
        synchronized (this) {
            // Bits OR together, so setting userDetail and minePageInfo before a pass leaves 1 | 4
            // = 5 and both groups refresh in that one pass.
            this.mDirtyFlags |= 1L;
        }

        // Observers of this binding are told of the change right away, but the views only change
        // when executeBindings runs.
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Null is stored as is and handed to setOnClickListener on each of the seventeen views in the
     * next pass.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * With null the next pass leaves nick and the level-icon URLs null and shows an empty
     * description, "0" as the number and "0" visits.
     */
    public void setMinePageInfo(@Nullable MinePageInfo minePageInfo) {
        this.minePageInfo = minePageInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    // Dirty bits: 1 userDetail, 2 clickListener, 4 minePageInfo, 8 rebind everything.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a setter that runs during this
        // pass raises fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied to locals once, so the rest of the pass works from a single set of
        // values even if a setter replaces a field midway.
        UserDetail userDetail = this.userDetail;
        View.OnClickListener clickListener = this.clickListener;
        MinePageInfo minePageInfo = this.minePageInfo;
        // Ints default to 0, so with userDetail null each count becomes the text "0".
        int userDetailFansNum = 0;
        String fansCountTextUserDetailFansNum = null;
        String followCountTextUserDetailFollowNum = null;
        String thumbsUpCountTextUserDetailThumbsUpNum = null;
        String favoriteCountTextUserDetailFavoriteRoomNum = null;
        // Mask 9 is userDetail bit 1 plus full-refresh bit 8. Example: after only setUserDetail
        // the flags are 1, so 1 & 9 = 1 runs this block, while 1 & 12 and 1 & 10 are both 0 and
        // the other groups are skipped.
        if ((dirtyFlags & 9L) != 0L) {
            if (userDetail != null) {
                userDetailFansNum = userDetail.getFansNum();
            }

            // String.valueOf gives plain digits, e.g. 1234 becomes "1234", with no grouping or
            // abbreviation.
            fansCountTextUserDetailFansNum = String.valueOf(userDetailFansNum);
            int userDetailFollowNum = 0;
            if (userDetail != null) {
                userDetailFollowNum = userDetail.getFollowNum();
            }

            followCountTextUserDetailFollowNum = String.valueOf(userDetailFollowNum);
            int userDetailThumbsUpNum = 0;
            if (userDetail != null) {
                userDetailThumbsUpNum = userDetail.getThumbsUpNum();
            }

            thumbsUpCountTextUserDetailThumbsUpNum = String.valueOf(userDetailThumbsUpNum);
            int userDetailFavoriteRoomNum = 0;
            if (userDetail != null) {
                userDetailFavoriteRoomNum = userDetail.getFavoriteRoomNum();
            }

            favoriteCountTextUserDetailFavoriteRoomNum = String.valueOf(userDetailFavoriteRoomNum);
        }

        // These locals keep their defaults when the 12 mask is clear; the view writes below read
        // them only under the same mask, so those defaults never reach a view.
        String userDescTextMinePageInfoUserDesc = null;
        String nickTextMinePageInfoNick = null;
        int charmIconCharmIconVIEWGONEVIEWVISIBLE = 0;
        int wealthIconWealthIconVIEWGONEVIEWVISIBLE = 0;
        UserLevelVo minePageInfoUserLevelVo = null;
        String charmIconStringCharmUrl = null;
        String experIconStringExperUrl = null;
        String wealthIconStringWealthUrl = null;
        HeadWearInfo minePageInfoUserHeadwear = null;
        long avatarViewHeadWearMinePageInfoErbanNo = 0L;
        String visitCountTextStringSafeUnboxMinePageInfoTotalVisitCount = null;
        String ergeNoTextStringAvatarViewHeadWearMinePageInfoErbanNo = null;
        String avatarViewStringAvatarViewHeadWearMinePageInfoErbanNo = null;
        // Mask 12 is minePageInfo bit 4 plus full-refresh bit 8.
        if ((dirtyFlags & 12L) != 0L) {
            String minePageInfoUserDesc = null;
            Integer minePageInfoTotalVisitCount = null;
            // All seven values hang on this one null check; with minePageInfo null they stay null,
            // or 0 for the number.
            if (minePageInfo != null) {
                minePageInfoUserDesc = minePageInfo.getUserDesc();
                nickTextMinePageInfoNick = minePageInfo.getNick();
                minePageInfoUserLevelVo = minePageInfo.getUserLevelVo();
                minePageInfoUserHeadwear = minePageInfo.getUserHeadwear();
                minePageInfoTotalVisitCount = minePageInfo.getTotalVisitCount();
                avatarViewHeadWearMinePageInfoErbanNo = minePageInfo.getErbanNo();
                avatarViewStringAvatarViewHeadWearMinePageInfoErbanNo = minePageInfo.getAvatar();
            }

            // With no minePageInfo or no description, userDescText shows empty text.
            userDescTextMinePageInfoUserDesc = minePageInfoUserDesc != null ? minePageInfoUserDesc : "";
            // safeUnbox turns a null Integer into 0, so a missing visit count shows "0" instead of
            // throwing on unboxing.
            int minePageInfoTotalVisitCountValue = safeUnbox(minePageInfoTotalVisitCount);
            // With minePageInfo null this number shows as "0".
            ergeNoTextStringAvatarViewHeadWearMinePageInfoErbanNo = String.valueOf(avatarViewHeadWearMinePageInfoErbanNo);
            // The level icons need both minePageInfo and its UserLevelVo; if either is null all
            // three URLs stay null.
            if (minePageInfoUserLevelVo != null) {
                charmIconStringCharmUrl = minePageInfoUserLevelVo.getCharmUrl();
                wealthIconStringWealthUrl = minePageInfoUserLevelVo.getWealthUrl();
                experIconStringExperUrl = minePageInfoUserLevelVo.getExperUrl();
            }

            visitCountTextStringSafeUnboxMinePageInfoTotalVisitCount = String.valueOf(minePageInfoTotalVisitCountValue);
            // TextUtils.isEmpty is true for null or "", so a missing level object or a blank charm
            // or wealth URL hides that icon.
            boolean charmIconStringCharmUrlIsEmpty = TextUtils.isEmpty(charmIconStringCharmUrl);
            boolean wealthIconStringWealthUrlIsEmpty = TextUtils.isEmpty(wealthIconStringWealthUrl);
            if ((dirtyFlags & 12L) != 0L) {
                if (charmIconStringCharmUrlIsEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (wealthIconStringWealthUrlIsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // GONE also frees the icon's layout space. Example: a charm URL of "" gives GONE,
            // while any non-empty URL gives VISIBLE; experIcon has no such toggle and keeps its
            // current visibility.
            charmIconCharmIconVIEWGONEVIEWVISIBLE = charmIconStringCharmUrlIsEmpty ? View.GONE : View.VISIBLE;
            wealthIconWealthIconVIEWGONEVIEWVISIBLE = wealthIconStringWealthUrlIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Mask 10 is clickListener bit 2 plus bit 8, so changing only userDetail or minePageInfo
        // never re-attaches listeners.
        if ((dirtyFlags & 10L) != 0L) {
            // The same listener instance goes to every view, so it must tell the clicks apart
            // itself, for example by the clicked view's id.
            this.fansLayout.setOnClickListener(clickListener);
            this.avatarFrame.setOnClickListener(clickListener);
            this.followLayout.setOnClickListener(clickListener);
            this.thumbsUpLayout.setOnClickListener(clickListener);
            this.favoriteLayout.setOnClickListener(clickListener);
            this.levelLayout.setOnClickListener(clickListener);
            this.idLayout.setOnClickListener(clickListener);
            this.editIcon.setOnClickListener(clickListener);
            this.visitorIcon.setOnClickListener(clickListener);
            this.genderIcon.setOnClickListener(clickListener);
            this.avatarView.setOnClickListener(clickListener);
            this.goldLayout.setOnClickListener(clickListener);
            this.ingotLayout.setOnClickListener(clickListener);
            this.visitorLayout.setOnClickListener(clickListener);
            this.idContainer.setOnClickListener(clickListener);
            this.rootConstraint.setOnClickListener(clickListener);
            this.editNameIcon.setOnClickListener(clickListener);
        }

        // setNomalUrl receives the URL even when it is null or empty; only charmIcon and
        // wealthIcon are also hidden in that case.
        if ((dirtyFlags & 12L) != 0L) {
            ViewAdapter.setNomalUrl(this.charmIcon, charmIconStringCharmUrl);
            this.charmIcon.setVisibility(charmIconCharmIconVIEWGONEVIEWVISIBLE);
            ViewAdapter.setNomalUrl(this.experIcon, experIconStringExperUrl);
            ViewAdapter.setNomalUrl(this.wealthIcon, wealthIconStringWealthUrl);
            this.wealthIcon.setVisibility(wealthIconWealthIconVIEWGONEVIEWVISIBLE);
            // Avatar image and headwear are set by two separate calls on the same AvatarView; the
            // headwear call gets minePageInfo's headwear, which may be null, with every other
            // argument fixed at zero.
            ViewAdapter.setAvatarUrl(this.avatarView, avatarViewStringAvatarViewHeadWearMinePageInfoErbanNo);
            ViewAdapter.setHeadWearAndLive(this.avatarView, minePageInfoUserHeadwear, 0L, 0, 0, 0, 0);
            TextViewBindingAdapter.setText(this.ergeNoText, ergeNoTextStringAvatarViewHeadWearMinePageInfoErbanNo);
            TextViewBindingAdapter.setText(this.nickText, nickTextMinePageInfoNick);
            TextViewBindingAdapter.setText(this.userDescText, userDescTextMinePageInfoUserDesc);
            TextViewBindingAdapter.setText(this.visitCountText, visitCountTextStringSafeUnboxMinePageInfoTotalVisitCount);
        }

        // Same mask 9 as the first block, so these labels are written only from the four strings
        // built there.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.fansCountText, thumbsUpCountTextUserDetailThumbsUpNum);
            TextViewBindingAdapter.setText(this.followCountText, followCountTextUserDetailFollowNum);
            TextViewBindingAdapter.setText(this.thumbsUpCountText, fansCountTextUserDetailFansNum);
            TextViewBindingAdapter.setText(this.favoriteCountText, favoriteCountTextUserDetailFavoriteRoomNum);
        }

    }

    /**
     * Always false: no observable fields were registered, so no field change can call for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots continue after the 29 tag-found views (0 to 28) and must match the casts in the
        // constructor; the count of 53 passed to mapBindings covers 52 as the highest slot.
        sViewsWithIds.put(R.id.app_bar_layout, 29);
        sViewsWithIds.put(R.id.iv_personal_header, 30);
        sViewsWithIds.put(R.id.bvp_header_pics, 31);
        sViewsWithIds.put(R.id.iv_sex, 32);
        sViewsWithIds.put(R.id.tx_gold, 33);
        sViewsWithIds.put(R.id.tx_ingot, 34);
        sViewsWithIds.put(R.id.tx_masonry, 35);
        sViewsWithIds.put(R.id.iv_show_visitor, 36);
        sViewsWithIds.put(R.id.tx_add_visitor, 37);
        sViewsWithIds.put(R.id.index_indicate, 38);
        sViewsWithIds.put(R.id.ll_level, 39);
        sViewsWithIds.put(R.id.iv_name_plate, 40);
        sViewsWithIds.put(R.id.tv_constellation, 41);
        sViewsWithIds.put(R.id.ll_id, 42);
        sViewsWithIds.put(R.id.iv_beautiful, 43);
        sViewsWithIds.put(R.id.tv_user_id, 44);
        sViewsWithIds.put(R.id.userDesc, 45);
        sViewsWithIds.put(R.id.cl_audio_success, 46);
        sViewsWithIds.put(R.id.play_wave_anim, 47);
        sViewsWithIds.put(R.id.tv_voice_time, 48);
        sViewsWithIds.put(R.id.bar, 49);
        sViewsWithIds.put(R.id.visitor_size, 50);
        sViewsWithIds.put(R.id.mi_person_indicator, 51);
        sViewsWithIds.put(R.id.vp_personal_homepage, 52);
    }
}
