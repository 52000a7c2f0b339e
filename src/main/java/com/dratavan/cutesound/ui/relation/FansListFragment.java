/*
 * Shows the current user's fans in a paged, pull-to-refresh list and lets the user follow a fan
 * back. The arguments set a page type and a mode value, and onAttach records whether the host is
 * SelectFriendActivity. onSetListener wires the FansViewAdapter, the refresh callback and the
 * load-more callback; initiate then fetches page 1. Every fetch goes through onRefreshing, which
 * requests ten items for mPage. The result goes to onGetMyFansList or onGetMyFansListFail, which
 * update mPage and settle the adapter's refresh and load-more states.
 */
package com.dratavan.cutesound.ui.relation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.dratavan.cutesound.ui.relation.adapter.FansViewAdapter;
import com.dratavan.cutesound.ui.search.HomeSearchActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 继自己的粉丝列表
 */
public class FansListFragment extends BaseFragment {

    public static final String TYPE = "type";

    private int mPageType;
    /**
     * One-based page cursor. Refresh and reload reset it to 1, load-more increments it, and a
     * failed later page rolls it back by one.
     */
    private int mPage = 1;
    private FansViewAdapter adapter;
    private List<UserInfo> mFansInfoList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SelectFriendActivity friendActivity;
    /**
     * Mode read from the TYPE argument. Values 5 and 6 make a row click open a chat screen instead
     * of the profile, and 5 also logs a statistic event on follow-back.
     */
    private int type;

    /**
     * Stores the mode under TYPE plus an isSend flag. No page_type is written, so mPageType reads
     * back as 0.
     */
    public static FansListFragment newInstance(boolean isExaminePlay, int isShowEducationText) {
        FansListFragment fansListFragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isExaminePlay);
        bundle.putInt(TYPE, isShowEducationText);
        fansListFragment.setArguments(bundle);
        return fansListFragment;

    }

    /**
     * Stores only page_type. TYPE is then absent, so type becomes 0 and a row click takes the
     * profile-opening branch.
     */
    public static FansListFragment newInstance(int pageType) {

        Bundle args = new Bundle();

        FansListFragment fragment = new FansListFragment();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInitArguments(Bundle argument) {
        super.onInitArguments(argument);
        if (argument != null) {
            mPageType = argument.getInt("page_type");
            type = argument.getInt(TYPE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // When hosted by SelectFriendActivity, the list works as a picker: an item click hands the
        // fan back to that activity instead of navigating.
        if (activity instanceof SelectFriendActivity) {
            friendActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onFindViews() {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setFocusable(false);
        mView.findViewById(R.id.layout_item_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_item_search) {
            HomeSearchActivity.start(mContext);
        }
    }

    @Override
    public void onSetListener() {
        adapter = new FansViewAdapter(mFansInfoList);
        // Click handling runs in this order: a null item is ignored; picker mode returns the fan's
        // uid, avatar and nick; uid 90000000 does nothing more. Otherwise the mode picks room chat
        // (5), direct chat (6) or the profile page.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            UserInfo avRoomInfo = adapter.getItem(i);
            if (avRoomInfo == null) {
                return;
            }
            if (friendActivity != null) {
                friendActivity.selectFriend(String.valueOf(avRoomInfo.getUid()), avRoomInfo.getAvatar(), avRoomInfo.getNick());
                return;
            }
            if (90000000L == avRoomInfo.getUid()) {
                return;
            }
            if (type == 5) {
                NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(avRoomInfo.getUid()));
            } else if (type == 6) {
                NimP2PMessageActivity.start(getActivity(), String.valueOf(avRoomInfo.getUid()));
            } else {
                UserNavigator.openUserInfo(getActivity(), avRoomInfo.getUid());
            }
        });


        /**
         * item点击响应
         */
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            UserInfo userInfo = FansListFragment.this.adapter.getItem(i);
            if (userInfo == null) {
                return;
            }
            // Only the follow button tv_attention is handled. FansViewAdapter registers it as a
            // child-click view and shows it only for focus status 1.
            switch (view.getId()) {
                /*关注*/
                case R.id.tv_attention:
                    if (type == 5) {
                        StatisticManager.Instance().onEvent("Btn_Room_News_ReFans", "直播间-消息-粉丝-回粉");
                    }
                    ((BaseActivity) mContext).getDialogManager().showOkCancelDialog("确认回粉关注该玩家？", "回粉后该用户信息将在互关列表中出现哦", "确定",
                            "取消", new ConfirmDialog.OkCallback() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void onOk() {
                                    // On success the fan's focusStatus becomes 2 and row i is
                                    // redrawn, so the adapter swaps the follow button for the
                                    // followed icon. On error the throwable's message is shown as
                                    // a toast.
                                    AttentionModel.get().addAttention(AuthModel.get().getCurrentUid(), userInfo.getUid())
                                            .subscribe(status -> {
                                                userInfo.setFocusStatus(2);
                                                FansListFragment.this.adapter.notifyItemChanged(i);
                                                onAddPraise();
                                            }, throwable -> toast(throwable.getMessage()));
                                }
                            });
                    break;
            }
        });


        // Refresh restarts from page 1, so onGetMyFansList replaces the adapter data instead of
        // appending to it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            onRefreshing();
        });

        // Load-more advances the cursor before fetching; onGetMyFansListFail undoes the increment
        // if the request fails.
        adapter.setOnLoadMoreListener(() -> {
            mPage++;
            onRefreshing();
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initiate() {
        // Shows the loading state, then fetches whatever page mPage holds, which is 1 on first
        // start.
        showLoading();
        onRefreshing();
    }

    @SuppressLint("CheckResult")
    private void onRefreshing() {
        // The page is copied into a final local so the callback reports the page that was actually
        // requested, even if mPage changes while the request is in flight.
        final int page = mPage;
        // Fetches ten fans per page; bindToLifecycle ties the request to this fragment's
        // lifecycle.
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), page, 10)
                .compose(bindToLifecycle())
                .subscribe((list, throwable) -> {
                    if (throwable != null) {
                        onGetMyFansListFail(throwable.getMessage(), mPageType, page);
                    } else {
                        onGetMyFansList(list, mPageType, page);
                    }
                });
    }

    public void onGetMyFansList(List<UserInfo> list, int pageType, int page) {
        // Takes the answered page as the cursor, then drops any result whose pageType does not
        // match this fragment's.
        this.mPage = page;
        if (pageType != mPageType)
            return;
        // A non-empty first page replaces the rows and stops the refresh spinner. Fewer than 10
        // items (the request size) means there is no further page, so load-more is switched off.
        // Later pages are appended.
        if (!ListUtils.isListEmpty(list)) {
            if (this.mPage == 1) {
                hideStatus();
                mSwipeRefreshLayout.setRefreshing(false);
                mFansInfoList.clear();
                adapter.setNewData(list);
                if (list.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        } else {
            // An empty first page clears the rows and shows the no-fans message; an empty later
            // page marks load-more as finished.
            if (this.mPage == 1) {
                ArrayList<UserInfo> userInfoArrayList = new ArrayList<>();
                adapter.setNewData(userInfoArrayList);
                hideStatus();
                mSwipeRefreshLayout.setRefreshing(false);
                this.showNoData(getString(R.string.no_fan_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void onGetMyFansListFail(String error, int pageType, int page) {
        this.mPage = page;
        if (pageType != mPageType)
            return;
        // A first-page failure stops the refresh spinner. It shows the network error view when
        // offline, otherwise a toast.
        if (this.mPage == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showNetworkErr();
            } else {
                hideStatus();
                toast(error);
            }
        } else {
            // Example: loading page 3 fails and mPage drops to 2, so the next load-more increments
            // it back to 3 and retries that page.
            this.mPage = page - 1;
            adapter.loadMoreFail();
            toast(error);
        }
    }

    private void onAddPraise() {
        toast(getString(R.string.fan_success));
    }


    @Override
    public void onReloadData() {
        super.onReloadData();
        // Reload restarts from the first page, as a pull-to-refresh would.
        mPage = 1;
        onRefreshing();
    }
}
