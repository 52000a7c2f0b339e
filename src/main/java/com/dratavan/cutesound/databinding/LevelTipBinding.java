/*
 * Binds a level tip popup. The constructor finds the container, image, tip text, level text and
 * close view through the library's view-tree scan and exposes them for callers to set up. Nothing
 * is data-bound, so the dirty flag goes from -1 to 0x1 in the constructor and back to 0 on the
 * first executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class LevelTipBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The five ids take slots 1 to 5; slot 0 is the root layout, whose tag is cleared in the
        // constructor.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.image, 2);
        viewIdMap.put(R.id.tv_tip, 3);
        viewIdMap.put(R.id.tv_level, 4);
        viewIdMap.put(R.id.img_close, 5);
    }

    @NonNull
    public final LinearLayout containerView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvClose;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvTip;

    private long dirtyFlags = -1L;

    public LevelTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        // The array size of 6 is the root plus five id-mapped views; each cast below relies on
        // these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 6, includes, viewIdMap);
        this.containerView = (LinearLayout) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        // Slot 5 comes from the img_close id; the cast requires that view to be a TextView or a
        // subclass, or construction throws ClassCastException.
        this.tvClose = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLevel = (TextView) bindings[4];
        this.tvTip = (TextView) bindings[3];

        setRootTag(rootView);
        invalidateAll();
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
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so hasPendingBindings returns false until the
        // next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
