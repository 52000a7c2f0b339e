/*
 * Builds three pages of the wish-box ranking, with dateType 1, 2 and 3 in title order, and wires a
 * title navigator to the pager.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.support.v4.app.Fragment;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.common.FragmentTitlePagerAdapter;
import com.dratavan.cutesound.databinding.TabIndicatorBinding;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 宝箱榜(BoxRankDialog 的内容): 今日, 7日, 总榜各一页, 每页是那段时间的许愿宝箱榜
 */
@ContentLayout(R.layout.fragment_box_rank)
public class BoxRankFragment extends BaseBindingFragment<TabIndicatorBinding> {

    @Override
    public void initiate() {
        String[] titles = new String[]{"今日", "7日", "总榜"};
        List<Fragment> pages = new ArrayList<>();
        // dateType is the title index plus one, so adding a title adds a page with the next
        // dateType.
        for (int dateType = 1; dateType <= titles.length; dateType++) {
            pages.add(BoxRankingFragment.newInstance(dateType, BoxModel.BOX_TYPE_WISH));
        }
        MagicTitleAdapter adapter = new MagicTitleAdapter(getContext(), Arrays.asList(titles));
        // Title taps switch the pager's page; the indicator is bound to the pager further down.
        adapter.setOnItemSelectListener(pos -> mBinding.viewPager.setCurrentItem(pos));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(adapter);
        mBinding.viewIndicator.setNavigator(commonNavigator);
        mBinding.viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), pages, titles));
        // A limit equal to the page count keeps all three pages alive while swiping between them.
        mBinding.viewPager.setOffscreenPageLimit(titles.length);
        ViewPagerHelper.bind(mBinding.viewIndicator, mBinding.viewPager);
    }
}
