/*
 * Holds typed references to a segment tab layout and a view pager under a LinearLayout root. A
 * click listener can be set through setVariable, but executeBindings only clears the dirty bits,
 * so no view ever receives the listener.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.dratavan.cutesound.R;

public class SegmentPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private OnClickListener clickListener;
    public final LinearLayout root;
    public final SegmentTabLayout segmentTabLayout;
    private long dirtyFlags = -1L;
    public final ViewPager viewPager;

    public SegmentPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 through its binding tag, and the tab layout at 1 and the
        // pager at 2 by id through viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.segmentTabLayout = (SegmentTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // Here root is the constructor parameter, which hides the field of the same name; the
        // field is reached only as this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks pending work, and hasPendingBindings is the only place that checks
            // it.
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
        viewIdMap.put(R.id.seg_tab, 1);
        viewIdMap.put(R.id.viewpager, 2);
    }
}
