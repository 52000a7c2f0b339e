/*
 * Exposes three views by id for other code to fill and read: a count text, a logo image and a name
 * field. It has no variables or observed fields, so a binding pass only clears the pending flag
 * set at construction.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds fragment_family_creat1.xml.
 */
public class FragmentFamilyCreat1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the bindings indices cast in the constructor; slot 0 is the root,
        // which is not kept.
        sViewsWithIds.put(R.id.count_text, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.name_edit, 3);
    }

    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final EditText nameEdit;

    /**
     * With every bit set, a pass is pending from the start.
     */
    private long mDirtyFlags = -1;

    public FragmentFamilyCreat1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root at 0 plus the three id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countText = (TextView) bindings[1];
        this.logoImage = (ImageView) bindings[2];
        this.nameEdit = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks that a pass is pending.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
