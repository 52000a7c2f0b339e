/*
 * Shows one kind of ranking, charm or contribution, split into three periods by a segmented tab
 * bar and a ViewPager that are kept in step in both directions. The isCharm argument is read in
 * onCreate and sets the rank type for every page: 0 for charm and 1 for contribution. Each page is
 * a RoomRankRoomInsideDataFragment with subType 1, 2 or 3 under the matching entry of tabTitles.
 * Each page also gets this fragment as its dismiss listener, so profile taps are relayed to the
 * listener this fragment was given.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.presenter.RoomRankRoomInsideSubPresenter;
import com.dratavan.cutesound.base.BaseMvpFragment;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = RoomRankRoomInsideSubPresenter.class)
public class RoomRankRoomInsideSubFragment extends BaseMvpFragment<RoomRankSubView, RoomRankRoomInsideSubPresenter> implements RoomRankDismissListener, RoomRankSubView {

    @BindView(R.id.seg_tab_room_rank_inside)
    SegmentTabLayout tabLayout;
    @BindView(R.id.vp_room_rank_inside)
    ViewPager mViewPager;

    private RoomRankDismissListener dismissListener;
    /**
     * Titles for the tab bar and the pager adapter, in the same order as the subTypes 1, 2 and 3
     * given to the pages.
     */
    private final String[] tabTitles = new String[]{"日榜", "周榜", "总榜"};
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Set from the arguments in onCreate; onFindViews relies on it being set before it builds the
     * pages.
     */
    private boolean charmMode = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            charmMode = getArguments().getBoolean("isCharm", false);
        }
    }

    @Override
    public void onFindViews() {
        // Charm maps to type 0 and contribution to type 1. The subType 3 page also hides its
        // podium values.
        int rankType = charmMode ? 0 : 1;
        RoomRankRoomInsideDataFragment dailyRank =
            RoomRankRoomInsideDataFragment.newInstance(rankType, 1, this);
        pages.add(dailyRank);
        RoomRankRoomInsideDataFragment weeklyRank =
            RoomRankRoomInsideDataFragment.newInstance(rankType, 2, this);
        pages.add(weeklyRank);
        RoomRankRoomInsideDataFragment totalRank =
            RoomRankRoomInsideDataFragment.newInstance(rankType, 3, this);
        pages.add(totalRank);

        // 绑定Adapter
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages, tabTitles));
        // The limit equals the page count of 3, so every period stays loaded while switching tabs.
        mViewPager.setOffscreenPageLimit(pages.size());

        //指示器
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and onPageSelected below drives the tab bar when the
                // user swipes.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //关联事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Init to 1st page.
        mViewPager.setCurrentItem( 0);
    }

    @Override
    public void dismiss() {
        // Relays a dismiss from a data page to the listener given at creation; it does nothing
        // when none is set.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }


    /**
     * 构造器
     */
    public static RoomRankRoomInsideSubFragment newInstance(boolean isCharm, RoomRankDismissListener dismissListener) {
        Bundle args = new Bundle();
        args.putBoolean("isCharm", isCharm);

        RoomRankRoomInsideSubFragment fragment = new RoomRankRoomInsideSubFragment();
        fragment.setArguments(args);
        // The listener lives only in a field, so isCharm is the only setting that survives a
        // recreation by the system.
        fragment.setDismissListener(dismissListener);

        return fragment;
    }

    public void setDismissListener(RoomRankDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_rank_inside_room_sub;
    }

    @Override
    public void initiate() {

    }

    @Override
    public void onSetListener() {
    }

}
