/*
 * Fills each exchange history row from an ExchangeGiftsInfo. It shows the creation date and time
 * in separate views, the gift picture loaded via Glide, the gift name, and a usage line of shards
 * spent. Holders whose binding is not the history item binding are left as the base class bound
 * them.
 */
package com.dratavan.cutesound.ui.user.adapter;

import android.text.style.ForegroundColorSpan;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.databinding.ExGiftsRecordItemBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.user.bean.ExchangeGiftsInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

public class ExGiftsRecordAdapter extends BaseAdapter<ExchangeGiftsInfo> {


    public ExGiftsRecordAdapter(int layoutResId, int headerLayoutResId) {
        super(layoutResId, headerLayoutResId);
    }

    @Override
    protected void convert(BindingViewHolder holder, ExchangeGiftsInfo bean) {
        super.convert(holder, bean);
        if (bean == null)
            return;

        if (holder.getBinding() instanceof ExGiftsRecordItemBinding) {
            ExGiftsRecordItemBinding binding = (ExGiftsRecordItemBinding) holder.getBinding();


            binding.dateText.setText(TimeUtils.format(bean.getCreateTime(), "yyyy.MM.dd"));
            binding.timeText.setText(TimeUtils.format(bean.getCreateTime(), "HH:mm"));

            GlideApp.with(binding.giftPicView.getContext()).load(bean.getExchangeGiftPicUrl()).into(binding.giftPicView);

            binding.giftNameText.setText( bean.getExchangeGiftName());

            // The usage line is three spans: a label, the shards spent and a suffix. Only the
            // number gets the accent color, so 120 spent reads "消耗： 120碎片".
            MessageView.SpanBuilder spanTextBuilder = new MessageView.SpanBuilder(binding.usageText)
                    .appendSpans("消耗： ",new ForegroundColorSpan(0xFF919099))
                    .appendSpans(bean.getExchangeUseShardsNum()+"",new ForegroundColorSpan(0xFFF39700))
                    .appendSpans("碎片",new ForegroundColorSpan(0xFF919099));

            binding.usageText.setText(spanTextBuilder.build());


        }

    }
}
