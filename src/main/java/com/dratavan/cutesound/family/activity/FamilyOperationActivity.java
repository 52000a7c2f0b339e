/*
 * Presents the family operations dashboard. init fetches the operation figures once and binds
 * them, binds the cached current family, and onClick routes taps to the account, edit and
 * member-management screens. The fetched FamilyOperationBean is kept in a field so onClick can
 * pass its pending join and quit counts to FamilyVipManagerActivity. Until the fetch succeeds that
 * field stays null. The single subscription lives in disposables, which is disposed before the
 * superclass teardown.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FamilyDetailBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.family.bean.FamilyOperationBean;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(value = R.layout.activity_family_operation)
public class FamilyOperationActivity extends BaseVmActivity<FamilyDetailBinding, BaseViewModel> {


    /**
     * Null until getFamilyOperation returns a successful result; a failed result or an error
     * leaves it null.
     */
    FamilyOperationBean operationBean;

    SimpleFamilyInfo familyInfo;

    io.reactivex.disposables.CompositeDisposable disposables;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyOperationActivity.class));
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // A failed result shows the server's error text, and a thrown error shows a fixed failure
        // message; in both cases the binding keeps its previous data.
        disposables.add(FamilyModel.getInstance().getFamilyOperation()
                .subscribe(result -> {
                            if (result.isSuccess()) {
                                operationBean = result.getData();
                                mBinding.setOperationBean(operationBean);
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        result.getError(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> Toast.makeText(getApplicationContext(),
                                "获取数据失败", Toast.LENGTH_SHORT).show())
        );
        initTitleWhiteBar("家族运营");
        // performAction is empty, so tapping the contact icon does nothing.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_family_contact) {
            @Override
            public void performAction(View view) {
            }
        });
        // Without a current family, the family info and head-wear icon stay unbound.
        if (FamilyModel.getInstance().getCurrentFamily() != null) {

            familyInfo = FamilyModel.getInstance().getCurrentFamily();
            mBinding.setFamilyInfo(FamilyModel.getInstance().getCurrentFamily());
            // Loads the head-wear image URL from the family level's experience data into the icon
            // view, passing 70 as the size argument.
            NobleUtil.loadHeadWear(R.id.ic_family_icon,familyInfo.getFamilyLevel().getLevelExperience().getHeaddressUrl(),70,mBinding.ivFamilyIcon);
        }
        // Posted so the padding reset runs after the view's current layout pass rather than
        // straight away in init.
        mBinding.llAll.post(() -> mBinding.llAll.setPadding(0, 0, 0, 0));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The money-detail entry and the today's-diamond card both open the account screen on
            // its default tab; the this-month card below opens tab 1.
            case R.id.money_detail:
            case R.id.ll_today_diamond:
                FamilyAccountActivity.start(this);
                break;
            case R.id.ll_this_month_diamond:
                FamilyAccountActivity.startWithTab(this, 1);
                break;
            case R.id.family_rule:
                // Only shows a toast with the rule title; no screen opens.
                Toast.makeText(getApplicationContext(), "家族守则", Toast.LENGTH_SHORT).show();
                break;
            case R.id.edit:
                FamilyEditInfoActivity.start(this);
                break;
            case R.id.vip_manager:
                // the operation data may not have loaded; the manager page reloads the counts itself
                if (operationBean == null) {
                    FamilyVipManagerActivity.start(this, 0, 0);
                } else {
                    FamilyVipManagerActivity.start(this, operationBean.getMemberUntreatedCount(), operationBean.getMemberQuitUntreatedCount());
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // disposables is null if init never ran.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }


}
