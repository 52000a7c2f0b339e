/*
 * Full-screen dialog that switches fluent mode on or off through a staged animation followed by a
 * countdown. init swaps every label to the closing wording when fluent mode is already on. Tapping
 * the action button flips opening, blocks cancelling and starts a chain: showLoading spins the
 * icon of one row, and its end callback posts the next row, for index 1 to 4. After row 4,
 * showRestart shows a spinner and a three-second CountDownTimer, whose end calls finsh on the
 * listener and closes the dialog. Tapping the action button again, or tapping the background while
 * idle, calls close instead.
 */
package com.dratavan.cutesound.ui.setting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogFluentModeBinding;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 流畅模式设置弹窗
 */
@ContentLayout(layout = R.layout.dialog_fluent_mode)
public class FluentModeDialog extends BaseBindingDialog<DialogFluentModeBinding> implements View.OnClickListener {
    private final Context mContext;
    /**
     * Receives finsh after the countdown ends and close when the user stops or leaves; may be
     * null.
     */
    private OnFinisListener onFinisListener;
    /**
     * Shared by startCountTime, the stop branch of onClick and onDetachedFromWindow; null means no
     * countdown is running.
     */
    private CountDownTimer countDownTimer;
    private boolean finish;
    /**
     * True while the staged animation or countdown runs; it decides what the next action tap does
     * and whether a background tap closes.
     */
    private boolean opening;

    public FluentModeDialog(Context context) {
        super(context, R.style.DialogFragment);
        mContext = context;

    }

    public void setOnFinisListener(OnFinisListener onFinisListener) {
        this.onFinisListener = onFinisListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout draw the whole screen, since the
            // size is set to fill it.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here keeps onTick from writing to views after the dialog has left the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mBinding.setListener(this);
        // Only the closing case changes the labels; when fluent mode is off, the layout's own text
        // is kept.
        if (BasicConfig.INSTANCE.isFluentMode()) {
            mBinding.tvHeadEffect.setText("完整头饰特效");
            mBinding.tvBannerEffect.setText("完整横幅特效");
            mBinding.tvImageQuality.setText("最高图片质量");
            mBinding.tvOtherAnimation.setText("显示其他动画效果");
            mBinding.tvCloseFluent.setText("关闭流畅模式");
            mBinding.tvRestartHint.setText("关闭成功后需手动重启应用程序");
            mBinding.tvAction.setText("立即关闭");
        }


    }

    private void showAllLoading() {
        showLoading(mBinding.tvHeadEffect, mBinding.ivHeadLoading, 1);
        // The action button now offers to stop, and its wording depends on whether fluent mode is
        // being turned off or on.
        mBinding.tvAction.setText(BasicConfig.INSTANCE.isFluentMode() ? "停止关闭" : "停止开启");
    }

    private void showLoading(TextView tv, ImageView iv, int index) {
        iv.setVisibility(View.VISIBLE);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(700);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One repeat plays the turn twice, so each row spins for 2 × 700 = 1400 ms before it is
        // marked complete.
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.fluent_ic_complete));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.shape_fluent_complete);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // minimum size is used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
                // The index says which row just finished: 1 to 3 post the next row after 100 ms,
                // and 4 posts the restart stage after 500 ms. A full run takes about 4 × 1400 + 3
                // × 100 + 500 = 6400 ms.
                if (index == 1) {
                    mBinding.tvAction.postDelayed(() -> {
                        showLoading(mBinding.tvBannerEffect, mBinding.ivBannerLoading, 2);
                    },100);
                } else if (index == 2) {
                    mBinding.tvAction.postDelayed(() -> {
                        showLoading(mBinding.tvImageQuality, mBinding.ivImageLoading, 3);
                    },100);
                } else if (index == 3) {
                    mBinding.tvAction.postDelayed(() -> {
                        showLoading(mBinding.tvOtherAnimation, mBinding.ivOtherLoading, 4);
                    },100);
                } else if (index == 4) {
                    mBinding.tvAction.postDelayed(() -> {
                        finish = true;
                        showRestart();
                    },500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(rotateAnimation);
    }

    private void showRestating() {
        mBinding.tvCountdown.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Three repeats give four turns, so the spinner runs for 4 × 600 = 2400 ms before the done
        // mark shows.
        rotateAnimation.setRepeatCount(3);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.ivRestartDone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.ivRestarting.startAnimation(rotateAnimation);
    }

    private void showRestart() {
        mBinding.layoutRestart.setVisibility(View.VISIBLE);
        mBinding.ivRestartIcon.setVisibility(View.GONE);
        mBinding.tvCountdown.setVisibility(View.VISIBLE);
        showRestating();
        startCountTime();
    }

    private void startCountTime() {
        // The null check keeps a second call from starting a second countdown while one is
        // running.
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so a tick at 2990 ms shows 2 and a tick at 3000
                    // ms shows 3.
                    mBinding.tvCountdown.setText(millisUntilFinished / 1000 + "s后将自动关闭App,请重新打开");
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets startCountTime make a new timer and keeps
                    // onDetachedFromWindow from cancelling a finished one.
                    countDownTimer = null;
                    // The extra second keeps the final screen in view before the listener is told
                    // and the dialog closes.
                    mBinding.root.postDelayed(() -> {
                        if (onFinisListener != null) {
                            onFinisListener.finsh();
                        }
                        closeDialog();
                    },1000);
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_fluent_dialog:
                // A background tap is ignored while the run is in progress, matching the cancel
                // flags set when it starts.
                if (!opening) {
                    close();
                }
                break;
            case R.id.fluent_tv_action:
                // Each tap toggles between starting the run and stopping it, so a second tap stops
                // whatever stage is current.
                opening = !opening;
                if (opening) {
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    showAllLoading();
                } else {
                    // The timer is cancelled before close so onFinish cannot call finsh after the
                    // user stopped.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    close();
                }

                break;
        }
    }

    /**
     * Tells the listener first, then closes; this is the path for every exit except a completed
     * countdown.
     */
    private void close() {
        if (onFinisListener != null) {
            onFinisListener.close();
        }
        closeDialog();
    }

    public interface OnFinisListener {
        void finsh();

        void close();
    }

}
