/*
 * Hosts a tabbed ranking screen with four pages, each a RoomRankNewFragment created with rank type
 * 3 and its own subtype, paired by position with the four tab titles. The second tab is selected
 * at start, which is the page that fetches in its own initiate. Each other page fetches the first
 * time the pager reports it scrolled. The switch button asks the activity given through
 * setActivity to move its pager to item 1.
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

@ContentLayout(R.layout.mo)
public class RankingPagerFragment extends BaseVmFragment<FragmentRankingListBinding, BaseViewModel> {
    /**
     * Matched by index with pagerFragments, so both must keep the same length and order.
     */
    private final String[] tabTitles = {"日榜", "周榜", "月榜", "总榜"};
    private List<Fragment> pagerFragments;
    private RankingListActivity activity;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    public void initiate() {
        pagerFragments = new ArrayList<>();
        pagerFragments.add(RoomRankNewFragment.newInstance(3, 1));
        pagerFragments.add(RoomRankNewFragment.newInstance(3, 2));
        pagerFragments.add(RoomRankNewFragment.newInstance(3, 8));
        pagerFragments.add(RoomRankNewFragment.newInstance(3, 3));

        getBinding().viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pagerFragments, tabTitles));
        // With only four pages a limit of 4 keeps every page within range, so pages are not torn
        // down when switching tabs.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().tabLayout.a(getBinding().viewPager, tabTitles);
        getBinding().tabLayout.setCurrentTab(1);

        getBinding().ivLeftDecor.setImageResource(R.drawable.ic_rank_tab_left);
        getBinding().ivRightDecor.setImageResource(R.drawable.ic_rank_tab_right);
        getBinding().ivLeftDecor.setVisibility(View.INVISIBLE);
        getBinding().ivRightDecor.setVisibility(View.INVISIBLE);
        getBinding().leftHintView.setVisibility(View.INVISIBLE);
        getBinding().rightHintView.setVisibility(View.INVISIBLE);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Fires many times during a drag, with position being the leftmost visible page;
            // loadIfNeeded turns these repeats into one fetch per page. The cast holds because
            // initiate adds only RoomRankNewFragment instances.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ((RoomRankNewFragment) pagerFragments.get(position)).loadIfNeeded();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinding().btnSwitch.setOnClickListener(this);
    }

    public void setActivity(RankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the switch button is handled here; if setActivity was never called the click does
        // nothing beyond the base handling.
        if (view.getId() == R.id.btn_switch) {
            if (activity != null)
                activity.setViewpagerItem(1);
        }
        super.onClick(view);
    }
}
