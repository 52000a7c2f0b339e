/*
 * Binds the avatar card layout. The constructor finds the background image, the circular avatar
 * and the content text once, through the library's view-tree scan, and exposes them as fields for
 * callers to fill directly. Nothing is data-bound, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets a single pending bit and then clears it.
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
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;

public class AvatarCardBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slot 0 is the root, so
     * the three ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.iv_avatar, 2);
        viewIdMap.put(R.id.tv_content, 3);
    }

    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final TextView tvContent;

    /**
     * All bits are set (-1L), so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public AvatarCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        // The array size of 4 is the root plus the three id-mapped views; each cast below depends
        // on its slot matching viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 4, includes, viewIdMap);
        this.ivAvatar = (CircleImageView) bindings[2];
        this.ivBg = (ImageView) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvContent = (TextView) bindings[3];

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
         // Reports every variable id as accepted and stores nothing.
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; clearing them is what makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
