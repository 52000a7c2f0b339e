/*
 * Shows the current family's pending join applications and lets the user accept or reject each
 * one. init builds the adapter and wires the accept and reject buttons to
 * FamilyModel.approveMember. It then loads the list through FamilyApplyListViewModel, and each
 * successful decision reloads it so the handled application drops out. Every subscription goes
 * into one CompositeDisposable that init creates and onDestroy disposes, so loadApplyList must not
 * run before init.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.adapter.FamilyApplyAdapter;
import com.dratavan.cutesound.family.bean.FamilyApplyListBean;
import com.dratavan.cutesound.family.viewmodel.FamilyApplyListViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ContentLayout(R.layout.activity_family_member)
public class FamilyApplyActivity extends BaseVmActivity {
    /**
     * Holds the approve and load requests started here; created in init and disposed in onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    FamilyApplyAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FamilyApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FamilyApplyListViewModel creatModel() {
        return new FamilyApplyListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("申请入会处理");
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        adapter = new FamilyApplyAdapter(R.layout.item_family_apply_list_item, 24);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            FamilyApplyListBean item = (FamilyApplyListBean) adapter1.getItem(position);
            // A click on a row the adapter can no longer resolve is ignored.
            if (item == null) return;
            int id = view.getId();
            if (id == R.id.accept) {
                // Accept and reject both call approveMember with the current user's uid and the
                // application's id; only the third argument differs, 1 here and 0 for reject.
                compositeDisposable.add(FamilyModel.get().approveMember(AuthModel.get().getCurrentUid(), item.getId(), 1, 1)
                        .subscribe((serviceResult) -> {
                            // On success the list is fetched again; a failed result shows the
                            // server message and leaves the list as it is.
                            if (serviceResult.isSuccess()) {
                                Toast.makeText(FamilyApplyActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                loadApplyList();
                            } else {
                                Toast.makeText(FamilyApplyActivity.this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> Toast.makeText(FamilyApplyActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
            } else if (id == R.id.reject) {
                compositeDisposable.add(FamilyModel.get().approveMember(AuthModel.get().getCurrentUid(), item.getId(), 0, 1)
                        .subscribe((serviceResult) -> {
                            if (serviceResult.isSuccess()) {
                                Toast.makeText(FamilyApplyActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                loadApplyList();
                            } else {
                                Toast.makeText(FamilyApplyActivity.this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> Toast.makeText(FamilyApplyActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
            }
        });
        ((ActivityFamilyMemberBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyMemberBinding) mBinding).recyclerView.setAdapter(adapter);
        loadApplyList();
    }

    /**
     * Sets the view model's filter before each load: applyType gets the current family's id and
     * applyStatus gets 1, then loadData(false) fetches. An empty result shows the no-data state,
     * otherwise the status view is hidden. FamilyModel must already hold a current family, since
     * getFamilyId is called on it directly.
     */
    private void loadApplyList() {
        ((FamilyApplyListViewModel) getViewModel()).applyType = FamilyModel.get().getCurrentFamily().getFamilyId();
        ((FamilyApplyListViewModel) getViewModel()).applyStatus = 1;
        compositeDisposable.add(((FamilyApplyListViewModel) getViewModel()).loadData(false).subscribe((applyListBeans) -> {
            if (ListUtils.isEmpty(applyListBeans)) {
                showNoData();
            } else {
                hideStatus();
            }
        }, throwable -> Toast.makeText(FamilyApplyActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending approve and load requests, so their callbacks do not toast or
        // reload after the screen is gone.
        compositeDisposable.dispose();
    }
}
