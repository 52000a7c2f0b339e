/*
 * Hosts four ranking pages in a ViewPager linked to a tab strip, and opens on the second tab. A
 * page is loaded as it scrolls into view. The switch button asks the host activity, set through
 * setActivity, to move its own pager.
 */
package com.lanromex.rankinglist.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.vallatec.mengxi.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.cutesound.databinding.FragmentRankingListBinding;
import com.dratavan.cutesound.ui.ranking.RankingListActivity;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜界面
 * <p>
 * 内嵌4个二级界面，分别是日榜、周榜、月榜、总榜
 */
@ContentLayout(R.layout.mo)
public class RankingListFragment extends BaseVmFragment<FragmentRankingListBinding, BaseViewModel> {
    /**
     * The order here must match the order in which pages are added to fragments, since both are
     * passed to the same TabPagerAdapter.
     */
    private final String[] titles = {"日榜", "周榜", "月榜", "总榜"};
    private RankingListActivity activity;


    private List<Fragment> fragments;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    public void initiate() {
        fragments = new ArrayList<>();
        // Every page passes 2 as the first argument. The second argument follows the title order:
        // 1 for day, 2 for week, 8 for month, and 3 for total.
        fragments.add(RoomRankFragment.newInstance(2, 1));
        fragments.add(RoomRankFragment.newInstance(2, 2));
        fragments.add(RoomRankFragment.newInstance(2, 8));
        fragments.add(RoomRankFragment.newInstance(2, 3));
        getBinding().viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With four pages and a limit of 4, every page is kept alive once it has been created, so
        // switching tabs does not rebuild it.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().tabLayout.setViewPager(getBinding().viewPager, titles);
        // The list starts on the week tab (index 1) instead of the day tab.
        getBinding().tabLayout.setCurrentTab(1);
        getBinding().ivHeader.setImageResource(R.drawable.bg_rank_header);
        getBinding().ivTitle.setImageResource(R.drawable.ic_rank_title);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The first argument is the page at the left edge of the scroll, so loadIfNeeded runs
            // on every scroll frame for that page. The cast requires each page to be a
            // RoomRankFragment.
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                ((RoomRankFragment) fragments.get(i)).loadIfNeeded();
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The fragment itself handles the click, in onClick below.
        getBinding().btnSwitchRank.setOnClickListener(this);
    }

    public void setActivity(RankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until setActivity has been called. After that, the button moves the
        // activity's pager to index 1.
        if (v.getId() == R.id.btn_switch_rank && activity != null) {
            activity.setViewpagerItem(1);
        }
        // The base class still receives every click after the switch check.
        super.onClick(v);
    }

}
