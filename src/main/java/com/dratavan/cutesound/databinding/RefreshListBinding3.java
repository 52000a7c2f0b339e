/*
 * Binds a list screen, a StatusLayout root wrapping a SwipeRefreshLayout and a RecyclerView, to a
 * BaseListViewModel. Four observables on the model (loadData, loading, data and throwable) are
 * registered as local fields 0 to 3, and a change to any of them sets its dirty bit through
 * onFieldChange. setViewModel sets bit 0x10 and invalidateAll sets 0x20. executeBindings reads
 * only the members whose bits are set, re-registers the observables it read, and feeds the list
 * through RvAdapter.bindRvData1, the refresh listener through RvAdapter.refresh and the spinner
 * through setRefreshing.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.base.BaseListViewModel;

public class RefreshListBinding3 extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all three are mapped from their tags: slot 0 the root, 1 the
        // refresh layout, 2 the list.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dratavan.cutesound.common.widget.StatusLayout statusLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    private BaseListViewModel mViewModel;

    public RefreshListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable local fields to track, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.statusLayout = (com.dratavan.cutesound.common.widget.StatusLayout) bindings[0];
        this.statusLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in every mask executeBindings tests, so a full invalidation
                // refreshes all three targets.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93: variable id of the view model
        if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x10, which also lies in all three masks, since a new model can change every value
     * read from it. A null model is allowed, and the next pass then sends defaults.
     */
    public void setViewModel(@Nullable BaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observable fired. The casts match the order in which
        // executeBindings registers them: 0 loadData, 1 loading, 2 data, 3 throwable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadData((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelData((ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeViewModelThrowable((android.databinding.ObservableField<java.lang.Throwable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadData(ObservableArrayList ViewModelLoadData, int fieldId) {
        // Only fieldId 0, the catch-all id, marks the binding dirty; returning true lets the base
        // class schedule a rebind, while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableArrayList ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThrowable(android.databinding.ObservableField<java.lang.Throwable> ViewModelThrowable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = mViewModel;
        int viewModelPageSize = 0;
        java.lang.Throwable viewModelThrowableGet = null;
        boolean viewModelLoading = false;
        ObservableArrayList viewModelData1 = null;
        ObservableArrayList viewModelLoadData = null;
        ObservableBoolean viewModelLoading1 = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        android.databinding.ObservableField<java.lang.Throwable> viewModelThrowable = null;

        // Mask 0x3f covers all six bits, and the inner masks split the work. Example: a loading
        // change gives 0x2, which misses 0x3d and 0x30 but hits 0x32, so only setRefreshing runs
        // and the list is not rebound.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x3dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadData
                        viewModelLoadData = viewModel.loadData;
                        // read viewModel.pageSize
                        viewModelPageSize = viewModel.pageSize;
                        // read viewModel.data
                        viewModelData1 = viewModel.data;
                        // read viewModel.throwable
                        viewModelThrowable = viewModel.throwable;
                    }
                    // Registration runs even when the model is null: passing null drops any
                    // listener left on a previous model's observable, so an old model cannot keep
                    // marking this binding dirty.
                    updateRegistration(0, viewModelLoadData);
                    updateRegistration(2, viewModelData1);
                    updateRegistration(3, viewModelThrowable);

                    if (viewModelThrowable != null) {
                        // read viewModel.throwable.get()
                        viewModelThrowableGet = viewModelThrowable.get();
                    }
                }

                // The refresh listener is a plain field, not an observable, so it is reread only
                // on bit 0x10 or 0x20.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }

                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading1 = viewModel.loading;
                        }
                    // Loading is registered in its own branch, so a loading change does not
                    // re-register the list observables.
                    updateRegistration(1, viewModelLoading1);

                        if (viewModelLoading1 != null) {
                            // read viewModel.loading.get()
                            viewModelLoading = viewModelLoading1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3dL) != 0) {
            // The last four arguments are fixed (false, a null load-more listener, false, false);
            // only data, loadData, the throwable value and page size vary with the model.
            com.dratavan.cutesound.bindadapter.RvAdapter.bindRvData1(this.recyclerView, viewModelData1, viewModelLoadData, false, viewModelThrowableGet, viewModelPageSize, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, false, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.dratavan.cutesound.bindadapter.RvAdapter.refresh(this.refreshLayout, viewModelOnRefreshListener);
        }
        // With a null model or a null loading observable, viewModelLoading stays false and the
        // spinner is turned off.
        if ((dirtyFlags & 0x32L) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadData
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.data
        flag 3 (0x8L): viewModel.throwable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
