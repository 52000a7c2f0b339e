/*
 * Looks up eight views of the activity_gold_box layout by id and exposes them as final fields, and
 * the constructor tags the root with this binding. Only tvKeyNum is typed as TextView, while the
 * rest are plain View, so callers must cast them before using any widget-specific API. The binding
 * has no variables and no dirty state, so its rebind hooks do nothing.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of activity_gold_box: the wish box's buttons and its wish-card count, by id.
 */
public class ActivityGoldBoxBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 here must match the indices the constructor reads; a mismatch would cast
        // the wrong view.
        sViewsWithIds.put(R.id.iv_jackpot, 1);
        sViewsWithIds.put(R.id.iv_rank, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_key_num, 5);
        sViewsWithIds.put(R.id.tv_buy_key, 6);
        sViewsWithIds.put(R.id.tv_open_one, 7);
        sViewsWithIds.put(R.id.tv_open_ten, 8);
    }

    public final View ivJackpot;
    public final View ivRank;
    public final View ivMore;
    public final View ivClose;
    public final TextView tvKeyNum;
    public final View tvBuyKey;
    public final View tvOpenOne;
    public final View tvOpenTen;

    public ActivityGoldBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 9 covers slots 0 to 8, and null is passed because the layout has no
        // included layouts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.ivJackpot = (View) bindings[1];
        this.ivRank = (View) bindings[2];
        this.ivMore = (View) bindings[3];
        this.ivClose = (View) bindings[4];
        this.tvKeyNum = (TextView) bindings[5];
        this.tvBuyKey = (View) bindings[6];
        this.tvOpenOne = (View) bindings[7];
        this.tvOpenTen = (View) bindings[8];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false at all times because there is no dirty state, so executeBindings has
        // nothing to do.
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
