/*
 * Gift effect layer of a room. Incoming gifts, single or all-seat, join one FIFO queue and are
 * handed to GiftEffectView one at a time: a new gift starts only when the effect view is idle, and
 * onEffectEnd pulls the next. Magic events only show a centred line of text for two seconds.
 * release clears the queue, the pending hide and the current effect.
 */
package com.dratavan.cutesound.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;

import java.util.LinkedList;

/**
 * 房间的礼物特效层: 收到的礼物排队, 一个个交给 GiftEffectView 播放; 魔法显示一行提示
 */
public class GiftV2View extends FrameLayout implements GiftEffectView.GiftEffectListener {
    private static final long MAGIC_MILLIS = 2000;
    /**
     * FIFO of gifts waiting for the effect view; only playNext removes entries, besides release.
     */
    private final LinkedList<GiftReceiveInfo> giftQueue = new LinkedList<>();
    private GiftEffectView giftEffectView;
    private TextView magicText;

    public GiftV2View(Context context) {
        this(context, null);
    }

    public GiftV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        giftEffectView = new GiftEffectView(context);
        giftEffectView.setGiftEffectListener(this);
        addView(giftEffectView);
        magicText = new TextView(context);
        magicText.setTextColor(0xFFFFFFFF);
        magicText.setBackgroundColor(0x996A3DE8);
        magicText.setVisibility(GONE);
        addView(magicText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void drawGift(GiftReceiveInfo giftReceiveInfo) {
        giftQueue.add(giftReceiveInfo);
        // Adding then trying to play means an idle effect view starts this gift at once, and a
        // busy one leaves it queued.
        playNext();
    }

    /** 全麦送礼: 与单个礼物同样排队播放 */
    public void drawMultiGift(GiftReceiveInfo giftReceiveInfo) {
        // All-seat gifts share the same queue and effect view.
        drawGift(giftReceiveInfo);
    }

    public void playMagic(MagicReceivedInfo magicReceivedInfo) {
        showMagic(getContext().getString(R.string.room_magic_show, magicReceivedInfo.getNick(), magicReceivedInfo.getTargetNick()));
    }

    public void playMultiMagic(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        showMagic(getContext().getString(R.string.room_multi_magic_show, multiMagicReceivedInfo.getNick()));
    }

    private void showMagic(String text) {
        magicText.setText(text);
        magicText.setVisibility(VISIBLE);
        // Cancelling the earlier hide gives each new magic line the full 2000 ms, however close
        // together the events come.
        removeCallbacks(hideMagic);
        postDelayed(hideMagic, MAGIC_MILLIS);
    }

    /**
     * One shared instance, so removeCallbacks in showMagic and release can find the hide that is
     * already posted.
     */
    private final Runnable hideMagic = () -> magicText.setVisibility(GONE);

    private void playNext() {
        // A gift the effect view does not play (effects switched off) is dropped at once.
        while (!giftEffectView.isPlaying() && !giftQueue.isEmpty()) {
            giftEffectView.play(giftQueue.poll());
        }
    }

    /**
     * Called by GiftEffectView when an effect finishes, which lets the next queued gift start.
     */
    @Override
    public void onEffectEnd() {
        playNext();
    }

    /**
     * The queue is cleared before stop, so nothing more is played even if stopping ends an effect
     * and calls onEffectEnd.
     */
    public void release() {
        giftQueue.clear();
        removeCallbacks(hideMagic);
        giftEffectView.stop();
    }
}
