/*
 * Binds `StarFamilyItem` rows of an `ObservableList` through data binding. Each row's binding is
 * created in `getItemView` and stored in the view's tag. `convert` sets variable 94 to the item
 * and executes the binding at once. The constructor registers a callback on the list that forwards
 * each kind of list change to the matching `notify` call. That callback holds the adapter only
 * weakly, so the list does not keep the adapter alive. `AdapterFactory` lets callers build the
 * adapter from a context and a list without naming the constructor.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.home.model.StarFamilyItem;

import java.lang.ref.WeakReference;

public class FindStarFamilyAdapter extends BaseQuickAdapter{
    private Context context;

    /**
     * The returned factory simply calls the constructor, so each `create` call builds a new
     * adapter and registers one more callback on the given list.
     */
    public static FindStarFamilyAdapter.AdapterFactory createFactory() {
        return new FindStarFamilyAdapter.AdapterFactory() {
            @Override
            public FindStarFamilyAdapter create(Context context, ObservableList<StarFamilyItem> list) {
                return new FindStarFamilyAdapter(context, list);
            }
        };
    }

    public interface AdapterFactory {
        FindStarFamilyAdapter create(Context context, ObservableList<StarFamilyItem> list);
    }

    public FindStarFamilyAdapter(Context context, ObservableList<StarFamilyItem> datas) {
        super(R.layout.list_item_find_star_family_list, datas);
        this.context = context;
        // The list keeps a strong reference to the callback, but the callback reaches this adapter
        // only through a `WeakReference`.
        datas.addOnListChangedCallback(new WeakListChangedCallback<>(this));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A `BindingViewHolder` carries its own binding. Any other holder depends on the tag that
        // `getItemView` stored on the row view.
        if (helper instanceof BindingViewHolder) {
            bindStarFamily((BindingViewHolder) helper, (StarFamilyItem) item);
            return;
        }
        ViewDataBinding binding = (ViewDataBinding) helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        // `executePendingBindings` applies the new item immediately instead of on the next frame,
        // so a recycled row does not briefly show the previous item.
        binding.setVariable(94, item);
        binding.executePendingBindings();
    }


    protected void bindStarFamily(final BindingViewHolder helper, final StarFamilyItem item) {

        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(94, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // `DataBindingUtil.inflate` returns null for a layout without data binding, and the base
        // inflation is used in that case.
        ViewDataBinding binding = DataBindingUtil.inflate(
                mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
           return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    /**
     * Once the adapter has been collected, every callback method returns without doing anything.
     */
    private static class WeakListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        final WeakReference<RecyclerView.Adapter> adapterRef;

        public WeakListChangedCallback(RecyclerView.Adapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            // A range move is reported one item at a time, so moving 2 items from 2 to 5 sends (2,
            // 5) and then (3, 6).
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }

            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
