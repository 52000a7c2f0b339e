/*
 * Looks up five views by id and exposes them as fields for other code to drive: a publish button,
 * a red point, a reference icon, a tab indicator and a view pager. It has no variables and no
 * observed fields. Its dirty flag only records whether the first binding pass has run.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;

/**
 * Binds fragment_circle_find.xml.
 */
public class FragmentCircleFindBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the bindings index cast in the constructor; slot 0 is the root, which
        // is not kept.
        sViewsWithIds.put(R.id.publish_button, 1);
        sViewsWithIds.put(R.id.red_point, 2);
        sViewsWithIds.put(R.id.reference_icon, 3);
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final ImageView publishButton;
    @NonNull
    public final View redPoint;
    @NonNull
    public final ImageView referenceIcon;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * -1 has every bit set, so a pass is reported as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentCircleFindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at 0 plus the five id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.publishButton = (ImageView) bindings[1];
        this.redPoint = (View) bindings[2];
        this.referenceIcon = (ImageView) bindings[3];
        this.tabIndicator = (MagicIndicator) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and setting it just marks a pass as pending.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset is done under the lock so hasPendingBindings turns false; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
