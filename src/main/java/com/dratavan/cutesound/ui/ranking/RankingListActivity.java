/*
 * Hosts four ranking fragments in a ViewPager and keeps a radio-button tab row in step with it.
 * onCreate inflates the layout through data binding and registers the activity as the tab group's
 * listener. Then initiate builds the fragments, gives each one this activity and installs the
 * pager adapter. Checking a tab moves the pager through onCheckedChanged, and selecting a page
 * checks a tab through onPageSelected. Other callers can switch pages with setViewpagerItem, and
 * the back icon finishes the activity.
 */
package com.dratavan.cutesound.ui.ranking;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanromex.rankinglist.fragment.FamilyRankingFragment;
import com.lanromex.rankinglist.fragment.RankingListFragment;
import com.lanromex.rankinglist.fragment.RankingPagerFragment;
import com.lanromex.rankinglist.fragment.UserRankingFragment;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.databinding.RankBinding;
import com.dratavan.cutesound.room.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public final static String TAG = "RankingListFragment";

    private final String[] titles = {" 神豪榜 ", " 魅力榜 "};

    /**
     * Page order is fixed by initiate: 0 ranking list, 1 user ranking, 2 ranking pager, 3 family
     * ranking. The index constants in onPageSelected and onCheckedChanged depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private RankBinding mBinding;

    /**
     * Launches the screen with a plain explicit intent and no extras; initiate always opens it on
     * page 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must be assigned here, before initiate, because every other method reaches
        // views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_ranking_list);
        mBinding.rankIndicator.setOnCheckedChangeListener(this);
        initiate();
    }

    public void initiate() {
        RankingListFragment rankingListFragment = new RankingListFragment();
        // Each fragment is given this activity through its own setter before it is added to the
        // list.
        rankingListFragment.setActivity(this);
        UserRankingFragment userRankingFragment = new UserRankingFragment();
        userRankingFragment.setRankingActivity(this);
        RankingPagerFragment rankingPagerFragment = new RankingPagerFragment();
        rankingPagerFragment.setActivity(this);
        FamilyRankingFragment familyRankingFragment = new FamilyRankingFragment();
        familyRankingFragment.setRankingActivity(this);
        fragments.add(rankingListFragment);
        fragments.add(userRankingFragment);
        fragments.add(rankingPagerFragment);
        fragments.add(familyRankingFragment);
        mBinding.viewPager.setAdapter(new com.dratavan.cutesound.common.TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mBinding.viewPager.setOffscreenPageLimit(4);
        mBinding.viewPager.addOnPageChangeListener(this);
        // The pager ends up driven by FragmentListPagerAdapter over the same four-item list.
        mBinding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the list size (4) keeps every page's fragment alive while
        // swiping, so none is torn down and rebuilt.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setCurrentItem(0);
        mBinding.icBack.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
            case 1:
                mBinding.rbFamilyTab.setChecked(true);
                break;
            case 2:
                mBinding.rbRoomTab.setChecked(true);
                break;
            case 3:
                mBinding.rbUserTab.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in initiate.
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    /**
     * i indexes the page order built in initiate.
     */
    public void setViewpagerItem(int i) {
        mBinding.viewPager.setCurrentItem(i);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked tab id to a page: the room tab to 2, the user tab to 0 and the family
        // tab to 3. Unknown ids do nothing.
        switch (checkedId) {
            case R.id.rb_rank_room_tab:
                mBinding.viewPager.setCurrentItem(2);
                break;
            case R.id.rb_rank_user_tab:
                mBinding.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_rank_family_tab:
                mBinding.viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * 标题切换状态
     *
     * @param tv 切换后的控件
     */
    private void changeTabState(RadioButton tv) {
        mBinding.rbFamilyTab.setTypeface(mBinding.rbFamilyTab.getTypeface(), android.graphics.Typeface.NORMAL);
        mBinding.rbFamilyTab.setTypeface(mBinding.rbFamilyTab.getTypeface(), android.graphics.Typeface.NORMAL);
        mBinding.rbFamilyTab.setTypeface(mBinding.rbFamilyTab.getTypeface(), android.graphics.Typeface.NORMAL);
        tv.setTypeface(tv.getTypeface(), android.graphics.Typeface.BOLD);
    }
}
