/*
 * Binds a family detail screen: it fills the family name, formatted id, intro, background and big
 * icon from a SimpleFamilyInfo, writes four score counters from a FamilyOperationBean, and
 * attaches one shared click listener to the back button, the level row and the four score rows.
 * Each setter stores its value, sets its own bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only the view
 * groups whose bit (or the invalidate-all bit) is set. No observable fields are watched, so the UI
 * updates only when a setter or invalidateAll runs.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.bean.FamilyOperationBean;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;

/**
 * Holds typed references to the inflated layout's views and the values they are bound to. Public
 * view fields are meant for callers to use directly. rootLayout and ivFamilyIconBig are private
 * because only this class writes to them.
 */
public class FamilyDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps layout ids to slots in the bindings array for views that carry no binding expression,
     * which are slots 16 to 23. Slots 0 to 15 belong to views that executeBindings or the listener
     * binding touches.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.ic_family_icon, 17);
        sViewsWithIds.put(R.id.other_family_constraint, 18);
        sViewsWithIds.put(R.id.center_line1, 19);
        sViewsWithIds.put(R.id.textView30, 20);
        sViewsWithIds.put(R.id.textView31, 21);
        sViewsWithIds.put(R.id.imageView22, 22);
        sViewsWithIds.put(R.id.ll_all, 23);
    }

    /**
     * Bit layout: 0x1 familyInfo changed, 0x2 operationBean changed, 0x4 clickListener changed,
     * 0x10 rebind everything. The starting value of -1 has every bit set, but the constructor
     * replaces it through invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final View centerLine;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFamilyIntro;

    @NonNull
    public final TextView tvFamilyId;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final LinearLayout llFamilyLevel;

    @NonNull
    public final ImageView ivFamilyIcon;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvLastMonthScore;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llTodayScore;

    @NonNull
    public final LinearLayout llYesterdayScore;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView ivFamilyIconBig;

    @NonNull
    public final LinearLayout llThisMonthScore;

    @NonNull
    public final ConstraintLayout otherFamilyLayout;

    @NonNull
    public final TextView tvLabel30;

    @NonNull
    public final TextView tvLabel31;

    @NonNull
    public final TextView tvThisMonthScore;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvTodayScore;

    @NonNull
    public final LinearLayout llLastMonthScore;

    @NonNull
    public final TextView tvYesterdayScore;
    @Nullable
    private SimpleFamilyInfo familyInfo;
    @Nullable
    private FamilyOperationBean operationBean;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private TextUtils textUtils;

    public FamilyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The array size of 24 covers slot indices 0 to 23, so it must grow if a view is added to
        // the layout. The casts below must match each view's type in the layout, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, sViewsWithIds);

        this.centerLine = ((View) bindings[19]);
        this.ivBack = ((ImageView) bindings[4]);
        // Clears the tag that mapBindings used to find this view, so the tag is free for other
        // code once binding is done.
        this.ivBack.setTag(null);

        this.tvFamilyIntro = ((TextView) bindings[6]);
        this.tvFamilyIntro.setTag(null);

        this.tvFamilyId = ((TextView) bindings[5]);
        this.tvFamilyId.setTag(null);

        this.tvFamilyName = ((TextView) bindings[3]);
        this.tvFamilyName.setTag(null);

        this.llFamilyLevel = ((LinearLayout) bindings[15]);
        this.llFamilyLevel.setTag(null);

        this.ivFamilyIcon = ((ImageView) bindings[17]);
        this.ivBackground = ((ImageView) bindings[1]);
        this.ivBackground.setTag(null);

        this.ivArrow = ((ImageView) bindings[22]);
        this.tvLastMonthScore = ((TextView) bindings[12]);
        this.tvLastMonthScore.setTag(null);

        this.llAll = ((LinearLayout) bindings[23]);
        this.llTodayScore = ((LinearLayout) bindings[11]);
        this.llTodayScore.setTag(null);

        this.llYesterdayScore = ((LinearLayout) bindings[8]);
        this.llYesterdayScore.setTag(null);

        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.ivFamilyIconBig = ((ImageView) bindings[2]);
        this.ivFamilyIconBig.setTag(null);

        this.llThisMonthScore = ((LinearLayout) bindings[14]);
        this.llThisMonthScore.setTag(null);

        this.otherFamilyLayout = ((ConstraintLayout) bindings[18]);
        this.tvLabel30 = ((TextView) bindings[20]);
        this.tvLabel31 = ((TextView) bindings[21]);
        this.tvThisMonthScore = ((TextView) bindings[10]);
        this.tvThisMonthScore.setTag(null);

        this.titleBar = ((TitleBar) bindings[16]);
        this.tvTodayScore = ((TextView) bindings[7]);
        this.tvTodayScore.setTag(null);

        this.llLastMonthScore = ((LinearLayout) bindings[13]);
        this.llLastMonthScore.setTag(null);

        this.tvYesterdayScore = ((TextView) bindings[9]);
        this.tvYesterdayScore.setTag(null);

        setRootTag(root);

        // Makes sure the first executeBindings pass writes every bound view, even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it in, so earlier per-variable bits are
            // dropped. That is harmless because 0x10 is part of every mask checked in
            // executeBindings.
            dirtyFlags = 0x10L;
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
        if (52 == variableId) {
            setFamilyInfo((SimpleFamilyInfo) variable);
        } else if (59 == variableId) {
            setOperationBean((FamilyOperationBean) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (2 == variableId) {
            setTextUtils((TextUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFamilyInfo(@Nullable SimpleFamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
        // The lock keeps the bit from being lost if executeBindings reads and clears the flags at
        // the same moment on another thread.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 52 changed. requestRebind then
        // schedules executeBindings, and repeated setters before it runs merge into one pass.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setOperationBean(@Nullable FamilyOperationBean operationBean) {
        this.operationBean = operationBean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setTextUtils(@Nullable TextUtils textUtils) {
        this.textUtils = textUtils;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them to 0 under the lock, so a setter that runs during this
        // pass marks work for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleFamilyInfo familyInfo = this.familyInfo;
        FamilyOperationBean operationBean = this.operationBean;
        View.OnClickListener clickListener = this.clickListener;
        int familyInfoFamilyId = 0;
        MyFamilyInfo.FamilyLevelBean familyInfoFamilyLevel = null;
        String familyInfoFamilyIntro = null;
        String familyInfoFamilyName = null;
        String operationBeanTodayScoreJavaLangString = null;
        String operationBeanThisMonthScoreJavaLangString = null;
        String operationBeanLastMonthScoreJavaLangString = null;
        String familyInfoFamilyLevelLevelExperienceBackgroundUrl = null;
        long operationBeanTodayScore = 0;
        long operationBeanThisMonthScore = 0;
        long operationBeanLastMonthScore = 0;
        long operationBeanYesterdayScore = 0;
        String operationBeanYesterdayScoreJavaLangString = null;
        String familyInfoIcon = null;
        String familyIdText = null;
        MyFamilyInfo.FamilyLevelBean.LevelExperienceBean familyInfoFamilyLevelLevelExperience = null;

        // Runs when familyInfo changed (0x1) or everything is invalid (0x10). Example: after only
        // setFamilyInfo the flags are 0x1, so 0x1 & 0x11 is not zero and this block runs, while
        // 0x1 & 0x12 is zero and the score block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null familyInfo, every family value keeps its default: null strings and an id
            // of 0.
            if (familyInfo != null) {
                // read familyInfo.familyLevel
                familyInfoFamilyLevel = familyInfo.getFamilyLevel();
                // read familyInfo.icon
                familyInfoIcon = familyInfo.getIcon();
                // read familyInfo.familyId
                familyInfoFamilyId = familyInfo.getFamilyId();
                // read familyInfo.familyIntro
                familyInfoFamilyIntro = familyInfo.getFamilyIntro();
                // read familyInfo.familyName
                familyInfoFamilyName = familyInfo.getFamilyName();
            }

            // Each level of the chain familyLevel, then levelExperience, then backgroundUrl is
            // null-checked, so a missing level leaves the background URL null instead of throwing.
            if (familyInfoFamilyLevel != null) {
                // read familyInfo.familyLevel.levelExperience
                familyInfoFamilyLevelLevelExperience = familyInfoFamilyLevel.getLevelExperience();
            }
            // read R.string.text2, familyInfo.familyId
            familyIdText = tvFamilyId.getResources().getString(R.string.text2, familyInfoFamilyId);

            if (familyInfoFamilyLevelLevelExperience != null) {
                // read familyInfo.familyLevel.levelExperience.backgroundUrl
                familyInfoFamilyLevelLevelExperienceBackgroundUrl = familyInfoFamilyLevelLevelExperience.getBackgroundUrl();
            }
        }
        // Runs when operationBean changed (0x2) or everything is invalid (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            if (operationBean != null) {
                // read operationBean.todayScore
                operationBeanTodayScore = operationBean.getTodayScore();
                // read operationBean.lastMonthScore
                operationBeanLastMonthScore = operationBean.getLastMonthScore();
                // read operationBean.thisMonthScore
                operationBeanThisMonthScore = operationBean.getThisMonthScore();
                // read operationBean.yesterdayScore
                operationBeanYesterdayScore = operationBean.getYesterdayScore();
            }

            // read String.valueOf(operationBean.todayScore)
            operationBeanTodayScoreJavaLangString = String.valueOf(operationBeanTodayScore);
            // read String.valueOf(operationBean.thisMonthScore)
            operationBeanThisMonthScoreJavaLangString = String.valueOf(operationBeanThisMonthScore);
            // read String.valueOf(operationBean.lastMonthScore)
            operationBeanLastMonthScoreJavaLangString = String.valueOf(operationBeanLastMonthScore);
            // read String.valueOf(operationBean.yesterdayScore)
            operationBeanYesterdayScoreJavaLangString = String.valueOf(operationBeanYesterdayScore);
        }
        // Runs when clickListener changed (0x4) or on a full rebind. All six views get the same
        // listener, so it must tell them apart by the view it is handed. A null listener is passed
        // through to setOnClickListener as well.
        if ((dirtyFlags & 0x14L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.llFamilyLevel.setOnClickListener(clickListener);
            this.llTodayScore.setOnClickListener(clickListener);
            this.llYesterdayScore.setOnClickListener(clickListener);
            this.llThisMonthScore.setOnClickListener(clickListener);
            this.llLastMonthScore.setOnClickListener(clickListener);
        }
        // Views are written only after every value has been computed, using the same masks as the
        // read blocks. A view therefore changes only when the value it shows could have changed.
        if ((dirtyFlags & 0x11L) != 0) {
            FamilyIntroAdapter.setFamilyIntro(this.tvFamilyIntro, familyInfoFamilyIntro);
            TextViewBindingAdapter.setText(this.tvFamilyId, familyIdText);
            TextViewBindingAdapter.setText(this.tvFamilyName, familyInfoFamilyName);
            // A null URL reaches ViewAdapter.setNomalUrl whenever any link of the level chain is
            // missing.
            ViewAdapter.setNomalUrl(this.ivBackground, familyInfoFamilyLevelLevelExperienceBackgroundUrl);
            ViewAdapter.setNomalUrl(this.ivFamilyIconBig, familyInfoIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvLastMonthScore, operationBeanLastMonthScoreJavaLangString);
            TextViewBindingAdapter.setText(this.tvThisMonthScore, operationBeanThisMonthScoreJavaLangString);
            TextViewBindingAdapter.setText(this.tvTodayScore, operationBeanTodayScoreJavaLangString);
            TextViewBindingAdapter.setText(this.tvYesterdayScore, operationBeanYesterdayScoreJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
