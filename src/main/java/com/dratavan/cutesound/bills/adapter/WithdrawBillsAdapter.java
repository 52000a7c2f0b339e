/*
 * Fills each item_withdraw_bill row from the item's mWithdrawInfo: the diamond count after a minus
 * sign, the amount after a yuan sign, and the record time as hours and minutes.
 */
package com.dratavan.cutesound.bills.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.FormatUtils;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.util.List;

/**
 * 提现账单: 每行一笔提现
 */
public class WithdrawBillsAdapter extends BaseQuickAdapter<BillItemEntity, BaseViewHolder> {

    public WithdrawBillsAdapter(List<BillItemEntity> data) {
        super(R.layout.item_withdraw_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo info = item.mWithdrawInfo;
        // A row without withdraw info is left untouched, so a recycled row keeps the texts of the
        // item it showed before.
        if (info == null) {
            return;
        }
        helper.setText(R.id.tv_diamond, "-" + FormatUtils.formatDouble(info.getDiamondNum()) + "钻石")
                .setText(R.id.tv_money, "¥" + FormatUtils.formatDouble(info.getMoney()))
                .setText(R.id.tv_time, TimeUtils.format(info.getRecordTime(), "HH:mm"));
    }
}
