/*
 * Holds typed references to the views of a card layout: a picture, a time label and a delete icon.
 * The constructor looks the views up once. A CircleInfoBean can be passed in through setVariable
 * or setCircleInfo. The dirty-flag field tracks whether a rebind is pending, and executeBindings
 * only clears those flags, so no view content is set here.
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
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.circle.bean.CircleInfoBean;

public class CircleInfoItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView deleteImage;
    private long mDirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView picImage;
    @Nullable
    private CircleInfoBean circleInfo;
    @NonNull
    public final TextView timeText;

    static {
        CircleInfoItemBinding.sViewsWithIds.put(R.id.pic, 1);
        CircleInfoItemBinding.sViewsWithIds.put(R.id.time, 2);
        CircleInfoItemBinding.sViewsWithIds.put(R.id.delete, 3);
    }

    public CircleInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills four slots, 0 to 3, so every index cast below must
        // stay inside that range.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Only the root card's tag is cleared, because the other three views are located by id
        // rather than by tag.
        this.cardView.setTag(null);
        this.deleteImage = (ImageView) bindings[3];
        this.picImage = (ImageView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.setRootTag(root);
        // Starts with everything marked dirty and a pass scheduled, so hasPendingBindings reports
        // true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the rebind-all flag, and it replaces the initial value of -1 set on the
            // field.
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
        // Only id 16 is accepted. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (16 == variableId) {
            this.setCircleInfo((CircleInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCircleInfo(@Nullable CircleInfoBean circleInfo) {
        this.circleInfo = circleInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and resets the flags under the same lock the setters use, so a change that
            // arrives during the pass sets fresh flags for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
