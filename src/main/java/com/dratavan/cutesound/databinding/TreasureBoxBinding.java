/*
 * Holds typed references to a treasure box layout: three images on the sides and centre, an icon,
 * an action text, a title, a divider line and a RecyclerView for the box list. It attaches one
 * click listener to five of them. The listener arrives through setVariable with id 17 or through
 * setClickListener; either path sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags, then applies the listener when bit 0x1 or the invalidate-all bit 0x2 is set.
 * The constructor calls invalidateAll, so that pass runs at least once.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class TreasureBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Ids fill slots 6 to 8. The rv_treasure_box id becomes treasureList and the title id
        // becomes titleText.
        viewIndexes.put(R.id.title, 6);
        viewIndexes.put(R.id.line, 7);
        viewIndexes.put(R.id.rv_treasure_box, 8);
    }

    private long dirtyFlags = -1;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final View line;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RecyclerView treasureList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvAction;

    public TreasureBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root 0, then ivIcon 1, ivLeft 2, ivRight 3, tvAction 4 and ivCenter 5, whose
        // tags are cleared below, plus the three id slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexes);
        this.ivLeft = (ImageView) bindings[2];
        this.ivLeft.setTag(null);
        this.ivRight = (ImageView) bindings[3];
        this.ivRight.setTag(null);
        this.line = (View) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCenter = (ImageView) bindings[5];
        this.ivCenter.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.treasureList = (RecyclerView) bindings[8];
        this.titleText = (TextView) bindings[6];
        this.tvAction = (TextView) bindings[4];
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty; together with the listener bit 0x1 it forms the mask 0x3
            // tested in executeBindings.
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
        // Id 17 is the only variable. Others return false, and a value that is not an
        // OnClickListener throws on the cast.
        if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passing null clears the click listener from all five views on the next pass.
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
        // Reading and zeroing under the lock keeps a concurrent setter's bit for a later pass
        // instead of dropping it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: flags 0x1 after setClickListener give 0x1 & 0x3 = 0x1, so ivLeft, ivRight,
        // ivCenter, ivIcon and tvAction all receive the same listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLeft.setOnClickListener(clickListener);
            this.ivRight.setOnClickListener(clickListener);
            this.ivCenter.setOnClickListener(clickListener);
            this.ivIcon.setOnClickListener(clickListener);
            this.tvAction.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes are ignored.
        return false;
    }
}
