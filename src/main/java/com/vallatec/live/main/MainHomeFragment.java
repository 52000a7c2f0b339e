/*
 * Builds the home tab: a tag strip bound to a ViewPager of HomeItemFragment pages, plus buttons
 * for search, ranking, footprints and opening the user's own room. Tags are loaded the first time
 * the fragment becomes visible, or on reload after an error. Opening a room first checks the
 * cached certification state, may show a dialog that leads to the real-name web page, and then
 * looks up the user's room. A valid room is entered, and otherwise a new one is opened. If the
 * server reports the user is already in another room, the app quits that room and tries opening
 * again.
 */
package com.vallatec.live.main;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.vallatec.live.main.footprint.FootprintActivity;
import com.vallatec.live.tab.TabTitleAdapter;
import com.vallatec.mengxi.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.databinding.FragmentMainHomeBinding;
import com.dratavan.cutesound.ui.ranking.RankingListActivity;
import com.dratavan.cutesound.ui.search.HomeSearchActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.home.HomeTopTag;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.utils.LogUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentLayout(R.layout.lz)
public class MainHomeFragment extends BaseVmFragment {
    public boolean tabsLoaded = false;
    /**
     * Stays null until setupTabs runs, and onHiddenChanged uses that null to decide whether tags
     * still need loading.
     */
    private List<Fragment> fragments;

    @Override
    protected BaseViewModel creatModel() {
        return newHomeViewModel();
    }

    /**
     * The view model is built through this overridable factory, and getViewModel() is later cast
     * back to HomeViewModel.
     */
    protected HomeViewModel newHomeViewModel() {
        return new HomeViewModel();
    }

    @Override
    public void initiate() {
        ((FragmentMainHomeBinding) mBinding).btnSearch.setOnClickListener(view -> HomeSearchActivity.start(mContext));
        ((FragmentMainHomeBinding) mBinding).btnRanking.setOnClickListener(view -> RankingListActivity.start(mContext));
        ((FragmentMainHomeBinding) mBinding).btnOpenRoom.setOnClickListener(view -> checkCertificationAndOpenRoom());
        ((FragmentMainHomeBinding) mBinding).btnFootprint.setOnClickListener(view -> FootprintActivity.start(mContext));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("MainHomeFragment", ":hidden= " + hidden);
        // Loading runs only when the fragment becomes visible and no tab list exists yet. After a
        // failed request fragments is still null, so the next reveal retries.
        if (!hidden) {
            if (fragments == null) {
                loadTopTags();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadTopTags() {
        // Clears any earlier error or empty status before the request starts.
        hideStatus();
        ((HomeViewModel) getViewModel()).getTopTags().compose(bindToLifecycle())
                .compose(RxHelper.<List<HomeTopTag>>singleMainResult()).subscribe(new SingleObserver<List<HomeTopTag>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<HomeTopTag> tags) {
                showTags(tags);
            }

            @Override
            public void onError(Throwable e) {
                // The error status lets the user retry, which runs onReloadData.
                showNetworkErr();
            }

            public void showTags(List<HomeTopTag> tags) {
                setupTabs(tags);
            }
        });
    }

    @Override
    public void onReloadData() {
        // Retry hook for the error status; it requests the tag list again.
        super.onReloadData();
        loadTopTags();
    }

    // 初始化标签fragment列表
    private void setupTabs(List<HomeTopTag> tags) {
        // The passed list is changed in place: a tag with id "0", marked selected, is inserted at
        // index 0. With three server tags the pager therefore gets four pages, and the new tag is
        // page 0.
        fragments = new ArrayList<>();
        HomeTopTag remotedTag = new HomeTopTag();
        remotedTag.setId("0");
        remotedTag.setName("热门");
        remotedTag.setSelect(true);
        tags.add(0, remotedTag);
        // Pages and the indicator are built only when the child fragment manager holds no
        // fragments. Otherwise the fragments it already holds are reused, so duplicate pages are
        // not added on top of ones that were restored.
        if (getChildFragmentManager().getFragments() == null || getChildFragmentManager().getFragments().size() == 0) {

            for (HomeTopTag tag : tags) {
                // One page per tag, in list order, so page index i matches tag name i in
                // getTagNames.
                fragments.add(HomeItemFragment.newInstance(tag.getId(), tag.isTag()));
            }

            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            TabTitleAdapter tabAdapter = new TabTitleAdapter(getContext(), Arrays.asList(getTagNames(tags)));
            commonNavigator.setSkimOver(true);
            // 两边留白
            commonNavigator.setLeftPadding(ScreenUtil.dip2px(10));
            commonNavigator.setRightPadding(ScreenUtil.dip2px(10));
            // 点击标签切换页面
            tabAdapter.setOnTabClickListener(index -> ((FragmentMainHomeBinding) mBinding).viewPager.setCurrentItem(index));
            commonNavigator.setAdapter(tabAdapter);
            commonNavigator.setTitleAlignBottom(true);
            ((FragmentMainHomeBinding) mBinding).magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(((FragmentMainHomeBinding) mBinding).magicIndicator, ((FragmentMainHomeBinding) mBinding).viewPager);
        } else {
            fragments = getChildFragmentManager().getFragments();
        }
        ((FragmentMainHomeBinding) mBinding).viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, getTagNames(tags)));
        ((FragmentMainHomeBinding) mBinding).viewPager.setOffscreenPageLimit(fragments.size());
    }

    private String[] getTagNames(List<HomeTopTag> tags) {
        List<String> list = new ArrayList<>();
        for (HomeTopTag tag : tags) {
            list.add(tag.getName());
        }
        // Names follow the list order, so they line up with the fragments built from the same
        // list.
        return list.toArray(new String[list.size()]);
    }

    /**
     * app开播申请实名认证, 跳转H5
     */
    private void checkCertificationAndOpenRoom() {
        // Reads only the cached login user, so no network call is made before deciding.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        /*如果未获取到用户信息或者后台返回已认证 进入房间*/
        if (userInfo == null || userInfo.isCertified()) { // 已认证
            getDialogManager().showProgressDialog(getActivity(), "请稍后...");
            enterMyRoom();
            return;
        }
        /*认证检查*/
        switch (CertificationModel.get().getCertificationType()) {
            case 1: // 需先认证才能开播
                getDialogManager().showOkDialog(buildVerifyHint(), getString(R.string.ox), new ConfirmDialog.OkCallback() {
                    @Override
                    public void onOk() {
                        CommonWebViewActivity.start(getContext(), UriProvider.getMengshengRealNamePage());
                    }
                });
                break;
            case 2: // 可以先开播, 但需要真人认证
                getDialogManager().showOkCancelDialog(buildVerifyHint(), getString(R.string.ox), new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        getDialogManager().showProgressDialog(getActivity(), "请稍后...");
                        enterMyRoom();
                    }

                    @Override
                    public void onOk() {
                        CommonWebViewActivity.start(getContext(), UriProvider.getMengshengRealNamePage());
                    }
                });
                break;
            default: // 不用认证, 直接进入房间
                getDialogManager().showProgressDialog(getActivity(), "请稍后...");
                enterMyRoom();
                break;
        }
    }

    @NonNull
    private SpannableStringBuilder buildVerifyHint() {
        String hint = getString(R.string.agl);
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // Colors the last four characters of the hint. For a 20-character hint the span covers
        // indexes 16 to 20, and a hint shorter than four characters makes setSpan throw.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.aj)), hint.length() - 4, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    /*进入我的房间*/
    public void enterMyRoom() {
        // The caller shows the progress dialog, and both callbacks dismiss it. A non-null valid
        // room is entered by its owner uid, while a null or invalid room leads to openNewRoom.
        AvRoomModel.get().requestRoomInfoFromService(String.valueOf(AuthModel.get().getCurrentUid()), new SimpleCallback<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                getDialogManager().dismissDialog();
                if (roomInfo != null) {
                    if (roomInfo.isValid()) {
                        enterAvRoom(roomInfo.getUid());
                    } else {
                        openNewRoom();
                    }
                } else {
                    openNewRoom();
                }
            }

            @Override
            public void onFail(int code, String error) {
                getDialogManager().dismissDialog();
                ToastUtils.show(error);
            }
        });
    }

    /*开启新的房间 - 房主进入自己房间*/
    private void openNewRoom() {
        // The result is checked in order: success with data enters that room; a failure with code
        // 1500 runs quitRoomAndReopen; any other failure shows the server error. A null result, or
        // success without data, shows a generic error.
        AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), 3, "", "", "", "").compose(bindToLifecycle())
                .subscribe(new SingleObserver<RoomResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomResult roomResult) {
                        if (roomResult != null && roomResult.isSuccess() && roomResult.getData() != null) {
                            enterAvRoom(roomResult.getData().getUid());
                        } else if (roomResult != null && !roomResult.isSuccess()) {
                            if (roomResult.getCode() == 1500) { // 用户正在其他房间, 无法开启房间
                                // Each time the server answers with that code, the app quits the
                                // room and calls openNewRoom again.
                                quitRoomAndReopen();
                            } else {
                                ToastUtils.show(roomResult.getError());
                            }
                        } else {
                            ToastUtils.show("未知错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /*进入房间*/
    public void enterAvRoom(long uid) {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        /*有缓存头像时带上头像进入房间, 否则直接进入*/
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            AVRoomActivity.startWithAvatar(getActivity(), uid, 2, 20, userInfo.getAvatar());
        } else {
            AVRoomActivity.start(getActivity(), uid);
        }
    }

    /*退出当前房间后重新开启房间*/
    private void quitRoomAndReopen() {
        // The dialog is dismissed in both callbacks before openNewRoom runs or the error is shown.
        getDialogManager().showProgressDialog(getActivity(), "请稍后...");
        AvRoomModel.get().quitRoomForOurService(new SimpleCallback<String>() {
            @Override
            public void onSuccess(String s) {
                getDialogManager().dismissDialog();
                openNewRoom();
            }

            @Override
            public void onFail(int code, String error) {
                getDialogManager().dismissDialog();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        // Returns the same layout named in the @ContentLayout annotation.
        return R.layout.lz;
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {

    }
}
