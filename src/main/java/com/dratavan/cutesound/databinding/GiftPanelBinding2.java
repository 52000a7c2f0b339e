/*
 * Binds a gift panel layout's views to fields and gives four of them one shared click listener.
 * The constructor maps 13 view slots and then marks everything dirty. Slots 5 to 12 come through
 * the id table, and slots 0 to 4 are the views whose tags it clears. setClickListener adds bit 1
 * and invalidateAll assigns bit 2. executeBindings clears both under a lock and, when either was
 * present, applies the listener to layoutContainer, numLabel, actionText1 and actionText2.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.gift.ArcRecyclerView;
import com.dratavan.cutesound.avroom.gift.CanvasView;

public class GiftPanelBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    public final CanvasView canvas;
    @NonNull
    public final ImageView giftCircle;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    private final TextView numLabel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Bit 1 marks a new click listener and bit 2 a full invalidate. The constructor's -1 is
     * replaced by 2 when it calls invalidateAll.
     */
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    public final ArcRecyclerView memberRecycler;
    @NonNull
    public final TextView actionText1;
    @NonNull
    public final TextView goldNumText;
    @NonNull
    public final TextView actionText2;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView redDiamondText;

    public GiftPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Thirteen slots, indexes 0 to 12; each cast below assumes the view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sparseIntArray);
        this.canvas = (CanvasView) bindings[5];
        this.giftCircle = (ImageView) bindings[11];
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.numLabel = (TextView) bindings[3];
        this.numLabel.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.tabGroup = (RadioGroup) bindings[12];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.memberRecycler = (ArcRecyclerView) bindings[7];
        this.actionText1 = (TextView) bindings[2];
        this.actionText1.setTag(null);
        this.goldNumText = (TextView) bindings[10];
        this.actionText2 = (TextView) bindings[4];
        this.actionText2.setTag(null);
        this.numText = (TextView) bindings[8];
        this.redDiamondText = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigns 2 rather than OR-ing it, so a pending bit 1 is dropped. Mask 3 in executeBindings
     * covers bit 2 as well, so the listener is still applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only id 17 is recognised, and it maps to the click listener; any other id returns false and
     * the object is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Adds bit 1, notifies observers under id 17 and requests a rebind. Example: flags 0 become 1,
     * and 1 & 3 is non-zero, so the next pass applies the listener to all four views.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the bits in one locked step, so a listener set during this pass is
        // applied on the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 joins bit 1 and bit 2. A null listener removes click handling from the four
        // views.
        if ((dirtyFlags & 3L) != 0L) {
            this.layoutContainer.setOnClickListener(clickListener);
            this.numLabel.setOnClickListener(clickListener);
            this.actionText1.setOnClickListener(clickListener);
            this.actionText2.setOnClickListener(clickListener);
        }

    }

    /**
     * No observable fields are registered, since zero slots were passed to the superclass, so this
     * never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The table covers slots 5 to 12 only. Its indexes and the 13-slot count must stay in step
        // with the constructor's casts.
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.canvas, 5);
        sparseIntArray.put(R.id.recycler_view, 6);
        sparseIntArray.put(R.id.rv_merber, 7);
        sparseIntArray.put(R.id.tv_num, 8);
        sparseIntArray.put(R.id.tv_red_diamon, 9);
        sparseIntArray.put(R.id.tv_gold_num, 10);
        sparseIntArray.put(R.id.gift_circle, 11);
        sparseIntArray.put(R.id.rg_tab, 12);
    }
}
