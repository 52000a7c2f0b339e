/*
 * Hosts three child fragments in a view pager, with a tab strip titled from tabTitles, a publish
 * button, and a red dot tied to the second tab. initiate builds everything. It registers with
 * EventBus, adds a page listener that controls the publish button, and subscribes to RedPointInfo
 * on RxBus. It then attaches the navigator and the pager adapter. The red dot is shown by RxBus
 * events or, when the fragment is unhidden, by CircleRedPointManager, and only selectTab hides it.
 * onReferenceIcon plays an entrance animation on the reference icon for each ReferenceIconEvent
 * until onDestroy unregisters from EventBus.
 */
package com.dratavan.cutesound.home.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FragmentCircleFindBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.cutesound.room.adapter.CircleTitleAdapter;
import com.dratavan.cutesound.room.adapter.FragmentListPagerAdapter;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.cutesound.event.ReferenceIconEvent;
import com.dratavan.cutesound.utils.UserCheckUtils;
import com.dratavan.xchat_android_core.circle.bean.RedPointInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.yueda.siyu.circle.CircleRedPointManager;
import com.yueda.siyu.circle.activity.PublishActivity;
import com.yueda.siyu.circle.fragment.CircleAttentionFragments;
import com.yueda.siyu.circle.fragment.CircleDynamicFragments;
import com.yueda.siyu.circle.fragment.TopicSquareFragments;
import com.zhpan.bannerview.a.b;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.fragment_circle_find)
public class CircleFindFragment extends BaseVmFragment<FragmentCircleFindBinding, BaseViewModel> implements CircleTitleAdapter.TitleClickListener {

    /**
     * Titles are indexed in the same order as fragments: 0 pairs with CircleDynamicFragments, 1
     * with CircleAttentionFragments and 2 with TopicSquareFragments. The pager adapters,
     * CircleTitleAdapter and the position checks below all rely on that order.
     */
    private final String[] tabTitles = {"动态", "关注", "话题广场"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    public void initiate() {
        // Paired with the unregister in onDestroy rather than with a view callback, so events can
        // arrive after the view is gone; the null check on mBinding in onReferenceIcon covers that
        // window.
        EventBus.getDefault().register(this);
        fragments.add(CircleDynamicFragments.newInstance(2));
        fragments.add(CircleAttentionFragments.newInstance(1));
        fragments.add(TopicSquareFragments.newInstance(1));
        getBinding().viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().viewPager.addOnPageChangeListener(new b() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.i("CircleFindFragment", "onPageSelected位置：" + position);
                // Positions 0 and 1 show the publish button. Position 2 hides it with INVISIBLE,
                // which keeps its layout space so neighbouring views do not shift.
                if (position == 0 || position == 1) {
                    getBinding().publishButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().publishButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Log.i("CircleFindFragment", "onPageScrolled位置：" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Log.i("CircleFindFragment", "onPageScrollStateChanged状态：" + state);
            }
        });
        getBinding().publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticManager.Instance().onEvent("Btn_Dynamic", "点击动态");
                // Blocked users are not sent to PublishActivity, but the click statistic above has
                // already been recorded.
                if (UserCheckUtils.isBlocked(getBaseActivity())) return;
                start(PublishActivity.class);
            }
        });
        // Disposed when the view is destroyed. It only ever shows the red dot, and selecting
        // position 1 is what hides it.
        RxBus.get().toObservable(RedPointInfo.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<RedPointInfo>() {
                    @Override
                    public void accept(RedPointInfo redPointInfo) throws Exception {
                        // Events with isReadFollow false are ignored rather than hiding the dot.
                        if (redPointInfo.isReadFollow()) {
                            mBinding.redPoint.setVisibility(View.VISIBLE);
                        }
                    }
                });
        CommonNavigator navigator = new CommonNavigator(getActivity());
        CircleTitleAdapter titleAdapter = new CircleTitleAdapter(getActivity(), Arrays.asList(tabTitles));
        navigator.setSkimOver(true);
        navigator.setLeftPadding(ScreenUtil.dip2px(10));
        navigator.setRightPadding(ScreenUtil.dip2px(10));
        titleAdapter.setTitleClickListener(this);
        navigator.setAdapter(titleAdapter);
        navigator.setTitleAlignBottom(true);
        mBinding.tabIndicator.setNavigator(navigator);
        // This adapter replaces the TabPagerAdapter set earlier, so it is the one in place once
        // initiate returns; both are built over the same fragments list.
        mBinding.viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count (3) keeps every child fragment alive while switching
        // tabs.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setCurrentItem(0);
        // The indicator is told about page 0 directly before binding, so its highlight matches the
        // pager's first item without waiting for a page change.
        mBinding.tabIndicator.onPageSelected(0);
        ViewPagerHelper.bind(mBinding.tabIndicator,  mBinding.viewPager);
        // Logged every time initiate runs.
        StatisticManager.Instance().onEvent("Btn_Square", "点击广场");
    }

    @Override
    @SuppressLint("CheckResult")
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible and adds a new subscription each time; like the RxBus
        // path, it can only show the dot, never hide it.
        if (!hidden) {
            CircleRedPointManager.getInstance()
                    .getRedPointInfo()
                    .subscribe(red -> {
                        if (red.isReadFollow()) {
                            mBinding.redPoint.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void selectTab(int position) {
        // Called by CircleTitleAdapter on a title tap. Only position 1 clears the red dot, so
        // swiping to that page without tapping leaves it showing.
        mBinding.viewPager.setCurrentItem(position);
        if (position == 1) {
            mBinding.redPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initiate; without it EventBus would keep delivering to, and
        // holding, this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReferenceIcon(ReferenceIconEvent e) {
        if (mBinding != null) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.referenceIcon, View.SCALE_X, 0.0f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.referenceIcon, View.SCALE_Y, 0.0f, 1f);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mBinding.referenceIcon, "alpha", 0.0f, 1f);
            animatorAlpha.setDuration(300);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.referenceIcon, View.ROTATION, 0f, 120f, 90f);
            animator.setDuration(1000);
            AnimatorSet animatorSet = new AnimatorSet();
            // Alpha (300 ms) and both scale animators, which keep ObjectAnimator's default 300 ms,
            // run together. The rotation 0→120→90 degrees over 1000 ms starts after them, so the
            // whole effect lasts about 1.3 s.
            animatorSet.play(animatorAlpha).with(animatorX).with(animatorY).before(animator);
            animatorSet.start();
        }
    }
}
