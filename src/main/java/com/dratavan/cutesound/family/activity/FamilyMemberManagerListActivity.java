/*
 * Shows the current family's members in a searchable list and lets the user switch a member
 * between manager and ordinary roles or kick them out. init sets up the adapter's child-click
 * handler and attaches the RecyclerView. It then loads the list once with no filter and loads it
 * again after every edit to the search box, in each case through loadMembers. loadMembers writes
 * the search key and family id into the FamilyMemberListViewModel before asking it to load, so the
 * view model must be the one built by createMemberModel. Role and kick requests are tracked by the
 * base class's mCompositeDisposable, while list loads go through the local disposables.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberManagerListBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.family.adapter.FamilyMemberManagerListAdapter;
import com.dratavan.cutesound.family.viewmodel.FamilyMemberListViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ContentLayout(value = R.layout.activity_family_member_manager_list)
public class FamilyMemberManagerListActivity extends BaseVmActivity {

    /**
     * Holds only list-load subscriptions; loadMembers clears it at the start of each call and
     * onDestroy disposes it.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    FamilyMemberManagerListAdapter adapter;

    /**
     * Delegates to createMemberModel so the casts to FamilyMemberListViewModel in loadMembers
     * hold; a subclass can override that hook to supply its own view model.
     */
    @Override
    protected BaseViewModel creatModel() {
        return createMemberModel();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyMemberManagerListActivity.class));
    }

    protected FamilyMemberListViewModel createMemberModel() {
        return new FamilyMemberListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("正常会员管理");

        // Must exist before the loadMembers call at the end of init, which clears it and adds to
        // it.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        adapter = new FamilyMemberManagerListAdapter(R.layout.item_family_member_manager_list_item, 26);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The lambda's adapter parameter shadows the field and is cast back to read the tapped
            // row's member; a null item ends the click.
            MyFamilyInfo.FamilyMemberVosBean member = ((FamilyMemberManagerListAdapter) adapter).getItem(i);
            if (member == null) return;
            switch (view.getId()) {
                case R.id.set_manager:
                    // The member's position decides the direction: position 3 gets the
                    // promote-to-manager question, and any other position gets the demote
                    // question. The same test picks the role label passed after the nick and
                    // number.
                    getDialogManager().showUserConfirmDialog(member.getFamilyPosition() == 3 ? "确认将该用户设为管理员?" : "确认将该用户设为普通用户?", "下一步", "取消", true, new ConfirmDialog.OkCallback() {
                        @Override
                        public void onOk() {
                            // Sends 1 for a member at position 3 and 0 otherwise, matching the
                            // dialog. The request is held by the base class's
                            // mCompositeDisposable, so a later search, which clears only the local
                            // disposables, does not cancel it.
                            mCompositeDisposable.add(FamilyModel.getInstance().setMemberManager(member.getId(), member.getFamilyPosition() == 3 ? 1 : 0).subscribe(serviceResult -> {
                                        if (serviceResult.isSuccess()) {
                                            Toast.makeText(getApplication(), member.getFamilyPosition() == 3 ? "设为管理员成功！" : "设为普通用户成功！", Toast.LENGTH_SHORT).show();
                                            // Reloads with an empty key, ignoring whatever the
                                            // search box holds, so the full list shows the changed
                                            // role.
                                            loadMembers("");
                                        } else {
                                            Toast.makeText(getApplication(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    , throwable -> Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_SHORT).show()
                            ));
                        }
                    }, member.getNick(), member.getErbanNo() + "",  member.getFamilyPosition() == 3 ? "普通用户" : "管理员");
                    break;
                case R.id.kick_out:
                    getDialogManager().showUserConfirmDialog("确认将该用户踢出家族？", "下一步", "取消", true, new ConfirmDialog.OkCallback() {
                        @Override
                        public void onOk() {
                            // Kicks by uid, whereas the role change above sends getId.
                            mCompositeDisposable.add(FamilyModel.getInstance().kickMember(member.getUid()).subscribe(serviceResult -> {
                                        if (serviceResult.isSuccess()) {
                                            Toast.makeText(getApplication(), "操作成功！", Toast.LENGTH_SHORT).show();
                                            loadMembers("");
                                        } else {
                                            Toast.makeText(getApplication(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    },
                                    throwable -> Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_SHORT).show()
                            ));
                        }
                    }, member.getNick(), member.getErbanNo() + "", member.getFamilyPosition() == 3?"普通用户":"管理员");
                    break;
            }
        });

        ((ActivityFamilyMemberManagerListBinding) mBinding).rvList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyMemberManagerListBinding) mBinding).rvList.setAdapter(adapter);

        // First load with no filter; later loads come from the text watcher below.
        loadMembers("");

        ((ActivityFamilyMemberManagerListBinding) mBinding).etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, reloads with the whole current text; the
                // clear inside loadMembers cancels the load started by the previous keystroke.
                loadMembers(editable.toString());
            }
        });
    }

    /**
     * Clearing first disposes the previous load, so an older response for a stale key cannot
     * decide the empty-state view after a newer one. The view model gets the key and the current
     * family id, then loadData(false) runs. An empty or null list shows the no-data state, and any
     * other list hides the status view.
     */
    private void loadMembers(String key) {
        disposables.clear();
        ((FamilyMemberListViewModel) getViewModel()).searchKey = key;
        ((FamilyMemberListViewModel) getViewModel()).familyId = FamilyModel.getInstance().getCurrentFamily().getFamilyId();
        disposables.add(((FamilyMemberListViewModel) getViewModel()).loadData(false)
                .subscribe(list -> {
                    if (ListUtils.isListEmpty(list)) {
                        showNoData();
                    } else {
                        hideStatus();
                    }
                })

        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the pending list-load subscriptions are dropped.
        disposables.dispose();
    }
}
