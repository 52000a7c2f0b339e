/*
 * Shows user search results in a vertical list and opens the tapped user's profile. A key given
 * through setKey before the view is built waits in mKey until initiate has made the adapter, and
 * is then searched once. loadData passes the key to the view model and, when the result arrives,
 * shows a no-data status for an empty list or hides the status otherwise.
 */
package com.dratavan.cutesound.ui.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FragmentSearchUserBinding;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.ui.search.adapter.SearchUserAdapter;
import com.dratavan.cutesound.ui.search.viewmodel.SearchUserVm;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

/**
 * 搜索用户
 */
@ContentLayout(layout = R.layout.fragment_search_user)
public class SearchUserFragment extends BaseVmFragment<FragmentSearchUserBinding, SearchUserVm> {
    private SearchUserAdapter mAdapter;
    /**
     * Key waiting for the first search; empty means nothing is waiting.
     */
    private String mKey = "";

    @Override
    protected SearchUserVm creatModel() {
        return new SearchUserVm();
    }


    @Override
    public void initiate() {
        mAdapter = new SearchUserAdapter(R.layout.item_search_user, 77);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfo item = (UserInfo) adapter.getItem(position);
            // A position with no item is ignored, so no profile is opened and no event is logged.
            if (item == null) return;
            UserNavigator.openUserInfo(getActivity(),  item.getUid());

            StatisticManager.Instance().onEvent("Btn_Home_SearchData", "首页-搜索-他人资料");
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(mAdapter);

        // Runs only when setKey was called before the view was ready.
        if (!TextUtils.isEmpty(mKey)) loadData(mKey);
    }

    public void loadData(String key) {
        // Clearing the waiting key first means a later initiate will not repeat this search.
        mKey = "";
        getViewModel().setKey(key);
        getViewModel().loadData(false)
                .subscribe(list -> {
                    if (ListUtils.isEmpty(list)) showNoData(getString(R.string.search_no_data));
                    else hideStatus();
                });
    }

    public void setKey(String key) {
        this.mKey = key;
    }


}
