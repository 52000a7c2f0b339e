/*
 * Holds typed references to the four views of a party layout: the root LinearLayout, a nickname
 * TextView, a RecyclerView and an ImageView. The constructor looks them all up in one mapBindings
 * pass over a four-slot array. No variables are bound, so invalidateAll and executeBindings only
 * set and clear a single pending bit.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class PartyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tv_nick, 1);
        viewIndexes.put(R.id.recycler_view, 2);
        viewIndexes.put(R.id.iv_party, 3);
    }

    private long dirtyFlags = -1;

    @NonNull
    public final ImageView ivParty;

    /**
     * Private, since callers obtain the root through getRoot. It takes slot 0, which has no entry
     * in the id table.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNick;

    public PartyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in total: the root at 0 plus the three ids mapped to 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes);
        this.ivParty = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after the reference is stored, as for every view that has no
        // id entry here.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvNick = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any variable id and reports it as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are only taken and zeroed, so the pass ends with no pending bindings and no
        // view updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
