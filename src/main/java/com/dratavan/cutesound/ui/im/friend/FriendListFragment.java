/*
 * Shows the current user's friends as a paged list and routes taps to chat, to the profile, or to
 * a friend picker. onSetListener copies the newInstance arguments into the adapter before it wires
 * the clicks, swipe refresh and load-more. initiate, swipe and load-more all reach loadFriends,
 * which fetches 10 users per page and passes the result, tagged with the requested page, to
 * onGetFriendList or onGetFriendListFail. Relationship events, IM login and current-user updates
 * rebuild the list from friend account ids through a user-info map, always as page 1. EventBus
 * registration follows the view's lifetime.
 */
package com.dratavan.cutesound.ui.im.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.dratavan.cutesound.ui.search.HomeSearchActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RelationShipEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseFragment {


    /**
     * Argument key for the type; the send flag is stored under the literal key "isSend".
     */
    public static final String TYPE = "type";
    private RecyclerView recyclerView;
    private FriendListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int type;
    /**
     * Set only when the host is a SelectFriendActivity; while it is null, the picker and unfollow
     * actions in the click handlers are skipped.
     */
    private SelectFriendActivity selectFriendActivity;
    private boolean send;

    /**
     * One-based page. Swipe resets it to 1, load-more raises it before the request, and the result
     * handlers overwrite it with the page they receive.
     */
    private int mPage = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_friend_list;
    }

    public static FriendListFragment newInstance(boolean isSend, int type) {
        FriendListFragment friendListFragment = new FriendListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isSend);
        bundle.putInt(TYPE, type);
        friendListFragment.setArguments(bundle);
        return friendListFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectFriendActivity) {
            selectFriendActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        mView.findViewById(R.id.layout_item_search).setOnClickListener(this);
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_item_search) {
            HomeSearchActivity.start(mContext);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSetListener() {
        adapter = new FriendListAdapter(R.layout.list_item_friend, 90);
        // The arguments must be read before setSend and setType; without arguments, send stays
        // false and type stays 0.
        if (getArguments() != null) {
            send = getArguments().getBoolean("isSend");
            type = getArguments().getInt(TYPE);
        }
        adapter.setSend(send);
        adapter.setType(type);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child taps act only when the fragment is hosted by the picker activity.
            if (selectFriendActivity != null) {
                UserInfo userInfo = (UserInfo) adapter.getData().get(position);

                if (view.getId() == R.id.iv_followed) {
                    ((BaseActivity) mContext).getDialogManager().showOkCancelDialog("确认取消关注该玩家？", "取消后该用户信息仅会在粉丝列表中出现哦", "确定", "取消", new ConfirmDialog.OkCallback() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onOk() {
                            // After a successful unfollow, the list is reloaded through
                            // onRefreshing using the current mPage.
                            AttentionModel.get().removeAttention(AuthModel.get().getCurrentUid(), userInfo.getUid()).subscribe(result -> {
                                onCanceledPraise();
                            });
                        }
                    });
                } else if (view.getId() == R.id.tv_send) {
                    //发送名片
                    selectFriendActivity.onFriendSelected(String.valueOf(userInfo.getUid()), userInfo.getAvatar(), userInfo.getNick());
                }

            }
        });
        // Allows the header and the empty view to show at the same time.
        adapter.setHeaderAndEmpty(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Checks the bounds and a null row before reading the user at the tapped position.
            if (this.adapter.getData() != null && this.adapter.getData().size() > position) {
                if (this.adapter.getData().get(position) == null) return;
                UserInfo userInfo = this.adapter.getData().get(position);
                // Type 4 inside the picker selects the friend. Otherwise, outside send mode, a tap
                // opens a chat: type 5 opens the room chat, and every other type opens
                // NimP2PMessageActivity. In send mode with any type other than 4, a tap does
                // nothing.
                if (type == 4 && selectFriendActivity != null) {

                    selectFriendActivity.onFriendSelected(String.valueOf(userInfo.getUid()), userInfo.getAvatar(), userInfo.getNick());
                } else {
                    if (!send) {
                        if (type == 5) {
                            NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(userInfo.getUid()));
                        } else if (type == 6) {
                            NimP2PMessageActivity.start(getActivity(), String.valueOf(userInfo.getUid()));
                        } else {
                            NimP2PMessageActivity.start(getActivity(), String.valueOf(userInfo.getUid()));
                        }
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A swipe always restarts from the first page, so the result replaces the list.
            mPage = 1;
            onRefreshing();
        });
        adapter.setOnLoadMoreListener(() -> {
            // Example: with mPage 2, page 3 is requested; if it fails, onGetFriendListFail sets 3
            // and then decrements back to 2.
            mPage++;
            onRefreshing();
        }, recyclerView);

        // bindToLifecycle ends this subscription with the fragment, so events stop arriving after
        // teardown.
        IMNetEaseManager.get().getRelationShipEventObservable()
                .compose(bindToLifecycle())
                .subscribe((Consumer<RelationShipEvent>) relationShipEvent -> {
                    onGetRelationShipEvent(relationShipEvent);
                });
    }

    private void onCanceledPraise() {
        onRefreshing();

    }

    @Override
    public void initiate() {
        // The loading state is cleared by hideStatus in the success and failure handlers.
        showLoading();
        onRefreshing();
    }

    @SuppressLint("CheckResult")
    private void onRefreshing() {
        loadFriends();
    }

    @Deprecated
    private void oldLoadFriends() {
        List<String> friendsAccountList = IMFriendModel.get().getMyFriendsAccounts();
        onFriendListUpdate(friendsAccountList);
    }

    @SuppressLint("CheckResult")
    private void loadFriends() {

        // The page is captured so that the async result reports the page it asked for, even if
        // mPage changes before it returns.
        final int page = mPage;
        IMFriendModel.get()
                .getMyFriendList(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), page, 10)
                .doOnError(t -> {
                    Log.e("FriendListFragment", "error,,," + t.getMessage());
                    // The asked page is passed so failure handling can tell the first page from a
                    // load-more.
                    onGetFriendListFail(t.getMessage(), page);
                })
                .subscribe(uids -> onGetFriendList(uids, page));
    }

    private void onGetRelationShipEvent(RelationShipEvent relationShipEvent) {
        // Only event code 2 rebuilds the list; all other relationship events are ignored.
        if (relationShipEvent.event == 2) {
            List<String> accounts = relationShipEvent.accounts;
            onFriendListUpdate(accounts);
        }
    }

    /**
     * A null list is ignored. Each account string is parsed to a long id, and the
     * cache-then-server lookup result is handed straight to onRequestUserInfoMap.
     */
    public void onFriendListUpdate(List<String> accounts) {
        //查询uid
        if (accounts == null) return;
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            ids.add(NumberUtils.parseLong(accounts.get(i)));
        }
        Log.e("tag", "ids=" + ids.size());
        onRequestUserInfoMap(UserModel.get().getCacheThenServerUserInfoMapByUidList(ids));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void onRequestUserInfoMap(LinkedHashMap map) {
        hideStatus();
        List<UserInfo> data = new ArrayList<>();
        // The map is iterated in insertion order, so rows follow the lookup's order; an empty or
        // null map yields an empty list.
        if (map != null && map.size() > 0) {
            for (Object o : map.entrySet()) {
                Map.Entry<Long, UserInfo> entry = (Map.Entry<Long, UserInfo>) o;
                UserInfo value = entry.getValue();
                data.add(value);
            }
        }
        // Passed as page 1, so the rebuilt list replaces whatever pages were loaded.
        onGetFriendList(data, 1);
    }

    public void onGetFriendList(List<UserInfo> data, int page) {
        //页码赋值更新
        mPage = page;
        // Example: a first page of 7 users, fewer than 10, disables load-more, while 10 users
        // leaves it enabled. A non-empty later page is appended, and an empty later page ends
        // load-more. An empty first page clears the list so the empty view shows.
        if (!ListUtils.isListEmpty(data)) {
            if (mPage == 1) {
                hideStatus();
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(data);
                if (data.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        } else {
            if (mPage == 1) {
                List<UserInfo> userInfoList = new ArrayList<>();
                adapter.setNewData(userInfoList);

                hideStatus();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void onGetFriendListFail(String errorContent, int page) {
        //页码赋值更新
        mPage = page;
        // On a first-page failure, the refresh spinner stops; with no network the network-error
        // state is shown, otherwise the error text is toasted.
        if (mPage == 1) {
            swipeRefreshLayout.setRefreshing(false);
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showNetworkErr();
            } else {
                hideStatus();
                toast(errorContent);
            }
        } else {
            // Rolls back the increment made by load-more so that the next attempt asks for the
            // same page again.
            mPage--;
            adapter.loadMoreFail();
            toast(errorContent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // The rebuild is delayed by 250 ms through the RecyclerView and reads the friend accounts
        // only when it runs.
        recyclerView.postDelayed(() -> onFriendListUpdate(IMFriendModel.get().getMyFriendsAccounts()), 250);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginSuccess(LoginInfo info) {
        // After IM login, the list is rebuilt from the friend accounts the IM model then holds.
        onFriendListUpdate(IMFriendModel.get().getMyFriendsAccounts());
    }


}
