/*
 * Maps seventeen tagged views of dialog_fluent_mode.xml to public fields once, in the constructor,
 * and applies one optional click listener to two of them. setListener stores the listener, sets
 * bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the instance lock, then, if either bit is set, hands the stored
 * listener to the frame in the root field and to tvAction. Callers drive the other views directly.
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

/**
 * Binds dialog_fluent_mode.xml: the listener goes to its clickable views.
 */
public class DialogFluentModeBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array mapBindings returns; these slot
        // numbers are the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_fluent_dialog, 1);
        sViewsWithIds.put(R.id.iv_banner_loading, 2);
        sViewsWithIds.put(R.id.iv_head_loading, 3);
        sViewsWithIds.put(R.id.iv_image_loading, 4);
        sViewsWithIds.put(R.id.iv_other_loading, 5);
        sViewsWithIds.put(R.id.iv_restart_done, 6);
        sViewsWithIds.put(R.id.iv_restart_icon, 7);
        sViewsWithIds.put(R.id.iv_restarting, 8);
        sViewsWithIds.put(R.id.layout_restart, 9);
        sViewsWithIds.put(R.id.fluent_tv_action, 10);
        sViewsWithIds.put(R.id.tv_banner_effect, 11);
        sViewsWithIds.put(R.id.tv_close_fluent, 12);
        sViewsWithIds.put(R.id.tv_countdown, 13);
        sViewsWithIds.put(R.id.tv_head_effect, 14);
        sViewsWithIds.put(R.id.tv_image_quality, 15);
        sViewsWithIds.put(R.id.tv_other_animation, 16);
        sViewsWithIds.put(R.id.tv_restart_hint, 17);
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivBannerLoading;
    @NonNull
    public final ImageView ivHeadLoading;
    @NonNull
    public final ImageView ivImageLoading;
    @NonNull
    public final ImageView ivOtherLoading;
    @NonNull
    public final ImageView ivRestartDone;
    @NonNull
    public final ImageView ivRestartIcon;
    @NonNull
    public final ImageView ivRestarting;
    @NonNull
    public final LinearLayout layoutRestart;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvBannerEffect;
    @NonNull
    public final TextView tvCloseFluent;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvHeadEffect;
    @NonNull
    public final TextView tvImageQuality;
    @NonNull
    public final TextView tvOtherAnimation;
    @NonNull
    public final TextView tvRestartHint;

    @Nullable
    private View.OnClickListener listener;
    /**
     * Starts at -1 (all bits set) only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogFluentModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots cover indexes 0 to 17; the constructor reads 1 to 17, and each cast throws
        // ClassCastException if the layout holds another view type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The field named root is the view with id fl_fluent_dialog, not the root parameter that
        // setRootTag tags below.
        this.root = (FrameLayout) bindings[1];
        this.ivBannerLoading = (ImageView) bindings[2];
        this.ivHeadLoading = (ImageView) bindings[3];
        this.ivImageLoading = (ImageView) bindings[4];
        this.ivOtherLoading = (ImageView) bindings[5];
        this.ivRestartDone = (ImageView) bindings[6];
        this.ivRestartIcon = (ImageView) bindings[7];
        this.ivRestarting = (ImageView) bindings[8];
        this.layoutRestart = (LinearLayout) bindings[9];
        this.tvAction = (TextView) bindings[10];
        this.tvBannerEffect = (TextView) bindings[11];
        this.tvCloseFluent = (TextView) bindings[12];
        this.tvCountdown = (TextView) bindings[13];
        this.tvHeadEffect = (TextView) bindings[14];
        this.tvImageQuality = (TextView) bindings[15];
        this.tvOtherAnimation = (TextView) bindings[16];
        this.tvRestartHint = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bit 0x1, which loses nothing because executeBindings applies
            // the listener for bit 0x2 as well.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted; its value must be a View.OnClickListener or null, or the cast
        // throws. Other ids return false.
        if (17 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener Listener) {
        this.listener = Listener;
        // The lock keeps this OR from racing with executeBindings clearing the same field.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear, so a setter arriving during binding sets a new bit and triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor (0x2) and setListener (0x1) the flags are 0x3, and 0x3 &
        // 0x3 is nonzero, so both views get the listener. A null listener clears their click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setOnClickListener(listener);
            this.tvAction.setOnClickListener(listener);
        }
    }
}
