/*
 * Binds one row per ticket record: the creation time as a date plus a time, the remark, and a
 * signed amount followed by "心愿券".
 */
package com.dratavan.cutesound.ui.user.adapter;

import com.dratavan.cutesound.databinding.DreamTicketRecordItemBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.user.bean.DreamTicketRecordInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

public class ExDreamTicketRecordAdapter extends BaseAdapter<DreamTicketRecordInfo> {
    public ExDreamTicketRecordAdapter(int layoutResId, int headerLayoutResId) {
        super(layoutResId, headerLayoutResId);
    }

    @Override
    protected void convert(BindingViewHolder holder, DreamTicketRecordInfo bean) {
        super.convert(holder, bean);
        if (bean == null)
            return;

        // Rows are only filled when the holder's binding is the ticket record item binding. Any
        // other binding keeps whatever the base class bound.
        if (holder.getBinding() instanceof DreamTicketRecordItemBinding) {
            DreamTicketRecordItemBinding binding = (DreamTicketRecordItemBinding) holder.getBinding();

            binding.timeText.setText(TimeUtils.format(bean.getCreateTime(),"yyyy.MM.dd") + " " + TimeUtils.format(bean.getCreateTime(),"HH:mm"));
            binding.remarkText.setText(bean.getRemark());
            // Nonnegative amounts get an explicit plus sign, while negatives keep their own minus.
            // For example, 5.0 shows "+5.0心愿券" and -2.0 shows "-2.0心愿券". Because the amount is a
            // double, whole values print with ".0".
            binding.amountText.setText((bean.getAmount() >= 0 ? "+" : "") + bean.getAmount() + "心愿券");

        }

    }
}
