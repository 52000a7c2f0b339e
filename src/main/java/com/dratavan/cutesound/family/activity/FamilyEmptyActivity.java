/*
 * Screen for a user with no family, offering to create one or join one from the list. init asks
 * FamilyModel.getApplyPermission and shows the create button only when the returned data is true.
 * Both buttons open the next screen and close this one.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyEmptyBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * <p>
 * 未加入家族状态
 */
@ContentLayout(R.layout.activity_family_empty)
public class FamilyEmptyActivity extends BaseVmActivity<ActivityFamilyEmptyBinding, BaseViewModel> {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, FamilyEmptyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("我的家族");

        // Until this response arrives, the create button keeps the visibility the layout gives it.
        FamilyModel.get().getApplyPermission()
                .subscribe(serviceResult -> {
                    if (serviceResult.getData()) {
                        mBinding.createFamily.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.createFamily.setVisibility(View.GONE);
                    }
                })
        ;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Each choice finishes this screen, so pressing back from the next one skips it.
        if (id == R.id.create_family) {
            FamilyCreateActivity.start(this);
            finish();
        } else if (id == R.id.add_family) {
            FamilyListActivity.start(this);
            finish();
        }
    }
}
