/*
 * Holds typed references to the family-info screen's views, fills six of them from a MyFamilyInfo
 * and gives seven clickable views one shared listener. The setters store the value, set a dirty
 * bit (0x1 for family info, 0x2 for the listener) and request a rebind. invalidateAll sets bit
 * 0x8, which every group tests. executeBindings snapshots and clears the flags under the lock,
 * derives the strings from the family info, then applies listeners and values in separate groups,
 * so a listener change does not rewrite text and a data change does not reset listeners. The views
 * found only by id are left to the screen code.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

public class FamilyInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The id-only views take slots 13 to 34. Slots 1 to 12 hold the views with binding
        // expressions, which mapBindings finds by their layout tags. Slot 0 is the root, so there
        // are 35 slots.
        sViewsWithIds = new SparseIntArray();
        FamilyInfoBinding.sViewsWithIds.put(R.id.imageView21, 13);
        FamilyInfoBinding.sViewsWithIds.put(R.id.title_bar, 14);
        FamilyInfoBinding.sViewsWithIds.put(R.id.ic_family_icon, 15);
        FamilyInfoBinding.sViewsWithIds.put(R.id.my_family_constraint, 16);
        FamilyInfoBinding.sViewsWithIds.put(R.id.family_icon, 17);
        FamilyInfoBinding.sViewsWithIds.put(R.id.family_level, 18);
        FamilyInfoBinding.sViewsWithIds.put(R.id.has_percent_text, 19);
        FamilyInfoBinding.sViewsWithIds.put(R.id.has_percent_layout, 20);
        FamilyInfoBinding.sViewsWithIds.put(R.id.center_line, 21);
        FamilyInfoBinding.sViewsWithIds.put(R.id.avatar_owner, 22);
        FamilyInfoBinding.sViewsWithIds.put(R.id.avatar_owner_back, 23);
        FamilyInfoBinding.sViewsWithIds.put(R.id.family_owner, 24);
        FamilyInfoBinding.sViewsWithIds.put(R.id.iv_wealth_level, 25);
        FamilyInfoBinding.sViewsWithIds.put(R.id.iv_charm_level, 26);
        FamilyInfoBinding.sViewsWithIds.put(R.id.other_family_constraint, 27);
        FamilyInfoBinding.sViewsWithIds.put(R.id.center_line1, 28);
        FamilyInfoBinding.sViewsWithIds.put(R.id.other_avatar_owner, 29);
        FamilyInfoBinding.sViewsWithIds.put(R.id.other_avatar_owner_back, 30);
        FamilyInfoBinding.sViewsWithIds.put(R.id.other_family_owner, 31);
        FamilyInfoBinding.sViewsWithIds.put(R.id.mi_person_indicator, 32);
        FamilyInfoBinding.sViewsWithIds.put(R.id.how_get_dedicate, 33);
        FamilyInfoBinding.sViewsWithIds.put(R.id.family_content_room_viewpager, 34);
    }

    @NonNull
    public final TextView actionText;
    @NonNull
    public final View centerLine;
    @NonNull
    public final View secondCenterLine;
    @NonNull
    public final TextView familyAnnouncementText;
    @NonNull
    public final ConstraintLayout familyRootLayout;
    @NonNull
    public final ViewPager familyContentViewPager;
    @NonNull
    public final ImageView familyIcon;
    @NonNull
    public final TextView familyIdText;
    @NonNull
    public final TextView familyIntroText;
    @NonNull
    public final TextView familyLevelText;
    @NonNull
    public final ImageView familyLogo;
    @NonNull
    public final TextView familyNameText;

    @NonNull
    public final ImageView inviteIcon;
    @NonNull
    public final View hasPercentLayout;
    @NonNull
    public final ImageView icFamilyIcon;
    @NonNull
    public final ImageView charmLevelIcon;
    @NonNull
    public final ImageView wealthLevelIcon;
    @NonNull
    public final ImageView ownerAvatarBack;
    @NonNull
    public final ImageView decorImage;
    @NonNull
    public final ImageView ownerAvatar;
    @NonNull
    public final LinearLayout memberLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MagicIndicator personIndicator;
    @NonNull
    public final ConstraintLayout myFamilyConstraint;
    @NonNull
    public final ImageView otherOwnerAvatarBack;
    @NonNull
    public final ConstraintLayout otherFamilyConstraint;
    @NonNull
    public final ImageView otherOwnerAvatar;
    @NonNull
    public final TextView hasPercentText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView memberCountText;
    @NonNull
    public final TextView howToGetDedicateText;
    @NonNull
    public final TextView familyOwnerText;
    @NonNull
    public final TextView otherFamilyOwnerText;

    @NonNull
    public final TitleBar titleBar;
    @Nullable
    private MyFamilyInfo mFamilyInfo;
    @Nullable
    private TextUtils mTextUtils;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags;

    public FamilyInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // invalidateAll replaces this value before the constructor returns.
        this.mDirtyFlags = -1L;
        // Each tagged view has its tag cleared after capture; views found only by id keep theirs.
        // Every cast must match the layout's view type, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, FamilyInfoBinding.sIncludes, FamilyInfoBinding.sViewsWithIds);
        (this.actionText = (TextView) bindings[12]).setTag(null);
        this.centerLine = (View) bindings[21];
        this.secondCenterLine = (View) bindings[28];
        (this.familyRootLayout = (ConstraintLayout) bindings[6]).setTag(null);
        (this.familyIntroText = (TextView) bindings[5]).setTag(null);
        this.familyContentViewPager = (ViewPager) bindings[34];
        this.familyIcon = (ImageView) bindings[17];
        (this.familyIdText = (TextView) bindings[4]).setTag(null);
        this.familyLevelText = (TextView) bindings[18];
        (this.familyNameText = (TextView) bindings[3]).setTag(null);
        (this.familyAnnouncementText = (TextView) bindings[8]).setTag(null);
        this.familyOwnerText = (TextView) bindings[24];
        this.hasPercentLayout = (View) bindings[20];
        this.hasPercentText = (TextView) bindings[19];
        this.howToGetDedicateText = (TextView) bindings[33];
        this.icFamilyIcon = (ImageView) bindings[15];
        (this.familyLogo = (ImageView) bindings[2]).setTag(null);
        (this.inviteIcon = (ImageView) bindings[9]).setTag(null);
        this.decorImage = (ImageView) bindings[13];
        this.charmLevelIcon = (ImageView) bindings[26];
        this.wealthLevelIcon = (ImageView) bindings[25];
        (this.memberLayout = (LinearLayout) bindings[7]).setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        this.personIndicator = (MagicIndicator) bindings[32];
        this.myFamilyConstraint = (ConstraintLayout) bindings[16];
        this.ownerAvatar = (ImageView) bindings[22];
        this.ownerAvatarBack = (ImageView) bindings[23];
        this.otherOwnerAvatar = (ImageView) bindings[29];
        this.otherOwnerAvatarBack = (ImageView) bindings[30];
        this.otherFamilyConstraint = (ConstraintLayout) bindings[27];
        (this.arrowIcon = (ImageView) bindings[10]).setTag(null);
        (this.inviteText = (TextView) bindings[11]).setTag(null);
        this.otherFamilyOwnerText = (TextView) bindings[31];
        (this.memberCountText = (TextView) bindings[1]).setTag(null);
        this.titleBar = (TitleBar) bindings[14];
        this.setRootTag(root);
        // Schedules the first pass, so text and listeners are set even if no variable is ever
        // assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both the 0x9 and 0xA masks, so a full invalidate reruns every
            // group.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids 52, 17 and 2 select the family info, the click listener and the text utils; any
        // other id returns false.
        if (52 == variableId) {
            this.setFamilyInfo((MyFamilyInfo) variable);
        } else if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            if (2 != variableId) {
                return false;
            }
            this.setTextUtils((TextUtils) variable);
        }
        return true;
    }

    public void setFamilyInfo(@Nullable final MyFamilyInfo FamilyInfo) {
        this.mFamilyInfo = FamilyInfo;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0x9, so only the text and logo groups rerun.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 falls only in mask 0xA, so only the listener group reruns.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setTextUtils(@Nullable final TextUtils TextUtils) {
        this.mTextUtils = TextUtils;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a bit set by another
            // thread mid-pass survives until the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass uses a single family info and a
        // single listener.
        final MyFamilyInfo familyInfo = this.mFamilyInfo;
        final View.OnClickListener clickListener = this.mClickListener;
        String familyIdTextNumber = null;
        String memberNumber = null;
        String familyName = null;
        String familyAnnouncement = null;
        String familyLogo = null;
        String familyIntro = null;
        // Example: flags 0x1 & 0x9 give 0x1, so the strings are derived; flags 0x2 & 0x9 give 0,
        // so this block and the apply block below are skipped.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // without family info, count and id fall back to 0
            int currentMemberCount = 0;
            int familyIdNumber = 0;
            // With a null family info, the name, announcement, logo and intro stay null and are
            // passed on as null below.
            if (familyInfo != null) {
                currentMemberCount = familyInfo.getCurrentMemberCount();
                familyName = familyInfo.getFamilyName();
                familyAnnouncement = familyInfo.getFamilyAnnouncement();
                familyLogo = familyInfo.getIcon();
                familyIdNumber = familyInfo.getFamilyId();
                familyIntro = familyInfo.getFamilyIntro();
            }
            // Example: 12 members gives "12", and no family info gives "0".
            memberNumber = String.valueOf(currentMemberCount);
            // The id is a format argument to a string resource read through the id view's
            // resources, so family id 4521 is formatted into R.string.text2.
            familyIdTextNumber = this.familyIdText.getResources().getString(R.string.text2, familyIdNumber);
        }
        // Example: after setClickListener the flags 0x2 & 0xA give 0x2, so all seven views get the
        // listener; a family-info change alone leaves them as they are.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.actionText.setOnClickListener(clickListener);
            this.familyRootLayout.setOnClickListener(clickListener);
            this.familyAnnouncementText.setOnClickListener(clickListener);
            this.inviteIcon.setOnClickListener(clickListener);
            this.memberLayout.setOnClickListener(clickListener);
            this.arrowIcon.setOnClickListener(clickListener);
            this.inviteText.setOnClickListener(clickListener);
        }
        // This uses the same mask as the derivation block, so values are applied only in a pass
        // that computed them; otherwise the locals would still be null.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // The intro goes through FamilyIntroAdapter and the logo URL through
            // ViewAdapter.setNomalUrl, not through plain text setting.
            FamilyIntroAdapter.setFamilyIntro(this.familyIntroText, familyIntro);
            TextViewBindingAdapter.setText(this.familyIdText, familyIdTextNumber);
            TextViewBindingAdapter.setText(this.familyNameText, familyName);
            TextViewBindingAdapter.setText(this.familyAnnouncementText, familyAnnouncement);
            ViewAdapter.setNomalUrl(this.familyLogo, familyLogo);
            TextViewBindingAdapter.setText(this.memberCountText, memberNumber);
        }
    }

    /**
     * No observable fields are bound, so there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
