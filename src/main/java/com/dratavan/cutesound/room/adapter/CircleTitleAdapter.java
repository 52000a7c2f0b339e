/*
 * Title tabs built on NavigatorTitleAdapter. setTitleClickListener forwards the base adapter's
 * item clicks to the listener's selectTab.
 */
package com.dratavan.cutesound.room.adapter;

import android.content.Context;

import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;

import java.util.List;

/**
 * 圈子页的标题 tab; 点击告诉监听者选中了哪一个
 */
public class CircleTitleAdapter extends NavigatorTitleAdapter {

    public CircleTitleAdapter(Context context, List<String> titles) {
        super(context, titles);
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        // The listener must not be null, because forming a bound method reference on a null
        // receiver throws NullPointerException.
        setOnItemClickListener(titleClickListener::selectTab);
    }

    public interface TitleClickListener {
        void selectTab(int position);
    }
}
