/*
 * Maps the close button and rule image of the roulette rule dialog, and holds one bindable value,
 * a click listener. setClick stores the listener, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then puts the stored listener on the close button. The listener is applied only
 * during that pass, so close keeps its old listener until pending bindings run.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dratavan.cutesound.R;

/**
 * Binds dialog_super_roulette_rule.xml: the close button takes variable click.
 */
public class DialogSuperRouletteRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the close button and slot 2 the rule image; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.iv_rule, 2);
    }

    @NonNull
    public final ImageView close;
    @NonNull
    public final SubsamplingScaleImageView ivRule;
    /**
     * Null until setClick is called; a null here removes any listener from close on the next pass.
     */
    @Nullable
    private View.OnClickListener mClick;

    private long mDirtyFlags = -1;

    public DialogSuperRouletteRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 is slot 0 plus the two mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[1];
        this.ivRule = (SubsamplingScaleImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // OR-ing keeps any other pending bit; 0x1 is the only bit this binding uses.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 marks the listener for reapplication even when setClick was never
            // called, so close gets null on the first pass.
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
        // Every id is refused, so the listener reaches this binding only through setClick.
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
            // The flags are copied and cleared under the lock; a setClick that arrives during the
            // pass sets the bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setClick the flags are 0x1 and the listener is set; a pass with flags 0 leaves
        // close untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            this.close.setOnClickListener(mClick);
        }
    }
}
