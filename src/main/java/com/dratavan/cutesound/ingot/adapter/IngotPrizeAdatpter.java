/*
 * A row adapter for the prize items of an open result; all row binding is left to the base
 * adapter.
 */
package com.dratavan.cutesound.ingot.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.ingot.bean.OpenIngotResponseBean;

/**
 * 开元宝抽中的奖品
 */
public class IngotPrizeAdatpter extends BaseAdapter<OpenIngotResponseBean.PrizeItemVoListBean> {
    public IngotPrizeAdatpter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
