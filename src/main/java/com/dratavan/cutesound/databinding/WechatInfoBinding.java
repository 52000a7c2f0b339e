/*
 * Binds a screen whose only dynamic part is a click listener attached to tvAction. The other views
 * are exposed as fields for callers to fill in. setClickListener sets a dirty bit and requests a
 * rebind, and executeBindings then takes and clears the bits under the lock and reapplies the
 * listener.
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
import com.dratavan.cutesound.base.TitleBar;

public class WechatInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(R.id.wechat_name, 6);
    }

    /**
     * Bit layout: 0x1 clickListener changed, 0x2 rebind everything.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvWechatName;
    @Nullable
    private View.OnClickListener clickListener;

    public WechatInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Slot 1 is tvAction, the only view with a binding. Slots 2 to 6 come from sViewsWithIds.
        // The size of 7 must cover index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);

        this.ivImg = ((ImageView) bindings[3]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.tvText1 = ((TextView) bindings[4]);
        this.tvText2 = ((TextView) bindings[5]);
        this.titleBar = ((TitleBar) bindings[2]);
        this.tvAction = ((TextView) bindings[1]);
        this.tvAction.setTag(null);

        this.tvWechatName = ((TextView) bindings[6]);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Ensures the first pass applies the listener even if setClickListener is never
            // called. In that case the stored listener is null.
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
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Id 17 routes here from setVariable. Repeated calls before the pass runs merge into a single
     * setOnClickListener with the latest value.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both a listener change and a full rebind. Example: the flags are 0x2
        // after construction, and 0x2 & 0x3 is not zero, so the listener (or null) is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAction.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
