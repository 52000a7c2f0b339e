/*
 * Appeal screen for a forgotten teenager-mode password, offering an SMS code and real-person
 * verification. Send code posts the view model's phone to CodeModel and, once that succeeds,
 * starts a 60-second countdown on the button, which onStop cancels. Verify fetches a token from
 * the view model and starts RPSDK with it. The result is mapped to a status and posted as a
 * CertificationResultEvent. A pass also updates the cached user, notifies the server, and on
 * success returns RESULT_OK and finishes.
 */
package com.dratavan.cutesound.ui.setting;

import android.annotation.SuppressLint;

import com.alibaba.security.rp.RPSDK;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityForgerTeenagerPwdBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.ui.login.CodeDownTimer;
import com.dratavan.cutesound.ui.setting.viewmodel.ForgetTeenagerPwdVm;
import com.dratavan.xchat_android_core.certification.event.CertificationResultEvent;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记 - 青少年密码申诉
 */
@ContentLayout(layout = R.layout.activity_forger_teenager_pwd)
public class ForgerTeenagerPwdActivity extends BaseVmActivity<ActivityForgerTeenagerPwdBinding, ForgetTeenagerPwdVm> {
    private CodeDownTimer timer;


    @Override
    protected ForgetTeenagerPwdVm creatModel() {
        return new ForgetTeenagerPwdVm();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        mTitleBar.setTitleColor(getResources().getColor(R.color.color_262626));
        initTitleBar("忘记密码申诉");

        mBinding.tvSendCode.setOnClickListener(v -> {
            CodeModel.get().sendCode(getViewModel().phone.get(), 1).subscribe(result -> {
                // A new timer is made for each successful send, and the field keeps only the
                // latest, which is the one onStop cancels.
                timer = new CodeDownTimer(mBinding.tvSendCode, 60000, 1000);
                timer.start();
            });
        });

        mBinding.tvVerify.setOnClickListener(v -> {
            getViewModel().getToken()
                    .subscribe(token -> {
                        RPSDK.start(token, this, (audit, s) -> {
                            int status;
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                final UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
                                // The cached user is changed at once, before the server call below
                                // has replied.
                                if (cacheLoginUserInfo != null) cacheLoginUserInfo.setSecurityMode(2);

                                UserModel.get().certificationNotify(token, 2)
                                        .subscribe(response -> {
                                            toast("认证成功");
                                            setResult(RESULT_OK);
                                            finish();
                                        }, throwable -> toast(throwable.getMessage()));
                                // The status is 2 as soon as the audit passes, so the event is
                                // posted whether or not the notify call succeeds.
                                status = 2;
                            } else {
                                // Fail maps to 1, not-yet-audited maps to -1, and any other result
                                // maps to -3.
                                status = audit == RPSDK.AUDIT.AUDIT_FAIL ? 1 : audit == RPSDK.AUDIT.AUDIT_NOT
                                        ? -1 : -3;
                            }
                            // Posted for every audit outcome, including failures, so listeners
                            // hear the result even when this screen stays open.
                            EventBus.getDefault().post(new CertificationResultEvent().setStatus(status));

                        });
                    });
        });




    }


    @Override
    protected void onStop() {
        super.onStop();
        // The timer is null until a code has been sent, so the check avoids cancelling a timer
        // that was never made.
        if (timer != null) {
            timer.cancel();
        }
    }


}
