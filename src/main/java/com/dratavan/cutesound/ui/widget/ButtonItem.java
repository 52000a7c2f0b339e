package com.dratavan.cutesound.ui.widget;

/**
 * One button of a popup list: its text and what a tap on it does.
 */
public class ButtonItem {

    private final String name;
    private final OnClickListener onClickListener;

    public ButtonItem(String name, OnClickListener onClickListener) {
        this.name = name;
        this.onClickListener = onClickListener;
    }

    public String getName() {
        return name;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
