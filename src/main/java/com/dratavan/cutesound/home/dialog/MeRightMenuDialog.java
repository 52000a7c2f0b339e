/*
 * Full-screen, right-aligned menu for the signed-in user, bound to a UserDetail. Its items open
 * profile editing, income, decorations, family, medals, red packet records, the level page,
 * settings, about, or the user's own room. Entering the room goes through checkCertification,
 * which may show the shared ConfirmDialog, and then through enterMyRoom. enterMyRoom fetches the
 * user's room and either enters it or calls openNewRoom to create a room and enter that.
 * getCertifyDialog creates the ConfirmDialog lazily and reuses it for prompts and messages, and
 * enterMyRoom dismisses it when the room request returns.
 */
package com.dratavan.cutesound.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mob.tools.utils.Strings;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.UserProfileBinding;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.decoration.view.MyDecorationActivity;
import com.dratavan.cutesound.family.activity.FamilyEmptyActivity;
import com.dratavan.cutesound.family.activity.FamilyVerifyActivity;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.ui.income.activity.MyIncomeActivity;
import com.dratavan.cutesound.ui.user.AboutActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.user.PersonalMedalActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.bibi.redpachet.activity.RedRecordActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MeRightMenuDialog extends AppCompatDialog implements View.OnClickListener {


    /**
     * Set in onCreate, so it is null until the dialog is first shown.
     */
    UserProfileBinding binding;
    UserDetail userDetail;

    private ConfirmDialog certifyDialog;

    /**
     * Kept from the constructor and used to start every activity this menu opens.
     */
    Context context;

    public MeRightMenuDialog(Context context, UserDetail userDetail) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.userDetail = userDetail;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xffffff));
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_me_right_menu, null);
        setContentView(v.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.bind(v);
        binding.setClickListener(this);
        binding.setUserDetail(userDetail);

        // Gender 1 selects the male icon; any other value selects the female icon.
        if (userDetail.getGender() == 1) {
            binding.ivSex.setImageResource(R.drawable.ic_home_me_man);
        } else {
            binding.ivSex.setImageResource(R.drawable.ic_home_me_girl);
        }

        ((ViewGroup) getWindow().getDecorView()).setOnClickListener((view) -> dismiss());

        // The window fills the screen, has a transparent background and places its content at the
        // end edge. Together with the decor view's click listener set above, a tap on the
        // uncovered area dismisses the menu.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.END;//设置横向显示在右侧
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.ll_editor:
                UserNavigator.openEditor(context, AuthModel.get().getCurrentUid());
                break;
            case R.id.ll_income:
                context.startActivity(new Intent(context, MyIncomeActivity.class));
                break;
            case R.id.ll_dress_up:
                MyDecorationActivity.start(context, 0);
                break;
            case R.id.ll_union:
                // Membership is checked on freshly fetched user info. Members go to
                // MyFamilyActivity. For non-members the apply status is checked: response code
                // 71049 opens FamilyVerifyActivity and any other code opens FamilyEmptyActivity.
                UserModel.get().getUserInfo(AuthModel.get().getCurrentUid()).subscribe(userInfo -> {
                    if (userInfo.getFamilyMember() == null) {

                        FamilyModel.getInstance().getApplyStatus()
                                .subscribe(response -> {
                                    if (response.getCode() == 71049) {
                                        FamilyVerifyActivity.start(context);
                                    } else {
                                        FamilyEmptyActivity.start(getContext());
                                    }
                                });
                    } else {
                        MyFamilyActivity.start(context, true, null);
                    }
                });
                break;
            case R.id.ll_medal:
                PersonalMedalActivity.start(context, AuthModel.get().getCurrentUid(), AuthModel.get().getCurrentUid());
                break;
            case R.id.ll_red_paper:
                RedRecordActivity.start(context);
                break;
            case R.id.ll_level:
                // The level page URL is the base level URL with the current uid appended.
                CommonWebViewActivity.start(context, UriProvider.getLevelUrl() + "" + AuthModel.get().getCurrentUid());
                break;
            case R.id.ll_setting:
                UserNavigator.openSettings(context);
                break;

            case R.id.ll_room:
                checkCertification();
                break;
            case R.id.ll_about:
                context.startActivity(new Intent(context, AboutActivity.class));
                break;

        }
    }



    private void checkCertification() {
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // A null cached user is treated like a certified one and goes straight to the room.
        if (cacheLoginUserInfo != null && !cacheLoginUserInfo.isCertified()) {
            // Type 2 lets the user cancel the prompt and still enter the room. Type 1 offers only
            // the certification page, so the room is not entered from this path. Any other type
            // enters directly.
            int type = CertificationModel.get().getCertificationType();
            switch (type) {
                default:
                    showTip("");
                    enterMyRoom();
                    break;
                case 2:
                    getCertifyDialog().show(buildCertificationTip(), Strings.getString(R.string.go_to_certification), new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            showTip("");
                            enterMyRoom();
                        }

                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(getContext(), UriProvider.getMengshengRealNamePage());
                        }
                    });
                    break;
                case 1:
                    getCertifyDialog().show(buildCertificationTip(), Strings.getString(R.string.go_to_certification), new ConfirmDialog.OkCallback() {
                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(getContext(), UriProvider.getMengshengRealNamePage());
                        }
                    });
                    break;
            }
        } else {
            showTip("");
            enterMyRoom();
        }
    }

    /**
     * Colors the last four characters of the tip with appColor; for a 20-character tip the span
     * covers 16 to 20. The string needs at least four characters, or setSpan receives a negative
     * start.
     */
    @NonNull
    private SpannableStringBuilder buildCertificationTip() {
        String tips = Strings.getString(R.string.tips_need_to_certification);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(tips);
        spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)), tips.length() - 4, tips.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }


    /**
     * Shows the message through the shared certification dialog, which is created first if needed.
     */
    public void showTip(String tip) {
        getCertifyDialog().showMessage(context, tip);
    }

    public void enterMyRoom() {
        // Looks up the room by the current uid, and both success and failure close the shared
        // dialog that showTip used.
        AvRoomModel.get().requestRoomInfoFromService(String.valueOf(AuthModel.get().getCurrentUid()), new SimpleCallback<RoomInfo>() {

            @Override
            public void onSuccess(RoomInfo data) {
                handleRoomInfo(data);
            }

            @Override
            public void onFail(int code, String error) {
                getCertifyDialog().dismiss();
            }

            public void handleRoomInfo(RoomInfo data) {
                getCertifyDialog().dismiss();
                // A missing or invalid room leads to openNewRoom instead of entering an existing
                // room.
                if (data != null) {
                    if (data.isValid()) {
                        enterRoom(data.getUid());
                    } else {
                        // 重新开启房间
                        openNewRoom();
                    }
                } else {
                    openNewRoom();
                }
            }
        });
    }

    public void enterRoom(long uid) {
        AVRoomActivity.start(context, uid);
    }

    private void openNewRoom() {
        AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), 3, "", "", "", "")
                .subscribe(new SingleObserver<RoomResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomResult roomInfoResult) {
                        handleRoomResult(roomInfoResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    public void handleRoomResult(RoomResult data) {
                        // There are three outcomes. Success with data enters the new room's uid. A
                        // failed result shows its error unless the code is 1500, which shows
                        // nothing. Anything else, including null, shows a toast.
                        if (data != null && data.isSuccess() && data.getData() != null) {
                            enterRoom(data.getData().getUid());
                        } else if (data != null && !data.isSuccess()) {
                            if (data.getCode() != 1500) {
                                ToastUtils.show(data.getError());
                            }
                        } else {
                            ToastUtils.show("");
                        }
                    }
                });
    }

    /**
     * Built once per menu and made not cancelable, so the user must answer it with its buttons.
     */
    public ConfirmDialog getCertifyDialog() {
        if (certifyDialog == null) {
            certifyDialog = new ConfirmDialog(context);
            certifyDialog.setCancelable(false);
        }
        return certifyDialog;
    }
}
