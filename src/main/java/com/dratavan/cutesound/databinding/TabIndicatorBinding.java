/*
 * Holds typed references to a LinearLayout root, three plain views, a MagicIndicator and a
 * ViewPager. A click listener can be set through setVariable, but executeBindings only clears the
 * dirty bits, so nothing is applied to any view. The constructor must cast each slot to the type
 * that viewIdMap assigns to it.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;

public class TabIndicatorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private OnClickListener clickListener;
    public final LinearLayout root;
    private long dirtyFlags = -1L;
    public final View view1;
    public final View view2;
    public final View view3;
    public final MagicIndicator viewIndicator;
    public final ViewPager viewPager;

    public TabIndicatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root found by its binding tag, and 1 to 5 are found by id through
        // viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.view1 = (View) bindings[1];
        this.view2 = (View) bindings[2];
        // view3 sits in slot 4 and the indicator in slot 3, following viewIdMap rather than the
        // order of the fields.
        this.view3 = (View) bindings[4];
        this.viewIndicator = (MagicIndicator) bindings[3];
        this.viewPager = (ViewPager) bindings[5];
        // Here root is the constructor parameter, which hides the field of the same name; the
        // field is reached only as this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks pending work until the first pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 17, routed to the click listener, is accepted; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setClickListener((OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // Stores the listener without marking anything dirty or scheduling a rebind.
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view1, 1);
        viewIdMap.put(R.id.view2, 2);
        viewIdMap.put(R.id.view_indicator, 3);
        viewIdMap.put(R.id.view3, 4);
        viewIdMap.put(R.id.viewpager, 5);
    }
}
