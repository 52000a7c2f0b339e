/*
 * Shows a check-in dialog built from a SignInGetBean. onCreate turns the check-in configs into a
 * three-column grid, tags each entry with item type 1 or 2, and wires up the close and claim
 * buttons. The claim button calls SignInApi.signIn with a day number derived from the received-day
 * count and the check-in flag. On success it shows a reward toast and changes the button
 * background. Page views and claimed rewards are both logged through StatisticManager.
 */
package com.dratavan.cutesound.home.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.home.adapter.SignInAdapter;
import com.dratavan.cutesound.home.model.SignInApi;
import com.dratavan.cutesound.ui.widget.dialog.BaseDialog;
import com.dratavan.xchat_android_core.home.bean.SignInGetBean;
import com.dratavan.xchat_android_core.home.bean.SignInListBean;
import com.dratavan.xchat_android_core.home.bean.SignInSetBean;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends BaseDialog {
    private Context context;
    /**
     * Read in onCreate without a null check, so it must be non-null.
     */
    private SignInGetBean signInData;
    // 已经领取的天数
    private int receivedDay;
    /**
     * Filled in onCreate from the configs; the adapter receives this same list.
     */
    private List<SignInListBean> signInList = new ArrayList<>();

    public SignInDialog(Context context, SignInGetBean signInData) {
        super(context);
        this.context = context;
        this.signInData = signInData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout rlEndDay = findViewById(R.id.rl_end_day);
        if(signInData.getCheckInConfigs() != null){
            for (SignInListBean item : signInData.getCheckInConfigs()) {
                // Days below 7 get item type 1 and day 7 or later gets type 2. For example, day 6
                // gives 1 and day 7 gives 2.
                if(item.getHeavenNum() < 7){
                    item.setItemType(1);
                }else {
                    item.setItemType(2);
                }
                signInList.add(item);
            }
            // With fewer than seven configs the end-day block is hidden. Because it is INVISIBLE
            // rather than GONE, it still takes its space in the layout.
            if (signInData.getCheckInConfigs().size() < 7) {
                rlEndDay.setVisibility(View.INVISIBLE);
            }
        }
        receivedDay = signInData.getReceivedDay();
        LinearLayout llSignList = findViewById(R.id.ll_sign_list);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView rvSignList = findViewById(R.id.rv_sign_list);
        rvSignList.setLayoutManager(new GridLayoutManager(context, 3));
        SignInAdapter signInAdapter = new SignInAdapter(signInList);
        // The received-day count is handed to the adapter before the adapter is attached to the
        // grid.
        signInAdapter.setReceivedDay(receivedDay);
        rvSignList.setAdapter(signInAdapter);

        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> {
            SignInApi signInApi = new SignInApi();
            // If today's check-in is already recorded, the current count is sent; otherwise the
            // next day is sent. For example, receivedDay 3 with isCheckIn false sends 4.
            signInApi.signIn(signInData.isCheckIn()?receivedDay:receivedDay + 1).subscribe(new SingleObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Object o) {
                    onSignInSet((SignInSetBean) o);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only shows a long toast with the throwable's message, and
                    // the button keeps its background.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                private void onSignInSet(SignInSetBean bean) {
                    if (bean != null) {
                        StatisticManager.Instance().onEvent("Btn_Home_Person_SignReward",
                                "首页-个人-签到弹窗-领取奖励");
                        SignInListBean signInListBean = bean.getCheckInConfig();
                        bean.getLoginDay();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append("获得");
                        // The amount is appended only when it is positive; otherwise the toast
                        // shows just the prefix.
                        if(signInListBean.getRedDiamond() > 0){
                            spannableStringBuilder.append("元宝+"+signInListBean.getRedDiamond());
                        }
                        Toast.makeText(context, spannableStringBuilder.toString(), Toast.LENGTH_LONG).show();
                        // Only the background changes here; the click listener stays set.
                        tvSure.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sign_false_bg));
                    }
                }
            });
        });
        // Logged each time the dialog is created, separately from the reward event logged on a
        // successful claim.
        StatisticManager.Instance().onEvent("Page_Home_Person_Sign",
                "首页-个人-签到弹窗");
    }
}
