/*
 * Gives typed access to a title bar and to the frame that receives screen content, under a
 * LinearLayout root. The layout accepts two variables, an extra integer and a click listener,
 * which are only stored, with no dirty bit raised. A binding pass only clears the flags set by
 * invalidateAll, so the views are left for the caller to fill.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

public class FrameContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FrameContentBinding.sViewsWithIds.put(R.id.title_bar, 1);
        FrameContentBinding.sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    public final FrameLayout content;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Integer mExtraValue;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags;
    @NonNull
    public final TitleBar titleBar;

    public FrameContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0 and the two id views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FrameContentBinding.sIncludes, FrameContentBinding.sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit, and it keeps hasPendingBindings true until the
            // pass runs.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 87 is the extra value and id 17 the listener; other ids return false.
        if (87 == variableId) {
            this.setExtraValue((Integer) variable);
        } else {
            if (17 != variableId) {
                return false;
            }
            this.setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    public void setExtraValue(@Nullable final Integer ExtraValue) {
        this.mExtraValue = ExtraValue;
    }

    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings return false after the
            // pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
