/*
 * Exposes the views of a ranking list item as public fields: rank text, portrait image and
 * background, name text and content row. No variables are bound. The single flag 0x1 marks the
 * pending first pass, and executeBindings just clears it.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class RankItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Five ids map to slots 1 to 5. Slot 0 is the root, so mapBindings is asked for 6 entries.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final ImageView portraitBackground;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rankText;
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout root;

    static {
        VIEW_IDS.put(R.id.tv_rank, 1);
        VIEW_IDS.put(R.id.iv_portrait_background, 2);
        VIEW_IDS.put(R.id.iv_portrait, 3);
        VIEW_IDS.put(R.id.tv_name, 4);
        VIEW_IDS.put(R.id.ll_content, 5);
    }

    public RankItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        // Slot numbers follow VIEW_IDS, not field order: the portrait is slot 3 and the rank text
        // slot 1. A layout change must update both the table and these indexes.
        this.portraitImage = (ImageView) bindings[3];
        this.portraitBackground = (ImageView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[5];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.rankText = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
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
        // Accepts any id and returns true while storing nothing.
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
            // Clearing the flags is the whole binding pass, after which hasPendingBindings reports
            // false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
