/*
 * Pairs an int icon and a label with a callback whose single no-argument method carries out the
 * item's action.
 */
package com.dratavan.xchat_android_core.room.bean;

/**
 * 弹框里的一个操作项: 图标, 名字, 点击时做的事
 */
public class OptAction {
    public int icon;
    public String name;
    public OnAction onAction;

    public OptAction(int icon, String name, OnAction onAction) {
        this.icon = icon;
        this.name = name;
        this.onAction = onAction;
    }

    public interface OnAction {
        void onAction();
    }
}
