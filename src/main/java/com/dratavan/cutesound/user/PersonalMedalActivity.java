/*
 * Shows one user's medal wall as a four-column grid, with that user's info bound into the layout
 * and a medal count in the header. start puts both ids into the Intent, and creatModel copies them
 * into a new PersonalMedalViewModel. init then reads targetUid back from that model to fetch the
 * user info and the medals, and toasts any error.
 */
package com.dratavan.cutesound.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.UserListActivityBinding;
import com.dratavan.cutesound.user.adapter.PersonalHomepageMedalListAdapter;
import com.dratavan.cutesound.user.viewmodel.PersonalMedalViewModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * 勋章墙
 */
@ContentLayout(R.layout.activity_personal_medal)
public class PersonalMedalActivity extends BaseVmActivity<UserListActivityBinding, PersonalMedalViewModel> {

    public static void start(Context context, long uid, long targetUid) {
        Intent intent = new Intent(context, PersonalMedalActivity.class);
        // These keys must match the ones creatModel reads back.
        intent.putExtra("uid", uid);
        intent.putExtra("targetUid", targetUid);
        context.startActivity(intent);
    }

    @Override
    protected PersonalMedalViewModel creatModel() {
        PersonalMedalViewModel viewModel = new PersonalMedalViewModel();
        // A missing extra reads as 0 for either id.
        viewModel.uid = getIntent().getLongExtra("uid", 0);
        viewModel.targetUid = getIntent().getLongExtra("targetUid", 0);
        return viewModel;
    }

    @Override
    protected void init() {
        initTitleBar("勋章墙");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.recyclerView.setAdapter(new PersonalHomepageMedalListAdapter(R.layout.item_personal_medal, null));
        mCompositeDisposable.add(UserModel.get().getUserInfo(getViewModel().targetUid).compose(RxHelper.handleSchedulers())
                .subscribe(mBinding::setUserInfo, e -> toast(e.getMessage())));
        // The header shows the size of the loaded list, e.g. five medals read "勋章 5".
        mCompositeDisposable.add(getViewModel().loadData(false)
                .subscribe(medals -> mBinding.totalCountText.setText("勋章 " + medals.size()), e -> toast(e.getMessage())));
    }
}
