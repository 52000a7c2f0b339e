/*
 * Lets the user pick a ticket price, a player count and whether revival is allowed, then asks the
 * server to create a super roulette game in the current room. The caller passes the choice lists,
 * the revival limit and a CreateSuccessListener. initView writes the lists into four price labels
 * and four player labels, picks defaults and starts a spinning decoration. onClick keeps money,
 * person and isResurgence in step with the highlighted labels. The go button sends these values to
 * RouletteModel.createGame, then tells the listener on success or shows a toast on failure, and
 * dismiss stops the animation and drops pending requests.
 */
package com.dratavan.cutesound.avroom.roulette;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.DialogSuperRouletteSelectedBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.roulette.RouletteModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class SuperRouletteSelectdDialog extends AppCompatDialog implements View.OnClickListener {
    private static final String TAG = "SuperRouletteSelectdDia";
    private Context mContext;
    private DialogSuperRouletteSelectedBinding mDialogSuperRouletteSelectedBinding;
    private CompositeDisposable subscribe;
    /**
     * Called on cancel and on a successful create without a null check, so the constructor must
     * receive a non-null listener.
     */
    private CreateSuccessListener mOnCreateSuccessListener;
    ObjectAnimator objectAnimator;
    /**
     * Label texts in display order: indexes 0 to 3 fill the one to four price (mTicket) and player
     * (mNumber) views. Each shown text must parse as an integer when it is read.
     */
    ArrayList<String> mNumber = new ArrayList<>();
    ArrayList<String> mTicket = new ArrayList<>();
    /**
     * Only appears in the tip text; nothing in this class enforces it.
     */
    int mResurrectionLimit = 0;
    SparseArray<TextView> mNumberSparseArray = new SparseArray<>();
    SparseArray<TextView> mTicketSparseArray = new SparseArray<>();

    public SuperRouletteSelectdDialog(Context context, ArrayList<String> mNumber, ArrayList<String> mTicket, int resurrectionLimit, CreateSuccessListener mOnCreateSuccessListener) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.mContext = context;
        this.mOnCreateSuccessListener = mOnCreateSuccessListener;
        this.mNumber = mNumber;
        this.mTicket = mTicket;
        mResurrectionLimit = resurrectionLimit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_super_roulette_selected, null);
        setContentView(view.getRootView());
        subscribe = new CompositeDisposable();
        mDialogSuperRouletteSelectedBinding = DataBindingUtil.bind(view);
        mDialogSuperRouletteSelectedBinding.setClick((View.OnClickListener) this);

        WindowManager windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ScreenUtil.dip2px(315);
        layoutParams.height = ScreenUtil.dip2px(340);
        layoutParams.horizontalMargin = 0;
        getWindow().setAttributes(layoutParams);
        //窗口外不变暗
        getWindow().setDimAmount(0);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        initView();
    }

    private void initView() {
        // The tip embeds the revival limit, so a limit of 2 yields a sentence saying each game can
        // revive 2 times. It also states that a revival costs the total pool divided by the
        // players present.
        mDialogSuperRouletteSelectedBinding.tvTip.setText("提示：同一个房间内，仅能进行一个超级转盘，每盘超级转盘仅能复活" + mResurrectionLimit + "次复活消耗为：总奖池数/在场玩家数");
        // Four or more entries fill all four labels and ignore the rest, and exactly three fill
        // the first three. With fewer, the labels keep the text from the layout.
        if (mTicket.size() >= 4) {
            mDialogSuperRouletteSelectedBinding.moneyOne.setText(mTicket.get(0));
            mDialogSuperRouletteSelectedBinding.moneyTwo.setText(mTicket.get(1));
            mDialogSuperRouletteSelectedBinding.moneyThree.setText(mTicket.get(2));
            mDialogSuperRouletteSelectedBinding.moneyFour.setText(mTicket.get(3));
        } else if (mTicket.size() == 3) {
            mDialogSuperRouletteSelectedBinding.moneyOne.setText(mTicket.get(0));
            mDialogSuperRouletteSelectedBinding.moneyTwo.setText(mTicket.get(1));
            mDialogSuperRouletteSelectedBinding.moneyThree.setText(mTicket.get(2));
        }
        if (mNumber.size() >= 4) {
            mDialogSuperRouletteSelectedBinding.personOne.setText(mNumber.get(0));
            mDialogSuperRouletteSelectedBinding.personTwo.setText(mNumber.get(1));
            mDialogSuperRouletteSelectedBinding.personThree.setText(mNumber.get(2));
            mDialogSuperRouletteSelectedBinding.personFour.setText(mNumber.get(3));
        } else if (mNumber.size() == 3) {
            mDialogSuperRouletteSelectedBinding.personOne.setText(mNumber.get(0));
            mDialogSuperRouletteSelectedBinding.personTwo.setText(mNumber.get(1));
            mDialogSuperRouletteSelectedBinding.personThree.setText(mNumber.get(2));
        }
        // The defaults are the third price and the second player count, read back from the labels.
        // Their text must parse as integers, or Integer.valueOf throws NumberFormatException.
        money = Integer.valueOf(mDialogSuperRouletteSelectedBinding.moneyThree.getText().toString());
        person = Integer.valueOf(mDialogSuperRouletteSelectedBinding.personTwo.getText().toString());
        isResurgence = false;

        setMoneySelected(mDialogSuperRouletteSelectedBinding.moneyThree);
        setPersonSelected(mDialogSuperRouletteSelectedBinding.personTwo);
        // Starts with revival off, matching isResurgence = false above.
        setResurgence(mDialogSuperRouletteSelectedBinding.ivCloseResurgence);

        // The view turns once every 8 seconds at constant speed. A repeat count of -1 means it
        // repeats until dismiss cancels it.
        objectAnimator = ObjectAnimator.ofFloat(mDialogSuperRouletteSelectedBinding.rotateView, View.ROTATION, 0.0f, 360.0f);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setDuration(8 * 1000);
        objectAnimator.start();
    }

    /**
     * The current choices sent to createGame. A 0 in money or person makes the go button do
     * nothing.
     */
    private int money, person;
    private boolean isResurgence;

    /**
     * Clears all four price highlights and then selects the tapped label, so only one looks
     * chosen.
     */
    public void setMoneySelected(TextView tvMoney) {
        mDialogSuperRouletteSelectedBinding.moneyOne.setSelected(false);
        mDialogSuperRouletteSelectedBinding.moneyTwo.setSelected(false);
        mDialogSuperRouletteSelectedBinding.moneyThree.setSelected(false);
        mDialogSuperRouletteSelectedBinding.moneyFour.setSelected(false);
        tvMoney.setSelected(true);
    }

    public void setPersonSelected(TextView tvPerson) {
        mDialogSuperRouletteSelectedBinding.personOne.setSelected(false);
        mDialogSuperRouletteSelectedBinding.personTwo.setSelected(false);
        mDialogSuperRouletteSelectedBinding.personThree.setSelected(false);
        mDialogSuperRouletteSelectedBinding.personFour.setSelected(false);
        tvPerson.setSelected(true);
    }

    /**
     * Gives the two revival icons the same single-choice highlight. The parameter is whichever
     * icon should be on, which can be the open one despite its name.
     */
    public void setResurgence(ImageView ivNoResurgence) {
        mDialogSuperRouletteSelectedBinding.ivOpenResurgence.setSelected(false);
        mDialogSuperRouletteSelectedBinding.ivCloseResurgence.setSelected(false);
        ivNoResurgence.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and cancel both dismiss the dialog and call onCancel once; only the order of
            // the two calls differs.
            case R.id.close:
                mOnCreateSuccessListener.onCancel();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                mOnCreateSuccessListener.onCancel();
                break;
            case R.id.money_one:
                // Each option parses its own label text, so the value is whatever initView wrote
                // there. For example, a label showing 100 sets money to 100.
                money = Integer.valueOf(mDialogSuperRouletteSelectedBinding.moneyOne.getText().toString());
                setMoneySelected(mDialogSuperRouletteSelectedBinding.moneyOne);
                break;
            case R.id.money_two:
                money = Integer.valueOf(mDialogSuperRouletteSelectedBinding.moneyTwo.getText().toString());
                setMoneySelected(mDialogSuperRouletteSelectedBinding.moneyTwo);
                break;
            case R.id.money_three:
                money = Integer.valueOf(mDialogSuperRouletteSelectedBinding.moneyThree.getText().toString());
                setMoneySelected(mDialogSuperRouletteSelectedBinding.moneyThree);
                break;
            case R.id.money_four:
                money = Integer.valueOf(mDialogSuperRouletteSelectedBinding.moneyFour.getText().toString());
                setMoneySelected(mDialogSuperRouletteSelectedBinding.moneyFour);
                break;
            case R.id.person_one:
                person = Integer.valueOf(mDialogSuperRouletteSelectedBinding.personOne.getText().toString());
                setPersonSelected(mDialogSuperRouletteSelectedBinding.personOne);
                break;
            case R.id.person_two:
                person = Integer.valueOf(mDialogSuperRouletteSelectedBinding.personTwo.getText().toString());
                setPersonSelected(mDialogSuperRouletteSelectedBinding.personTwo);
                break;
            case R.id.person_three:
                person = Integer.valueOf(mDialogSuperRouletteSelectedBinding.personThree.getText().toString());
                setPersonSelected(mDialogSuperRouletteSelectedBinding.personThree);
                break;
            case R.id.person_four:
                person = Integer.valueOf(mDialogSuperRouletteSelectedBinding.personFour.getText().toString());
                setPersonSelected(mDialogSuperRouletteSelectedBinding.personFour);
                break;
            // A tap on a revival row sets the flag and moves the highlight to that row's icon.
            case R.id.ll_close_resurgence:
                isResurgence = false;
                setResurgence(mDialogSuperRouletteSelectedBinding.ivCloseResurgence);
                break;
            case R.id.ll_open_resurgence:
                isResurgence = true;
                setResurgence(mDialogSuperRouletteSelectedBinding.ivOpenResurgence);
                break;
            //让我们冲鸭
            case R.id.btn_let_go:
                // The tap is ignored without feedback when either value is 0, for example when a
                // label's text parsed to 0.
                if (person == 0 || money == 0) return;
                // Revival on is sent as -2 and off as 0.
                int resurgence = isResurgence ? -2 : 0;
                // The room uid is sent in string form, together with the chosen price, player
                // count and revival value.
                subscribe.add(RouletteModel.get().createGame(money, person, resurgence, "" + AvRoomDataManager.get().getRoomUid())
                        .doOnError(ex -> {
                            Log.i(TAG, "请求创建游戏报错");
                        })
                        .subscribe(result -> {
                            // Only code 200 counts as success. Any other code logs, shows the
                            // server's message, and leaves the dialog open.
                            if (result.getCode() != 200) {
                                Log.i(TAG, "请求创建游戏报错" + result.getCode() + result.getMessage());
                                Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Log.i(TAG, "请求创建游戏正常");
                                // On success, only the listener is told; this dialog does not
                                // dismiss itself.
                                mOnCreateSuccessListener.onSuccess();
                            }
                        }, ex -> Toast.makeText(getContext(), "请求创建游戏报错", Toast.LENGTH_SHORT).show()));
                break;
        }

    }

    private void testCancelGame() {
    }

    @Override
    public void dismiss() {
        // Clearing disposes pending requests, so a createGame reply that arrives after dismissal
        // never reaches the listener. Unlike dispose, clear leaves the container usable if the
        // dialog is shown again.
        super.dismiss();
        if (objectAnimator != null && objectAnimator.isRunning()) objectAnimator.cancel();
        if (subscribe != null) subscribe.clear();
    }

    /**
     * Callback to whoever opened the dialog: onCancel after a close or cancel tap, and onSuccess
     * after the server accepts the game.
     */
    public interface CreateSuccessListener {
        void onCancel();

        void onSuccess();
    }
}
