/*
 * Hosts four ranking pages in a view pager with tabs. Each page is a RoomRankFragment with type 1
 * and its own subType. All pages stay alive, the second tab opens first, and scrolling asks the
 * page at the scroll position to load once. A button switches the hosting activity's pager to its
 * first item.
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
public class UserRankingFragment extends BaseVmFragment<FragmentRankingListBinding, BaseViewModel> {

    /**
     * Titles are matched to pages by index and must follow the order of fragments.
     */
    private final String[] tabTitles = {"日榜","周榜","月榜","总榜"};
    private List<Fragment> fragments;
    private RankingListActivity rankingActivity;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    public void initiate() {
        fragments = new ArrayList<>();
        // The subTypes 1, 2, 8 and 3 follow the title order, the same as the family screen but
        // with type 1.
        fragments.add(RoomRankFragment.newInstance(1, 1));
        fragments.add(RoomRankFragment.newInstance(1, 2));
        fragments.add(RoomRankFragment.newInstance(1, 8));
        fragments.add(RoomRankFragment.newInstance(1, 3));

        getBinding().viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        // Keeping all four pages alive keeps each page's loaded state.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().tabLayout.a(getBinding().viewPager, tabTitles);
        // Unlike the family screen, these images and the decor views are not hidden here.
        getBinding().leadingImage.setImageResource(R.drawable.b_6);
        getBinding().trailingImage.setImageResource(R.drawable.b_8);
        getBinding().tabLayout.setCurrentTab(1);

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // 加载待加载项时才加载数据
                RoomRankFragment item = (RoomRankFragment) fragments.get(i);
                item.loadIfNeeded();
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        getBinding().firstPageButton.setOnClickListener(this);
    }

    public void setRankingActivity(RankingListActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }

    @Override
    public void onClick(View v) {
        // The switch needs the k8 id and an activity set through setRankingActivity; any other
        // click goes only to the base handler.
        if (v.getId() == R.id.k8 && rankingActivity != null) {
            rankingActivity.setViewpagerItem(0);

        }
        super.onClick(v);
    }
}
