/*
 * Shows two ranking pages, wealth first and charm second, in a ViewPager with a tab strip above
 * it. initiate builds the child fragment list and the pager adapter, then sets up the tab strip
 * from the same titles array and binds it to the pager. After binding, a swipe moves the
 * highlighted tab, and a tab click comes back through selectPage to move the pager. Each call to
 * initiate also logs a statistic event for opening the ranking list.
 */
package com.dratavan.cutesound.home.fragment;

import android.support.v4.app.Fragment;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.lanromex.rankinglist.fragment.CharmRankingFragment;
import com.lanromex.rankinglist.fragment.WealthRankingFragment;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.RankingListBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.FragmentTitlePagerAdapter;
import com.dratavan.cutesound.room.adapter.FragmentListAdapter;
import com.dratavan.cutesound.room.adapter.TitleAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.fragment_ranking_list)
public class RankingListFragment extends BaseVmFragment<RankingListBinding, BaseViewModel> implements TitleAdapter.OnTitleClickListener {


    /**
     * Tab titles in page order. Index 0 must stay the wealth page and index 1 the charm page,
     * because a tab's index is used directly as the pager position.
     */
    private final String[] titles = {" 神豪榜 ", " 魅力榜 "};


    /**
     * Child pages, filled in initiate. Its size also sets the offscreen page limit.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    public void initiate() {
        fragments.add(new WealthRankingFragment());
        fragments.add(new CharmRankingFragment());
        getBinding().viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        getBinding().viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The tab adapter reads the same titles as the pager. Clicks reach selectPage because this
        // fragment is registered as the listener.
        TitleAdapter titleAdapter = new TitleAdapter(Arrays.asList(titles));
        titleAdapter.setOnTitleClickListener(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setTitleAlignBottom(true);
        commonNavigator.setLeftPadding(ScreenUtil.dip2px(5));
        commonNavigator.setRightPadding(ScreenUtil.dip2px(5));
        commonNavigator.setAdapter(titleAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        mBinding.viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        // The offscreen limit equals the page count, here 2. Both ranking pages therefore stay
        // alive when the user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setCurrentItem(0);
        // The indicator is told about page 0 directly. The pager is bound to it only on the next
        // line, so setCurrentItem(0) above does not reach the indicator.
        mBinding.magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        StatisticManager.Instance().onEvent("Btn_Square", "点击排行榜");

    }

    /**
     * Called by the tab adapter on a tab click. The tab index maps one to one onto the pager
     * position, so 1 opens the charm page.
     */
    @Override
    public void selectPage(int page) {
        mBinding.viewPager.setCurrentItem(page);
    }

}
