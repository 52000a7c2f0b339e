/*
 * Shows a banner for one received gift, optionally with an SVGA animation, then fades the banner
 * out and tells a listener. play fills the banner from a GiftReceiveInfo, looking the gift up by
 * id when the embedded gift is missing or has no image URL. It then either starts loading an SVGA
 * animation or schedules message 0 on EffectHandler after 3000 ms. The end comes from the delayed
 * message, from stop(), or from the SVGA onFinished callback; each of these leads to message 0,
 * which clears playing and starts the 500 ms fade whose end calls onEffectEnd. The playing flag is
 * shared by these paths so that onFinished does not start a second exit after another path has
 * already ended the effect.
 */
package com.dratavan.cutesound.avroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements SVGACallback so that the end of the animation can trigger the exit.
 */
public class GiftEffectView extends RelativeLayout implements SVGACallback {

    private RelativeLayout containerLayout;
    private ImageView receiverAvatar;
    private TextView receiverNick;
    private ImageView giveAvatar;
    private TextView benefactorNick;
    private TextView giftNumber;
    private TextView giftName;
    private ImageView giftImage;
    private ImageView animImage;
    private SVGAParser svgaParser;
    private SVGAImageView svgaImageView;
    private View svgaImageViewBg;
    private EffectHandler effectHandler;
    /**
     * Set to true by play. Cleared by the handler, by stop and by onFinished; onFinished reads it
     * to decide whether it still has to start the exit.
     */
    private boolean playing;
    private TextView giftNumberText;

    public boolean isPlaying() {
        return playing;
    }

    public GiftEffectView(Context context) {
        super(context);
        initView();
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGiftEffectListener(GiftEffectListener effectListener) {
        this.effectListener = effectListener;
    }

    private GiftEffectListener effectListener;

    private void initView() {
        // The layout is attached to this view, so the findViewById calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_effect, this, true);
        effectHandler = new EffectHandler(this);
        containerLayout = findViewById(R.id.container);
        receiverAvatar = findViewById(R.id.receiver_avatar);
        giveAvatar = findViewById(R.id.give_avatar);
        giftImage = findViewById(R.id.iv_gift);
        animImage = findViewById(R.id.iv_anim);
        benefactorNick = findViewById(R.id.benefactor_nick);
        receiverNick = findViewById(R.id.receiver_nick);
        giftNumber = findViewById(R.id.gift_number);
        giftNumberText = findViewById(R.id.tv_gift_num);
        giftName = findViewById(R.id.gift_name);
        svgaImageView = findViewById(R.id.svga_imageview);
        svgaImageView.setCallback(this);
        // The animation plays a single loop and is cleared when it stops, so onFinished fires once
        // per animation.
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setLoops(1);
        svgaImageViewBg = findViewById(R.id.svga_imageview_bg);
        svgaParser = new SVGAParser(getContext());
    }

    public void play(GiftReceiveInfo giftInfo) {
        // When the room has gift effects switched off, this returns without setting playing and
        // without calling the listener.
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) return;
        playing = true;
        GiftInfo info = giftInfo.getGift();
        // Falls back to the gift catalog by id when the attached gift is null or has an empty
        // image URL.
        if (info ==null || TextUtils.isEmpty(info.getGiftUrl())){
            info = GiftModel.get().findGiftInfoById(giftInfo.getGiftId());
        }
        // No gift data could be found, so the effect ends at once and skips the fade.
        if (info == null){
            playing = false;
            if (effectListener != null) {
                effectListener.onEffectEnd();
            }
            return;
        }
        ImageLoadUtils.loadAvatar(giveAvatar.getContext(), giftInfo.getAvatar(), giveAvatar);
        benefactorNick.setText(giftInfo.getNick());
        // For example, a gift number of 5 shows "x5" in both number views.
        giftNumber.setText("x" + giftInfo.getGiftNum());
        giftNumberText.setText("x" + giftInfo.getGiftNum());
        giftName.setText(info.getGiftName());
        containerLayout.setVisibility(VISIBLE);
        // The alpha is reset because the previous exit fade leaves the container at alpha 0 while
        // it stays VISIBLE.
        containerLayout.setAlpha(1f);
        ImageLoadUtils.loadAvatar(giftImage.getContext(), info.getGiftUrl(), giftImage);
        // When either the target avatar or getNick() is empty, the receiver avatar is cleared and
        // a fixed label is shown in place of a receiver nick.
        if (StringUtil.isEmpty(giftInfo.getTargetAvatar()) || StringUtil.isEmpty(giftInfo.getNick())){
            receiverAvatar.setImageDrawable(null);
            receiverNick.setText("全麦");
        }else {
            ImageLoadUtils.loadAvatar(receiverAvatar.getContext(), giftInfo.getTargetAvatar(), receiverAvatar);
            receiverNick.setText(giftInfo.getTargetNick());
        }
        // Fluent mode shows one static frame. Otherwise a looping frame animation is started.
        if (BasicConfig.INSTANCE.isFluentMode()) {
            animImage.setImageResource(R.drawable.gjhf_00);
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_gift_effect_hight);
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            animImage.setImageDrawable(animationDrawable);
        }
        // Every branch that does not load SVGA schedules the exit after 3000 ms. With SVGA the
        // exit comes from onFinished or, on a parse error, from the same timer.
        if (info.isHasEffect()) {
            if (!StringUtil.isEmpty(info.getVggUrl())) {
                try {
                    loadSvga(info.getVggUrl(), info.isFullScreen());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    effectHandler.sendEmptyMessageDelayed(0, 3000);
                }
            } else {
                effectHandler.sendEmptyMessageDelayed(0, 3000);
            }
        } else {
            effectHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * new URL throws before parsing begins, which is why play catches MalformedURLException.
     */
    private void loadSvga(String url, final boolean isFullScreen) throws MalformedURLException {
        svgaParser.b(new URL(url), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                // Full-screen effects are cropped to fill the view; others are fitted whole inside
                // it.
                if (isFullScreen) {
                    svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.b();
                svgaImageViewBg.setVisibility(View.VISIBLE);
                // Fades the background behind the animation in over 800 ms. onFinished hides it
                // again.
                ObjectAnimator animator = ObjectAnimator.ofFloat(svgaImageViewBg, "alpha", 0.f, 2f).setDuration(800);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }

            @Override
            public void onError() {
                // A parse failure falls back to the 3000 ms timer, so the banner still exits.
                effectHandler.sendEmptyMessageDelayed(0, 3000);
            }
        });
    }

    /**
     * Fades the container from 1 to 0 over 500 ms and only then notifies the listener. The
     * container is not set to GONE.
     */
    private void playExitAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerLayout, "alpha", 1f, 0f).setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (effectListener != null) {
                    effectListener.onEffectEnd();
                }
            }
        });
        animator.start();

    }

    /**
     * Removes any pending timer before sending the message, so the exit runs once, immediately.
     */
    public void stop() {
        effectHandler.removeMessages(0);
        effectHandler.sendEmptyMessage(0);
        playing = false;
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onFinished() {
        svgaImageViewBg.setVisibility(GONE);
        if (!playing) return;
        playing = false;
        effectHandler.sendEmptyMessage(0);
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onStep(int i, double v) {

    }

    /**
     * Holds the view through a WeakReference, so delayed messages still queued do not keep a
     * detached view strongly reachable.
     */
    private static class EffectHandler extends Handler {

        private WeakReference<GiftEffectView> viewRef;

        public EffectHandler(GiftEffectView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef == null) return;
            GiftEffectView view = viewRef.get();
            if (view == null) return;
            // Message 0 is the only message this handler acts on.
            if (msg.what == 0) {
                view.playing = false;
                view.playExitAnimation();
            }
        }
    }

    /**
     * onEffectEnd runs after the exit fade, or directly when play finds no gift data.
     */
    public interface GiftEffectListener {

        void onEffectEnd();
    }
}
