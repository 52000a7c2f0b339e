/*
 * Shows the review-status page with a contact account number taken from the cached init info, and
 * lets the user copy that number to the clipboard. init fills the text view once, and onClick
 * copies whatever the view currently displays.
 */
package com.dratavan.cutesound.family.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.WechatInfoBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

@ContentLayout(value = R.layout.activity_family_verify)
public class FamilyVerifyActivity extends BaseVmActivity<WechatInfoBinding, BaseViewModel> {
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyVerifyActivity.class));
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("审核状态");

        // The back arrow simply finishes this activity.
        mTitleBar.setLeftClickListener(view ->finish());

        InitInfo cacheInitInfo = InitialModel.get().getCacheInitInfo();
        if(cacheInitInfo!=null) {
            // With no cached init info, the text view keeps the text the layout gives it; an empty
            // number is written as an empty string.
            mBinding.tvWechatName.setText( TextUtils.isEmpty(cacheInitInfo.getFamilyWeiXinNo()) ? "" : cacheInitInfo.getFamilyWeiXinNo());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies the displayed text rather than reading the init info again, using the
                // plain-text clip label "Label", and then confirms with a toast.
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("Label", mBinding.tvWechatName.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
                break;
            default:
                break;

        }
    }
}
