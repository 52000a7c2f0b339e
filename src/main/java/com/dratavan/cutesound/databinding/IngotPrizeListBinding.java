/*
 * Binds a prize list dialog whose RecyclerView is fed entirely from an IngotPrizeViewModel.
 * setViewModel sets bit 0x10 and schedules a rebind. executeBindings then reads the model's two
 * prize lists, its loading flag, its error field and its page size, registers listeners on the
 * four observables under local ids 0 to 3, and passes all the values to RvAdapter.bindRvData1.
 * When a registered observable changes later, onFieldChange sets that observable's dirty bit and
 * the base class rebinds, so updates to the lists, the loading flag or the error reach the adapter
 * without another setViewModel call.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.ingot.bean.OpenIngotResponseBean;
import com.dratavan.cutesound.ingot.viewmodel.IngotPrizeViewModel;

public class IngotPrizeListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // top_bottom and iv_close take slots 2 and 3; the root and the recycler view, at slots 0
        // and 1, come from binding tags, and those tags are cleared in the constructor.
        viewIdMap.put(R.id.top_bottom, 2);
        viewIdMap.put(R.id.iv_close, 3);
    }


    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewTopBottom;
    @NonNull
    public final View ivClose;
    @Nullable
    private IngotPrizeViewModel mViewModel;

    // bits 0-3: observed fields of the view model, bit 4: view model, bit 5: full rebind
    private long dirtyFlags = -1L;

    public IngotPrizeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The 4 reserves four observable listener slots in the base class, matching local ids 0 to
        // 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, rootView, 4);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 4, includes, viewIdMap);
        this.ivClose = (View) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.viewTopBottom = (View) bindings[2];

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here, but it lies inside the 0x3f mask, so the next
            // executeBindings reads everything.
            dirtyFlags = 0x20L;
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

    // 93 is the generated BR variable id of the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 93.
            setViewModel((IngotPrizeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IngotPrizeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loadData, 1 is isLode, 2 is
        // data and 3 is throwable. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onLoadDataChanged((ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean>) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onDataChanged((ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean>) object, fieldId);
            case 3:
                return onThrowableChanged((ObservableField<Throwable>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadDataChanged(ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean> LoadData, int fieldId) {
        // Field id 0 is the whole-object change id that these observables report; returning true
        // makes the base class request a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onThrowableChanged(ObservableField<Throwable> Throwable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
        IngotPrizeViewModel viewModel = this.mViewModel;
        // These defaults reach the adapter when the model is null: null lists and error, false for
        // loading, 0 for page size.
        ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean> viewModelLoadData = null;
        boolean viewModelIsLodeGet = false;
        int viewModelPageSize = 0;
        ObservableArrayList<OpenIngotResponseBean.PrizeItemVoListBean> viewModelData = null;
        ObservableBoolean viewModelIsLode = null;
        ObservableField<Throwable> viewModelThrowable = null;
        Throwable viewModelThrowableGet = null;

        // Every dirty bit lies inside 0x3f, so any change rereads all five model fields. For
        // example, a loading toggle sets only 0x2, yet the current lists and error are still sent
        // to the adapter again.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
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
            // updateRegistration moves each slot's listener to the current object. Passing null,
            // as happens when the model is null, removes the old listener, so the observables of a
            // replaced model stop triggering rebinds.
            updateRegistration(0, viewModelLoadData);
            updateRegistration(1, viewModelIsLode);
            updateRegistration(2, viewModelData);
            updateRegistration(3, viewModelThrowable);

            if (viewModelIsLode != null) {
                // read viewModel.isLode.get()
                viewModelIsLodeGet = viewModelIsLode.get();
            }
            if (viewModelThrowable != null) {
                // read viewModel.throwable.get()
                viewModelThrowableGet = viewModelThrowable.get();
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // The load-more listener is passed as null and the two trailing flags as false on
            // every rebind.
            RvAdapter.bindRvData1(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize, (BaseQuickAdapter.RequestLoadMoreListener) null, false, false);
        }
    }
}
