/*
 * Settings dialog for order grabbing. Its switches take their starting state from
 * SharedPreferences and write each change back at once. The grab switch also sends its new state
 * to the server. The reply text is sent, and stored, only when the confirm request succeeds;
 * cancel closes the dialog without saving the text.
 */
package com.dratavan.cutesound.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.NotifySettingsBinding;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 抢单设置弹窗
 */
@ContentLayout(R.layout.dialog_order_grab_setting)
public class OrderGrabSettingDialog extends BaseBindingDialog<NotifySettingsBinding> implements View.OnClickListener {

    public OrderGrabSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setClickListener(this);
        //获取SP里的选择值
        mBinding.orderGrabSwitch.setChecked((Boolean) SharedPreferenceUtils.get("open_order_grab", false));
        // Sends 1 when the switch is turned on and 2 when it is turned off. The preference is
        // written right away whatever the server result is, and request errors are ignored.
        mBinding.orderGrabSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserModel.get()
                    .switchOrderGrabStatus(isChecked ? 1 : 2)
                    .compose(RxHelper.singleMainResult())
                    .doOnError(throwable -> {
                    })
                    .subscribe(response -> {
                    });
            SharedPreferenceUtils.put("open_order_grab", isChecked);
        });

        mBinding.remindSwitch.setChecked((Boolean) SharedPreferenceUtils.get("order_grab_remind", false));
        mBinding.remindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferenceUtils.put("order_grab_remind", isChecked));
        mBinding.shockSwitch.setChecked((Boolean) SharedPreferenceUtils.get("order_grab_shock", false));
        mBinding.shockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferenceUtils.put("order_grab_shock", isChecked));

        Boolean reply = (Boolean) SharedPreferenceUtils.get("order_grab_reply", false);
        mBinding.replySwitch.setChecked(reply);
        // Toggling reply also shows or hides the reply text area, and the same rule is applied to
        // the starting state below.
        mBinding.replySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferenceUtils.put("order_grab_reply", isChecked);
            mBinding.replyContentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        mBinding.replyContentLayout.setVisibility(reply ? View.VISIBLE : View.GONE);

        String replyContent = (String) SharedPreferenceUtils.get("order_grab_reply_content", "");
        // When nothing is saved, the counter keeps its layout text; otherwise it shows the length
        // over 30, so a 12-character reply shows "12/30".
        if (!TextUtils.isEmpty(replyContent)) {
            mBinding.replyEdit.setText(replyContent);
            mBinding.textCountText.setText(replyContent.length() + "/30");
        }

        mBinding.replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after each edit.
                mBinding.textCountText.setText(s.length() + "/30");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the dialog can be closed with back or with a tap outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reply_cancel:
                dismiss();
                break;
            case R.id.tv_reply_confirm:
                //同步自动回复设置，抢单开关未开则发状态2
                UserModel.get()
                        .setOrderGrabReply(
                                (Boolean) SharedPreferenceUtils.get("open_order_grab", false) ? 1 : 2,
                                mBinding.replyEdit.getText().toString())
                        .compose(RxHelper.singleMainResult())
                        .doOnError(throwable -> ToastUtils.show(throwable.getMessage()))
                        .subscribe(response -> {
                            // The text is stored locally only after the server accepts it, and
                            // then the dialog closes. On error a toast shows the message and the
                            // dialog stays open.
                            ToastUtils.show("");
                            SharedPreferenceUtils.put("order_grab_reply_content", mBinding.replyEdit.getText().toString());
                            dismiss();
                        });

                break;
        }

    }
}
