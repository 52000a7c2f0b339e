/*
 * Binds one cover string to the cover image of a list item that also has a delete button and a
 * number label. setCover or setVariable stores the string, sets bit 0x1 and requests a rebind, and
 * executeBindings then passes the string to ViewAdapter.setKtvRoundCover. The other views are only
 * located and exposed as fields for callers to set directly.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;

public class DeletableNumItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 2 to 4 are found by view id. Slots 0 and 1, the root and the cover image, are found by
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final RelativeLayout numContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    private final FrameLayout numFrame;
    @NonNull
    public final TextView numText;

    private long dirtyFlags = -1L;

    @Nullable
    private String cover;

    static {
        viewIdMap.put(R.id.iv_delete, 2);
        viewIdMap.put(R.id.fl_num, 3);
        viewIdMap.put(R.id.tv_num, 4);
    }

    public DeletableNumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots in all. Each cast below must use the slot index the layout or viewIdMap gave
        // that view, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        numContainer = (RelativeLayout) bindings[3];
        coverImage = (ImageView) bindings[1];
        coverImage.setTag(null);
        deleteButton = (ImageView) bindings[2];
        numFrame = (FrameLayout) bindings[0];
        numFrame.setTag(null);
        numText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything and falls inside mask 0x3. The first pass therefore binds
            // the cover even if setCover is never called, passing null.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        // Any other id returns false and leaves the cover unchanged; a value that is not a String
        // throws ClassCastException.
        if (88 == variableId) {
            setCover((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCover(@Nullable String Cover) {
        this.cover = Cover;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock lets a setCover made during binding
            // schedule a fresh pass.
            this.dirtyFlags = 0;
        }
        String cover = this.cover;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on bit 0x1 or 0x2. A null cover is passed to the adapter as it is.
            ViewAdapter.setKtvRoundCover(this.coverImage, cover);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
