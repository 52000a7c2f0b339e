package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratavan.cutesound.R;

/**
 * Binds the diamond box result: the prizes, the remaining cards and the buttons.
 */
public class DialogDiamondBoxResultBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_close, 1);
        viewIndexes.put(R.id.tv_key_num, 2);
        viewIndexes.put(R.id.rv_prize, 3);
        viewIndexes.put(R.id.iv_open_again, 4);
        viewIndexes.put(R.id.iv_close_dialog, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivClose;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final RecyclerView rvPrize;
    @NonNull
    private final TextView ivOpenAgain;
    @NonNull
    private final TextView ivCloseDialog;
    @Nullable
    private View.OnClickListener mClick;
    // bits: 0x1 click; 0x2 rebinds everything
    private long dirtyFlags = -1;

    public DialogDiamondBoxResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.tvKeyNum = (TextView) bindings[2];
        this.rvPrize = (RecyclerView) bindings[3];
        this.ivOpenAgain = (TextView) bindings[4];
        this.ivCloseDialog = (TextView) bindings[5];
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(mClick);
            this.ivOpenAgain.setOnClickListener(mClick);
            this.ivCloseDialog.setOnClickListener(mClick);
        }
    }
}
