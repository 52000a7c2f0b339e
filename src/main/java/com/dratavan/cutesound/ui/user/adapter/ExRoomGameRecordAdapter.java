/*
 * Binds each game record row: the date and time joined by two spaces, then a result line whose
 * content depends on isResultType. A true result shows the win label with the participant count
 * and reveals the income view with the shards gained. Otherwise a plain failure line with the
 * count is shown and the income view is hidden. Holders with another binding are skipped.
 */
package com.dratavan.cutesound.ui.user.adapter;

import android.annotation.SuppressLint;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.databinding.ExRoomGameRecordItemBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.user.bean.ZPRoomGameInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;

public class ExRoomGameRecordAdapter extends BaseAdapter<ZPRoomGameInfo> {
    public ExRoomGameRecordAdapter(int layoutResId, int headerLayoutResId) {
        super(layoutResId, headerLayoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BindingViewHolder holder, ZPRoomGameInfo bean) {
        super.convert(holder, bean);
        if (bean == null)
            return;

        if (holder.getBinding() instanceof ExRoomGameRecordItemBinding) {
            ExRoomGameRecordItemBinding binding = (ExRoomGameRecordItemBinding) holder.getBinding();

            binding.dateText.setText(TimeUtils.format(bean.getCreateTime(), "yyyy.MM.dd") + "  " + TimeUtils.format(bean.getCreateTime(), "HH:mm"));

            // The win line is split into spans so the label and the count differ in color. For
            // example, 6 participants gives "胜利（6人）".
            if (bean.isResultType()) {
                MessageView.SpanBuilder builder = new MessageView.SpanBuilder(binding.resultText)
                        .appendSpans("胜利", new ForegroundColorSpan(0xFFE5004F))
                        .appendSpans("（" + bean.getParticipantNumber() + "人）", new ForegroundColorSpan(0xFF15132B));
                binding.resultText.setText(builder.build());
                // Visibility must be restored here because the holder may last have been used for
                // a losing row, which hid this view.
                binding.incomeText.setVisibility(View.VISIBLE);

                MessageView.SpanBuilder incomeSpan = new MessageView.SpanBuilder(binding.incomeText)
                        .appendSpans("+" + bean.getIncomeShard(), new ForegroundColorSpan(0xFFF39700))
                        .appendSpans(" 碎片", new ForegroundColorSpan(0xFF919099));
                binding.incomeText.setText(incomeSpan.build());

            } else {
                binding.resultText.setText("失败（" + bean.getParticipantNumber() + "人）");
                // INVISIBLE rather than GONE keeps the income view's space, so winning and losing
                // rows keep the same layout.
                binding.incomeText.setVisibility(View.INVISIBLE);
            }
        }

    }

}
