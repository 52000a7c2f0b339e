/*
 * Landing screen before joining or creating a family. The "type" extra picks the background and
 * the button label, and the button stays blocked until the agreement toggle is on. With the
 * agreement accepted, type 0 opens FamilyListActivity and any other value opens
 * FamilyCreateActivity, closing this screen in both cases.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyCreateAddBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 申请创建家族 或者 加入家族
 */
@ContentLayout(R.layout.activity_family_create_add)
public class FamilyCreateOrAddActivity extends BaseVmActivity<ActivityFamilyCreateAddBinding, BaseViewModel> {
    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, FamilyCreateOrAddActivity.class);
        intent.putExtra("type", type);//type = 0 加入家族 type = 1 创建家族
        mContext.startActivity(intent);
    }

    /**
     * Starts unchecked each time the activity is created, so the user must tick it before the main
     * button does anything.
     */
    private boolean agreementChecked = false;
    int type = 0;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleWhiteBar("家族");
        // A missing extra defaults to 0, the join variant; any non-zero value is treated as
        // create.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            ImageLoadUtils.loadImage(FamilyCreateOrAddActivity.this, R.drawable.bg_add_family, mBinding.ivBackground);
            mBinding.tvFamilyCreateAdd.setText("加入家族");
        } else {
            ImageLoadUtils.loadImage(FamilyCreateOrAddActivity.this, R.drawable.bg_create_family, mBinding.ivBackground);
            mBinding.tvFamilyCreateAdd.setText("创建家族");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The checkbox image and its label both toggle the same flag, and the image is swapped to
        // match the new value.
        if (id == R.id.iv_select_agreement || id == R.id.textView21) {
            agreementChecked = !agreementChecked;
            mBinding.ivSelectAgreement.setImageResource(agreementChecked ? R.drawable.iv_select_agreement_family : R.drawable.iv_unselect_agreement_family);
        } else if (id == R.id.tv_family_create_add) {
            if (!agreementChecked) {
                ToastUtils.showToast("请先同意相关条例");
                return;
            }
            // The next screen is opened before finish, so pressing back from it does not return
            // here.
            if (type == 0) {
                FamilyListActivity.start(this);
                finish();
            } else {
                FamilyCreateActivity.start(this);
                finish();
            }
        }
    }
}
