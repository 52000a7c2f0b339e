package com.dratavan.cutesound.avroom;

import com.dratavan.cutesound.avroom.widget.BottomView;

/**
 * 底部栏按钮的监听基类
 */
public abstract class BaseRealm implements BottomView.BottomViewListener {
}

