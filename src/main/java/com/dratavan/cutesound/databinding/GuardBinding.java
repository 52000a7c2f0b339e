/*
 * Holds typed references to the six views of a guard screen layout: the root ConstraintLayout, a
 * LinearLayout, a name TextView, a SlidingTabLayout, a divider view and a ViewPager. All of them
 * are looked up once in the constructor through the id-to-slot table. There are no bindable
 * variables, so the dirty-flag cycle only records that an initial pass is pending and clears it
 * when executeBindings runs.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.cutesound.R;

public class GuardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ll_guard, 1);
        viewIndexes.put(R.id.user_name, 2);
        viewIndexes.put(R.id.stl_guard, 3);
        viewIndexes.put(R.id.view, 4);
        viewIndexes.put(R.id.vp_guard, 5);
    }

    private long dirtyFlags = -1;

    @NonNull
    public final LinearLayout llGuard;

    /**
     * Private because callers reach the root through getRoot. It takes slot 0, which has no entry
     * in the id table.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final SlidingTabLayout stlGuard;

    @NonNull
    public final TextView userName;

    /**
     * Filled from the view whose layout id is view, at slot 4.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager vpGuard;

    public GuardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in total: the root at 0 plus the five ids mapped to 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes);
        this.llGuard = (LinearLayout) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stlGuard = (SlidingTabLayout) bindings[3];
        this.userName = (TextView) bindings[2];
        this.viewDivider = (View) bindings[4];
        this.vpGuard = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
        // Returns true for every variable id, even though no field is stored or changed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, which makes hasPendingBindings return false; no view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
