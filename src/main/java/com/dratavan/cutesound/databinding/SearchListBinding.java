/*
 * Binds a searchable, refreshable list to a BaseListViewModel. The view model's observable list
 * and state fields feed a RecyclerView through RvAdapter.bindRvData1, and its loading flag and
 * refresh listener drive the SwipeRefreshLayout. Five observables are registered under local ids 0
 * to 4. A change to any of them sets its own dirty bit, and setViewModel sets a separate bit.
 * executeBindings rereads the view model's fields, re-registers the observables and updates only
 * the widgets whose inputs changed.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.bindadapter.RvAdapter;

public class SearchListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.search, 4);
    }

    /**
     * Bit layout: 0x1 loadData, 0x2 loading, 0x4 isLode, 0x8 data, 0x10 throwable, 0x20 viewModel,
     * 0x40 rebind everything.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    private BaseListViewModel viewModel;
    @NonNull
    public final TitleBar titleBar;

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 tells the base class to reserve five observable listener slots, matching local ids
        // 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.recyclerView = ((RecyclerView) bindings[2]);
        this.recyclerView.setTag(null);

        this.searchEdit = ((EditText) bindings[4]);
        this.swipeRefresh = ((SwipeRefreshLayout) bindings[1]);
        this.swipeRefresh.setTag(null);

        this.titleBar = ((TitleBar) bindings[3]);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit, which is included in every mask used by executeBindings
            // (0x7d, 0x60, 0x62).
            dirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Only id 93 is accepted. Any other id returns false and leaves the binding unchanged.
        if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local slot given to updateRegistration: 0 loadData, 1
        // loading, 2 isLode, 3 data, 4 throwable. Returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoadData((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsLoad((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDataList((ObservableArrayList) object, fieldId);
            case 4:
                return onChangeError((ObservableField<Throwable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadData(ObservableArrayList object, int fieldId) {
        // Only a change reported with field id 0 marks the bit. Any other id returns false, so no
        // rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoad(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataList(ObservableArrayList object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ObservableField<Throwable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelIsLoad = null;
        boolean viewModelIsLoadGet = false;
        ObservableArrayList viewModelLoadData = null;
        int viewModelPageSize = 0;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        BaseListViewModel viewModel = this.viewModel;
        BaseQuickAdapter.RequestLoadMoreListener viewModelLoadMoreListener = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        ObservableField<Throwable> viewModelThrowable = null;
        Throwable viewModelThrowableGet = null;
        ObservableArrayList viewModelDataList = null;

        // A guard that lets the pass skip every read when no bit in 0x7f is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x7d is every bit except 0x2, so a pure loading toggle does not re-feed the
            // RecyclerView. Example: after onChangeLoading the flags are 0x2, and 0x2 & 0x7d is
            // zero, so this block and bindRvData1 are skipped.
            if ((dirtyFlags & 0x7dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLode
                    viewModelIsLoad = viewModel.isLode;
                    // read viewModel.loadData
                    viewModelLoadData = viewModel.loadData;
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.loadMoreListener;
                    // read viewModel.pageSize
                    viewModelPageSize = viewModel.pageSize;
                    // read viewModel.throwable
                    viewModelThrowable = viewModel.throwable;
                    // read viewModel.data
                    viewModelDataList = viewModel.data;
                }

                // Registering each observable in its slot replaces whatever that slot watched
                // before. When viewModel is null these calls receive null, and the old view
                // model's observables stop triggering rebinds.
                updateRegistration(0, viewModelLoadData);
                updateRegistration(2, viewModelIsLoad);
                updateRegistration(3, viewModelDataList);
                updateRegistration(4, viewModelThrowable);

                if (viewModelIsLoad != null) {
                    // read viewModel.isLode.get()
                    viewModelIsLoadGet = viewModelIsLoad.get();
                }
                if (viewModelThrowable != null) {
                    // read viewModel.throwable.get()
                    viewModelThrowableGet = viewModelThrowable.get();
                }
            }
            // The refresh listener is a plain field, so it is reread only when the view model
            // itself is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }

                // Loading is registered in its own block so that a change to it alone (0x2)
                // refreshes the spinner without redoing the list binding.
                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        // Passes the list, the extra load data, the isLode value, the current error and the page
        // size, together with the load-more listener and two fixed false flags. With a null
        // viewModel these are all null, false or 0.
        if ((dirtyFlags & 0x7dL) != 0) {
            RvAdapter.bindRvData1(this.recyclerView, viewModelDataList, viewModelLoadData, viewModelIsLoadGet, viewModelThrowableGet, viewModelPageSize, viewModelLoadMoreListener, false, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            RvAdapter.refresh(this.swipeRefresh, viewModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Shows or hides the refresh spinner from viewModel.loading. It is false when the view
            // model or its loading field is null.
            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
        }
    }
}
