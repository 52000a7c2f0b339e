/*
 * Holds direct references to the views of a gold-record screen and binds no data variables. The
 * dirty flag only records whether the first pass has run. Callers use the public view fields
 * directly, and executeBindings just clears the flag.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;

public class GoldRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final ImageView ivGoToday;
    @NonNull
    public final View line;
    @Nullable
    public final View viewLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView tvTime;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.view_line, 1);
        VIEW_IDS.put(R.id.title_bar, 2);
        VIEW_IDS.put(R.id.line, 3);
        VIEW_IDS.put(R.id.swipe_refresh, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
        VIEW_IDS.put(R.id.tv_time, 6);
        VIEW_IDS.put(R.id.iv_date, 7);
        VIEW_IDS.put(R.id.iv_go_today, 8);
        VIEW_IDS.put(R.id.tv_gold_num, 9);
    }

    public GoldRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the root has its tag cleared afterwards; the views reached through VIEW_IDS keep
        // theirs.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.ivDate = (ImageView) bindings[7];
        this.ivGoToday = (ImageView) bindings[8];
        this.line = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.titleBar = (TitleBar) bindings[2];
        this.tvGoldNum = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[6];
        this.viewLine = (View) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. It stays set from construction until the
            // first executeBindings pass.
            dirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything, since no variable is declared here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, but no view is updated because nothing
            // is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
