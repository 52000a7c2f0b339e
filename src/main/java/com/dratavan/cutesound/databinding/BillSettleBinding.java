/*
 * Holds the five text views of a record row, found in a single mapBindings pass and kept in final
 * fields that callers fill in. Variables are refused and field changes ignored, so binding only
 * moves a dirty flag from set to clear.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds item_black_record_out.xml.
 */
public class BillSettleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5 of the bindings array; adding a view means a new slot here, a
        // size larger than 6 in the constructor and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_left_remark, 2);
        sViewsWithIds.put(R.id.tv_right_remark, 3);
        sViewsWithIds.put(R.id.tv_right_times, 4);
        sViewsWithIds.put(R.id.tv_right_title, 5);
    }

    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvLeftRemark;
    @NonNull
    public final TextView tvRightRemark;
    @NonNull
    public final TextView tvRightTimes;
    @NonNull
    public final TextView tvRightTitle;

    private long mDirtyFlags = -1;

    public BillSettleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A cast that does not match the view's class throws ClassCastException here, so each of
        // these five ids must name a TextView in the layout.
        this.tvAmount = (TextView) bindings[1];
        this.tvLeftRemark = (TextView) bindings[2];
        this.tvRightRemark = (TextView) bindings[3];
        this.tvRightTimes = (TextView) bindings[4];
        this.tvRightTitle = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll sets bit 0x1 and asks the base class to schedule executeBindings, rather
        // than calling it directly.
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
            mDirtyFlags = 0;
        }
    }
}
