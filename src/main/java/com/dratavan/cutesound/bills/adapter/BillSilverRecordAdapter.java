/*
 * Binds a bill row in either of two layouts: convert casts the item and hands it to
 * bindSilverRecord, which first runs the base adapter's binding and then overrides chosen views.
 * Which overrides apply depends on the binding type and on the bill's object type. In the settle
 * layout, the left remark, the right title and the visibility of the right-side views follow the
 * object type.
 */
package com.dratavan.cutesound.bills.adapter;

import android.graphics.Color;
import android.view.View;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.BillRecordBinding;
import com.dratavan.cutesound.databinding.BillSettleBinding;
import com.dratavan.xchat_android_core.bills.bean.BillRecordItemInfo;

public class BillSilverRecordAdapter extends BaseAdapter {
    public BillSilverRecordAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    /**
     * The base convert runs first so the changes below are written after it and take effect; a
     * null item or bill info skips every override.
     */
    protected void bindSilverRecord(BindingViewHolder helper, BillRecordItemInfo item) {
        super.convert(helper, item);
        if (helper.getBinding() instanceof BillRecordBinding) {
            BillRecordBinding binding = (BillRecordBinding) helper.getBinding();
            // Only object type 102 changes the amount text and colour; any other type keeps what
            // the base binding set.
            if (item != null && item.getBillInfo() != null && item.getBillInfo().getObjType() == 102) {
                binding.tvAmount.setText("-" + item.getBillInfo().getGoldNum());
                binding.tvAmount.setTextColor(Color.parseColor("#262626"));
            }
        } else if (helper.getBinding() instanceof BillSettleBinding) {
            BillSettleBinding binding = (BillSettleBinding) helper.getBinding();
            if (item != null && item.getBillInfo() != null) {
                // The absolute value keeps the sign from doubling when "-" is prefixed, and
                // because it is a double the text carries a decimal: a diamond number of -50 is
                // shown as "-50.0".
                double duration = Math.abs(item.getBillInfo().getDiamondNum());
                // Reset before branching because rows are reused and some types hide these views.
                binding.tvRightRemark.setVisibility(View.VISIBLE);
                binding.tvRightTimes.setVisibility(View.VISIBLE);
                if (item.getBillInfo().getObjType() == 2) {
                    binding.tvLeftRemark.setText("钻石提现");
                    binding.tvRightTitle.setText("-" + duration);
                    binding.tvRightTimes.setVisibility(View.INVISIBLE);
                    binding.tvRightRemark.setVisibility(View.VISIBLE);
                } else if (item.getBillInfo().getObjType() == 14) {
                    binding.tvLeftRemark.setText("钻石兑换金币");
                    binding.tvRightTitle.setText("-" + duration);
                    binding.tvRightTimes.setVisibility(View.INVISIBLE);
                    binding.tvRightRemark.setVisibility(View.VISIBLE);
                } else if (item.getBillInfo().getObjType() == 101) {
                    // Unlike the other branches this uses the raw signed number, not the absolute
                    // value, and it leaves the right title as the base binding set it.
                    binding.tvLeftRemark.setText(String.format("相赠消耗%s钻石", item.getBillInfo().getDiamondNum() + ""));
                    // GONE, not INVISIBLE, so the hidden remark frees its space in the row.
                    binding.tvRightRemark.setVisibility(View.GONE);
                } else {
                    // The right title is not set here, so it keeps the base binding's value.
                    binding.tvLeftRemark.setText("消耗" + duration + "钻石提现");
                    binding.tvRightRemark.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        // The cast is unchecked; an item of any other type throws ClassCastException before
        // binding.
        bindSilverRecord(helper, (BillRecordItemInfo) item);
    }
}
