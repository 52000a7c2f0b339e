/*
 * Hosts four family ranking pages in a view pager with tabs. Each page is a FamilyRankListFragment
 * with type 2 and its own subType. All pages stay alive, the weekly tab opens first, and scrolling
 * asks the page at the scroll position to load once. A button switches the hosting activity's
 * pager to its second item.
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
public class FamilyRankingFragment extends BaseVmFragment<FragmentRankingListBinding, BaseViewModel> {
    /**
     * Titles are matched to pages by index, so their order must follow the order of fragments.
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
        // The subTypes 1, 2, 8 and 3 follow the title order. Only subType 2 loads in its own
        // initiate.
        fragments.add(FamilyRankListFragment.newInstance(2, 1));
        fragments.add(FamilyRankListFragment.newInstance(2, 2));
        fragments.add(FamilyRankListFragment.newInstance(2, 8));
        fragments.add(FamilyRankListFragment.newInstance(2, 3));
        getBinding().viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        // A limit of 4 keeps all four pages alive, so each page's loaded flag is not lost when it
        // leaves the screen.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().tabLayout.a(getBinding().viewPager, tabTitles);
        // Opens on index 1, whose page has subType 2 and has already started loading.
        getBinding().tabLayout.setCurrentTab(1);

        getBinding().leadingImage.setImageResource(R.drawable.b_5);
        getBinding().trailingImage.setImageResource(R.drawable.b_7);
        // The images are set but hidden together with both decor views, so this screen shows none
        // of them.
        getBinding().leadingImage.setVisibility(View.INVISIBLE);
        getBinding().trailingImage.setVisibility(View.INVISIBLE);
        getBinding().leadingDecor.setVisibility(View.INVISIBLE);
        getBinding().trailingDecor.setVisibility(View.INVISIBLE);

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // 加载待加载项时才加载数据
                FamilyRankListFragment item = (FamilyRankListFragment) fragments.get(i);
                item.loadIfNeeded();
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        getBinding().secondPageButton.setOnClickListener(this);
    }

    public void setRankingActivity(RankingListActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }

    @Override
    public void onClick(View v) {
        // The switch needs the k9 id and an activity given through setRankingActivity; any other
        // click goes only to the base handler.
        if (v.getId() == R.id.k9 && rankingActivity != null) {
            rankingActivity.setViewpagerItem(1);
        }
        super.onClick(v);
    }
}
