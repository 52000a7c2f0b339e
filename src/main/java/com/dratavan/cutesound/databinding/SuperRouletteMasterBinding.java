/*
 * Holds a click listener and six display values, and each of the seven owns one bit of
 * mDirtyFlags: click 0x1, countdown text 0x2, participant number 0x4, join number 0x8, total
 * ticket 0x10, resurrection ticket 0x20 and eliminate countdown 0x40. Every setter stores its
 * value, ORs in its bit under the object's lock and requests a rebind, so bits from several calls
 * build up until the next pass. executeBindings takes the bits, clears them and writes only the
 * views whose bits were set. setVariable accepts nothing, so values arrive only through the typed
 * setters.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.roulette.widget.LuckyRouletteView;

/**
 * Binds dialog_super_roulette_master.xml: the small, rule, join, cancel, start and revive buttons take variable
 * click; the wait countdown, joined/needed players, pool, revive cost and elimination countdown show in text.
 */
public class SuperRouletteMasterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view to a fixed slot from 6 to 38. Slots 1 to 5 are not listed here and
     * hold the five text views that executeBindings writes, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 6);
        sViewsWithIds.put(R.id.stars_image, 7);
        sViewsWithIds.put(R.id.creator_layout, 8);
        sViewsWithIds.put(R.id.top_info_layout, 9);
        sViewsWithIds.put(R.id.img_small, 10);
        sViewsWithIds.put(R.id.rule, 11);
        sViewsWithIds.put(R.id.waiting_layout, 12);
        sViewsWithIds.put(R.id.roulette_layout, 13);
        sViewsWithIds.put(R.id.roulette_view, 14);
        sViewsWithIds.put(R.id.attend, 15);
        sViewsWithIds.put(R.id.bottom_info_layout, 16);
        sViewsWithIds.put(R.id.user_ticket_layout, 17);
        sViewsWithIds.put(R.id.user_ticket_text, 18);
        sViewsWithIds.put(R.id.bottom_action_layout, 19);
        sViewsWithIds.put(R.id.roulette_cancel, 20);
        sViewsWithIds.put(R.id.let_go, 21);
        sViewsWithIds.put(R.id.eliminate_view, 22);
        sViewsWithIds.put(R.id.eliminate_info_layout, 23);
        sViewsWithIds.put(R.id.eliminate_avatar, 24);
        sViewsWithIds.put(R.id.eliminate_nick_text, 25);
        sViewsWithIds.put(R.id.self_eliminate_tip, 26);
        sViewsWithIds.put(R.id.eliminate_resurgence_btn, 27);
        sViewsWithIds.put(R.id.resurrect_disabled_view, 28);
        sViewsWithIds.put(R.id.resurrect_tip_view, 29);
        sViewsWithIds.put(R.id.win_view, 30);
        sViewsWithIds.put(R.id.win_light_image, 31);
        sViewsWithIds.put(R.id.win_avatar, 32);
        sViewsWithIds.put(R.id.win_ticket_text, 33);
        sViewsWithIds.put(R.id.win_count_down_text, 34);
        sViewsWithIds.put(R.id.animation_layout, 35);
        sViewsWithIds.put(R.id.back_light_image, 36);
        sViewsWithIds.put(R.id.number_image, 37);
        sViewsWithIds.put(R.id.go_image, 38);
    }

    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    public final ImageView starsImage;
    @NonNull
    public final LinearLayout creatorLayout;
    @NonNull
    public final LinearLayout topInfoLayout;
    @NonNull
    public final ImageView imgSmall;
    @NonNull
    public final ImageView rule;
    @NonNull
    public final LinearLayout waitingLayout;
    @NonNull
    public final FrameLayout rouletteLayout;
    @NonNull
    public final LuckyRouletteView rouletteView;
    @NonNull
    public final TextView attendButton;
    @NonNull
    public final LinearLayout bottomInfoLayout;
    @NonNull
    public final LinearLayout userTicketLayout;
    @NonNull
    public final TextView userTicketText;
    @NonNull
    public final LinearLayout bottomActionLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView letGoButton;
    @NonNull
    public final FrameLayout eliminateView;
    @NonNull
    public final LinearLayout eliminateInfoLayout;
    @NonNull
    public final ImageView eliminateAvatar;
    @NonNull
    public final TextView eliminateNickText;
    @NonNull
    public final TextView selfEliminateTip;
    @NonNull
    public final TextView resurrectionButton;
    @NonNull
    public final View resurrectDisabledView;
    @NonNull
    public final TextView resurrectTipView;
    @NonNull
    public final FrameLayout winView;
    @NonNull
    public final ImageView winLightImage;
    @NonNull
    public final ImageView winAvatar;
    @NonNull
    public final TextView winTicketText;
    @NonNull
    public final TextView winCountDownText;
    @NonNull
    public final FrameLayout animationLayout;
    @NonNull
    public final ImageView backLightImage;
    @NonNull
    public final ImageView numberImage;
    @NonNull
    public final ImageView goImage;
    /**
     * Targets of the bound text: 1 gets the countdown string, 2 the join/participant counts, 3 the
     * total ticket, 4 the resurrection ticket and 5 the eliminate countdown.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Shared by six buttons; null until setClick is called.
     */
    private View.OnClickListener mClick;
    private String mCountDownTime;
    /**
     * These ints start at 0, so a pass that runs before any setter shows "0/0" and "0" in the
     * count views.
     */
    private int mParticipantNumber;
    private int mJoinNumber;
    private int mTotalTicket;
    private int mResurrectionTicket;
    private int mEliminateCountDown;

    private long mDirtyFlags = -1;

    public SuperRouletteMasterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 39 slots cover indexes 0 to 38; the root at slot 0 is not stored in a field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.mainLayout = (FrameLayout) bindings[6];
        this.starsImage = (ImageView) bindings[7];
        this.creatorLayout = (LinearLayout) bindings[8];
        this.topInfoLayout = (LinearLayout) bindings[9];
        this.imgSmall = (ImageView) bindings[10];
        this.rule = (ImageView) bindings[11];
        this.waitingLayout = (LinearLayout) bindings[12];
        this.rouletteLayout = (FrameLayout) bindings[13];
        this.rouletteView = (LuckyRouletteView) bindings[14];
        this.attendButton = (TextView) bindings[15];
        this.bottomInfoLayout = (LinearLayout) bindings[16];
        this.userTicketLayout = (LinearLayout) bindings[17];
        this.userTicketText = (TextView) bindings[18];
        this.bottomActionLayout = (LinearLayout) bindings[19];
        this.cancelButton = (TextView) bindings[20];
        this.letGoButton = (TextView) bindings[21];
        this.eliminateView = (FrameLayout) bindings[22];
        this.eliminateInfoLayout = (LinearLayout) bindings[23];
        this.eliminateAvatar = (ImageView) bindings[24];
        this.eliminateNickText = (TextView) bindings[25];
        this.selfEliminateTip = (TextView) bindings[26];
        this.resurrectionButton = (TextView) bindings[27];
        this.resurrectDisabledView = (View) bindings[28];
        this.resurrectTipView = (TextView) bindings[29];
        this.winView = (FrameLayout) bindings[30];
        this.winLightImage = (ImageView) bindings[31];
        this.winAvatar = (ImageView) bindings[32];
        this.winTicketText = (TextView) bindings[33];
        this.winCountDownText = (TextView) bindings[34];
        this.animationLayout = (FrameLayout) bindings[35];
        this.backLightImage = (ImageView) bindings[36];
        this.numberImage = (ImageView) bindings[37];
        this.goImage = (ImageView) bindings[38];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1. The listener reaches the views only on the next pass, not during this call.
     */
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2. The string is shown as given, null included.
     */
    public void setCountDownTime(@Nullable String countDownTime) {
        this.mCountDownTime = countDownTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /**
     * Bit 0x4. It shares one text view with the join number and forms the right side of the slash.
     */
    public void setParticipantNumber(int participantNumber) {
        this.mParticipantNumber = participantNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    /**
     * Bit 0x8. It forms the left side of the "join/participant" text.
     */
    public void setJoinNumber(int joinNumber) {
        this.mJoinNumber = joinNumber;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    /**
     * Bit 0x10, written as a decimal string to the third bound text view.
     */
    public void setTotalTicket(int totalTicket) {
        this.mTotalTicket = totalTicket;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    /**
     * Bit 0x20, written as a decimal string to the fourth bound text view.
     */
    public void setResurrectionTicket(int resurrectionTicket) {
        this.mResurrectionTicket = resurrectionTicket;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    /**
     * Bit 0x40, written as a decimal string to the fifth bound text view.
     */
    public void setEliminateCountDown(int eliminateCountDown) {
        this.mEliminateCountDown = eliminateCountDown;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7f covers all seven bits from 0x1 to 0x40, so the next pass rewrites every
            // listener and text. The constructor relies on this for the first fill.
            mDirtyFlags = 0x7fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic setVariable callers cannot set any value here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // raises its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // One listener serves all six views, and it receives the clicked view to tell them
            // apart.
            this.imgSmall.setOnClickListener(mClick);
            this.rule.setOnClickListener(mClick);
            this.attendButton.setOnClickListener(mClick);
            this.cancelButton.setOnClickListener(mClick);
            this.letGoButton.setOnClickListener(mClick);
            this.resurrectionButton.setOnClickListener(mClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setText(mCountDownTime);
        }
        // Mask 0xc combines bits 0x4 and 0x8, so changing either count rebuilds the whole text.
        // For example, join 3 and participants 8 give "3/8".
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setText(mJoinNumber + "/" + mParticipantNumber);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // String.valueOf turns the int into text; passing the int itself to setText would be
            // taken as a resource id.
            this.mboundView3.setText(String.valueOf(mTotalTicket));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView4.setText(String.valueOf(mResurrectionTicket));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView5.setText(String.valueOf(mEliminateCountDown));
        }
    }
}
