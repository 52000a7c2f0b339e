/*
 * Binds a status layout, a swipe refresh layout and a RecyclerView to a list view model and keeps
 * them in step with the model's observable fields. setViewModel and five observable callbacks each
 * set their own bit in dirtyFlags and request a rebind. executeBindings reads the model,
 * re-registers observers in slots 0 to 4, and pushes list data, load-more state, the refresh
 * listener and the refreshing flag to the views. Each part runs only under its own bit mask, so a
 * change in one observable redoes only the work that reads it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.common.widget.StatusLayout;

public class RefreshListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final StatusLayout statusLayout;
    /**
     * Bits: 1 loadData, 2 loading, 4 isLode, 8 data, 16 throwable, 32 view model, 64 full
     * invalidate.
     */
    private long dirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    private BaseListViewModel viewModel;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, matching cases 0 to 4 in onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        // With no id table, all three views come from slots 0 to 2, and each has its tag cleared
        // afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.statusLayout = (StatusLayout) bindings[0];
        this.statusLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            this.setViewModel((BaseListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 32 falls in every mask executeBindings tests (127, 125, 96 and 98). A new model
     * therefore rebinds the list, the refresh listener and the refreshing state.
     */
    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    // Local field ids match the updateRegistration slots used in executeBindings.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order is 0 loadData, 1 loading, 2 isLode, 3 data and 4 throwable. Returning true
        // makes the superclass schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onLoadDataChanged((ObservableArrayList) object, fieldId);
            case 1:
                return this.onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return this.onIsLodeChanged((ObservableBoolean) object, fieldId);
            case 3:
                return this.onDataChanged((ObservableArrayList) object, fieldId);
            case 4:
                return this.onThrowableChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLoadDataChanged(ObservableArrayList localFieldId, int fieldId) {
        // Only fieldId 0 is acted on; any other property id returns false, so no bit is set and no
        // rebind follows. The four handlers below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onLoadingChanged(ObservableBoolean localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onIsLodeChanged(ObservableBoolean localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onDataChanged(ObservableArrayList localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onThrowableChanged(ObservableField<Throwable> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared together, so an observable that fires mid-pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseListViewModel viewModel = this.viewModel;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        BaseQuickAdapter.RequestLoadMoreListener viewModelLoadMoreListener = null;
        ObservableArrayList viewModelLoadData = null;
        ObservableArrayList viewModelData = null;
        Throwable viewModelThrowableGet = null;
        ObservableField viewModelThrowable = null;
        // These defaults are used when the model or one of its fields is null: no data, page size
        // 0, not loading and no error.
        int viewModelPageSize = 0;
        boolean viewModelIsLodeGet = false;
        boolean loadingGet = false;
        ObservableBoolean loading = null;
        ObservableBoolean viewModelIsLode = null;
        // 127 is every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 127L) != 0L) {
            // 125 is every bit except 2, so a change in loading alone skips re-reading the list
            // fields.
            if ((dirtyFlags & 125L) != 0L) {
                if (viewModel != null) {
                    viewModelLoadMoreListener = viewModel.loadMoreListener;
                    viewModelLoadData = viewModel.loadData;
                    viewModelPageSize = viewModel.pageSize;
                    viewModelIsLode = viewModel.isLode;
                    viewModelData = viewModel.data;
                    viewModelThrowable = viewModel.throwable;
                }

                // Each call swaps the observer in its slot for the current field. A null value, as
                // when the model is null, just drops the old registration.
                this.updateRegistration(0, viewModelLoadData);
                this.updateRegistration(2, viewModelIsLode);
                this.updateRegistration(3, viewModelData);
                this.updateRegistration(4, viewModelThrowable);
                if (viewModelIsLode != null) {
                    viewModelIsLodeGet = viewModelIsLode.get();
                }

                if (viewModelThrowable != null) {
                    viewModelThrowableGet = (Throwable) viewModelThrowable.get();
                }
            }

            SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
            // 96 is bits 32 and 64, so the refresh listener is re-read only on a new model or a
            // full invalidate.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                viewModelOnRefreshListener = viewModel.onRefreshListener;
            }

            refreshListener = viewModelOnRefreshListener;
            // 98 adds bit 2 to 96. Example: when loading flips, bit 2 alone is set, 2 & 125 and 2
            // & 96 are both 0, and only this branch and the setRefreshing call below run.
            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    loading = viewModel.loading;
                }

                this.updateRegistration(1, loading);
                if (loading != null) {
                    loadingGet = loading.get();
                }
            }
        }

        // Uses the same mask 125 as the read block, so the values passed are the ones just read,
        // or their defaults if the model is null.
        if ((dirtyFlags & 125L) != 0L) {
            RvAdapter.bindRvData1(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize, viewModelLoadMoreListener, false, false);
        }

        if ((dirtyFlags & 96L) != 0L) {
            RvAdapter.refresh(this.refreshLayout, refreshListener);
        }

        // Shares mask 98 with the read of loading, so refreshing is set from a fresh value, or
        // false when the model or field is null.
        if ((dirtyFlags & 98L) != 0L) {
            this.refreshLayout.setRefreshing(loadingGet);
        }

    }

    static {
        // No included layouts and no id table, so the constructor's three slots are the only views
        // bound.
        includedLayouts = null;
        sparseIntArray = null;
    }
}
