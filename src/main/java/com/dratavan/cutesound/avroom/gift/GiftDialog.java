/*
 * Lets the user pick a gift, a count and a recipient in a voice room, then passes the choice to a
 * SendGiftListener. A positive targetUid shows one fixed recipient. A targetUid of 0 shows a
 * horizontal list of mic members built from AvRoomDataManager, with an all-mic toggle. onCreate
 * creates the shared CompositeDisposable, registers for EventBus and room events, and then runs
 * initViews, which loads the gift lists, the wallet balance and the backpack contents. Tab clicks
 * swap the list held by one GiftAdapter. Clicks on the send buttons read the shared fields
 * selectedGift, sendCount, targetUid, allMicSelected and targetChanged.
 */
package com.dratavan.cutesound.avroom.gift;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.DialogBottomGiftBinding;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.RecieveGiftKnapMsgEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftDialog extends AppCompatDialog implements View.OnClickListener, GiftAdapter.OnItemClickListener {

    /**
     * Used for resources, toasts and starting activities; layout inflation goes through
     * getContext(), whose theme onCreate sets.
     */
    private Context context;
    private DialogBottomGiftBinding binding;
    private GiftAdapter giftAdapter;

    /**
     * Set by showFirstGift and onItemClick, so it stays null until a non-empty list has been
     * shown; the tv_all, tv_gift_info and rl_vouchers clicks dereference it.
     */
    private GiftInfo selectedGift;
    private long targetUid;    //单送:targetUid>0;全麦targetUid=0;
    /**
     * Changed only through setSendCount, which ignores values of 0 or less, so it stays at least
     * 1.
     */
    private int sendCount = 1;
    /**
     * default theme is black.
     * <p>
     * 1 for black and 2 for white
     */
    public int theme = 1;
    /**
     * Tab ids held in currentTab; TYPE_NOBLE is the tab that shows the backpack list through
     * showKnapPanel.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_NOBLE = 1;
    public static int TYPE_ACTIVITY = 2;
    public static int TYPE_LUCKY = 3;
    /**
     * loadKnapGifts reads this to decide whether a late response may replace the visible list, and
     * btn_send reads it to decide whether counts are checked.
     */
    public int currentTab = TYPE_NORMAL;

    public boolean fromMemberSelect;//标记是否从成员列表点击对
    private CompositeDisposable disposables;
    private SendGiftListener sendListener;
    private int defaultGiftId;
    private com.zyyoona7.lib.a numberPopup;
    private GiftMemberAdapter memberAdapter;

    /**
     * Passed to memberAdapter by setNewData, so the select flags set on these objects are what the
     * list draws.
     */
    private List<MicMemberInfo> micMembers;  //麦上的成员
    private String targetNick;
    private String targetAvatar;
    private List<GiftInfo> normalGifts;//普通礼物
    private List<GiftInfo>luckyGifts;   //幸运礼物
    private List<GiftInfo> activityGifts;//活动礼物

    /**
     * Replaced by each backpack response in loadKnapGifts, loadBackpackValue and
     * refreshBackpackValue; it is null until the first response and can stay null.
     */
    private List<GiftInfo> knapGifts;//背包礼物
    private boolean noMicMode;//无麦模式
    /**
     * Flipped by the all-mic button; a member click and reset set it back to false.
     */
    private boolean allMicSelected;
    private int initPosition;
    /**
     * Each backpack response handled by refreshBackpackValue or loadBackpackValue adds count ×
     * goldPrice for its items; the backpack tab label and the send-all confirmation show it.
     */
    private long totalGoldValue = 0; //背包礼物总价值
    private ConfirmDialog confirmDialog;

    /**
     * Set by reset so that a send before a new choice shows the "target changed" toast; a member
     * click or the all-mic toggle clears it.
     */
    private boolean targetChanged;

    public void setNoMicMode(boolean noMicMode) {
        this.noMicMode = noMicMode;
    }

    /**
     * With this constructor micMembers stays null, so in all-mic mode the member list starts empty
     * until refreshMicMembers or reset runs; noMicMode true skips the member list entirely.
     */
    public GiftDialog(Context context, long targetUid, boolean noMicMode) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.targetUid = targetUid;
        this.noMicMode = noMicMode;
    }

    /**
     * 点名送礼
     *
     * @param roomMem
     */
    public GiftDialog(Context context, ChatRoomMember roomMem) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        // The chat room account is parsed as the uid, so a positive result opens the dialog in
        // single-recipient mode.
        this.targetUid = NumberUtils.toLong(roomMem.getAccount());
        // Takes a snapshot of the mic seats at construction time; later seat changes need
        // refreshMicMembers.
        this.micMembers = buildMicMemberList();
    }

    /**
     * 点名送礼
     *
     * @param roomMem
     */
    public GiftDialog(Context context, ChatRoomMember roomMem, boolean fromMemberSelect) {
        this(context, roomMem);
        this.fromMemberSelect = fromMemberSelect;
    }

    /**
     * @param mTabIndex
     */
    public GiftDialog(Context context, int mTabIndex) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.targetUid = 0;
        this.micMembers = buildMicMemberList();
        this.initPosition = mTabIndex;
    }

    /**
     * Reads the seat map from AvRoomDataManager and returns one MicMemberInfo per qualifying seat,
     * in map-key order. It may add the room owner at the front and always returns at least one
     * entry. Long.valueOf throws NumberFormatException if an account is not numeric.
     */
    private List<MicMemberInfo> buildMicMemberList() {
        List<MicMemberInfo> micMemberList = new ArrayList<>();
        SparseArray<RoomQueueInfo> allMicList = AvRoomDataManager.get().mMicQueueMemberMap;
        // A missing map is treated as empty, so the loop is skipped and the fallback below still
        // produces an entry.
        if (allMicList == null) {
            allMicList = new SparseArray<>();
        }
        for (int i = 0; i < allMicList.size(); i++) {
            MicMemberInfo micMemberInfo = new MicMemberInfo();
            RoomQueueInfo roomQueueMemberInfo = allMicList.get(allMicList.keyAt(i));
            ChatRoomMember chatRoomMember = roomQueueMemberInfo.mChatRoomMember;
            // A seat is skipped when its member is absent, lacks an account, nick or avatar, or
            // when isOwner is true for that account.
            if (chatRoomMember == null ||
                    TextUtils.isEmpty(chatRoomMember.getAccount()) ||
                    TextUtils.isEmpty(chatRoomMember.getNick()) ||
                    TextUtils.isEmpty(chatRoomMember.getAvatar()) ||
                    AvRoomDataManager.get().isOwner(chatRoomMember.getAccount())) {
                continue;
            }

            if (AvRoomDataManager.get().isRoomOwner(chatRoomMember.getAccount())) {
                micMemberInfo.setRoomOwnner(true);
            }
            micMemberInfo.setNick(chatRoomMember.getNick());
            micMemberInfo.setAvatar(chatRoomMember.getAvatar());
            // The seat key becomes the position, so a member on seat key 3 gets position 3;
            // entries that do not come from a seat loop use -1.
            micMemberInfo.setMicPosition(allMicList.keyAt(i));
            micMemberInfo.setUid(Long.valueOf(chatRoomMember.getAccount()));
            micMemberInfo.setGender(roomQueueMemberInfo.gender);
            micMemberList.add(micMemberInfo);
        }

        // 离开模式下把房主添加到列表最前面
        if (AvRoomDataManager.get().isLeaveMode() && !AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomOwner()) {
            MicMemberInfo ownMicInfo = new MicMemberInfo();
            ownMicInfo.setRoomOwnner(true);
            ownMicInfo.setNick(AvRoomDataManager.get().mRoomCreateMember.getNick());
            ownMicInfo.setAvatar(AvRoomDataManager.get().mRoomCreateMember.getAvatar());
            ownMicInfo.setMicPosition(-1);
            ownMicInfo.setUid(AvRoomDataManager.get().getRoomUid());
            ownMicInfo.setGender(AvRoomDataManager.get().gender);
            // Index 0 puts the owner ahead of the seated members in the list.
            micMemberList.add(0, ownMicInfo);
        }

        // If nothing qualified, the seat at the first map key is used. When there is no seat or
        // that seat has no member, the room creator is added instead.
        if (micMemberList.size() == 0) {
            MicMemberInfo ownMicInfo = new MicMemberInfo();
            // The first key is taken without the filter above, so with keys {0, 4} a member on
            // seat 0 who was skipped for an empty avatar is still used here.
            RoomQueueInfo roomQueueMemberInfo = allMicList.size() > 0 ? allMicList.get(allMicList.keyAt(0)) : null;
            ChatRoomMember chatRoomMember = roomQueueMemberInfo != null ? roomQueueMemberInfo.mChatRoomMember : null;
            if (chatRoomMember != null) {
                if (AvRoomDataManager.get().isRoomOwner(chatRoomMember.getAccount())) {
                    ownMicInfo.setRoomOwnner(true);
                }
                ownMicInfo.setNick(chatRoomMember.getNick());
                ownMicInfo.setAvatar(chatRoomMember.getAvatar());
                ownMicInfo.setMicPosition(-1);
                ownMicInfo.setUid(Long.valueOf(chatRoomMember.getAccount()));
                ownMicInfo.setGender(roomQueueMemberInfo.gender);
                micMemberList.add(ownMicInfo);
            } else {
                // 麦上无人时添加房主
                ownMicInfo.setRoomOwnner(true);
                ownMicInfo.setNick(AvRoomDataManager.get().mRoomCreateMember.getNick());
                ownMicInfo.setAvatar(AvRoomDataManager.get().mRoomCreateMember.getAvatar());
                ownMicInfo.setMicPosition(-1);
                ownMicInfo.setUid(AvRoomDataManager.get().getRoomUid());
                ownMicInfo.setGender(AvRoomDataManager.get().gender);
                // The list is empty at this point, so index 0 and a plain add give the same
                // result.
                micMemberList.add(0, ownMicInfo);
            }
        }

        return micMemberList;
    }

    /**
     * Clears both all-mic and single selection, rebuilds the seat list and redraws it.
     * memberAdapter must already exist, which is only the case after updateMemberList ran with
     * noMicMode false.
     */
    public void reset() {
        allMicSelected = false;
        updateAllMicButton();
        setAllMembersSelected(false);
        targetUid = 0;
        // The next send with targetUid 0 will show the "target changed" toast until the user picks
        // again.
        targetChanged = true;

        micMembers = buildMicMemberList();
        updateMemberList();
        memberAdapter.notifyDataSetChanged();
    }

    /** 麦序变了: 重建麦上成员列表, 已选的收礼人不变 */
    public void refreshMicMembers() {
        micMembers = buildMicMemberList();
        // The adapter is created lazily in updateMemberList; before that the rebuilt list is only
        // stored and will be shown when the adapter is created.
        if (memberAdapter != null) {
            updateMemberList();
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initViews, because refreshBackpackValue adds its subscription to it.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(true);
        // The theme is applied before setContentView so that inflating the layout resolves the
        // attributes of the chosen style.
        if (theme == 1) {
            getContext().setTheme(R.style.gift_dialog_black);
        } else {
            getContext().setTheme(R.style.gift_dialog_white);
        }
        setContentView(R.layout.dialog_bottom_gift);

        View view = findViewById(R.id.sv_dialog_gift_layout);


        initViews(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // 调整 Dialog 大小
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen.
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().setAttributes(layoutParams);
        getWindow().setDimAmount(0.0f);

        // This subscription is disposed together with the network ones in onDetachedFromWindow.
        disposables.add(IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(roomEvent -> handleRoomEvent(roomEvent)));
    }

    /**
     * Room events with any other code are ignored.
     */
    private void handleRoomEvent(RoomEvent roomEvent) {
        // 礼物过期事件
        if (roomEvent.getEvent() == 36) {
            showGiftExpired();
        }
    }

    /**
     * Binds the layout, loads the tab lists and wallet, and starts the backpack fetch. It then
     * shows the fixed-recipient header or the member list, depending on targetUid.
     */
    private void initViews(View view) {
        binding = DataBindingUtil.bind(view);
        // Routes the layout's click bindings to onClick.
        binding.setListener(this);
        updateTabSelection();
        normalGifts = GiftModel.get().getGiftInfosByType();
        luckyGifts = GiftModel.get().getGiftInfosByType(3);
        activityGifts = GiftModel.get().getActivityGift();
        defaultGiftId = GiftModel.get().getDefaultSelectIndexId();
        if (!noMicMode && theme != 2) {
            // addAll at index 0 places type-5 gifts first, so showFirstGift selects one of them
            // when there are any.
            normalGifts.addAll(0, GiftModel.get().getGiftInfosByType(5));
        }
        com.gcssloop.widget.c pagerSnapHelper = new com.gcssloop.widget.c();
        pagerSnapHelper.attachToRecyclerView(binding.giftRecyclerView);
        // With an empty normal list giftAdapter stays null, and every tab switch and sendGift then
        // return early.
        if (normalGifts != null && normalGifts.size() > 0) {
            giftAdapter = new GiftAdapter(getContext(), normalGifts, theme);
            binding.giftRecyclerView.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(this);
            showFirstGift();
        }
        //钱包信息。
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        // The cached wallet is shown at once, and the fetch below shows the fresh balance again
        // when it arrives.
        if (walletInfo != null) {
            showWalletGold(walletInfo);
        }
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object walletInfo) throws Exception {
                        onWalletLoaded((WalletInfo) walletInfo);
                    }

                    public void onWalletLoaded(WalletInfo walletInfo) throws Exception {
                        showWalletGold(walletInfo);
                    }
                });
        initNumberPopup();
        // Single-recipient mode: the member list and all-mic button are hidden, and the nick and
        // avatar come from UserModel.
        if (targetUid > 0) {
            binding.singleTargetLayout.setVisibility(View.VISIBLE);
            binding.micMemberRecyclerView.setVisibility(View.GONE);
            binding.allMicButton.setVisibility(View.GONE);
            UserModel.get().getUserInfo(targetUid).subscribe(userInfo -> {
                if (userInfo != null) {
                    targetNick = userInfo.getNick();
                    targetAvatar = userInfo.getAvatar();
                    binding.targetNickText.setText(targetNick);
                    ImageLoadUtils.loadAvatar(context, targetAvatar, binding.targetAvatarImage);
                }
            });
        } else {
            binding.singleTargetLayout.setVisibility(View.GONE);
            binding.micMemberRecyclerView.setVisibility(View.VISIBLE);
            binding.allMicButton.setVisibility(View.VISIBLE);

            // The button is drawn before the list so that its label matches allMicSelected from
            // the start.
            updateAllMicButton();
            updateMemberList();
        }

        // Runs in both modes so that knapGifts and totalGoldValue are filled before the backpack
        // tab is opened.
        refreshBackpackValue();
        binding.closeView.setOnClickListener(view1 -> dismiss());
    }

    /**
     * Only the label and background change with allMicSelected; the text color is the same in both
     * states.
     */
    private void updateAllMicButton() {
        if (allMicSelected) {
            binding.allMicButton.setTextColor(context.getResources().getColor(R.color.color_white));
            binding.allMicButton.setBackgroundResource(R.drawable.bg_gift_all_mic_no_select);
            binding.allMicButton.setText("取消全麦");
        } else {
            binding.allMicButton.setTextColor(context.getResources().getColor(R.color.color_white));
            binding.allMicButton.setBackgroundResource(R.drawable.bg_gift_all_mic_select);
            binding.allMicButton.setText("全麦");
        }
    }

    /**
     * Creates the horizontal member adapter on first use, then loads micMembers into it and
     * reapplies the selection marks. In noMicMode it returns at once and memberAdapter stays null.
     */
    private void updateMemberList() {
        if (noMicMode) {
            return;
        }
        if (memberAdapter == null) {
            memberAdapter = new GiftMemberAdapter(R.layout.item_gift_mic_user, 50);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.micMemberRecyclerView.setLayoutManager(linearLayoutManager);
            binding.micMemberRecyclerView.setAdapter(memberAdapter);
            // Picking a member switches to single-recipient selection: all-mic is cleared, every
            // mark is removed, the clicked member is marked and targetUid takes its uid.
            memberAdapter.setOnItemClickListener((adapter, view, position) -> {
                allMicSelected = false;
                targetChanged = false;
                updateAllMicButton();
                setAllMembersSelected(false);

                MicMemberInfo memberInfo = memberAdapter.getItem(position);
                memberInfo.setSelect(true);
                setTargetMember(memberInfo);

                memberAdapter.notifyDataSetChanged();
            });
        }

        memberAdapter.setNewData(micMembers);

        setAllMembersSelected(allMicSelected);
        // This runs after setAllMembersSelected and overwrites every mark, so the final marks
        // reflect targetUid alone.
        syncMemberSelection();

        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is left as it is.
     */
    private void setAllMembersSelected(boolean select) {
        if (micMembers != null && micMembers.size() > 0) {
            for (MicMemberInfo member : micMembers) {
                member.setSelect(select);
            }
        }
    }

    /**
     * Marks a member only when its uid equals targetUid; with targetUid 1002 and members 1001 and
     * 1002, only the second is marked.
     */
    private void syncMemberSelection() {
        if (micMembers != null && micMembers.size() > 0) {
            for (MicMemberInfo member : micMembers) {
                member.setSelect(targetUid == member.getUid());
            }
        }
    }

    /**
     * 选中并显示第一个礼物
     */
    private void showFirstGift() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.giftRecyclerView.setLayoutManager(layoutManager);
        GiftAdapter currentGiftAdapter = (GiftAdapter) binding.giftRecyclerView.getAdapter();
        currentGiftAdapter.setSelectIndex(0);//设置默认要选中的元素；
        // On an empty list index 0 is still set, but selectedGift keeps the gift chosen before.
        if (currentGiftAdapter.getGiftList().size() == 0) return;
        selectedGift = currentGiftAdapter.getGiftList().get(0);
        if (TextUtils.isEmpty(selectedGift.getInstruction())) {
            binding.giftInstructionText.setVisibility(View.GONE);
        } else {
            binding.giftInstructionText.setVisibility(View.VISIBLE);
            binding.giftInstructionText.setText(selectedGift.getInstruction());
        }
        updateGiftTag(selectedGift);
    }

    /**
     * 拉取背包礼物
     */
    private void loadKnapGifts() {
        // Replaces knapGifts with the server response and, while the backpack tab is current, the
        // adapter list; then marks the adapter as backpack and reselects the first gift.
        Disposable disposable = GiftModel.get().requestKnapGiftInfos()
                .compose(RxHelper.handleBeanData())
                .subscribe(knapRsp -> {
                    List<GiftInfo> knapGift = knapRsp.getUserBackpackVos();
                    // If the user left the backpack tab before the reply, only the field is
                    // updated, so the visible list of the other tab is not swapped.
                    if (giftAdapter == null || currentTab != TYPE_NOBLE) {
                        this.knapGifts = knapGift;
                        return;
                    }
                    giftAdapter.setGiftList(knapGift);
                    this.knapGifts = knapGift;
                    // Re-marks the adapter as backpack, because setGiftList is called again here.
                    giftAdapter.setKnap(true);
                    showFirstGift();
                });
        disposables.add(disposable);
    }

    /**
     * Each call replaces numberPopup with a new instance, picks the layout by theme and wires
     * every count option to onClick; the tab switches call it again.
     */
    private void initNumberPopup() {
        numberPopup = new com.zyyoona7.lib.a(getContext())
                .a(theme == 1 ? R.layout.dialog_gift_number : R.layout.dialog_gift_number_white)
                .a(true)
                .a();
        numberPopup.d(R.id.number_1).setOnClickListener(this);
        numberPopup.d(R.id.number_10).setOnClickListener(this);
        numberPopup.d(R.id.number_99).setOnClickListener(this);
        numberPopup.d(R.id.number_66).setOnClickListener(this);
        numberPopup.d(R.id.number_188).setOnClickListener(this);
        numberPopup.d(R.id.number_520).setOnClickListener(this);
        numberPopup.d(R.id.number_1314).setOnClickListener(this);
        numberPopup.d(R.id.tv_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_number_layout:
                showNumberPopup(binding.giftNumberLayout);
                break;
            case R.id.number_1:
                setSendCount(1);
                break;
            case R.id.number_10:
                setSendCount(10);
                break;
            case R.id.number_99:
                setSendCount(99);
                break;
            case R.id.number_66:
                setSendCount(66);
                break;
            case R.id.number_188:
                setSendCount(188);
                break;
            case R.id.number_520:
                setSendCount(520);
                break;
            case R.id.number_1314:
                setSendCount(1314);
                break;
            case R.id.tv_all:
                // Sends the whole owned count of the selected gift; if that count is 0,
                // setSendCount leaves sendCount unchanged.
                setSendCount(selectedGift.getCount());
                break;
            case R.id.btn_recharge:
            case R.id.text_gold:
                // Opens the recharge screen and closes this dialog.
                ChargeActivity.start(context);
                dismiss();
                break;
            case R.id.tv_gift_info:
                String giftInstructionUrl = selectedGift.getInstructionUrl();
                if (!TextUtils.isEmpty(giftInstructionUrl)) {
                    CommonWebViewActivity.start(context, giftInstructionUrl);
                }
                break;
            case R.id.tv_normal_gift_tab:
                selectNormalTab();
                break;
            case R.id.tv_normal_gift_lucky:
                selectLuckyTab();
                break;
            case R.id.tv_normal_gift_activity:
                selectActivityTab();
                break;
            case R.id.tv_noble_gift_tab:
                selectNobleTab();
                break;
            case R.id.btn_send:
                // Only the backpack tab checks the chosen count against the gift's owned count.
                if (currentTab == TYPE_NOBLE) {
                    sendGift(true);
                } else {
                    sendGift(false);
                }
                break;
            case R.id.rl_vouchers:
                String tagSkipUrl = selectedGift.getTagSkipUrl();
                if (!TextUtils.isEmpty(tagSkipUrl)) {
                    CommonWebViewActivity.start(context, tagSkipUrl);
                }
                break;
            case R.id.tv_all_mic: {
                targetChanged = false;
                allMicSelected = !allMicSelected;
                updateAllMicButton();
                // targetUid is cleared in both directions, so turning all-mic off leaves no
                // recipient selected.
                targetUid = 0;
                setAllMembersSelected(allMicSelected);
                if (memberAdapter != null) {
                    memberAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.tv_send_all_gift: {
                // Sending the whole backpack needs exactly one recipient, so the all-mic state and
                // an empty target are refused first.
                if (allMicSelected) {
                    Toast.makeText(context, "不可选择全麦，只能选择一个人", Toast.LENGTH_LONG).show();
                    return;
                }
                if (targetUid == 0) {
                    Toast.makeText(context, "请选择送的人", Toast.LENGTH_LONG).show();
                    return;
                }
                // The confirmation shows totalGoldValue as it stands now; confirming calls
                // sendAllGift.
                getConfirmDialog().showOkCancelDialog("确定一键送出所有背包礼物?\n总价值：" + totalGoldValue + "钻石", false, () -> sendAllGift());
            }
            default:
        }
    }

    /**
     * Passes the whole knapGifts list and the current targetUid with an empty muid and counting
     * on; sendListener must be set before this runs.
     */
    final void sendAllGift() {
        sendListener.onOneSendAllGiftClick(knapGifts, targetUid, "", true);
    }

    /**
     * Created on first use and reused afterwards; a touch outside does not close it.
     */
    public ConfirmDialog getConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        return confirmDialog;
    }

    /**
     * 显示背包礼物面板
     */
    private void showKnapPanel() {
        binding.giftTagLayout.setVisibility(View.GONE);
        binding.closeView.setVisibility(View.VISIBLE);
        if (giftAdapter != null){
            giftAdapter.setGiftList(knapGifts);
        }
        showGiftPanel(true);
        loadKnapGifts();
        initNumberPopup();
    }


    /**
     * Fetches the backpack, stores it in knapGifts and adds its value to totalGoldValue. It adds
     * to disposables, so it may only be called between onCreate and onDetachedFromWindow.
     */
    public void loadBackpackValue() {
        Disposable disposable = GiftModel.get().requestKnapGiftInfos()
                .compose(RxHelper.handleBeanData())
                .doOnError(ignored -> {})
                .subscribe(knapRsp -> {
                    if (knapRsp != null) {
                        knapGifts = knapRsp.getUserBackpackVos();
                        // For items (count 2, price 100) and (count 1, price 520), 2×100 + 1×520 =
                        // 720 is added.
                        for (int i = 0; i < knapGifts.size(); i++) {
                            totalGoldValue += knapGifts.get(i).getCount() * knapGifts.get(i).getGoldPrice();
                        }
                    }
                });
        disposables.add(disposable);

    }

    /**
     * Same fetch as loadBackpackValue, used from initViews. A null response clears knapGifts, and
     * a null item list leaves the total unchanged.
     */
    private void refreshBackpackValue() {
        Disposable disposable = GiftModel.get().requestKnapGiftInfos()
                .compose(RxHelper.handleBeanData())
                .subscribe(knapRsp -> {
                    if (knapRsp == null) {
                        knapGifts = null;
                        return;
                    }
                    knapGifts = knapRsp.getUserBackpackVos();
                    if (knapGifts == null) {
                        return;
                    }
                    for (int i = 0; i < knapGifts.size(); i++) {
                        totalGoldValue += knapGifts.get(i).getCount() * knapGifts.get(i).getGoldPrice();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Shows the grid and count controls and tells the adapter whether it holds backpack items;
     * without an adapter only the views change.
     */
    private void showGiftPanel(boolean knap) {
        binding.giftRecyclerView.setVisibility(View.VISIBLE);
        binding.giftNumberLayout.setVisibility(View.VISIBLE);
        binding.giftAmountLayout.setBackgroundResource(R.drawable.shape_gift_amount_bg);
        if (giftAdapter != null) {
            giftAdapter.setKnap(knap);
        }
    }

    /**
     * Checks the recipient and count, then calls the single-uid or the list callback of
     * sendListener and clears the message text. Nothing happens when there is no adapter or no
     * listener.
     */
    private void sendGift(boolean checkCount) {
        if (giftAdapter == null) {
            return;
        }

        if (sendListener != null) {

            if (targetUid > 0) {
                //单个发送
                if (targetUid == AuthModel.get().getCurrentUid()) {
                    ToastUtils.show("不能送给自己");
                    return;
                }
                // In the backpack tab, sending 10 of a gift owned 5 times is refused.
                if (checkCount && sendCount > selectedGift.getCount()) {
                    Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendListener.onSendGiftBtnClick(selectedGift, targetUid, sendCount, "", checkCount);
                binding.giftMessageText.setText("");
            } else {
                //全麦发送
                if (!allMicSelected || ListUtils.isListEmpty(micMembers)) {

                    if (ListUtils.isListEmpty(micMembers)) {
                        Toast.makeText(context, "暂无成员在麦上", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (targetChanged) {
                        Toast.makeText(context, "送礼对象已变化", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "请选择送礼物的人", Toast.LENGTH_SHORT).show();

                } else {
                    // The self check only applies when the list holds exactly one member; a longer
                    // list that contains the current user is passed on as it is.
                    if (micMembers.size() == 1 && micMembers.get(0).getUid() == AuthModel.get().getCurrentUid()) {
                        ToastUtils.show("不能送给自己");
                        return;
                    }
                    // The check covers all recipients: 10 each to 3 members needs 30, so owning 25
                    // is refused.
                    if (checkCount && (sendCount * micMembers.size()) > selectedGift.getCount()) {
                        Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The listener gets a new list, so later rebuilds of micMembers do not change
                    // what it received.
                    List<MicMemberInfo> list = new ArrayList<>(micMembers);
                    sendListener.onSendGiftBtnClick(selectedGift, list, sendCount, "", checkCount);
                    binding.giftMessageText.setText("");
                }
            }
        }

    }

    private void setSendCount(int count) {
        // For a count of 0 or less the label and sendCount stay unchanged; the numberPopup call
        // below runs in either case.
        if (count > 0) {
            this.sendCount = count;
            this.binding.giftNumberText.setText(sendCount + "");
        }
        if (numberPopup != null) {
            numberPopup.e();
        }
    }

    private void showNumberPopup(View v) {
        int yoffset = 0;
        if (theme == 1) {
            // The offset is -15 with the black theme and 0 with the white one.
            yoffset = -15;
        }
        numberPopup.a(v, 1, 0, 0, yoffset);
    }

    private void setTargetMember(MicMemberInfo roomQueueMemberInfo) {
        // Only the uid is stored; targetNick and targetAvatar belong to single-recipient mode and
        // are not changed here.
        targetUid = roomQueueMemberInfo.getUid();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        // Reads the cached wallet from PayModel instead of the event, so every update event shows
        // the current cached balance.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            showWalletGold(walletInfo);
        }
    }

    private void showWalletGold(WalletInfo walletInfo) {
        binding.goldText.setText(NumberUtils.formatNumber(walletInfo.getGoldNum()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveGiftKnapMsg(RecieveGiftKnapMsgEvent event) {
        // 扣减当前选中背包礼物的数量
        ((GiftAdapter) binding.giftRecyclerView.getAdapter()).getGiftList().get(giftAdapter.getSelectIndex()).setCount(((GiftAdapter) binding.giftRecyclerView.getAdapter()).getGiftList().get(giftAdapter.getSelectIndex()).getCount() - event.getData());
        giftAdapter.notifyDataSetChanged();
    }

    public void showGiftExpired() {
        ToastUtils.show("该礼物已过期");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        UserInfo userInfo = event.getData();
        if (targetUid > 0 && micMembers != null && memberAdapter == null) {
            micMembers.clear();
        }
    }

    /**
     * Implemented by the host to carry out a send. muid is always "" from this dialog, and the
     * check flag is true for backpack sends.
     */
    public interface SendGiftListener {

        /**
         * @param giftInfo       gift selected
         * @param targetUid      send to whom
         * @param giftCount      count of the gift
         * @param muid           the member choose to send by name
         * @param isAutoCheckNum 是否检查背包礼物数量
         */
        void onSendGiftBtnClick(GiftInfo giftInfo, long targetUid, int giftCount, String muid, boolean isAutoCheckNum);

        /***
         * 一次送全麦
         */

        void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> micMembers, int giftCount, String muid, boolean isAutoCheckNum);

        void onOneSendAllGiftClick(List<GiftInfo> knapGiftAll, long targetUid, String muid, boolean isAutoCheckNum);
    }


    public void setSendListener(SendGiftListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (giftAdapter != null && giftAdapter.getGiftList() != null) {
            giftAdapter.setSelectIndex(position);
            giftAdapter.notifyDataSetChanged();
            selectedGift = giftAdapter.getGiftList().get(position);
            if (TextUtils.isEmpty(selectedGift.getInstruction())) {
                binding.giftInstructionText.setVisibility(View.GONE);
            } else {
                binding.giftInstructionText.setVisibility(View.VISIBLE);
                binding.giftInstructionText.setText(selectedGift.getInstruction());
            }
            updateGiftTag(selectedGift);
        }
    }

    /**
     * A non-empty tagDesc shows the tag bar with the gift image and text, and a second line only
     * when tagSecondDesc is set; otherwise the bar is hidden and its background cleared.
     */
    private void updateGiftTag(GiftInfo selectedGift) {
        if (selectedGift == null) {
            return;
        }
        String tagDesc = selectedGift.getTagDesc();
        if (!TextUtils.isEmpty(tagDesc)) {
            binding.vouchersLayout.setBackgroundResource(R.drawable.bg_shape_decoration_vouchers);
            binding.giftTagLayout.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(binding.tagGiftImage.getContext(), selectedGift.getGiftUrl(), binding.tagGiftImage);
            binding.tagDescText.setText(tagDesc);
            String tagSecondDesc = selectedGift.getTagSecondDesc();
            if (!TextUtils.isEmpty(tagSecondDesc)) {
                binding.tagSecondDescText.setVisibility(View.VISIBLE);
                binding.tagSecondDescText.setText(tagSecondDesc);
            } else {
                binding.tagSecondDescText.setVisibility(View.GONE);
            }

        } else {
            binding.vouchersLayout.setBackgroundResource(R.color.transparent);
            binding.giftTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The tab state and panel are updated before the adapter check, so the tab highlights even
     * when there is no adapter.
     */
    private void selectNormalTab() {
        currentTab = TYPE_NORMAL;
        updateTabSelection();
        showGiftPanel(false);
        if (giftAdapter == null)
            return;
        giftAdapter.setGiftList(normalGifts);
        showFirstGift();
        initNumberPopup();
    }

    /**
     * Works like selectNormalTab with the type-3 list.
     */
    private void selectLuckyTab() {
        currentTab = TYPE_LUCKY;
        updateTabSelection();
        showGiftPanel(false);
        if (giftAdapter == null)
            return;
        giftAdapter.setGiftList(luckyGifts);
        showFirstGift();
        initNumberPopup();
    }

    /**
     * Works like selectNormalTab with the activity list.
     */
    private void selectActivityTab() {
        currentTab = TYPE_ACTIVITY;
        updateTabSelection();
        showGiftPanel(false);
        if (giftAdapter == null)
            return;
        giftAdapter.setGiftList(activityGifts);
        showFirstGift();
        initNumberPopup();
    }

    private void selectNobleTab() {
        currentTab = TYPE_NOBLE;
        updateTabSelection();
        // The label shows totalGoldValue at click time; responses that arrive later do not update
        // it.
        binding.totalPriceText.setText("总价:" + totalGoldValue);
        showKnapPanel();
    }

    /**
     * Exactly one tab is selected, bold and underlined. The backpack-only views show only on
     * TYPE_NOBLE: nobleOnlyView keeps its space when hidden, while nobleOnlyLayout gives it up.
     */
    private void updateTabSelection() {
        binding.luckyTabText.setSelected(currentTab == TYPE_LUCKY);
        binding.activityTabText.setSelected(currentTab == TYPE_ACTIVITY);
        binding.normalTabText.setSelected(currentTab == TYPE_NORMAL);
        binding.nobleTabText.setSelected(currentTab == TYPE_NOBLE);
        binding.luckyTabText.setTypeface(Typeface.defaultFromStyle(currentTab == TYPE_LUCKY ? Typeface.BOLD : Typeface.NORMAL));
        binding.activityTabText.setTypeface(Typeface.defaultFromStyle(currentTab == TYPE_ACTIVITY ? Typeface.BOLD : Typeface.NORMAL));
        binding.normalTabText.setTypeface(Typeface.defaultFromStyle(currentTab == TYPE_NORMAL ? Typeface.BOLD : Typeface.NORMAL));
        binding.nobleTabText.setTypeface(Typeface.defaultFromStyle(currentTab == TYPE_NOBLE ? Typeface.BOLD : Typeface.NORMAL));
        binding.luckyTabIndicator.setVisibility(currentTab == TYPE_LUCKY ? View.VISIBLE : View.INVISIBLE);
        binding.activityTabIndicator.setVisibility(currentTab == TYPE_ACTIVITY ? View.VISIBLE : View.INVISIBLE);
        binding.normalTabIndicator.setVisibility(currentTab == TYPE_NORMAL ? View.VISIBLE : View.INVISIBLE);
        binding.nobleTabIndicator.setVisibility(currentTab == TYPE_NOBLE ? View.VISIBLE : View.INVISIBLE);
        binding.nobleOnlyView.setVisibility(currentTab == TYPE_NOBLE ? View.VISIBLE : View.INVISIBLE);
        binding.nobleOnlyLayout.setVisibility(currentTab == TYPE_NOBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
