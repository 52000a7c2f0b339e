/*
 * Maps five views of one gift exchange record row: the gift picture and the name, usage, date and
 * time texts. An adapter fills them directly, since no variable is bound. The dirty flag is the
 * only state: it starts at -1, becomes 0x1 in invalidateAll, and drops to 0 in executeBindings.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of item_ex_gifts_record (兑换记录的一行).
 */
public class ExGiftsRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are slots 1 to 5; slot 0 holds the root in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_pic_view, 1);
        sViewsWithIds.put(R.id.gift_name_text, 2);
        sViewsWithIds.put(R.id.usage_text, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
    }

    @NonNull
    public final ImageView giftPicView;
    @NonNull
    public final TextView giftNameText;
    @NonNull
    public final TextView usageText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    private long mDirtyFlags = -1;

    public ExGiftsRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 is slot 0 plus the five mapped views; null means there are no included layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.giftPicView = (ImageView) bindings[1];
        this.giftNameText = (TextView) bindings[2];
        this.usageText = (TextView) bindings[3];
        this.dateText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction or invalidateAll and the next executeBindings pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
