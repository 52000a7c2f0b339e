/*
 * Binds a jackpot list dialog to a BaseListViewModel. setViewModel sets bit 0x1, a change reported
 * by a registered observable sets 0x2, and invalidateAll sets 0x4. When any of these bits is set,
 * executeBindings reads the model's five observables, registers them again, and passes the list
 * state to RvAdapter.bindRvData1 for rvJackpot. A null model passes nulls, false and a page size
 * of 0, and clears every registration.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;

/**
 * Binds dialog_diamond_box_jackpot.xml: the view model's list goes to the list view.
 */
public class DialogDiamondBoxJackpotBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_root, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rv_jackpot, 3);
    }

    @NonNull
    public final View vRoot;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvJackpot;

    @Nullable
    private BaseListViewModel viewModel;
    private long mDirtyFlags = -1;

    public DialogDiamondBoxJackpotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves five observable registration slots in the base class; executeBindings
        // uses slots 0 to 4.
        super(bindingComponent, root, 5);
        // Four slots fit indices 1 to 3 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.vRoot = (View) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.rvJackpot = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so a full invalidate rebinds the list and renews every
            // registration.
            mDirtyFlags = 0x4L;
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
        // 93 is the viewModel variable's id; other ids return false.
        if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of variable 93 before the rebind is queued.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Slots 0 to 4 are the view model's loadData, loading, isLode, data and throwable.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The test is on fieldId, not localFieldId, so a field id 0 notice from any of the five
        // registered observables sets bit 0x2; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so a new model, an observable change or a full invalidate
        // each runs the whole block.
        if ((dirtyFlags & 0x7L) != 0) {
            BaseListViewModel viewModel = this.viewModel;
            // Each read is null-guarded, so a null model passes nulls to updateRegistration and
            // bindRvData1.
            ObservableArrayList loadData = viewModel == null ? null : viewModel.loadData;
            ObservableBoolean loading = viewModel == null ? null : viewModel.loading;
            ObservableBoolean isLode = viewModel == null ? null : viewModel.isLode;
            ObservableArrayList data = viewModel == null ? null : viewModel.data;
            ObservableField<Throwable> throwable = viewModel == null ? null : viewModel.throwable;
            // Registering again on each pass moves every slot to the current model's observable; a
            // null clears the slot, so a replaced model stops triggering rebinds.
            updateRegistration(0, loadData);
            updateRegistration(1, loading);
            updateRegistration(2, isLode);
            updateRegistration(3, data);
            updateRegistration(4, throwable);
            // Example: with isLode false, no throwable and pageSize 20, the adapter receives data,
            // loadData, false, null, 20 and the model's loadMoreListener; the last two arguments
            // are fixed at false.
            RvAdapter.bindRvData1(this.rvJackpot, data, loadData, isLode != null && isLode.get(),
                    throwable == null ? null : throwable.get(), viewModel == null ? 0 : viewModel.pageSize,
                    viewModel == null ? null : viewModel.loadMoreListener, false, false);
        }
    }
}
