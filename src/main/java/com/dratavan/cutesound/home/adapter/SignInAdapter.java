/*
 * Shows sign-in days with two layouts, item type 1 and item type 2, chosen by each item's
 * getItemType. Days up to receivedDay are drawn as selected.
 */
package com.dratavan.cutesound.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.home.bean.SignInListBean;

import java.util.List;

/**
 * 签到的每一天: 前六天一格, 第七天一大格; 已领的天标出
 */
public class SignInAdapter extends BaseMultiItemQuickAdapter<SignInListBean, BaseViewHolder> {
    private int receivedDay;

    public SignInAdapter(List<SignInListBean> data) {
        super(data);
        addItemType(1, R.layout.item_sign_in_day);
        addItemType(2, R.layout.item_sign_in_day_seventh);
    }

    /**
     * Only stores the value, so rows that are already bound keep their old selected state until
     * they are bound again.
     */
    public void setReceivedDay(int receivedDay) {
        this.receivedDay = receivedDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInListBean item) {
        helper.setText(R.id.tv_day, mContext.getString(R.string.sign_in_day, item.getHeavenNum()));
        helper.setText(R.id.tv_reward, "+" + item.getRedDiamond());
        // With receivedDay 3, days 1 to 3 are selected and days 4 and later are not; the default
        // of 0 selects none.
        helper.itemView.setSelected(item.getHeavenNum() <= receivedDay);
    }
}
