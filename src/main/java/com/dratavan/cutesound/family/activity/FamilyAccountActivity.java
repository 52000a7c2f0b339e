/*
 * Hosts three tabs of family account records, labelled last week, last 15 days and custom. Each
 * tab is a FamilyAccountFragment created with index 0, 1 or 2 and paged in a ViewPager, with a
 * magic-indicator tab strip linked to it. Starting through startWithTab with type 1 passes true to
 * the third fragment and moves the pager to that page after init. A refresh icon in the title bar
 * posts a RefreshFamilyAccountEvent on the default EventBus; the activity itself loads no data.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.databinding.ActivityFamilyAccountBinding;
import com.dratavan.cutesound.family.event.RefreshFamilyAccountEvent;
import com.dratavan.cutesound.family.fragment.FamilyAccountFragment;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.cutesound.user.adapter.TitleTabAdapter;
import com.dratavan.xchat_android_library.annotation.ActLayoutRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActLayoutRes(layout = R.layout.activity_family_account)
public class FamilyAccountActivity extends BaseVmActivity<ActivityFamilyAccountBinding, BaseViewModel> {
    /**
     * The titles and fragments are filled in the same order, so a tab index equals a pager
     * position, which the tab listener and the pager adapter both rely on.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "type" extra in init; it stays 0 when the activity is opened through start(),
     * which puts no extra.
     */
    int accountType = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyAccountActivity.class));
    }

    public static void startWithTab(Context context, int type) {
        Intent intent = new Intent(context, FamilyAccountActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {

        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("家族流水");
        // This must run before setupTabs, which reads accountType to build the third page and to
        // decide the initial page.
        accountType = getIntent().getIntExtra("type",0);
        setupTabs();

        mBinding.titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_family_account_refre) {
            @Override
            public void performAction(View v) {
                RefreshFamilyAccountEvent event = new RefreshFamilyAccountEvent();
                // The event carries no payload, so every subscriber receives the same refresh
                // signal whatever page is showing.
                EventBus.getDefault().post(event);
            }
        });
    }

    private void setupTabs() {
        tabTitles.add("近一周");
        tabTitles.add("近15天");
        tabTitles.add("自定义");


        CommonNavigator commonNavigator = new CommonNavigator(getApplication());
        TitleTabAdapter titleTabAdapter = new TitleTabAdapter(getApplication(), tabTitles);
        // The selected tab index is used directly as the pager position, for example tapping "自定义"
        // (index 2) shows page3.
        titleTabAdapter.setOnItemSelectListener(index -> mBinding.viewPager.setCurrentItem(index));
        commonNavigator.setSkimOver(true);
        commonNavigator.setTitleAlignBottom(true);
        commonNavigator.setLeftPadding(ScreenUtil.dip2px(10));
        commonNavigator.setRightPadding(ScreenUtil.dip2px(10));
        commonNavigator.setAdapter(titleTabAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);

        FamilyAccountFragment page1 = FamilyAccountFragment.newInstance(0);
        FamilyAccountFragment page2 = FamilyAccountFragment.newInstance(1);
        // Only the custom page depends on the type: type 1 adds true as a second argument, and any
        // other value uses the one-argument factory.
        FamilyAccountFragment page3 = null;
        if (accountType == 1){
            page3 = FamilyAccountFragment.newInstance(2,true);
        }else {
            page3 = FamilyAccountFragment.newInstance(2);
        }

        fragments.add(page1);
        fragments.add(page2);
        fragments.add(page3);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };
        mBinding.viewPager.setAdapter(fragmentPagerAdapter);
        // With three pages and a limit of 3, the pager keeps every page alive once created, so
        // switching tabs does not rebuild a fragment.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setCurrentItem(0);
        // The jump to page 2 is posted to the pager's message queue, so it runs after the adapter
        // set above is in place and overrides the setCurrentItem(0) default.
        mBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (accountType == 1){
                    mBinding.viewPager.setCurrentItem(2);
                }
            }
        });


        // Binding makes the indicator follow pager swipes; together with the tab listener above,
        // it keeps tabs and pages in step in both directions.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }
}
