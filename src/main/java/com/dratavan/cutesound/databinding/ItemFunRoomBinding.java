/*
 * Shows one fun room in a list item. The bound value is a FunRoomInfo whose title goes into a text
 * view found by its tag, while the animation image and the rounded cover are exposed for other
 * code. setVm, or setVariable with id 97, stores the room and sets bit 0x2; invalidateAll sets bit
 * 0x1. Either bit makes the next executeBindings write the title, after it has snapshotted and
 * cleared the flags under a lock.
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
import com.dratavan.cutesound.common.widget.RectRoundImageView;

/**
 * Binds item_home_hot_list.xml: the room's title in its text view.
 */
public class ItemFunRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the mapBindings array. Slot 3, the title text, is located through its
        // binding tag instead of an id.
        sViewsWithIds.put(R.id.iv_anim, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }

    @NonNull
    public final ImageView ivAnim;
    @NonNull
    public final RectRoundImageView ivCover;

    @NonNull
    private final TextView mboundView3;
    @Nullable
    private FunRoomInfo mVm;

    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemFunRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the array size, one past slot 3. Slot 0 is the root and is not kept.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAnim = (ImageView) bindings[1];
        this.ivCover = (RectRoundImageView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        // Clears the title view's binding tag after mapBindings has found it.
        this.mboundView3.setTag(null);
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
        // Only id 97 is accepted, and it is routed to setVm. Other ids return false, and a
        // non-null value of another type fails the cast.
        if (97 == variableId) {
            setVm((FunRoomInfo) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable FunRoomInfo vm) {
        this.mVm = vm;
        synchronized (this) {
            // OR-ing bit 0x2 keeps a pending invalidate bit 0x1, so neither request is lost before
            // the pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks for field 97, then schedules a rebind.
        notifyPropertyChanged(97);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a room set during this pass marks the flags again and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        FunRoomInfo vm = mVm;
        String title = null;
        // Example: flags of 0x1 after construction still pass the mask and write a null title if
        // setVm was never called. Flags of 0x3 after setVm write that room's title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                title = vm.getTitle();
            }
            // A null room leaves the title null, which empties the text view.
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
    }
}
