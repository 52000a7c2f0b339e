/*
 * Connects the account-day layout's six views to typed fields and fills its list from a
 * BaseListViewModel. Calling setViewModel, or a change in the model's data, isLode or throwable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock. It moves the listeners onto the current model's three fields and passes all
 * list state to RvAdapter.bindRvData1. With a null model, only the registrations are cleared and
 * the list is left as it was.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.base.TitleBar;

/**
 * Binds activity_account_day.xml.
 */
public class ActivityAccountDayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns, so slots 1 to 6
        // here must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_time_range, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final LinearLayout llTimeRange;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;

    @Nullable
    private BaseListViewModel<?> viewModel;

    /**
     * Bit 0x1 marks a full invalidation and 0x2 a new view model. Bits 0x4, 0x8 and 0x10 mark
     * changes in observed fields 0, 1 and 2. The starting value -1 leaves everything pending until
     * the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public ActivityAccountDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable field slots, matching the local ids 0 to 2 registered
        // in executeBindings.
        super(bindingComponent, root, 3);
        // The array length 7 must exceed the highest slot, 6, and slot 0 is not read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.llTimeRange = (LinearLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.tvEndTime = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[6];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 93 is handled; any other id returns false, so the caller learns this layout has
        // no such variable.
        if (93 == variableId) {
            setViewModel((BaseListViewModel<?>) variable);
            return true;
        }
        return false;
    }

    /**
     * The list view model whose items the list shows.
     */
    public void setViewModel(@Nullable BaseListViewModel<?> viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                // Shifts by the local id, so id 2 gives 0x4 << 2 = 0x10, the bit for throwable.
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
        BaseListViewModel<?> viewModel = this.viewModel;
        // 0x1F covers every bit that can be set, so any pending change redoes all three
        // registrations and the full list bind.
        if ((dirtyFlags & 0x1FL) != 0) {
            // This order fixes the local ids that onFieldChange receives: data is 0, isLode is 1
            // and throwable is 2.
            updateRegistration(0, viewModel == null ? null : viewModel.data);
            updateRegistration(1, viewModel == null ? null : viewModel.isLode);
            updateRegistration(2, viewModel == null ? null : viewModel.throwable);
        }
        if ((dirtyFlags & 0x1FL) != 0 && viewModel != null) {
            RvAdapter.bindRvData1(recyclerView, viewModel.data, viewModel.loadData, viewModel.isLode.get(),
                    viewModel.throwable.get(), viewModel.pageSize, viewModel.loadMoreListener, false, true);
        }
    }
}
