/*
 * Maps fifteen views of a dynamic item into final fields in one mapBindings pass over the inflated
 * tree, so code holding the binding needs no further findViewById calls. Among them are the
 * avatar, nickname, text, cover, voice, like and pending areas. The layout binds no variables and
 * observes nothing, so invalidateAll and executeBindings only set and clear a dirty flag.
 * hasPendingBindings just reports whether that flag is non-zero.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;

/**
 * Binds item_home_me_dynamic_circle.xml.
 */
public class CircleHomeMeDynamicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots 1 to 15; mapBindings is asked for 16 slots so the
        // top slot fits, and every slot has to line up with its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.dynamic_layout, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(R.id.iv_voice_anim, 5);
        sViewsWithIds.put(R.id.iv_voice_play, 6);
        sViewsWithIds.put(R.id.ll_voice, 7);
        sViewsWithIds.put(R.id.nick_name, 8);
        sViewsWithIds.put(R.id.pending_layout, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_heat, 11);
        sViewsWithIds.put(R.id.tv_like_count, 12);
        sViewsWithIds.put(R.id.tv_pending_count, 13);
        sViewsWithIds.put(R.id.tv_topic, 14);
        sViewsWithIds.put(R.id.video_icon, 15);
    }

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout dynamicLayout;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivVoiceAnim;
    @NonNull
    public final ImageView ivVoicePlay;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final LinearLayout pendingLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHeat;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvPendingCount;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final ImageView videoIcon;

    /**
     * Starting at -1 sets every bit, so a fresh binding counts as pending; invalidateAll then
     * narrows the flag to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public CircleHomeMeDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With sIncludes null, no included layout receives a binding of its own.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout: slot 1 must be the project's
        // CircleImageView and slots 2, 7 and 9 must be LinearLayouts, or construction throws
        // ClassCastException.
        this.avatar = (CircleImageView) bindings[1];
        this.dynamicLayout = (LinearLayout) bindings[2];
        this.ivCover = (ImageView) bindings[3];
        this.ivLike = (ImageView) bindings[4];
        this.ivVoiceAnim = (ImageView) bindings[5];
        this.ivVoicePlay = (ImageView) bindings[6];
        this.llVoice = (LinearLayout) bindings[7];
        this.nickName = (TextView) bindings[8];
        this.pendingLayout = (LinearLayout) bindings[9];
        this.tvContent = (TextView) bindings[10];
        this.tvHeat = (TextView) bindings[11];
        this.tvLikeCount = (TextView) bindings[12];
        this.tvPendingCount = (TextView) bindings[13];
        this.tvTopic = (TextView) bindings[14];
        this.videoIcon = (ImageView) bindings[15];
        setRootTag(root);
        // The rebind it requests runs later through the base class, so views stay untouched until
        // then, which is harmless since no bound values exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings; the copied flags are not used
        // further, as there is nothing to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
