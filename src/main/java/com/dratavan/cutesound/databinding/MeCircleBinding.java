/*
 * Holds typed references to every view of a circle post card: a picture, a voice row with play and
 * background images, a video icon, a tag, a hot row, content text, an avatar, a nickname and a
 * like row. All thirteen child views are found by id into fixed slots, with the card itself at
 * slot 0. A MeCircleBean can be passed in through setVariable or setMeCircleBean. executeBindings
 * only resets the dirty flags, so the views are not filled here.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;

public class MeCircleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot its view is read from in the constructor. A slot number here and
     * the index used below must agree, or a cast fails or the wrong view is stored.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView audioBgImage;
    @Nullable
    private MeCircleBean meCircleBean;
    private long mDirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final ImageView playAudioImage;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final LinearLayout hotLayout;
    @NonNull
    public final LinearLayout voiceLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView hotText;

    static {
        MeCircleBinding.sViewsWithIds.put(R.id.pic_main, 1);
        MeCircleBinding.sViewsWithIds.put(R.id.ll_voice, 2);
        MeCircleBinding.sViewsWithIds.put(R.id.iv_play_audio, 3);
        MeCircleBinding.sViewsWithIds.put(R.id.iv_audio_bg, 4);
        MeCircleBinding.sViewsWithIds.put(R.id.iv_video, 5);
        MeCircleBinding.sViewsWithIds.put(R.id.tag, 6);
        MeCircleBinding.sViewsWithIds.put(R.id.ll_hot, 7);
        MeCircleBinding.sViewsWithIds.put(R.id.tv_hot, 8);
        MeCircleBinding.sViewsWithIds.put(R.id.content, 9);
        MeCircleBinding.sViewsWithIds.put(R.id.avatar, 10);
        MeCircleBinding.sViewsWithIds.put(R.id.nick_name, 11);
        MeCircleBinding.sViewsWithIds.put(R.id.iv_like, 12);
        MeCircleBinding.sViewsWithIds.put(R.id.tv_like, 13);
    }

    public MeCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the card at 0 and the thirteen id-located views at 1 to 13.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[10];
        this.contentText = (TextView) bindings[9];
        this.cardView = (CardView) bindings[0];
        // Only the root card's tag is cleared, because the other views are found by id, not by
        // tag.
        this.cardView.setTag(null);
        this.audioBgImage = (ImageView) bindings[4];
        this.likeImage = (ImageView) bindings[12];
        this.playAudioImage = (ImageView) bindings[3];
        this.videoImage = (ImageView) bindings[5];
        this.hotLayout = (LinearLayout) bindings[7];
        this.voiceLayout = (LinearLayout) bindings[2];
        this.nickNameText = (TextView) bindings[11];
        this.picImage = (ImageView) bindings[1];
        this.tagText = (TextView) bindings[6];
        this.hotText = (TextView) bindings[8];
        this.likeText = (TextView) bindings[13];
        this.setRootTag(root);
        // Leaves a full pass pending, so hasPendingBindings reports true right after construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and replaces the initial value of -1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted, and other ids return false.
        if (23 == variableId) {
            this.setMeCircleBean((MeCircleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMeCircleBean(@Nullable MeCircleBean meCircleBean) {
        // Stores the bean without touching the dirty flags or requesting a pass.
        this.meCircleBean = meCircleBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing under the lock makes hasPendingBindings report false once a
            // pass has begun.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
