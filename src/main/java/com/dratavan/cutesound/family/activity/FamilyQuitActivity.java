/*
 * Lists pending requests to leave the current family and lets the user accept or reject each one.
 * It reuses FamilyApplyListViewModel with applyType 2 to fetch quit requests and shows them with
 * the generic apply adapter. Each accept or reject call also passes 2 as its last argument. After
 * a successful decision the list is fetched again, and an empty result switches to the no-data
 * state. All network subscriptions collect in disposables, which is disposed when the activity is
 * destroyed.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.adapter.FamilyApplyAdapter;
import com.dratavan.cutesound.family.bean.FamilyApplyListBean;
import com.dratavan.cutesound.family.viewmodel.FamilyApplyListViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ContentLayout(value = R.layout.activity_family_member)
public class FamilyQuitActivity extends BaseVmActivity {

    /**
     * Holds both the decision requests and every list load; nothing clears it, so entries are
     * released only when onDestroy disposes it.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    FamilyApplyAdapter adapter;

    @Override
    protected BaseViewModel creatModel() {
        return createApplyModel();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyQuitActivity.class));
    }

    protected FamilyApplyListViewModel createApplyModel() {
        return new FamilyApplyListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("申请退会处理");

        disposables = new io.reactivex.disposables.CompositeDisposable();

        adapter = new FamilyApplyAdapter(R.layout.item_family_apply_list_item, 24);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Casts the lambda's adapter parameter back to read the tapped request; a null item
            // ends the click.
            FamilyApplyListBean item = ((FamilyApplyAdapter) adapter).getItem(i);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.accept:
                    // Accept sends the current user's uid, the request id, 1 as the decision and 2
                    // as the type. The reject branch below differs only by sending 0 as the
                    // decision.
                    disposables.add(FamilyModel.getInstance().approveMember(AuthModel.get().getCurrentUid(), item.getId(), 1, 2).subscribe(serviceResult -> {
                        if (serviceResult.isSuccess()) {
                            Toast.makeText(FamilyQuitActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                            // Fetches the list again so the handled request drops out of it.
                            loadApplies();
                        } else {
                            Toast.makeText(this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Toast.makeText(FamilyQuitActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()
                    ));
                    break;
                case R.id.reject:
                    disposables.add(FamilyModel.getInstance().approveMember(AuthModel.get().getCurrentUid(), item.getId(), 0, 2).subscribe(serviceResult -> {
                        if (serviceResult.isSuccess()) {
                            Toast.makeText(FamilyQuitActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                            loadApplies();
                        } else {
                            Toast.makeText(FamilyQuitActivity.this, serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Toast.makeText(FamilyQuitActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show()
                    ));
                    break;
            }
        });

        ((ActivityFamilyMemberBinding) mBinding).rvList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyMemberBinding) mBinding).rvList.setAdapter(adapter);

        // The first load runs only after the adapter is attached to the RecyclerView.
        loadApplies();

    }


    /**
     * Writes the current family id and applyType 2 into the view model, then calls
     * loadData(false). An empty or null list shows the no-data state, any other list hides the
     * status view, and an error shows its message in a toast.
     */
    private void loadApplies() {
        ((FamilyApplyListViewModel) getViewModel()).familyId = FamilyModel.getInstance().getCurrentFamily().getFamilyId();
        ((FamilyApplyListViewModel) getViewModel()).applyType = 2;
        disposables.add(((FamilyApplyListViewModel) getViewModel()).loadData(false)
                .subscribe(list -> {
                    if (ListUtils.isListEmpty(list)) {
                        showNoData();
                    } else {
                        hideStatus();
                    }
                }, throwable -> Toast.makeText(FamilyQuitActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show())

        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then every subscription collected during the screen's life is
        // disposed.
        disposables.dispose();
    }

}
