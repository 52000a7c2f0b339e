/*
 * Shows room search results in a vertical list and opens the tapped room. A key given through
 * setKey before the view is built waits in mKey until initiate has made the adapter, and is then
 * searched once. Later searches call loadData directly, which passes the key to the view model
 * and, when the result arrives, shows a no-data status for an empty list or hides the status
 * otherwise.
 */
package com.dratavan.cutesound.ui.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.FragmentSearchRoomBinding;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.ui.search.adapter.SearchRoomAdapter;
import com.dratavan.cutesound.ui.search.viewmodel.SearchRoomVm;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

/**
 * 搜索房间
 */
@ContentLayout(layout = R.layout.fragment_search_room)
public class SearchRoomFragment extends BaseVmFragment<FragmentSearchRoomBinding, SearchRoomVm> {
    private SearchRoomAdapter mAdapter;
    /**
     * Key waiting for the first search; empty means nothing is waiting.
     */
    private String mKey = "";

    @Override
    protected SearchRoomVm creatModel() {
        return new SearchRoomVm();
    }

    @Override
    public void initiate() {
        mAdapter = new SearchRoomAdapter(R.layout.item_search_room, 76);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchRoomInfo item = (SearchRoomInfo) adapter.getItem(position);
            // A position with no item is ignored, so no room is opened and no event is logged.
            if (item == null) return;
            AVRoomActivity.start(mContext, item.getUid(), 1, 3, item.getRoomAvatar());
            StatisticManager.Instance().onEvent("Btn_Home_SearchGo", "首页-搜索-去TA房");
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(mAdapter);

        // Runs only when setKey was called before the view was ready; otherwise the list stays
        // empty until loadData is called.
        if (!TextUtils.isEmpty(mKey)) loadData(mKey);
    }


    public void loadData(String key) {
        // Clearing the waiting key first means a later initiate will not repeat this search.
        mKey = "";
        getViewModel().setKey(key);
        getViewModel().loadData(false)
                .subscribe(list -> {
                    // The status view follows each result, so a second search that finds rooms
                    // hides an earlier no-data message.
                    if (ListUtils.isEmpty(list)) showNoData(getString(R.string.search_no_data));
                    else hideStatus();
                });
    }

    public void setKey(String key) {
        this.mKey = key;
    }


}
