/*
 * Hosts three child pages, friends, attention and fans, switched by the tab row or by a
 * PageUpdateEvent. Pages are numbered 1 to 3 from outside and 0 to 2 in the arrays. showPage keeps
 * one page visible, creates each page the first time it is needed and hides the rest, and initiate
 * starts on page 2. Events are received between initiate and onDestroyView.
 */
package com.dratavan.cutesound.ui.relation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.home.event.PageUpdateEvent;
import com.dratavan.cutesound.ui.im.friend.FriendListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 tab: 好友(1), 关注(2), 粉丝(3) 三个子页, 先显示关注; PageUpdateEvent 切换子页
 */
public class RelationsFragment extends BaseFragment {

    /**
     * Tab views in page order; a tab's position here is its page index.
     */
    private static final int[] TAB_IDS = {R.id.relation_tab_friend, R.id.relation_tab_attention, R.id.relation_tab_fans};

    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    /**
     * Index of the visible page, or -1 before any page has been shown.
     */
    private int current = -1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_relations;
    }

    @Override
    public void onFindViews() {
        for (int id : TAB_IDS) {
            mView.findViewById(id).setOnClickListener(this::onTabClick);
        }
    }

    @Override
    public void initiate() {
        EventBus.getDefault().register(this);
        showPage(2);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void onTabClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                // Turns the array position back into a 1-based page number.
                showPage(i + 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageUpdate(PageUpdateEvent event) {
        showPage(event.getPage());
    }

    private void showPage(int page) {
        int index = page - 1;
        // Out-of-range numbers from events, and taps on the tab already shown, do nothing.
        if (index < 0 || index >= TAB_IDS.length || index == current) {
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            mView.findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (pages[i] == null) {
                // Picks up a page the child fragment manager already holds under this tag, such as
                // one it restored, so it is not added a second time.
                pages[i] = getChildFragmentManager().findFragmentByTag("relation_page_" + i);
            }
            if (i != index && pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = createPage(index);
            transaction.add(R.id.relation_container, pages[index], "relation_page_" + index);
        } else {
            transaction.show(pages[index]);
        }
        // Runs the transaction at once, even after state is saved, so current and pages match the
        // screen when this returns.
        transaction.commitNowAllowingStateLoss();
        current = index;
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return FriendListFragment.newInstance(false, 6);
            case 1:
                return new AttentionListFragment();
            default:
                // Reached for index 2, the fans page.
                return FansListFragment.newInstance(0);
        }
    }
}
