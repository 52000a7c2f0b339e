/*
 * Shows one room in the footprint list. Only the room's title is bound, written into a text view
 * found by its tag, while ivLiveAnim is exposed for other code to drive. setFunRoomInfo, or
 * setVariable with id 29, stores the room and sets bit 0x2; invalidateAll sets bit 0x1.
 * executeBindings snapshots and clears those bits under a lock. If either bit was set, it writes
 * the title, or null when no room is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;

/**
 * Binds item_foot_print.xml: the room's title in its text view.
 */
public class ItemFootPrintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapBindings array. Slot 2, the title text, has no id here and is found
        // through its binding tag.
        sViewsWithIds.put(R.id.iv_live_anim, 1);
    }

    @NonNull
    public final ImageView ivLiveAnim;

    @NonNull
    private final TextView mboundView2;
    @Nullable
    private FunRoomInfo mFunRoomInfo;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemFootPrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size. Slot 0 belongs to the root and is not kept.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLiveAnim = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        // Clears the binding tag once the title view has been located.
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        // Any id other than 29 returns false. The value must be a FunRoomInfo or null for the cast
        // to succeed.
        if (29 == variableId) {
            setFunRoomInfo((FunRoomInfo) variable);
            return true;
        }
        return false;
    }

    public void setFunRoomInfo(@Nullable FunRoomInfo funRoomInfo) {
        this.mFunRoomInfo = funRoomInfo;
        synchronized (this) {
            // Bit 0x2 stands for the room. It is OR-ed in under the lock so that a pending
            // invalidate bit is kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks with field id 29, then schedules executeBindings.
        notifyPropertyChanged(29);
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
            // Taking and clearing the flags together under the lock means a setter racing with
            // this pass sets a bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FunRoomInfo funRoomInfo = mFunRoomInfo;
        String title = null;
        // Example: after construction the flags are 0x1, setFunRoomInfo makes them 0x3, and one
        // pass writes the title and leaves 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (funRoomInfo != null) {
                title = funRoomInfo.getTitle();
            }
            // A null room gives a null title, which shows the text view empty.
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
}
