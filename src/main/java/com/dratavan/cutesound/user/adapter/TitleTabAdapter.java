package com.dratavan.cutesound.user.adapter;

import android.content.Context;

import java.util.List;

/**
 * Text tabs; a tap tells the listener which one was selected.
 */
public class TitleTabAdapter extends NavigatorTitleAdapter {

    public TitleTabAdapter(Context context, List<String> titles) {
        super(context, titles);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        setOnItemClickListener(onItemSelectListener::onItemSelect);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index);
    }
}
