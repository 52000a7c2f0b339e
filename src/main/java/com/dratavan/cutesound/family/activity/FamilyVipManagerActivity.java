/*
 * Member-management hub: it shows counts of pending join and quit requests, a switch for the
 * family's join-verification setting, and entries to the join list, quit list and member manager
 * list. The counts arrive first as intent extras from the caller. onResume then refreshes them
 * from getFamilyOperation each time the screen comes back, so returning from the join or quit
 * screens shows updated numbers. Toggling the switch sends the new setting to the server and, on
 * success, writes it into the cached current family.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FamilySettingsBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(value = R.layout.activity_family_vip_manager)
public class FamilyVipManagerActivity extends BaseVmActivity<FamilySettingsBinding, BaseViewModel> {

    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Pending join count from the caller; it stays 0 when the extra is absent.
     */
    int applyUnread = 0;
    int quitUnread = 0;

    /**
     * The extra keys "applyUnread" and "quitUnread" must match the getIntExtra reads in init.
     */
    public static void start(Context context, int applyUnread, int quitUnread) {
        Intent intent = new Intent(context, FamilyVipManagerActivity.class);
        intent.putExtra("applyUnread", applyUnread);
        intent.putExtra("quitUnread", quitUnread);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("会员管理");

        // onResume adds to this, so it has to exist before the first resume.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        applyUnread = getIntent().getIntExtra("applyUnread", 0);
        quitUnread = getIntent().getIntExtra("quitUnread", 0);
        SimpleFamilyInfo familyInfo = FamilyModel.getInstance().getCurrentFamily();
        if (familyInfo != null) {
            mBinding.setFamilyInfo(familyInfo);
        }
        // setLimit receives the join count and setCount the quit count, the same pairing onResume
        // uses.
        mBinding.setLimit(applyUnread);
        mBinding.setCount(quitUnread);
        // The switch starts on only when a current family exists and its verifyType is 1. It is
        // set before the listener is attached, so this initial state sends no request.
        mBinding.appleVerifySwitch.setChecked(familyInfo != null && familyInfo.getVerifyType() == 1);
        // Does nothing without a current family at toggle time. Sends 1 when checked and 0 when unchecked.
        mBinding.appleVerifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SimpleFamilyInfo current = FamilyModel.getInstance().getCurrentFamily();
            if (current == null) {
                return;
            }
            disposables.add(FamilyModel.getInstance()
                    .applyToFamily(current.getFamilyId(), isChecked ? 1 : 0)
                    .subscribe(serviceResult -> {
                        if (serviceResult.isSuccess()) {
                            Toast.makeText(FamilyVipManagerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // Updates the cached family so that the next time this screen opens,
                            // the switch starts in the new position.
                            FamilyModel.getInstance().getCurrentFamily().setVerifyType(isChecked?1:0);
                        } else {
                            Toast.makeText(FamilyVipManagerActivity.this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Toast.makeText(FamilyVipManagerActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, and replaces the counts from the intent once
        // it succeeds. A failed result leaves the shown counts unchanged.
        disposables.add(FamilyModel.getInstance().getFamilyOperation()
                .subscribe(result -> {
                            if (result.isSuccess()) {
                                mBinding.setLimit(result.getData().getMemberUntreatedCount());
                                mBinding.setCount(result.getData().getMemberQuitUntreatedCount());
                            }
                        },
                        throwable -> Toast.makeText(getApplicationContext(),
                                "获取数据失败", Toast.LENGTH_SHORT).show())
        );
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apply_family_list:
                FamilyApplyActivity.start(this);
                break;
            case R.id.quit_family_list:
                FamilyQuitActivity.start(this);
                break;

            // Here the vip_manager id opens the member manager list, whereas in the operations
            // screen the same id opens this activity.
            case R.id.vip_manager:
                FamilyMemberManagerListActivity.start(this);
                break;

            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is null if init never ran.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
