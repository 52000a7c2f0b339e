/*
 * Hosts two jackpot pages in a view pager with a title indicator above it, and lets a sticky
 * GoldBoxPageEvent choose which page is shown. The fragment registers with the default EventBus in
 * onCreate and unregisters in onDestroy, so a sticky event posted earlier is delivered as soon as
 * it registers. The requested page is kept in currentIndex, and initiate applies it after building
 * the pager, so the request takes effect whether it arrives before or after the views exist.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.event.GoldBoxPageEvent;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.common.FragmentTitlePagerAdapter;
import com.dratavan.cutesound.databinding.FragmentBoxJackpotBinding;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_library.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝箱奖池
 */
@LayoutId(value = R.layout.fragment_box_jackpot)
public class BoxJackPotFragment extends BaseBindingFragment<FragmentBoxJackpotBinding> {

    /**
     * Pager position to show, where 0 is the first tab; a GoldBoxPageEvent overwrites it.
     */
    int currentIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initiate() {
        // List order sets the pager positions, 0 and 1, in the same order as the titles below.
        List<Fragment> testStr = new ArrayList<>();
        testStr.add( JackPotPageFragment.newInstance(1));
        testStr.add( JackPotPageFragment.newInstance(2));

        List<String> strings = new ArrayList<>();
        strings.add("魔法阵");
        strings.add("精妙魔法阵");

        String[] titles = new String[]{"魔法阵", "精妙魔法阵"};
        mBinding.setFragment(BoxJackPotFragment.this);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        MagicTitleAdapter adapter = new MagicTitleAdapter(getContext(), strings);
        // Tapping a title moves the pager to the same position.
        adapter.setOnItemSelectListener((pos) -> {
                mBinding.viewPager.setCurrentItem(pos);
        });
        commonNavigator.setSkimOver(true);
        commonNavigator.setTitleAlignBottom(true);
        commonNavigator.setLeftPadding(ScreenUtil.dip2px(10));
        commonNavigator.setRightPadding(ScreenUtil.dip2px(10));
        commonNavigator.setAdapter(adapter);
        commonNavigator.setAdjustMode(true);

        mBinding.magicIndicator.setNavigator(commonNavigator);
        mBinding.viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), testStr, titles));
        // With two pages, a limit of 2 keeps both page fragments alive while switching between
        // them.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setCurrentItem(currentIndex);

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getStickyEvent(GoldBoxPageEvent event) {
        // This removes every sticky event on the bus, not only this type, so the page request is
        // used once and a later registration does not reapply it.
        EventBus.getDefault().removeAllStickyEvents();
        currentIndex = event.page;
        // If the pager is not yet bound, only currentIndex is stored, and initiate applies it
        // later.
        if(mBinding != null && mBinding.viewPager != null) {
            mBinding.viewPager.setCurrentItem(currentIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
