/*
 * Lists the members of one family and opens a member's profile on tap. The family id comes from
 * the "familyId" extra and is handed to FamilyMemberListViewModel before loadData fetches the
 * list. The load runs inside a CompositeDisposable that init creates and onDestroy disposes.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.family.adapter.FamilyMemberListAdapter;
import com.dratavan.cutesound.family.viewmodel.FamilyMemberListViewModel;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ContentLayout(R.layout.activity_family_member)
public class FamilyMemberActivity extends BaseVmActivity {
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    FamilyMemberListAdapter adapter;
    /**
     * Id from the start extra; 0 when the extra is missing.
     */
    int familyId = 0;

    public static void start(Context context, int familyId) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra("familyId", familyId);
        context.startActivity(intent);
    }

    @Override
    protected FamilyMemberListViewModel creatModel() {
        return new FamilyMemberListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("家族成员");
        familyId = getIntent().getIntExtra("familyId", 0);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        adapter = new FamilyMemberListAdapter(R.layout.item_family_member_list_item, 26);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The row is read from the adapter's data at the clicked position, and its uid opens
            // the profile.
            MyFamilyInfo.FamilyMemberVosBean info = (MyFamilyInfo.FamilyMemberVosBean) adapter1.getData().get(position);
            UserNavigator.openUserInfo(FamilyMemberActivity.this, info.getUid());
        });
        ((ActivityFamilyMemberBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyMemberBinding) mBinding).recyclerView.setAdapter(adapter);
        loadMembers();
    }

    /**
     * The view model's status field receives the family id before loading. An empty result shows
     * the no-data state, otherwise the status view is hidden.
     */
    private void loadMembers() {
        ((FamilyMemberListViewModel) getViewModel()).status = familyId;
        compositeDisposable.add(((FamilyMemberListViewModel) getViewModel()).loadData(false).subscribe((familyListItems -> {
            if (ListUtils.isEmpty(familyListItems)) {
                showNoData();
            } else {
                hideStatus();
            }
        })));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the member load if it is still pending.
        compositeDisposable.dispose();
    }
}
