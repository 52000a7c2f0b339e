/*
 * Fills its layout's RecyclerView from a BaseListViewModel held in mViewModel. setViewModel, or
 * setVariable with id 93, stores the model, sets bit 0x2, announces property 93 and requests a
 * rebind. Whole-object change reports (field id 0) on the model's data, isLode and throwable set
 * bits 0x4, 0x8 and 0x10. executeBindings clears the flags, re-registers the three observables
 * and, when a model exists, calls RvAdapter.bindRvData1 with the list state. With no model the
 * listeners are removed and the list is not touched.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.base.TitleBar;

/**
 * Binds activity_foot_print.xml; its viewModel's data fills the list.
 */
public class ActivityFootPrintBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        // recycler_view takes slot 2, the highest, so mapBindings gets an array length of 3.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1;

    public ActivityFootPrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable fields are tracked, one per local id in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 sits inside the 0x1F mask, so the first pass registers and binds even before any
            // model is set.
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

    /**
     * Raw type, so values read through it lose their generic types, which is why the throwable
     * needs a cast further down.
     */
    @Nullable
    private BaseListViewModel mViewModel;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 93 is the viewModel id. A value that is not a BaseListViewModel throws
        // ClassCastException at the cast, and any other id returns false.
        if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        // The model is stored before the flag is set and the rebind is requested, so the scheduled
        // pass reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding that id 93 changed, before the rebind
        // request.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is viewModel.data, 1 its isLode and 2 its throwable: a change in any shows the
     * list again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the data binding library's whole-object change id. A report carrying any
        // other field id returns false and sets no bit.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized (this) {
                // Worked shift: local id 0 gives 0x4, 1 gives 0x8 and 2 gives 0x10, which with 0x1
                // and 0x2 fill the 0x1F mask.
                mDirtyFlags |= 0x4L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = mViewModel;
        ObservableArrayList viewModelData = null;
        // Registration and binding share one mask check, so a pass with no bit in 0x1F does
        // nothing beyond clearing the flags.
        if ((dirtyFlags & 0x1FL) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.data;
            }
            // Registering null when there is no model removes the earlier listener under id 0.
            updateRegistration(0, viewModelData);
            updateRegistration(1, viewModel == null ? null : viewModel.isLode);
            updateRegistration(2, viewModel == null ? null : viewModel.throwable);
            if (viewModel != null) {
                // Only reached with a model. Its data, loading state, error, page size and
                // load-more listener are read at this moment and passed together.
                RvAdapter.bindRvData1(this.recyclerView, viewModelData, viewModel.loadData, viewModel.isLode.get(),
                        (Throwable) viewModel.throwable.get(), viewModel.pageSize, viewModel.loadMoreListener, false, false);
            }
        }
    }
}
