/*
 * Holds the six views of a purchase dialog: close, unit price, a count field, total price, buy
 * button and a list of presets, each found by id. No variables are declared, so the binding hooks
 * are inert; callers read etNum, write both price texts and fill recyclerView.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of dialog_buy_key: the card price, the presets, the count typed, the total and the buttons, by id.
 */
public class DialogBuyKeyBinding extends ViewDataBinding {

    /**
     * Each id's value is the index of its view in the mapBindings result, and the casts in the
     * constructor depend on that order.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_key_price, 2);
        sViewsWithIds.put(R.id.et_num, 3);
        sViewsWithIds.put(R.id.tv_total_price, 4);
        sViewsWithIds.put(R.id.tv_buy, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final View ivClose;
    public final TextView tvKeyPrice;
    public final EditText etNum;
    public final TextView tvTotalPrice;
    public final View tvBuy;
    public final RecyclerView recyclerView;

    public DialogBuyKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots fit indices 1 to 6; adding or moving an id means changing this size, the
        // table and the matching cast together.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.ivClose = (View) bindings[1];
        this.tvKeyPrice = (TextView) bindings[2];
        this.etNum = (EditText) bindings[3];
        this.tvTotalPrice = (TextView) bindings[4];
        // tvBuy and ivClose are typed as plain View, so only View methods such as
        // setOnClickListener can be used without a cast.
        this.tvBuy = (View) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
