/*
 * Shows another chat-room member's profile as a full-window dialog. It combines follow and
 * private-message actions, family info, wallet balances and a four-tab gift panel, and for room
 * owners or admins it adds menus to manage that member's mic seat and room membership. The
 * constructor takes the member, room, mic info and seat position. onCreate then takes a one-time
 * snapshot of both users' roles, starts the profile request (retried on null results) and, after
 * it succeeds, the wallet request. Gift sending and seat actions go out through the two listener
 * interfaces. EventBus and the Rx subscriptions stay live from onCreate until the dialog detaches
 * from its window.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.avroom.gift.GiftListAdapter;
import com.dratavan.cutesound.databinding.UserProfileBinding2;
import com.dratavan.cutesound.base.BaseMvpActivity;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.family.activity.MyFamilyActivity;
import com.dratavan.cutesound.family.adapter.FamilyAvatarAdapter;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.utils.TextFormatUtils;
import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.UserBackpackInfo;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.RecieveGiftKnapMsgEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.UpMic;
import com.dratavan.xchat_android_core.room.event.RoomAitEvent;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherUserInfoDialog extends AppCompatDialog implements View.OnClickListener, PagerGridLayoutManager.PageListener, GiftListAdapter.GiftItemClickListener {

    /**
     * Gift pages are ROWS by COLUMNS, so one row of four. updateGiftAdapter divides the list size
     * by 4f to count indicator pages, which matches this product only while it stays 1 by 4.
     */
    public static final int ROWS = 1;
    public static final int COLUMNS = 4;
    private Context context;
    private boolean isAttention;
    private UserInfo userInfo;
    private long uid;
    private UserProfileBinding2 mBinding;
    /**
     * Built only by initMicPop, which runs only when the viewer is owner or admin and mRoomMicInfo
     * is non-null; otherwise it stays null and its label is hidden.
     */
    private com.zyyoona7.lib.a manageMicEasyPopup;
    /**
     * Built by initManagePop only for owners and admins; for other viewers it stays null and
     * clickLabelTwo is hidden, so showManageUserEasyPopup is not reached through that label.
     */
    private com.zyyoona7.lib.a manageUserEasyPopup;
    /**
     * Created lazily by getDialogManager; kept apart from dialogManager, which the caller passes
     * in and which the kick-out flow uses.
     */
    private ConfirmDialog mDialogManager;

    public void setGiftDialogBtnClickListener(OnOtherUserInfoDialogBtnClickListener giftDialogBtnClickListener) {
        this.giftDialogBtnClickListener = giftDialogBtnClickListener;
    }

    /**
     * Must be non-null: the constructor parses its account into uid, and onCreate reads its
     * account for every role check.
     */
    private ChatRoomMember chatRoomMember;

    private RoomInfo currentRoom;
    private ConfirmDialog dialogManager;
    private boolean isRoomOwner = false;
    private boolean isAdmin = false;
    /**
     * isTargetRoomAdmin, isTargetRoomOwner and isTargetOnMic are read once in onCreate and never
     * refreshed, so the menus describe the room as it was when the dialog opened.
     */
    private boolean isTargetRoomAdmin = false;
    private boolean isTargetRoomOwner = false;
    private boolean isTargetOnMic = false;
    // 重试次数
    private int retryCount;
    /**
     * Seat state for the target (mute and lock flags); when null the mic menu is not built at all.
     */
    private RoomMicInfo mRoomMicInfo;
    private FamilyAvatarAdapter familyMemberAdapter;
    /**
     * Created in onCreate, disposed and set to null in onDetachedFromWindow; updateGiftView adds
     * its backpack request here.
     */
    private CompositeDisposable compositeDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initGift, because initGift opens the backpack tab, whose request adds
        // itself to this container.
        compositeDisposable = new CompositeDisposable();
        // Registration enables onWalletInfoUpdate and onRecieveGiftKnapMsg; it is undone in
        // onDetachedFromWindow, so each open and close pairs one register with one unregister.
        EventBus.getDefault().register(this);
        getContext().setTheme(R.style.gift_dialog_black);
        setContentView(R.layout.dialog_other_user_info);
        // Binds the layout rooted at fl_content; every view click declared in that layout goes to
        // onClick through setClickListener, so mBinding must be set before any later step touches
        // a view.
        mBinding = DataBindingUtil.bind(findViewById(R.id.fl_content));
        mBinding.setClickListener(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The bottom-sheet container may be missing from this layout, hence the null check; a peek
        // height of -1 equals BottomSheetBehavior's PEEK_HEIGHT_AUTO.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(-1);
        }
        WindowManager m = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        Display d = m.getDefaultDisplay();
        DisplayMetrics name = new DisplayMetrics();
        d.getRealMetrics(name);
        // The window fills the screen in both directions; tapping the fl_content background calls
        // dismiss through onClick.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(p);

        // myUid has to be set before requestUserInfo, which sends it as the viewer's id.
        myUid = AuthModel.get().getCurrentUid();
        requestUserInfo();

        String.valueOf(DeviceUtils.getDeviceId());
        // Viewer and target roles are read before the menus are built; initPop runs only when the
        // viewer is owner or admin, and the two management labels stay hidden for everyone else.
        isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        isAdmin = AvRoomDataManager.get().isRoomAdmin();
        isTargetRoomAdmin = AvRoomDataManager.get().isRoomAdmin(chatRoomMember.getAccount());
        isTargetRoomOwner = AvRoomDataManager.get().isRoomOwner(chatRoomMember.getAccount());
        isTargetOnMic = AvRoomDataManager.get().isOnMic(chatRoomMember.getAccount());
        if (isRoomOwner || isAdmin) {
            mBinding.clickLabelOne.setVisibility(View.VISIBLE);
            mBinding.clickLabelTwo.setVisibility(View.VISIBLE);
            initPop();
        } else {
            mBinding.clickLabelOne.setVisibility(View.GONE);
            mBinding.clickLabelTwo.setVisibility(View.GONE);
        }

        // Runs after the roles are known; it depends only on mBinding and the gift caches in
        // GiftModel.
        initGift();
    }

    /**
     * Loads three cached gift lists (the no-argument type call for the normal tab, type 3 for
     * lucky, activity gifts), creates one adapter shared by all tabs, then opens the backpack tab
     * and shows the cached wallet if there is one.
     */
    private void initGift() {
        //获取礼物信息
        giftInfoList = GiftModel.get().getGiftInfosByType();
        luckGiftInfoList = GiftModel.get().getGiftInfosByType(3);
        activityGiftInfoList = GiftModel.get().getActivityGift();
        adapter = new GiftListAdapter(getContext(), giftInfoList, 1);
        // The adapter starts with the normal list, but initGiftTab at once swaps in the backpack
        // list, which stays null until updateGiftView's request returns.
        mBinding.giftRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        initGiftTab();
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (null != walletInfo) {
            setGoldAndDiamonDate(walletInfo);
        }
        // Runs again after showBagGift already ran it, so the number popup is rebuilt once more
        // with the backpack tab in effect.
        initEasyPop();
    }

    private void requestUserInfo() {
        // Runs once from onCreate and recurses on null results; a non-null user resets retryCount,
        // fills the profile views and only then refreshes the wallet.
        AvRoomModel.get().getRoomUserInfo(myUid, uid)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        if (userInfo != null) {
                            retryCount = 0;

                            initUserInfo(userInfo);
                            //查询自己的拥有几个豆
                            refreshWalletInfo();
                        } else {
                            // With retryCount starting at 0, a run of null results gives counts 1,
                            // 2, 3, so there are three requests at most before it stops and the
                            // profile stays empty.
                            retryCount++;
                            if (retryCount < 3) {
                                requestUserInfo();
                            }
                        }
                    }
                });
    }

    private void refreshWalletInfo() {
        // Queries the viewer's own wallet, not the target's, and writes both balances into the
        // header labels.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe(new Consumer<WalletInfo>() {
            @Override
            public void accept(WalletInfo walletInfo) throws Exception {
                setGoldAndDiamonDate(walletInfo);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        // Ignores the event payload and reads PayModel's current wallet; a null wallet leaves the
        // labels unchanged.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (null != walletInfo) {
            setGoldAndDiamonDate(walletInfo);
        }
    }

    private void initGiftTab() {
        // The dialog always opens on the backpack tab, with TYPE_NOBLE as the chosen type.
        chooseBagGift();
    }

    private void initEasyPop() {
        // Rebuilt on every tab switch, so the tv_all entry follows the tab chosen at that moment:
        // visible only on the backpack tab, because only backpack gifts have a count to send in
        // full.
        giftNumberEasyPopup = new com.zyyoona7.lib.a(getContext())
                .a(R.layout.dialog_gift_number)
                .a(true)
                .a();
        if (chooseGiftType == GiftDialog.TYPE_NOBLE)
            giftNumberEasyPopup.d(R.id.tv_all).setVisibility(View.VISIBLE);
        else
            giftNumberEasyPopup.d(R.id.tv_all).setVisibility(View.GONE);
        // Every preset number entry and tv_all send their clicks to onClick, where each maps to a
        // fixed updateNumber value.
        giftNumberEasyPopup.d(R.id.number_1).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_10).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_99).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_66).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_188).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_520).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.number_1314).setOnClickListener(this);
        giftNumberEasyPopup.d(R.id.tv_all).setOnClickListener(this);
    }

    private void setGoldAndDiamonDate(WalletInfo walletInfo) {
        // Both balances go through NumberUtils.formatNumber; labelOne holds gold and labelTwo red
        // diamonds.
        mBinding.labelOne.setText(NumberUtils.formatNumber(walletInfo.getGoldNum()));
        mBinding.labelTwo.setText(NumberUtils.formatNumber(walletInfo.getRedDiamondNum()));
    }

    private void updateGiftAdapter() {
        // A new layout manager and indicator are made on each call because the list length changes
        // with the tab.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                ROWS, COLUMNS, 1);
        layoutManager.setPageListener(this);
        mBinding.giftRecyclerView.setLayoutManager(layoutManager);
        // The page count rounds up, so 9 gifts give ceil(9 / 4f) = ceil(2.25) = 3 indicator pages,
        // and 0 gifts give 0 pages.
        mBinding.pageIndicator.initIndicator((int) Math.ceil(adapter.getGiftInfoList().size() / 4f), R.drawable.shape_indicator_present_33cccccc, R.drawable.shape_indicator_present_ffffffff);
        // The first gift is selected and stored as current. An empty list leaves current null.
        adapter.setSelectIndex(0);
        current = adapter.getGiftInfoList().isEmpty() ? null : adapter.getGiftInfoList().get(0);
    }

    /**
     * 更新礼物数量
     */
    private void updateNumber(int number) {
        // Zero or negative values keep the previous giftNumber, so "send all" on a gift with count
        // 0 changes nothing; e() on giftNumberEasyPopup is still called when it exists.
        if (number > 0) {
            this.giftNumber = number;
            mBinding.numText.setText("" + giftNumber);
        }
        if (giftNumberEasyPopup != null) {
            giftNumberEasyPopup.e();
        }
    }

    /**
     * Starts at 1; chooseNormalGift resets it to 1, while other tab switches keep the last chosen
     * number.
     */
    private int giftNumber = 1;//礼物数量

    public void setMicManageOnClickListener(MicManageOnClickListener micManageOnClickListener) {
        this.micManageOnClickListener = micManageOnClickListener;
    }

    //用来标识点击礼物
    private GiftInfo current;
    /**
     * Seat index passed in by the caller; initManagePop treats -1 as "not on a seat", and the
     * seat-action listener calls receive it unchanged.
     */
    private int position;

    private void initPop() {
        // The user menu is always built for owners and admins, while the mic menu also needs seat
        // info; without it the mic label is hidden.
        initManagePop();
        if (mRoomMicInfo != null) {
            initMicPop();
        } else {
            mBinding.clickLabelOne.setVisibility(View.GONE);
        }
    }

    private void initMicPop() {
        manageMicEasyPopup = new com.zyyoona7.lib.a(getContext())
                .a(R.layout.dialog_message_mic)
                .a(true)
                .a();
        //设置下麦，ta在麦上
        LinearLayout setOutLayout = manageMicEasyPopup.d(R.id.ll_user_manage_set_out);
        TextView textForbid = manageMicEasyPopup.d(R.id.tv_manage_close);
        // The forbid entry's text reflects the mute flag captured in mRoomMicInfo when the dialog
        // was built.
        textForbid.setText(mRoomMicInfo.isMicMute() ? BasicConfig.INSTANCE.getAppContext().getString(R.string.no_forbid_mic) : BasicConfig.INSTANCE.getAppContext().getString(R.string.forbid_mic));
        setOutLayout.setVisibility(View.GONE);
        setOutLayout.setOnClickListener(this);

        //抱TA下麦 抱ta上麦
        LinearLayout kickDownMicLayout = manageMicEasyPopup.d(R.id.ll_user_manage_Kick_down_mic);
        kickDownMicLayout.setOnClickListener(this);
        kickDownMicLayout.setVisibility(View.GONE);
        TextView textKickDown = manageMicEasyPopup.d(R.id.tv_kick_down_mic);
        // The same entry reads as "bring down" when the target is on a seat and as "bring up"
        // otherwise; onClick branches on the same isTargetOnMic flag.
        textKickDown.setText(isTargetOnMic ? BasicConfig.INSTANCE.getAppContext().getString(R.string.embrace_down_mic) : BasicConfig.INSTANCE.getAppContext().getString(R.string.embrace_up_mic));

        //换我
        LinearLayout changeMeLayout = manageMicEasyPopup.d(R.id.ll_user_manage_change_me);
        changeMeLayout.setVisibility(View.GONE);
        changeMeLayout.setOnClickListener(this);
        // When the target is on a seat, the set-out entry is shown and the bring-down entry
        // appears unless the target is the room owner; when the target is not on a seat, all three
        // entries stay GONE.
        if (isTargetOnMic) {
            if (!AvRoomDataManager.get().isOpenBlind()) {
                changeMeLayout.setVisibility(View.VISIBLE);
            } else {
                changeMeLayout.setVisibility(View.GONE);
            }

            setOutLayout.setVisibility(View.VISIBLE);
            if (!isTargetRoomOwner) {
                kickDownMicLayout.setVisibility(View.VISIBLE);//抱下麦
            } else {
                kickDownMicLayout.setVisibility(View.GONE);
            }
            // This decides the final visibility of the "change me" entry: it shows only when blind
            // mode is off and the target is neither admin nor owner, which overrides the check at
            // the top of this block.
            if (AvRoomDataManager.get().isOpenBlind() || isTargetRoomAdmin || isTargetRoomOwner) {
                changeMeLayout.setVisibility(View.GONE);
            } else {
                changeMeLayout.setVisibility(View.VISIBLE);
            }
        }

        LinearLayout micLockLayout = manageMicEasyPopup.d(R.id.ll_user_manage_mic_lock);
        TextView micLockText = manageMicEasyPopup.d(R.id.tv_lock_mic);
        // The lock entry's text comes from the captured lock flag; the click is forwarded with
        // position to micLockClick.
        micLockText.setText(mRoomMicInfo.isMicLock() ? "解      麦" : "锁      麦");
        micLockLayout.setOnClickListener(this);
    }

    private void showManageMicEasyPopup(View view) {
        // Anchored to the mic-management label; the numeric arguments are passed to the popup
        // library unchanged.
        manageMicEasyPopup.a(view, 2, 0, 0, 0);

    }

    //初始化管理相关的
    private void initManagePop() {
        manageUserEasyPopup = new com.zyyoona7.lib.a(getContext())
                .a(R.layout.dialog_message_user)
                .a(true)
                .a();
        // The admin toggle is shown only to the room owner; its text switches between remove and
        // set depending on whether the target is already admin.
        LinearLayout setManagerLayout = manageUserEasyPopup.d(R.id.ll_user_manage_manage_set);
        TextView textManage = manageUserEasyPopup.d(R.id.tv_manage);

        setManagerLayout.setVisibility(View.GONE);
        setManagerLayout.setOnClickListener(this);

        LinearLayout blackListLayout = manageUserEasyPopup.d(R.id.ll_user_manage_black_list);
        blackListLayout.setOnClickListener(this);

        LinearLayout outRoomLayout = manageUserEasyPopup.d(R.id.ll_user_manage_out_room);
        outRoomLayout.setOnClickListener(this);

        LinearLayout ClearGiftLayout = manageUserEasyPopup.d(R.id.ll_user_manage_clear_gift);
        ClearGiftLayout.setVisibility(View.GONE);
        ClearGiftLayout.setOnClickListener(this);

        //是否是房主
        if (isRoomOwner) {
            textManage.setText(BasicConfig.INSTANCE.getAppContext().getString(isTargetRoomAdmin ? R.string.remove_manager : R.string.set_manager));
            setManagerLayout.setVisibility(View.VISIBLE);
        }

        // Blacklist and kick entries are hidden when the target is admin or owner, so the actions
        // built here never reach those members.
        if (isTargetRoomAdmin || isTargetRoomOwner) {
            blackListLayout.setVisibility(View.GONE);
            outRoomLayout.setVisibility(View.GONE);
            if (isRoomOwner) {


            } else if (isTargetRoomOwner) {

            }
        } else {

            blackListLayout.setVisibility(View.VISIBLE);
            outRoomLayout.setVisibility(View.VISIBLE);

        }


        // Clearing the gift value needs gift values to be shown in the room, and then either the
        // target sits on a seat with blind mode off, or the target has no seat (position -1) while
        // leave mode is on.
        if (AvRoomDataManager.get().isShowGiftValue()) {
            if (isTargetOnMic) {
                if (!AvRoomDataManager.get().isOpenBlind()) {
                    ClearGiftLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == -1 && AvRoomDataManager.get().isLeaveMode()) {
                    ClearGiftLayout.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    private void showManageUserEasyPopup(View view) {
        // Anchored to the user-management label, with the same popup arguments as the mic menu.
        manageUserEasyPopup.a(view, 2, 0, 0, 0);

    }

    private void initUserInfo(UserInfo userInfo) {
        // Stores the loaded profile first, because showAttention, updateView and showFamilyInfo
        // all read this field.
        this.userInfo = userInfo;
        showAttention(userInfo.getFocusStatus());
        updateView();
        showFamilyInfo();
    }

    /**
     * Hides the family block when the member has no family; otherwise it fills the name, id,
     * member count, icon and the top-member avatar row.
     */
    private void showFamilyInfo() {
        if (userInfo == null)
            return;
        if (userInfo.getFamilyInfo() == null) {
            mBinding.familyContainer.setVisibility(View.GONE);
            return;
        }

        mBinding.familyContainer.setVisibility(View.VISIBLE);
        mBinding.unionName.setText(userInfo.getFamilyInfo().getFamilyName());
        mBinding.familyIdText.setText("" + userInfo.getFamilyInfo().getFamilyId());
        mBinding.familyMemberCountText.setText("" + userInfo.getFamilyInfo().getCurrentMemberCount());
        ImageLoadUtils.loadImage(context, userInfo.getFamilyInfo().getIcon(), mBinding.unionAvatar);
        mBinding.familyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer's own profile is fetched on every tap: with no family, or a different
                // family id, it opens the target's family read-only; with the same family id it
                // opens the viewer's own family page.
                UserModel.get().getUserInfo(AuthModel.get().getCurrentUid())
                        .subscribe(userInfo -> {
                            if (userInfo.getFamilyMember() == null) {
                                MyFamilyActivity.start(context, false, OtherUserInfoDialog.this.userInfo.getFamilyInfo());
                            } else if (userInfo.getFamilyMember().getFamilyId() == OtherUserInfoDialog.this.userInfo.getFamilyInfo().getFamilyId()) {
                                MyFamilyActivity.start(context, true, null);
                            } else {
                                MyFamilyActivity.start(context, false, OtherUserInfoDialog.this.userInfo.getFamilyInfo());
                            }

                        });

            }
        });

        familyMemberAdapter = new FamilyAvatarAdapter(R.layout.item_family_avatar_item, 7);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.familyMemberList.setLayoutManager(layoutManager);
        mBinding.familyMemberList.setAdapter(familyMemberAdapter);
        mBinding.familyMemberList.setNestedScrollingEnabled(false);
        // getTop3 returns an array, so it is wrapped with Arrays.asList before being handed to the
        // adapter.
        familyMemberAdapter.setNewData(Arrays.asList(userInfo.getFamilyInfo().getTop3()));
    }

    private void showAttention(int focusStatus) {
        // Status 0 means not followed and 1 means followed; any other value leaves isAttention and
        // the label as they were.
        if (focusStatus == 0) {
            isAttention = false;
            mBinding.caseText.setText("+ 关注");
        } else if (focusStatus == 1) {
            isAttention = true;
            mBinding.caseText.setText("已关注");
            mBinding.avatarView.setClickable(false);
            // Only the followed state changes the text colour and avatar clickability; going back
            // to status 0 resets only the text.
            mBinding.caseText.setTextColor(context.getResources().getColor(R.color.white_alpha_30));
        }
    }

    private void updateView() {
        if (userInfo != null) {
            mBinding.setUserInfo(userInfo);
            mBinding.userDescText.setText(userInfo.getUserDesc());
            TextFormatUtils.formatText(mBinding.userDescText, 0, "~");
        }
        // Gender 1 shows the male icon and 2 the female icon; other values keep whatever icon the
        // layout started with.
        int gender = userInfo.getGender();
        if (gender == 1) {
            mBinding.genderIcon.setImageResource(R.drawable.ic_male);
        } else if (gender == 2) {
            mBinding.genderIcon.setImageResource(R.drawable.ic_female);
        }

    }

    /**
     * The viewer's uid, set in onCreate and used as the actor in follow and profile requests.
     */
    private long myUid;


    @Override
    public void onClick(View v) {
        // A single dispatcher for the layout, the gift-number entries and both management menus;
        // most management branches call dismiss at once, before their async results arrive.
        switch (v.getId()) {
            case R.id.gp_cl_num:
                showGiftNumberEasyPopup(mBinding.familyLayout);
                break;
            case R.id.avatar:
            case R.id.ll_home:
                if (userInfo == null) break;
                UserNavigator.openUserInfoPage(context, userInfo.getUid());
                break;
            case R.id.ll_case:
                if (userInfo != null) {
                    // The follow toggle runs on the isAttention value from the last showAttention
                    // call, and each successful response calls showAttention to flip the label.
                    if (isAttention) {
                        AttentionModel.get().removeAttention(myUid, uid).subscribe(response -> {
                            ToastUtils.show("取消关注成功");
                            showAttention(0);
                        });
                    } else {
                        StatisticManager.Instance().onEvent("Btn_Room_Data_Follow", "直播间-房内资料-关注人");
                        AttentionModel.get().addAttention(myUid, uid).subscribe(response -> {
                            ToastUtils.show("关注成功，相互关注可成为好友哦！");
                            showAttention(1);
                        });
                    }

                }
                break;
            case R.id.gp_tv_gold_num:
                ChargeActivity.start(getContext());
                break;
            case R.id.gp_tv_red_diamon:
                CommonWebViewActivity.start(getContext(), UriProvider.JAVA_WEB_URL + "/mengxi/app/ingot/list");
                break;
            case R.id.tv_normal_gift_tab:
                chooseNormalGift();
                break;
            case R.id.tv_normal_gift_lucky:
                chooseLuckGift();
                break;
            case R.id.tv_normal_gift_activity:
                chooseActivityGift();
                break;
            case R.id.tv_noble_gift_tab:
                chooseBagGift();
                break;
            case R.id.gp_tv_send_gift:
                // TYPE_NOBLE marks the backpack tab, so only backpack sends pass true and get the
                // stock check in sendGift.
                if (chooseGiftType == GiftDialog.TYPE_NOBLE) {
                    sendGift(true);
                } else {
                    sendGift(false);
                }
                break;
            case R.id.fl_content:
                dismiss();
                break;
            case R.id.gp_tv_send_all:
                if (adapter.getGiftInfoList() == null) {
                    return;
                }
                // Adds count times gold price over the shown list; for example 2 gifts at 10 and 3
                // gifts at 5 give 20 + 15 = 35.
                long allPrice = 0;
                if (adapter.getGiftInfoList().size() > 0) {
                    List<GiftInfo> bagGiftInfoList = adapter.getGiftInfoList();
                    for (int i = 0; i < bagGiftInfoList.size(); i++) {
                        allPrice += (bagGiftInfoList.get(i).getCount() * bagGiftInfoList.get(i).getGoldPrice());
                    }
                }
                getDialogManager().showOkCancelDialog("确定一键送出所有背包礼物?\n总价值：" + allPrice + "钻石", false, new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onOk() {
                        // The confirm callback passes the field bagGiftInfoList, the last list
                        // loaded by updateGiftView, together with the target uid.
                        giftDialogBtnClickListener.onOneSendAllGiftClick(bagGiftInfoList, uid, "", true);

                    }
                });

                break;

            case R.id.ll_message:
                //是否开启了私信权限
                if (userInfo != null && userInfo.isPrivateChat()) {
                    // Needs both a loaded profile and the target's private-chat flag; otherwise
                    // only a toast is shown and the dialog stays open.
                    NimRoomP2PMessageActivity.start(context, chatRoomMember.getAccount());
                    StatisticManager.Instance().onEvent("Btn_Room_Data_Message", "直播间-房内资料-发私信");
                    dismiss();
                } else {
                    ToastUtils.show("暂无私聊权限哦~");
                }
                break;
            case R.id.ll_ait:
                if (userInfo == null) break;
                // The mention text is "@" plus the nick and two spaces; the event carries the
                // member's erbanNo as a string for the room input to pick up.
                String at = "@" + userInfo.getNick() + "  ";
                RxBus.get().post(new RoomAitEvent("" + userInfo.getErbanNo(), at));
                dismiss();
                break;
            case R.id.tv_copy:
                if (userInfo == null) break;
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the member's erbanNo as plain text; when the clipboard service is
                // missing, nothing is copied and no toast is shown.
                ClipData mClipData = ClipData.newPlainText("text", "" + userInfo.getErbanNo());
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show("复制成功!");
                }
                break;
            case R.id.btn_send:
                if (chooseGiftType != GiftDialog.TYPE_NOBLE) {
                    sendGift(false);
                } else if (chooseGiftType == GiftDialog.TYPE_NOBLE) {
                    sendGift(true);
                }
                break;

            case R.id.ll_user_manage_manage_set:
                // 设为管理员前检查管理员人数上限
                if (!isTargetRoomAdmin) {
                    RoomBaseModel roomBaseModel = new RoomBaseModel();
                    roomBaseModel.queryManagerList(500).subscribe(managerList -> {
                        if (managerList == null || managerList.isEmpty()) {
                            IMNetEaseManager.get().markManagerListBySdk(String.valueOf(currentRoom.getRoomId()), chatRoomMember.getAccount(), !isTargetRoomAdmin, null);
                        } else if (managerList.size() >= 20) {
                            ToastUtils.show("房间管理员人数设定上限为20");
                        } else {
                            IMNetEaseManager.get().markManagerListBySdk(String.valueOf(currentRoom.getRoomId()), chatRoomMember.getAccount(), !isTargetRoomAdmin, null);
                        }
                    });
                } else {
                    IMNetEaseManager.get().markManagerListBySdk(String.valueOf(currentRoom.getRoomId()), chatRoomMember.getAccount(), !isTargetRoomAdmin, null);
                }
                dismiss();
                break;

            case R.id.ll_user_manage_black_list:
                if (chatRoomMember != null) {
                    ((BaseMvpActivity) context).getDialogManager().showOkCancelDialog("是否将" + chatRoomMember.getNick() + "加入黑名单？加入后他将无法进入此房间" + (AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.isOpenKTV() ? "KTV模式下将自动删除ta的歌曲" : ""), true, new ConfirmDialog.OkCallback() {
                        @Override
                        public void onOk() {
                            IMNetEaseManager.get().markBlackListBySdk(String.valueOf(currentRoom.getRoomId()), chatRoomMember.getAccount(), true).flatMap(new Function<String, SingleSource<String>>() {
                                @Override
                                public SingleSource<String> apply(String s) throws Exception {
                                    int mTargetPostion = AvRoomDataManager.get().getMicPosition(chatRoomMember.getAccount());
                                    return IMNetEaseManager.get().downMicroPhoneBySdk(mTargetPostion);
                                }
                            }).subscribe();
                            IMNetEaseManager.get().markBlackListBySdk(String.valueOf(currentRoom.getRoomId()), chatRoomMember.getAccount(), true, chatRoomMember.getNick())
                                    .subscribe(chatRoomMessage -> {
                                        KickModel.get().sendMessage(chatRoomMessage);
                                    }, e -> e.printStackTrace());
                        }
                    });
                    StatisticManager.Instance().onEvent("Btn_Room_Data_SetBlack", "直播间-房内资料-加入黑名单");
                }
                dismiss();
                break;

            case R.id.ll_user_manage_out_room:
                // The warning adds a KTV note when the current room has KTV open, and on OK the
                // kick flow runs.
                dialogManager.showOkCancelDialog((AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.isOpenKTV() ? "KTV模式下将自动删除ta的歌曲," : "") + "是否要将此用户踢出房间？", true, new ConfirmDialog.OkCallback() {
                    @Override
                    public void onOk() {
                        Map<String, Object> extMap = new HashMap<>(2);
                        extMap.put("reason", "kick");
                        // When the target is on a seat, the seat index and account are added to
                        // extMap and the seat is cleared before the kick request is sent.
                        if (AvRoomDataManager.get().isOnMic(NumberUtils.toLong(chatRoomMember.getAccount()))) {
                            int mTargetPostion = AvRoomDataManager.get().getMicPosition(NumberUtils.toLong(chatRoomMember.getAccount()));
                            extMap.put("micPosition", mTargetPostion);
                            extMap.put("account", chatRoomMember.getAccount());
                            IMNetEaseManager.get().downMicroPhoneBySdk(mTargetPostion, null);
                        }
                        IMNetEaseManager.get().kickMemberFromRoomBySdk(NumberUtils.toLong(String.valueOf(currentRoom.getRoomId())), NumberUtils.toLong(chatRoomMember.getAccount()), extMap)
                                .subscribe(new BiConsumer<String, Throwable>() {
                                    @Override
                                    public void accept(String s, Throwable throwable) throws Exception {
                                        // A failure whose message contains "404" is reported as
                                        // "user not in room"; any other failure shows its raw
                                        // message. Success sends the kick chat message and
                                        // notifies the kicked member.
                                        if (throwable != null) {
                                            if (throwable.getMessage().contains("404")) {
                                                ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "用户不在房间");
                                            } else {
                                                ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), throwable.getMessage());
                                            }
                                        } else {
                                            IMNetEaseManager.get().kickMemberFromRoomBySdk(Long.valueOf(String.valueOf(currentRoom.getRoomId())), Long.valueOf(chatRoomMember.getAccount()), chatRoomMember.getNick())
                                                    .subscribe(message -> {
                                                        KickModel.get().sendMessage(message);
                                                    }, error -> error.printStackTrace());
                                            Logger.d("kick out mic and room: " + s);
                                            IMNetEaseManager.get().noticeKickOutChatMember(null, chatRoomMember.getAccount());
                                        }
                                    }
                                });

                        StatisticManager.Instance().onEvent("Btn_Room_Data_Kick", "直播间-房内资料-踢出房间");
                    }
                });
                dismiss();
                break;

            case R.id.ll_user_manage_set_out:
                // Seat actions only forward position to micManageOnClickListener; without a
                // listener the dialog simply closes.
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micSetOutClick(position);
                }
                dismiss();
                break;

            case R.id.ll_user_manage_mic_lock:
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micLockClick(position);
                }
                dismiss();
                break;

            case R.id.ll_user_manage_Kick_down_mic:
                // If the target was not seated when the dialog opened, an UpMic event asks for
                // them to be brought up; otherwise the live seat state is checked again before
                // kickDownMicCode runs.
                if (!isTargetOnMic) {
                    RxBus.get().post(new UpMic(chatRoomMember.getAccount()));
                } else {
                    if (AvRoomDataManager.get().isOnMic(NumberUtils.toLong(chatRoomMember.getAccount()))) {
                        kickDownMicCode();
                    }
                }
                dismiss();
                break;

            case R.id.ll_user_manage_change_me:
                if (micManageOnClickListener != null) {
                    micManageOnClickListener.micChangeMeClick(position);
                }
                dismiss();
                break;

            case R.id.ll_user_manage_clear_gift:

                new ConfirmDialog(context)
                        .showOkCancelDialog("确认清除该用户礼物值？", false, new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onOk() {
                                // A null gift value with no message is ignored. A non-null message is an error and
                                // is only shown. On success the local gift values are updated and
                                // broadcast to the room.
                                GiftValueModel.get().clearSingleMicValue(uid)
                                        .subscribe(new DontWarnObserver<RoomGiftValue>() {
                                            @Override
                                            public void accept(RoomGiftValue roomGiftValue, String s) {
                                                super.accept(roomGiftValue, s);
                                                if (roomGiftValue == null && s == null) return;
                                                if (s != null) {
                                                    ToastUtils.show(s);
                                                } else {
                                                    ToastUtils.show("清除成功");
                                                    GiftValueMrg.get().updateRoomGiftValue(roomGiftValue, true);
                                                    GiftValueMrg.get().sendRoomGiftValueMsg(roomGiftValue);
                                                    StatisticManager.Instance().onEvent("Btn_Room_Data_CleanGift", "直播间-房内资料-清除礼物值");
                                                }
                                            }
                                        });
                                dismiss();
                            }
                        });
                break;
            case R.id.tv_all:
                // Sets the count to the selected gift's full stock; tv_all is visible only on the
                // backpack tab.
                updateNumber(current.getCount());
                break;
            case R.id.number_1:
                updateNumber(1);
                break;
            case R.id.number_10:
                updateNumber(10);
                break;
            case R.id.number_99:
                updateNumber(99);
                break;
            case R.id.number_66:
                updateNumber(66);
                break;
            case R.id.number_188:
                updateNumber(188);
                break;
            case R.id.number_520:
                updateNumber(520);
                break;
            case R.id.number_1314:
                updateNumber(1314);
                break;
            case R.id.tv_management_user:
                // Each management label opens the popup built for it in initPop; both labels are
                // visible only to owners and admins.
                showManageUserEasyPopup(mBinding.clickLabelTwo);
                break;
            case R.id.tv_management_mic:
                showManageMicEasyPopup(mBinding.clickLabelOne);
                break;

        }
    }

    private List<GiftInfo> activityGiftInfoList;
    private List<GiftInfo> luckGiftInfoList;
    private List<GiftInfo> giftInfoList;
    /**
     * Filled only by updateGiftView's response, so it stays null until the first backpack request
     * returns.
     */
    private List<GiftInfo> bagGiftInfoList;
    private GiftListAdapter adapter;

    //展示背包礼物的
    private void showBagGift() {
        // Shows the cached backpack list at once, then starts a fresh request through
        // updateGiftView that replaces it.
        if (adapter != null) {
            adapter.setGiftInfoList(bagGiftInfoList);
        }
        mBinding.familyLayout.setEnabled(true);

        showGiftLayout(true);
        updateGiftView();
        initEasyPop();
    }

    /**
     * Drives tab styling, the tv_all entry, the backpack stock check in sendGift and whether a
     * late backpack response may update the adapter.
     */
    public int chooseGiftType = GiftDialog.TYPE_NORMAL;

    private void chooseBagGift() {
        // The type is set before the view and data calls, because changeChooseTabView and
        // initEasyPop both read it.
        chooseGiftType = GiftDialog.TYPE_NOBLE;
        changeChooseTabView();
        showBagGift();
    }

    private void chooseNormalGift() {
        chooseGiftType = GiftDialog.TYPE_NORMAL;
        changeChooseTabView();
        showGiftLayout(false);
        // Unlike the other tabs, this one returns early when there is no adapter and resets the
        // gift number to 1.
        if (adapter == null) return;
        adapter.setGiftInfoList(giftInfoList);
        updateGiftAdapter();
        initEasyPop();
        updateNumber(1);
    }


    private void chooseLuckGift() {
        chooseGiftType = GiftDialog.TYPE_LUCKY;
        changeChooseTabView();
        showLuckGift();
    }

    private void chooseActivityGift() {
        chooseGiftType = GiftDialog.TYPE_ACTIVITY;
        changeChooseTabView();
        showActivityGift();
    }

    private void changeChooseTabView() {
        // Exactly one of the four tabs is selected, bold and underlined; the other indicators
        // become INVISIBLE, not GONE, so the tab row keeps its width.
        mBinding.clickLabelFive.setSelected(chooseGiftType == GiftDialog.TYPE_LUCKY);
        mBinding.clickLabelFour.setSelected(chooseGiftType == GiftDialog.TYPE_ACTIVITY);
        mBinding.clickLabelSix.setSelected(chooseGiftType == GiftDialog.TYPE_NORMAL);
        mBinding.clickLabelThree.setSelected(chooseGiftType == GiftDialog.TYPE_NOBLE);
        mBinding.clickLabelFive.setTypeface(Typeface.defaultFromStyle(chooseGiftType == GiftDialog.TYPE_LUCKY ? Typeface.BOLD : Typeface.NORMAL));
        mBinding.clickLabelFour.setTypeface(Typeface.defaultFromStyle(chooseGiftType == GiftDialog.TYPE_ACTIVITY ? Typeface.BOLD : Typeface.NORMAL));
        mBinding.clickLabelSix.setTypeface(Typeface.defaultFromStyle(chooseGiftType == GiftDialog.TYPE_NORMAL ? Typeface.BOLD : Typeface.NORMAL));
        mBinding.clickLabelThree.setTypeface(Typeface.defaultFromStyle(chooseGiftType == GiftDialog.TYPE_NOBLE ? Typeface.BOLD : Typeface.NORMAL));
        mBinding.luckyTabView.setVisibility(chooseGiftType == GiftDialog.TYPE_LUCKY ? View.VISIBLE : View.INVISIBLE);
        mBinding.activityTabView.setVisibility(chooseGiftType == GiftDialog.TYPE_ACTIVITY ? View.VISIBLE : View.INVISIBLE);
        mBinding.giftTabView.setVisibility(chooseGiftType == GiftDialog.TYPE_NORMAL ? View.VISIBLE : View.INVISIBLE);
        mBinding.bagTabView.setVisibility(chooseGiftType == GiftDialog.TYPE_NOBLE ? View.VISIBLE : View.INVISIBLE);
    }


    private void showActivityGift() {
        // The activity and lucky tabs follow the same steps: swap the list, hide the backpack
        // label, rebuild paging with the first gift selected, rebuild the number popup.
        if (adapter != null) {
            adapter.setGiftInfoList(activityGiftInfoList);
        }
        mBinding.familyLayout.setEnabled(true);

        showGiftLayout(false);
        updateGiftAdapter();
        initEasyPop();
    }

    private void showLuckGift() {
        if (adapter != null) {
            adapter.setGiftInfoList(luckGiftInfoList);
        }
        mBinding.familyLayout.setEnabled(true);

        showGiftLayout(false);
        updateGiftAdapter();
        initEasyPop();
    }

    //更新礼物信息
    private void updateGiftView() {
        Disposable disposable = GiftModel.get()
                .requestKnapGiftInfos().compose(RxHelper.handleBeanData())
                .subscribe(new Consumer<UserBackpackInfo>() {
                    @Override
                    public void accept(UserBackpackInfo giftKnapListInfo) throws Exception {
                        // The fresh backpack list replaces bagGiftInfoList, so later tab switches
                        // back to the backpack reuse it, and the adapter data while the backpack
                        // tab is still chosen. The request is added to compositeDisposable so that
                        // it ends when the dialog detaches.
                        List<GiftInfo> giftInfos = giftKnapListInfo.getUserBackpackVos();
                        bagGiftInfoList = giftInfos;
                        // A response that arrives after the user has moved to another tab only
                        // refreshes the cache and leaves the adapter alone.
                        if (chooseGiftType != GiftDialog.TYPE_NOBLE) {
                            return;
                        }
                        adapter.setGiftInfoList(giftInfos);
                        adapter.setBagGift(true);
                        updateGiftAdapter();
                        mBinding.labelThree.setVisibility(View.VISIBLE);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void showGiftLayout(boolean isBagGift) {
        // Switches the adapter's backpack mode and shows labelThree only for the backpack tab.
        if (adapter != null) {
            adapter.setBagGift(isBagGift);
        }
        if (mBinding.labelThree != null) {
            if (isBagGift) {
                mBinding.labelThree.setVisibility(View.VISIBLE);
            } else {
                mBinding.labelThree.setVisibility(View.GONE);
            }
        }
    }


    //显示数字的框
    private com.zyyoona7.lib.a giftNumberEasyPopup;

    private MicManageOnClickListener micManageOnClickListener;

    private void showGiftNumberEasyPopup(View view) {
        // Anchored below familyLayout; the first numeric argument differs from the management
        // menus' placement.
        giftNumberEasyPopup.a(view, 1, 0, 0, 0);
    }

    /**
     * Receives all gift sends; when it is null, sendGift does nothing.
     */
    private OnOtherUserInfoDialogBtnClickListener giftDialogBtnClickListener;

    /**
     * 发送礼物
     */
    private void sendGift(boolean isShowBagGift) {
        // Sending needs an adapter, a listener, a positive target uid that is not the viewer, and
        // a selected gift; for backpack gifts giftNumber must not exceed the stock, so count 5
        // with number 10 shows "not enough gifts".
        if (adapter == null)
            return;
        if (giftDialogBtnClickListener != null) {
            if (uid > 0) {
                if (uid == AuthModel.get().getCurrentUid()) {
                    ToastUtils.show("不能送给自己");
                    return;
                }
                if (current == null) return;

                if (isShowBagGift) {
                    if (giftNumber > current.getCount()) {
                        Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                giftDialogBtnClickListener.onSendGiftBtnClick(current, uid, giftNumber, "", isShowBagGift);
            }
        }
    }

    //抱下麦的
    private void kickDownMicCode() {
        // The seat index is looked up from the live room state; the seat is cleared first, and the
        // kick chat message is sent only when a current room exists.
        int mTargetPostion = AvRoomDataManager.get().getMicPosition(
                NumberUtils.toLong(chatRoomMember.getAccount()));
        IMNetEaseManager.get().downMicroPhoneBySdk(mTargetPostion, null);
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            IMNetEaseManager.get()
                    .kickMicroPhoneBySdk(Long.valueOf(chatRoomMember.getAccount()),
                            chatRoomMember.getNick(),
                            roomInfo.getRoomId())
                    .subscribe(chatRoomMessage -> {
                        KickModel.get().sendMessage(chatRoomMessage);
                    }, e -> e.printStackTrace());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter == null) return;
        if (adapter.getGiftInfoList() == null) return;
        adapter.setSelectIndex(position);
        adapter.notifyDataSetChanged();
        current = adapter.getGiftInfoList().get(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveGiftKnapMsg(RecieveGiftKnapMsgEvent event) {
        adapter.getGiftInfoList().get(adapter.getSelectIndex()).setCount(adapter.getGiftInfoList().get(adapter.getSelectIndex()).getCount() - event.getData());
        adapter.notifyDataSetChanged();
    }


    /**
     * Implemented by the host screen; this dialog calls the single-uid send and
     * onOneSendAllGiftClick, passing an empty string as the tag.
     */
    public interface OnOtherUserInfoDialogBtnClickListener {
        /**
         * 送礼物
         *
         * @param giftInfo  礼物
         * @param targetUid 目标uid
         * @param count     礼物数
         * @param tag
         * @param isBagGift
         */
        void onSendGiftBtnClick(GiftInfo giftInfo, long targetUid, int count, String tag, boolean isBagGift);

        /**
         * 送礼物
         *
         * @param giftInfo       礼物
         * @param mMicMemberInfo 麦上人数
         * @param count
         * @param isAllMicro
         * @param isBagGift
         */
        void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> mMicMemberInfo, int count, String isAllMicro, boolean isBagGift);

        /**
         * 一键送出所有背包礼物
         *
         * @param giftInfos 背包礼物
         * @param targetUid 目标uid
         */
        void onOneSendAllGiftClick(List<GiftInfo> giftInfos, long targetUid, String isAllMicro, boolean isBagGift);
    }

    /**
     * Seat actions forwarded with the constructor's position; the host performs the actual seat
     * change.
     */
    public interface MicManageOnClickListener {
        //点击ta下麦
        void micSetOutClick(int position);

        //点击换我
        void micChangeMeClick(int position);

        //点击锁麦
        void micLockClick(int position);

        //抱ta下麦，ta已经在麦上
        void micKickDownMicClick();

    }

    public ConfirmDialog getDialogManager() {
        // Made once and reused; it does not close on an outside tap, so the send-all confirmation
        // must be answered.
        if (mDialogManager == null) {
            mDialogManager = new ConfirmDialog(context);
            mDialogManager.setCanceledOnClickOutside(false);
        }
        return mDialogManager;
    }


    @Override
    public void onPageSelect(int pageIndex) {
        mBinding.pageIndicator.setSelectedPage(pageIndex);
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onDetachedFromWindow() {
        // Undoes onCreate's registration and cancels the pending backpack request; the field is
        // set to null afterwards.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public OtherUserInfoDialog(Context context, int position, ChatRoomMember chatRoomMember, RoomInfo currentRoom, ConfirmDialog dialogManager, RoomMicInfo mRoomMicInfo) {
        super(context, R.style.userinfo_dialog_black);
        this.context = context;
        // The target uid is parsed from the chat-room account string with NumberUtils.toLong;
        // sendGift acts only when the result is positive.
        this.uid = NumberUtils.toLong(chatRoomMember.getAccount());
        this.chatRoomMember = chatRoomMember;
        this.currentRoom = currentRoom;
        this.dialogManager = dialogManager;
        this.mRoomMicInfo = mRoomMicInfo;
        this.position = position;
    }
}
