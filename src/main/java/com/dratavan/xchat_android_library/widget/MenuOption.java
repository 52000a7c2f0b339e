/*
 * Immutable pair of a menu label and its click callback; neither is checked for null.
 */
package com.dratavan.xchat_android_library.widget;


/**
 * 菜单里的一项: 文字与点击动作
 */
public class MenuOption {

    private final String name;
    private final OnClickListener onClickListener;

    public MenuOption(String name, OnClickListener onClickListener) {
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

