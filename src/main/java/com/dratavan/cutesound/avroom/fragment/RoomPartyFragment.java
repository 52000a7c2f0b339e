/*
 * Runs the overlay of a live voice-room screen. It hosts a child game fragment and subscribes to
 * the room event stream, the gift event stream, and the in-app string and combo buses. It turns
 * those events into entry-car animations, level-up dialogs, gift and magic effects, prize banners,
 * sliding notices and a gift combo panel. Effects are serialised through queues held in fields,
 * each paired with flags saying whether a player or dialog is busy, so a finished effect pulls the
 * next item. Room data lives in the shared AvRoomDataManager, and refreshRoom copies it into the
 * data-binding layout.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.RoomMenuDialog;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.activity.RoomManagerActivity;
import com.dratavan.cutesound.avroom.widget.GiftV2View;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.avroom.widget.RoomShareHomeDialog;
import com.dratavan.cutesound.databinding.LiveRoomBinding;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.ShareDialog;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftComboInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CardExchangeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LevelUpAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftAllNotificaiton;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketDetail;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfoV3;
import com.dratavan.xchat_android_core.room.bean.CarEnterInfo;
import com.dratavan.xchat_android_core.room.bean.GuardianMedalRank;
import com.dratavan.xchat_android_core.room.bean.PrizeBean;
import com.dratavan.xchat_android_core.room.bean.RoomInInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.event.GiftComboList;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RadioRoomModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.PreventDoubleClickUtil;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.yueda.bibi.redpachet.activity.AllRedPacketDialog;
import com.yueda.bibi.redpachet.activity.RedPacketDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the bound layout and as the item callback of every ShareDialog
 * it opens, so share choices come back to onSharePlatformClick and the related methods below.
 */
public class RoomPartyFragment extends BaseRoomFragment implements View.OnClickListener, ShareDialog.OnShareDialogItemClick {
    private long roomUid;
    /**
     * Gifts per combo send, copied from the head of the combo list; comboCount starts equal to it
     * and is reset to it when the five-second combo timer ends.
     */
    private int comboNumber = 1;
    /**
     * Running combo total: each combo tap adds comboNumber, so with a number of 5 and a starting
     * count of 5, two taps bring it to 15.
     */
    private int comboCount = comboNumber;
    /**
     * Set when the box-prize interval starts so its first tick, at time zero, shows the head
     * message instead of removing it; every tick then clears it, so later ticks drop the shown
     * message before showing the next.
     */
    private boolean boxTimerActive;
    private GiftV2View giftView;
    private UserInfo roomUserInfo;
    private RoomGameFragment gameFragment;
    private LiveRoomBinding binding;
    /**
     * When true, initiate and onNewIntent re-evaluate the follow button ivCloseAlt against the
     * current room.
     */
    private boolean roomMinimized;//当前房间是从最小化启动的
    /**
     * Entry source passed to userRoomIn; defaults to 10 when the argument is missing.
     */
    private int enterSource;
    private Disposable boxDisposable;
    /**
     * Lower and upper factor for the displayed online count, filled from the "min~max" init
     * setting; when the setting is absent both stay 0 and onRoomOnlineNumberSuccess shows 0.
     */
    float[] onlineNumRange = new float[2];
    private RedPacketDetail redPacketDetail;
    private RoomTitleDialogFragment roomTitleDialog;

    /**
     * True while the "level_big_show" slot is granted on the string bus; level-up dialogs open
     * only while it is set.
     */
    private boolean levelBigShowing;
    /**
     * True while a level-up dialog is on screen; cleared by that dialog's success callback or by
     * "level_big_hide", and checked before each queue poll so only one dialog shows at a time.
     */
    private boolean levelUpShowing;
    /**
     * True between "car_show" and "car_hide"; when a car animation finishes without it, the view
     * is hidden instead of the next URL being played.
     */
    private boolean carShowing;
    /**
     * True from the moment a car SVGA parse starts until the view reports it finished or the parse
     * fails; playCarEffect starts a new animation only while it is false.
     */
    private boolean carPlaying;
    /**
     * Looked up by the room_car_svg id, the same id behind binding.roomCarSvg, which
     * GiftSvgaCallback fills with the parsed drawable.
     */
    private SVGAImageView carSvgView;
    private SVGAParser svgaParser;
    private GiftSvgaCallback giftSvgaCallback;
    /**
     * FIFO of car effect URLs waiting for the car view; created lazily, so it is null until the
     * first effect is queued while gift effects are on.
     */
    private Queue<String> pendingCarEffects;
    private Queue<LevelUpAttachment> levelUpQueue;
    /**
     * Entry records waiting for the "car_show" slot; flushCarEnters drains them all at once, and
     * entries from other users are capped at 8.
     */
    private LinkedList<CarEnterInfo> carEnterQueue;
    /**
     * When set, the combo timer sends it as a combo message before clearing it.
     */
    private GiftReceiveInfo pendingComboGift;
    private Disposable noticeDisposable;
    /**
     * Five-second combo window timer; each restart disposes the previous one so only the newest
     * window ends the combo.
     */
    private Disposable comboDisposable;
    /**
     * Pending auto-hide for the global gift banner, kept so a new banner can cancel the old hide
     * before posting its own.
     */
    private Runnable giftNotifyHideRunnable;
    /**
     * Latest combo list from the bus; only its first item is read, for the gift, count, mic
     * members and all-mic flag.
     */
    private ArrayList<GiftComboInfo> giftComboList;
    /**
     * Box prize messages in arrival order; index 0 is the one currently on display, removed on the
     * next interval tick.
     */
    private List<ChatRoomMessage> boxMessages;
    /**
     * Prize entries waiting for the lucky-box container to become free; showNextPrize takes them
     * from the front.
     */
    private ArrayList<PrizeBean> prizeQueue = new ArrayList<>();

    /**
     * Packs the arguments under the same keys that onInitArguments reads back; the red packet
     * detail must be Serializable and may be null.
     */
    public static RoomPartyFragment newInstance(long roomUid, boolean roomMinimized, int enterSource, RedPacketDetail redPacketDetail) {
        RoomPartyFragment fragment = new RoomPartyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_UID", roomUid);
        bundle.putBoolean("is_room_min", roomMinimized);
        bundle.putInt("source", enterSource);
        bundle.putSerializable("red_detail", redPacketDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 保证fragment 也能调用到onNewIntent方法
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Blanks the view that refreshRoom fills with the room title and resets roomIdText to the
        // resource text formatted with two zeros until new room data arrives, then lets the child
        // fragment handle the same intent.
        super.onNewIntent(intent);
        binding.tvOnlineNum.setText("");
        binding.roomIdText.setText(getString(R.string.room_id_online_number, 0, 0));
        if (gameFragment != null) {
            gameFragment.onNewIntent(intent);
        }
        // Hides ivCloseAlt for a room already favourited or owned by the user and shows it
        // otherwise; this check runs here only for rooms resumed from the minimised state.
        if (roomMinimized) {
            RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (currentRoomInfo != null) {
                binding.ivCloseAlt.setVisibility(currentRoomInfo.isFavorite() || AvRoomDataManager.get().isRoomOwner() ? View.GONE : View.VISIBLE);
            }
        }
    }


    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            roomUid = bundle.getLong("ROOM_UID", 0);
            roomMinimized = bundle.getBoolean("is_room_min", false);
            enterSource = bundle.getInt("source", 10);
            // Null when no detail was passed; loadRoomIn then skips the all-red-packet dialog.
            redPacketDetail = (RedPacketDetail) bundle.getSerializable("red_detail");
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onFindViews() {
        giftView = mView.findViewById(R.id.gift_view);
        // The binding wraps the inflated root; every binding access in this class depends on it,
        // and clicks from its views reach onClick.
        binding = DataBindingUtil.bind(mView);
        binding.setClickListener(this);
        carSvgView = mView.findViewById(R.id.room_car_svg);
        svgaParser = new SVGAParser(mContext);
        carSvgView.setVisibility(View.GONE);
        // The finish callback chains car effects: each finished animation either hands the view
        // back or starts the next queued URL.
        carSvgView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Cleared first, so a later playCarEffect can start at once if the view is hidden
                // next.
                carPlaying = false;
                // Slot withdrawn by "car_hide" or never granted: the view is hidden and remaining
                // URLs stay queued for the next "car_show".
                if (!carShowing) {
                    carSvgView.setVisibility(View.GONE);
                    return;
                }
                // With URLs left, the next one starts straight away; playCarSvga marks carPlaying
                // again, so the queue plays back to back.
                if (pendingCarEffects.isEmpty()) {
                    carSvgView.setVisibility(View.GONE);
                } else {
                    String url = pendingCarEffects.poll();
                    playCarSvga(url);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * 具体要做的操作在这里执行
     */
    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        // A fresh child fragment replaces whatever sits in fm_content each time this runs;
        // commitAllowingStateLoss lets the commit go ahead even after the host has saved its
        // state.
        gameFragment = RoomGameFragment.newInstance(roomMinimized);
        getChildFragmentManager().beginTransaction().replace(R.id.fm_content, gameFragment).commitAllowingStateLoss();
        //解析生成聊天室人数
        parseOnlineRange();
        // Runs after parseOnlineRange so the range is set before any online-number callback, and
        // fills the layout from any room data already present.
        refreshRoom();
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (AvRoomDataManager.get().haveSelfChange) {

            }
        }
        // Room events are handled until the view is destroyed; each case is chosen by the event
        // code, and codes not listed are ignored.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((Consumer<RoomEvent>) event -> {
                    if (event == null) {
                        return;
                    }
                    switch (event.getEvent()) {
                        // Code 1 queues a self entry marked to send the car message, and has no
                        // break, so it falls through into code 10 and refreshes the room as well.
                        case 1:
                            sendGiftEffectTip();
                            // Passing true makes loadRoomIn open the red packet dialogs, which
                            // only this path does; code 24 below passes false.
                            loadRoomIn(true);
                            if (carEnterQueue == null) {
                                carEnterQueue = new LinkedList<>();
                            }
                            CarEnterInfo info = new CarEnterInfo();
                            info.setAccount(String.valueOf(AuthModel.get().getCurrentUid()));
                            info.setSendMsg(true);
                            carEnterQueue.offer(info);
                            // Posts the slot requests only when this entry made the queue go from
                            // empty to one; the "car_show" post reaches this fragment's own string
                            // subscriber, which flushes the queue, so entries added before that
                            // flush wait for it.
                            if (!carEnterQueue.isEmpty() && carEnterQueue.size() == 1) {
                                RxBus.get().post("gift_show");
                                RxBus.get().post("car_show");
                            }
                            // On a radio channel, the guardian rank is loaded only when someone
                            // holds mic position -1.
                            if (AvRoomDataManager.get().isRadioChannel()) {
                                if (AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(-1) != null) {
                                    loadGuardianRank();
                                }
                            }
                            //进房后继续刷新房间信息
                        case 10:
                            refreshRoom();
                            break;
                        case 6:
                            // Code 6 at mic position -1 on a radio channel clears the stored
                            // guardian rank; code 9 at the same position reloads it.
                            if (event.getMicPosition() == -1) {
                                if (AvRoomDataManager.get().isRadioChannel()) {
                                    RadioRoomModel.get().setGuardianMedalRank(null);
                                }
                            }
                            break;
                        case 9:
                            //获取守护团排行榜
                            if (event.getMicPosition() == -1) {
                                if (AvRoomDataManager.get().isRadioChannel()) {
                                    loadGuardianRank();
                                }
                            }
                            break;
                        case 24:
                            loadRoomIn(false);
                            break;
                        case 30:
                            // Reads the "isRichGroup" flag carried by the chat message; only a
                            // true value plays the rich-group animation.
                            boolean isRich = NobleUtil.getBoolean(
                                    "isRichGroup",
                                    event.getChatRoomMessage());
                            if (isRich) {
                                showRichGroupSvga();
                            }
                            break;
                        case 33:
                            if (event.mRoomCarMsgAttachment != null) {
                                if (carEnterQueue == null) {
                                    carEnterQueue = new LinkedList<>();
                                }
                                // Entries from other users are dropped once 8 are waiting, so a
                                // burst cannot grow the queue without bound.
                                if (carEnterQueue.size() < 8) {
                                    CarEnterInfo carEnterInfo = new CarEnterInfo();
                                    // Only the effect URL is copied; with sendMsg false,
                                    // playCarEffect queues it directly and skips the user lookup
                                    // and room message.
                                    carEnterInfo.setEffect(event.mRoomCarMsgAttachment.effect);
                                    carEnterInfo.setSendMsg(false);
                                    carEnterQueue.offer(carEnterInfo);
                                    if (!carEnterQueue.isEmpty() && carEnterQueue.size() == 1) {
                                        RxBus.get().post("gift_show");
                                        RxBus.get().post("car_show");
                                    }
                                }
                            }
                            break;
                        case 39:
                            showMagicEffect(event.getMagicReceivedInfo());
                            break;
                        case 40:
                            showMultiMagicEffect(event.getMultiMagicReceivedInfo());
                            break;
                        case 49:
                            queueBoxPrize(event.getChatRoomMessage());
                            break;
                        case 53:
                            enqueuePrizes(event.getChatRoomMessage());
                            break;
                        case 82:
                            // The attachment is cast without a type check and stamped with its
                            // event code, which showNextLevelUp later passes to showLevelUpDialog
                            // as the dialog type; code 84 below does the same with 84.
                            LevelUpAttachment levelUpAttachment = (LevelUpAttachment) event.getCustomAttachment();
                            levelUpAttachment.setType(82);
                            if (levelUpQueue == null) {
                                levelUpQueue = new LinkedList<>();
                            }
                            levelUpQueue.offer(levelUpAttachment);
                            // After 30 seconds, and only while the fragment lives, the timer posts
                            // "gift_show" if exactly one level-up is still waiting; with one
                            // queued item it posts, with two unshown items it does not.
                            Single.timer(30L, TimeUnit.SECONDS)
                                    .compose(RxHelper.handleSchedulers())
                                    .compose(bindToLifecycle())
                                    .subscribe(aLong -> {
                                        if (!levelUpQueue.isEmpty() && levelUpQueue.size() == 1) {
                                            RxBus.get().post("gift_show");
                                        }
                                    });
                            break;
                        case 84:
                            LevelUpAttachment levelUpAttachment_424 = (LevelUpAttachment) event.getCustomAttachment();
                            levelUpAttachment_424.setType(84);
                            if (levelUpQueue == null) {
                                levelUpQueue = new LinkedList<>();
                            }
                            levelUpQueue.offer(levelUpAttachment_424);
                            Single.timer(30L, TimeUnit.SECONDS)
                                    .compose(RxHelper.handleSchedulers())
                                    .compose(bindToLifecycle())
                                    .subscribe(aLong -> {
                                        if (!levelUpQueue.isEmpty() && levelUpQueue.size() == 1) {
                                            RxBus.get().post("gift_show");
                                        }
                                    });
                            break;
                        case 89:
                            onCardExchange(event.getChatRoomMessage());
                            break;
                        default:
                            break;
                    }

                });
        //飘屏 回调监听
        RxBus.get().toObservable(String.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) event -> {
                    // Being granted the level slot sets the flag and immediately tries to open the
                    // next queued level-up.
                    if ("level_big_show".equals(event)) {
                        levelBigShowing = true;
                        showNextLevelUp();
                    } else if ("level_big_hide".equals(event)) {
                        // Losing the slot clears both flags, so a dialog whose callback never ran
                        // does not block the next show.
                        levelBigShowing = false;
                        levelUpShowing = false;
                    } else if ("car_show".equals(event)) {
                        //开始播放动画
                        carShowing = true;
                        // Being granted the car slot makes the view visible, starts the head URL
                        // if one is queued, then calls flushCarEnters so entries waiting for the
                        // slot are played or queued behind it.
                        carSvgView.setVisibility(View.VISIBLE);
                        if (pendingCarEffects != null && !pendingCarEffects.isEmpty()) {
                            String url = pendingCarEffects.poll();
                            playCarSvga(url);
                        }
                        //开始播放进场内容
                        flushCarEnters();
                    } else if ("car_hide".equals(event)) {
                        // Releasing the slot stops chaining and hides the view; queued URLs stay
                        // for the next "car_show".
                        carShowing = false;
                        carPlaying = false;
                        carSvgView.setVisibility(View.GONE);
                    }
                });
        //礼物连击列表
        RxBus.get().toObservable(GiftComboList.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<GiftComboList>) giftComboList -> {
                    // Replaces the combo state with the bus payload: the first item sets
                    // comboNumber and comboCount and the five-second window restarts; an empty
                    // list leaves the old values untouched.
                    this.giftComboList = giftComboList.getGiftComboList();
                    if (!ListUtils.isListEmpty(this.giftComboList)) {
                        GiftComboInfo giftComboInfo = this.giftComboList.get(0);
                        comboNumber = giftComboInfo.getNumber();
                        comboCount = giftComboInfo.getComboCount();
                        playComboAnimation();
                    }
                });

        //绑定Rx 事件
        IMNetEaseManager.get().getSendGiftRoomEventObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((Consumer<RoomEvent>) event -> {
                    if (event == null) {
                        return;
                    }
                    // Gift events are handled until the view is destroyed; codes other than 34, 35
                    // and 301 are ignored.
                    int event1 = event.getEvent();
                    Log.d("HomePartyFragment", ": event=" + event1);
                    switch (event1) {
                        // A single gift is drawn only while the fragment is resumed, whereas the
                        // multi-gift path below has no resumed check.
                        case 34:
                            playGiftEffect(event.getGiftReceiveInfo());
                            break;
                        case 35:
                            queueGiftEffect(event.getMultiGiftReceiveInfo());
                            break;
                        case 301:
                            Log.d("HomePartyFragment", "收到全部房间的大礼物");
                            // showGiftAllNotice filters out notices from the current room.
                            showGiftAllNotice(event.getRoomGiftAllNotification());
                            break;
                    }
                });
        if (roomMinimized) {
            RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (currentRoomInfo != null) {
                binding.ivCloseAlt.setVisibility(currentRoomInfo.isFavorite() || AvRoomDataManager.get().isRoomOwner() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 展示全服大礼物 消息
     *
     * @param roomGiftAllNotificaiton 消息体
     */
    private void showGiftAllNotice(RoomGiftAllNotificaiton roomGiftAllNotificaiton) {
        // Nothing is shown when no room is current; uids are compared as strings, and a notice
        // from this very room is only logged, so only gifts from other rooms produce the banner.
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo != null) {
            if (String.valueOf(roomGiftAllNotificaiton.getRoomUid()).equals(String.valueOf(currentRoomInfo.getUid()))) {
                Log.d("HomePartyFragment", "onReceiveBigGift: ----------自己所在房间里收到second=32 不要展示" + roomGiftAllNotificaiton.getRoomUid() + "::" + currentRoomInfo.getUid());
            } else {
                showGiftAllDialog(roomGiftAllNotificaiton);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens at most one level-up dialog at a time, pulling from levelUpQueue; it runs when the
     * slot opens and again each time a dialog closes, so queued level-ups appear one after
     * another.
     */
    private void showNextLevelUp() {
        if (!levelBigShowing) {
            return;
        }
        if (levelUpQueue == null) {
            return;
        }
        // The levelUpShowing check comes before the item is taken from the queue. Keep this order
        // in mind when changing the guards.
        if (levelUpShowing) {
            return;
        }
        LevelUpAttachment levelUpAttachment = levelUpQueue.poll();
        if (levelUpAttachment == null) {
            return;
        }
        // Set before the dialog opens so a re-entrant call, such as another "level_big_show",
        // returns at the guard above instead of opening a second dialog.
        levelUpShowing = true;
        SimpleCallback callback = new SimpleCallback() {

            @Override
            public void onSuccess(Object data) {
                // The data is cast to String but onLevelUpClosed ignores it; success clears the
                // flag and recurses to show the next entry, while onFail leaves the flag set until
                // "level_big_hide".
                onLevelUpClosed((String) data);
            }

            private void onLevelUpClosed(String data) {
                levelUpShowing = false;
                showNextLevelUp();
            }

            @Override
            public void onFail(int code, String error) {

            }
        };
        //弹出新的弹窗
        getDialogManager().showLevelUpDialog(levelUpAttachment.getType(),
                levelUpAttachment.avatar,
                levelUpAttachment.nick,
                levelUpAttachment.levelLarge,
                callback);
    }

    /**
     * Plays every waiting entry in queue order and then empties the queue; playCarEffect never
     * touches carEnterQueue, so the iteration here is not disturbed.
     */
    private void flushCarEnters() {
        if (ListUtils.isListEmpty(carEnterQueue)) {
            return;
        }
        for (CarEnterInfo carEnterInfo : carEnterQueue) {
            playCarEffect(carEnterInfo.getAccount(), carEnterInfo.getEffect(), carEnterInfo.isSendMsg());
        }
        carEnterQueue.clear();
    }

    /**
     * Parses the bundled "SVGA/richGroup.svga" through the shared parser; on completion the entity
     * is wrapped in an SVGADrawable and richGroupSvg is set to one loop that clears after
     * stopping. Parse errors are ignored, and an OutOfMemoryError thrown while starting only
     * clears the view's animation.
     */
    private void showRichGroupSvga() {
        try {
            svgaParser.a("SVGA/richGroup.svga", new SVGAParser.ParseCompletion() {

                @Override

                public void onComplete(SVGAVideoEntity videoItem) {
                    binding.richGroupSvg.setImageDrawable(new SVGADrawable(videoItem));
                    binding.richGroupSvg.setClearsAfterStop(true);
                    binding.richGroupSvg.setLoops(1);

                    binding.richGroupSvg.b();
                }

                @Override

                public void onError() {

                }
            });
        } catch (OutOfMemoryError e) {
            binding.richGroupSvg.clearAnimation();
        }
    }

    /**
     * 进入房间接口请求
     */
    private void loadRoomIn(boolean isInitEnter) {
        // Sends the room-in request with enterSource and applies the reply: gender and rank data
        // go to AvRoomDataManager, the child refreshes from them, and ivCloseAlt follows the
        // server's favourite flag. isInitEnter is true only from the own-entry event.
        AvRoomModel.get().userRoomIn(enterSource)
                .subscribe((RoomInInfo roomInInfo) -> {
                    if (roomInInfo != null) {
                        AvRoomDataManager.get().gender = roomInInfo.getGender();
                    }
                    if (isInitEnter) {
                        // Type-7 red packets are removed in place through the iterator, avoiding a
                        // ConcurrentModificationException; the list dialog opens only if entries
                        // remain, so a list of two type-7 packets ends empty and opens nothing.
                        // The all-red-packet dialog opens whenever a detail was passed, in either
                        // branch.
                        if (!ListUtils.isListEmpty(roomInInfo.getRedPacketList())) {
                            //去掉类型为7的红包
                            for (Iterator<RedPacketInfoV3> it = roomInInfo.getRedPacketList().iterator(); it.hasNext(); ) {
                                if (it.next().getType() == 7) {
                                    it.remove();
                                }
                            }
                            if (!ListUtils.isListEmpty(roomInInfo.getRedPacketList())) {
                                RedPacketDialog.start(getActivity(), roomInInfo.getRedPacketList());
                            }
                            if (redPacketDetail != null) {
                                AllRedPacketDialog.start(getActivity(), redPacketDetail);
                            }
                        } else {
                            if (redPacketDetail != null) {
                                AllRedPacketDialog.start(getActivity(), redPacketDetail);
                            }
                        }
                    }
                    // Stored before refreshGameFragment so the child reads the new values when it
                    // updates its wealth top.
                    AvRoomDataManager.get().rankAvatar = roomInInfo.getMiniRank();
                    AvRoomDataManager.get().miniWealthRank = roomInInfo.getMiniWealthRank();
                    AvRoomDataManager.get().kryptonRankVo = roomInInfo.getKryptonRankVo();
                    refreshGameFragment();
                    // Hidden when the server reports the room favoured or the user owns it.
                    binding.ivCloseAlt.setVisibility(roomInInfo.isFavor() || AvRoomDataManager.get().isRoomOwner() ? View.GONE : View.VISIBLE);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("====room", "onDestroyView");
    }

    /**
     * Requires a current room; updates its favourite flag and shows ivCloseAlt only when not
     * favourited, without the owner check used elsewhere.
     */
    public void setFavorite(boolean isAdd) {
        AvRoomDataManager.get().mCurrentRoomInfo.setFavorite(isAdd);
        binding.ivCloseAlt.setVisibility(isAdd ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送文字特效不开提示
     */
    private void sendGiftEffectTip() {
        // When the current room has animation effects switched off, a tip message is built and
        // handed to addCloseScreenMessages; with effects on, or no current room, nothing happens.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null && !AvRoomDataManager.get().mCurrentRoomInfo.isHasAnimationEffect()) {
            ChatRoomMessage message = ChatRoomMessageBuilder.createTipMessage("礼物特效");
            message.setContent("礼物特效");
            IMNetEaseManager.get().addCloseScreenMessages(message);

        }
    }

    /**
     * Fills the room ID row from the owner's user info and pushes the room and gift-effect flag
     * into the binding; with no current room it returns.
     */
    private void refreshOnlineInfo() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // With cached owner info it shows "ID:" plus the erban number, and ivCombo only for a
        // pretty number; without it, it only fires requestUserInfo, whose result this method does
        // not wait for.
        if (roomUserInfo != null) {
            binding.roomIdText.setText("ID:" + roomUserInfo.getErbanNo());
            binding.ivCombo.setVisibility(roomUserInfo.isHasPrettyErbanNo() ? View.VISIBLE : View.GONE);
        } else {
            UserModel.get().requestUserInfo(roomInfo.getUid());
        }
        binding.setRoomInfo(roomInfo);
        binding.setFlag(AvRoomDataManager.get().mIsNeedGiftEffect);
        // A zero online count leaves the text as it is, such as a value already set by
        // onRoomOnlineNumberSuccess.
        if (roomInfo.onlineNum != 0) {
            binding.tvLockHint.setText(String.valueOf(roomInfo.onlineNum));
        }
    }

    /**
     * Re-reads the current room and refreshes binding data, tag image, title, owner info and
     * password cover, then the child and the online info; with no current room it does nothing.
     */
    public void refreshRoom() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (null != roomInfo) {
            binding.setRoomInfo(roomInfo);
            boolean hasSelfChange = AvRoomDataManager.get().haveSelfChange;
            //显示额外图标
            ImageLoadUtils.loadImage(mContext, roomInfo.getTagPict(), binding.ivRoomTagExtra);
            binding.setFlag(AvRoomDataManager.get().mIsNeedGiftEffect);
            // Comes only from the UserModel cache and may be null, in which case refreshOnlineInfo
            // asks for it.
            roomUserInfo = UserModel.get().getCacheUserInfoByUid(roomInfo.getUid());
            binding.tvOnlineNum.setText(roomInfo.getTitle());

            // ivCover is visible exactly when the room has a non-empty password.
            if (!StringUtil.isEmpty(roomInfo.getRoomPwd()))
                binding.ivCover.setVisibility(View.VISIBLE);
            else
                binding.ivCover.setVisibility(View.GONE);
            refreshGameFragment();
            refreshOnlineInfo();
        }

    }

    private void refreshGameFragment() {
        gameFragment.updateWealthTop();
    }

    /**
     * 播放进场座驾特效
     *
     * @param isFirst 是否为自己进房（需要查询座驾并发送进场消息）
     */
    @SuppressLint("CheckResult")
    private void playCarEffect(String uid, String effect, boolean isFirst) {
        // For the user's own entry, fetches the user's info, picks the car effect, queues and
        // possibly starts it, and sends the car message to the room; for other users the effect
        // URL is queued directly.
        if (isFirst) {
            UserModel.get().getUserInfo(Long.valueOf(uid), true)
                    .compose(bindToLifecycle())
                    .subscribe(userInfo -> {
                        if (userInfo != null && userInfo.getUserLevelVo() != null) {
                            // The wealth-level car is the default; a car the user has in use with
                            // status 3 replaces it.
                            String wealthVggCar = userInfo.getUserLevelVo().getWealthVggCar();
                            if (userInfo.getCarInfo() != null && userInfo.getCarInfo().isUsing() && userInfo.getCarInfo().getStatus() == 3) {
                                wealthVggCar = userInfo.getCarInfo().getEffect();
                            }
                            // The URL is queued only when gift effects are on, but the car room
                            // message below is sent either way.
                            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                                //添加车到队列
                                if (pendingCarEffects == null) {
                                    pendingCarEffects = new LinkedList<>();
                                }
                                pendingCarEffects.offer(wealthVggCar);
                            }
                            //此处写播放首个svg
                            if (!carSvgView.a() && !carPlaying && pendingCarEffects != null) {
                                // Starts at once only when carSvgView.a() is false and nothing is
                                // marked playing; otherwise the finish callback picks the URL up
                                // later. With effects off the queue may be empty, poll returns
                                // null and playCarSvga returns on the empty URL.
                                String url = pendingCarEffects.poll();//从队列获取效果播放
                                playCarSvga(url);
                            }
                            //只有自己才发送信息消息
                            IMNetEaseManager.get()
                                    .sendCarPlayRoomMsgBySdk(wealthVggCar, userInfo.getUid(), userInfo.getNick())
                                    .subscribe();
                        }
                    });
        } else {
            // Other users' entries without an effect URL are skipped entirely.
            if (TextUtils.isEmpty(effect)) {
                return;
            }
            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                if (pendingCarEffects == null) {
                    pendingCarEffects = new LinkedList<>();
                }
                pendingCarEffects.offer(effect);
            }
            if (!carSvgView.a() && !carPlaying && pendingCarEffects != null) {
                String url = pendingCarEffects.poll();
                playCarSvga(url);
            }
        }
    }

    /**
     * Starts parsing a car effect from a URL, with the result delivered to the shared
     * GiftSvgaCallback.
     */
    private void playCarSvga(String url) {
        // With gift effects off or an empty URL it returns before carPlaying is set, so the queue
        // is not held up.
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Marked playing before the parse so concurrent playCarEffect calls queue their URL
        // instead of starting another parse.
        carPlaying = true;
        try {
            // Created once and reused; it holds the fragment only weakly.
            if (giftSvgaCallback == null) {
                giftSvgaCallback = new GiftSvgaCallback(this);
            }
            try {
                svgaParser.b(new URL(url), giftSvgaCallback);
            } catch (OutOfMemoryError e) {
                binding.roomCarSvg.clearAnimation();
            }
        } catch (Exception e) {
            // A malformed URL throws from new URL and lands here, and carPlaying is reset so the
            // next effect can start.
            e.printStackTrace();
            carPlaying = false;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_chatroom_game_main;
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.contribute_list://贡献榜
                ContributeDialog.newInstance().show(getFragmentManager(), ContributeDialog.class.getName());
                break;
            case R.id.frame_avater:
            case R.id.room_more://房间更多.邀请、分享、退出
                // Back finishes the activity, share opens a ShareDialog of type 1 with this
                // fragment as callback, and exit requires the host to be AVRoomActivity because of
                // the cast.
                new RoomMenuDialog(mContext, new RoomMenuDialog.RoomMenuListener() {
                    @Override
                    public void onBackClick() {
                        StatisticManager.Instance().onEvent("Btn_Room_Back", "直播间-返回");
                        //返回
                        RoomPartyFragment.this.getActivity().finish();
                    }

                    @Override
                    public void onShareClick() {
                        StatisticManager.Instance().onEvent("Btn_Room_Share", "直播间-分享");
                        ShareDialog shareDialog = new ShareDialog(RoomPartyFragment.this.getActivity());
                        shareDialog.setType(1);
                        shareDialog.setOnShareDialogItemClick(RoomPartyFragment.this);
                        shareDialog.show();
                    }

                    @Override
                    public void onExitClick() {
                        StatisticManager.Instance().onEvent("Btn_Room_Out", "直播间-退出");
                        ((AVRoomActivity) RoomPartyFragment.this.getActivity()).exitRoom();
                    }
                }).show();
                break;
            // Each tap adds comboNumber to comboCount, e.g. 5 and 5 give 10, and restarts the
            // five-second window; nothing happens with an empty list, no current room or no gift
            // info.
            case R.id.iv_gift_combo://礼物连击
                if (!ListUtils.isListEmpty(giftComboList)) {
                    GiftComboInfo giftComboInfo = giftComboList.get(0);
                    GiftInfo giftInfo = giftComboInfo.getGiftInfo();
                    long targetUid = giftComboInfo.getUid();
                    int giftNum = giftComboInfo.getNumber();
                    boolean knap = giftComboInfo.isKnap();
                    List<MicMemberInfo> micMemberInfoList = giftComboInfo.getMicMemberInfoList();
                    RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    if (currentRoomInfo != null && giftInfo != null) {
                        comboCount += comboNumber;//连击数
                        //如果麦序列表为空，则为单送礼物
                        if (!ListUtils.isListEmpty(micMemberInfoList)) {
                            // With mic members present their uids are collected; a gift of type 3
                            // is then sent to all of them and the method returns without
                            // restarting the combo animation.
                            List<Long> uidList = new ArrayList<>();
                            for (int i = 0; i < micMemberInfoList.size(); i++) {
                                uidList.add(micMemberInfoList.get(i).getUid());
                            }
                            //福袋礼物
                            if (giftInfo.getGiftType() == 3) {
                                GiftModel.get().sendLuckyBagToWholeMicro(giftInfo.getGiftId(), uidList,
                                        currentRoomInfo.getUid(), giftNum,
                                        giftInfo.getGoldPrice(), giftInfo.getCurrency()).subscribe();
                                return;
                            }
                        }
                        // Other combos only restart the animation and timer here; no request is
                        // made in this branch.
                        playComboAnimation();
                    }
                }
                break;
            case R.id.iv_back://返回键
                StatisticManager.Instance().onEvent("Btn_Room_Back", "直播间-返回");
                getActivity().finish();
                break;
            case R.id.iv_share://分享
                StatisticManager.Instance().onEvent("Btn_Room_Share", "直播间-分享");
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setType(1);
                shareDialog.setOnShareDialogItemClick(this);
                // Shown only while the activity window has focus; otherwise the tap has no visible
                // effect.
                if (getActivity().hasWindowFocus()) {
                    shareDialog.show();
                }
                break;
            case R.id.ll_id:
            case R.id.rl_title:
            case R.id.room_title:
                RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (currentRoomInfo != null)
                    RoomManagerActivity.start(mContext, currentRoomInfo);
                break;
            case R.id.room_notice://玩法
                StatisticManager.Instance().onEvent("Btn_Room_Play", "直播间-房间玩法");
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo == null)
                    return;
                // Kept in a field so onActivityResult can refresh its text after editing; it drops
                // down under tvComboCount.
                roomTitleDialog = RoomTitleDialogFragment.newInstance(getActivity(),
                        roomInfo.getRoomDesc(),
                        roomInfo.getIntroduction());
                roomTitleDialog.showAsDropDown(binding.tvComboCount);
                break;
            case R.id.tv_attention:
                StatisticManager.Instance().onEvent("Btn_Room_FollowRoom", "直播间-关注房间");
                // On success the room is marked followed and favourite, ivCloseAlt is hidden and
                // the room is notified.
                AvRoomModel.get().starRoom(AvRoomDataManager.get().getRoomUid()).subscribe(s -> {
                    AvRoomDataManager.get().isAttentionRoom = true; //成功后移除加入收藏的view
                    binding.ivCloseAlt.setVisibility(View.GONE);
                    AvRoomDataManager.get().mCurrentRoomInfo.setFavorite(true);
                    toast("关注成功");
                    IMNetEaseManager.get().sendFavorites();
                });
                break;
            default:
                break;
        }
    }

    public void refreshGiftEffect() {
        binding.setFlag(AvRoomDataManager.get().mIsNeedGiftEffect);
    }

    @Override
    public void onInShareHomeClick() {
        StatisticManager.Instance().onEvent("Btn_Room_ShareHome", "直播间-分享-首页");
        new RoomShareHomeDialog(getActivity()).openDialog();
    }

    @Override
    public void onInAppSharingItemClick() {
        StatisticManager.Instance().onEvent("Btn_Room_ShareFriends", "直播间-分享-站内好友");
        // Opens the friend picker with request code 100; onActivityResult recognises its reply by
        // a "type" extra of 100 rather than by request code.
        SelectFriendActivity.start(this, 100);
    }

    @Override
    public void onSharePlatformClick(Platform platform) {
        // Logs a statistics event per platform, shares the current room, and after success may
        // request dedication credit for the share.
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
        if (roomInfo == null) {
            return;
        }
        // The share call is dropped when the fragment is destroyed, and doFinally dismisses the
        // dialog on success and error alike.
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
                        showShareResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                        toast(e.getMessage());
                    }

                    private void showShareResult(String message) {
                        // QQ maps to 107, either WeChat platform to 108, and every other platform,
                        // QZone included, to 0, which skips the dedication request; its result is
                        // only logged.
                        int second = 0;
                        if (platformName.equals(QQ.NAME)) {
                            second = 107;
                        } else if (platformName.equals(WechatMoments.NAME) || platformName.equals(Wechat.NAME)) {
                            second = 108;
                        }
                        if (second > 0) {
                            // Added to the base class's composite disposable so it is disposed
                            // with the other subscriptions held there.
                            mCompositeDisposable.add(
                                    FamilyModel.getInstance().getDedication(second)
                                            .subscribe(serviceResult -> {
                                                if (serviceResult.isSuccess()) {
                                                    Log.d("HomePartyFragment", "分享请求接口等级--------------------成功");
                                                } else {
                                                    Log.d("HomePartyFragment", "分享请求接口等级--------------------失败");
                                                }
                                            }));
                        }
                        toast(message);
                    }
                });
    }

    @Override
    public void showActionDialogs(List<ActionDialogInfo> actionDialogList) {
        // Forwarded only when the child fragment exists and is attached; otherwise the list is
        // dropped.
        if ((gameFragment != null) && gameFragment.isAdded()) {
            gameFragment.setAd(actionDialogList);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the gift view and disposes the subscriptions before super.onDestroy().
        if (giftView != null) {
            giftView.release();
        }
        if (noticeDisposable != null) {
            noticeDisposable.dispose();
            noticeDisposable = null;
        }
        if (boxDisposable != null) {
            boxDisposable.dispose();
            boxDisposable = null;
        }
        if (comboDisposable != null) {
            comboDisposable.dispose();
            comboDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early whenever PreventDoubleClickUtil.isFastClick() reports true, so none of the
        // branches below run.
        if (PreventDoubleClickUtil.isFastClick()) {
            return;
        }
        // Request 9999 with data updates the open title dialog with the edited description and
        // introduction.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK && data != null && roomTitleDialog != null) {
            roomTitleDialog.updateContent(data.getStringExtra("room_desc"), data.getStringExtra("introduction"));
        }

        // A friend-picker result shares the room with the chosen uid; every other result,
        // including a 9999 result, also goes on to the child fragment.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("type", 0) == 100) {
            String targetUid = data.getStringExtra("EXTRA_TARGET_UID");
            AvRoomModel.get().shareRoom(targetUid);

        } else {
            gameFragment.onActivityResult(requestCode, resultCode, data);    //room game
        }
    }


    @Override
    public void onRoomOnlineNumberSuccess(int number) {
        super.onRoomOnlineNumberSuccess(number);
        Log.d("HomePartyFragment", "onRoomOnlineNumberSuccess: 获取在线人数，两个值" + onlineNumRange[0] + "," + onlineNumRange[1]);
        // The shown count is 10000 × (number + 2) × a random factor from onlineNumRange; number 3
        // with range 0.1~0.2 and a drawn 0.15 gives 10000 × 5 × 0.15 = 7500, truncated to int.
        double v = randomBetween(onlineNumRange[0], onlineNumRange[1]);
        Log.d("HomePartyFragment", "onRoomOnlineNumberSuccess: 计算随机数" + v);
        int realCount = (int) (10000 * (number + 2) * v);
        binding.tvLockHint.setText(realCount + "");
        Log.d("HomePartyFragment", "onRoomOnlineNumberSuccess: 获取在线人数，经过接口回调计算后" + realCount);
    }

    private void showMagicEffect(MagicReceivedInfo magicReceivedInfo) {
        if (magicReceivedInfo == null || !isResumed()) return;
        giftView.playMagic(magicReceivedInfo);
    }

    private void showMultiMagicEffect(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        if (multiMagicReceivedInfo == null || !isResumed()) return;
        giftView.playMultiMagic(multiMagicReceivedInfo);
    }

    public void queueGiftEffect(GiftReceiveInfo giftReceiveInfo) {
        if (giftReceiveInfo == null) return;
        giftView.drawMultiGift(giftReceiveInfo);
    }

    public void playGiftEffect(GiftReceiveInfo giftReceiveInfo) {
        if (giftReceiveInfo == null || !isResumed()) return;
        giftView.drawGift(giftReceiveInfo);
    }

    /**
     * Queues a box prize message and, when no interval runs or the list was empty, starts one that
     * shows each message in turn.
     */
    private void queueBoxPrize(ChatRoomMessage chatRoomMessage) {
        if (boxMessages == null) {
            boxMessages = new ArrayList<>();
        }
        boxMessages.add(chatRoomMessage);
        RoomBoxPrizeAttachment roomBoxPrizeAttachment = (RoomBoxPrizeAttachment) chatRoomMessage.getAttachment();
        // The period is the first message's stay seconds plus 5; with 10 seconds the ticks fall at
        // 0, 15 and 30 s, and showBoxNotify's 2 s slide-in, 10 s stay and 2 s slide-out end at 14
        // s, before the next tick.
        long seconds = roomBoxPrizeAttachment.getLevel().getRoomStaySeconds();
        // A new interval starts only when none exists or this message is alone in the list;
        // messages arriving while others wait reuse the running interval and its period.
        if (boxDisposable == null || boxMessages.size() == 1) {
            if (boxDisposable != null) {
                boxDisposable.dispose();
            }
            boxTimerActive = true;
            boxDisposable = Observable.interval(0L, seconds + 5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((Consumer<Long>) it -> {
                        // From the second tick on, the message shown last time is removed before
                        // the next head is shown; the first tick keeps it because boxTimerActive
                        // is still true.
                        if (boxMessages.size() > 0 && !boxTimerActive) {
                            boxMessages.remove(0);
                        }
                        boxTimerActive = false;
                    })
                    .filter((Predicate<Long>) it -> boxMessages.size() > 0)
                    .subscribe(it -> {
                        // Once the list has emptied, the filter stops the show but the interval
                        // keeps ticking until a new first message replaces it.
                        showBoxNotify(boxMessages.get(0));
                    });
        }
    }

    private void onCardExchange(ChatRoomMessage chatRoomMessage) {
        CardExchangeAttachment attachment = (CardExchangeAttachment) chatRoomMessage.getAttachment();
        showCardExchangeNotify(attachment);
    }

    /**
     * 展示全服大礼物弹窗
     */
    private void showGiftAllDialog(RoomGiftAllNotificaiton roomGiftAllNotificaiton) {
        // Builds the global big-gift banner, replaces any banner in flGiftNotify and cancels its
        // pending hide; tapping the banner hides the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_all_room_receiver, null, false);
        ConstraintLayout cl = view.findViewById(R.id.root);
        cl.setOnClickListener(v -> {
            cl.clearAnimation();
            binding.flGiftNotify.setVisibility(View.GONE);
        });
        ImageView receiverAvatarImageView = view.findViewById(R.id.receiver_avatar);
        ImageView applyAvatarImageView = view.findViewById(R.id.give_avatar);
        ImageView iv_anim = view.findViewById(R.id.iv_anim);
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tv_num = view.findViewById(R.id.gift_number);
        TextView tv_gift_num = view.findViewById(R.id.tv_gift_num);
        TextView tv_benefactor_nick = view.findViewById(R.id.benefactor_nick);
        TextView tv_receiver_nick = view.findViewById(R.id.receiver_nick);
        //礼物名
        TextView tv_give_nick = view.findViewById(R.id.gift_name);
        binding.flGiftNotify.removeAllViews();
        binding.flGiftNotify.setVisibility(View.VISIBLE);
        binding.flGiftNotify.addView(view);
        //清除之前的延时隐藏
        binding.flGiftNotify.removeCallbacks(giftNotifyHideRunnable);
        // With a null notification the empty layout stays visible and no auto-hide is posted.
        if (roomGiftAllNotificaiton != null) {
            //送礼物人的头像
            ImageLoadUtils.loadAvatar(applyAvatarImageView.getContext(), roomGiftAllNotificaiton.getSendUserAvatar(), applyAvatarImageView);
            //送礼物人的名字
            tv_benefactor_nick.setText(roomGiftAllNotificaiton.getSendUserNick());
            tv_gift_num.setText("x" + roomGiftAllNotificaiton.getGiftNum());
            tv_num.setText("x" + roomGiftAllNotificaiton.getGiftNum());
            tv_give_nick.setText(roomGiftAllNotificaiton.getGiftName());
            //礼物图标
            ImageLoadUtils.loadAvatar(ivGift.getContext(), roomGiftAllNotificaiton.getGiftUrl(), ivGift);
            //判断是不是送给全部麦上人
            if (!StringUtil.isEmpty(roomGiftAllNotificaiton.getRecvUserNick()) && !StringUtil.isEmpty(roomGiftAllNotificaiton.getSendUserNick())) {
                //接收礼物的人头像
                ImageLoadUtils.loadAvatar(receiverAvatarImageView.getContext(), roomGiftAllNotificaiton.getRecvUserAvatar(), receiverAvatarImageView);

                //接受者名字
                tv_receiver_nick.setText(roomGiftAllNotificaiton.getRecvUserNick());
            } else {
                // When either nickname is empty, the receiver line shows the "全麦" label instead of
                // a receiver.
                tv_receiver_nick.setText("全麦");
            }
            // Fluent mode shows a static frame; otherwise the looping frame animation is started.
            if (BasicConfig.INSTANCE.isFluentMode()) {
                iv_anim.setImageResource(R.drawable.gjhf_00);
            } else {
                //滑动动画
                AnimationDrawable animationDrawable = (AnimationDrawable) getContext()
                        .getResources().getDrawable(R.drawable.anim_gift_effect_hight);
                animationDrawable.setOneShot(false);
                animationDrawable.start();
                iv_anim.setImageDrawable(animationDrawable);
            }

            giftNotifyHideRunnable = () -> {
                binding.flGiftNotify.setVisibility(View.GONE);
            };
            // Hides the banner after 6000 ms unless a newer banner cancels this runnable first.
            binding.flGiftNotify.postDelayed(giftNotifyHideRunnable, 6000);
        }

    }

    /**
     * Requires a current room; all entries are appended, and one is shown at once only when the
     * lucky-box container is not visible, otherwise showNextPrize reaches it when the current
     * notice closes.
     */
    private void enqueuePrizes(ChatRoomMessage chatRoomMessage) {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) return;
        RoomBoxPrizeAttachment roomBoxPrizeAttachment = (RoomBoxPrizeAttachment) chatRoomMessage.getAttachment();
        prizeQueue.addAll(roomBoxPrizeAttachment.getMsgList());
        if (prizeQueue.size() > 0 && binding.flLuckyBox.getVisibility() != View.VISIBLE) {
            showPrizeNotice(prizeQueue.remove(0));
        }
    }

    /**
     * Builds one lucky-prize notice with animated stars, shows it in flLuckyBox, removes it after
     * six seconds or on close, then moves to the next queued prize.
     */
    private void showPrizeNotice(PrizeBean prizeBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_luck_gift_all_room_notice, null, false);
        CircleImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvUserName = view.findViewById(R.id.user_name);
        TextView tvRoomName = view.findViewById(R.id.room_name);
        TextView tvGiftName = view.findViewById(R.id.gift_name);
        TextView tvGiftGold = view.findViewById(R.id.gift_gold);
        ImageView close = view.findViewById(R.id.close);
        ImageView ivGift = view.findViewById(R.id.image_gift);
        ImageLoadUtils.loadAvatar(mContext, prizeBean.getAvatar(), ivAvatar, true);
        tvUserName.setText(new MessageView.SpanBuilder(tvUserName)
                .appendSpans("恭喜 ", new ForegroundColorSpan(Color.WHITE))
                .appendSpans(prizeBean.getNick(), new ForegroundColorSpan(0xFF42F4FF))
                .build());
        tvRoomName.setText("在" + prizeBean.getRoomTitle() + "内");
        tvGiftName.setText(new MessageView.SpanBuilder(tvGiftName)
                .appendSpans("获得了", new ForegroundColorSpan(Color.WHITE))
                .appendSpans(prizeBean.getPrizeName(), new ForegroundColorSpan(0xFFFEE930))
                .build());
        ImageLoadUtils.loadImage(getActivity(), prizeBean.getPrizeImgUrl(), ivGift, R.drawable.default_cover);
        tvGiftGold.setText(String.valueOf(prizeBean.getPlatformValue()));
        ImageView starView1 = view.findViewById(R.id.start1);
        ImageView starView2 = view.findViewById(R.id.start2);
        ImageView starView3 = view.findViewById(R.id.start3);
        ImageView starView4 = view.findViewById(R.id.start4);
        ImageView starView5 = view.findViewById(R.id.imageView13);
        // Four alpha animators loop forever in reverse mode at 1 s each, and the fifth view turns
        // 360 degrees every 6 s with a linear restart.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(starView1, "alpha", 1.0f, 0.2f, 1.0f).setDuration(1000L);
        objectAnimator1.setRepeatCount(-1);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator1.start();

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(starView2, "alpha", 0.2f, 0.8f, 1.0f, 0.5f).setDuration(1000L);
        objectAnimator2.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator2.start();

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(starView3, "alpha", 0.8f, 0.2f, 0.5f, 1f).setDuration(1000L);
        objectAnimator3.setRepeatCount(-1);
        objectAnimator3.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator3.start();

        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(starView4, "alpha", 0.2f, 1f, 0.8f, 1f).setDuration(1000L);
        objectAnimator4.setRepeatCount(-1);
        objectAnimator4.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator4.start();

        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(starView5, "rotation", 360).setDuration(6000L);
        objectAnimator5.setInterpolator(new LinearInterpolator());
        objectAnimator5.setRepeatCount(-1);
        objectAnimator5.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator5.start();
        // Close and the six-second timer run the same teardown; if both run, the later
        // showNextPrize finds the next notice already in the container and does nothing.
        close.setOnClickListener(v -> {
            binding.flLuckyBox.removeView(view);
            if (objectAnimator1.isRunning()) {
                objectAnimator1.cancel();
                objectAnimator2.cancel();
                objectAnimator3.cancel();
                objectAnimator4.cancel();
                objectAnimator5.cancel();
            }
            showNextPrize();
        });
        // Only the newest notice's timer is held in noticeDisposable, which onDestroy disposes.
        noticeDisposable = Single.timer(6L, TimeUnit.SECONDS)
                .compose(RxHelper.handleSchedulers())
                .subscribe(aLong -> {
                    binding.flLuckyBox.removeView(view);
                    if (objectAnimator1.isRunning()) {
                        objectAnimator1.cancel();
                        objectAnimator2.cancel();
                        objectAnimator3.cancel();
                        objectAnimator4.cancel();
                        objectAnimator5.cancel();
                    }
                    showNextPrize();
                });
        // Made visible before the view is added; enqueuePrizes uses this visibility to tell
        // whether a notice is up.
        binding.flLuckyBox.setVisibility(View.VISIBLE);
        binding.flLuckyBox.addView(view);
    }

    private void showNextPrize() {
        // Advances only when the container is empty: shows the next prize, or hides the container
        // when none are left.
        if (binding.flLuckyBox.getChildCount() == 0) {
            if (prizeQueue.size() > 0) {
                showPrizeNotice(prizeQueue.remove(0));
            } else {
                binding.flLuckyBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slides in a banner for a box message and schedules its slide-out after the level's stay
     * seconds; nothing is shown without a current room.
     */
    private void showBoxNotify(ChatRoomMessage chatRoomMessage) {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_box_notify, null, false);
        TextView sbContent = view.findViewById(R.id.sb_content);
        ImageView imageView = view.findViewById(R.id.imageView6);
        if (BasicConfig.INSTANCE.isFluentMode()) {
            imageView.setImageResource(R.drawable.room_bg_bubble_banner_01);
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_box_notify);
            imageView.setImageDrawable(animationDrawable);
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
        RoomBoxPrizeAttachment prizeAttachment = (RoomBoxPrizeAttachment) chatRoomMessage.getAttachment();
        // Only the first entry of the message's prize list is shown.
        PrizeBean prizeBean = prizeAttachment.getMsgList().get(0);
        long showSeconds = prizeAttachment.getLevel().getRoomStaySeconds();

        MessageView.SpanBuilder sbContentBuilder;
        // Act type 1 uses a shortened nickname and the "获得" text; other act types keep the full
        // nickname and use the "开转盘获得" text.
        if (prizeBean.getActType() == 1) {
            String name = prizeBean.getNick();
            // Names longer than four characters are cut to four plus "...", so a six-character
            // name becomes its first four characters followed by "...".
            if (name.length() > 4 ){
                name = name.substring(0, 4) + "...";
            }

            sbContentBuilder = new MessageView.SpanBuilder(sbContent)
                    .appendSpans("恭喜 ", new ForegroundColorSpan(0xFF771001))
                    .appendSpans(name+" ", new ForegroundColorSpan(0xFFFF2100))
                    .appendSpans("获得", new ForegroundColorSpan(0xFF771001))
                    .appendSpans(prizeBean.getPrizeName(), new ForegroundColorSpan(0xFFFF2100));
        } else {
            sbContentBuilder = new MessageView.SpanBuilder(sbContent)
                    .appendSpans("恭喜 ", new ForegroundColorSpan(0xFF771001))
                    .appendSpans(prizeBean.getNick() + " ", new ForegroundColorSpan(0xFFFF2100))
                    .appendSpans("开转盘获得", new ForegroundColorSpan(0xFF771001))
                    .appendSpans(prizeBean.getPrizeName(), new ForegroundColorSpan(0xFFFF2100));
        }

        sbContent.setText(sbContentBuilder.build());
        binding.flBoxNotify.removeAllViews();
        binding.flBoxNotify.setVisibility(View.VISIBLE);
        binding.flBoxNotify.addView(view);
        // The container slides from one screen width to the right back to 0 over 2 s, and only
        // then does the stay countdown begin.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.flBoxNotify, "translationX",
                UIUtil.getScreenWidth(getContext()), 0).setDuration(2000L);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideBoxNotifyDelayed(showSeconds);
            }
        });
        objectAnimator.start();
    }

    private void showCardExchangeNotify(CardExchangeAttachment attachment) {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_box_notify, null, false);
        TextView sbContent = view.findViewById(R.id.sb_content);
        sbContent.setTextColor(Color.parseColor("#FF2100"));
        sbContent.setText(attachment.msg);
        ImageView imageView = view.findViewById(R.id.imageView6);
        if (BasicConfig.INSTANCE.isFluentMode()) {
            imageView.setImageResource(R.drawable.room_bg_bubble_banner_01);
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_box_notify);
            imageView.setImageDrawable(animationDrawable);
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }

        // Card exchange banners stay a fixed 4 seconds after sliding in, using the same banner
        // layout and slide as box prizes.
        long showSeconds = 4;
        binding.flBoxNotify.removeAllViews();
        binding.flBoxNotify.setVisibility(View.VISIBLE);
        binding.flBoxNotify.addView(view);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.flBoxNotify,
                "translationX",
                UIUtil.getScreenWidth(getContext()),
                0).setDuration(2000L);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideBoxNotifyDelayed(showSeconds);
            }
        });
        objectAnimator.start();
    }

    /**
     * Waits the given seconds, then slides flBoxNotify out to the left by one screen width over 2
     * s and clears it.
     */
    private void hideBoxNotifyDelayed(long seconds) {
        // Zero or negative durations fall back to 15 seconds, so a level with no stay time still
        // hides.
        long delaySeconds = seconds <= 0 ? 15 : seconds; // default
        binding.flBoxNotify.postDelayed(() -> {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.flBoxNotify, "translationX",
                    0,
                    -UIUtil.getScreenWidth(BasicConfig.INSTANCE.getAppContext())).setDuration(2000L);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.flBoxNotify.removeAllViews();
                    binding.flBoxNotify.setVisibility(View.GONE);
                }
            });
            objectAnimator.start();
        }, delaySeconds * 1000);
    }

    @Override
    public void onDeleteItemClick() {
        ShareDialog.OnShareDialogItemClick.super.onDeleteItemClick();
    }

    @Override
    public void onReportItemClick() {
        ShareDialog.OnShareDialogItemClick.super.onReportItemClick();
    }

    @Override
    public void onSetPrivateItemClick() {
        ShareDialog.OnShareDialogItemClick.super.onSetPrivateItemClick();
    }

    /**
     * 连击
     */
    private void playComboAnimation() {
        // Restarts the combo window: the previous timer is disposed, the combo panel shown with
        // its rotating background, and a new five-second timer started.
        if (comboDisposable != null) {
            comboDisposable.dispose();
        }
        binding.rlCombo.setVisibility(View.VISIBLE);
        Animation come_combo_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_combo_anim);
        come_combo_anim.setInterpolator(new LinearInterpolator());
        binding.ivComboBg.startAnimation(come_combo_anim);
        comboDisposable = Single.timer(5L, TimeUnit.SECONDS)
                .compose(RxHelper.handleSchedulers())
                .subscribe(aLong -> {
                    // When the window ends, a pending combo gift is sent as a multi-mic or single
                    // combo message by the head item's all-mic flag; the count then resets to
                    // comboNumber, the list is cleared and the panel hidden.
                    if (pendingComboGift != null && !ListUtils.isListEmpty(giftComboList)) {
                        if (giftComboList.get(0).isAllMic()) {
                            GiftModel.get().sendMultiComboGiftMessage(pendingComboGift);
                        } else {
                            GiftModel.get().sendComboGiftMessage(pendingComboGift);
                        }
                    }
                    pendingComboGift = null;
                    comboCount = comboNumber;
                    giftComboList.clear();
                    binding.rlCombo.setVisibility(View.GONE);
                });
    }

    /**
     * Receives car SVGA parse results; holding the fragment through a WeakReference lets a
     * destroyed fragment be collected, and results arriving after that are dropped.
     */
    static class GiftSvgaCallback implements SVGAParser.ParseCompletion {
        WeakReference<RoomPartyFragment> fragmentRef;

        public GiftSvgaCallback(RoomPartyFragment roomGameFragment) {
            fragmentRef = new WeakReference<>(roomGameFragment);
        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            RoomPartyFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Shows the car view, set to one loop and cleared after stop, with the parsed
            // drawable.
            fragment.binding.roomCarSvg.setVisibility(View.VISIBLE);
            fragment.binding.roomCarSvg.setLoops(1);
            fragment.binding.roomCarSvg.setClearsAfterStop(true);
            fragment.binding.roomCarSvg.setImageDrawable(buildSvgaDrawable(videoItem));
            fragment.binding.roomCarSvg.b();

        }

        @Override
        public void onError() {
            RoomPartyFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // A failed parse resets carPlaying and hides the view; the next queued URL is started
            // by a later playCarEffect or "car_show", not here.
            fragment.carPlaying = false;
            fragment.binding.roomCarSvg.setVisibility(View.GONE);
        }

        private SVGADrawable buildSvgaDrawable(SVGAVideoEntity videoItem) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            try {
                // The animation's "banner" key gets the kongbai drawable; if decoding throws, the
                // drawable is built without that replacement.
                Bitmap decodeResource = BitmapFactory.decodeResource(BasicConfig.INSTANCE.getAppContext().getResources(), R.drawable.kongbai);
                dynamicEntity.setDynamicImage(decodeResource, "banner");
            } catch (Exception e) {
            }

            return new SVGADrawable(videoItem, dynamicEntity);
        }
    }

    /**
     * 加载守护团排行榜
     */
    private void loadGuardianRank() {
        // Loads the guardian rank for whoever sits at mic position -1 and stores it in
        // RadioRoomModel; with no such member it clears the stored rank.
        RoomQueueInfo roomYQueueInfo = AvRoomDataManager.get()
                .getRoomQueueMemberInfoByMicPosition(-1);
        if (roomYQueueInfo != null && roomYQueueInfo.mChatRoomMember != null) {
            // Requested with the member's account, the current uid and the arguments 1 and 10;
            // errors leave the previously stored rank in place.
            RadioRoomModel.get()
                    .getGuardianMedalRankList(String.valueOf(roomYQueueInfo.mChatRoomMember.getAccount())
                            , String.valueOf(AuthModel.get().getCurrentUid()), 1, 10).subscribe(new SingleObserver<GuardianMedalRank>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(GuardianMedalRank guardianMedalRank) {
                    showGuardianRank(guardianMedalRank);
                }

                @Override
                public void onError(Throwable e) {

                }

                private void showGuardianRank(GuardianMedalRank ranks) {
                    RadioRoomModel.get().setGuardianMedalRank(ranks);
                    ranks.getRanks();

                }
            });
            return;
        }
        RadioRoomModel.get().setGuardianMedalRank(null);
    }

    /**
     * 解析人数范围配置
     */
    private float[] parseOnlineRange() {
        // Parses the init setting "min~max" into onlineNumRange, so "0.5~1.2" gives [0.5, 1.2].
        String roomRandomRange = InitialModel.get().getCacheInitInfo().getRoomRandomRange();
        if (!TextUtils.isEmpty(roomRandomRange)) {
            String[] split = roomRandomRange.split("~");
            // Any other number of parts leaves the previous values; a part that is not a number
            // makes Float.valueOf throw NumberFormatException.
            if (split.length == 2) {
                onlineNumRange[0] = Float.valueOf(split[0]);
                onlineNumRange[1] = Float.valueOf(split[1]);
            }
        }
        return onlineNumRange;
    }

    /**
     * 获取两个数之间的随机实数
     */
    public static double randomBetween(double min, double max) {
        if (min == max) {
            return min;
        }
        // nextDouble lies in [0, 1), so the result lies in [min, max); bounds 0.1 and 0.3 with a
        // draw of 0.5 give 0.2.
        return min + (max - min) * new Random().nextDouble();
    }
}
