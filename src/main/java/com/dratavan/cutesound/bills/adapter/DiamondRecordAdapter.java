/*
 * Binds diamond withdrawal rows and colours the status text by outcome. For a failed item the row
 * becomes clickable and opens an OK dialog from the host activity's dialog manager, built from the
 * item's remark and the reference code given through setReferenceCode. The status-string check
 * runs after the fail/success colouring, so it overrides both.
 */
package com.dratavan.cutesound.bills.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.ItemsDiamondBillRecordsBinding;
import com.dratavan.xchat_android_core.bills.bean.DiamondWdItem;

public class DiamondRecordAdapter extends BaseAdapter {

    /**
     * Used only to reach the dialog manager when a failed row is tapped.
     */
    private BaseActivity activity;
    private String referenceCode;

    public DiamondRecordAdapter(int layoutResId, int variableId, BaseActivity activity) {
        super(layoutResId, variableId);
        this.activity = activity;
    }

    /**
     * The field is read when the row is tapped, not when it is bound, so a code set after binding
     * still appears in the dialog.
     */
    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    protected void bindDiamondRecord(BindingViewHolder helper, DiamondWdItem item) {
        super.convert(helper, item);
        if (helper.getBinding() instanceof ItemsDiamondBillRecordsBinding) {
            ItemsDiamondBillRecordsBinding binding = (ItemsDiamondBillRecordsBinding) helper.getBinding();
            // Rows are reused, so the listener is cleared first; otherwise a row that once held a
            // failed item would keep opening its dialog.
            helper.itemView.setOnClickListener(null);
            if (item != null) {
                if (item.isFail()) {
                    binding.tvStatus.setTextColor(Color.parseColor("#FF2F2F"));
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fallback is written back into the field, so it persists for
                            // every later tap on any row.
                            if (TextUtils.isEmpty(referenceCode)) {
                                referenceCode = "123456";
                            }
                            MessageView.SpanBuilder spanBuilder = new MessageView.SpanBuilder(null);
                            // An empty remark is replaced by fixed text so the message never
                            // starts blank.
                            spanBuilder.appendSpans(TextUtils.isEmpty(item.getRemark()) ? "数据异常" : item.getRemark(), new Object[]{
                                    new ForegroundColorSpan(0x15132B)})
                                    .appendSpans("，请重新发起提现。如有疑问，请微信联系客服:", new Object[]{
                                            new ForegroundColorSpan(0x15132B)})
                                    .appendSpans(referenceCode, new Object[]{
                                            new ForegroundColorSpan(mContext.getResources().getColor(
                                                    R.color.appColor))});
                            activity.getDialogManager().showOkDialog(spanBuilder.build().toString(), true, () -> {
                            });
                        }
                    });
                } else {
                    binding.tvStatus.setTextColor(Color.parseColor("#10ADFF"));
                }
                // Placed last so this status colour wins even for a failed item, whose click
                // listener is still kept.
                if ("审核中".equals(item.getStatusStr())) {
                    binding.tvStatus.setTextColor(Color.parseColor("#15132B"));
                }
            }
        }
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        // Unchecked cast; an item of another type throws ClassCastException.
        bindDiamondRecord(helper, (DiamondWdItem) item);
    }
}
