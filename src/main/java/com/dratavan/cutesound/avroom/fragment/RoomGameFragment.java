/*
 * Runs the main screen of a voice room. It binds the room layout, then listens to the chat-room
 * event stream, the gift event stream, RxBus messages and EventBus events, and turns each one into
 * updates of the mic seats, PK dialogs, gift animation lanes, mini-game panel, bottom bar and
 * message list. Room state lives in the AvRoomDataManager singleton and is read throughout. The
 * fragment keeps its own copies of a few room fields (closeScreen, cleanScreenTime, audioQuality,
 * showGiftValue) so it can detect changes when room info is updated. onFindViews must run before
 * initiate and onSetListener, because both use the binding it creates. EventBus registration spans
 * onCreate to onDestroy, and most Rx subscriptions are tied to the fragment lifecycle.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.AndroidBug5497Workaround;
import com.netease.nim.uikit.common.antispam.AntiSpamEvent;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.audio.widget.MusicPlayerView;
import com.dratavan.cutesound.avroom.BaseRealm;
import com.dratavan.cutesound.avroom.ButtonItemFactory;
import com.dratavan.cutesound.avroom.KeyboardChangeHelper;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.activity.RoomFeedBackActivity;
import com.dratavan.cutesound.avroom.activity.RoomInviteActivity;
import com.dratavan.cutesound.avroom.activity.RoomMsgActivity;
import com.dratavan.cutesound.avroom.activity.RoomSettingActivity;
import com.dratavan.cutesound.avroom.activity.RoomShowGiftActivity;
import com.dratavan.cutesound.avroom.adapter.CommonLanguageAdapter;
import com.dratavan.cutesound.avroom.adapter.OnMicroItemClickListener;
import com.dratavan.cutesound.avroom.blind_date.BlindDateEvent;
import com.dratavan.cutesound.avroom.dialog.MoreRoomDialog;
import com.dratavan.cutesound.avroom.dialog.RoomPasswordDialog;
import com.dratavan.cutesound.avroom.blind_date.BlindDateView;
import com.dratavan.cutesound.avroom.diamondbox.DiamondBoxDialog;
import com.dratavan.cutesound.avroom.giftvalue.GiftValueTipHelper;
import com.dratavan.cutesound.avroom.view.HomePartyView;
import com.dratavan.cutesound.avroom.view.RoomSettingView;
import com.dratavan.cutesound.avroom.goldbox.GoldBoxActivity;
import com.dratavan.cutesound.avroom.goldbox.GoldBoxVisibility;
import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.cutesound.avroom.pk.PkDialog;
import com.dratavan.cutesound.avroom.pk.PkSmallView;
import com.dratavan.cutesound.avroom.presenter.HomePartyPresenter;
import com.dratavan.cutesound.avroom.presenter.MiniGamePresenter;
import com.dratavan.cutesound.avroom.presenter.RoomSettingPresenter;
import com.dratavan.cutesound.avroom.roulette.SuperRouletteMasterDialog;
import com.dratavan.cutesound.avroom.roulette.SuperRouletteSelectdDialog;
import com.dratavan.cutesound.avroom.treasurebox.TreasureBoxDialog;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.avroom.widget.OrderGrabMsgRoomNotiView;
import com.dratavan.cutesound.avroom.widget.RoomIntroDialog;
import com.dratavan.cutesound.avroom.widget.RoomMoreMenuDialog;
import com.dratavan.cutesound.avroom.widget.RoomShareHomeDialog;
import com.dratavan.cutesound.databinding.AvRoomBinding;
import com.dratavan.cutesound.base.BaseMvpActivity;
import com.dratavan.cutesound.base.BaseMvpFragment;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.home.weight.GuardDialog;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.ButtonItem;
import com.dratavan.cutesound.ui.widget.ListDataDialog;
import com.dratavan.cutesound.ui.widget.MyUserInfoDialog;
import com.dratavan.cutesound.ui.widget.OtherUserInfoDialog;
import com.dratavan.cutesound.ui.widget.ShareDialog;
import com.dratavan.cutesound.ui.widget.dynamicface.DynamicFaceDialog;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.cutesound.ui.widget.marqueeview.AvRoomNobleWelcomeView;
import com.dratavan.cutesound.utils.KeyboardUtils;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.OrderGrabMsgBean;
import com.dratavan.xchat_android_core.im.custom.bean.BlindDateAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GameAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GuestCardAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.PkAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.PkVoteAttachment;
import com.dratavan.xchat_android_core.im.event.FavoriteRoomEvent;
import com.dratavan.xchat_android_core.im.event.OrderGrabMsgEven;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.RoomPkInfo;
import com.dratavan.xchat_android_core.room.bean.CommonLanguageBean;
import com.dratavan.xchat_android_core.room.roulette.RouletteModel;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteSelectBean;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.room.event.RoomAitEvent;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RadioRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.room.pk.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.room.treasure_box.TreasureBoxModel;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatUtil;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.widget.MenuOption;
import com.yueda.bibi.redpachet.dialog.RedPacketDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Serves as the HomePartyView for HomePartyPresenter, which is named both in the annotation and as
 * the type argument. It also serves as the RoomSettingView of a separately created
 * RoomSettingPresenter, the send listener of GiftDialog and PkDialog, and the item listener of the
 * share dialog.
 */
@PresenterBinding(value = HomePartyPresenter.class)
public class RoomGameFragment extends BaseMvpFragment<HomePartyView, HomePartyPresenter> implements
        View.OnClickListener, OnMicroItemClickListener, HomePartyView, RoomSettingView,
        GiftDialog.SendGiftListener, ShareDialog.OnShareDialogItemClick {
    /**
     * Inflated only on the first order-grab message, in showOrderGrab; until then orderGrabView
     * stays null.
     */
    private ViewStub orderGrabStub;
    private OrderGrabMsgRoomNotiView orderGrabView;
    /**
     * Created in onFindViews. Nearly every method here dereferences it without a check, so none of
     * them may run before onFindViews.
     */
    public AvRoomBinding binding;
    /**
     * Both animation drawables are created lazily, only once while the field is null, and only
     * outside fluent mode. onDestroy stops them and clears the fields.
     */
    AnimationDrawable wealthTopAnim;
    AnimationDrawable moreRoomAnim;
    /**
     * Kept after the first click so later clicks reuse the same dialog. The treasure-box countdown
     * refreshes it after a successful check-in.
     */
    TreasureBoxDialog treasureBoxDialog;
    /**
     * Non-null while a roulette dialog exists. Its dismiss listener sets it back to null, so the
     * next open queries the round status again instead of reusing a stale dialog.
     */
    private SuperRouletteMasterDialog superRouletteDialog;
    CommonLanguageAdapter languageAdapter;
    /**
     * Read once in initiate. refreshMicInfo and the face button use it to decide whether the user
     * is on a mic.
     */
    private long currentUid;
    private MusicPlayerView musicPlayerView;
    private ViewStub musicPlayerStub;
    private BlindDateView blindDateView;
    private UserInfo roomOwnerInfo;
    /**
     * Snapshot of the room's close-screen flag. checkCloseScreenChange compares it with fresh room
     * info and calls the presenter only when the value differs.
     */
    private boolean closeScreen;
    /**
     * Snapshot of the room's clean-screen time. A different value in fresh room info makes
     * checkCleanScreenChange wipe and reload the message list.
     */
    private long cleanScreenTime;
    /**
     * Snapshot of the room's audio quality. A different value in fresh room info makes
     * checkAudioQualityChange ask the presenter to switch quality.
     */
    private int audioQuality;
    private RoomSettingPresenter roomSettingPresenter;
    private ImageView treasureBoxImage;
    private AnimatorSet animatorSet;
    private RoomMoreMenuDialog roomMenuDialog;
    private MiniGamePresenter miniGamePresenter;
    /**
     * Taken from the "is_room_min" argument. It is false when the bundle or the key is missing.
     */
    private boolean isRoomMin;
    /**
     * Root view height measured by scheduleScreenHeight and handed to GiftDialog. It stays 0 until
     * a layout pass has produced a non-zero height.
     */
    private int screenHeight;
    /**
     * Set in initiate from getParentFragment(). The cast means this fragment must be hosted inside
     * a RoomPartyFragment.
     */
    private RoomPartyFragment mPgFragment;
    private AvRoomNobleWelcomeView nobleWelcomeView;

    /**
     * Puts the flag in the fragment arguments rather than a field, because Android restores
     * arguments when it recreates the fragment.
     */
    public static RoomGameFragment newInstance(boolean isMin) {
        RoomGameFragment fragment = new RoomGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_room_min", isMin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            this.isRoomMin = bundle.getBoolean("is_room_min", false);
        }
    }

    @Override
    public void onFindViews() {
        // mView must already be inflated from getRootLayoutId's layout, since the binding wraps
        // that existing view.
        binding = DataBindingUtil.bind(mView);
        musicPlayerStub = (ViewStub) mView.findViewById(R.id.vs_music_player);
        orderGrabStub = (ViewStub) mView.findViewById(R.id.order_grad_msg);
        binding.setClickListener(this);
        mView.findViewById(R.id.iv_super_roulette).setOnClickListener(this);
        roomSettingPresenter = new RoomSettingPresenter();
        roomSettingPresenter.attachMvpView(this);
        treasureBoxImage = (ImageView) mView.findViewById(R.id.iv_treasure_box);
        // The isInflated guard keeps the blind-date stub from being inflated twice if views are
        // found again.
        if (!binding.blindDateStub.isInflated()) {
            blindDateView = (BlindDateView) binding.blindDateStub.getViewStub().inflate();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        mPgFragment = (RoomPartyFragment) getParentFragment();
        currentUid = AuthModel.get().getCurrentUid();
        // Seeds the cached gift-value flag. refreshGiftValueToggle(true) below then applies it
        // unconditionally.
        showGiftValue = AvRoomDataManager.get().isShowGiftValue();

        // If no room is current yet, audioQuality, closeScreen and cleanScreenTime keep their
        // defaults. The gold-box icon visibility is then left unchanged.
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null) {
            audioQuality = mCurrentRoomInfo.getAudioQuality();
            closeScreen = mCurrentRoomInfo.isCloseScreen();
            cleanScreenTime = mCurrentRoomInfo.getCleanScreenTime();
            updateGoldBoxVisibility();
        }

        // The listener removes itself before setting padding. Setting padding triggers another
        // layout, so the listener would otherwise run again on every pass. The top padding is the
        // status bar height plus 40 dp; for example, 72 px plus 120 px at density 3 gives 192 px.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.rootLayout.setPadding(0, TitleBar.getStatusBarHeight() + UIUtil.dip2px(getActivity(), 40.0), 0, 0);
                    }
                });
        AndroidBug5497Workaround.assistActivity(binding.rootLayout);
        ImmersionBar.with(this).a();
        scheduleScreenHeight();
        // Passing true forces the gift-value state to be applied even though the cached flag
        // equals the current one.
        refreshGiftValueToggle(true);
        refreshPkState();
        refreshDiamondBox();
        refreshRoomUi();
        refreshMicButtons();

        initMoreRoomAnim();
        updateWealthTop();

        initTreasureBox();

        initCommonLanguage();

        refreshTreasureBoxBackground();

        refreshGiftValue();

        // Seat clicks come back through onMicPositionClick, onMicMemberClick and onUnlockMicClick,
        // each of which forwards to the presenter.
        binding.microView.setOnMicroItemClickListener(this);

        //聊天室信息通知
        IMNetEaseManager.get().getChatRoomEventObservable().compose(bindToLifecycle()).subscribe(event -> handleRoomEvent(event));

        //送礼物的聊天室通知
        IMNetEaseManager.get().getSendGiftRoomEventObservable().compose(bindToLifecycle()).subscribe(event -> handleGiftEvent(event));

        //点击头像弹出用户资料
        RxBus.get().toObservable(ShowUserInfoDialog.class).compose(bindToLifecycle()).subscribe(info ->
                getMvpPresenter().showUserInfo(-2, info.acount, false));

        //@某人
        RxBus.get().toObservable(RoomAitEvent.class).compose(bindToLifecycle()).subscribe(roomAitEvent -> {
            // While the public screen is closed, a mention only shows a toast. Otherwise the input
            // opens with the mention text filled in and the cursor at its end. aitUid is stored
            // for sendInputMessage, which tags the outgoing message only if the text still starts
            // with "@".
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                toast("房间公屏已关闭");
            } else {
                aitUid = NumberUtils.toLong(roomAitEvent.getAccount());
                binding.inputLayout.setVisibility(VISIBLE);
                binding.inputEdit.setText(roomAitEvent.getContent());
                binding.inputEdit.setFocusableInTouchMode(true);
                binding.inputEdit.setSelection(roomAitEvent.getContent().length());
                binding.inputEdit.requestFocus();
                showKeyboardDelayed();
            }
        });

        // A small chain of string messages sequences the overlays. "gift_small_show" starts the
        // gift lanes. "gift_small_hide" resets both lanes and posts "guest_hide". "guest_show"
        // runs the guest-card step. "guest_hide" clears the flags and posts "level_small_hide".
        // observeOn keeps all of this on the main thread.
        RxBus.get().toObservable(String.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> {
            if ("gift_small_show".equals(msg)) {
                giftSmallShowing = true;
                showGiftSmall();
            } else if ("gift_small_hide".equals(msg)) {
                // Only the playing flags and current gifts are cleared here. giftQueue keeps any
                // gifts still waiting, so they play when the next "gift_small_show" arrives.
                giftSmallShowing = false;
                gift1Playing = false;
                gift2Playing = false;
                currentGift1 = null;
                currentGift2 = null;
                RxBus.get().post("guest_hide");
            } else if ("guest_show".equals(msg)) {
                guestShowing = true;
                showGuestCard();
            } else if ("guest_hide".equals(msg)) {
                guestShowing = false;
                levelSmallShowing = false;
                RxBus.get().post("level_small_hide");
            } else if ("box_gift_start".equals(msg)) {

            }
        });
        // Positions the host activity's float view 100 ms later, once clickableIcon has been laid
        // out. If the icon is visible, the margin is its top minus 80 dp; for example, a top of
        // 1500 px at density 3 gives 1500 − 240 = 1260 px. Otherwise the margin is the display
        // height minus 120 dp.
        if (getActivity() != null && getActivity() instanceof AVRoomActivity) {
            binding.clickableIcon.postDelayed(() -> {
                // The fragment can be detached during the 100 ms delay. Returning here avoids
                // casting a null activity.
                if (getActivity() == null) {
                    return;
                }
                ImageView tvClickable = ((AVRoomActivity) getActivity()).getFloatView();
                int margin = binding.clickableIcon.getVisibility() != View.GONE ? binding.clickableIcon.getTop() - ScreenUtil.dip2px(80.0F) : ScreenUtil.getDisplayHeight() - ScreenUtil.dip2px(120.0F);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvClickable.getLayoutParams();
                params.topMargin = margin;
                tvClickable.setLayoutParams(params);
            }, 100);
        }


        // Re-shows a mini game that the room already carries when this screen is built. Otherwise
        // a game only appears when a later event delivers one.
        if (AvRoomDataManager.get().mCurrentRoomInInfo != null) {
            showGame(AvRoomDataManager.get().mCurrentRoomInInfo.getGameConfig());
        }
    }

    /**
     * 刷新钻石宝箱
     */
    private void refreshDiamondBox() {
        // Only diamondBoxOpen equal to 1 shows the diamond box entry. Any other value hides it.
        BoxModel.get().getKeyInfo(2)
                .compose(new ResultObserverTransformer<>())
                .subscribe(keyInfo -> {
                    if (keyInfo.getDiamondBoxOpen() == 1) {
                        binding.diamondBoxView.setVisibility(VISIBLE);
                    } else {
                        binding.diamondBoxView.setVisibility(GONE);
                    }
                });
    }

    /**
     * Writes the new-year flag into the BoxModel singleton as well as setting the image, so other
     * box screens reading that flag stay consistent with this icon.
     */
    private void refreshTreasureBoxBackground() {
        BoxModel.get()
                .getBackGroundConfig()
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Only the exact string "_newYear" selects the alternate artwork. Any
                        // other value, and any failed result, resets the flag to false and uses
                        // the default image.
                        if (result.getData().getBackgroundConfig().equals("_newYear")) {
                            BoxModel.get().setShowNewYearBg(true);
                            treasureBoxImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.room_treasure_box_ny));
                        } else {
                            BoxModel.get().setShowNewYearBg(false);
                            treasureBoxImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.room_treasure_box));
                        }
                    } else {
                        BoxModel.get().setShowNewYearBg(false);
                        treasureBoxImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.room_treasure_box));
                    }
                });
    }

    /**
     * 初始化常用语
     */
    private void initCommonLanguage() {
        // The close button only hides the strip for now. refreshRoomUi shows it again whenever the
        // room's quick-reply setting allows it.
        binding.closeCommonLanguageButton.setOnClickListener(v -> {
            binding.commonLanguageLayout.setVisibility(GONE);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.commonLanguageRecycler.setLayoutManager(linearLayoutManager);
        languageAdapter = new CommonLanguageAdapter(R.layout.item_common_language, 19);
        // A tapped phrase is sent as plain text with no mention (false, 0). It is blocked with a
        // toast while the public screen is closed.
        languageAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonLanguageBean lanBean = (CommonLanguageBean) adapter.getItem(position);
            String content;
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                toast("房间公屏已关闭");
            } else {
                content = lanBean.getWord();
                getMvpPresenter().sendTextMsg(content, false, 0L);
            }
        });
        binding.commonLanguageRecycler.setAdapter(languageAdapter);
        //获取用户信息的性别
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheUserInfoByUid(AuthModel.get().getCurrentUid(), false);
        Log.i(TAG, "用户信息的性别" + cacheLoginUserInfo.getGender());
        // The requested set depends on the cached user's gender: 1 maps to 2, and every other
        // value maps to 1. For example, gender 2 or 0 both request set 1. On failure the adapter
        // keeps no data and the strip shows nothing.
        getMvpPresenter().loadCommonLanguage(cacheLoginUserInfo.getGender() == 1 ? 2 : 1, new SimpleCallback<List<CommonLanguageBean>>() {
            @Override
            public void onSuccess(List<CommonLanguageBean> data) {
                languageAdapter.setNewData(data);
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * 初始化元宝箱
     */
    private void initTreasureBox() {
        // Room owners get neither the entry nor any listeners. Only non-owners fetch the box,
        // register the count and countdown listeners, and so need the cleanup done in onDestroy.
        if (AvRoomDataManager.get().isRoomOwner()) {
            binding.clickableLayout.setVisibility(GONE);
        } else {
            binding.clickableLayout.setVisibility(VISIBLE);
            mCompositeDisposable.add(TreasureBoxModel.get().treasureBox().subscribe(result -> {
                //保存住实体
                TreasureBoxModel.get().setmTreasureBoxBean(result.getData());

                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // when the count moves between 0 and non-zero.
                if (result.getData().getUnclaimedNum() == 0) {
                    binding.hasTreasureBox.setVisibility(View.INVISIBLE);
                } else {
                    binding.hasTreasureBox.setVisibility(View.VISIBLE);
                }
                binding.hasTreasureBox.setText(String.valueOf(result.getData().getUnclaimedNum()));
                if (TreasureBoxModel.get().isShowCountDown()) {
                    binding.treasureCountDown.setVisibility(VISIBLE);
                } else {
                    binding.treasureCountDown.setVisibility(View.INVISIBLE);
                }

            }, throwable -> {

            }));

            // The model pushes later counts here. The badge follows the same rule as the first
            // fetch: hidden at 0, otherwise showing the number.
            TreasureBoxModel.get().setHasCanOpenNumberListener(hasNumber -> {
                if (hasNumber == 0) {
                    binding.hasTreasureBox.setVisibility(View.INVISIBLE);
                } else {
                    binding.hasTreasureBox.setVisibility(View.VISIBLE);
                }
                binding.hasTreasureBox.setText(String.valueOf(hasNumber));
            });

            TreasureBoxModel.get().setRoomListener(new TreasureBoxModel.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {      //更新倒数信息
                    Log.i(TAG, "倒数描述" + TreasureBoxModel.formatTime(millisUntilFinished));
                    binding.treasureCountDown.setText(TreasureBoxModel.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    Log.i(TAG, "宝箱签到 签到完再请求接口重新初始化倒数onFinish（）");
                    // The countdown can finish after the fragment's disposables are gone. In that
                    // case it returns before starting any request.
                    if (mCompositeDisposable == null) {
                        return;
                    }
                    mCompositeDisposable.add(TreasureBoxModel.get().checkin(TreasureBoxModel.get().getSeqNo()).subscribe(checkinResult -> {
                        //签到成功的回调 查询元宝箱接口
                        if (checkinResult.isSuccess()) {
                            Log.i(TAG, "查询元宝宝箱的信息");
                            mCompositeDisposable.add(TreasureBoxModel.get().treasureBox().subscribe(result -> {
                                //保存住实体
                                TreasureBoxModel.get().setmTreasureBoxBean(result.getData());
                                if (result.getData().getUnclaimedNum() == 0) {
                                    binding.hasTreasureBox.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.hasTreasureBox.setVisibility(View.VISIBLE);
                                }

                                if (TreasureBoxModel.get().isShowCountDown()) {
                                    binding.treasureCountDown.setVisibility(VISIBLE);
                                } else {
                                    binding.treasureCountDown.setVisibility(View.INVISIBLE);
                                }
                                binding.hasTreasureBox.setText(String.valueOf(result.getData().getUnclaimedNum()));
                                if (result != null) {
                                    if (treasureBoxDialog != null) {
                                        treasureBoxDialog.refresh();
                                    }
                                }

                            }, throwable -> {

                            }));
                        }
                    }));

                }
            });
        }
    }

    /**
     * 更多区动画
     */
    private void initMoreRoomAnim() {
        // In fluent mode a static image replaces the looping animation. The animation is built
        // only once, because moreRoomAnim stays non-null until onDestroy.
        if (BasicConfig.INSTANCE.isFluentMode()) {
            binding.moreRoomButton.setImageResource(R.drawable.gdtj_00);
        } else {
            if (null == moreRoomAnim) {
                moreRoomAnim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_room_more_room);
                binding.moreRoomButton.setImageDrawable(moreRoomAnim);
                moreRoomAnim.setOneShot(false);
                moreRoomAnim.start();
            }
        }
    }

    /**
     * Public so callers can refresh the wealth banner after kryptonRankVo changes. The null checks
     * let it run even before the binding exists.
     */
    public void updateWealthTop() {
        final UserInfo kryptonRankVo = AvRoomDataManager.get().kryptonRankVo;
        if (null != binding && null != binding.rankTopLayout) {
            if (null != kryptonRankVo) {
                //财富王
                ImageLoadUtils.loadAvatar(binding.rankTopIcon, kryptonRankVo.getAvatar());
                binding.rankTopNick.setText(kryptonRankVo.getNick());
                binding.rankTopLayout.setVisibility(View.VISIBLE);
                // The click does not open a dialog directly. It posts ShowUserInfoDialog, which
                // the RxBus subscriber in initiate turns into presenter.showUserInfo(-2, uid,
                // false).
                binding.rankTopLayout.setOnClickListener(v -> {
                    RxBus.get().post(new ShowUserInfoDialog(String.valueOf(kryptonRankVo.getUid()), -2));
                });
                if (BasicConfig.INSTANCE.isFluentMode()) {
                    binding.rankTopBackground.setImageResource(R.drawable.cfb_00);
                } else {
                    if (null == wealthTopAnim) {
                        wealthTopAnim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_room_wealth_top2);
                        binding.rankTopBackground.setImageDrawable(wealthTopAnim);
                        wealthTopAnim.setOneShot(false);
                        wealthTopAnim.start();
                    }
                }
            } else {
                //隐藏
                binding.rankTopLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, which keeps the current views. They are cleared only for a
        // different, non-zero room uid.
        long roomUid = intent.getLongExtra("ROOM_UID", 0);

        if (roomUid != 0 && roomUid != AvRoomDataManager.get().mCurrentRoomInfo.getUid()) {
            clearRoomViews();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the @Subscribe handlers below: the anti-spam toast, order-grab messages
        // and favorite-room events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.end();
        }
        if (null != wealthTopAnim) {
            wealthTopAnim.stop();
            wealthTopAnim = null;
        }
        if (null != moreRoomAnim) {
            moreRoomAnim.stop();
            moreRoomAnim = null;
        }

        // TreasureBoxModel is a singleton. Clearing its listeners and countdown stops callbacks
        // into this destroyed fragment's binding.
        TreasureBoxModel.get().setRoomListener(null);
        TreasureBoxModel.get().setHasCanOpenNumberListener(null);
        TreasureBoxModel.get().cancelCountDownAndSetNull();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The music player exists only after refreshMicInfo has inflated it, so it is refreshed
        // only if the user has been on a mic.
        if (null != musicPlayerView) {
            musicPlayerView.refresh();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onSetListener() {
        binding.bottomView.setBottomViewListener(new BottomBarListener());
        // Touching the dimmed area around the input closes it and hides the keyboard. Returning
        // false lets the touch continue to other handlers.
        binding.inputLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.inputEdit.clearFocus();
                binding.inputLayout.setVisibility(GONE);
                hideKeyboard();
                return false;
            }
        });

        binding.messageView.setOnClick(new MessageView.MessageListener() {
            @Override
            public void onUserFollow(long targetUid) {
                AttentionModel.get().addAttention(AuthModel.get().getCurrentUid(), targetUid)
                        .subscribe(attentionResult -> toast("关注成功"));
            }

            @Override
            public void onWelcomeClick(String account, long targetUid) {
                IMNetEaseManager.get().sendWelcomeMsg(account, targetUid);
            }

            @Override
            public void onRoomFollowClick() {
                // The local favorite flag, the parent's favorite button and the favorites
                // broadcast are updated only after starRoom succeeds.
                AvRoomModel.get().starRoom(AvRoomDataManager.get().getRoomUid())
                        .subscribe(starRoomResult -> {
                            AvRoomDataManager.get().isAttentionRoom = true;
                            ((RoomPartyFragment) getParentFragment()).setFavorite(true);
                            toast("关注成功");
                            IMNetEaseManager.get().sendFavorites();
                        });
            }

            @Override
            public void onPkInfoClick(RoomPkInfo info) {
                // PK details are not opened while a PK is in progress; the user sees a toast
                // instead.
                if (AvRoomDataManager.get().isPking()) {
                    toast("正在pk中，请pk完查看");
                } else {
                    showPkDialog(info);
                }
            }
        });

        registerScreenListener();

    }

    /**
     * Two gift animation lanes share giftQueue. Lane 1 plays in giftComboBottomView and lane 2 in
     * giftComboTopView. Each lane's flag is true from polling a gift until its play callback
     * fires.
     */
    private boolean gift1Playing;
    private boolean gift2Playing;
    /**
     * Created on the first guest-card event. It stays null before that, which showGuestCard treats
     * like an empty queue.
     */
    private Queue<GuestCardAttachment> guestCardQueue;
    private LinkedList<GiftReceiveInfo> giftQueue;

    private GiftReceiveInfo currentGift1;
    private GiftReceiveInfo currentGift2;

    /**
     * Re-posts itself every 500 ms until the root view reports a non-zero height. For example, if
     * layout finishes after 1.2 s, the third check stores the height and the retries stop.
     */
    private void scheduleScreenHeight() {
        //延迟500毫秒重试
        binding.rootLayout.postDelayed(() -> {
            screenHeight = mView.getHeight();
            if (screenHeight == 0) {
                scheduleScreenHeight();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches on the raw event code. Several codes share a branch, and unknown codes are
     * ignored.
     */
    private void handleRoomEvent(RoomEvent roomEvent) {
        if (null == roomEvent) {
            return;
        }
        int event = roomEvent.getEvent();
        switch (event) {
            case 7:
            case 32:
                // Both codes carry a seat position and its new state, which onMicStateChanged maps
                // onto adapter rows.
                onMicStateChanged(roomEvent.getMicPosition(), roomEvent.getPosState());
                break;
            case 2:
                ChatRoomKickOutEvent chatRoomKickOutEvent = roomEvent.getReason();
                // Only a kick-out whose reason is CHAT_ROOM_INVALID clears the room views. Other
                // reasons are left to the rest of the app.
                if (chatRoomKickOutEvent != null && chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                    clearRoomViews();
                }
                break;
            case 8:
                //房管
                removeManager(roomEvent.getAccount());
                break;
            case 1:
                getMvpPresenter().onEnterRoom();
                getMvpPresenter().requestRoomExtraInfo();
                refreshGiftValueToggle(true);
                refreshRemoteMuteButton();
                // Gift values are refetched with false as the first argument. Only on success is
                // the whole seat list redrawn, so the values appear together.
                GiftValueMrg.get().updateRoomGiftValue(false, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        binding.microView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });

                // In blind-date mode, a VIP user is placed on seat 8 automatically when entering.
                if (AvRoomDataManager.get().isOpenBlind()) {
                    AvRoomModel.get().isVip().compose(bindToLifecycle()).subscribe(vipInfo -> {
                        if (vipInfo.isIsVip()) {
                            getMvpPresenter().upMicroPhone(8, "" + AuthModel.get().getCurrentUid(), true);
                        }
                    });
                }
                // An owner in blind-date mode with no free seat (findFreePosition returning -1) is
                // put on position -1 instead.
                if (AvRoomDataManager.get().isRoomOwner() && AvRoomDataManager.get().isOpenBlind() && AvRoomDataManager.get().findFreePosition() == -1) {
                    getMvpPresenter().upMicroPhone(-1, "" + AuthModel.get().getCurrentUid(), false);
                }
                refreshPkState();

                refreshRoomUi();
                // Runs last, so a gift dialog the activity asked for opens over a room UI that has
                // already been refreshed.
                showPendingGiftDialog();
                break;
            case 24:
                // After the queue update, a connected client whose room owner is not on a mic asks
                // GiftValueMrg to handle the reconnect.
                getMvpPresenter().updateRoomQueue(roomEvent.roomQueueInfo);
                if (NetworkUtils.isAvailable(mContext)) {
                    if (!AvRoomDataManager.get().isOwnerOnMic()) {
                        GiftValueMrg.get().handleReconnect(false);
                    }
                }
                break;
            case 4:
                ToastUtils.show(mContext.getResources().getString(R.string.kick_mic));
                if (miniGamePresenter != null) {
                    miniGamePresenter.onUserDownMic();
                }
                break;
            case 5:
                // showMicUpTip itself places the current user on the given seat. The mini game is
                // told about the new position only when the event's account is the current user.
                showMicUpTip(roomEvent.getMicPosition());
                if (AuthModel.get().getCurrentUid() == NumberUtils.toLong(roomEvent.getAccount())) {
                    if (miniGamePresenter != null) {
                        miniGamePresenter.onUserUpMic(roomEvent.getMicPosition());
                    }
                }
                break;
            case 6:
                // In a radio channel, a change at position -1 first takes every occupied seat down
                // and clears the guardian medal rank, and only then refreshes the changed seat.
                if (roomEvent.getMicPosition() == -1 && AvRoomDataManager.get().isRadioChannel()) {
                    downAllMics();
                    RadioRoomModel.get().setGuardianMedalRank(null);
                }
                onMicChanged(roomEvent.getMicPosition());
                if (AuthModel.get().getCurrentUid() == NumberUtils.toLong(roomEvent.getAccount())) {
                    if (miniGamePresenter != null) {
                        miniGamePresenter.onUserDownMic();
                    }
                }
                // An open gift dialog must refresh its recipient list, because the set of members
                // on mics has changed.
                if (giftDialog != null) {
                    giftDialog.refreshMicMembers();
                }
                break;
            case 9:
                getMvpPresenter().onMemberDownMic(roomEvent.getMicPosition(), roomEvent.getAccount());
                refreshMicViews(roomEvent.getMicPosition());
                if (AuthModel.get().getCurrentUid() == NumberUtils.toLong(roomEvent.getAccount())) {
                    if (miniGamePresenter != null) {
                        miniGamePresenter.onUserUpMic(roomEvent.getMicPosition());
                    }
                }
                if (giftDialog != null) {
                    giftDialog.refreshMicMembers();
                }
                break;
            // A room info update first lets the presenter reload, then compares the cached audio
            // quality, gift-value, close-screen and clean-screen values against the new room info.
            // Only the ones that differ trigger their follow-up work.
            case 10:
                getMvpPresenter().onRoomInfoUpdate();
                getMvpPresenter().requestRoomSettingInfo();
                checkAudioQualityChange();
                refreshGiftValueToggle(false);
                checkCloseScreenChange();
                refreshRemoteMuteButton();
                refreshRoomUi();
                checkCleanScreenChange();
                break;
            case 11:
            case 12:
                refreshRoomUi();
                break;
            case 22:
            case 23:
                if (blindDateView != null) {
                    blindDateView.refresh();
                }
                break;
            case 25:
                if (AvRoomDataManager.get().isOwner(roomEvent.getAccount())) {
                    toast(R.string.crowded_down);
                }
                break;
            case 70:
                binding.microView.getAdapter().notifyDataSetChanged();
                break;
            case 71:
                ChatRoomMessage blindDateMessage = roomEvent.getChatRoomMessage();
                // The attachment is assumed to be a BlindDateAttachment. Its lover list is
                // re-posted on RxBus for the blind-date views to consume.
                BlindDateAttachment attachment = (BlindDateAttachment) blindDateMessage.getAttachment();
                BlindDateEvent blindDateEvent = new BlindDateEvent();
                LogUtil.e("BLIND_DATE" + attachment.getShowLoverInfoList().toString());
                blindDateEvent.setLoverInfoList(attachment.getShowLoverInfoList());
                RxBus.get().post(blindDateEvent);
                break;
            // Pk相关
            case 79:
                ChatRoomMessage chatRoomMessage = roomEvent.getChatRoomMessage();
                PkAttachment startAttachment = (PkAttachment) chatRoomMessage.getAttachment();
                // A PK start restarts the shared countdown from the server's remaining time, then
                // opens, or refreshes, the PK dialog.
                PkModel.get().countDown(startAttachment.roomPkInfo.getPkRemainTime());
                showPkDialog(startAttachment.roomPkInfo);
                break;
            case 80:
                chatRoomMessage = roomEvent.getChatRoomMessage();
                PkAttachment score = (PkAttachment) chatRoomMessage.getAttachment();
                // A full score update goes into the open dialog, or opens one. The small view is
                // hidden either way, because the dialog now shows the scores.
                if (pkDialog != null && pkDialog.isShowing()) {
                    pkDialog.setRoomPkInfo(score.roomPkInfo);
                } else {
                    showPkDialog(score.roomPkInfo);
                }
                if (pkSmallView != null) {
                    pkSmallView.setVisibility(GONE);
                }
                break;
            case 81:
                toast("pk取消");
                if (pkDialog != null && pkDialog.isShowing()) {
                    // The dialog's click listener is cleared before it closes, as in every close
                    // path in this class, so no click callback from the closing dialog reaches the
                    // fragment.
                    pkDialog.setOnPkDialogClickListener(null);
                    pkDialog.closeDialog();
                }
                if (pkSmallView != null) {
                    pkSmallView.setVisibility(GONE);
                }
                break;
            case 811:
                chatRoomMessage = roomEvent.getChatRoomMessage();
                PkVoteAttachment voteAttachment = (PkVoteAttachment) chatRoomMessage.getAttachment();
                if (pkDialog != null && pkDialog.isShowing()) {
                    // A vote is merged into whichever PK display is showing. Each display updates
                    // its own copy of the PK info through PkModel.updateVoteScore.
                    pkDialog.setRoomPkInfo(PkModel.get().updateVoteScore(pkDialog.getRoomPkInfo(), voteAttachment));
                }
                if (pkSmallView != null && pkSmallView.getVisibility() == VISIBLE) {
                    pkSmallView.updatePkInfo(PkModel.get().updateVoteScore(pkSmallView.getRoomPkInfo(), voteAttachment));
                }
                break;
            case 20:
                if (binding.messageView != null) {
                    binding.messageView.resetMessages();
                }
                break;
            // 小程序
            case 100:
                GameAttachment gameAttachment = (GameAttachment) roomEvent.getChatRoomMessage().getAttachment();
                // A game message without an attachment or config is ignored. showGame also ignores
                // a config that has no h5Url.
                if (gameAttachment != null && gameAttachment.gameConfig != null) {
                    showGame(gameAttachment.gameConfig);
                }
                break;
            case 101:
                if (miniGamePresenter != null) {
                    miniGamePresenter.closeGame();
                }
                break;
            case 30:
                // The welcome banner stub is inflated on first use. The first target nick of the
                // notification is shown, so an empty nick list would throw here.
                if (nobleWelcomeView == null) {
                    nobleWelcomeView = (AvRoomNobleWelcomeView) binding.nobleWelcomeStub.getViewStub().inflate();
                }
                ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) roomEvent.getChatRoomMessage().getAttachment();
                nobleWelcomeView.setData2(roomEvent.getChatRoomMessage(), chatRoomNotificationAttachment.getTargetNicks().get(0));
                break;
            case 87:
                if (guestCardQueue == null) {
                    guestCardQueue = new LinkedList<>();
                }
                GuestCardAttachment attachment1 = (GuestCardAttachment) roomEvent.getChatRoomMessage().getAttachment();
                // Each card waits 30 seconds. After that, "gift_show" is posted only if exactly
                // one card is still queued. For example, two cards arriving within 30 s leave a
                // size of 2 when the first timer fires, so nothing is posted. The timer never
                // removes a card itself.
                guestCardQueue.offer(attachment1);
                Single.timer(30, TimeUnit.SECONDS)
                        .compose(RxHelper.handleSchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(number -> {
                            if (!guestCardQueue.isEmpty()) {
                                if (guestCardQueue.size() == 1) {
                                    RxBus.get().post("gift_show");
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void handleGiftEvent(RoomEvent roomEvent) {
        if (roomEvent == null) {
            return;
        }
        switch (roomEvent.getEvent()) {
            case 34:
            case 51:
                // The seat anchor points are rebuilt when they are missing or hold fewer than 9
                // entries. The same guard runs before the gift and face dialogs open.
                if (AvRoomDataManager.get().mMicPointMap == null || AvRoomDataManager.get().mMicPointMap.size() < 9) {
                    binding.microView.initMicPoints();
                }
                // PK scores are merged into the dialog or small view that is showing.
                if (pkDialog != null && pkDialog.isShowing()) {
                    pkDialog.setRoomPkInfo(PkModel.get().updateOnePkScore(pkDialog.getRoomPkInfo(), roomEvent.getGiftReceiveInfo()));
                }
                if (pkSmallView != null && pkSmallView.getVisibility() == VISIBLE) {
                    pkSmallView.updatePkInfo(PkModel.get().updateOnePkScore(pkSmallView.getRoomPkInfo(), roomEvent.getGiftReceiveInfo()));
                }
                break;
            case 35:

                // A multi-recipient gift updates PK scores through updateAllPkScore with the list
                // of receive infos, instead of updateOnePkScore.
                if (AvRoomDataManager.get().mMicPointMap == null || AvRoomDataManager.get().mMicPointMap.size() < 9) {
                    binding.microView.initMicPoints();
                }
                if (pkDialog != null && pkDialog.isShowing()) {
                    pkDialog.setRoomPkInfo(PkModel.get().updateAllPkScore(pkDialog.getRoomPkInfo(), roomEvent.getMultiGiftReceiveInfo()));
                }
                if (pkSmallView != null && pkSmallView.getVisibility() == VISIBLE) {
                    pkSmallView.updatePkInfo(PkModel.get().updateAllPkScore(pkSmallView.getRoomPkInfo(), roomEvent.getMultiGiftReceiveInfo()));
                }
                break;
            case 52:
                // Lucky multi-gifts use the lucky receive list. Unlike the other gift branches,
                // they skip the seat-point rebuild.
                if (pkDialog != null && pkDialog.isShowing()) {
                    pkDialog.setRoomPkInfo(PkModel.get().updateAllPkScore(pkDialog.getRoomPkInfo(), roomEvent.getMultiLuckyGiftReceiveInfos()));
                }
                if (pkSmallView != null && pkSmallView.getVisibility() == VISIBLE) {
                    pkSmallView.updatePkInfo(PkModel.get().updateAllPkScore(pkSmallView.getRoomPkInfo(), roomEvent.getMultiLuckyGiftReceiveInfos()));
                }
                break;
            default:
                break;
        }
    }

    private void downAllMics() {
        // The size is read once and the SparseArray is walked by index with valueAt. Every entry
        // that has a chat member and a position other than -1 is taken down through the SDK,
        // without waiting for a callback.
        int tmpMicQueueMemberMapSize = AvRoomDataManager.get().mMicQueueMemberMap.size();
        SparseArray<RoomQueueInfo> micQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        for (int i = 0; i < tmpMicQueueMemberMapSize; i++) {
            RoomQueueInfo roomQueueInfo = micQueueMemberMap.valueAt(i);
            int key = roomQueueInfo.mRoomMicInfo.getPosition();
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null && key != -1) {
                IMNetEaseManager.get().downMicroPhoneBySdk(key, null);
            }
        }
    }

    private void showPendingGiftDialog() {
        // Assumes the host is AVRoomActivity. The flag is cleared after showing, so the dialog
        // opens at most once per request.
        AVRoomActivity activity = (AVRoomActivity) getActivity();
        if (activity.needOpenGiftDialog) {
            showGiftDialog();
            activity.needOpenGiftDialog = false;
        }
    }

    private void showGame(WebGameConfigInfo webGameConfigInfo) {
        // Nothing happens for a null config or an empty h5Url. The stored game config is also left
        // untouched in that case.
        if (webGameConfigInfo == null || TextUtils.isEmpty(webGameConfigInfo.h5Url)) {
            return;
        }
        AvRoomDataManager.get().setGameConfig(webGameConfigInfo);
        // An existing panel only receives the new config. Otherwise the stub is inflated and a new
        // MiniGamePresenter is built, which needs the host activity's float view and so requires
        // an AVRoomActivity host.
        if (binding.gameWebStub.isInflated() && miniGamePresenter != null) {
            miniGamePresenter.updateGameConfig(webGameConfigInfo);
        } else {
            if (getActivity() != null && getActivity() instanceof AVRoomActivity) {
                miniGamePresenter = new MiniGamePresenter(
                        binding.gameWebStub.getViewStub().inflate(),
                        ((AVRoomActivity) getActivity()).getFloatView(),
                        webGameConfigInfo);
                miniGamePresenter.showPanel();
            }

        }
    }

    private void refreshPkState() {
        // PK state is fetched only while a PK is running. The 2-second delay means the countdown,
        // the remaining vote count and the small view are set up after the rest of the screen.
        if (AvRoomDataManager.get().isPking()) {
            PkModel.get().getPkInfo()
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(roomPkInfo -> {
                        PkModel.get().countDown(roomPkInfo.getPkRemainTime());
                        AvRoomDataManager.get().pkVoteCount = roomPkInfo.getRemainVoteCount();

                        showPkSmall(roomPkInfo);
                    });
        }
    }

    private void showGiftSmall() {
        // Lane 1 is started first. Lane 2 is started here only if lane 1 is already busy;
        // otherwise showNextGift1 fills lane 2 itself.
        if (!giftSmallShowing) {
            return;
        }
        if (!gift1Playing) {
            showNextGift1();
        } else if (!gift2Playing) {
            showNextGift2();
        }
    }

    /**
     * Set and cleared by the "gift_small_show" and "gift_small_hide" bus messages. While false,
     * neither lane takes new gifts from the queue.
     */
    private boolean giftSmallShowing;

    private void showNextGift1() {
        if (!giftSmallShowing) {
            return;
        }
        // An empty queue with both lanes idle passes the turn to the guest-card step by posting
        // "guest_show". If a lane is still playing, that lane's completion posts it later.
        if (ListUtils.isListEmpty(giftQueue)) {
            if (!gift1Playing && !gift2Playing) {
                RxBus.get().post("guest_show");
            }
            return;
        }
        if (gift1Playing) {
            return;
        }
        // The flag is set before polling so a re-entrant call sees the lane as busy. Success and
        // failure both free the lane and immediately try the next gift.
        gift1Playing = true;
        currentGift1 = giftQueue.poll();
        binding.giftComboBottomView.playGift(currentGift1, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                gift1Playing = false;
                currentGift1 = null;
                showNextGift1();
            }

            @Override
            public void onFail(int code, String error) {
                gift1Playing = false;
                currentGift1 = null;
                showNextGift1();
            }
        });
        // Starting lane 2 after lane 1 lets two gifts play at once. For a queue A, B, C, lane 1
        // takes A and lane 2 takes B, and C goes to whichever lane finishes first.
        if (!gift2Playing) {
            showNextGift2();
        }
    }

    private void showNextGift2() {
        if (!giftSmallShowing) {
            return;
        }
        // Mirrors showNextGift1 on the top combo view. It does not start lane 1, so lane 2 only
        // keeps draining the queue on its own.
        if (ListUtils.isListEmpty(giftQueue)) {
            if (!gift1Playing && !gift2Playing) {
                RxBus.get().post("guest_show");
            }
            return;
        }
        if (gift2Playing) {
            return;
        }
        gift2Playing = true;
        currentGift2 = giftQueue.poll();
        binding.giftComboTopView.playGift(currentGift2, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                gift2Playing = false;
                currentGift2 = null;
                showNextGift2();
            }

            @Override
            public void onFail(int code, String error) {
                gift2Playing = false;
                currentGift2 = null;
                showNextGift2();
            }
        });
    }

    /**
     * guestShowing follows the "guest_show"/"guest_hide" messages. levelSmallShowing is cleared by
     * "guest_hide" and is checked before posting "level_small_show".
     */
    private boolean guestShowing;
    private boolean levelSmallShowing;

    private void showGuestCard() {
        if (!guestShowing) {
            return;
        }
        // A queue that was never created, or a poll that returns nothing, moves on to the level
        // step by posting "level_small_show", unless that step is already marked as showing. A
        // successful poll removes the card from the queue.
        if (guestCardQueue == null) {
            if (!levelSmallShowing) {
                RxBus.get().post("level_small_show");
            }
            return;
        }
        GuestCardAttachment poll = guestCardQueue.poll();
        if (poll == null) {
            if (!levelSmallShowing) {
                RxBus.get().post("level_small_show");
            }
            return;
        }
        if (levelSmallShowing) {
            return;
        }
        levelSmallShowing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void updateGoldBoxVisibility() {
        // The gold box entry is hidden when GoldBoxVisibility reports it hidden. The float view
        // placement in initiate depends on this visibility.
        binding.clickableIcon.setVisibility(GoldBoxVisibility.isGoldBoxHidden() ? GONE : VISIBLE);
    }

    private PkDialog pkDialog;

    private void showPkDialog(RoomPkInfo roomPkInfo) {
        // A dialog that is already showing is reused and only gets the new info. This avoids
        // stacking a second PK dialog.
        if (pkDialog != null && pkDialog.isShowing()) {
            pkDialog.setRoomPkInfo(roomPkInfo);
            return;
        }
        pkDialog = new PkDialog(getActivity(), roomPkInfo);
        pkDialog.setListener(this);
        pkDialog.setOnPkDialogClickListener(new PkDialog.OnPkDialogClickListener() {
            @Override
            public void onClick() {
                // Closing the dialog by its click minimizes it to the small view, except when the
                // PK status is 13.
                if (pkDialog.getRoomPkInfo() != null && pkDialog.getRoomPkInfo().getPkStatus() != 13) {
                    showPkSmall(pkDialog.getRoomPkInfo());
                }
                pkDialog.setOnPkDialogClickListener(null);
                pkDialog.closeDialog();
            }

            @Override
            public void onCancelPkClick() {
                // Statistics are split by team count: exactly 2 teams is logged as a two-person
                // PK, any other count as a group PK.
                if (roomPkInfo.getPkTeams().size() == 2) {
                    StatisticManager.Instance().onEvent("Page_TwoPK_Cannel", "双人PK窗-取消PK");
                } else {
                    StatisticManager.Instance().onEvent("Page_GroupPK_Cannel", "多人PK窗-取消PK");
                }
                getDialogManager().showOkCancelDialog("取消后，参与pk的玩家礼物值将清空，是否要取消本轮PK？", "继续pk", "取消pk", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onOk() {
                        if (roomPkInfo.getPkTeams().size() == 2) {
                            StatisticManager.Instance().onEvent("Btn_TwoPK_CannelContinue", "双人PK窗-取消PK-继续取消");
                        } else {
                            StatisticManager.Instance().onEvent("Btn_GroupPK_CannelContinue", "多人PK窗-取消PK-继续取消");
                        }
                    }

                    // PK cancellation runs from onCancel. onOk only records statistics and leaves
                    // the PK running. The dialog closes only after closePk emits.
                    @Override
                    public void onCancel() {
                        if (roomPkInfo.getPkTeams().size() == 2) {
                            StatisticManager.Instance().onEvent("Btn_TwoPK_CannelConfirm", "双人PK窗-取消PK-点击取消");
                        } else {
                            StatisticManager.Instance().onEvent("Btn_GroupPK_CannelConfirm", "多人PK窗-取消PK-点击取消");
                        }
                        PkModel.get().closePk().subscribe(s -> {
                            ToastUtils.show("pk取消");
                            pkDialog.setOnPkDialogClickListener(null);
                            pkDialog.closeDialog();
                        });

                    }
                });
            }
        });
        pkDialog.openDialog();
        // The small view is hidden whenever the full dialog opens, so the two are never shown
        // together by this path.
        if (pkSmallView != null) {
            pkSmallView.setVisibility(View.GONE);
        }
    }

    private PkSmallView pkSmallView;

    private void showPkSmall(RoomPkInfo roomPkInfo) {
        // The first call inflates the stub and wires the click, which swaps the small view back to
        // the full dialog using the small view's own copy of the PK info. Later calls only update
        // and show the view.
        if (!binding.pkStub.isInflated()) {
            pkSmallView = (PkSmallView) binding.pkStub.getViewStub().inflate();
            pkSmallView.setPkInfo(roomPkInfo);
            pkSmallView.setVisibility(View.VISIBLE);
            pkSmallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pkSmallView.setVisibility(View.GONE);
                    showPkDialog(pkSmallView.getRoomPkInfo());
                }
            });
        } else {
            pkSmallView.setPkInfo(roomPkInfo);
            pkSmallView.setVisibility(View.VISIBLE);
        }
    }

    private void checkCloseScreenChange() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        // Reports to the presenter only on a real change, and stores the new value first, so
        // repeated room updates with the same flag do nothing.
        if (closeScreen != AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            closeScreen = AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen();
            getMvpPresenter().onCloseScreenChanged(closeScreen);
        }
    }

    private void checkCleanScreenChange() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        // A new clean time empties the visible list and the stored room messages before reloading,
        // so the reload does not merge with messages from before the clean.
        if (cleanScreenTime != AvRoomDataManager.get().mCurrentRoomInfo.getCleanScreenTime()) {
            cleanScreenTime = AvRoomDataManager.get().mCurrentRoomInfo.getCleanScreenTime();
            binding.messageView.resetMessages();
            AvRoomDataManager.get().clearChatRoomMessages();
            getMvpPresenter().reloadChatMessages();
        }

    }

    private void checkAudioQualityChange() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        if (audioQuality != AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality()) {
            audioQuality = AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality();
            getMvpPresenter().changeAudioQuality();
        }
    }

    public void setAd(List<ActionDialogInfo> actionDialogInfos) {
        if (blindDateView != null) {
            // An empty or null list is passed on as null, so the blind-date view gets a single "no
            // ads" value.
            if (!ListUtils.isListEmpty(actionDialogInfos)) {
                blindDateView.setAD(actionDialogInfos);
            } else {
                blindDateView.setAD(null);
            }
        }
    }

    /**
     * Called when switching to a different room, on an invalid-room kick-out, and from
     * onDestroyView. The music player is released only if it was ever inflated.
     */
    private void clearRoomViews() {
        binding.messageView.release();
        binding.microView.release();
        if (musicPlayerView != null) {
            musicPlayerView.release();
        }
    }

    private void refreshRoomUi() {
        // The seat list, blind-date view, message listener, mic info and last-gift click are
        // refreshed even without room info. Only the room-setting-dependent parts below need
        // mCurrentRoomInfo.
        binding.microView.getAdapter().notifyDataSetChanged();
        binding.microView.refreshMicro();
        if (blindDateView != null) {
            blindDateView.refresh();
        }
        binding.messageView.setGiftDialogBtnClickListener(this);
        refreshMicInfo();
        binding.lastGiftView.setOnclickListener(() -> {
            RoomShowGiftActivity.start(getActivity());
        });
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseQuicklyReply()) {
            binding.commonLanguageLayout.setVisibility(GONE);
        } else {
            binding.commonLanguageLayout.setVisibility(VISIBLE);
        }
        // With gift records on, the last-gift view starts hidden with the message list flush to
        // the top. Its callback later shows the view and moves the list down. With records off,
        // the view stays hidden and the callback is removed.
        if (AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch()) {
            binding.lastGiftView.setVisibility(GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.messageView.getLayoutParams();
            params.topMargin = com.f.a.a.a(getContext(), 0f);
            binding.messageView.setLayoutParams(params);
            binding.lastGiftView.setCallBackListener(() -> {
                binding.lastGiftView.setVisibility(VISIBLE);

                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.messageView.getLayoutParams();
                params1.topMargin = com.f.a.a.a(getContext(), 49f);
                binding.messageView.setLayoutParams(params1);
            });
        } else {
            binding.lastGiftView.setVisibility(GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.messageView.getLayoutParams();
            params.topMargin = com.f.a.a.a(getContext(), 0f);
            binding.messageView.setLayoutParams(params);
            binding.lastGiftView.setCallBackListener(null);
        }
    }

    private void refreshMicInfo() {
        // onMic is computed even when no room is set. The method then returns before touching the
        // player or the bottom bar.
        boolean onMic = AvRoomDataManager.get().isOnMic(currentUid);
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            return;
        }

        roomOwnerInfo = UserModel.get().getCacheUserInfoByUid(mCurrentRoomInfo.getUid());

        // The player is inflated only when the owner's info is cached and the user is on a mic.
        // Its final visibility also requires blind-date mode to be off; for example, an on-mic
        // user in blind mode gets it inflated and then set to GONE.
        if (null != roomOwnerInfo && onMic) {
            if (null == musicPlayerView) {
                musicPlayerView = (MusicPlayerView) musicPlayerStub.inflate();
            }
            musicPlayerView.setVisibility(VISIBLE);
            musicPlayerView.setImageBg(roomOwnerInfo.getAvatar());
        }
        if (musicPlayerView != null) {
            musicPlayerView.setVisibility(onMic && !AvRoomDataManager.get().isOpenBlind() ? VISIBLE : GONE);
        }
        if (onMic) {
            binding.bottomView.showMicButton();
        } else {
            binding.bottomView.hideMicButton();
        }
        binding.bottomView.refresh();
    }

    private void refreshMicButtons() {
        // With a room, the mic button is always enabled and shows open exactly when the RTC engine
        // is not muted. Without a room it is disabled and closed. The remote-mute button is set
        // only when a room exists.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            binding.bottomView.setRemoteMuteOpen(!RtcEngineManager.get().isRemoteMute);
            if (RtcEngineManager.get().isMute) {
                binding.bottomView.setMicBtnEnable(true);
                binding.bottomView.setMicBtnOpen(false);
            } else {
                binding.bottomView.setMicBtnEnable(true);
                binding.bottomView.setMicBtnOpen(true);
            }
        } else {
            binding.bottomView.setMicBtnEnable(false);
            binding.bottomView.setMicBtnOpen(false);
        }
    }

    private void refreshRemoteMuteButton() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            binding.bottomView.setRemoteMuteOpen(!RtcEngineManager.get().isRemoteMute);
        }
    }

    /**
     * Public entry point that other classes can call to re-sync the bottom mic buttons with the
     * RTC engine.
     */
    public void refreshMicState() {
        refreshMicButtons();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearRoomViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_gift:
                RoomShowGiftActivity.start(getActivity());
                break;
            case R.id.cl_treasure_box:
                // The treasure dialog is created once and then reused, which keeps the instance
                // that the countdown refresh reaches.
                if (treasureBoxDialog == null) {
                    treasureBoxDialog = new TreasureBoxDialog(getContext());
                    treasureBoxDialog.show();
                } else {
                    treasureBoxDialog.show();
                }
                break;
            case R.id.iv_diamond_box:
                new DiamondBoxDialog(getActivity()).openDialog();
                break;
            case R.id.iv_treasure_box:
                StatisticManager.Instance().onEvent("Btn_Room_Ball", "直播间-打气球入口");
                GoldBoxActivity goldBoxActivity = new GoldBoxActivity(getActivity(), BoxModel.BOX_TYPE_WISH);
                goldBoxActivity.show();
                break;
            case R.id.more_room:
                new MoreRoomDialog(getActivity()).show();
                break;
            case R.id.iv_super_roulette:
                openSuperRoulette();
                break;
            case R.id.input_send:
                StatisticManager.Instance().onEvent("Btn_Room_Type", "直播间-打字");
                sendInputMessage();
                break;
            default:
                break;
        }

    }

    /**
     * 超级转盘: the room's round opens its dialog (a minimised one comes back); without a round the
     * owner chooses ticket, places and revival to create one, which then opens.
     */
    @SuppressLint("CheckResult")
    private void openSuperRoulette() {
        // An existing dialog, possibly minimised, is shown again without another status request.
        if (superRouletteDialog != null) {
            superRouletteDialog.show();
            return;
        }
        RouletteModel.get().getStatus(AvRoomDataManager.get().getRoomUid())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(result -> {
                    RouletteItemBean round = result.getData();
                    // A successful status whose gameStatus is not 3 opens the round. Status 2
                    // additionally initializes all participants and switches the dialog to its
                    // in-progress view.
                    if (result.isSuccess() && round.getGameStatus() != 3) {
                        superRouletteDialog = new SuperRouletteMasterDialog(getActivity());
                        superRouletteDialog.setBaseDate(round);
                        superRouletteDialog.setDismissOnListener(() -> superRouletteDialog = null);
                        superRouletteDialog.show();
                        if (round.getGameStatus() == 2) {
                            RouletteModel.get().initAllPerson(round);
                            superRouletteDialog.processingUpdateView(round);
                        }
                    } else if (AvRoomDataManager.get().isRoomOwner()) {
                        chooseSuperRoulette();
                    } else {
                        toast("房间内没有超级转盘");
                    }
                }, throwable -> toast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void chooseSuperRoulette() {
        RouletteModel.get().getRouletteSelect()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(result -> {
                    RouletteSelectBean select = result.getData();
                    // A one-element array lets the anonymous listener refer to the dialog that is
                    // being constructed. On success it dismisses that dialog and reruns
                    // openSuperRoulette to open the new round.
                    SuperRouletteSelectdDialog[] dialog = new SuperRouletteSelectdDialog[1];
                    dialog[0] = new SuperRouletteSelectdDialog(getActivity(), new ArrayList<>(select.getParticipantNumbers()),
                            new ArrayList<>(select.getAdmissionTickets()), select.getResurrectionLimit(),
                            new SuperRouletteSelectdDialog.CreateSuccessListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSuccess() {
                                    dialog[0].dismiss();
                                    openSuperRoulette();
                                }
                            });
                    dialog[0].show();
                }, throwable -> toast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void sendInputMessage() {
        // Without an IM login nothing is sent and the input is kept as typed.
        if (!AuthModel.get().isImLogin()) {
            ToastUtils.show("网络异常，请重试！");
            return;
        }
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                toast("房间公屏已关闭");
            } else {
                final String content = binding.inputEdit.getText().toString();
                // The message counts as a mention only if aitUid is non-zero and the text starts
                // with "@". aitUid is never reset here, so a later "@" message reuses the last
                // mentioned user. The input is cleared only in onSendTextSuccess.
                getMvpPresenter().sendTextMsg(content, aitUid != 0 && content.startsWith("@"), aitUid);
                binding.clickableText.setText("发送");
                binding.clickableText.setClickable(true);
            }
        }
    }

    private long aitUid;


    public void showKeyboardDelayed() {
        // Posted 80 ms later, after the visibility and focus changes made by the caller.
        binding.inputLayout.postDelayed(() -> KeyboardUtils.showSoftInput(getActivity(), binding.inputEdit), 80);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity(), binding.inputEdit);
    }

    /**
     * Held in a field and registered in onSetListener. When the keyboard hides, the input overlay
     * hides too, whatever closed the keyboard.
     */
    private KeyboardChangeHelper.OnKeyboardChangeListener keyboardListener = new KeyboardChangeHelper.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardShow(int height) {

        }

        @Override
        public void onKeyboardHide(int height) {
            binding.inputLayout.setVisibility(GONE);
        }
    };

    private void registerScreenListener() {
        KeyboardChangeHelper.setListener(getActivity(), keyboardListener);
    }

    /**
     * Created on the first face button press and cleared by its dismiss listener, so the next
     * press runs the dice check again.
     */
    private DynamicFaceDialog faceDialog = null;

    private GiftDialog giftDialog = null;

    public void showGiftDialog() {
        if (AvRoomDataManager.get().mMicPointMap == null || AvRoomDataManager.get().mMicPointMap.size() < 9) {
            binding.microView.initMicPoints();
        }
        // The dismiss listener clears the field, so every reopen builds a fresh dialog with the
        // current screenHeight and recipient list.
        if (giftDialog == null) {
            giftDialog = new GiftDialog(getContext(), screenHeight);
            giftDialog.setCanceledOnTouchOutside(true);
            giftDialog.setSendListener(this);
            giftDialog.setOnDismissListener(dialogInterface -> {
                giftDialog = null;
            });
        }
        if (!giftDialog.isShowing()) {
            giftDialog.show();
        }
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, long uid, int giftNum, String toAvatar, boolean isSendPkGift) {
        StatisticManager.Instance().onEvent("Btn_Room_Data_Gift", "直播间-房内资料-送礼物");
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null || giftInfo == null) {
            return;
        }
        // Network work runs on io and the result on the main thread. After success, a gift with an
        // effect closes the dialog so the effect is visible; otherwise the noble tab reloads the
        // backpack values.
        GiftModel.get().sendRoomGift(giftInfo.getGiftType(), giftInfo.getGiftId(), uid, mCurrentRoomInfo.getUid(), giftNum, giftInfo.getGoldPrice(), isSendPkGift, giftInfo.getCurrency())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ServiceResult<List<GiftReceiveInfo>>>() {
                    @Override
                    public void accept(ServiceResult<List<GiftReceiveInfo>> listServiceResult) throws Exception {
                        if (giftInfo.isHasEffect() && null != giftDialog) {
                            giftDialog.dismiss();
                        } else if (null != giftDialog && giftDialog.currentTab == GiftDialog.TYPE_NOBLE) {
                            giftDialog.loadBackpackValue();
                        }
                    }
                });
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> micMemberInfos, int allMicSendGiftNumber, String avatar, boolean isSendPkGift) {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            return;
        }
        // Duplicate member uids are dropped while keeping their order. For example, members 5, 7,
        // 5 give the list 5, 7.
        List<Long> uids = new ArrayList<>();
        for (int i = 0; i < micMemberInfos.size(); i++) {
            if (!uids.contains(micMemberInfos.get(i).getUid())) {
                uids.add(micMemberInfos.get(i).getUid());
            }
        }
        // Gift type 3 goes through the lucky-bag call, with no result handling. All other types
        // use the multi-gift call with the same dialog follow-up as a single send.
        if (giftInfo.getGiftType() == 3) {
            GiftModel.get().sendLuckyBagToWholeMicro(giftInfo.getGiftId(),
                    uids, mCurrentRoomInfo.getUid(),
                    allMicSendGiftNumber, giftInfo.getGoldPrice(), giftInfo.getCurrency()).subscribe();
        } else {
            GiftModel.get().sendRoomMultiGift(giftInfo.getGiftId(), uids, mCurrentRoomInfo.getUid(),
                    allMicSendGiftNumber, giftInfo.getGoldPrice(), isSendPkGift, giftInfo.getCurrency())
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ServiceResult<List<GiftReceiveInfo>>>() {
                        @Override
                        public void accept(ServiceResult<List<GiftReceiveInfo>> listServiceResult) throws Exception {
                            if (giftInfo.isHasEffect() && null != giftDialog) {
                                giftDialog.dismiss();
                            } else if (null != giftDialog && giftDialog.currentTab == GiftDialog.TYPE_NOBLE) {
                                giftDialog.loadBackpackValue();
                            }
                        }
                    });
        }
    }

    @Override
    public void onOneSendAllGiftClick(List<GiftInfo> giftInfoList, long uid, String avatar, boolean isSendPkGift) {
        // Sends the whole backpack to one user. Errors show a toast, and success closes any open
        // gift dialog.
        GiftModel.get().sendAllBackPackGift(uid, AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_LONG).show())
                .subscribe(serviceResult -> {
                    if (null != giftDialog) {
                        giftDialog.dismiss();
                    } else if (null != giftDialog && giftDialog.currentTab == GiftDialog.TYPE_NOBLE) {
                        giftDialog.loadBackpackValue();
                    }
                });
    }

    /**
     * Refreshes the mic info, the buttons, the whole seat list and the blind-date view. It then
     * refetches gift values and redraws the seats once more on success.
     */
    void refreshMicViews(int position) {
        refreshMicInfo();
        refreshMicButtons();
        binding.microView.getAdapter().notifyDataSetChanged();
        if (blindDateView != null) {
            blindDateView.refresh();
        }
        GiftValueMrg.get().updateRoomGiftValue(false, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                binding.microView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    void showMicUpTip(int position) {
        // The pending open-mic flag is cleared before the presenter places the current user on the
        // seat. The "embraced onto a mic" tip is then shown.
        AvRoomDataManager.get().mIsNeedOpenMic = false;
        getMvpPresenter().upMicroPhone(position, String.valueOf(AuthModel.get().getCurrentUid()), true);

        if (AvRoomDataManager.get().isRadioChannel()) {
            ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.tip_tips), getString(R.string.embrace_on_mic), true, null);
            return;
        }
        ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.tip_tips), getString(R.string.embrace_on_mic), true, null);

    }

    void onMicChanged(int position) {
        refreshMicInfo();
        refreshMicButtons();
        // Seat position 8 is drawn at adapter row 0, and every other position at position + 1. For
        // example, position 0 is row 1 and position -1 is also row 0.
        binding.microView.resetMicAt(position);
        if (blindDateView != null) {
            blindDateView.refresh();
        }
        if (position == 8) {
            binding.microView.getAdapter().notifyItemChanged(0);
        } else {
            binding.microView.getAdapter().notifyItemChanged(position + 1);
        }
        // An owner or manager whose position -1 changed has the room menu dialog closed if it is
        // showing.
        if ((AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isManager()) && (position == -1)) {
            if (roomMenuDialog != null && roomMenuDialog.isShowing()) {
                roomMenuDialog.dismiss();
            }
        }
    }

    /**
     * 麦位mic状态设置
     */
    void onMicStateChanged(int position, int micStatus) {
        refreshMicState();
        // This path uses a different mapping from onMicChanged: position 9 goes to row 0, and
        // every other position to the row with the same number.
        if (position == 9) {
            binding.microView.getAdapter().notifyItemChanged(0);
        } else {
            binding.microView.getAdapter().notifyItemChanged(position);
        }
        // Seat 8 is then checked for the current user's VIP placement. With no queue info or mic
        // info for seat 8, the method stops after the row refresh.
        RoomQueueInfo roomQueueInfoByMicPosition = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(8);
        if (roomQueueInfoByMicPosition == null || roomQueueInfoByMicPosition.mRoomMicInfo == null) {
            return;
        }
        if (roomQueueInfoByMicPosition.mRoomMicInfo.getUid() != 0 && roomQueueInfoByMicPosition.mRoomMicInfo.isVip()
                && roomQueueInfoByMicPosition.mRoomMicInfo.getUid() == AuthModel.get().getCurrentUid()) {
            StatisticManager.Instance().onEvent("up_vip", "vip出现");
            //用户身份出现为vip并且当前用户ID等于vip的
            if (roomQueueInfoByMicPosition.mChatRoomMember == null || NumberUtils.toLong(roomQueueInfoByMicPosition.mChatRoomMember.getAccount()) != AuthModel.get().getCurrentUid()) {
                getMvpPresenter().upMicroPhone(8, "" + AuthModel.get().getCurrentUid(), true);
            }
        } else {
            //当前位置在第八个麦位并且麦上有vip
            if (AvRoomDataManager.get().getMicPosition(AuthModel.get().getCurrentUid()) == 8 && AvRoomDataManager.get().vipNoinEightMic(false)) {
                StatisticManager.Instance().onEvent("instead_vip", "vip被麦上取代");
                downSelfFromMic();
            }
        }
    }

    @Override
    public SparseArray<MenuOption> createMicButtonItems(int position, ChatRoomMember roomMember, RoomInfo roomInfo) {
        // Returns null when either the member or the room is missing.
        if (roomMember == null || roomInfo == null) {
            return null;
        }
        // Every option is built on each call, whatever will later be shown. Keys 0 to 19 are
        // assigned in a fixed order, so any code reading this map by key depends on that
        // numbering.
        SparseArray<MenuOption> map = new SparseArray<>(10);
        MenuOption reportButton = ButtonItemFactory.createReportItem(getContext(), roomMember, this);
        MenuOption micCloseButton = ButtonItemFactory.createCloseMicItem(position, () -> {
            getMvpPresenter().closeMicroPhone(position);
            StatisticManager.Instance().onEvent("Btn_Room_Data_SetCloseMic", "直播间-房内资料-设为闭麦位");
        });
        MenuOption toMineInfoButton = ButtonItemFactory.createUserInfoItem(roomMember.getAccount(), roomMember.getNick());
        MenuOption giftButton = ButtonItemFactory.createGiftItem(String.valueOf(roomInfo.getRoomId()), roomMember.getAccount(), getDialogManager(), roomMember.getNick());
        MenuOption attentionButton = ButtonItemFactory.createAttentionItem(getContext(), roomMember.getAccount());
        MenuOption micDownButton = ButtonItemFactory.createDownMicItem(() -> {
            downSelfFromMic();
        });
        MenuOption micOpenButton = ButtonItemFactory.createOpenMicItem(position, () -> {
            getMvpPresenter().openMicroPhone(position);
        });
        MenuOption allowPlayMusicButton = ButtonItemFactory.createPlayMusicItem(String.valueOf(roomInfo.getRoomId()), roomMember.getAccount(), true);
        MenuOption denyPlayMusicButton = ButtonItemFactory.createPlayMusicItem(String.valueOf(roomInfo.getRoomId()), roomMember.getAccount(), false);
        MenuOption allowTextButton = ButtonItemFactory.createAllowTextItem(getContext(), roomMember, String.valueOf(roomInfo.getRoomId()), roomMember.getNick());
        MenuOption muteButton = ButtonItemFactory.createMuteItem(getContext(), NumberUtils.toLong(roomMember.getAccount()));
        MenuOption managerButton = ButtonItemFactory.createManagerItem(getContext(), roomMember, this);
        MenuOption allowThrowEggButton = ButtonItemFactory.createThrowEggItem(roomMember.getAccount());
        MenuOption micLockButton = ButtonItemFactory.createLockMicItem(getActivity(), () -> {
            getMvpPresenter().lockMicroPhone(position, AvRoomDataManager.get().mCurrentRoomInfo.getUid());
            StatisticManager.Instance().onEvent("Btn_Room_Data_LockMic", "直播间-房内资料-锁麦");
        });
        MenuOption micUnLockButton = ButtonItemFactory.createUnlockMicItem(getActivity(), () -> {
            getMvpPresenter().unlockMicroPhone(position);
        });
        MenuOption giftSeatButton = ButtonItemFactory.createGiftSeatItem(getContext(), NumberUtils.toLong(roomMember.getAccount()));
        MenuOption photoSeatButton = ButtonItemFactory.createPhotoSeatItem(getContext(), NumberUtils.toLong(roomMember.getAccount()));
        MenuOption micUpButton = ButtonItemFactory.createChangeMicItem(() -> {
            changeMicWithMe(position);
            StatisticManager.Instance().onEvent("Btn_Room_Data_SetMic", "直播间-房内资料-换我上麦");
        });
        MenuOption kickFromMicButton = ButtonItemFactory.createKickMicItem(getActivity(), roomMember.getAccount());
        MenuOption micDownHimButton = ButtonItemFactory.createKickDownItem(getActivity(), roomMember.getAccount());
        map.put(0, reportButton);
        map.put(1, micCloseButton);
        map.put(2, toMineInfoButton);
        map.put(3, giftButton);
        map.put(4, attentionButton);
        map.put(5, micDownButton);
        map.put(6, micOpenButton);
        map.put(7, allowPlayMusicButton);
        map.put(8, denyPlayMusicButton);
        map.put(9, allowTextButton);
        map.put(10, muteButton);
        map.put(11, managerButton);
        map.put(12, allowThrowEggButton);
        map.put(13, micLockButton);
        map.put(14, micUnLockButton);
        map.put(15, giftSeatButton);
        map.put(16, photoSeatButton);
        map.put(17, micUpButton);
        map.put(18, kickFromMicButton);
        map.put(19, micDownHimButton);
        return map;
    }

    private void changeMicWithMe(int position) {
        // The seat's occupant is taken down first. The current user goes up 500 ms after success,
        // and a failed down leaves everything unchanged.
        IMNetEaseManager.get().downMicroPhoneBySdk(position, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            getMvpPresenter().upMicroPhone(position, String.valueOf(AuthModel.get().getCurrentUid()), true);
                        });
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    private void downSelfFromMic() {
        long uid = AuthModel.get().getCurrentUid();
        // The user's position is looked up at click time, so the call works whichever seat the
        // user holds.
        IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.get().getMicPosition(uid), null);
    }

    @Override
    public void showMicMemberDialog(int position, boolean isMySelf, ChatRoomMember member, RoomInfo roomInfo, RoomMicInfo roomMicInfo) {
        StatisticManager.Instance().onEvent("Btn_Room_Data", "直播间-房内资料");
        // Your own seat opens MyUserInfoDialog, and other users open OtherUserInfoDialog. Both
        // decide mute and lock actions from the roomMicInfo captured when the dialog opened, not
        // from live state.
        if (isMySelf) {
            // 自己的资料弹框
            MyUserInfoDialog myUserInfoDialog = new MyUserInfoDialog(mContext, position,
                    member, roomInfo, getDialogManager(), roomMicInfo);
            myUserInfoDialog.setMicManageOnClickListener(new MyUserInfoDialog.MicManageOnClickListener() {
                @Override
                public void micSetCloseClick(int micPosition) {
                    if (roomMicInfo != null) {
                        if (roomMicInfo.isMicMute()) {
                            getMvpPresenter().openMicroPhone(micPosition);
                        } else {
                            getMvpPresenter().closeMicroPhone(micPosition);
                            StatisticManager.Instance().onEvent("Btn_Room_Data_SetCloseMic", "直播间-房内资料-设为闭麦位");
                        }
                    }
                }

                @Override
                public void micSetOutClick(int micPosition) {
                    //自己下麦
                    downSelfFromMic();
                }

                @Override
                public void micLockClick(int micPosition) {
                    //麦位锁麦
                    if (roomMicInfo != null) {
                        if (roomMicInfo.isMicLock()) {
                            // A locked seat cannot be unlocked from here while blind-date mode is
                            // on. Locking is always allowed.
                            if (!AvRoomDataManager.get().isOpenBlind()) {
                                getMvpPresenter().unlockMicroPhone(micPosition);
                            }
                        } else {
                            getMvpPresenter().lockMicroPhone(micPosition, AvRoomDataManager.get().mCurrentRoomInfo.getUid());
                            StatisticManager.Instance().onEvent("Btn_Room_Data_LockMic", "直播间-房内资料-锁麦");
                        }
                    }

                }
            });
            myUserInfoDialog.show();
        } else {
            //别人的资料弹框
            OtherUserInfoDialog otherUserInfoDialog = new OtherUserInfoDialog(mContext, position,
                    member, roomInfo, getDialogManager(), roomMicInfo);
            otherUserInfoDialog.setMicManageOnClickListener(new OtherUserInfoDialog.MicManageOnClickListener() {
                @Override
                public void micSetOutClick(int micPosition) {
                    //闭麦
                    if (roomMicInfo != null) {
                        if (roomMicInfo.isMicMute()) {
                            getMvpPresenter().openMicroPhone(micPosition);
                        } else {
                            getMvpPresenter().closeMicroPhone(micPosition);
                            StatisticManager.Instance().onEvent("Btn_Room_Data_SetCloseMic", "直播间-房内资料-设为闭麦位");
                        }
                    }
                }

                @Override
                public void micChangeMeClick(int micPosition) {
                    changeMicWithMe(micPosition);
                    StatisticManager.Instance().onEvent("Btn_Room_Data_SetMic", "直播间-房内资料-换我上麦");
                }

                @Override
                public void micLockClick(int micPosition) {
                    //锁麦
                    if (roomMicInfo != null) {
                        if (roomMicInfo.isMicLock()) {
                            if (!AvRoomDataManager.get().isOpenBlind()) {
                                getMvpPresenter().unlockMicroPhone(micPosition);
                            }
                        } else {
                            getMvpPresenter().lockMicroPhone(micPosition, AvRoomDataManager.get().mCurrentRoomInfo.getUid());
                            StatisticManager.Instance().onEvent("Btn_Room_Data_LockMic", "直播间-房内资料-锁麦");
                        }
                    }
                }

                @Override
                public void micKickDownMicClick() {

                }
            });
            otherUserInfoDialog.setGiftDialogBtnClickListener(new OtherUserInfoDialog.OnOtherUserInfoDialogBtnClickListener() {
                @Override
                public void onSendGiftBtnClick(GiftInfo giftInfo, long uid, int giftNum, String toAvatar,
                                               boolean isSendPkGift) {
                    StatisticManager.Instance().onEvent("Btn_Room_Data_Gift", "直播间-房内资料-送礼物");
                    RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    if (mCurrentRoomInfo == null) {
                        return;
                    }
                    if (giftInfo == null) {
                        return;
                    }
                    // Unlike the fragment's own send handler, sends from this dialog show a
                    // success toast and never close or reload a gift dialog.
                    GiftModel.get().sendRoomGift(giftInfo.getGiftType(), giftInfo.getGiftId(), uid,
                            mCurrentRoomInfo.getUid(), giftNum, giftInfo.getGoldPrice(), isSendPkGift, giftInfo.getCurrency())
                            .compose(bindToLifecycle())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ServiceResult<List<GiftReceiveInfo>>>() {
                                @Override
                                public void accept(ServiceResult<List<GiftReceiveInfo>> listServiceResult) throws Exception {
                                    Toast.makeText(mContext, "赠送成功", Toast.LENGTH_LONG).show();
                                }
                            });
                }

                @Override
                public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> micMemberInfos, int allMicSendGiftNumber,
                                               String avatar, boolean isSendPkGift) {
                    RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    if (mCurrentRoomInfo == null) {
                        return;
                    }
                    List<Long> uids = new ArrayList<>();
                    for (int i = 0; i < micMemberInfos.size(); i++) {
                        if (!uids.contains(micMemberInfos.get(i).getUid())) {
                            uids.add(micMemberInfos.get(i).getUid());
                        }
                    }
                    if (giftInfo.getGiftType() == 3) {
                        GiftModel.get().sendLuckyBagToWholeMicro(giftInfo.getGiftId(),
                                uids, mCurrentRoomInfo.getUid(),
                                allMicSendGiftNumber, giftInfo.getGoldPrice(), giftInfo.getCurrency()).subscribe();
                    } else {
                        GiftModel.get().sendRoomMultiGift(giftInfo.getGiftId(), uids, mCurrentRoomInfo.getUid(),
                                allMicSendGiftNumber, giftInfo.getGoldPrice(), isSendPkGift, giftInfo.getCurrency())
                                .compose(bindToLifecycle())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<ServiceResult<List<GiftReceiveInfo>>>() {
                                    @Override
                                    public void accept(ServiceResult<List<GiftReceiveInfo>> listServiceResult) throws Exception {
                                        Toast.makeText(mContext, "赠送成功", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }
                }

                @Override
                public void onOneSendAllGiftClick(List<GiftInfo> giftInfoList, long uid, String avatar, boolean isSendPkGift) {
                    GiftModel.get().sendAllBackPackGift(uid, AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                            .compose(bindToLifecycle())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_LONG).show())
                            .subscribe(serviceResult -> {
                                Toast.makeText(mContext, "赠送成功", Toast.LENGTH_LONG).show();
                                if (otherUserInfoDialog != null && otherUserInfoDialog.isShowing()) {
                                    otherUserInfoDialog.dismiss();
                                }
                            });
                }
            });
            otherUserInfoDialog.show();
        }


    }

    @Override
    public void onKickDownMic() {
        refreshMicButtons();
        toast(R.string.kick_mic);
    }

    @Override
    public void showMicOperateDialog(RoomMicInfo roomMicInfo, int micPosition, long targetUid) {
        // Lists which options appear. In blind-date mode, owners and admins at position -1 get
        // mute and move, and everyone else gets mute only. Outside blind mode, position -1 gives
        // the owner mute, lock and move, and others mute and move. Any other position gets invite,
        // mute, lock and move.
        List<ButtonItem> buttonItems = new ArrayList<>(4);
        ButtonItem openOrDownMic = new ButtonItem(getString(R.string.embrace_up_mic), () -> {
            RoomInviteActivity.start(getActivity(), micPosition);
        });
        ButtonItem closeMic = new ButtonItem(
                roomMicInfo.isMicMute() ? getString(R.string.no_forbid_mic) : getString(R.string.forbid_mic), () -> {
            // At position -1, a non-owner cannot mute or unmute a seat held by the room uid. The
            // owner, and every other position, just toggle using the seat's current mute flag.
            if (micPosition == -1) {
                if (AvRoomDataManager.get().isRoomOwner()) {//操作人是"房主"
                    if (roomMicInfo.isMicMute()) {
                        getMvpPresenter().openMicroPhone(micPosition);
                    } else {
                        getMvpPresenter().closeMicroPhone(micPosition);
                    }
                } else {
                    if (AvRoomDataManager.get().getRoomUid() == roomMicInfo.getUid()) {
                        toast("房主在麦位上，不能操作");
                    } else {
                        if (roomMicInfo.isMicMute()) {
                            getMvpPresenter().openMicroPhone(micPosition);
                        } else {
                            getMvpPresenter().closeMicroPhone(micPosition);
                        }
                    }
                }
            } else {
                if (roomMicInfo.isMicMute()) {
                    getMvpPresenter().openMicroPhone(micPosition);
                } else {
                    getMvpPresenter().closeMicroPhone(micPosition);
                }
            }
        });
        ButtonItem lockMic = new ButtonItem(roomMicInfo.isMicLock() ? getString(R.string.unlock_mic) : getString(R.string.lock_mic), () -> {
            if (roomMicInfo.isMicLock()) {
                getMvpPresenter().unlockMicroPhone(micPosition);
            } else {
                getMvpPresenter().lockMicroPhone(micPosition,
                        AvRoomDataManager.get().mCurrentRoomInfo.getUid());
            }
        });
        ButtonItem pickUp = new ButtonItem("移到此座位", () -> {
            // Moving a user onto position -1 is refused while leave mode is on. Non-owners are
            // also refused when the seat is locked. Other positions are moved without these
            // checks.
            if (micPosition == -1) {
                if (AvRoomDataManager.get().isRoomOwner()) {
                    if (AvRoomDataManager.get().isLeaveMode()) {
                        toast("请先关闭离开模式");
                    } else {
                        getMvpPresenter().upMicroPhone(micPosition, "" + targetUid, false);
                    }
                } else {
                    if (AvRoomDataManager.get().isLeaveMode()) {
                        toast("房主开了离开模式，管理员不能上麦");
                    } else {
                        if (roomMicInfo.isMicLock()) {
                            toast("锁麦中，不能上麦");
                        } else {
                            getMvpPresenter().upMicroPhone(micPosition, "" + targetUid, false);
                        }
                    }
                }
            } else {
                getMvpPresenter().upMicroPhone(micPosition, "" + targetUid, false);
            }
        });
        if (AvRoomDataManager.get().isOpenBlind()) {
            if (micPosition == -1 && (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin())) {
                buttonItems.add(closeMic);
                buttonItems.add(pickUp);
            } else {
                buttonItems.add(closeMic);
            }
        } else {
            if (micPosition == -1) {
                if (AvRoomDataManager.get().isRoomOwner()) {
                    buttonItems.add(closeMic);
                    buttonItems.add(lockMic);
                    buttonItems.add(pickUp);
                } else {
                    buttonItems.add(closeMic);
                    buttonItems.add(pickUp);
                }
            } else {
                buttonItems.add(openOrDownMic);
                buttonItems.add(closeMic);
                buttonItems.add(lockMic);
                buttonItems.add(pickUp);
            }
        }
        getDialogManager().showCommonPopupDialog(buttonItems, getString(R.string.cancel));
    }

    @Override
    public void notifyMicroChanged() {
        if (binding.microView != null && binding.microView.getAdapter() != null) {
            binding.microView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onMicPositionClick(int pos) {
        getMvpPresenter().showUserInfo(pos, "", false);
    }

    @Override
    public void onMicMemberClick(int pos, ChatRoomMember members) {
        getMvpPresenter().showMicMemberInfo(pos, members);
    }

    @Override
    public void onUnlockMicClick(int pos) {
        getMvpPresenter().unlockMicroPhone(pos);
    }

    @Override
    public void showRankDialog() {
        RoomRankDialogFragment.newInstance().show(getFragmentManager(), RoomRankDialogFragment.class.getName());
    }

    @Override
    public void showRoomIntroDialog() {
        new RoomIntroDialog(getActivity()).showDialog();
    }

    @Override
    public void showLoveRankDialog(long uid, String roomUid) {
        // A uid of 0 opens nothing.
        if (uid == 0) {
            return;
        }
        StatisticManager.Instance().onEvent("Page_Room_RankLove", "直播间-真爱榜");
        ListDataDialog.newInstance(uid + "", roomUid).show(getChildFragmentManager());
    }

    @Override
    public void onInAppSharingItemClick() {
        StatisticManager.Instance().onEvent("Btn_Room_ShareFriends", "直播间-分享-站内好友");
        // Starts friend selection with request code 100.
        SelectFriendActivity.start(this, 100);
    }

    @Override
    public void onInShareHomeClick() {
        StatisticManager.Instance().onEvent("Btn_Room_ShareHome", "直播间-分享-首页");
        new RoomShareHomeDialog(getActivity()).openDialog();
    }

    @Override
    public void onSharePlatformClick(Platform platform) {
        // Records one statistic per known share platform. Unknown platforms are not logged but are
        // still shared.
        String platformName = platform.getName();
        if (platformName.equals(Wechat.NAME)) {
            StatisticManager.Instance().onEvent("Btn_Room_ShareWechat", "直播间-分享-微信");
        } else if (platformName.equals(WechatMoments.NAME)) {
            StatisticManager.Instance().onEvent("Btn_Room_ShareCircle", "直播间-分享-朋友圈");
        } else if (platformName.equals(QQ.NAME)) {
            StatisticManager.Instance().onEvent("Btn_Room_ShareQQ", "直播间-分享-QQ");
        } else if (platformName.equals(QZone.NAME)) {
            StatisticManager.Instance().onEvent("Btn_Room_ShareQQRoom", "直播间-分享-QQ空间");
        }

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            ShareModel.get().shareRoom(platform, roomInfo.getUid(), roomInfo.getTitle())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .doFinally(() -> {
                        getDialogManager().dismissDialog();
                    })
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            toast(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onRoomInfoChanged(RoomInfo roomInfo) {
        // The room change is forwarded to the settings presenter only when its audio quality
        // equals 2.
        if (roomInfo.getAudioQuality() == 2) {
            roomSettingPresenter.updateRoomInfo(roomInfo);
        }
    }

    private boolean showGiftValue;

    private void refreshGiftValueToggle(boolean isEnterRoom) {
        // On entering, the current state is always applied. Later it is applied only when a room
        // exists and the flag has flipped. Gift values are refetched only when turning on, and a
        // failed fetch keeps the old display.
        if (isEnterRoom || (AvRoomDataManager.get().mCurrentRoomInfo != null && showGiftValue != AvRoomDataManager.get().isShowGiftValue())) {
            showGiftValue = AvRoomDataManager.get().isShowGiftValue();
            GiftValueMrg.get().openOrCloseGiftValue();
            if (showGiftValue) {
                GiftValueMrg.get().updateRoomGiftValue(false, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        binding.microView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String error) {
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with result code 100 is handled. Missing extras, an empty account,
        // or a missing position (read as Integer.MIN_VALUE) end the invite.
        if (requestCode == 200 && resultCode == 100) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            String account = data.getExtras().getString("account");
            if (!TextUtils.isEmpty(account)) {
                // While leave mode is on, the room owner's own account cannot be invited onto a
                // mic.
                if (AvRoomDataManager.get().isLeaveMode() && Objects.equals(account, String.valueOf(AvRoomDataManager.get().getRoomUid()))) {
                    ToastUtils.show("清先关闭离开模式");
                    return;
                }
                int position = data.getExtras().getInt("position", Integer.MIN_VALUE);
                if (position == Integer.MIN_VALUE) {
                    return;
                }
                getMvpPresenter().inviteUpMic(NumberUtils.toLong(account), position);
            }
        }
    }

    void removeManager(String account) {
        // A manager who is on a mic is kicked down first, using the seat position looked up now.
        if (AvRoomDataManager.get().isOnMic(NumberUtils.toLong(account))) {
            int micPosition = AvRoomDataManager.get().getMicPosition(NumberUtils.toLong(account));
            getMvpPresenter().kickDownMic(micPosition, true);
        }
        // Iterator removal drops every entry with this account, duplicates included, without a
        // ConcurrentModificationException.
        ListIterator<ChatRoomMember> it = AvRoomDataManager.get().mRoomManagerList.listIterator();
        while (it.hasNext()) {
            if (Objects.equals(it.next().getAccount(), account)) {
                it.remove();
            }
        }
        // If the account is the room owner, the cached creator member is cleared as well.
        if (AvRoomDataManager.get().isRoomOwner(account)) {
            AvRoomDataManager.get().mRoomCreateMember = null;
        }
    }

    @Override
    public void onChangeMic(int micPosition, String account, boolean isClearOldMic, RoomInfo roomInfo) {
        getMvpPresenter().changeMic(micPosition, account, isClearOldMic, roomInfo, new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("onGiftValueChangeMic", "换麦成功");
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    private int retryCount = 0;

    private void refreshGiftValue() {
        // A failed fetch retries until retryCount exceeds 2, so there are 3 attempts in all, and
        // success resets the count. The count is not reset after the final failure, so a later
        // call that fails once more gets no retry.
        if (AvRoomDataManager.get().isShowGiftValue()) {
            GiftValueMrg.get().updateRoomGiftValue(false, new SimpleCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    retryCount = 0;
                    binding.microView.getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onFail(int code, String error) {
                    retryCount++;
                    if (retryCount <= 2) {
                        refreshGiftValue();
                    }
                }
            });
        } else {
            // With gift values off, the seats are simply redrawn so they stop showing values.
            binding.microView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onSendTextSuccess() {
        // The input is cleared only after the presenter reports the send succeeded, so a failed
        // send keeps the text.
        binding.inputEdit.setText("");
        hideSoftInputFrom(binding.inputEdit);
    }

    public void hideSoftInputFrom(View view) {
        // Any exception while hiding the keyboard is caught and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void requestUpMic(int position, String account, boolean isMySelf) {
        // Position -1 is refused with a permission toast. All other positions go straight to the
        // presenter.
        if (position == -1) {
            toast("不是房主/管理员。没有权限。");
            return;
        }
        getMvpPresenter().upMicroPhone(position, account, isMySelf);
    }

    @Override
    public void showGuardianDialog() {
        // Uses the cached guardian medals when present. Otherwise it fetches them, caches them in
        // RadioRoomModel and opens the dialog; a failed fetch only shows a toast.
        if(RadioRoomModel.get().getAllGuardianMedal().size()>0){
            new GuardDialog().show(getChildFragmentManager(), GuardDialog.class.getName());
        }else{
            RadioRoomModel.get().getAllGuardianMeadl().subscribe(guardianMedalList -> {
                RadioRoomModel.get().setAllGuardianMedal(guardianMedalList);
                new GuardDialog().show(getChildFragmentManager(), GuardDialog.class.getName());

            }, throwable -> {
                Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                Log.i(TAG, "enterRoom: -根据房间的类型决定要不要先获取电台房的一些必要数据 所有守护类型报错！！！！！！");
            });
        }


    }

    @Override
    public void showEmbraceOnMicTip() {
        ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.tip_tips), getString(R.string.embrace_on_mic), true, null);
    }


    @Override
    public void showConfirmUpMicDialog(int pos, String account, boolean isClearOldMic) {
        ((BaseMvpActivity) getActivity()).getDialogManager().showConfirmDialog("是否确定上麦？", "确认", "取消", true,
                new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onOk() {
                        // Only the OK button moves the user, with the position, account and
                        // clear-old-seat flag from the request.
                        getMvpPresenter().confirmUpMic(pos, account, isClearOldMic);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAntiSpamEvent(AntiSpamEvent event) {
        Toast.makeText(getContext(), "发送失败，示例App提醒您文明用语~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the bottom bar's button callbacks. micDelayDisposable holds the pending delayed
     * mute so that a new click can cancel it.
     */
    class BottomBarListener extends BaseRealm {
        private Disposable micDelayDisposable;

        @Override
        public void onMicBtnClick() {//麦位
            // Users not found in the mic queue are ignored entirely.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(AuthModel.get().getCurrentUid()));
            if (roomQueueInfo == null || roomQueueInfo.mRoomMicInfo == null) {
                return;
            }
            // Nothing toggles when the seat itself is muted or the RTC role is audience.
            if (!roomQueueInfo.mRoomMicInfo.isMicMute()) {
                if (!RtcEngineManager.get().isAudienceRole) {
                    AvRoomDataManager.get().mIsNeedOpenMic = !AvRoomDataManager.get().mIsNeedOpenMic;
                    // Muting shows the closed button at once but mutes one second later. Unmuting
                    // happens immediately. A second click within that second cancels the first
                    // timer and starts a new one, because isMute is still false, so only one mute
                    // takes effect.
                    if (micDelayDisposable != null) {
                        micDelayDisposable.dispose();
                    }
                    if (!RtcEngineManager.get().isMute) {
                        binding.bottomView.setMicBtnOpen(false);
                        micDelayDisposable = Single.timer(1, TimeUnit.SECONDS).subscribe(aLong -> RtcEngineManager.get().setMute(!RtcEngineManager.get().isMute));
                    } else {
                        RtcEngineManager.get().setMute(!RtcEngineManager.get().isMute);
                        refreshMicButtons();
                    }
                }
            }
            if (RtcEngineManager.get().isMute) {
                StatisticManager.Instance().onEvent("Btn_Room_OpenMic", "直播间-开麦");
            } else {
                StatisticManager.Instance().onEvent("Btn_Room_CloseMic", "直播间-闭麦");
            }
        }

        @Override
        public void onFaceBtnClick() {
            StatisticManager.Instance().onEvent("Btn_Room_Emoji", "直播间-发表情");
            if (AvRoomDataManager.get().mMicPointMap == null || AvRoomDataManager.get().mMicPointMap.size() < 9) {
                binding.microView.initMicPoints();
            }
            // Only users on a mic, or the room owner, get the face dialog.
            if (AvRoomDataManager.get().isOnMic(currentUid) || AvRoomDataManager.get().isRoomOwner()) {
                if (faceDialog == null) {
                    if (AvRoomDataManager.get().mCurrentRoomInfo == null) return;
                    // The dice-game check chooses which face set the dialog offers. If the check
                    // fails, the dialog is still built, with the false variant.
                    AvRoomModel.get().diceGameCheck().compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(chickTwistGames -> {
                                faceDialog = new DynamicFaceDialog(getContext(), chickTwistGames);
                                faceDialog.setOnDismissListener(dialogInterface -> faceDialog = null);
                                if (!faceDialog.isShowing()) {
                                    faceDialog.show();
                                }
                            }, throwable -> {
                                faceDialog = new DynamicFaceDialog(getContext(), false);
                                faceDialog.setOnDismissListener(dialogInterface -> faceDialog = null);
                                if (!faceDialog.isShowing()) {
                                    faceDialog.show();
                                }
                            });


                } else {
                    if (!faceDialog.isShowing()) {
                        faceDialog.show();
                    }
                }
            } else {
                toast("上麦才能发表情哦!");
            }
        }

        @Override
        public void onInputBtnClick() {
            // aitUid is not reset here, so opening the input normally can still carry an earlier
            // mention into sendInputMessage.
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                toast("房间公屏已关闭");
            } else {
                StatUtil.onEvent("room_input_box_click", "语音房_底部文字输入框点击");
                binding.inputLayout.setVisibility(VISIBLE);
                binding.inputEdit.setFocusableInTouchMode(true);
                binding.inputEdit.requestFocus();
                showKeyboardDelayed();
            }

        }

        @Override
        public void onGiftBtnClick() {//礼物
            StatisticManager.Instance().onEvent("Btn_Room_Gift", "直播间-送礼物");
            Boolean firstShow = (Boolean) SharedPreferenceUtils.get("first_show_gift_guide", true);
            showGiftDialog();
        }

        @Override
        public void onMoreBtnClick() {//更多
            StatisticManager.Instance().onEvent("Btn_Room_More", "直播间-更多");

            RoomMoreMenuDialog moreRoomMenuDialog = new RoomMoreMenuDialog(mContext);
            moreRoomMenuDialog.setOnMenuClickListener(new RoomMoreMenuDialog.OnMenuClickListener() {
                @Override
                @SuppressLint("CheckResult")
                public void onClearScreenClick() {
                    // Clearing asks for confirmation first. The server call's callback dismisses
                    // the dialog and shows the notice, and runs for both outcomes.
                    getDialogManager().showSelectDialog(1, "清除公屏", "该操作将清除当前公屏内容，是否继续", "是", "否", () -> clearPublicScreen());
                }

                final void clearPublicScreen() {
                    AvRoomModel.get().clearScreen(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe((roomInfo, throwable) -> {
                        getDialogManager().dismissDialog();
                        ToastUtils.show("通知：公屏内容已清除");
                    });
                }

                @Override
                public void onCloseScreenClick() {
                    StatisticManager.Instance().onEvent("Btn_Room_More_CloseChat", "直播间-更多-关闭公屏");
                    toggleRoomScreen();

                }

                @Override
                public void onRoomSettingClick() {//设置
                    RoomSettingActivity.start(getActivity(), AvRoomDataManager.get().mCurrentRoomInfo);
                }

                @Override
                public void onRoomPasswordClick() {//房间密码
                    if (AvRoomDataManager.get().isRoomLock()) {
                        showLockOptions();
                    } else {
                        new RoomPasswordDialog(getActivity()).openDialog();
                    }
                }

                @Override
                public void onFeedbackClick() {//反馈
                    StatisticManager.Instance().onEvent("Btn_Room_More_Feedback", "直播间-更多-意见反馈");
                    startActivity(new Intent(getActivity(), RoomFeedBackActivity.class));
                }

                @Override
                public void onGiftEffectClick() {//礼物特效
                    StatisticManager.Instance().onEvent("Btn_Room_More_CloseGiftEff", "直播间-更多-关闭礼物特效");
                    // haveSelfChange records that the user toggled effects by hand. The parent
                    // fragment refreshes its effect display from the toggled flag.
                    AvRoomDataManager.get().haveSelfChange = true;
                    AvRoomDataManager.get().mIsNeedGiftEffect = !AvRoomDataManager.get().mIsNeedGiftEffect;
                    toast(AvRoomDataManager.get().mIsNeedGiftEffect ? "礼物特效已开启" : "礼物特效已关闭");
                    ((RoomPartyFragment) getParentFragment()).refreshGiftEffect();
                }

                // ==============心动值============
                @Override
                public void onGiftValueClick() {
                    // Turning gift values on needs no confirmation. Turning them off shows the tip
                    // dialog first, unless GiftValueTipHelper says the tip is not needed.
                    if (!AvRoomDataManager.get().isShowGiftValue()) {
                        openGiftValue();
                        return;
                    }
                    int type = 1;
                    boolean needTip = GiftValueTipHelper.get().needShowTip(type);
                    if (!needTip) {
                        openGiftValue();
                        return;
                    }
                    GiftValueTipHelper.get().showTipDialog(mContext, getDialogManager(), type, new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onOk() {
                            StatisticManager.Instance().onEvent("Btn_Room_More_CleanHeart", "直播间-更多-心动值清零");
                            openGiftValue();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

                @Override
                public void onOnlineUserClick() {
                    getMvpPresenter().showOnlineUsers(getActivity());
                }

                @Override
                public void onHiddenUserClick() {
                    getMvpPresenter().showHiddenUsers(getActivity());
                }

                // ====================== 隐藏礼物记录
                @Override
                public void onGiftRecordClick() {
                    RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    if (roomInfo == null) return;
                    // Only managers can toggle gift records. Hiding needs confirmation, and
                    // showing is sent directly with the current state.
                    if (AvRoomDataManager.get().isManager()) {
                        boolean isOpen = AvRoomDataManager.get().mCurrentRoomInfo.isGiftRecordSwitch();
                        if (isOpen) {
                            getDialogManager().showCommitDialog("确定隐藏礼物记录",
                                    () -> hideGiftRecord(roomInfo, isOpen));
                        } else {
                            getMvpPresenter().setGiftRecordSwitch(getActivity(), roomInfo, isOpen);
                        }
                    }

                }

                // ==================== 房间红包
                @Override
                public void onRedPacketClick() {
                    StatisticManager.Instance().onEvent("Btn_Room_Red", "直播间-点击红包按钮");
                    new RedPacketDialog(getActivity()).openDialog();
                }

                final void hideGiftRecord(RoomInfo roomInfo, boolean isOpen) {
                    getMvpPresenter().setGiftRecordSwitch(getActivity(), roomInfo, isOpen);
                }

            });
            moreRoomMenuDialog.show();
        }

        private void showLockOptions() {
            List<ButtonItem> buttonItems = new ArrayList<>();
            ButtonItem item = new ButtonItem("修改密码", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    new RoomPasswordDialog(getActivity()).openDialog();
                }
            });
            ButtonItem item2 = new ButtonItem("房间解锁", new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    // 房间解锁，发送更新
                    getDialogManager().showCancelableConfirmDialog("是否确认解锁房间？", true, new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onOk() {
                            // The room is unlocked by resubmitting the current room fields. The
                            // owner uses updateRoomInfo and others use updateByAdmin with the room
                            // uid. Results are not inspected.
                            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                            if (roomInfo == null) return;
                            if (AvRoomDataManager.get().isRoomOwner()) {
                                RoomSettingModel.get().updateRoomInfo(roomInfo.title, roomInfo.getRoomDesc(),
                                        roomInfo.getIntroduction(), "", roomInfo.getRoomTag(), roomInfo.tagId, AuthModel.get().getCurrentUid(), "",
                                        roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality()).subscribe(new Consumer<RoomInfo>() {
                                    @Override
                                    public void accept(RoomInfo roomInfo) throws Exception {

                                    }
                                });
                            } else {
                                RoomSettingModel.get().updateByAdmin(roomInfo.getUid(), roomInfo.title, roomInfo.getRoomDesc(), roomInfo.getIntroduction(),
                                        "", roomInfo.getRoomTag(), roomInfo.tagId, AuthModel.get().getCurrentUid(), "",
                                        roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality()).subscribe(new Consumer<RoomInfo>() {
                                    @Override
                                    public void accept(RoomInfo roomInfo) throws Exception {

                                    }
                                });
                            }


                        }
                    });
                }
            });
            buttonItems.add(item);
            buttonItems.add(item2);
            getDialogManager().showCommonPopupDialog(buttonItems, "取消");
        }

        @Override
        public void onRemoteMuteBtnClick() { // 禁音
            // Toggles the remote mute, then updates the button from the engine's new flag.
            RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute);
            refreshRemoteMuteButton();
            if (RtcEngineManager.get().isRemoteMute) {
                StatisticManager.Instance().onEvent("Btn_Room_CloseVoice", "直播间-静音");
            } else {
                StatisticManager.Instance().onEvent("Btn_Room_OpenVoice", "直播间-关闭静音");
            }
        }

        @Override
        public void onMsgBtnClick() {
            StatisticManager.Instance().onEvent("Btn_Room_News", "直播间-消息");
            RoomMsgActivity.start(mContext);
        }

    }

    private void openGiftValue() {
        // Requests the opposite of the current setting and only shows errors. The toggle itself is
        // not updated here; refreshGiftValueToggle picks up the change when the room-info event
        // path runs.
        boolean newValue = !AvRoomDataManager.get().isShowGiftValue();
        GiftValueModel.get().openGiftValue(newValue).subscribe(new DontWarnObserver<String>() {
            @Override
            public void accept(String data, String error) {
                super.accept(data, error);
                if (error != null) {
                    ToastUtils.show(error);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void toggleRoomScreen() {
        // The target state is computed before the request. On success it is broadcast to the room,
        // and checkCloseScreenChange later syncs the cached closeScreen flag.
        boolean willCloseScreen = !AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen();
        AvRoomModel.get().closeScreen(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId(), willCloseScreen)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((roomInfo, throwable) -> {
                    if (throwable == null) {
                        ToastUtils.show(willCloseScreen ? "通知：房间公屏已关闭" : "通知：房间公屏已开启");
                        IMNetEaseManager.get().closeOpenScreen(roomInfo.getRoomId(), roomInfo).subscribe();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderGrabMsg(OrderGrabMsgEven even) {
        //自己享有接单消息提醒开关，则显示该提示。否则不显示。
        if ((boolean) SharedPreferenceUtils.get("order_grab_remind", false)) {
            showOrderGrab(even.getmOrderGrabMsgBean());
        }
    }

    /**
     * Same method name as the order-grab handler, but EventBus picks the handler by parameter
     * type. The parent's favorite button follows the event either way. The tip appears only when
     * favoriting and the presenter has a non-empty tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderGrabMsg(FavoriteRoomEvent event) {
        if (event.isFavorite) {
            AvRoomDataManager.get().isAttentionRoom = true;
            if (binding.messageView != null && !TextUtils.isEmpty(getMvpPresenter().favoriteTip)) {
                binding.messageView.showFavoriteTip(getMvpPresenter().favoriteTip);
            }
        }
        ((RoomPartyFragment) getParentFragment()).setFavorite(event.isFavorite);
    }

    private void showOrderGrab(OrderGrabMsgBean message) {
        // The stub is inflated once. Later messages reuse the view and only replace its data.
        if (orderGrabView == null) {
            orderGrabView = (OrderGrabMsgRoomNotiView) orderGrabStub.inflate();
        }
        orderGrabView.setVisibility(VISIBLE);
        orderGrabView.setData(message);
    }

    /**
     * The RoomSettingView callbacks below do nothing. In this class roomSettingPresenter is used
     * only for updateRoomInfo, from onRoomInfoChanged.
     */
    @Override
    public void onRoomSettingLoaded() {

    }

    @Override
    public void onRoomSettingFail(String error) {

    }

    @Override
    public void onRoomTabsLoaded(List<RoomSettingTabInfo> tabInfoList) {

    }

    @Override
    public void onRoomSettingSaved() {

    }

    @Override
    public void onRoomInfoSaved(RoomInfo roomInfo) {

    }

    @Override
    public void onSaveFail(String error) {

    }

    @Override
    public void onRoomSettingUpdated() {

    }

    @Override
    public void onUpdateFail(String error) {

    }

    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public int getRootLayoutId() {
        // The layout that onFindViews binds and searches for the stubs and box views.
        return R.layout.fragment_av_room_game;
    }

    @Override
    public void onReportItemClick() {

    }

    @Override
    public void onDeleteItemClick() {

    }
}
