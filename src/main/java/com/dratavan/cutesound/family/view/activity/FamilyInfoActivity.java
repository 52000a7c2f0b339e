/*
 * Shows the user's own family, which it reads once from FamilyModel when the screen is created,
 * and lets the user change its verify setting, name and icon or open the disband dialog. Each edit
 * calls a presenter method that returns a Single and adds the subscription to
 * mCompositeDisposable, and the result is shown as a toast. The icon path starts at the popup in
 * onClick and goes to ErbanTakePhotoActivity, which reports back to this activity as its
 * PhotoResultListener. onTakeSuccess uploads the compressed image through FileModel and then calls
 * updateAvatar or onUploadFailed; either one closes the progress dialog that onTakeSuccess opened.
 */
package com.dratavan.cutesound.family.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.ErbanTakePhotoActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseMvpActivity;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.family.contract.view.FamilyInfoView;
import com.dratavan.cutesound.family.presenter.FamilyInfoPresenter;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.family.view.dialog.FamilyInfoDialog;
import com.dratavan.cutesound.ui.widget.ButtonItem;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(FamilyInfoPresenter.class)
public class FamilyInfoActivity extends BaseMvpActivity<FamilyInfoView, FamilyInfoPresenter>
        implements View.OnClickListener,
        ErbanTakePhotoActivity.PhotoResultListener,
        FamilyInfoView {

    private LinearLayout avatarLayout;
    private CircleImageView coverImage;
    private LinearLayout nameLayout;
    private TextView nameText;
    private TextView disbandText;
    private IOSSwitchView identitySwitch;

    /**
     * Set by loadFamilyInfo and stays null when FamilyModel has no family; while it is null,
     * onClick ignores taps on the name row.
     */
    private FamilyInfo familyInfo;

    /**
     * Carries no extras, because the screen takes its data from FamilyModel and not from the
     * Intent.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, FamilyInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_info);
        initTitleBar(getString(R.string.family_info));

        // 获取相应的id
        avatarLayout = findViewById(R.id.ll_family_avatar);
        coverImage = findViewById(R.id.riv_family_cover);
        nameLayout = findViewById(R.id.ll_family_name);
        nameText = findViewById(R.id.tv_family_name);
        disbandText = findViewById(R.id.tv_family_disband);
        identitySwitch = findViewById(R.id.sv_identity_check);

        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        disbandText.setOnClickListener(this);
        identitySwitch.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            /**
             * 回调是否打开or关闭开关
             * @param isChecked
             */
            @Override
            public void onStateSwitched(boolean isChecked) {
                // Disabled until the request settles so a second toggle cannot start while one is
                // pending; both callbacks enable it again.
                identitySwitch.setEnabled(false);
                getMvpPresenter().changeVerifyType(isChecked).subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        toast("修改成功");
                        identitySwitch.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        identitySwitch.setEnabled(true);
                        toast(e.getMessage());
                        // Puts the switch back to the state it had before this toggle, so the view
                        // keeps matching the server after a failed change.
                        identitySwitch.setOn(!isChecked, true, false);
                    }
                });
            }
        });

        // 加载家族信息
        loadFamilyInfo();
    }

    /**
     * 加载家族信息
     */
    private void loadFamilyInfo() {
        // 获取家族信息
        familyInfo = FamilyModel.Instance().getMyFamily();
        // Without a family the toast is the only feedback and the views keep their layout
        // defaults; the avatar and disband rows still respond to taps.
        if (familyInfo == null) {
            toast("没有家族信息!");
            return;
        }

        // 加载家族信息
        GlideApp.with(this)
                .load(familyInfo.getFamilyIcon())
                .dontAnimate()
                .into(coverImage);
        nameText.setText(familyInfo.getFamilyName());
        // A verify type of 1 turns the switch on; any other value, including 0, turns it off.
        if (1 == familyInfo.getVerifyType()) {
            identitySwitch.setOn(true, false);
        } else {
            identitySwitch.setOn(false, false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 更换头像
        if (id == avatarLayout.getId()) {
            // Both popup options make the same call to ErbanTakePhotoActivity.start, with this
            // activity as context and listener; the outcome arrives in onTakeSuccess, onTakeFail
            // or onTakeCancel.
            ButtonItem buttonSupport = new ButtonItem("拍照上传", () -> {
                ErbanTakePhotoActivity.start(this, this);
            });
            ButtonItem buttonNormal = new ButtonItem("本地相册", () -> {
                ErbanTakePhotoActivity.start(this, this);
            });
            List<ButtonItem> buttons = new ArrayList<>();
            buttons.add(buttonSupport);
            buttons.add(buttonNormal);
            getDialogManager().showCommonPopupDialog(buttons, "取消", false);
        }
        // 更改家族名称
        else if (id == nameLayout.getId() && familyInfo != null) {
            // The input screen opens filled with the name from familyInfo and hands the entered
            // text to the callback, which sends it through the presenter.
            FamilyTextInputActivity.start(this, familyInfo.getFamilyName(), new FamilyTextInputActivity.TextInputCallback() {
                @Override
                public void onTextInput(final String text) {
                    getMvpPresenter().changeFamilyName(text).subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The label changes only after the server accepts the name; on error
                            // it keeps the old text.
                            nameText.setText(text);
                            toast("修改成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
                }
            });
        }
        // 解散家族
        else if (id == disbandText.getId()) {
            new FamilyInfoDialog(this).show();
        }
    }

    /**
     * 更新头像
     *
     * @param imageUrl 图片url
     */
    public void updateAvatar(String imageUrl) {
        // Closes the progress dialog opened in onTakeSuccess, then shows the uploaded image as the
        // cover before changeFamilyIcon answers; an error from that call only shows a toast and
        // leaves the new image on screen.
        getDialogManager().dismissDialog();
        // 更新界面信息
        GlideApp.with(this)
                .load(imageUrl)
                .error(R.drawable.default_avatar)
                .into(coverImage);
        // 更换头像
        getMvpPresenter().changeFamilyIcon(imageUrl).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String s) {
                toast("修改成功");
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 头像上传失败
     */
    public void onUploadFailed(){
        // Called from onTakeSuccess when the upload emits an error; it must close the progress
        // dialog, since nothing else does on this path.
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTakeSuccess(TResult result) {
        // The upload subscription is tied to the activity through bindToLifecycle rather than
        // added to mCompositeDisposable. The callback gets either a URL or a throwable, and a
        // non-null throwable sends control to onUploadFailed.
        getDialogManager().showProgressDialog(this, "请稍后");
        FileModel.get()
                .uploadFile(result.getImage().getCompressPath())
                .compose(bindToLifecycle())
                .subscribe((url, throwable) -> {
                    if (throwable != null) {
                        onUploadFailed();
                    } else {
                        updateAvatar(url);
                    }
                });
    }

    @Override
    public void onTakeFail(TResult result, String message) {
        // No progress dialog is open yet at this point, so only the message is shown.
        toast(message);
    }

    /**
     * Cancelling the photo picker leaves the screen unchanged.
     */
    @Override
    public void onTakeCancel() {
    }

}
