/*
 * Single-line banner, hidden at first, that shows who sent which gift to whom and how many.
 * playGift shows the text, then after two seconds hides it and gives the sender's nick to the
 * callback.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;

/**
 * 房间小礼物横幅的一条通道: 显示谁送了谁什么礼物, 两秒后收起并回调
 */
public class GiftComboTopView extends TextView {
    /**
     * How long one banner stays visible, in milliseconds.
     */
    private static final long SHOW_MILLIS = 2000;

    public GiftComboTopView(Context context) {
        this(context, null);
    }

    public GiftComboTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0x99E0458B);
        setPadding(16, 8, 16, 8);
        setVisibility(GONE);
    }

    public void playGift(GiftReceiveInfo giftReceiveInfo, SimpleCallback<String> callback) {
        // Missing gift info fails at once with code -1 and nothing is shown.
        if (giftReceiveInfo == null) {
            callback.onFail(-1, "no gift");
            return;
        }
        GiftInfo gift = giftReceiveInfo.getGift();
        // When the gift details are missing, the gift name slot is left empty and the other fields
        // are still shown.
        setText(getContext().getString(R.string.room_gift_show, giftReceiveInfo.getNick(), giftReceiveInfo.getTargetNick(),
                gift == null ? "" : gift.getGiftName(), giftReceiveInfo.getGiftNum()));
        setVisibility(VISIBLE);
        // Each call posts its own hide, so callback.onSuccess fires once per shown gift, 2000 ms
        // after that call.
        postDelayed(() -> {
            setVisibility(GONE);
            callback.onSuccess(giftReceiveInfo.getNick());
        }, SHOW_MILLIS);
    }
}
