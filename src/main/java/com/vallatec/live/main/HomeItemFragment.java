/*
 * Shows one home tab as a room list. Tab "0" also gets a header with a banner pager and three
 * featured room slots, while every other tab loads a tag-based list. initiate() reads the
 * arguments that newInstance stored and starts the loads before it creates the adapter and the
 * header views. The result handlers use those views, so they depend on results arriving after
 * initiate() returns. The refreshing and refreshingBanners flags are set by the swipe-to-refresh
 * listener and cleared by each response; they decide whether a failure shows the full-page error
 * or leaves the current content in place. Tapping a featured slot or a list item opens that room
 * by its uid.
 */
package com.vallatec.live.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallatec.mengxi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.FragmentHomeItemBinding;
import com.dratavan.cutesound.databinding.ItemFunRoomBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.home.activity.ActivityCenterActivity;
import com.dratavan.cutesound.home.weight.BannerImageHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.Constants;
import com.dratavan.xchat_android_core.home.BannerBean;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.LogUtil;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

@ContentLayout(R.layout.lv)
public class HomeItemFragment extends BaseVmFragment<FragmentHomeItemBinding, HomeViewModel> {

    private BaseAdapter<FunRoomInfo> roomAdapter;
    /**
     * True only during a pull-to-refresh, so that a failed or empty refresh keeps the current list
     * instead of showing an error or empty page.
     */
    private boolean refreshing;
    /**
     * The banner version of refreshing; while it is set, a failed banner load leaves the pager as
     * it was.
     */
    private boolean refreshingBanners;
    /**
     * The value "0" selects the home layout with banners and featured rooms; any other value is
     * passed to getTagRooms together with isTag.
     */
    private String tabId;
    private boolean isTag;
    private View headerView;
    private BannerViewPager bannerViewPager;
    private RoundedImageView roomAvatar3;
    private RoundedImageView roomAvatar2;
    private RoundedImageView roomAvatar1;
    private ImageView tagImage3;
    private ImageView tagImage2;
    private ImageView tagImage1;
    private TextView roomTitle3;
    private TextView roomTitle2;
    private TextView roomTitle1;
    private ImageView roomEntry2;
    private ImageView roomEntry1;
    private ImageView roomEntry3;

    @Override
    protected HomeViewModel creatModel() {
        return createViewModel();
    }

    /**
     * Stores both values in the arguments Bundle, which the framework keeps when the fragment is
     * recreated; initiate() reads them back from there.
     */
    public static HomeItemFragment newInstance(String tabId, boolean isTag) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        bundle.putBoolean("isTag", isTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    @Override
    public void initiate() {
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
            isTag = getArguments().getBoolean("isTag");
            LogUtil.log("HomeItemFragment", ":tabId= " + tabId);
            if ("0".equals(tabId)) {
                loadBanners();
                loadRooms();
            } else {
                loadRoomList(isTag, tabId);
            }
        }
        // Every bound item gets a square cover, a looping frame animation and a click handler, all
        // reapplied each time a view is rebound.
        roomAdapter = new BaseAdapter<FunRoomInfo>(R.layout.qh, 97) {

            @Override
            protected void convert(BindingViewHolder holder, FunRoomInfo info) {
                super.convert(holder, info);
                ItemFunRoomBinding binding = (ItemFunRoomBinding) holder.getBinding();
                // Two columns share the width left after 42dp of spacing. For example, a 1080px
                // screen where 42dp is 126px gives (1080 - 126) / 2 = 477px per side.
                int width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(42)) / 2;
                ViewGroup.LayoutParams layoutParams = binding.ivCover.getLayoutParams();
                layoutParams.height = width;
                layoutParams.width = width;
                binding.ivCover.setLayoutParams(layoutParams);
                playFrameAnimation(binding.ivAnim, R.drawable.c8);
                holder.itemView.setOnClickListener(v -> {
                    // Items with a uid of 0 or below are not clickable.
                    if (info.getUid() > 0) {
                        AVRoomActivity.start(mContext, info.getUid(), 2, 1, info.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    }
                });
            }
        };

        // Only the home tab builds the header, so the featured-slot and banner fields stay null on
        // other tabs; only the tab-"0" paths use them.
        if ("0".equals(tabId)) {
            headerView = this.getLayoutInflater().inflate(R.layout.qk, null);
            bannerViewPager = headerView.findViewById(R.id.ei);
            roomAvatar3 = headerView.findViewById(R.id.a_z);
            roomAvatar2 = headerView.findViewById(R.id.a_v);
            roomAvatar1 = headerView.findViewById(R.id.a_r);
            tagImage3 = headerView.findViewById(R.id.aa1);
            tagImage2 = headerView.findViewById(R.id.a_x);
            tagImage1 = headerView.findViewById(R.id.a_t);
            roomTitle3 = headerView.findViewById(R.id.bhs);
            roomTitle2 = headerView.findViewById(R.id.bhr);
            roomTitle1 = headerView.findViewById(R.id.bhq);
            roomEntry2 = headerView.findViewById(R.id.a_w);
            roomEntry1 = headerView.findViewById(R.id.a_s);
            roomEntry3 = headerView.findViewById(R.id.aa0);
            ImageView animate_roomName = headerView.findViewById(R.id.a_p);
            ImageView animate_roomName3 = headerView.findViewById(R.id.a_n);
            ImageView animate_roomName2 = headerView.findViewById(R.id.a_o);
            playFrameAnimation(animate_roomName, R.drawable.ca);
            playFrameAnimation(animate_roomName3, R.drawable.c9);
            playFrameAnimation(animate_roomName2, R.drawable.c_);
            roomAdapter.addHeaderView(headerView);
        }
        mBinding.recyclerView.setAdapter(roomAdapter);
        // The flags are set before reloading so that the handlers can tell a refresh from the
        // first load.
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            refreshing = true;
            if ("0".equals(tabId)) {
                refreshingBanners = true;
                loadBanners();
                loadRooms();
            } else {
                loadRoomList(isTag, tabId);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadRooms() {
        getViewModel().getFunTopOrHeatRooms()
                .compose(bindToLifecycle())
                .compose(RxHelper.singleMainResult())
                .subscribe(funTopOrHeatRoomsList -> {
                    LogUtil.log("HomeItemFragment", ": 111" + funTopOrHeatRoomsList.getRegionARooms().get("1"));
                    LogUtil.log("HomeItemFragment", ": 22" + funTopOrHeatRoomsList.getRegionARooms().get("2"));
                    LogUtil.log("HomeItemFragment", ": 333" + funTopOrHeatRoomsList.getRegionARooms().get("3"));
                    // Featured rooms are looked up by the keys "1", "2" and "3" for slots 1 to 3.
                    // The header is updated only when all three are present.
                    FunRoomInfo funRoomInfo1 = funTopOrHeatRoomsList.getRegionARooms().get("1");
                    FunRoomInfo funRoomInfo2 = funTopOrHeatRoomsList.getRegionARooms().get("2");
                    FunRoomInfo funRoomInfo3 = funTopOrHeatRoomsList.getRegionARooms().get("3");
                    if (funRoomInfo1 != null && funRoomInfo2 != null && funRoomInfo3 != null) {
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("1").getAvatar(), roomAvatar1);
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("2").getAvatar(), roomAvatar2);
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("3").getAvatar(), roomAvatar3);
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("3").getTagPict(), tagImage3);
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("2").getTagPict(), tagImage2);
                    ImageLoadUtils.loadImage(getContext(), funTopOrHeatRoomsList.getRegionARooms().get("1").getTagPict(), tagImage1);
                    roomTitle1.setText(funTopOrHeatRoomsList.getRegionARooms().get("1").getTitle());
                    roomTitle2.setText(funTopOrHeatRoomsList.getRegionARooms().get("2").getTitle());
                    roomTitle3.setText(funTopOrHeatRoomsList.getRegionARooms().get("3").getTitle());
                    // The entry image and the avatar of each slot open the same room. Each
                    // successful load sets these handlers again, so they always hold the latest
                    // featured rooms.
                    roomEntry1.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo1.getUid(), 2, 1, funRoomInfo1.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    roomEntry2.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo2.getUid(), 2, 1, funRoomInfo2.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    roomEntry3.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo3.getUid(), 2, 1, funRoomInfo3.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    roomAvatar1.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo1.getUid(), 2, 1, funRoomInfo1.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    roomAvatar2.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo2.getUid(), 2, 1, funRoomInfo2.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    roomAvatar3.setOnClickListener(v -> {
                        AVRoomActivity.start(mContext, funRoomInfo3.getUid(), 2, 1, funRoomInfo3.getUserAvatar());
                        StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
                    });
                    }
                    // This runs whether or not the featured slots were filled, so the list still
                    // updates when a key is missing.
                    mBinding.swipeRefresh.setRefreshing(false);
                    roomAdapter.setNewData(funTopOrHeatRoomsList.getHeatRooms());
                    Constants.moreRoomRec_datas = funTopOrHeatRoomsList.getHeatRooms();
                    refreshing = false;
                }, throwable -> {
                    // The full-page error appears only on a first load and only when the banner
                    // pager is hidden; a failed refresh or a visible banner keeps the current
                    // content.
                    if (!refreshing && bannerViewPager.getVisibility() == View.GONE) {
                        showNetworkErr();
                    }
                    refreshing = false;
                    mBinding.swipeRefresh.setRefreshing(false);
                });
    }

    /**
     * hideStatus() runs first on every success. An empty result shows the no-data page only on a
     * first load; an empty refresh keeps the old list, and a non-empty result replaces it.
     */
    private void loadRoomList(boolean isTag, String tabId) {
        getViewModel().getTagRooms(isTag, tabId)
                .compose(bindToLifecycle())
                .compose(RxHelper.singleMainResult())
                .subscribe(new SingleObserver<List<FunRoomInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FunRoomInfo> funRoomInfos) {
                        hideStatus();
                        if (ListUtils.isListEmpty(funRoomInfos) && !refreshing) {
                            showNoData(R.drawable.b2p, "暂无数据");
                        } else if (!ListUtils.isListEmpty(funRoomInfos)) {
                            roomAdapter.setNewData(funRoomInfos);
                        }
                        mBinding.swipeRefresh.setRefreshing(false);
                        refreshing = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!refreshing) {
                            showNetworkErr();
                        }
                        refreshing = false;
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * A non-empty banner list shows the pager, stores the list in Constants.main_bannerList and
     * builds the pages. A null or empty list calls b() and hides the pager. Results are handled on
     * whatever thread the view model delivers them, since no RxHelper scheduler is composed here.
     */
    @SuppressLint("CheckResult")
    void loadBanners() {
        getViewModel().getPersonalView()
                .compose(bindToLifecycle())
                .subscribe(bannerBeans -> {
                    refreshingBanners = false;
                    mBinding.swipeRefresh.setRefreshing(false);
                    if (bannerBeans.getBanner() != null && bannerBeans.getBanner().size() > 0) {
                        bannerViewPager.setVisibility(View.VISIBLE);
                        Constants.main_bannerList = bannerBeans.getBanner();
                        setupBanner(bannerBeans.getBanner());
                    } else {
                        bannerViewPager.b();
                        bannerViewPager.setVisibility(View.GONE);
                    }

                }, throwable -> {
                    mBinding.swipeRefresh.setRefreshing(false);
                    // A failed first load hides the pager, while a failed refresh leaves it as it
                    // was.
                    if (!refreshingBanners) {
                        bannerViewPager.b();
                        bannerViewPager.setVisibility(View.GONE);
                    }
                    refreshingBanners = false;

                });
    }

    /**
     * A click on any page ignores its position and opens ActivityCenterActivity. Indicator colours
     * are translucent white and solid white, and each page is built by BannerImageHolder.
     */
    private void setupBanner(List<BannerBean> list) {
        bannerViewPager
                .g(4)
                .e(0)
                .c(com.zhpan.bannerview.g.a.a((float) (4)))
                .i(0)
                .f(0)
                .b(getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_4))
                .a(position -> ActivityCenterActivity.start(getActivity()))
                .a(Color.parseColor("#80FFFFFF"), Color.parseColor("#ffffff"))
                .b(com.zhpan.bannerview.g.a.a((float) (4)), com.zhpan.bannerview.g.a.a((float) (10)))
                .a(BannerImageHolder::new)
                .a(list);
    }

    /**
     * The animation is set to loop and started before it is attached, so it runs as soon as the
     * view shows it.
     */
    private void playFrameAnimation(ImageView imageView, @DrawableRes int resId) {
        AnimationDrawable mAnimation = ((AnimationDrawable) mContext.getResources().getDrawable(resId));
        mAnimation.setOneShot(false);
        mAnimation.start();
        imageView.setImageDrawable(mAnimation);
    }
}
