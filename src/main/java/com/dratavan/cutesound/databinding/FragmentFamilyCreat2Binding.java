/*
 * Exposes four views by id so other code can fill and read them: an announcement field, an image
 * list, a join-mode field and a word count. The binding has no variables or observed fields. Its
 * dirty flag only records whether a pass is still pending.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds fragment_family_creat2.xml.
 */
public class FragmentFamilyCreat2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the bindings indices cast in the constructor; slot 0 is the root,
        // which is not kept as a field.
        sViewsWithIds.put(R.id.announcement_edit, 1);
        sViewsWithIds.put(R.id.image_recycler, 2);
        sViewsWithIds.put(R.id.join_mode_edit, 3);
        sViewsWithIds.put(R.id.word_count, 4);
    }

    @NonNull
    public final EditText announcementEdit;
    @NonNull
    public final RecyclerView imageRecycler;
    @NonNull
    public final EditText joinModeEdit;
    @NonNull
    public final TextView wordCount;

    /**
     * With every bit set, hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentFamilyCreat2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root at 0 plus the four id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.announcementEdit = (EditText) bindings[1];
        this.imageRecycler = (RecyclerView) bindings[2];
        this.joinModeEdit = (EditText) bindings[3];
        this.wordCount = (TextView) bindings[4];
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
            // Clearing the flag ends the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
