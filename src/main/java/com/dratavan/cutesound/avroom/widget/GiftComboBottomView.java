/*
 * Second gift-banner channel with the same look and behaviour as GiftComboTopView, so two banners
 * can be laid out separately.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 小礼物横幅的另一条通道, 与上方通道同样显示
 */
public class GiftComboBottomView extends GiftComboTopView {

    public GiftComboBottomView(Context context) {
        super(context);
    }

    public GiftComboBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
