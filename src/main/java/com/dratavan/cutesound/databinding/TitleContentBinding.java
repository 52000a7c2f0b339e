/*
 * Holds typed references to a title row layout: the root ConstraintLayout, a left ImageView, a
 * title TextView and an icon ImageView. It binds one click listener onto the left image only.
 * setVariable with id 17, or setClickListener, stores the listener, sets bit 0x1 and requests a
 * rebind. executeBindings then applies the listener whenever bit 0x1 or the invalidate-all bit 0x2
 * is set. The constructor calls invalidateAll, so the first pass applies the listener even if it
 * is still null.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class TitleContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The title id fills slot 2, which becomes titleText. The content id fills slot 3, which
        // is exposed as ivIcon.
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.content, 3);
    }

    private long dirtyFlags = -1;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public TitleContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in total: root 0 and ivLeft 1, which both have their tags cleared, plus ids 2
        // and 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough, because executeBindings tests the mask 0x3.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 17 is accepted; any other id returns false and the binding is unchanged.
        if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener reaches ivLeft only during the next executeBindings pass, not inside this call.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    private android.view.View.OnClickListener clickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a listener set during the pass re-marks bit
        // 0x1 and causes a further pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so ivLeft gets the current
        // listener. A plain setClickListener leaves 0x1, which passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLeft.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change causes a rebind.
        return false;
    }
}
