/*
 * Binds a BaseListViewModel to three views: a StatusLayout root, a SwipeRefreshLayout and a
 * RecyclerView. setViewModel and the observable-change callbacks do little work themselves: they
 * set bits in dirtyFlags under the instance lock and ask for a rebind. executeBindings later takes
 * and clears those bits, rereads only the view-model values the set bits affect, and re-registers
 * listeners on the five observables under local ids 0–4. It then pushes the values into RvAdapter
 * and the refresh layout. Changes to those observables come back through onFieldChange as new
 * dirty bits, so the same cycle repeats.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.common.widget.StatusLayout;

public class BaseListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    private final StatusLayout statusLayout;

    @Nullable
    private BaseListViewModel viewModel;
    // 0x1: loadData, 0x2: loading, 0x4: isLode, 0x8: data, 0x10: throwable, 0x20: viewModel, 0x40: full rebind
    private long dirtyFlags = -1L;

    public BaseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable fields tracked, matching local ids 0–4 that
        // onFieldChange dispatches on and executeBindings registers.
        super(bindingComponent, root, 5);
        // Collects the 3 tagged views; slot 0 is the root StatusLayout, slot 1 the refresh layout
        // and slot 2 the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.statusLayout = (StatusLayout) bindings[0];
        // Each tag used to locate a view is cleared once the view is captured.
        this.statusLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get values even before any view model is set; with
        // none, the list receives nulls, false and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the full-rebind bit alone is enough, because
                // every mask tested in executeBindings includes 0x40.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false, so the caller learns
        // that the variable does not belong to this layout.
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
        synchronized(this) {
            // 0x20 is part of all three masks, so replacing the view model refreshes every bound
            // view and re-registers every observable.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 loadData, 1 loading,
        // 2 isLode, 3 data, 4 throwable. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadDataChanged((android.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onLoadingChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onIsLodeChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onDataChanged((android.databinding.ObservableArrayList) object, fieldId);
            case 4 :
                return onThrowableChanged((android.databinding.ObservableField<Throwable>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadDataChanged(android.databinding.ObservableArrayList viewModelLoadData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change reported for the observable as a whole, marks the bit; any
            // other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(android.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsLodeChanged(android.databinding.ObservableBoolean viewModelIsLode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataChanged(android.databinding.ObservableArrayList viewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThrowableChanged(android.databinding.ObservableField<Throwable> viewModelThrowable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableArrayList viewModelLoadData = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        android.databinding.ObservableBoolean viewModelIsLode = null;
        android.databinding.ObservableArrayList viewModelData = null;
        boolean viewModelLoadingGet = false;
        java.lang.Throwable viewModelThrowableGet = null;
        int viewModelPageSize = 0;
        BaseQuickAdapter.RequestLoadMoreListener viewModelLoadMoreListener = null;
        boolean viewModelIsLodeGet = false;
        com.dratavan.cutesound.base.BaseListViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.Throwable> viewModelThrowable = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;

        // 0x7f covers every bit, so this skips the reads only when nothing at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x7d is every bit except loading (0x2). For example, a loading-only change gives 0x2
            // & 0x7d = 0 and leaves the list untouched.
            if ((dirtyFlags & 0x7dL) != 0) {

                    // loadMoreListener and pageSize are plain fields, not observed, so later
                    // changes to them reach the list only through setViewModel or invalidateAll.
                    if (viewModel != null) {
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.loadMoreListener;
                        // read viewModel.loadData
                        viewModelLoadData = viewModel.loadData;
                        // read viewModel.pageSize
                        viewModelPageSize = viewModel.pageSize;
                        // read viewModel.isLode
                        viewModelIsLode = viewModel.isLode;
                        // read viewModel.data
                        viewModelData = viewModel.data;
                        // read viewModel.throwable
                        viewModelThrowable = viewModel.throwable;
                    }
                    // Re-registers listeners on the current observables under their local ids;
                    // with a null view model the values are null, which drops the old
                    // registrations.
                    updateRegistration(0, viewModelLoadData);
                    updateRegistration(2, viewModelIsLode);
                    updateRegistration(3, viewModelData);
                    updateRegistration(4, viewModelThrowable);


                    if (viewModelIsLode != null) {
                        // read viewModel.isLode.get()
                        viewModelIsLodeGet = viewModelIsLode.get();
                    }
                    if (viewModelThrowable != null) {
                        // read viewModel.throwable.get()
                        viewModelThrowableGet = viewModelThrowable.get();
                    }
            }
            // onRefreshListener is not observed either, so it is read only when the view model
            // changes or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.onRefreshListener;
                    }
            }
            // 0x62 means loading, view model or full rebind; only these affect the refresh
            // spinner.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7dL) != 0) {

            // Hands the list, loaded items, isLode value, current error and page size to
            // RvAdapter.bindRvData1; the two trailing false arguments are fixed for this layout.
            com.dratavan.cutesound.bindadapter.RvAdapter.bindRvData1(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize, viewModelLoadMoreListener, false, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.dratavan.cutesound.bindadapter.RvAdapter.refresh(this.refreshLayout, viewModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With no view model or no loading observable, this passes false and stops the
            // spinner.
            this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
    }

}
