/*
 * Binds the box result dialog: a prize list, key count text and three clickable views found by id.
 * A click listener is its one variable, with dirty bit 0x1 and refresh-all bit 0x2; when either
 * bit is set, executeBindings gives that listener to ivClose, ivCloseDialog and ivOpenAgain.
 * rvPrize and tvKeyNum get no bound values, so the caller fills them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_diamond_box_result.xml: the listener goes to its clickable views.
 */
public class DialogDiamondBoxResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5 in the order of the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_prize, 1);
        sViewsWithIds.put(R.id.tv_key_num, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_close_dialog, 4);
        sViewsWithIds.put(R.id.iv_open_again, 5);
    }

    @NonNull
    public final RecyclerView rvPrize;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final View ivClose;
    @NonNull
    public final View ivCloseDialog;
    @NonNull
    public final View ivOpenAgain;

    @Nullable
    private View.OnClickListener click;
    /**
     * All bits are set at first, so the binding is pending until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogDiamondBoxResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold indices 1 to 5; sIncludes is null because no layouts are included.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rvPrize = (RecyclerView) bindings[1];
        this.tvKeyNum = (TextView) bindings[2];
        this.ivClose = (View) bindings[3];
        this.ivCloseDialog = (View) bindings[4];
        this.ivOpenAgain = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test in executeBindings, so a full invalidate sets the listener
            // on all three views again.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 17 is the click variable's id; any other id returns false.
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of variable 17 before the rebind request.
        notifyPropertyChanged(17);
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
            // Reading and clearing happen under one lock, so bits set during this pass wait for
            // the next one.
            mDirtyFlags = 0;
        }
        // Example: flags of 0x1 after setClick give 0x1 & 0x3 = 0x1, so the listener is set; flags
        // of 0 give 0 and the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views share one listener, which tells them apart by view id, and a null
            // click removes handling from all three.
            this.ivClose.setOnClickListener(click);
            this.ivCloseDialog.setOnClickListener(click);
            this.ivOpenAgain.setOnClickListener(click);
        }
    }
}
