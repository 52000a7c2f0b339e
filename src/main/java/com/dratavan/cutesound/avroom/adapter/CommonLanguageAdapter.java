/*
 * Shows each common phrase in its row: the base adapter binds the item, then the row's topicText
 * is set from the bean's word.
 */
package com.dratavan.cutesound.avroom.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.LanguageTopicBinding;
import com.dratavan.xchat_android_core.room.bean.CommonLanguageBean;

/**
 * 房间常用语条: 每项显示一句常用语
 */
public class CommonLanguageAdapter extends BaseAdapter<CommonLanguageBean> {

    public CommonLanguageAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, CommonLanguageBean item) {
        // The cast assumes the layout given to the constructor inflates to LanguageTopicBinding;
        // any other layout makes it throw ClassCastException.
        super.convert(helper, item);
        ((LanguageTopicBinding) helper.getBinding()).topicText.setText(item.getWord());
    }
}
