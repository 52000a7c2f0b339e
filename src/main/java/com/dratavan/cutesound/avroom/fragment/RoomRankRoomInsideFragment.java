/*
 * Hosts two ranking pages, contribution and then charm, in a ViewPager, and keeps a RadioGroup in
 * step with it in both directions. Each page is a RoomRankRoomInsideSubFragment that gets this
 * fragment as its dismiss listener, so dismiss calls from deeper pages are relayed to this
 * fragment's own listener. The three tab labels forward taps to tabSwitcher as indexes 0, 1 and 2,
 * and do nothing while no switcher is set.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.adapter.RoomRankPagerAdapter;
import com.dratavan.cutesound.avroom.presenter.RoomRankRoomInsidePresenter;
import com.dratavan.cutesound.base.BaseMvpFragment;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = RoomRankRoomInsidePresenter.class)
public class RoomRankRoomInsideFragment extends BaseMvpFragment<RoomRankView, RoomRankRoomInsidePresenter> implements View
        .OnClickListener, RoomRankDismissListener, RoomRankView {

    @BindView(R.id.tv_room_rank_half_hour_tab)
    TextView mHalfHourTab;
    @BindView(R.id.tv_room_rank_week_star_tab)
    TextView mWeekStarTab;
    @BindView(R.id.tv_room_rank_in_room_tab)
    TextView mInsideRoomTab;
    @BindView(R.id.rb_room_rank_contribution)
    RadioButton mRadioButtonContribution;
    @BindView(R.id.rb_room_rank_charm)
    RadioButton mRadioButtonCharm;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private RoomRankDismissListener dismissListener;
    /**
     * Receives the tab indexes from onClick; switchTab ignores taps while it is null.
     */
    private RoomRankTabSwitcher tabSwitcher;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_rank_inside_room;
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {
        mHalfHourTab.setOnClickListener(this);
        mWeekStarTab.setOnClickListener(this);
        mInsideRoomTab.setOnClickListener(this);
    }

    @Override
    public void initiate() {
        // Checking a radio button moves the pager without animation. checkedId and
        // getCheckedRadioButtonId give the same id here.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int viewPagerCurrentItem = group.getCheckedRadioButtonId();
            if (viewPagerCurrentItem == R.id.rb_room_rank_contribution) {
                mViewPager.setCurrentItem(0, false);
            } else if (viewPagerCurrentItem == R.id.rb_room_rank_charm) {
                mViewPager.setCurrentItem(1, false);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the radio listener above, which asks for the page
                // already shown, so no further onPageSelected follows and the two listeners do not
                // loop.
                if (position == 0) {
                    mRadioButtonContribution.setChecked(true);
                    mRadioButtonCharm.setChecked(false);
                } else if (position == 1) {
                    mRadioButtonContribution.setChecked(false);
                    mRadioButtonCharm.setChecked(true);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        // After a recreation, the child FragmentManager already holds the restored pages, so they
        // are reused instead of adding a second pair. Otherwise page 0 is contribution (isCharm
        // false) and page 1 is charm.
        if (getChildFragmentManager().getFragments() == null || getChildFragmentManager().getFragments().size() == 0) {
            fragments.add(RoomRankRoomInsideSubFragment.newInstance(false, this));
            fragments.add(RoomRankRoomInsideSubFragment.newInstance(true, this));
        } else {
            fragments = getChildFragmentManager().getFragments();
        }

        mViewPager.setAdapter(new RoomRankPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 covers both pages, so neither is destroyed when switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, false);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_room_rank_half_hour_tab) {
            switchTab(0);
        } else if (id == R.id.tv_room_rank_week_star_tab) {
            switchTab(1);
        } else if (id == R.id.tv_room_rank_in_room_tab) {
            switchTab(2);
        }
    }

    private void switchTab(int tab) {
        if (tabSwitcher != null) {
            tabSwitcher.switchTab(tab);
        }
    }

    /**
     * Called by the sub pages and relayed upward; it does nothing when no listener is set.
     */
    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    public void setDismissListener(RoomRankDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
