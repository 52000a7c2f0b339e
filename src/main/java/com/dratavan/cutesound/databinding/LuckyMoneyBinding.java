/*
 * Gives typed access to the views of a lucky-money detail screen under a ScrollView root. Those
 * views are a greeting, the amount and coin name, tips, an avatar with headwear, badge and level
 * images, a name, and a detail list. Binding gives no view a value: every view is found by id and
 * filled by the screen code. The lifecycle methods only track one dirty bit, which invalidateAll
 * sets and executeBindings clears.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

public class LuckyMoneyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static initializers run in textual order, so this map exists before the block below fills
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 hold the id views and slot 0 the root, which gives the 15 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_lucky_money_greeting, 2);
        sViewsWithIds.put(R.id.ll_amount, 3);
        sViewsWithIds.put(R.id.tv_lucky_money_amount, 4);
        sViewsWithIds.put(R.id.tv_coin_name, 5);
        sViewsWithIds.put(R.id.tv_lucky_money_tips, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.noble_head_wear, 8);
        sViewsWithIds.put(R.id.iv_user_office_position, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_user_badge, 11);
        sViewsWithIds.put(R.id.iv_noble_level, 12);
        sViewsWithIds.put(R.id.tv_sub_title_lucky_money_detail, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    // views
    @NonNull
    public final HeadImageView avatar;

    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivNobleLevel;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivUserBadge;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivUserOfficePosition;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView nobleHeadWear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCoinName;
    @NonNull
    public final TextView tvLuckyMoneyAmount;
    @NonNull
    public final TextView tvLuckyMoneyGreeting;
    @NonNull
    public final TextView tvLuckyMoneyTips;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSubTitleLuckyMoneyDetail;
    /**
     * This is set before the constructor body runs, and invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LuckyMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view's array index comes from sViewsWithIds, and each cast must match the layout's
        // view type or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatar = (HeadImageView) bindings[7];
        this.ivNobleLevel = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.ivUserBadge = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.ivUserOfficePosition = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.llAmount = (LinearLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared after capture, and setRootTag below then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.nobleHeadWear = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[14];
        this.titleBar = (TitleBar) bindings[1];
        this.tvCoinName = (TextView) bindings[5];
        this.tvLuckyMoneyAmount = (TextView) bindings[4];
        this.tvLuckyMoneyGreeting = (TextView) bindings[2];
        this.tvLuckyMoneyTips = (TextView) bindings[6];
        this.tvName = (TextView) bindings[10];
        this.tvSubTitleLuckyMoneyDetail = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything; with no variables it is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first binding pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the id and the value are ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is the pass's only effect, and it makes hasPendingBindings
            // return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
