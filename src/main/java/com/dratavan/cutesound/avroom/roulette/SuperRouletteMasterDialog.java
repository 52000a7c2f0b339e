/*
 * Shows a room roulette elimination game in a fixed-size dialog and runs each round from chat-room
 * push events. Pushes arrive in initRoomEventObservable. It stores the newest round in
 * mRouletteItemBean and in RouletteModel's shared round list, then posts messages to a main-looper
 * Handler that sequences the screens: 10 redraws the wheel from the newest stored round, 12 shows
 * the eliminated player, 13 shows the winner and 11 closes, while codes 1 to 7 run the star
 * blinking and the 3-2-1-Go intro. CountDownTimers show the waiting, elimination and win
 * countdowns. When RouletteModel.hasMy is set, other timers call queryStep to poll the server if
 * no push arrives in time. Clicks send RouletteModel and UserModel requests, and dismiss clears
 * the shared model state, timers, queued messages and subscriptions.
 */
package com.dratavan.cutesound.avroom.roulette;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.AppRouter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.application.XChatApplication;
import com.dratavan.cutesound.databinding.SuperRouletteMasterBinding;
import com.dratavan.cutesound.common.widget.dialog.CommonConfirmDialog;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.roulette.RouletteModel;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * 超级轮盘主界面ui
 */
public class SuperRouletteMasterDialog extends AppCompatDialog implements View.OnClickListener {
    private static final String TAG = "SuperRouletteMasterDial";
    /**
     * Context from the constructor, used for resources and to build the confirm, ticket and rule
     * dialogs.
     */
    private Context mContext;
    /**
     * Bound in onCreate, and every view change goes through it, so processingUpdateView and
     * initRouletteView must not run before the dialog has been created.
     */
    private SuperRouletteMasterBinding mDialogSuperRouletteMasterBinding;
    /**
     * Holds the room-event subscription and every request subscription so that dismiss can stop
     * them all with one clear.
     */
    private CompositeDisposable subscribe;
    //等待开始的倒计时
    private CountDownTimer timer;
    //初次发起游戏定时器
    private CountDownTimer firstTimeOutTimer;
    /**
     * Eleven-second fallback timer, built once by caculate11TimeOut and restarted on later calls;
     * when it runs out it polls queryStep.
     */
    private CountDownTimer timeOutTimer;
    /**
     * Eight-second countdown on the winner page; it closes the dialog when it finishes.
     */
    private CountDownTimer winTimer;
    /**
     * Five-second countdown on the elimination page; it disables the resurrection button when it
     * finishes.
     */
    private CountDownTimer eliminateTimer;
    //控制第一次进入游戏的标志
    boolean isFirst = false;

    /**
     * Round currently on screen. It is set by setBaseDate, by the join push, by the first action-1
     * elimination push and by message 10, and its round number is the baseline that later
     * elimination pushes must exceed.
     */
    private RouletteItemBean mRouletteItemBean;
    /**
     * Bean from the most recent push of any kind, kept whether or not it was accepted as the
     * current round.
     */
    RouletteItemBean rouletteItemBean;

    /**
     * The intro's three animators are shared fields: the "3" step builds them on numberImage, the
     * "2" and "1" steps replay the same objects after a drawable swap, and the Go step rebuilds
     * them on goImage.
     */
    ObjectAnimator onNumber1;
    ObjectAnimator oNumber2;
    ObjectAnimator oNumber3;

    /**
     * Message codes 1 to 7 drive the star loop and the intro; the round steps use the bare codes
     * 10 to 13 inside handleMessage.
     */
    private static final int HANDLER_MESSAGE_STAR_SHOW = 1;
    private static final int HANDLER_MESSAGE_START_COUNT_DOWN_BACK_LIGHT_ANIMAL = 2;

    private static final int HANDLER_MESSAGE_START_COUNT_DOWN_THREE_ANIMAL = 3;
    private static final int HANDLER_MESSAGE_START_COUNT_DOWN_TWO_ANIMAL = 4;
    private static final int HANDLER_MESSAGE_START_COUNT_DOWN_ONE_ANIMAL = 5;
    private static final int HANDLER_MESSAGE_START_COUNT_DOWN_GO_ANIMAL = 6;
    private static final int HANDLER_MESSAGE_START_ROULETTE_ANIMAL = 7;
    /**
     * Messages are handled on the main looper, so the view changes they make, including those
     * posted from push and timer callbacks, run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int i = msg.what;
            // The star step reposts itself every 200 ms, so the stars toggle five times a second
            // until dismiss removes all queued messages.
            if (i == HANDLER_MESSAGE_STAR_SHOW) {
                //轮询显示星星
                starsTwinkle();
                //轮询
                mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_STAR_SHOW, 200);

            } else if (i == HANDLER_MESSAGE_START_COUNT_DOWN_BACK_LIGHT_ANIMAL) {
                //背景中心圆点扩散飞溅的动画
                mDialogSuperRouletteMasterBinding.animationLayout.setVisibility(View.VISIBLE);
                // The back light grows and fades in over 1000 ms and spins one turn over 3000 ms.
                // It then shrinks and fades out between 3000 and 4000 ms through start delays, so
                // the whole set lasts 4000 ms and ends by hiding the image.
                mDialogSuperRouletteMasterBinding.backLightImage.setVisibility(View.VISIBLE);
                ObjectAnimator alphaAnimal = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.ALPHA, 0.0f, 1.0f);
                alphaAnimal.setDuration(1000);
                ObjectAnimator dxAnimal = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.SCALE_X, 0.0f, 1.0f);
                dxAnimal.setDuration(1000);
                ObjectAnimator dyAnimal = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.SCALE_Y, 0.0f, 1.0f);
                dyAnimal.setDuration(1000);
                ObjectAnimator rotationAnimal = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.ROTATION, 0f, 360f);
                rotationAnimal.setDuration(3000);
                ObjectAnimator alphaAnimal2 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.ALPHA, 1.0f, 0.0f);
                alphaAnimal2.setDuration(1000);
                alphaAnimal2.setStartDelay(3000);
                ObjectAnimator dxAnimal2 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.SCALE_X, 1.0f, 0.0f);
                dxAnimal2.setDuration(1000);
                dxAnimal2.setStartDelay(3000);
                ObjectAnimator dyAnimal2 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.backLightImage, View.SCALE_Y, 1.0f, 0.0f);
                dyAnimal2.setDuration(1000);
                dyAnimal2.setStartDelay(3000);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(alphaAnimal, dxAnimal, dyAnimal, rotationAnimal, alphaAnimal2, dxAnimal2, dyAnimal2);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        Log.d(TAG, "onAnimationEnd: 动画结束");
                        mDialogSuperRouletteMasterBinding.backLightImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                set.start();
            } else if (i == HANDLER_MESSAGE_START_COUNT_DOWN_THREE_ANIMAL) {
                //开始进行321的数字进行出现的动画
                mDialogSuperRouletteMasterBinding.numberImage.setVisibility(View.VISIBLE);
                // "3" fades in and scales from 0 to 1.6 over 1000 ms. The next digit is posted at
                // 750 ms, so digits overlap and steps 3, 4, 5, 6 and 7 fire at 0, 750, 1500, 2250
                // and 3000 ms, and the overlay hides just when callers post message 10 at 3000 ms.
                mDialogSuperRouletteMasterBinding.numberImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_roulette_animal_three));
                onNumber1 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.numberImage, View.ALPHA, 0, 1);
                oNumber2 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.numberImage, View.SCALE_X, 0, 1.6f);
                oNumber3 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.numberImage, View.SCALE_Y, 0, 1.6f);
                AnimatorSet setNumber = new AnimatorSet();
                setNumber.playTogether(onNumber1, oNumber2, oNumber3);
                setNumber.setDuration(1000).setInterpolator(new DecelerateInterpolator());
                setNumber.start();
                mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_START_COUNT_DOWN_TWO_ANIMAL, 750);
            } else if (i == HANDLER_MESSAGE_START_COUNT_DOWN_TWO_ANIMAL) {
                // Only the drawable changes; the animators created for "3" are replayed on the
                // same image.
                mDialogSuperRouletteMasterBinding.numberImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_roulette_animal_two));
                AnimatorSet setNumber = new AnimatorSet();
                setNumber.playTogether(onNumber1, oNumber2, oNumber3);
                setNumber.setDuration(1000).setInterpolator(new DecelerateInterpolator());
                setNumber.start();
                mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_START_COUNT_DOWN_ONE_ANIMAL, 750);
            } else if (i == HANDLER_MESSAGE_START_COUNT_DOWN_ONE_ANIMAL) {
                mDialogSuperRouletteMasterBinding.numberImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_roulette_animal_one));
                AnimatorSet setNumber = new AnimatorSet();
                setNumber.playTogether(onNumber1, oNumber2, oNumber3);
                // Shorter 750 ms run so the "1" animation ends as the Go step is posted.
                setNumber.setDuration(750).setInterpolator(new DecelerateInterpolator());
                setNumber.start();
                mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_START_COUNT_DOWN_GO_ANIMAL, 750);
            } else if (i == HANDLER_MESSAGE_START_COUNT_DOWN_GO_ANIMAL) {
                //背景go出现的动画
                mDialogSuperRouletteMasterBinding.numberImage.setVisibility(View.GONE);
                mDialogSuperRouletteMasterBinding.goImage.setVisibility(View.VISIBLE);
                onNumber1 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.goImage, View.ALPHA, 0, 1);
                oNumber2 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.goImage, View.SCALE_X, 0, 1.6f);
                oNumber3 = ObjectAnimator.ofFloat(mDialogSuperRouletteMasterBinding.goImage, View.SCALE_Y, 0, 1.6f);
                AnimatorSet setNumber = new AnimatorSet();
                setNumber.playTogether(onNumber1, oNumber2, oNumber3);
                setNumber.setDuration(750).setInterpolator(new DecelerateInterpolator());
                setNumber.start();
                mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_START_ROULETTE_ANIMAL, 750);
            } else if (i == HANDLER_MESSAGE_START_ROULETTE_ANIMAL) {
                //隐藏倒计时动画
                mDialogSuperRouletteMasterBinding.goImage.setVisibility(View.GONE);
                // Ends the intro overlay 3000 ms after the "3" step started; the back-light set
                // may still be fading at this point.
                mDialogSuperRouletteMasterBinding.animationLayout.setVisibility(View.GONE);

            } else if (i == 11) {
                //8秒dialog自动关闭
                dismiss();

            } else if (i == 12) {
                //T人页面
                eliminateLayout();

            } else if (i == 10) {
                // Redraws the wheel from the newest round in RouletteModel's shared list; an empty
                // list leaves the screen as it is.
                int size = RouletteModel.get().getmRouletteList().size();
                if (size == 0) {
                    return;
                }
                RouletteItemBean rouletteItemBean = RouletteModel.get().getmRouletteList().get(size - 1);
                // A non-zero uid names the round's selected player, who must be on the wheel. If
                // the round's user list lacks that uid, the entry from the model's full
                // participant map is appended, which changes the bean held in the shared list.
                if (rouletteItemBean.getUid() != 0) {
                    if (!isContainId(rouletteItemBean.getUsers(), rouletteItemBean.getUid())) {
                        //用户列表中没有该用户时,从全量hash中查找
                        RouletteItemBean.ParticipantUsersBean participantUsersBean = RouletteModel.get().getmRouletteItemHashMap().get(String.valueOf(rouletteItemBean.getUid()));
                        rouletteItemBean.getUsers().add(participantUsersBean);
                    }
                }
                // Stored as the current round so the elimination page posted next reads this
                // round's uid and tickets.
                mRouletteItemBean = rouletteItemBean;
                mDialogSuperRouletteMasterBinding.setParticipantNumber(rouletteItemBean.getParticipantNumber());
                mDialogSuperRouletteMasterBinding.setJoinNumber(rouletteItemBean.getUsers().size());
                mDialogSuperRouletteMasterBinding.setTotalTicket(mRouletteItemBean.getTotalTicket());
                mDialogSuperRouletteMasterBinding.eliminateView.setVisibility(View.GONE);
                mDialogSuperRouletteMasterBinding.rouletteLayout.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.rouletteView.clear();
                // Refills the cleared wheel with this round's users, the flag true and the
                // selected uid; callers post message 12 3000 ms later to replace the wheel with
                // the elimination page.
                mDialogSuperRouletteMasterBinding.rouletteView.setData(mRouletteItemBean.getUsers(), true, rouletteItemBean.getUid());
            } else if (i == 13) {
                //胜利者页面
                int size = RouletteModel.get().getmRouletteList().size();
                // Reads the last round in the shared list, appended by the end push or by
                // queryStep, then schedules the close 8000 ms later.
                RouletteItemBean rouletteItemBean = RouletteModel.get().getmRouletteList().get(size - 1);
                winLayout(rouletteItemBean);
                mHandler.sendEmptyMessageDelayed(11, 8000);
            }
        }
    };
    /**
     * Receives a callback from dismiss after the dialog is closed.
     */
    private DismissOnListener mDismissOnListener;

    /**
     * Single callback so the owner learns when the dialog has closed, whatever the cause.
     */
    public interface DismissOnListener {//接口回调监听
        void onDismiss();
    }

    /**
     * Sets the current round without redrawing. It must be called before the dialog is shown,
     * because onCreate reaches initRouletteView, which reads this bean's game status.
     */
    public void setBaseDate(RouletteItemBean mRouletteItemData) {
        this.mRouletteItemBean = mRouletteItemData;
    }

    public void setDismissOnListener(DismissOnListener dismissListener) {
        mDismissOnListener = dismissListener;
    }

    public SuperRouletteMasterDialog(Context context) {
        // Uses the ErbanBottomSheetDialog theme; windowSetAttri later replaces the window size.
        super(context, R.style.ErbanBottomSheetDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initRoomEventObservable adds the push subscription to it.
        subscribe = new CompositeDisposable();
        // The int 0xffffff has a zero alpha byte, so the window background is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xffffff));
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_super_roulette_master, null);
        // The inflated view is set as content and then bound, so the binding reaches the views in
        // this window.
        setContentView(view.getRootView());
        mDialogSuperRouletteMasterBinding = (SuperRouletteMasterBinding) DataBindingUtil.bind(view);
        // Makes this dialog the click handler for the layout, so taps arrive in onClick.
        mDialogSuperRouletteMasterBinding.setClick(this);
        windowSetAttri();
        // Pushes are subscribed before the first draw; a push handled later redraws over it.
        initRoomEventObservable();
        initView();
    }

    /**
     * Resumes a running round: it sets the round, redraws the wheel at once, shows the elimination
     * page after 3000 ms and starts the eleven-second fallback. The binding must already exist, so
     * the dialog must have been created.
     */
    public void processingUpdateView(RouletteItemBean item) {
        mDialogSuperRouletteMasterBinding.attendButton.setText("超级\n轮盘");
        setBaseDate(item);
        mHandler.sendEmptyMessage(10);
        mHandler.sendEmptyMessageDelayed(12, 3000);
        caculate11TimeOut();
    }

    /**
     * 轮盘出局的处理
     */
    private void eliminateLayout() {
        // Looks up the eliminated uid of the current round in the full participant map. If the uid
        // is not there, nothing changes on screen but the five-second countdown still starts.
        RouletteItemBean.ParticipantUsersBean rou = RouletteModel.get().getmRouletteItemHashMap().get(String.valueOf(mRouletteItemBean.getUid()));
        if (rou != null) {
            mDialogSuperRouletteMasterBinding.eliminateView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadAvatar(XChatApplication.getAppContext(), mDialogSuperRouletteMasterBinding.eliminateAvatar, rou.getAvatar());
            mDialogSuperRouletteMasterBinding.rouletteLayout.setVisibility(View.INVISIBLE);
            mDialogSuperRouletteMasterBinding.eliminateNickText.setText(rou.getNick());
            // When the current user is the one eliminated, the page also shows their ticket
            // balance, the pot and the resurrection cost and button.
            if (mRouletteItemBean.getUid() == AuthModel.get().getCurrentUid()) {
                mDialogSuperRouletteMasterBinding.selfEliminateTip.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.userTicketText.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.userTicketText.setText(mRouletteItemBean.getUserTicket() + "");
                mDialogSuperRouletteMasterBinding.userTicketLayout.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.eliminateInfoLayout.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.setTotalTicket(mRouletteItemBean.getTotalTicket());
                mDialogSuperRouletteMasterBinding.resurrectionButton.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.setResurrectionTicket(mRouletteItemBean.getResurrectionTicket());
                // Resurrection is offered only if the balance covers the cost. For example, a
                // balance of 50 against a cost of 30 passes, and then remainingTimes picks the
                // button state.
                if (mRouletteItemBean.getUserTicket() >= mRouletteItemBean.getResurrectionTicket()) {
                    mDialogSuperRouletteMasterBinding.resurrectDisabledView.setVisibility(View.INVISIBLE);
                    mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.VISIBLE);
                    // For example, 0 hides the button and shows the disabled view, 2 shows an
                    // enabled "复活(2)", and -1 shows an enabled button with no count.
                    if (mRouletteItemBean.getRemainingTimes() <= 0 && mRouletteItemBean.getRemainingTimes() != -1) {
                        //处理复活按钮显示
                        mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活");
                        mDialogSuperRouletteMasterBinding.resurrectionButton.setEnabled(false);
                        mDialogSuperRouletteMasterBinding.resurrectionButton.setVisibility(View.GONE);
                        mDialogSuperRouletteMasterBinding.resurrectDisabledView.setVisibility(View.VISIBLE);
                        mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.INVISIBLE);
                    } else {
                        if (mRouletteItemBean.getRemainingTimes() == -1) {
                            mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活");
                        } else {
                            mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活(" + mRouletteItemBean.getRemainingTimes() + ")");
                        }
                        mDialogSuperRouletteMasterBinding.resurrectionButton.setEnabled(true);
                        mDialogSuperRouletteMasterBinding.resurrectionButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    // With a balance below the cost the button is disabled and the disabled view
                    // replaces the tip.
                    mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活");
                    mDialogSuperRouletteMasterBinding.resurrectionButton.setEnabled(false);
                    mDialogSuperRouletteMasterBinding.resurrectDisabledView.setVisibility(View.VISIBLE);
                    mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.INVISIBLE);
                }

            } else {
                //处理复活按钮显示
                mDialogSuperRouletteMasterBinding.resurrectDisabledView.setVisibility(View.INVISIBLE);
                mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.selfEliminateTip.setVisibility(View.INVISIBLE);
                mDialogSuperRouletteMasterBinding.userTicketText.setVisibility(View.GONE);
                mDialogSuperRouletteMasterBinding.userTicketLayout.setVisibility(View.GONE);
                mDialogSuperRouletteMasterBinding.eliminateInfoLayout.setVisibility(View.VISIBLE);
                mDialogSuperRouletteMasterBinding.resurrectionButton.setVisibility(View.GONE);

            }
        }

        // Ticks every second for 5000 ms, and the integer division drops the fraction, so 4999 ms
        // shows 4.
        eliminateTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                mDialogSuperRouletteMasterBinding.setEliminateCountDown(((int) l) / 1000);
            }

            @Override
            public void onFinish() {
                // On finish it shows 0 and disables the resurrection button whatever state the
                // page set before.
                mDialogSuperRouletteMasterBinding.setEliminateCountDown(0);
                mDialogSuperRouletteMasterBinding.resurrectionButton.setEnabled(false);
                eliminateTimer.cancel();

            }
        };
        eliminateTimer.start();
    }

    /**
     * 游戏胜利者页面
     */
    private void winLayout(RouletteItemBean bean) {
        // Swaps the wheel for the winner view, spins the light one turn linearly over 8000 ms and
        // hides the info and action areas.
        mDialogSuperRouletteMasterBinding.rouletteLayout.setVisibility(View.INVISIBLE);
        mDialogSuperRouletteMasterBinding.winView.setVisibility(View.VISIBLE);
        mDialogSuperRouletteMasterBinding.winLightImage.animate().setInterpolator(new LinearInterpolator()).rotation(360).setDuration(8000).start();
        mDialogSuperRouletteMasterBinding.winTicketText.setText("获得了" + bean.getWinTicket() + "碎片");
        mDialogSuperRouletteMasterBinding.topInfoLayout.setVisibility(View.GONE);
        mDialogSuperRouletteMasterBinding.bottomInfoLayout.setVisibility(View.GONE);
        // The winner's avatar is taken from the first user of the bean passed in.
        ImageLoadUtils.loadAvatar(XChatApplication.getAppContext(), mDialogSuperRouletteMasterBinding.winAvatar, bean.getUsers().get(0).getAvatar());
        mDialogSuperRouletteMasterBinding.bottomActionLayout.setVisibility(View.GONE);
        mDialogSuperRouletteMasterBinding.winCountDownText.setVisibility(View.VISIBLE);
        // Each tick rebuilds the label: for l = 6500 it writes "6s" in the first colour, then
        // "后自动关闭" in white.
        winTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long l) {
                Log.d(TAG, "开始八秒倒数");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String heartCardString = (l / 1000) + "s";
                spannableStringBuilder.append(heartCardString);
                // The first span covers the seconds text from index 0 to its length, for example 0
                // to 2 for "6s"; the second span starts where the first ends and runs to the new
                // end.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFEF7E")), 0, heartCardString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append("后自动关闭");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), length, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mDialogSuperRouletteMasterBinding.winCountDownText.setText(spannableStringBuilder);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        winTimer.start();
    }


    /**
     * 初始化推送的所有信息
     */
    private void initRoomEventObservable() {
        // Each push is switched on its event code, named by the log text in each branch; unknown
        // codes are ignored.
        subscribe.add(IMNetEaseManager.get().getChatRoomEventObservable().subscribe(roomEvent -> {
            switch (roomEvent.getEvent()) {
                case 151:
                    Log.d(TAG, "轮盘dialog接受指令 ---- 转盘过期");
                    // Expiry closes the dialog, and dismiss then clears the shared round state.
                    rouletteItemBean = roomEvent.getRoulette();
                    dismiss();
                    break;
                case 152:
                    Log.d(TAG, "轮盘dialog接受指令 ---- 玩家加入淘汰赛");
                    rouletteItemBean = roomEvent.getRoulette();
                    // The joining round becomes current and the wheel is redrawn without animation
                    // to show the new seat.
                    mRouletteItemBean = rouletteItemBean;
                    initRouletteView(false);
                    break;
                case 153:
                    //开始游戏
                    Log.d(TAG, "轮盘dialog接受指令 ---- 淘汰赛（转盘）开始");
                    rouletteItemBean = roomEvent.getRoulette();
                    // The round is handed to RouletteModel.initAllPerson before the wheel is
                    // filled with its participant users. Join, start and cancel controls are then
                    // turned off, and isFirst is set so that the next action-1 elimination push
                    // plays the intro.
                    RouletteModel.get().initAllPerson(rouletteItemBean);
                    mDialogSuperRouletteMasterBinding.rouletteView.clear();
                    mDialogSuperRouletteMasterBinding.setParticipantNumber(rouletteItemBean.getParticipantNumber());
                    mDialogSuperRouletteMasterBinding.rouletteView.setData(rouletteItemBean.getParticipantUsers(), false, 0);
                    mDialogSuperRouletteMasterBinding.attendButton.setText("超级\n轮盘");
                    mDialogSuperRouletteMasterBinding.attendButton.setEnabled(false);
                    mDialogSuperRouletteMasterBinding.waitingLayout.setVisibility(View.GONE);
                    mDialogSuperRouletteMasterBinding.letGoButton.setVisibility(View.GONE);
                    mDialogSuperRouletteMasterBinding.cancelButton.setVisibility(View.GONE);
                    mDialogSuperRouletteMasterBinding.mainLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_black_corners_background));
                    mDialogSuperRouletteMasterBinding.creatorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                    isFirst = true;
                    // If no first elimination arrives within 4000 ms, this timer polls queryStep.
                    caculateFirstTimeOut();
                    break;
                case 154:
                    //T人
                    Log.d(TAG, "轮盘dialog接受指令 ---- 淘汰赛（转盘）淘汰");
                    rouletteItemBean = roomEvent.getRoulette();
                    //校验是否属于有效数据
                    if (rouletteItemBean.getRoundNum() <= mRouletteItemBean.getRoundNum()) {
                        return;
                    }
                    // Restarts the eleven-second fallback and appends the round so that message 10
                    // draws from it.
                    cancel11TimeOut();
                    caculate11TimeOut();
                    RouletteModel.get().getmRouletteList().add(rouletteItemBean);
                    // Only action 1 redraws here; other actions are only stored in the list.
                    if (rouletteItemBean.getAction() == 1) {
                        if (isFirst) {
                            cancelFirstTimeOut();
                            Log.d(TAG, "轮盘dialog接受指令 ---- 淘汰赛（转盘）第一次");
                            isFirst = false;
                            cancel11TimeOut();
                            caculate11TimeOut();
                            //这里进行轮盘更新界面，将人员替换成轮盘
                            if (!isContainId(rouletteItemBean.getUsers(), rouletteItemBean.getUid())) {
                                //用户列表中没有该用户时,从全量hash中查找
                                RouletteItemBean.ParticipantUsersBean participantUsersBean = RouletteModel.get().getmRouletteItemHashMap().get(String.valueOf(rouletteItemBean.getUid()));
                                rouletteItemBean.getUsers().add(participantUsersBean);

                            }
                            mRouletteItemBean = rouletteItemBean;
                            // The previous round's steps are dropped first so they cannot fire
                            // twice. The intro then plays, the wheel updates at 3000 ms when the
                            // overlay hides, and the elimination page follows at 6000 ms.
                            initRouletteView(false);
                            // 动画播放完成需要等待3秒后再更新轮盘
                            gameStartAnimal();
                            mHandler.removeMessages(10);
                            mHandler.removeMessages(12);
                            mHandler.sendEmptyMessageDelayed(10, 3000);
                            mHandler.sendEmptyMessageDelayed(12, 6000);


                        } else {
                            cancel11TimeOut();
                            caculate11TimeOut();
                            // Later rounds skip the intro: the redraw happens now and the
                            // elimination page follows 3000 ms later.
                            mHandler.removeMessages(10);
                            mHandler.removeMessages(12);
                            mHandler.sendEmptyMessage(10);
                            mHandler.sendEmptyMessageDelayed(12, 3000);
                        }
                    }
                    break;
                case 155:
                    //结束游戏
                    Log.d(TAG, "轮盘dialog接受指令 ---- 淘汰赛（转盘）结束");
                    rouletteItemBean = roomEvent.getRoulette();
                    // The final round is appended so that message 13 reads it when it shows the
                    // winner 3000 ms later.
                    RouletteModel.get().getmRouletteList().add(rouletteItemBean);
                    mHandler.sendEmptyMessageDelayed(13, 3000);
                    break;
                case 156:
                    Log.d(TAG, "轮盘dialog接受指令 ---- 淘汰赛（转盘）玩家复活");
                    rouletteItemBean = roomEvent.getRoulette();
                    if (mRouletteItemBean != null) {
                        // A resurrection in the round on screen hides the resurrection tip.
                        if (rouletteItemBean.getRoundNum() == mRouletteItemBean.getRoundNum()) {
                            mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.INVISIBLE);
                        }
                    }


                    break;
                default:
                    break;
            }
        }));
    }


    /**
     * 改变弹框的大小
     */
    private void windowSetAttri() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixes the window at 345 by 475 dp with no dim behind it and no decor padding.
        layoutParams.width = ScreenUtil.dip2px(345);
        layoutParams.height = ScreenUtil.dip2px(475);
        layoutParams.horizontalMargin = 0;
        getWindow().setAttributes(layoutParams);
        getWindow().setDimAmount(0);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

    }


    private void initView() {
        // Draws from the bean given to setBaseDate and starts the star loop, which runs until
        // dismiss.
        initRouletteView(false);
        //开始星星
        mHandler.sendEmptyMessage(HANDLER_MESSAGE_STAR_SHOW);
    }

    /**
     * 初始化轮盘界面
     */
    public void initRouletteView(boolean hasAnimal) {
        // Status 1 or 4 draws seats for the participant count; any other status draws the round's
        // users and hides the creator controls.
        int type = mRouletteItemBean.getGameStatus();
        mDialogSuperRouletteMasterBinding.rouletteView.clear();
        mDialogSuperRouletteMasterBinding.setTotalTicket(mRouletteItemBean.getTotalTicket());
        //开始游戏
        if (type == 1 || type == 4) {
            int participantNum = mRouletteItemBean.getParticipantUsers().size();
            int totalNum = mRouletteItemBean.getParticipantNumber();
            ArrayList<RouletteItemBean.ParticipantUsersBean> narr = new ArrayList<>();
            narr.addAll(mRouletteItemBean.getParticipantUsers());
            // Empty beans pad the list to the seat count: 8 seats with 3 joined gives 3 users and
            // 5 blank seats.
            for (int i = 0; i < totalNum - participantNum; i++) {
                RouletteItemBean.ParticipantUsersBean bean = new RouletteItemBean.ParticipantUsersBean();
                narr.add(bean);
            }
            //当前用户已参与时禁用参加按钮
            for (int i = 0; i < participantNum; i++) {
                // Disables joining when the current user is already seated; nothing in this method
                // turns it back on.
                if (mRouletteItemBean.getParticipantUsers().get(i).getUid() == AuthModel.get().getCurrentUid()) {
                    mDialogSuperRouletteMasterBinding.attendButton.setText("超级\n轮盘");
                    mDialogSuperRouletteMasterBinding.attendButton.setEnabled(false);
                }
            }
            mDialogSuperRouletteMasterBinding.rouletteView.setData(narr, hasAnimal, 0);
            //当前层属于的人数，总人数
            mDialogSuperRouletteMasterBinding.setParticipantNumber(mRouletteItemBean.getParticipantNumber());
            mDialogSuperRouletteMasterBinding.setJoinNumber(mRouletteItemBean.getParticipantUsers().size());
            // A creator uid of 0 leaves the buttons and backgrounds as they were. Otherwise only
            // the creator sees start and cancel, and the dark background moves to the creator
            // area.
            if (mRouletteItemBean.getCreatorUid() != 0) {
                //属于自己发的游戏
                if (mRouletteItemBean.getCreatorUid() != AuthModel.get().getCurrentUid()) {
                    mDialogSuperRouletteMasterBinding.letGoButton.setVisibility(View.GONE);
                    mDialogSuperRouletteMasterBinding.cancelButton.setVisibility(View.GONE);
                    mDialogSuperRouletteMasterBinding.mainLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_black_corners_background));
                    mDialogSuperRouletteMasterBinding.creatorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                } else {
                    mDialogSuperRouletteMasterBinding.letGoButton.setVisibility(View.VISIBLE);
                    mDialogSuperRouletteMasterBinding.cancelButton.setVisibility(View.VISIBLE);
                    mDialogSuperRouletteMasterBinding.mainLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                    mDialogSuperRouletteMasterBinding.creatorLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_black_corners_background));
                }
            }


            // Restarts the waiting countdown from the round's create and expire times on every
            // redraw of this status.
            timerStart(Long.valueOf(mRouletteItemBean.getCreateTime()), Long.valueOf(mRouletteItemBean.getExpireTime()));
        }
        //等待玩家
        else {
            mDialogSuperRouletteMasterBinding.letGoButton.setVisibility(View.GONE);
            mDialogSuperRouletteMasterBinding.cancelButton.setVisibility(View.GONE);
            mDialogSuperRouletteMasterBinding.rouletteView.setData(mRouletteItemBean.getUsers(), hasAnimal, 0);
            mDialogSuperRouletteMasterBinding.creatorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            mDialogSuperRouletteMasterBinding.mainLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_black_corners_background));
        }
    }

    private void gameStartAnimal() {
        Log.d(TAG, "开始321Go动画");
        // Both messages go out in the same pass, so the back light and the "3" start together and
        // the chain then runs for 3000 ms.
        mHandler.sendEmptyMessage(HANDLER_MESSAGE_START_COUNT_DOWN_BACK_LIGHT_ANIMAL);
        mHandler.sendEmptyMessage(HANDLER_MESSAGE_START_COUNT_DOWN_THREE_ANIMAL);
    }

    /**
     * 星星轮询
     */
    private void starsTwinkle() {
        // Toggles between visible and gone; the 200 ms repost in message 1 paces it.
        if (mDialogSuperRouletteMasterBinding.starsImage.getVisibility() == View.VISIBLE) {
            mDialogSuperRouletteMasterBinding.starsImage.setVisibility(View.GONE);
        } else {
            mDialogSuperRouletteMasterBinding.starsImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closing resets the shared round list and participant map in RouletteModel and stops the
     * timers. It also removes every pending handler message, which ends the star loop and any
     * scheduled round steps, and stops listening to the room's pushes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mDismissOnListener != null) {
            mDismissOnListener.onDismiss();
        }
        // Empties the shared round list and participant map so the next dialog starts from no
        // rounds; queryStep and the pushes refill them.
        RouletteModel.get().getmRouletteItemHashMap().clear();
        RouletteModel.get().getmRouletteList().clear();
        Log.d(TAG, "-------dismiss");
        timerCancel();
        cancel11TimeOut();
        if (winTimer != null) {
            winTimer.cancel();
        }
        if (mHandler != null) {
            // Removing every message stops the star loop and any pending redraw, elimination,
            // winner or close step.
            mHandler.removeCallbacksAndMessages(null);
        }
        // clear disposes the current subscriptions but keeps the container usable.
        subscribe.clear();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_small:
                //点击了减小窗口大小
                this.hide();
                break;
            case R.id.let_go:
                //游戏进行开始
                subscribe.add(RouletteModel.get().startGame(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid())
                        .doOnError(throwable -> Log.d(TAG, "游戏请求开始的报错"))
                        .subscribe(serviceResult -> {
                            if (serviceResult.getCode() == 200) {
                                Log.d(TAG, "游戏请求开始的code:" + serviceResult.getCode() + "：" + serviceResult.getMessage());

                            } else {
                                Toast.makeText(getContext(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "游戏请求开始的错误的信息code:" + serviceResult.getCode() + "：" + serviceResult.getMessage());
                            }
                        }));

                break;
            case R.id.roulette_cancel:
                // The confirm dialog cannot be dismissed by back or outside taps. On OK, a
                // successful cancel or code 14000 shows the success toast and closes this dialog,
                // and other failures show a failure toast.
                final CommonConfirmDialog dialogManager = new CommonConfirmDialog(mContext);
                dialogManager.setCancelable(false);
                dialogManager.showConfirmDialog(new CommonConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onOk() {
                        subscribe.add(RouletteModel.get().cancelGame(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid())
                                .doOnError(throwable -> Log.d(TAG, "取消游戏报错"))
                                .subscribe(serviceResult -> {
                                    if (serviceResult.isSuccess()) {
                                        ToastUtil.showToast(getContext(), "游戏取消成功", Toast.LENGTH_SHORT);
                                        dialogManager.dismiss();
                                        dismiss();

                                    } else {
                                        if (serviceResult.getCode() == 14000) {
                                            dismiss();
                                            ToastUtil.showToast(getContext(), "游戏取消成功", Toast.LENGTH_SHORT);
                                            return;
                                        }
                                        ToastUtil.showToast(getContext(), "游戏取消失败", Toast.LENGTH_SHORT);
                                    }
                                }));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.eliminate_resurgence_btn:
                //T人复活按钮
                subscribe.add(RouletteModel.get().resurrectionGame(AvRoomDataManager.get().getRoomUid() + "", AuthModel.get().getCurrentUid() + "")
                        .doOnError(throwable -> Log.d(TAG, "游戏请求复活报错"))
                        .subscribe(serviceResult -> {
                            if (serviceResult.getCode() == 200) {
                                mDialogSuperRouletteMasterBinding.resurrectionButton.setEnabled(false);
                                if (mRouletteItemBean.getRemainingTimes() > 0) {
                                    int ass = mRouletteItemBean.getRemainingTimes() - 1;
                                    mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活(" + ass + ")");
                                } else {
                                    mDialogSuperRouletteMasterBinding.resurrectionButton.setText("复活");
                                }
                                mDialogSuperRouletteMasterBinding.resurrectDisabledView.setVisibility(View.INVISIBLE);
                                mDialogSuperRouletteMasterBinding.resurrectTipView.setVisibility(View.INVISIBLE);
                                Log.d(TAG, "成功");
                            } else {
                                Toast.makeText(getContext(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "游戏请求复活的错误的信息code:" + serviceResult.getCode() + "：" + serviceResult.getMessage());
                            }
                        }));
                break;
            case R.id.rule:
                //游戏规则
                new SuperRouletteRuleDialog(mContext).show();
                break;
            case R.id.attend:
                //参加游戏
                Log.d(TAG, "获取心愿卡----");
                // Fetches the user's page to read the ticket balance, then shows the admission
                // cost against it. OK sends the join request, and the ticket option opens the page
                // for getting tickets.
                subscribe.add(UserModel.get().getMinePage(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                        .doOnError(throwable -> Log.d(TAG, "获取心愿卡报错"))
                        .subscribe(minePage -> {
                            double anInt = minePage.getUserPurse().getTicketNum();
                            CommonConfirmDialog dialogManager2 = new CommonConfirmDialog(mContext);
                            dialogManager2.setCancelable(false);
                            dialogManager2.showTicketDialog(mRouletteItemBean.getAdmissionTicket(), anInt, new CommonConfirmDialog.TicketCallback() {
                                @Override
                                public void getTicket() {
                                    //去获取心愿卡
                                    AppRouter.openGetTicketPage(getContext());
                                    dialogManager2.dismiss();

                                }

                                @Override
                                public void onOk() {
                                    subscribe.add(RouletteModel.get().joinGame(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid())
                                            .doOnError(throwable -> Log.d(TAG, "加入游戏失败"))
                                            .subscribe(serviceResult -> {
                                                if (serviceResult.getCode() == 200) {
                                                    Log.d(TAG, "加入游戏成功");
                                                    Toast.makeText(getContext(), "加入游戏成功", Toast.LENGTH_SHORT).show();
                                                    dialogManager2.dismiss();

                                                } else {
                                                    Log.d(TAG, "加入游戏失败");
                                                    Toast.makeText(getContext(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }));
                                }

                                @Override
                                public void onCancel() {
                                    dialogManager2.dismiss();
                                }
                            });

                        }));

                break;
            default:
                break;
        }
    }

    /**
     * Linear scan by uid; a null or empty list returns false.
     */
    public boolean isContainId(ArrayList<RouletteItemBean.ParticipantUsersBean> listBean, long uid) {
        if (listBean != null) {
            int size = listBean.size();
            for (int i = 0; i < size; i++) {
                if (listBean.get(i).getUid() == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whole seconds only: 65000 ms gives 65 s, shown as "01:05", and 605000 ms gives "10:05".
     * Minutes are not capped, so 6000000 ms shows "100:00".
     */
    public String formatTime(long millis) {
        int seconds;
        int minutes;
        long totalSeconds = millis / 1000;
        minutes = (int) (totalSeconds / 60);
        seconds = (int) (totalSeconds % 60);
        if (minutes < 10) {
            if (seconds < 10) {
                return "0" + minutes + ":" + "0" + seconds;
            } else {
                return "0" + minutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                return minutes + ":" + "0" + seconds;
            } else {
                return minutes + ":" + seconds;
            }
        }
    }

    public void queryStep() {
        // Polling fallback used by the timers: it keeps only steps whose action is 1 or 3 and
        // takes the last of them.
        subscribe.add(RouletteModel.get().queryStepGame(AvRoomDataManager.get().getRoomUid())
                .doOnError(throwable -> {

                })
                .subscribe(serviceResult -> {
                    if (serviceResult.isSuccess()) {


                        ArrayList<RouletteItemBean> arrayList = serviceResult.getData();
                        ArrayList<RouletteItemBean> arrayList2 = new ArrayList<>();
                        int num = 0;
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getAction() == 1
                                    || arrayList.get(i).getAction() == 3) {
                                arrayList2.add(arrayList.get(i));
                                num++;

                            }
                        }
                        // The fetched step is appended only when it is newer: with newest stored
                        // round 4, a fetched round 5 is added and a fetched round 4 is ignored. An
                        // empty list takes any step.
                        if (num > 0) {
                            RouletteItemBean rouletteItemBean = arrayList2.get((num - 1));
                            int size = RouletteModel.get().getmRouletteList().size();
                            if (size == 0) {
                                RouletteModel.get().getmRouletteList().add(rouletteItemBean);
                            } else {
                                RouletteItemBean t = RouletteModel.get().getmRouletteList().get(size - 1);
                                if (t.getRoundNum() < rouletteItemBean.getRoundNum()) {
                                    RouletteModel.get().getmRouletteList().add(rouletteItemBean);
                                }
                            }
                        }

                        int size = RouletteModel.get().getmRouletteList().size();
                        Log.d(TAG, "记录的轮数数据：" + size);
                        RouletteItemBean rouletteItemBean2 = size > 0 ? RouletteModel.get().getmRouletteList().get(size - 1) : null;

                        if (RouletteModel.get().getmRouletteList().size() > 0) {
                            // While isFirst is set, it plays the intro and schedules the steps as
                            // the first elimination push does.
                            if (isFirst) {
                                isFirst = false;
                                gameStartAnimal();
                                mHandler.removeMessages(10);
                                mHandler.sendEmptyMessageDelayed(10, 3000);
                                mHandler.sendEmptyMessageDelayed(12, 6000);
                                cancelFirstTimeOut();
                                caculate11TimeOut();
                            } else {
                                // For action 3 it stops the fallback and shows the winner in 3000
                                // ms; otherwise it redraws the wheel now and shows the elimination
                                // page 3000 ms later.
                                if (rouletteItemBean2.getAction() == 3) {
                                    cancel11TimeOut();
                                    mHandler.sendEmptyMessageDelayed(13, 3000);
                                } else {
                                    //T人了
                                    cancel11TimeOut();
                                    caculate11TimeOut();
                                    mHandler.removeMessages(10);
                                    mHandler.sendEmptyMessage(10);
                                    mHandler.sendEmptyMessageDelayed(12, 3000);
                                }
                            }
                        }

                    }
                }));
    }

    /**
     * Stops the waiting countdown; timerStart builds a new one on the next redraw.
     */
    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
            Log.d(TAG, "cancelFirstTimeOut: 取消开启等待的倒计时----");
        }
    }

    private void cancelFirstTimeOut() {
        // The timers gated on RouletteModel.hasMy are created only when it is set, so cancelling
        // follows the same flag.
        if (RouletteModel.get().hasMy && firstTimeOutTimer != null) {
            firstTimeOutTimer.cancel();
            Log.d(TAG, "cancelFirstTimeOut: 取消第一次倒计时----");
        }
    }

    private void cancel11TimeOut() {
        if (RouletteModel.get().hasMy) {
            if (timeOutTimer != null) {
                timeOutTimer.cancel();
            }
            Log.d(TAG, "cancelFirstTimeOut: 取消八秒倒数取消倒计时----");
        }
    }

    private void caculateFirstTimeOut() {
        if (RouletteModel.get().hasMy) {
            // Four-second window after the start push; if isFirst is still set when it ends, no
            // first elimination has arrived and queryStep polls for it.
            firstTimeOutTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long l) {
                    Log.d(TAG, "caculate11TimeOut: 开始第一次的时间的定时器" + l / 1000);
                }

                @Override
                public void onFinish() {
                    if (isFirst) {
                        Log.d(TAG, "caculate11TimeOut: 开始第一次的时间的定时器--onFinish");
                        queryStep();
                    }

                }
            };
            firstTimeOutTimer.start();
            Log.d(TAG, "caculate11TimeOut: 开始第一次的时间的定时器");
        }
    }

    /**
     * 中途时间
     */
    private void caculate11TimeOut() {
        if (RouletteModel.get().hasMy) {
            // The timer is built once and reused. The elimination path and queryStep cancel it
            // before calling here, so each accepted step restarts the full 11000 ms.
            if (timeOutTimer == null) {
                timeOutTimer = new CountDownTimer(11000, 1000) {
                    @Override
                    public void onTick(long l) {
                        Log.d(TAG, "caculate11TimeOut: 中途时间的定时器" + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        Log.d(TAG, "caculate11TimeOut: 结束中途时间的定时器--onFinish");
                        queryStep();
                    }
                };
            }
            timeOutTimer.start();

            Log.d(TAG, "caculate11TimeOut: 开始中途时间的定时器");
        }
    }


    /**
     * Counts down to the expiry. Create 1000, expire 61000 and now 31000 give total 60000, elapsed
     * 30000 and 30000 ms left, shown from "00:30". A start before the create time or after the
     * expiry counts the full 60000 instead.
     */
    public void timerStart(long createTime, long toTime) {
        //总时间
        long totalTime = toTime - createTime;
        //已经过的时间
        long currentTime = System.currentTimeMillis() - createTime;
        long finalTime = totalTime - currentTime;
        if (currentTime < 0 || finalTime < 0) {
            finalTime = toTime - createTime;
        }
        // The previous countdown is cancelled first so that only one updates the label.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(finalTime, 1000) {
            @Override
            public void onTick(long l) {
                // The label shows minutes and seconds from formatTime on each one-second tick and
                // "00:00" on finish.
                mDialogSuperRouletteMasterBinding.setCountDownTime(formatTime(l));
            }

            @Override
            public void onFinish() {
                mDialogSuperRouletteMasterBinding.setCountDownTime("00:00");
            }
        };
        timer.start();
    }

}
