/*
 * Links the dream ticket record screen to a BaseListViewModel. The title bar and list are mapped
 * by id, and the view model comes in through setViewModel or through setVariable with id 93. Each
 * rebind registers observers on the model's data, isLode and throwable at local ids 0, 1 and 2. A
 * change to any of them reaches onFieldChange, sets the dirty bit and leads to another pass. That
 * pass hands the list, loading state, error, page size and load-more listener to
 * RvAdapter.bindRvData1.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.bindadapter.RvAdapter;

/**
 * Binding of layout_ex_dream_ticket_record (心愿券记录): the view model (variable 93) fills the list.
 */
public class ExDreamTicketRecordBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private BaseListViewModel viewModel;
    private long mDirtyFlags = -1;

    public ExDreamTicketRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching the registrations at ids 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 93 is the only id this layout accepts, routed to setViewModel; any other id is refused
        // with false.
        if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the framework's whole-object change id, and local ids 0 to 2 are the three
        // registered observables; a true return makes the framework request a rebind.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BaseListViewModel viewModel = this.viewModel;
        // Registering null when there is no model drops the earlier listener, so a replaced model
        // stops driving rebinds.
        updateRegistration(0, viewModel == null ? null : viewModel.data);
        updateRegistration(1, viewModel == null ? null : viewModel.isLode);
        updateRegistration(2, viewModel == null ? null : viewModel.throwable);
        if (viewModel != null) {
            // Runs on every pass regardless of which bit was set. It is skipped while viewModel is
            // null, which leaves the list as it was.
            RvAdapter.bindRvData1(recyclerView, viewModel.data, viewModel.loadData, viewModel.isLode.get(),
                    (Throwable) viewModel.throwable.get(), viewModel.pageSize, viewModel.loadMoreListener, false, false);
        }
    }
}
