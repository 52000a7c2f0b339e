package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratavan.cutesound.R;

/**
 * Binding of the key purchase screen; its clickable views call the activity's onClick.
 */
public class ActivityBoxBuyTicketsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.top_layout, 1);
        viewIndexes.put(R.id.tv_key_num, 2);
        viewIndexes.put(R.id.tv_gold, 3);
        viewIndexes.put(R.id.iv_gold, 4);
        viewIndexes.put(R.id.tv_gold_num, 5);
        viewIndexes.put(R.id.recycler_view, 6);
        viewIndexes.put(R.id.ll_choose_num, 7);
        viewIndexes.put(R.id.et_num, 8);
        viewIndexes.put(R.id.iv_clear, 9);
        viewIndexes.put(R.id.tv_total_price, 10);
        viewIndexes.put(R.id.bottom_layout, 11);
        viewIndexes.put(R.id.tv_buy, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    private final TextView tvGold;
    @NonNull
    private final ImageView ivGold;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llChooseNum;
    @NonNull
    public final EditText etNum;
    @NonNull
    private final ImageView ivClear;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView tvBuy;
    // bits: ; 0x1 rebinds everything
    private long dirtyFlags = -1;

    public ActivityBoxBuyTicketsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.tvKeyNum = (TextView) bindings[2];
        this.tvGold = (TextView) bindings[3];
        this.ivGold = (ImageView) bindings[4];
        this.tvGoldNum = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.llChooseNum = (LinearLayout) bindings[7];
        this.etNum = (EditText) bindings[8];
        this.ivClear = (ImageView) bindings[9];
        this.tvTotalPrice = (TextView) bindings[10];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.tvBuy = (TextView) bindings[12];
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
    }
}
