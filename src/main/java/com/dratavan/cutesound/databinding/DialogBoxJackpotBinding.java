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
import android.widget.LinearLayout;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.PrizeJackpotViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;

/**
 * Binds the wish box prize pool list to its view model.
 */
public class DialogBoxJackpotBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.bg_content, 1);
        viewIndexes.put(R.id.iv_close, 2);
        viewIndexes.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout bgContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private PrizeJackpotViewModel mViewModel;
    // bits: 0x1 data, 0x2 loadData, 0x4 isLode, 0x8 throwable, 0x10 loading, 0x20 viewModel; 0x40 rebinds everything
    private long dirtyFlags = -1;

    public DialogBoxJackpotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgContent = (LinearLayout) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (93 == variableId) {
            setViewModel((PrizeJackpotViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PrizeJackpotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot n is bit 1 << n; a whole-object change (fieldId 0) rebinds the list
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            PrizeJackpotViewModel viewModel = this.mViewModel;
            ObservableArrayList data = viewModel == null ? null : viewModel.data;
            ObservableArrayList loadData = viewModel == null ? null : viewModel.loadData;
            ObservableBoolean isLode = viewModel == null ? null : viewModel.isLode;
            ObservableField throwable = viewModel == null ? null : viewModel.throwable;
            ObservableBoolean loading = viewModel == null ? null : viewModel.loading;
            updateRegistration(0, data);
            updateRegistration(1, loadData);
            updateRegistration(2, isLode);
            updateRegistration(3, throwable);
            updateRegistration(4, loading);
            RvAdapter.bindRvData1(this.recyclerView, data, loadData, isLode != null && isLode.get(), throwable == null ? null : (Throwable) throwable.get(),
                    viewModel == null ? 0 : viewModel.pageSize, null, false, false);
        }
    }
}
