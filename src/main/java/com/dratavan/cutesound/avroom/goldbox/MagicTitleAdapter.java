/*
 * Title tabs whose click callback reaches an OnItemSelectListener with the tapped index.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;

import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;

import java.util.List;

/**
 * 宝箱奖池的页签; 点一个告诉 listener 选了哪页
 */
public class MagicTitleAdapter extends NavigatorTitleAdapter {

    public MagicTitleAdapter(Context context, List<String> titles) {
        super(context, titles);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        // The method reference is formed at this call, so passing null throws here.
        setOnItemClickListener(onItemSelectListener::onItemSelect);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }
}
