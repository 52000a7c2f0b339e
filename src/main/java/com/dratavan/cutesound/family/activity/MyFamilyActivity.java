/*
 * Shows a family's home page in one of two modes picked by the "isMyFamily" extra. For the user's
 * own family it fetches the info through FamilyHomeViewModel; otherwise it shows the MyFamilyInfo
 * passed to start. In both modes the info goes to the data binding, bindInfo fills the
 * mode-specific header views, and setupTabs loads the family's rooms from FamilyModel to build the
 * indicator tabs and pager pages. The familyInfo field is shared state read by the more menu, the
 * click handler and the announcement event handler. The activity is registered with EventBus in
 * init and unregistered in onDestroy, so an AnnounceEvent updates the shown announcement.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.util.screen.DensityUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FamilyInfoBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.family.event.AnnounceEvent;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.family.fragment.MyFamilyFragment;
import com.dratavan.cutesound.family.fragment.FamilyRoomsFragment;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的家族
 */
@ContentLayout(R.layout.activity_my_family)
public class MyFamilyActivity extends BaseVmActivity {
    /**
     * Set once in init from the intent. bindInfo and setupTabs branch on it to pick the own-family
     * or other-family layout.
     */
    boolean isMyFamily = false;
    /**
     * In own-family mode this stays null until the fetch succeeds. In the other mode it is taken
     * from the intent extra in init.
     */
    public MyFamilyInfo familyInfo;

    /**
     * myFamilyInfo is read only when isMyFamily is false, so own-family callers may pass null, as
     * the apply handler below does.
     */
    public static void start(Context context, boolean isMyFamily, MyFamilyInfo myFamilyInfo) {
        Intent intent = new Intent(context, MyFamilyActivity.class);
        intent.putExtra("isMyFamily", isMyFamily);
        intent.putExtra("myFamilyInfo", myFamilyInfo);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return createViewModel();
    }

    protected FamilyHomeViewModel createViewModel() {
        return new FamilyHomeViewModel();
    }


    @Override
    protected void init() {
        // Registered before any loading, so an AnnounceEvent can arrive while the family is still
        // being fetched.
        EventBus.getDefault().register(this);
        isMyFamily = getIntent().getBooleanExtra("isMyFamily", false);
        if (isMyFamily) {
            initTitleWhiteBar("我的家族");
            showOwnerView();
            // The title bar and owner layout are shown at once; everything that needs the data
            // waits for a successful result.
            mCompositeDisposable.add((((FamilyHomeViewModel) getViewModel()).getMyFamilyInfo())
                    .compose(RxHelper.handleSchedulers())
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            familyInfo = result.getData();
                            // Stores the loaded family in FamilyModel, whose getCurrentFamily gives
                            // the family id used when submitting edits from
                            // ModifyFamilyInfoActivity.
                            FamilyModel.getInstance().updateCurrentFamily(familyInfo);
                            // The background comes from the level experience and is loaded at size
                            // 600, the logo at 200.
                            ImageLoadUtils.loadImageSize(familyInfo.getFamilyLevel().getLevelExperience().getBackgroundUrl(), ((FamilyInfoBinding) mBinding).decorImage, 600);//背景图片
                            ImageLoadUtils.loadImageSize(familyInfo.getIcon(), ((FamilyInfoBinding) mBinding).familyLogo, 200);
                            ((FamilyInfoBinding) mBinding).setFamilyInfo(result.getData());
                            // The more action is added only after a successful load, so
                            // showMoreMenu runs only once familyInfo has been assigned.
                            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_title_family_more) {
                                @Override
                                public void performAction(View view) {
                                    showMoreMenu(view);
                                }
                            });
                            bindInfo(result.getData());
                            // Called after familyInfo is assigned, because setupTabs reads
                            // familyInfo.getFamilyId().
                            setupTabs();
                        } else {
                            Toast.makeText(getApplication(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show()));
        } else {//他的家族
            // Other-family mode needs the passed info. The background loads only when the level is
            // present, while the logo and bindInfo run regardless.
            familyInfo = (MyFamilyInfo) getIntent().getSerializableExtra("myFamilyInfo");
            initTitleWhiteBar("家族主页");
            showMemberView();
            ((FamilyInfoBinding) mBinding).setFamilyInfo(familyInfo);
            if (familyInfo.getFamilyLevel() != null) {
                ImageLoadUtils.loadImageSize(familyInfo.getFamilyLevel().getLevelExperience().getBackgroundUrl(), ((FamilyInfoBinding) mBinding).decorImage, 600);//背景图片
            }
            ImageLoadUtils.loadImageSize(familyInfo.getIcon(), ((FamilyInfoBinding) mBinding).familyLogo, 200);//头像
            bindInfo(familyInfo);
            setupTabs();
        }


    }

    /**
     * Builds a wrap-content popup below the tapped button, shifted up by 20px. The transparent
     * background together with outside-touchable lets a tap outside dismiss it.
     */
    private void showMoreMenu(View view) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(getApplication()).inflate(R.layout.dialog_family_more_popupwindow, null, false);
        PopupWindow popupWindow = new PopupWindow(layout);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); //设置宽
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置高
        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//透明背景
        popupWindow.showAsDropDown(view, 0, -20); //设置PopupWindow显示

        TextView operation = layout.findViewById(R.id.operation);//运营管理
        operation.setOnClickListener(v -> FamilyOperationActivity.start(MyFamilyActivity.this));
        View line = layout.findViewById(R.id.line);
        TextView quite = layout.findViewById(R.id.quite);//退出家族按钮
        // Asks for confirmation before quitting. On success the dialog is dismissed, the page
        // finishes and a toast shows; on failure only a toast shows and the dialog is not
        // dismissed here.
        quite.setOnClickListener(v -> getDialogManager().showOkCancelDialog(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onOk() {
                mCompositeDisposable.add(((FamilyHomeViewModel) getViewModel()).quitFamily().subscribe(result -> {
                    if (result.isSuccess()) {
                        getDialogManager().dismissDialog();
                        finish();
                        Toast.makeText(MyFamilyActivity.this, "请求成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyFamilyActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(MyFamilyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show()));
            }

            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }
        }));

        // Positions 1 and 2 both show only the operation entry, and any other position shows only
        // the quit entry. The divider line is hidden in every case.
        if (familyInfo.getMine().getFamilyPosition() == 1) {
            operation.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            quite.setVisibility(View.GONE);
        } else if (familyInfo.getMine().getFamilyPosition() == 2) {
            operation.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            quite.setVisibility(View.GONE);
        } else {
            operation.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            quite.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the header for the current mode. A level sequence below 3 loads the rank image
     * plainly; 3 and up goes through NobleUtil.loadHeadWear at size 70.
     */
    private void bindInfo(MyFamilyInfo info) {
        if (isMyFamily) {
            MyFamilyInfo.FamilyLevelBean familyLevel = info.getFamilyLevel();
            NobleUtil.loadHeadWear(R.id.ic_family_icon, familyLevel.getLevelExperience().getHeaddressUrl(), 70, ((FamilyInfoBinding) mBinding).icFamilyIcon);//头饰
            if (familyLevel.getLevelExperience().getLevelSeq() < 3) {
                ImageLoadUtils.loadImage(((FamilyInfoBinding) mBinding).familyIcon, familyLevel.getLevelExperience().getRankUrl());//家族等级
            } else {
                NobleUtil.loadHeadWear(R.id.family_icon, familyLevel.getLevelExperience().getRankUrl(), 70, ((FamilyInfoBinding) mBinding).familyIcon);//家族等级
            }
            if (info.getFamilyLevel() != null) {
                updateExperience(info);//家族经验
                if (info.getLeader() != null) {
                    ImageLoadUtils.loadImage(context, info.getLeader().getUserLevelVo().getWeathLarge(), ((FamilyInfoBinding) mBinding).wealthLevelIcon);
                    ImageLoadUtils.loadImage(context, info.getLeader().getUserLevelVo().getCharmLarge(), ((FamilyInfoBinding) mBinding).charmLevelIcon);
                    ImageLoadUtils.loadAvatar(context, info.getLeader().getAvatar(), ((FamilyInfoBinding) mBinding).ownerAvatar);
                    // Leader nicks longer than 7 characters are cut to the first 7 plus "...". For
                    // example, "abcdefghij" shows "abcdefg...", while a 7-character nick shows in
                    // full.
                    String familyOwner = info.getLeader().getNick().length() > 7 ? (info.getLeader().getNick().substring(0, 7) + "..."): info.getLeader().getNick();
                    ((FamilyInfoBinding) mBinding).familyOwnerText.setText(familyOwner);
                }
            }
        } else {
            // Same 7-character truncation for the other-family owner text. Here the leader is read
            // without a null check, unlike the own-family branch.
            String familyOwner = info.getLeader().getNick().length() > 7 ? (info.getLeader().getNick().substring(0, 7) + "..."): info.getLeader().getNick();
            ((FamilyInfoBinding) mBinding).otherFamilyOwnerText.setText(familyOwner);
            MyFamilyInfo.FamilyLevelBean familyLevel = info.getFamilyLevel();
            // In this mode every use of the level is guarded by its own null check, so a family
            // without level data still shows the owner and avatar.
            if (familyLevel != null) {
                if (familyLevel.getLevelExperience().getLevelSeq() < 3) {
                    ImageLoadUtils.loadImage(((FamilyInfoBinding) mBinding).arrowIcon, familyLevel.getLevelExperience().getRankUrl());//家族等级
                } else {
                    NobleUtil.loadHeadWear(R.id.other_family_icon, familyLevel.getLevelExperience().getRankUrl(), 70, ((FamilyInfoBinding) mBinding).arrowIcon);//家族等级
                }
            }
            if (familyLevel != null) {
                ((FamilyInfoBinding) mBinding).inviteText.setText((info.getFamilyLevel().getLevelExperience().getLevelName()));
            }
            ImageLoadUtils.loadAvatar(context, info.getLeader().getAvatar(), ((FamilyInfoBinding) mBinding).otherOwnerAvatar);
            if (familyLevel != null) {
                NobleUtil.loadHeadWear(R.id.ic_family_icon, info.getFamilyLevel().getLevelExperience().getHeaddressUrl(), 70, ((FamilyInfoBinding) mBinding).icFamilyIcon);//头饰
            }
        }

    }

    /**
     * 更新经验
     */
    public void updateExperience(MyFamilyInfo info) {
        // The cast makes this float division, with experience as a share of the next level's
        // amount times 100. For example, 150 of 600 gives 25.0, shown as "25.00%". An amount of 0
        // yields Infinity or NaN instead of throwing.
        float percent = (float) info.getFamilyExperience() / info.getFamilyLevel().getNextLevelExperience().getAmount() * 100;
        ((FamilyInfoBinding) mBinding).hasPercentText.setText(String.format("%.2f", percent) + "%");
        ViewGroup.LayoutParams layoutParams = ((FamilyInfoBinding) mBinding).hasPercentLayout.getLayoutParams();
        float maxCount = DensityUtil.dp2px(
                getApplicationContext(), 72.0F);
        // The bar width is the same fraction of 72dp in pixels. At 25%, it becomes a quarter of
        // dp2px(72), truncated to int.
        int width = (int) (percent / 100 * maxCount);
        layoutParams.width = width;
        ((FamilyInfoBinding) mBinding).hasPercentLayout.setLayoutParams(layoutParams);
        ((FamilyInfoBinding) mBinding).familyLevelText.setText(info.getFamilyLevel().getLevelExperience().getLevelName());
    }

    /**
     * Own-family layout: the own header is shown, the other-family header and both extra texts are
     * hidden, and a fixed headwear frame is drawn behind the owner avatar.
     */
    private void showOwnerView() {
        ((FamilyInfoBinding) mBinding).myFamilyConstraint.setVisibility(View.VISIBLE);
        ((FamilyInfoBinding) mBinding).otherFamilyConstraint.setVisibility(View.GONE);
        ((FamilyInfoBinding) mBinding).actionText.setVisibility(View.GONE);
        ((FamilyInfoBinding) mBinding).howToGetDedicateText.setVisibility(View.GONE);
        NobleUtil.loadHeadWear(R.id.avatar_owner_back, R.drawable.ic_my_family_header_wear, 70, ((FamilyInfoBinding) mBinding).ownerAvatarBack);
    }

    /**
     * Other-family layout: mirrors showOwnerView but keeps actionText visible, and draws the frame
     * behind the other owner avatar.
     */
    private void showMemberView() {
        ((FamilyInfoBinding) mBinding).otherFamilyConstraint.setVisibility(View.VISIBLE);
        ((FamilyInfoBinding) mBinding).myFamilyConstraint.setVisibility(View.GONE);
        ((FamilyInfoBinding) mBinding).actionText.setVisibility(View.VISIBLE);
        ((FamilyInfoBinding) mBinding).howToGetDedicateText.setVisibility(View.GONE);
        NobleUtil.loadHeadWear(R.id.other_avatar_owner_back, R.drawable.ic_my_family_header_wear, 70, ((FamilyInfoBinding) mBinding).otherOwnerAvatarBack);
    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        // Fetches rooms for familyInfo's id. If the data is null, the message is toasted and no
        // tabs are built. Own mode gets an info tab plus a rooms tab, for example "家族房间(3)" with 3
        // rooms; the other mode gets only the certified rooms tab.
        mCompositeDisposable.add(FamilyModel.getInstance().getRooms(familyInfo.getFamilyId()).subscribe((results) -> {
            if (results.getData() == null) {
                Toast.makeText(getApplication(), results.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            final List<String> titles = new ArrayList<>();
            final List<Fragment> fragments = new ArrayList<>();
            if (isMyFamily) {
                titles.add("家族资料");
                titles.add("家族房间(" + results.getData().size() + ")");
                MyFamilyFragment familyFragment = MyFamilyFragment.newInstance();

                FamilyRoomsFragment roomsFragment = FamilyRoomsFragment.newInstance();
                roomsFragment.setRooms(results.getData());

                fragments.add(familyFragment);
                fragments.add(roomsFragment);
            } else {
                titles.add("家族认证房间(" + results.getData().size() + ")");
                FamilyRoomsFragment roomsFragment = FamilyRoomsFragment.newInstance();
                roomsFragment.setRooms(results.getData());
                fragments.add(roomsFragment);
            }

            CommonNavigator commonNavigator = new CommonNavigator(getApplication());
            NavigatorTitleAdapter navigatorAdapter = new NavigatorTitleAdapter(getApplication(), titles);
            // A tapped title switches the pager page. ViewPagerHelper.bind below keeps the
            // indicator in step when the user swipes.
            navigatorAdapter.setOnItemClickListener((index) -> ((FamilyInfoBinding) mBinding).familyContentViewPager.setCurrentItem(index));
            commonNavigator.setSkimOver(true);
            commonNavigator.setTitleAlignBottom(true);
            commonNavigator.setLeftPadding(ScreenUtil.dip2px(6));
            commonNavigator.setRightPadding(ScreenUtil.dip2px(6));
            commonNavigator.setAdapter(navigatorAdapter);
            ((FamilyInfoBinding) mBinding).personIndicator.setNavigator(commonNavigator);

            // Serves the prebuilt fragment list by position. The offscreen limit equals its size,
            // so every page stays alive once created.
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public android.support.v4.app.Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            };

            ((FamilyInfoBinding) mBinding).familyContentViewPager.setAdapter(pagerAdapter);
            ((FamilyInfoBinding) mBinding).familyContentViewPager.setOffscreenPageLimit(fragments.size());
            ((FamilyInfoBinding) mBinding).familyContentViewPager.setCurrentItem(0);
            ViewPagerHelper.bind(((FamilyInfoBinding) mBinding).personIndicator, ((FamilyInfoBinding) mBinding).familyContentViewPager);
            ((FamilyInfoBinding) mBinding).familyContentViewPager.setPadding(0, 0, 0, 0);
        }, e -> Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Cases without a break share a handler, so any of the three level views opens the family
        // level web page.
        switch (v.getId()) {
            case R.id.other_family_icon://家族等级图标
            case R.id.cl_level://家族等级状态
            case R.id.other_family_level://家族升级
                CommonWebViewActivity.start(this, UriProvider.familyLevel());
                break;
            case R.id.linearLayout9:
            case R.id.family_notify:
                // Guarded because in own-family mode familyInfo stays null until the fetch
                // succeeds.
                if (familyInfo != null) {
                    FamilyAnnouncementActivity.start(this, familyInfo.getFamilyAnnouncement(), familyInfo.getMine().getFamilyPosition(), familyInfo.getFamilyId());
                }
                break;
            case R.id.apply_add_family://加入本家族
                // A result code of 71011 toasts the message, finishes this page and reopens it in
                // own-family mode with null info, so init fetches fresh data. Any other code only
                // toasts.
                mCompositeDisposable.add(((FamilyHomeViewModel) getViewModel()).applyToFamily(familyInfo.getFamilyId())
                        .subscribe(result -> {
                            if (result.getCode() == 71011) {
                                ToastUtils.show(result.getMessage());
                                finish();
                                MyFamilyActivity.start(MyFamilyActivity.this, true, null);
                            } else {
                                Toast.makeText(getApplication(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, e -> Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show()));
                break;
        }
    }

    /**
     * 更新公告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAnnounce(AnnounceEvent event) {
        // Delivered on the main thread. It updates both the stored info and the shown text, so
        // familyInfo must already be set.
        familyInfo.setFamilyAnnouncement(event.announcement);
        ((FamilyInfoBinding) mBinding).familyAnnouncementText.setText(event.announcement);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
