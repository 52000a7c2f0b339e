/*
 * Lists gifts that can be exchanged for shards. Each row shows the gift's name, its image loaded
 * through Glide, a two-colored shard count and an exchange button. Tapping the button opens a
 * non-cancelable confirmation dialog for that item. Only when the user confirms does the adapter
 * pass the gift id, as a string, to the DialogListener registered through setDialogListener.
 */
package com.dratavan.cutesound.ui.user.adapter;

import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.common.widget.dialog.CommonConfirmDialog;
import com.dratavan.cutesound.ui.user.bean.ShardGiftsInfo;

/**
 * 兑换礼物适配器
 */
public class ExChangeGiftsAdapter extends BaseQuickAdapter<ShardGiftsInfo, BaseViewHolder> {

    /**
     * Receives confirmed exchange requests. It may stay null, in which case confirming only
     * dismisses the dialog.
     */
    private DialogListener listener;

    public ExChangeGiftsAdapter() {
        super(com.dratavan.cutesound.R.layout.item_me_exchange_gifts);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShardGiftsInfo bean) {
        if (bean == null)
            return;

        ImageView gift_pic = helper.getView(com.dratavan.cutesound.R.id.gift_pic);
        helper.setText(com.dratavan.cutesound.R.id.gift_name, bean.getGiftName());
        GlideApp.with(helper.itemView.getContext()).load(bean.getGiftUrl()).into(gift_pic);

        final TextView gift_num = helper.getView(com.dratavan.cutesound.R.id.gift_num);

        // Builds the count as the number in one span followed by " 碎片" in a second span, so 30
        // gives "30 碎片" with the two parts colored differently.
        MessageView.SpanBuilder spanTextBuilder = new MessageView.SpanBuilder(gift_num)
                .appendSpans(bean.getShardsNumber()+"",new ForegroundColorSpan(0xFFF39800))
                .appendSpans(" 碎片",new ForegroundColorSpan(0xFFC1C0CC));

        gift_num.setText(spanTextBuilder.build());

        // The click listener is replaced on every bind and captures this row's bean, so the id
        // sent matches the row shown even after the holder is reused.
        helper.getView(com.dratavan.cutesound.R.id.exchange_button).setOnClickListener(v -> {

            CommonConfirmDialog dialogManager = new CommonConfirmDialog(mContext);
            dialogManager.setCancelable(false);
            dialogManager.show(bean, true, new CommonConfirmDialog.ConfirmCallback() {
                @Override
                public void onCancel() {
                    dialogManager.dismiss();
                }

                @Override
                public void onOk() {
                    dialogManager.dismiss();
                    if (listener != null){
                        listener.startExGift(bean.getGiftId()+"");
                    }
                }
            });

        });
    }

    public void setDialogListener(DialogListener listener){
        this.listener = listener;
    }

    public interface DialogListener{
        void startExGift(String giftId);
    }

}
