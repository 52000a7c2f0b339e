/*
 * Binds a card that holds a hint text, a content text and two SuperTextView buttons, and puts one
 * click listener, given as layout variable 17, on both buttons. setVariable or setClickListener
 * stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags and reapplies the listener when that bit or the full-rebind bit 0x2 is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dratavan.cutesound.R;

public class HintButtonsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the two text views are found by id, at slots 3 and 4; the root and both buttons, at
        // slots 0 to 2, come from binding tags, which is why their tags are cleared in the
        // constructor.
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.tv_content, 4);
    }

    @NonNull
    private final CardView cardRoot;
    @NonNull
    public final SuperTextView stvFirst;
    @NonNull
    public final SuperTextView stvSecond;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHint;
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 marks a changed listener and 0x2 a full rebind; the starting value of -1L is
     * replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1L;

    public HintButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 5, includes, viewIdMap);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.stvFirst = (SuperTextView) bindings[2];
        this.stvFirst.setTag(null);
        this.stvSecond = (SuperTextView) bindings[1];
        this.stvSecond.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvHint = (TextView) bindings[3];

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    // 17 is the generated BR variable id of the click listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // The cast throws ClassCastException if an object that is not a View.OnClickListener
            // arrives under id 17.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // both buttons receive the listener; a null listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.stvFirst.setOnClickListener(clickListener);
            this.stvSecond.setOnClickListener(clickListener);
        }
    }
}
