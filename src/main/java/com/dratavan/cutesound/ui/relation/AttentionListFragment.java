/*
 * Lists the users the current user follows, page by page, with pull-to-refresh, load-more and
 * unfollow. The page field holds the page to ask for. Refresh and unfollow reset it to 1 and
 * load-more increments it. load reads it once and decides from that number whether to replace the
 * list or append to it. onSetListener uses the views found in onFindViews, and initiate starts the
 * first load.
 */
package com.dratavan.cutesound.ui.relation;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.ui.relation.adapter.AttentionListAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己的关注列表
 */
public class AttentionListFragment extends BaseFragment {

    /**
     * Rows asked for per request; a first page shorter than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    private AttentionListAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based number of the page being requested.
     */
    private int page = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
        // Reuses the fans list layout and hides its search row.
        mView.findViewById(R.id.layout_item_search).setVisibility(android.view.View.GONE);
    }

    @Override
    public void onSetListener() {
        adapter = new AttentionListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, i) -> {
            UserInfo info = adapter.getItem(i);
            if (info != null) {
                UserNavigator.openUserInfo(getActivity(), info.getUid());
            }
        });
        adapter.setOnItemChildClickListener((a, view, i) -> {
            UserInfo info = adapter.getItem(i);
            // Only the follow icon inside a row starts an unfollow, and only once the user
            // confirms the dialog.
            if (info != null && view.getId() == R.id.iv_followed) {
                getDialogManager().showOkCancelDialog("确认取消关注该玩家？", "确定", "取消", () -> cancelAttention(info));
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            load();
        });
        adapter.setOnLoadMoreListener(() -> {
            // Moves to the next page before loading; load steps back if that page fails.
            page++;
            load();
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void cancelAttention(UserInfo info) {
        AttentionModel.get().removeAttention(AuthModel.get().getCurrentUid(), info.getUid())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // After unfollowing, the list is reloaded from page 1 so the removed user
                    // drops out.
                    toast(result.getData());
                    page = 1;
                    load();
                }, e -> toast(e.getMessage()));
    }

    @Override
    public void initiate() {
        showLoading();
        load();
    }

    @SuppressLint("CheckResult")
    private void load() {
        // Captures the page number so the callback judges this request, even if a refresh or
        // load-more changes page before the reply arrives.
        int asked = page;
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), asked, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe((list, throwable) -> {
                    swipeRefreshLayout.setRefreshing(false);
                    hideStatus();
                    if (throwable != null) {
                        if (asked == 1) {
                            showNetworkErr();
                        } else {
                            // Steps page back only if nothing has reset it in the meantime. If
                            // page 3 fails while page is still 3, page becomes 2 and the next
                            // load-more asks for 3 again. If a refresh set page to 1 first, it
                            // stays at 1.
                            if (page == asked) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        }
                    } else if (asked == 1) {
                        adapter.setNewData(list);
                        // With PAGE_SIZE 10, a first page of 10 rows keeps load-more on, while 7
                        // rows turns it off.
                        adapter.setEnableLoadMore(list.size() >= PAGE_SIZE);
                        if (ListUtils.isListEmpty(list)) {
                            showNoData(getString(R.string.no_attention_text));
                        }
                    } else if (ListUtils.isListEmpty(list)) {
                        // An empty later page ends paging.
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onReloadData() {
        page = 1;
        load();
    }
}
