/*
 * Shows the current family's icon, name and introduction and opens an editor for each. The data
 * comes from FamilyModel.getUncheckedAuditInfo in onResume, so returning from
 * FamilyHeadImageActivity or ModifyFamilyInfoActivity shows the refreshed state. Taps are ignored
 * until that data is bound, and while the audit status checked for the tapped field is not 2.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyEditInfoBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.activity_family_edit_info)
public class FamilyEditInfoActivity extends BaseVmActivity<ActivityFamilyEditInfoBinding, BaseViewModel> {


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FamilyEditInfoActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once in init; a failure only shows a toast and
        // keeps whatever was bound before.
        mCompositeDisposable.add(FamilyModel.get().getUncheckedAuditInfo(FamilyModel.get().getCurrentFamily().getFamilyId())
                .subscribe(serviceResult -> {
                    mBinding.setFamilyInfo(serviceResult.getData());
                }, throwable -> Toast.makeText(FamilyEditInfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("家族信息");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Until the first response is bound the info is null, so every tap returns here.
        if (mBinding.getFamilyInfo() == null)
            return;
        if (id == R.id.roundedImageView2) {
            if (mBinding.getFamilyInfo().getCommentAuditStatus() != 2)
                return;
            FamilyHeadImageActivity.start(FamilyEditInfoActivity.this, mBinding.getFamilyInfo().getIcon());

        } else if (id == R.id.family_name) {
            if (mBinding.getFamilyInfo().getNameAuditStatus() != 2)
                return;
            // The editor receives a label string and the current name as its starting value.
            ModifyFamilyInfoActivity.start(FamilyEditInfoActivity.this, "家族名称", mBinding.getFamilyInfo().getName());

        } else if (id == R.id.family_desc) {
            if (mBinding.getFamilyInfo().getCommentAuditStatus() != 2)
                return;
            ModifyFamilyInfoActivity.start(FamilyEditInfoActivity.this, "家族简介", mBinding.getFamilyInfo().getComment());
        }
    }
}
