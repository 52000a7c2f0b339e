/*
 * Binds HomeTopTag items in a data-binding tab list. After the base binding, updateTagStyle styles
 * the row from the item's select flag. Selected tabs get dark, size 17, bold text and a visible
 * indicator. Unselected tabs get light grey, size 14, normal text with the indicator hidden. The
 * tag mark view shows only for a selected tag whose id is the string "0".
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.HomeTopTagBinding;
import com.dratavan.xchat_android_core.home.HomeTopTag;

public class HomeTopTagAdapter extends BaseAdapter {
    private Context context;

    public HomeTopTagAdapter(Context context, int layoutResId, int brId) {
        super(layoutResId, brId);
        this.context = context;
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindTag(helper, (HomeTopTag) item);
    }

    /**
     * The cast in convert requires HomeTopTag items. A null item gets the base binding and then
     * returns.
     */
    protected void bindTag(BindingViewHolder helper, HomeTopTag item) {
        super.convert(helper, item);
        if (item == null)
            return;

        updateTagStyle(helper, item);
    }

    /**
     * Both branches set every styled property, so a reused row never keeps the previous item's
     * look. For example, a selected tag with id "0" shows the mark, and the same tag unselected
     * hides it.
     */
    private void updateTagStyle(BindingViewHolder helper, HomeTopTag item) {
        if (item == null)
            return;
        HomeTopTagBinding binding = (HomeTopTagBinding) helper.getBinding();
        if (item.isSelect()) {
            binding.tagNameText.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.text_1A1A1A));
            binding.tagNameText.setTextSize(17);
            binding.tagNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.indicatorView.setVisibility(View.VISIBLE);
            // getId() is checked for null before equals is called on it; a null id hides the mark.
            if (item.getId() != null && item.getId().equals("0")) {
                binding.tagMarkView.setVisibility(View.VISIBLE);
            } else {
                binding.tagMarkView.setVisibility(View.GONE);
            }
        } else {
            binding.tagNameText.setTextColor(Color.parseColor("#AFBACC"));
            binding.tagNameText.setTextSize(14);
            binding.tagNameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE keeps the indicator's space, while the mark view is removed with GONE.
            binding.indicatorView.setVisibility(View.INVISIBLE);
            binding.tagMarkView.setVisibility(View.GONE);
        }
    }
}
