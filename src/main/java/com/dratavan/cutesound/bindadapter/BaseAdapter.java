/*
 * Replaces BaseQuickAdapter's row inflation with DataBindingUtil and stores the binding as a tag
 * on the row's root view. BindingViewHolder reads the binding back from that same tag key, and
 * convert pushes the item into it and runs the binding at once.
 */
package com.dratavan.cutesound.bindadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;

/**
 * A list adapter whose rows are data-bound: each row's item is set as binding variable variableId,
 * and the views in clickIds report item-child clicks.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    private final int variableId;
    private int[] clickIds;

    public BaseAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    public BaseAdapter(int layoutResId, int variableId, int[] clickIds) {
        this(layoutResId, variableId);
        this.clickIds = clickIds;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        View view = binding.getRoot();
        // The tag key is shared with BindingViewHolder.getBinding; a row inflated any other way
        // has no binding there.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected BindingViewHolder createBaseViewHolder(View view) {
        return new BindingViewHolder(view);
    }

    @Override
    protected void convert(BindingViewHolder helper, T item) {
        // Child-click ids are registered on each bind because convert runs for every item shown;
        // null means no child clicks.
        if (clickIds != null) {
            for (int id : clickIds) {
                helper.addOnClickListener(id);
            }
        }
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(variableId, item);
        // Runs the bindings now rather than on the next frame, so the row draws this item and not
        // the one it was recycled from.
        binding.executePendingBindings();
    }
}
