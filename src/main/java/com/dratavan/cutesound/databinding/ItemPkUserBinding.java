/*
 * Locates the nickname, score and vote text views of item_pk_user and exposes them as public
 * fields. It defines no variables and executeBindings writes nothing. The only state is one dirty
 * bit, which invalidateAll sets and executeBindings clears, so the view contents come from the
 * layout or from code that writes the fields directly.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds item_pk_user.xml.
 */
public class ItemPkUserBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids go to slots 1 to 3 of the mapped array. Slot 0 is the root, which is not stored.
        sViewsWithIds.put(R.id.tv_nick, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_vote, 3);
    }

    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvVote;

    private long mDirtyFlags = -1;

    public ItemPkUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and the three text views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvNick = (TextView) bindings[1];
        this.tvScore = (TextView) bindings[2];
        this.tvVote = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables whose changes need telling apart.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the following executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this binding, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, so hasPendingBindings returns false
            // afterwards without any view having changed.
            mDirtyFlags = 0;
        }
    }
}
