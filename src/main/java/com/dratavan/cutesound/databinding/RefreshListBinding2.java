/*
 * Binds a pull-to-refresh list layout to a BaseListViewModel. The binding watches five observables
 * on the view model, and a change in any of them, or a new view model, sets a dirty bit and
 * schedules a rebind. executeBindings then reads the current values and re-registers the
 * observables. It passes the list state to RvAdapter.bindRvData1 and sets the refresh indicator
 * from the loading flag. The click listener variable is stored but not applied to any view.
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
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;

public class RefreshListBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private OnClickListener clickListener;
    public final LinearLayout container;
    /**
     * Bits 1 loadData, 2 loading, 4 isLode, 8 data and 16 throwable match local field ids 0 to 4;
     * 64 is a new view model and 128 a full rebind.
     */
    private long dirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    private BaseListViewModel viewModel;

    public RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, ids 0 to 4, that updateRegistration may use.
        super(bindingComponent, root, 5);
        // viewIdMap is null, so all three views are found through the layout's binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone means a full rebind, and the masks 223, 221 and 194 in executeBindings all
            // include it.
            this.dirtyFlags = 128;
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
        switch (variableId) {
            case 17:
                setClickListener((OnClickListener) variable);
                return true;
            case 93:
                setViewModel((BaseListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // Only stores the value; no dirty bit is set and executeBindings never reads it.
        this.clickListener = clickListener;
    }

    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model can bring new observables, so bit 64 is in both inner masks and
            // forces every observable to be read and registered again.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a registered observable fires, with localFieldId being the
        // slot given to updateRegistration; returning true tells it the change matters so a rebind
        // is scheduled.
        switch (localFieldId) {
            case 0:
                return onLoadDataChanged((ObservableArrayList) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onIsLodeChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onDataListChanged((ObservableArrayList) object, fieldId);
            case 4:
                return onThrowableChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLoadDataChanged(ObservableArrayList observableArrayList, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false without marking anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onIsLodeChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onDataListChanged(ObservableArrayList observableArrayList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onThrowableChanged(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass re-marks its
            // bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseListViewModel viewModel = this.viewModel;
        ObservableArrayList loadData = null;
        ObservableBoolean isLode = null;
        ObservableField throwable = null;
        boolean loading = false;
        boolean isLodeGet = false;
        ObservableArrayList data = null;
        int pageSize = 0;
        Throwable throwableGet = null;
        // 223 is every bit except 32, so a change to any watched value enters this block.
        if ((223 & dirtyFlags) != 0) {
            // 221 = 128+64+16+8+4+1: the list, its load data, isLode, throwable, a new view model
            // or a full rebind.
            if ((dirtyFlags & 221) != 0) {
                // With no view model, all five references stay null and pageSize stays 0, and the
                // calls below then register null in their slots.
                if (viewModel != null) {
                    loadData = viewModel.loadData;
                    pageSize = viewModel.pageSize;
                    isLode = viewModel.isLode;
                    data = viewModel.data;
                    throwable = viewModel.throwable;
                }
                // Using the same ids 0 to 4 that onFieldChange switches on ties each observable's
                // changes to its own dirty bit.
                updateRegistration(0, loadData);
                updateRegistration(2, isLode);
                updateRegistration(3, data);
                updateRegistration(4, throwable);
                if (isLode != null) {
                    isLodeGet = isLode.get();
                }
                if (throwable != null) {
                    throwableGet = (Throwable) throwable.get();
                }
            }
            // 194 = 128+64+2: loading, a new view model or a full rebind. Loading is read on its
            // own path, so toggling it does not rebind the list.
            if ((dirtyFlags & 194) != 0) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.loading : null;
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    loading = observableBoolean.get();
                }
            }
        }
        // Example: a loading toggle sets only bit 2; 2 & 221 is 0, so the list call is skipped,
        // while 2 & 194 is 2, so only the refresh indicator below updates.
        if ((dirtyFlags & 221) != 0) {
            RvAdapter.bindRvData1(this.recyclerView, data, loadData, isLodeGet, throwableGet, pageSize, (BaseQuickAdapter.RequestLoadMoreListener) null, false, false);
        }
        if ((dirtyFlags & 194) != 0) {
            this.refreshLayout.setRefreshing(loading);
        }
    }

    static {
        viewIdMap = null;
    }
}
