/*
 * Shows a chat room's public message stream as a scrolling list, with a jump-to-latest tip laid
 * over it, all built in code inside a FrameLayout. On attach it copies the history held by
 * AvRoomDataManager into the messages list and subscribes to the room's message processor. Each
 * arriving message goes through dispatchMessage, which either appends it at once or hands it to a
 * ChatMessageQueue that holds the adapter and scrollToBottom. MessageAdapter reads the same
 * LinkedList object as the view and draws each message as either one styled tip line built with
 * SpanBuilder or an avatar, nick and content row, choosing by message type and the attachment's
 * first and second codes. Touch handling, scroll state and the tip share the autoScrollEnabled
 * flag, and old entries are trimmed from the head only when the list comes to rest at its last
 * item.
 */
package com.dratavan.cutesound.avroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.orhanobut.logger.Logger;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.gift.GiftDialog.SendGiftListener;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.common.widget.DrawableSpan;
import com.dratavan.cutesound.common.widget.DrawableTextSpan;
import com.dratavan.cutesound.common.widget.SpanClickListener;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.DividerItemDecoration;
import com.dratavan.cutesound.ui.widget.SlotMachine.SlotMachineView;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.cutesound.ui.widget.marqueeview.Utils;
import com.dratavan.cutesound.utils.LogUtil2;
import com.dratavan.cutesound.utils.NickUtil;
import com.dratavan.cutesound.utils.queue.ChatMessageQueue;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.SmallGiftForIMBean;
import com.dratavan.xchat_android_core.im.custom.bean.AllGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceGameRollAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.OpenRedPacketAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.PkAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxCritAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomSysMsgAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.RoomPkInfo;
import com.dratavan.xchat_android_core.room.bean.PrizeBean;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_core.room.event.RoomAitEvent;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.pk.PkModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.event.EventDispatcher;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds one RecyclerView and one TextView tip, both created in initViews rather than inflated.
 * Every constructor ends in the three-argument one, so the colour fields are set and initViews
 * runs once per instance. The adapter also reads the LinkedList declared below, so changes made
 * here and inside MessageAdapter land on the same object.
 */
public class MessageView extends FrameLayout {
    /**
     * 消息展示容器
     */
    private LinkedList<ChatRoomMessage> messages = new LinkedList<>();
    /**
     * Fills the view except for a 15dp left margin and an 80dp right margin. It is added before
     * the tip view, so in FrameLayout order the tip draws on top of it.
     */
    private RecyclerView recyclerView;
    /**
     * Created in initViews and given the messages list by reference rather than as a copy. Every
     * structural change to messages has to be followed by a notify call on this adapter, or the
     * list and the notified count drift apart.
     */
    private MessageAdapter adapter;

    /**
     * Starts GONE. scrollToBottom makes it VISIBLE when a message arrives while auto-scroll is
     * off. It is hidden again by its own click, or when the list comes to rest with the last item
     * fully visible.
     */
    private TextView bottomTipView;
    /**
     * Subscription to AvRoomDataManager's message processor. It is assigned in onAttachedToWindow
     * and disposed in onDetachedFromWindow, which uses it without a null check and so expects an
     * attach to have happened first.
     */
    private Disposable messageDisposable;
    /**
     * The constructor's context, kept for the toasts in mentionUser and for the 15dp new-user icon
     * width computed inside MessageAdapter.
     */
    private Context context;

    /**
     * 头像和等级的宽高
     */
    private int topIconSize;
    /**
     * Fourteen dp in pixels; used for the guest, new-user and tag icons drawn inside nick lines
     * and join lines.
     */
    private int levelIconSize;
    /**
     * Fourteen dp in pixels; the width and height of the gift and magic images placed in tip lines
     * through appendTextSpanWithSize.
     */
    private int giftImageSize;
    private int giftIconSize;
    /**
     * Vertical and not reversed, so position 0 is the oldest message at the top and the newest
     * sits at adapter count minus one. That last position is the one each scroll call in this
     * class targets.
     */
    private MXLinearLayoutManager layoutManager;
    /**
     * Created at the end of initViews. Most messages reach the adapter through this queue;
     * dispatchMessage bypasses it only for the current user's own box prize result. resetMessages
     * and onDetachedFromWindow clear it, so pending messages are dropped.
     */
    private ChatMessageQueue messageQueue;
    /**
     * Written on the main thread by the touch and scroll handlers, and by the three-second
     * re-enable timer, which RxJava's Single.timer runs on its computation scheduler by default.
     * volatile makes that timer write visible to scrollToBottom.
     */
    private volatile boolean autoScrollEnabled = true;
    /**
     * The pending three-second re-enable timer. A touch down or move disposes it, so a new gesture
     * keeps auto-scroll off; onDetachedFromWindow disposes it as well.
     */
    private Disposable autoScrollDisposable;

    /**
     * Fixed ARGB colours applied through ForegroundColorSpan in the renderers. Because they are
     * final, they must be assigned in the constructor, which all three constructors reach.
     */
    private final int orangeColor;
    private final int redColor;
    private final int accentRedColor;
    private final int whiteColor;
    private final int goldColor;
    private final int blueColor;
    private final int grayColor;
    private final int pinkColor;

    /**
     * May stay null, and each caller checks it first. With no listener set, the room-follow tip
     * falls back to opening the user card, and the follow and PK taps do nothing.
     */
    private MessageListener clickListener;

    /**
     * The listener is read at click time, so it can be set or replaced after rows are already
     * bound.
     */
    public void setOnClick(MessageListener listener) {
        clickListener = listener;
    }

    private SendGiftListener giftDialogListener;

    public void setGiftDialogBtnClickListener(SendGiftListener listener) {
        this.giftDialogListener = listener;
    }

    public MessageView(@NonNull Context context) {
        this(context, null);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        orangeColor = 0xFFFFA900;
        redColor = 0xFFFF5C9D;
        // Holds the same value as redColor; the renderers read accentRedColor for their
        // highlighted words.
        accentRedColor = 0xFFFF5C9D;
        whiteColor = 0xFFFFFFFF;
        goldColor = 0xFFF7D85B;
        blueColor = 0xFF4FE4FF;
        grayColor = 0xFFB3B3B3;
        pinkColor = 0xFFF36FA7;
        initViews(context);
    }

    public void reset() {

    }

    /** 清屏: 去掉已显示的公屏消息 */
    public void resetMessages() {
        // Empties the shared list the adapter reads and drops whatever the queue still holds, then
        // redraws everything at once since every position is gone. AvRoomDataManager's stored
        // history is left as it is, so a later onAttachedToWindow copies it back in.
        messages.clear();
        if (messageQueue != null) {
            messageQueue.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /** 离开房间时清空公屏 */
    public void release() {
        // Clears exactly as resetMessages does; the subscriptions stay until the view detaches.
        resetMessages();
    }

    /** 收藏房间后的提示 */
    public void showFavoriteTip(String tip) {
        ToastUtils.show(tip);
    }

    @Override
    protected void onAttachedToWindow() {
        // Seeds the list from AvRoomDataManager's stored messages before subscribing, so history
        // appears above anything new. The items are added without a notify call, and the first
        // layout after attach reads the new count. A null or empty stored list adds nothing.
        super.onAttachedToWindow();
        List<ChatRoomMessage> list = AvRoomDataManager.get().getChatRoomMessages();
        if (!ListUtils.isEmpty(list)) {
            messages.addAll(list);
        }
        // Jumps without animation to the last position, so the newest stored message is in view on
        // entry.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        //公屏消息
        messageDisposable = AvRoomDataManager.get().getChatRoomMsgProcessor().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onMessageReceived((ChatRoomMessage) o);

            }

            // The inner method has the same name as the outer one, so MessageView.this is needed
            // to reach the view's version instead of calling itself.
            public void onMessageReceived(ChatRoomMessage chatRoomMessageEvent) throws Exception {
                MessageView.this.onMessageReceived(chatRoomMessageEvent);
            }
        });
    }


    /**
     * 公屏消息监听
     */
    public void onMessageReceived(ChatRoomMessage message) {
        // Public entry point for one message. Messages fed in from outside the subscription get
        // the same routing in dispatchMessage.
        dispatchMessage(message);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops new messages first, then the re-enable timer, then empties the queue, so nothing
        // new arrives between the clearing and the detach. Messages already shown stay in the
        // list.
        messageDisposable.dispose();
        if (autoScrollDisposable != null)
            autoScrollDisposable.dispose();
        if (messageQueue != null) messageQueue.clear();
        super.onDetachedFromWindow();
    }

    public void refreshLastMessage() {
        if (adapter != null) {
            // Keeps only the last element and drops every other message from the shared
            // list. An empty list makes get throw.
            ChatRoomMessage message = adapter.getMessages().get(adapter.getMessages().size() - 1);
            adapter.getMessages().clear();
            // addMessage appends without notifying, so the notifyDataSetChanged that follows is
            // what redraws the single remaining row.
            adapter.addMessage(message);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Builds the whole view in code, in this order: pixel sizes, the list and its touch handling,
     * the adapter over the shared messages list, the tip, the idle-scroll listener, and last the
     * queue, which needs the adapter to exist.
     */
    private void initViews(final Context context) {
        this.context = context;
        // Utils.dip2px converts these sizes once here, and the pixel values are reused for every
        // bind instead of being recomputed per row.
        topIconSize = Utils.dip2px(context, 20);
        levelIconSize = Utils.dip2px(context, 14);
        giftImageSize = Utils.dip2px(context, 14);
        giftIconSize = Utils.dip2px(context, 20);
        layoutManager = new MXLinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.rightMargin = Utils.dip2px(context, 80);
        params.leftMargin = Utils.dip2px(context, 15);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(params);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);

        // Watches raw touches without consuming them: returning false lets the RecyclerView scroll
        // as usual. A finger down or move cancels any pending timer and turns auto-scroll off.
        // Lifting or cancelling starts a three-second timer that turns it back on. For example,
        // lifting at t and not touching again restores auto-scroll at t plus 3000 ms.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //激活自动滚动
                        autoScrollDisposable = Single.timer(3000L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        autoScrollEnabled = true;
                                    }
                                });
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (autoScrollDisposable != null) autoScrollDisposable.dispose();
                        autoScrollEnabled = false;
                        break;
                }
                return false;
            }
        });
        addView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation(), 3, R.color.transparent));
        adapter = new MessageAdapter(getContext());
        // Passes the same LinkedList, so adapter reads and view-side writes such as trimming or
        // removal see one shared state.
        adapter.setMessages(messages);
        recyclerView.setAdapter(adapter);
        bottomTipView = new TextView(context);
        // A 100 by 30 dp tip pinned at bottom centre over the list.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(Utils.dip2px(context, 100), Utils.dip2px(context, 30));
        params1.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params1.bottomMargin = Utils.dip2px(context, 0);

        bottomTipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        bottomTipView.setGravity(Gravity.CENTER);
        bottomTipView.setText(context.getString(R.string.message_view_bottom_tip));
        bottomTipView.setTextColor(BasicConfig.INSTANCE.getAppContext().getResources().getColor(R.color.color_00d6f2));
        bottomTipView.setLayoutParams(params1);
        bottomTipView.setVisibility(GONE);
        // Tapping the tip turns auto-scroll back on at once, without waiting for the timer, and
        // jumps without animation to the newest message.
        bottomTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScrollEnabled = true;
                bottomTipView.setVisibility(GONE);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        addView(bottomTipView);
        // Runs when a scroll comes to rest; state 0 is RecyclerView's SCROLL_STATE_IDLE.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    Logger.d("MessageView", "onScrollStateChanged: SCROLL_STATE_IDLE");
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // NO_POSITION means no item is wholly on screen, as when one row is taller
                    // than the list. Auto-scroll is turned back on in that case, while the tip is
                    // left as it is.
                    if (lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                        Logger.d("MessageView", "lastCompletelyVisibleItemPosition : RecyclerView.NO_POSITION");
                        autoScrollEnabled = true;
                    }
                    // Coming to rest with the last item fully visible counts as being at the
                    // bottom: the tip hides and auto-scroll resumes. This is the only caller of
                    // trimOldMessages, so a user reading back never has rows removed by a trim
                    // while doing so.
                    if (lastCompletelyVisibleItemPosition == adapter.getItemCount() - 1) {
                        bottomTipView.setVisibility(GONE);
                        autoScrollEnabled = true;
                        trimOldMessages();
                    }
                }
            }
        });

        // Hands the queue the adapter and scrollToBottom as a callback. When it inserts, how many
        // rows at a time and on which thread is decided by ChatMessageQueue. It is started here in
        // the constructor path, before the view is attached.
        messageQueue = new ChatMessageQueue(adapter, () -> scrollToBottom());
        messageQueue.start();
    }


    /**
     * Routes one incoming message. A box prize attachment whose uid is the current user's is
     * appended and scrolled to at once, without waiting behind queued messages. Every other
     * message, including other users' prizes, joins the queue. Null is ignored.
     */
    public void dispatchMessage(ChatRoomMessage message) {
        if (message == null) return;

        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof RoomBoxPrizeAttachment) {
            //实时显示我的中间结果
            if (((RoomBoxPrizeAttachment) message.getAttachment()).getUid() == AuthModel.get().getCurrentUid()) {
                messages.add(message);
                // After the append, the new message's position is count minus one. With 10 rows
                // before, the count becomes 11 and position 10 is notified.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                scrollToBottom();
            } else {
                messageQueue.enqueue(message);
            }
        } else {
            messageQueue.enqueue(message);
        }
    }

    /**
     * Set while a trim is in flight, so repeated idle events cannot start a second trim before the
     * first has removed its rows. Both the success path and the error path clear it.
     */
    private boolean trimming;

    @SuppressLint("CheckResult")
    private void trimOldMessages() {
        // Trims only above 1500 entries and removes a quarter of the size counted now, not when
        // the removal runs. For 1600 messages, 400 go and 1200 remain. At 1500 or fewer nothing
        // happens.
        if (messages.size() > 1500 && !trimming) {
            trimming = true;
            int removeCount = messages.size() / 4;
            // The Observable carries no work of its own. It emits the list once on an io thread
            // and delivers it to the main thread, where the removal runs. It never completes, and
            // the subscriber ignores the emitted value.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                emitter.onNext(messages);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            trimming = false;
                        }
                    })
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Removal is always from the head, so only the oldest messages go.
                            // The list is the adapter's backing list, so these removals change
                            // what the adapter reads and are made on the main thread.
                            for (int i = 0; i < removeCount; i++) {
                                messages.removeFirst();
                            }
                            // One range notification from position 0 with the same count keeps the
                            // adapter in step with the head removals. Messages added between
                            // scheduling and running sit at the tail and are untouched.
                            adapter.notifyItemRangeRemoved(0, removeCount);
                            trimming = false;
                        }
                    });
        }
    }

    /**
     * Called for each new message. With auto-scroll on, it animates to the newest row. With it
     * off, the tip appears and the position is kept, unless the list has passed 2250 entries, one
     * and a half times the trim threshold; then it scrolls anyway. For example, a user scrolled up
     * with 2300 messages listed is taken to the bottom, and coming to rest there trims 575.
     */
    private void scrollToBottom() {
        if (!autoScrollEnabled) {
            bottomTipView.setVisibility(VISIBLE);
            if (adapter.getItemCount() > 2250) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
            return;
        }
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }


    /**
     * Reads the large wealth badge URL from an extension map. It tries the key wealthLarge first
     * and weathLarge only when that is null or empty. It returns null when both are missing, and a
     * non-String value under either key throws ClassCastException.
     */
    private String getWealthLargeUrl(Map<String, Object> extension) {
        String result = (String) extension.get("wealthLarge");
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        result = (String) extension.get("weathLarge");
        return result;
    }

    /**
     * Same two-key lookup as getWealthLargeUrl, but through NobleUtil.getLevel on the message
     * instead of a map already in hand.
     */
    private String getNobleWealthLarge(ChatRoomMessage message) {
        String wealthLarge = NobleUtil.getLevel("wealthLarge", message);
        if (!TextUtils.isEmpty(wealthLarge)) {
            return wealthLarge;
        }
        wealthLarge = NobleUtil.getLevel("weathLarge", message);
        return wealthLarge;
    }

    public void removeMessageByUuid(String uuid) {
        // Searches from the newest end and stops at the first match. The same message is also
        // removed from AvRoomDataManager's list. Every message must have a non-null uuid.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getUuid().equals(uuid)) {
                ChatRoomMessage removed = messages.remove(i);
                // Removing it from the stored history as well keeps onAttachedToWindow from
                // copying it back in after a later reattach.
                AvRoomDataManager.get().getChatRoomMessages().remove(removed);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    //@某人
    private void mentionUser(String account, String nickName) {
        // Nothing happens for an empty account or one that NumberUtils.parseLong turns into 0.
        if (TextUtils.isEmpty(account) || NumberUtils.parseLong(account) == 0)
            return;

        // With a known nick, the mention text is built at once: '@', the nick and two trailing
        // spaces. It is posted as a RoomAitEvent together with the account.
        if (nickName != null && !TextUtils.isEmpty(nickName)) {
            String text;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("@").append(nickName).append("  ");
            text = stringBuilder.toString();
            EventDispatcher.getDefault().post(new RoomAitEvent(account, text));
        } else {
            // Without a nick, the room user info is fetched for the current uid and the target
            // uid, and the result is handled on the main thread. A null info does nothing. An
            // empty nick or a failed request shows the same toast and posts no event.
            AvRoomModel.get()
                    .getRoomUserInfo(AuthModel.get().getCurrentUid(), NumberUtils.parseLong(account))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        if (info != null) {
                            String text;
                            String nick = info.getNick();
                            if (nick == null || TextUtils.isEmpty(nick)) {
                                ToastUtils.showShort(context, "网络不佳，请稍后再@Ta");
                                return;
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("@").append(nick).append("  ");
                            text = stringBuilder.toString();
                            EventDispatcher.getDefault().post(new RoomAitEvent(account, text));
                        }
                    }, throwable -> ToastUtils.showShort(context, "网络不佳，请稍后再@Ta"));
        }
    }

    /**
     * Resolves drawables through the application context's resources, not the view's own context.
     */
    private Drawable getDrawable(int id) {
        return BasicConfig.INSTANCE.getAppContext().getResources().getDrawable(id);
    }

    /**
     * Converts dp to pixels with UIUtil against the application context; used for badge and button
     * sizes in tip lines.
     */
    private int dipToPx(int x) {
        int result = UIUtil.dip2px(BasicConfig.INSTANCE.getAppContext(), x);
        return result;
    }

    /**
     * Collects styled text for one TextView. Text appends are skipped when null or empty. Image
     * appends insert a single '-' character and cover it with a span that draws in its place, so
     * each image takes one character of the result. Each method returns the builder itself for
     * chaining.
     */
    public static class SpanBuilder {
        private SpannableStringBuilder spannable = new SpannableStringBuilder();
        private TextView textView;

        public SpanBuilder(TextView textView) {
            this.textView = textView;
        }

        public SpanBuilder appendText(CharSequence text) {
            // Null or empty text is dropped silently, so a missing value simply leaves a gap in
            // the sentence.
            if (TextUtils.isEmpty(text)) return this;

            spannable.append(text);
            return this;
        }

        /**
         * Adds a text badge: a transparent ColorDrawable wrapped in a DrawableTextSpan, which
         * receives the TextView, the text and the height. Nick lines use it once per user tag.
         */
        public SpanBuilder appendTextSpan(String text, int textHeight) {
            if (TextUtils.isEmpty(text)) return this;

            int start = spannable.length();
            spannable.append("-");
            spannable.setSpan(
                    new DrawableTextSpan(new ColorDrawable(Color.TRANSPARENT), textView, text, textHeight),
                    start,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Adds a sized image badge from a string, which callers pass as an image URL. DrawableSpan
         * receives a transparent placeholder, the TextView, the string and the size in pixels. An
         * empty string adds nothing, and that is how missing gift or magic icons are left out.
         */
        public SpanBuilder appendTextSpanWithSize(String text, int width, int height) {
            if (TextUtils.isEmpty(text)) return this;

            int start = spannable.length();
            spannable.append("-");
            spannable.setSpan(
                    new DrawableSpan(new ColorDrawable(Color.TRANSPARENT), textView, text, width, height),
                    start,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Puts a local drawable inline at the given pixel size; the bounds are set on the drawable
         * object before the span is added. Passing null adds nothing, which callers use to make
         * the new-user icon conditional.
         */
        public SpanBuilder appendDrawable(Drawable drawable, int width, int height) {
            if (drawable == null) return this;

            drawable.setBounds(0, 0, width, height);

            int start = spannable.length();
            spannable.append("-");
            spannable.setSpan(
                    new DrawableSpan(drawable),
                    start,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Inserts the image as appendDrawable does, plus a ClickableSpan over the same character
         * that passes taps to the listener with the tapped view. ClickableSpan reacts to taps only
         * when the TextView has a LinkMovementMethod, which renderNotification and the follow tip
         * set after building.
         */
        public SpanBuilder appendClickableDrawable(Drawable drawable, int width, int height, final OnClickListener listener) {
            if (drawable == null) return this;

            drawable.setBounds(0, 0, width, height);

            int start = spannable.length();
            spannable.append("-");
            spannable.setSpan(
                    new DrawableSpan(drawable),
                    start,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The listener is captured here and called on each tap of the character; it is not
            // checked for null.
            spannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            listener.onClick(view);
                        }
                    },
                    start,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return this;
        }

        /**
         * Appends text and stretches each non-null span over exactly that text; null entries in
         * the array are skipped. INCLUSIVE_EXCLUSIVE means text inserted at the start of the range
         * would take the style, but text appended after it would not. This keeps each coloured run
         * from spreading into the next append.
         */
        public SpanBuilder appendSpans(CharSequence text, Object... spans) {
            if (TextUtils.isEmpty(text)) return this;

            int start = spannable.length();
            spannable.append(text);

            for (int i = 0; i < spans.length; i++) {
                if (spans[i] != null) {
                    spannable.setSpan(
                            spans[i],
                            start,
                            spannable.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            return this;
        }

        /**
         * Returns the builder's own SpannableStringBuilder, not a copy; further appends after
         * build would change text already handed to a view.
         */
        public SpannableStringBuilder build() {
            return spannable;
        }
    }

    /**
     * Inner, non-static adapter that uses MessageView's colours, sizes, clickListener and helper
     * methods directly. It is also the click and long-click listener for each bound row, and it
     * reads the message back from the view tag that bindMessage sets.
     */
    public class MessageAdapter extends RecyclerView.Adapter implements OnClickListener, OnLongClickListener {

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            onBindItem((MessageHolder) holder, position);
        }

        /**
         * viewType is ignored: all messages use the single list_item_chatrrom_msg layout, and
         * bindMessage switches parts of it on and off per message.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Adds no cleanup of its own; recycleHolder only calls the base implementation.
         */
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            recycleHolder((MessageHolder) holder);
        }

        /**
         * The same LinkedList object as MessageView.messages, set in initViews. Inside this class
         * the name refers to this field, not the outer one.
         */
        private List<ChatRoomMessage> messages;
        /**
         * Holds the account chosen by the latest click or long press; the same handler then checks
         * it and uses it.
         */
        private String clickedAccount;
        private Context context;

        public void recycleHolder(@NonNull MessageHolder holder) {
            super.onViewRecycled(holder);
        }

        MessageAdapter(Context context) {
            this.context = context;
        }

        public void setMessages(List<ChatRoomMessage> messages) {
            this.messages = messages;
        }


        public List<ChatRoomMessage> getMessages() {
            return messages;
        }

        /**
         * Appends without any notify call; the caller must tell the adapter, as refreshLastMessage
         * does with notifyDataSetChanged.
         */
        public void addMessage(ChatRoomMessage message) {
            messages.add(message);
        }

        /**
         * 添加多条新消息
         */
        public void addMessages(List<ChatRoomMessage> messages) {
            // Bulk append, again without notifying; the caller handles the refresh.
            this.messages.addAll(messages);
        }

        /**
         * Inflates against the parent without attaching, as RecyclerView requires. The second
         * parameter receives the view type despite its name.
         */
        public MessageHolder createHolder(ViewGroup parent, int position) {
            return new MessageHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatrrom_msg, parent, false)
            );
        }

        /**
         * Reads the shared list by position at bind time, so the row shows whatever message sits
         * at that index at that moment.
         */
        public void onBindItem(MessageHolder holder, int position) {
            bindMessage(holder, messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Caches the row's views once per inflated item. bindMessage and the renderers switch
         * these between the tip-line form and the avatar-row form.
         */
        class MessageHolder extends RecyclerView.ViewHolder {
            private TextView sysTipsView;
            private CircleImageView avatarView;
            private TextView avatarTagView;
            private TextView nickView;
            private ImageView wealthIcon;
            private ImageView charmIcon;
            private TextView contentView;
            private LinearLayout faceContainer;
            private ConstraintLayout messageContainer;
            private LinearLayout rootLayout;

            public MessageHolder(View itemView) {
                super(itemView);
                sysTipsView = itemView.findViewById(R.id.tv_sys_tips_msg);
                avatarView = itemView.findViewById(R.id.tv_im_avatar);
                avatarTagView = itemView.findViewById(R.id.tv_im_avatar_tag);
                nickView = itemView.findViewById(R.id.tv_im_nick);
                wealthIcon = itemView.findViewById(R.id.img_im_caifu);
                charmIcon = itemView.findViewById(R.id.img_im_meili);
                contentView = itemView.findViewById(R.id.tv_content);
                faceContainer = itemView.findViewById(R.id.face_container);
                messageContainer = itemView.findViewById(R.id.ll_msg_container);
                rootLayout = itemView.findViewById(R.id.ll_root);
            }
        }

        // 针对不同的信息进行显示
        protected void bindMessage(MessageHolder holder, ChatRoomMessage message) {
            // Null messages leave the row untouched. Because holders are reused, each bind first
            // restores the tip-line form: tip visible, row container hidden, white text, and this
            // adapter as listener with the message as tag on the tip, the root and the content. A
            // renderer then overrides what it needs. The body sits in a try, so a bad cast or
            // missing field only logs, and the row stays as far as it got.
            if (message == null) return;
            try {
                holder.sysTipsView.setVisibility(View.VISIBLE);
                TextView sysTipsView = holder.sysTipsView;
                holder.messageContainer.setVisibility(View.GONE);
                sysTipsView.setTextColor(context.getResources().getColor(R.color.white));
                sysTipsView.setOnClickListener(this);
                sysTipsView.setTag(message);
                LinearLayout rootLayout = holder.rootLayout;
                rootLayout.setOnClickListener(this);
                rootLayout.setTag(message);
                TextView contentView = holder.contentView;
                contentView.setOnClickListener(this);
                contentView.setOnLongClickListener(this);
                contentView.setTag(message);

                // Tip messages are drawn in blueColor. One fixed content text is replaced by the
                // gift-effect notice with its inline icon; any other content is shown as plain
                // text.
                if (message.getMsgType() == MsgTypeEnum.tip) {
                    sysTipsView.setTextColor(blueColor);
                    if ("礼物特效".equals(message.getContent())) {
                        renderGiftEffectDisabledTip(sysTipsView);
                    } else {
                        sysTipsView.setText(message.getContent());
                    }
                } else if (message.getMsgType() == MsgTypeEnum.text) {
                    renderTextMessage(message, holder);
                } else if (message.getMsgType() == MsgTypeEnum.notification) {
                    renderNotification(message, sysTipsView, holder.getAdapterPosition());
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    // Custom messages are routed on two codes from the attachment: first picks a
                    // group and second a subtype inside it. A first code with no branch shows the
                    // not-supported text with the code appended, so first 99 would end in 99. For
                    // most groups, a second code with no case sets no text.
                    CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                    int first = attachment.getFirst();
                    int second = attachment.getSecond();
                    // Group 2 covers the room tips, including chat-style subtype 27, which needs
                    // the holder to switch forms.
                    if (attachment.getFirst() == 2) {
                        renderRoomTip(message, sysTipsView, (RoomTipAttachment) attachment, holder.getAdapterPosition(), holder);
                    } else if (attachment.getFirst() == 3) {
                        switch (second) {
                            case 36: // 送礼物
                                renderGiftSent(sysTipsView, (GiftAttachment) attachment);
                                break;
                            case 37: // 送礼物
                                renderAllGiftSent(sysTipsView, (AllGiftAttachment) attachment);
                                break;
                            case 31:
                            case 33: // 送礼物
                                renderGiftWithLucky(sysTipsView, (GiftAttachment) attachment);
                                break;
                            default:
                                break;
                        }
                    } else if (attachment.getFirst() == 12) {  //多人礼物
                        // Subtype 123 is drawn by renderMultiGift. Any other subtype in group 12
                        // goes to renderMultiGiftOrLucky, which also handles the lucky variant.
                        if (second != 123) {
                            renderMultiGiftOrLucky(sysTipsView, attachment);
                        } else {
                            renderMultiGift(sysTipsView, attachment);
                        }
                    } else if (attachment.getFirst() == 9) {  //公屏表情
                        // Face and slot-machine rows have their own catch, so a failure hides the
                        // row container instead of leaving a half-built face row. The outer catch
                        // does not hide it.
                        try {
                            if (attachment.getSecond() == 91) {
                                renderFace(holder, (FaceAttachment) attachment, message);
                            } else if (attachment.getSecond() == 92) {  //老虎机
                                renderSlotMachine(holder, (FaceGameRollAttachment) attachment, message);
                            }
                        } catch (Exception e) {
                            Log.e("mason", "公屏表情消息报错了：" + e.getMessage());
                            holder.messageContainer.setVisibility(GONE);
                            e.printStackTrace();
                        }
                    } else if (first == 16) {//魔法
                        if (second == 161) {
                            renderMagic(sysTipsView, (MagicAttachment) attachment, message);
                        } else if (second == 162) { //全麦魔法
                            renderAllMicMagic(sysTipsView, (MagicAllMicAttachment) attachment, message);
                        }
                    } else if (first == 8) {//麦序相关
                        // Subtype 81 is tested first, so for 81 the cast is never made and the tip
                        // line is hidden. Other subtypes are shown only when a handling nick is
                        // present.
                        if (second != 81 && !TextUtils.isEmpty(((RoomQueueMsgAttachment) attachment).handleNick)) {//麦序下麦
                            renderQueueDown(sysTipsView, (RoomQueueMsgAttachment) attachment);
                        } else {
                            sysTipsView.setVisibility(GONE);
                        }
                    } else if (first == 18) {
                        if (second == 181) {//房间T人
                            renderQueueLeaveRoom(sysTipsView, (RoomQueueMsgAttachment) attachment);
                        } else if (second == 182) {//拉入小黑屋
                            renderQueueBlacklist(sysTipsView, (RoomQueueMsgAttachment) attachment);
                        }
                    } else if (first == 20) {
                        if (second == 202) {
                            renderAudioQualityTip(sysTipsView);
                        } else if (second == 201) {
                            renderGiftEffectDisabledTip(sysTipsView);
                        }
                    } else if (first == 26) {
                        // Group 26 passes its subtype on: renderGiftNotice picks its branch mainly
                        // by attachment class and uses the subtype only for the crit messages.
                        renderGiftNotice(second, message, sysTipsView);
                    } else if (first == 44) {
                        if (second == 441) {
                            renderLotteryStart(sysTipsView);
                        } else if (second == 442) {
                            renderLotteryEnd(sysTipsView);
                        }
                    } else if (first == 46) {
                        renderSysMsg(message, sysTipsView);
                    } else if (first == 51) {//PK结果
                        if (second == 511) {
                            renderPkResult(message, sysTipsView);
                        }
                    } else if (first == 50) {
                        if (second == 502) {
                            renderOpenRedPacket(message, sysTipsView);
                        }
                    } else {
                        sysTipsView.setTextColor(whiteColor);
                        sysTipsView.setText(sysTipsView.getResources().getText(R.string.not_support_message_tip).toString() + first);
                    }
                }
            } catch (Exception e) {
                Log.e("mason", "公屏报错" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        /**
         * Nick, a fixed phrase and the amount are joined, each in its own colour; a null nick is
         * skipped by appendSpans.
         */
        private void renderOpenRedPacket(ChatRoomMessage message, TextView sysTipsView) {
            OpenRedPacketAttachment attachment = (OpenRedPacketAttachment) message.getAttachment();
            sysTipsView.setText(new SpanBuilder(sysTipsView)
                    .appendSpans(attachment.nick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 打开红包领取了 ", new ForegroundColorSpan(whiteColor))
                    .appendSpans(attachment.goldNum + "钻石", new ForegroundColorSpan(orangeColor))
                    .build());
        }

        /**
         * Finds the team whose id equals the recorded winner and takes its first member's nick.
         * When no team matches, or PkModel.getMax returns 0, the fixed no-votes text is shown
         * instead. A winning team with no members throws, and bindMessage's catch logs it. Tapping
         * the line reaches onClick, which passes roomPkInfo to onPkInfoClick.
         */
        private void renderPkResult(ChatRoomMessage message, TextView sysTipsView) throws Exception {
            PkAttachment attachment = (PkAttachment) message.getAttachment();

            String winnerNick = "";
            List<RoomPkInfo.PkTeamsBean> pkTeams = attachment.roomPkInfo.getPkTeams();
            for (RoomPkInfo.PkTeamsBean pkTeamsBean : pkTeams) {
                if (pkTeamsBean.getTeamId().equals(attachment.roomPkInfo.getWinner())) {
                    List<SimpleUserInfo> info = pkTeamsBean.getTeamMembers();
                    winnerNick = info.get(0).getNick();
                }
            }
            int max = PkModel.getMax(attachment.roomPkInfo);
            if (TextUtils.isEmpty(winnerNick) || max == 0) {
                sysTipsView.setText(new SpanBuilder(sysTipsView)
                        .appendSpans("由于无人参与投票，本轮PK结果无效", new ForegroundColorSpan(whiteColor))
                        .build());
            } else {
                sysTipsView.setText(new SpanBuilder(sysTipsView)
                        .appendSpans("恭喜", new ForegroundColorSpan(whiteColor))
                        .appendSpans(winnerNick, new ForegroundColorSpan(goldColor))
                        .appendSpans("在刚刚结束的多人PK中取得了第一名", new ForegroundColorSpan(whiteColor))
                        .appendSpans("点击查看详情 >", new ForegroundColorSpan(orangeColor))
                        .build());
            }
        }

        /**
         * Shows the attachment's message text whole in one colour; an empty message leaves the
         * line blank.
         */
        private void renderSysMsg(ChatRoomMessage message, TextView sysTipsView) {
            RoomSysMsgAttachment attachment = (RoomSysMsgAttachment) message.getAttachment();
            sysTipsView.setText(new SpanBuilder(sysTipsView).appendSpans(attachment.getMsg(), new ForegroundColorSpan(orangeColor)).build());
        }

        /**
         * Both lottery notices are fixed texts with an orange label; only the closing phrase
         * differs.
         */
        private void renderLotteryStart(TextView sysTipsView) {
            sysTipsView.setText(new SpanBuilder(sysTipsView)
                    .appendSpans(" 通知：", new ForegroundColorSpan(orangeColor))
                    .appendSpans(" 招财猫活动开始", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        private void renderLotteryEnd(TextView sysTipsView) {
            sysTipsView.setText(new SpanBuilder(sysTipsView)
                    .appendSpans(" 通知：", new ForegroundColorSpan(orangeColor))
                    .appendSpans(" 招财猫活动结束", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        /**
         * Branches on the attachment's class. A multi-gift attachment shows the crit line with
         * gift image, value and count. A RoomBoxCritAttachment uses the subtype. Anything else is
         * cast to RoomBoxPrizeAttachment, which throws for other classes, and bindMessage logs it.
         */
        private void renderGiftNotice(int second, ChatRoomMessage message, TextView sysTipsView) {
            if (message.getAttachment() instanceof MultiGiftAttachment) {
                MultiGiftAttachment attachment = (MultiGiftAttachment) message.getAttachment();
                GiftInfo giftInfo = attachment.getMultiGiftReceiveInfo().getGift();
                if (giftInfo == null) return;
                sysTipsView.setText(new SpanBuilder(sysTipsView)
                        .appendSpans("厉害了!", new ForegroundColorSpan(grayColor))
                        .appendSpans(attachment.getMultiGiftReceiveInfo().getNick() + " ", new ForegroundColorSpan(goldColor))
                        .appendSpans("触发暴击", new ForegroundColorSpan(grayColor))
                        .appendSpans(" 赠送全麦 ", new ForegroundColorSpan(accentRedColor))
                        .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                        .appendSpans("(价值" + giftInfo.getGoldPrice() + "金币)", new ForegroundColorSpan(grayColor))
                        .appendSpans(" X " + attachment.getMultiGiftReceiveInfo().getGiftNum(), new ForegroundColorSpan(whiteColor))
                        .build());
            } else if (message.getAttachment() instanceof RoomBoxCritAttachment) {
                //暴击公屏通知
                RoomBoxCritAttachment attachment = (RoomBoxCritAttachment) message.getAttachment();
                // Subtype 267 is a fixed announcement and 269 names the user and the prize; other
                // subtypes set no text.
                if (second == 267) {
                    //告诉用户暴击活动开始
                    sysTipsView.setText("暴击活动正在进行，快来抢砸幸运礼物吧！");
                } else if (second == 269) {
                    sysTipsView.setText(new SpanBuilder(sysTipsView)
                            .appendSpans("恭喜 ", new ForegroundColorSpan(grayColor))
                            .appendSpans(attachment.getNick() + " ", new ForegroundColorSpan(goldColor))
                            .appendSpans("开出暴击礼物 ", new ForegroundColorSpan(grayColor))
                            .appendText(attachment.getPrizeName())
                            .appendSpans("，真是运气爆棚！！！", new ForegroundColorSpan(grayColor))
                            .build());
                }
            } else {
                // Only the first prize in the list is shown. An empty list throws and is caught in
                // bindMessage, and a null first entry leaves the line without text.
                RoomBoxPrizeAttachment attachment = (RoomBoxPrizeAttachment) message.getAttachment();
                PrizeBean bean = attachment.getMsgList().get(0);
                if (bean == null) return;
                SpanBuilder spanBuilder = new SpanBuilder(sysTipsView);
                spanBuilder.appendSpans("厉害了,", new ForegroundColorSpan(grayColor))
                        .appendSpans(bean.getNick() + " ", new ForegroundColorSpan(goldColor));
                // boxType 2 selects the first source phrase and every other value the second.
                // actType 1 and 2 each add their own verb; any other actType adds none before the
                // prize name.
                if (attachment.boxType == 2) {
                    spanBuilder.appendSpans("从机甲补给", new ForegroundColorSpan(grayColor));
                } else {
                    spanBuilder.appendSpans("从戳星星", new ForegroundColorSpan(grayColor));
                }
                if (bean.getActType() == 1) {
                    spanBuilder.appendSpans("获得 ", new ForegroundColorSpan(grayColor));
                }
                if (bean.getActType() == 2) {
                    spanBuilder.appendSpans("  获得了 ", new ForegroundColorSpan(grayColor));
                }
                spanBuilder.appendText(bean.getPrizeName());
                sysTipsView.setText(spanBuilder.build());
            }
        }


        private void renderAudioQualityTip(TextView sysTipsView) {
            // The tip is shown only while a room is loaded and its audio quality is 2; otherwise
            // the line is left empty.
            sysTipsView.setText("");
            if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                if (AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality() == 2) {
                    sysTipsView.setText(new SpanBuilder(sysTipsView)
                            .appendSpans("消息：", new ForegroundColorSpan(accentRedColor))
                            .appendSpans(" 管理员开启高音质模式 ", new ForegroundColorSpan(grayColor))
                            .build());
                }
            }
        }

        /**
         * The inline icon is sized at 44 by 44 raw pixels, not dp, so its on-screen size varies
         * with screen density, unlike the dp-sized badges.
         */
        private void renderGiftEffectDisabledTip(TextView sysTipsView) {
            sysTipsView.setText(new SpanBuilder(sysTipsView)
                    .appendSpans("消息：", new ForegroundColorSpan(accentRedColor))
                    .appendSpans(" 管理员已关闭房间内礼物特效，点击右上角“", new ForegroundColorSpan(grayColor))
                    .appendDrawable(context.getResources().getDrawable(R.drawable.icon_room_more), 44, 44)
                    .appendSpans("”可开启", new ForegroundColorSpan(grayColor))
                    .build());
        }

        /**
         * Both nicks go through NickUtil.formatNick; the target comes first and the handler
         * second, following the sentence order.
         */
        private void renderQueueDown(TextView view, RoomQueueMsgAttachment attachment) {
            String handleNick = NickUtil.formatNick(attachment.handleNick);
            String targetNick = NickUtil.formatNick(attachment.targetNick);

            //T除麦序的提示
            view.setText(new SpanBuilder(view)
                    .appendSpans(targetNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 被 ", new ForegroundColorSpan(grayColor))
                    .appendSpans(handleNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 请下麦 ", new ForegroundColorSpan(grayColor))
                    .build());
        }

        /**
         * Same layout as renderQueueDown, with white connecting words and a different closing
         * phrase; renderQueueBlacklist below follows the same pattern.
         */
        private void renderQueueLeaveRoom(TextView view, RoomQueueMsgAttachment attachment) {
            String handleNick = NickUtil.formatNick(attachment.handleNick);
            String targetNick = NickUtil.formatNick(attachment.targetNick);
            view.setText(new SpanBuilder(view)
                    .appendSpans(targetNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 被 ", new ForegroundColorSpan(whiteColor))
                    .appendSpans(handleNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 请出房间 ", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        private void renderQueueBlacklist(TextView view, RoomQueueMsgAttachment attachment) {
            String handleNick = NickUtil.formatNick(attachment.handleNick);
            String targetNick = NickUtil.formatNick(attachment.targetNick);
            view.setText(new SpanBuilder(view)
                    .appendSpans(targetNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 被 ", new ForegroundColorSpan(whiteColor))
                    .appendSpans(handleNick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 关进小黑屋 ", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        /**
         * Returns without setting text when the gift info is missing. Nicks longer than six
         * characters are cut to six plus '...', so 'abcdefgh' becomes 'abcdef...'. The gift URL
         * passes through ImageLoadUtils.getImageUrlSize with 40, and the count shown is the gift's
         * combo count.
         */
        private void renderGiftSent(TextView view, GiftAttachment attachment) {
            GiftReceiveInfo info = attachment.getGiftReceiveInfo();
            GiftInfo giftInfo = info.getGift();
            if (giftInfo == null) return;
            String nick = info.getNick();
            if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                nick = nick.substring(0, 6) + "...";
            }
            String targetNick = info.getTargetNick();
            if (!TextUtils.isEmpty(targetNick) && targetNick.length() > 6) {
                targetNick = targetNick.substring(0, 6) + "...";
            }
            view.setText(new SpanBuilder(view)
                    .appendSpans(nick, new ForegroundColorSpan(goldColor))
                    .appendSpans(" 打赏 ", new ForegroundColorSpan(blueColor))
                    .appendSpans(targetNick + " ", new ForegroundColorSpan(goldColor))
                    .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                    .appendSpans(giftInfo.getGiftName(), new ForegroundColorSpan(blueColor))
                    .appendSpans(" X " + giftInfo.getComboCount(), new ForegroundColorSpan(blueColor))
                    .build());
        }

        /**
         * Names the sender, the room title and the gift with its image; a null info sets no text.
         */
        private void renderAllGiftSent(TextView view, AllGiftAttachment attachment) {
            AllGiftAttachment.AllGiftInfo info = attachment.getAllGiftInfo();
            if (info == null) return;
            view.setText(new SpanBuilder(view)
                    .appendSpans(info.getSendNick(), new ForegroundColorSpan(goldColor))
                    .appendSpans(" 在 ", new ForegroundColorSpan(blueColor))
                    .appendSpans(info.getRoomTitle() + " ", new ForegroundColorSpan(orangeColor))// 房间名
                    .appendSpans(" 送出了 ", new ForegroundColorSpan(blueColor))
                    .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(info.getGiftUrl(), 40), giftImageSize, giftImageSize)
                    .appendSpans(info.getGiftName(), new ForegroundColorSpan(blueColor))
                    .build());
        }

        /**
         * Logs the attachment, then draws only when it is a MultiGiftAttachment with gift info;
         * other classes set no text. The count shown is the gift's combo count, whereas
         * renderMultiGiftOrLucky uses the receive info's gift number.
         */
        private void renderMultiGift(TextView view, CustomAttachment attachment) {
            LogUtil2.log(attachment.toString());
            if (attachment instanceof MultiGiftAttachment) {
                GiftReceiveInfo info = ((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo();
                GiftInfo giftInfo = info.getGift();
                if (giftInfo == null) return;
                String nick = info.getNick();
                if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                    nick = nick.substring(0, 6) + "...";
                }

                view.setText(new SpanBuilder(view)
                        .appendSpans(nick, new ForegroundColorSpan(goldColor))
                        .appendSpans(" 全麦打赏 ", new ForegroundColorSpan(blueColor))
                        .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                        .appendSpans(" X " + giftInfo.getComboCount(), new ForegroundColorSpan(blueColor))
                        .build());
            }
        }

        private void renderMultiGiftOrLucky(TextView view, CustomAttachment attachment) {
            if (attachment instanceof MultiGiftAttachment) {
                MultiGiftAttachment multiGiftAttachment = (MultiGiftAttachment) attachment;
                // The gift catalogue entry is preferred. When it is missing or has no URL, the
                // gift carried in the attachment is used, and with neither the line gets no text.
                GiftInfo giftInfo = GiftModel.get().findGiftInfoById(multiGiftAttachment.getMultiGiftReceiveInfo().getGiftId());
                if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
                    giftInfo = multiGiftAttachment.getMultiGiftReceiveInfo().getGift();
                }
                if (giftInfo == null) return;

                String nick = multiGiftAttachment.getMultiGiftReceiveInfo().getNick();
                if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                    nick = nick.substring(0, 6) + "...";
                }

                view.setText(new SpanBuilder(view)
                        .appendSpans(nick, new ForegroundColorSpan(goldColor))
                        .appendSpans(" 全麦打赏 ", new ForegroundColorSpan(blueColor))
                        .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                        .appendSpans(" X " + multiGiftAttachment.getMultiGiftReceiveInfo().getGiftNum(), new ForegroundColorSpan(blueColor))
                        .build());
            } else if (attachment instanceof MultiLuckyGiftAttachment) {  //全麦幸运礼物
                // The header uses the first receiver's nick and sent gift name. Each receiver then
                // adds one segment per lucky-bag gift: value, image and the receiver's shortened
                // nick, each ending in ';'. With two receivers holding one gift each, two segments
                // follow the header. An empty receiver list throws at get(0) and is caught in
                // bindMessage.
                MultiLuckyGiftAttachment multiLuckyGiftAttachment = (MultiLuckyGiftAttachment) attachment;
                String nick = multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfos().get(0).getNick();
                if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                    nick = nick.substring(0, 6) + "...";
                }
                SpanBuilder spanBuilder = new SpanBuilder(view)
                        .appendSpans(nick, new ForegroundColorSpan(goldColor))
                        .appendSpans(" 全麦打赏 ", new ForegroundColorSpan(blueColor))
                        .appendSpans(multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfos().get(0).getSendGiftName(), new ForegroundColorSpan(whiteColor))
                        .appendSpans(", 爆出了 ", new ForegroundColorSpan(grayColor));
                for (GiftReceiveInfo giftReceiveInfo : multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfos()) {
                    LogUtil2.log(giftReceiveInfo.toString());
                    String targetNick = giftReceiveInfo.getTargetNick();
                    if (!TextUtils.isEmpty(targetNick) && targetNick.length() > 6) {
                        targetNick = targetNick.substring(0, 6) + "...";
                    }
                    for (int i = 0; i < giftReceiveInfo.getLuckyBagGifts().size(); i++) {
                        // Lucky gifts are looked up in the lucky catalogue. A missing entry or URL
                        // falls back to the receiver's own gift, and with neither, that item is
                        // skipped.
                        GiftInfo giftInfo = GiftModel.get().findLuckyGiftInfoById(giftReceiveInfo.getLuckyBagGifts().get(i).getGiftId());
                        if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
                            giftInfo = giftReceiveInfo.getGift();
                        }
                        if (giftInfo != null) {
                            spanBuilder.appendSpans("价值", new ForegroundColorSpan(grayColor))
                                    .appendSpans(giftInfo.getGoldPrice() + "金币", new ForegroundColorSpan(whiteColor))
                                    .appendSpans("的礼物", new ForegroundColorSpan(grayColor))
                                    .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                                    .appendSpans("给", new ForegroundColorSpan(grayColor))
                                    .appendSpans(targetNick, new ForegroundColorSpan(whiteColor))
                                    .appendSpans(";", new ForegroundColorSpan(grayColor));
                        }
                    }
                }
                view.setText(spanBuilder.build());
            }
        }

        /**
         * Subtype 33 lists the lucky-bag contents. Any other subtype routed here, which from
         * bindMessage is 31, draws a normal gift line with an optional lottery suffix.
         */
        private void renderGiftWithLucky(TextView view, GiftAttachment attachment) {
            GiftReceiveInfo giftReceiveInfo = attachment.getGiftReceiveInfo();
            String nick = giftReceiveInfo.getNick();
            if (!TextUtils.isEmpty(nick) && nick.length() > 6) {
                nick = nick.substring(0, 6) + "...";
            }
            String targetNick = giftReceiveInfo.getTargetNick();
            if (!TextUtils.isEmpty(targetNick) && targetNick.length() > 6) {
                targetNick = targetNick.substring(0, 6) + "...";
            }

            if (attachment.getSecond() == 33) {
                SpanBuilder spanBuilder = new SpanBuilder(view)
                        .appendSpans(nick, new ForegroundColorSpan(goldColor))
                        .appendSpans(" 打赏", new ForegroundColorSpan(blueColor))
                        .appendSpans(giftReceiveInfo.getSendGiftName(), new ForegroundColorSpan(orangeColor))
                        .appendSpans(" 给", new ForegroundColorSpan(blueColor))
                        .appendSpans(targetNick, new ForegroundColorSpan(goldColor))
                        .appendSpans(", 爆出了", new ForegroundColorSpan(grayColor));
                // Items not found in the lucky catalogue are skipped, and the image string is
                // passed as stored instead of through getImageUrlSize as in the other gift lines.
                List<SmallGiftForIMBean> misLuckyBageGiftList = attachment.getGiftReceiveInfo().getLuckyBagGifts();
                for (int i = 0; i < misLuckyBageGiftList.size(); i++) {
                    GiftInfo giftInfo1 = GiftModel.get().findLuckyGiftInfoById(misLuckyBageGiftList.get(i).getGiftId());
                    if (giftInfo1 == null) continue;
                    spanBuilder.appendSpans("价值", new ForegroundColorSpan(grayColor))
                            .appendSpans(giftInfo1.getGoldPrice() + "金币", new ForegroundColorSpan(whiteColor))
                            .appendSpans("的礼物", new ForegroundColorSpan(grayColor))
                            .appendTextSpanWithSize(giftInfo1.getGiftUrl(), giftImageSize, giftImageSize);
                }

                view.setText(spanBuilder.build());
            } else {
                GiftInfo giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
                if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
                    giftInfo = giftReceiveInfo.getGift();
                }
                if (giftInfo == null) return;
                SpanBuilder spanBuilder = new SpanBuilder(view)
                        .appendSpans(nick, new ForegroundColorSpan(goldColor))
                        .appendSpans(" 打赏 ", new ForegroundColorSpan(blueColor))
                        .appendSpans(targetNick + " ", new ForegroundColorSpan(goldColor))
                        .appendTextSpanWithSize(ImageLoadUtils.getImageUrlSize(giftInfo.getGiftUrl(), 40), giftImageSize, giftImageSize)
                        .appendSpans(giftInfo.getGiftName(), new ForegroundColorSpan(blueColor))
                        .appendSpans(" X " + giftReceiveInfo.getGiftNum(), new ForegroundColorSpan(blueColor));
                // For example, gift type 5 with a key count of 3 ends the line with the lottery
                // type name and 'x3'; a key count of 0 leaves the suffix out.
                if (giftInfo.getGiftType() == 5 && giftReceiveInfo.getKeyNum() != 0) {
                    spanBuilder.appendSpans(" 并获得 ", new ForegroundColorSpan(whiteColor))
                            .appendSpans(giftReceiveInfo.getLotteryTypeName(), new ForegroundColorSpan(accentRedColor))
                            .appendSpans("x" + giftReceiveInfo.getKeyNum(), new ForegroundColorSpan(whiteColor));
                }
                view.setText(spanBuilder.build());
            }
        }

        /**
         * MagicModel supplies the icon by magic id. A missing magic or an empty icon becomes '',
         * which appendTextSpanWithSize skips. The crit phrase is likewise '' when the flag is
         * false and is skipped too.
         */
        private void renderAllMicMagic(TextView view, MagicAllMicAttachment attachment, ChatRoomMessage message) {
            MultiMagicReceivedInfo info = attachment.getMultiMagicReceivedInfo();
            if (info == null) return;

            MagicInfo magicInfo = MagicModel.get().getMagicInfo(info.getMagicId());
            String nick = NickUtil.formatNick(info.getNick());
            boolean isNeedShowExplodeEffect = info.isNeedShowExplode();
            view.setText(new SpanBuilder(view)
                    .appendSpans(nick, new ForegroundColorSpan(whiteColor))
                    .appendSpans(" 全麦施魔法 ", new ForegroundColorSpan(accentRedColor))
                    .appendTextSpanWithSize(magicInfo == null ? "" : (TextUtils.isEmpty(magicInfo.getIcon()) ? "" : magicInfo.getIcon()), giftImageSize, giftImageSize)
                    .appendSpans(isNeedShowExplodeEffect ? " 并触发暴击 " : "", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        /**
         * Same rules as renderAllMicMagic, with a target nick placed between the sender and the
         * magic phrase.
         */
        private void renderMagic(TextView view, MagicAttachment attachment, ChatRoomMessage message) {
            MagicReceivedInfo info = attachment.getMagicReceivedInfo();
            if (info == null) return;

            MagicInfo magicInfo = MagicModel.get().getMagicInfo(info.getMagicId());
            boolean isNeedShowExplodeEffect = info.isNeedShowExplodeEffect();

            String nick = NickUtil.formatNick(info.getNick());
            String targetNick = NickUtil.formatNick(info.getTargetNick());
            view.setText(new SpanBuilder(view)
                    .appendSpans(nick, new ForegroundColorSpan(whiteColor))
                    .appendSpans(" 给 ", new ForegroundColorSpan(grayColor))
                    .appendSpans(targetNick, new ForegroundColorSpan(whiteColor))
                    .appendSpans(" 施魔法 ", new ForegroundColorSpan(accentRedColor))
                    .appendTextSpanWithSize(magicInfo == null ? "" : (TextUtils.isEmpty(magicInfo.getIcon()) ? "" : magicInfo.getIcon()), giftImageSize, giftImageSize)
                    .appendSpans(isNeedShowExplodeEffect ? " 并触发暴击 " : "", new ForegroundColorSpan(whiteColor))
                    .build());
        }

        /**
         * Only member-join notifications are drawn; other notification types set no text. first is
         * the first target nick, formatted, or '' when there is none. Join details such as car
         * name, new-user flag, badge URLs, level sequences and entry source are read from the
         * message through NobleUtil by key.
         */
        private void renderNotification(ChatRoomMessage message, TextView view, int position) {
            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
            List<String> nicks = attachment.getTargetNicks();
            String first = nicks != null && nicks.size() > 0 ? NickUtil.formatNick(attachment.getTargetNicks().get(0)) : "";
            if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                //成员进入
                String carName = NobleUtil.getCarName("carName", message);
                boolean isNewUser = NobleUtil.getIsNewUser(UserInfo.IS_NEW_USER, message);
                NobleUtil.getBoolean("isRichGroup", message);
                boolean clicked = NobleUtil.getBoolean("clicked", message);

                String guestUrl = NobleUtil.getLevel("guest_URL", message);
                NobleUtil.getLevel("name_plate_pic", message);

                String wealthLargeUrl = NobleUtil.getLevel("wealthUrl", message);
                String charmLargeUrl = NobleUtil.getLevel("charmUrl", message);
                String largeCharmUrl = NobleUtil.getLevel("charmLarge", message);
                String wealthLargeUrl1 = getNobleWealthLarge(message);
                int wealthLevelSeq = NumberUtils.parseInt(NobleUtil.getLevel("wealthLevelSeq", message));
                NumberUtils.parseInt(NobleUtil.getLevel("fromType", message)).intValue();
                int source = NumberUtils.parseInt(NobleUtil.getLevel("source", message));
                int charmLevelSeq = NumberUtils.parseInt(NobleUtil.getLevel("charmLevelSeq", message));
                int lcharmLevelSeq = NumberUtils.parseInt(NobleUtil.getLevel("charmLevelSeq", message));
                // The sender's extension map is kept so the welcome button's click can write into
                // it.
                Map<String, Object> extension = NobleUtil.getExtension(message, NobleUtil.getAccount(message));

                // A car name is wrapped in double quotes. With none, second is '', and both the
                // connecting phrase and the car are skipped.
                String second = TextUtils.isEmpty(carName) ? "" : "\"" + carName + "\"";
                SpanBuilder spanBuilder = new SpanBuilder(view);
                // Charm badge: level 30 or more draws the wide 38 by 13 dp charmLarge image, 2 to
                // 29 the 13 dp charmUrl image, and 1 or less none. Wealth uses the same cut-offs,
                // with getNobleWealthLarge supplying the wide image. For example, charm 31 and
                // wealth 5 give a wide charm badge followed by a small wealth badge.
                if (charmLevelSeq >= 30) {
                    spanBuilder.appendTextSpanWithSize(largeCharmUrl, dipToPx(38), dipToPx(13));
                } else if (charmLevelSeq > 1) {
                    spanBuilder.appendTextSpanWithSize(charmLargeUrl, dipToPx(13), dipToPx(13));
                }
                if (wealthLevelSeq >= 30) {
                    spanBuilder.appendTextSpanWithSize(wealthLargeUrl1, dipToPx(38), dipToPx(13));
                } else if (wealthLevelSeq > 1) {
                    spanBuilder.appendTextSpanWithSize(wealthLargeUrl, dipToPx(13), dipToPx(13));
                }

                // Sources 1 to 9 draw a guest icon when present, the new-user icon, a
                // non-clickable nick, and a phrase naming how the user came in. Sources 1, 3 and 7
                // have their own wording, and the other values share a default. The line keeps the
                // click listener bindMessage set, which opens the sender's card.
                if (source > 0 && source < 10) {
                    if (!TextUtils.isEmpty(guestUrl)) {
                        spanBuilder.appendTextSpanWithSize(guestUrl, levelIconSize, levelIconSize);
                    }
                    if (isNewUser) {
                        spanBuilder.appendDrawable(context.getResources().getDrawable(R.drawable.ic_new_user), levelIconSize, levelIconSize);
                    }
                    spanBuilder.appendSpans(first, new ForegroundColorSpan(goldColor));
                    spanBuilder.appendText(TextUtils.isEmpty(second) ? "" : " 驾着 ").appendSpans(second, new ForegroundColorSpan(orangeColor));
                    if (source == 1) {
                        spanBuilder.appendSpans("通过", new ForegroundColorSpan(grayColor))
                                .appendSpans("官方推荐", new ForegroundColorSpan(pinkColor))
                                .appendSpans("进入房间", new ForegroundColorSpan(grayColor));
                    } else if (source == 3) {
                        spanBuilder
                                .appendSpans("通过", new ForegroundColorSpan(grayColor))
                                .appendSpans("搜索", new ForegroundColorSpan(pinkColor))
                                .appendSpans("进入房间", new ForegroundColorSpan(grayColor));
                    } else if (source == 7) {
                        spanBuilder
                                .appendSpans("用户分享", new ForegroundColorSpan(pinkColor))
                                .appendSpans("进入房间", new ForegroundColorSpan(grayColor));
                    } else {
                        spanBuilder
                                .appendSpans("启动跟随", new ForegroundColorSpan(pinkColor))
                                .appendSpans("进入房间", new ForegroundColorSpan(grayColor));
                    }

                } else {
                    // Any other source, including 0, gives a clickable nick. Its SpanClickListener
                    // calls this adapter's onClick with the line, and the line's tag leads to the
                    // sender's user card.
                    spanBuilder.appendDrawable(isNewUser ? context.getResources().getDrawable(R.drawable.ic_new_user) : null, levelIconSize, levelIconSize)
                            .appendSpans(first, new ForegroundColorSpan(goldColor), new SpanClickListener() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    MessageAdapter.this.onClick(view);
                                }
                            })
                            .appendText(TextUtils.isEmpty(second) ? "" : " 驾着 ")
                            .appendSpans(second, new ForegroundColorSpan(orangeColor))
                            .appendSpans(" 进入了房间 ", new ForegroundColorSpan(grayColor));
                    // The welcome button appears only when both charm reads and the wealth level
                    // are exactly 1, the sender is not the current user, and the extension is not
                    // yet marked clicked.
                    if (charmLevelSeq == 1
                            && wealthLevelSeq == 1
                            && lcharmLevelSeq == 1
                            && NumberUtils.parseLong(message.getFromAccount()) != AuthModel.get().getCurrentUid()
                            && !clicked) {
                        spanBuilder.appendClickableDrawable(getDrawable(R.drawable.im_gp_welcome), dipToPx(34), dipToPx(16), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Writing clicked=true back into the remote extension makes the
                                // next bind read clicked and leave the button out. The row is
                                // found by its message, since rows may have shifted. Nothing
                                // happens while no listener is set.
                                if (clickListener != null) {
                                    if (extension != null) {
                                        extension.put("clicked", true);
                                        message.setRemoteExtension(extension);
                                    }
                                    int current = messages.indexOf(message);
                                    if (current >= 0) notifyItemChanged(current);
                                    clickListener.onWelcomeClick(first, NumberUtils.parseLong(message.getFromAccount()));
                                }
                            }
                        });
                    }
                    // Removes the whole-line click set by bindMessage, so taps reach only the
                    // clickable nick and button spans.
                    view.setOnClickListener(null);
                }
                view.setText(spanBuilder.build());
                // Set on each drawn join line, because ClickableSpans in the text need a
                // LinkMovementMethod to receive taps.
                view.setMovementMethod(new LinkMovementMethod());
            }
        }

        /**
         * Draws group 2 tips by subtype. Subtype 27 switches the row to the chat form and writes
         * its own views. A missing current room makes subtypes 23 and 26 throw.
         */
        private void renderRoomTip(ChatRoomMessage message, TextView view, RoomTipAttachment attachment, int position, MessageHolder holder) {
            try {
                // An empty nick is replaced in the attachment itself with one space. appendSpans
                // drops empty text, so this still writes something in the nick slot, and later
                // binds see the space.
                if (StringUtil.isEmpty(attachment.getNick())) {
                    attachment.setNick(" ");
                }
                SpanBuilder spanBuilder = new SpanBuilder(view);
                if (attachment.getSecond() == 21) {
                    spanBuilder
                            .appendSpans(attachment.getNick(), new ForegroundColorSpan(goldColor))
                            .appendSpans(" 分享了房间", new ForegroundColorSpan(orangeColor));
                } else if (attachment.getSecond() == 22) {
                    spanBuilder
                            .appendSpans(attachment.getNick(), new ForegroundColorSpan(goldColor))
                            .appendSpans(" 关注了房主", new ForegroundColorSpan(orangeColor));
                } else if (attachment.getSecond() == 23) {
                    // The room's welcome text is split on a fixed placeholder word, and the user's
                    // nick is put where it stood. For 'Hi <placeholder>, enjoy' the parts are 'Hi
                    // ' and ', enjoy', giving robot name, colon, 'Hi ', nick, ', enjoy'. Text
                    // without the placeholder yields one part, and the nick is appended at its
                    // end.
                    String[] split = AvRoomDataManager.get().mCurrentRoomInfo.getWelcomeContent().split("用户名称");
                    spanBuilder.appendSpans(AvRoomDataManager.get().mCurrentRoomInfo.getWelcomeRobotName() + "：", new ForegroundColorSpan(grayColor))
                            .appendSpans(split != null && split.length > 0 ? split[0] : "", new ForegroundColorSpan(whiteColor))
                            .appendSpans(attachment.getNick(), new ForegroundColorSpan(whiteColor))
                            .appendSpans(split.length > 1 ? split[1] : "", new ForegroundColorSpan(whiteColor));
                } else if (attachment.getSecond() == 24) {
                    // Subtype 24 makes the sender nick a clickable span that routes to onClick,
                    // which opens the card for the attachment's uid. The welcome text follows,
                    // then a follow button when the conditions below allow.
                    spanBuilder
                            .appendSpans(attachment.nick, new ForegroundColorSpan(grayColor), new SpanClickListener() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    MessageAdapter.this.onClick(view);
                                }
                            })
                            .appendSpans("欢迎", new ForegroundColorSpan(orangeColor))
                            .appendSpans(attachment.targetNick, new ForegroundColorSpan(grayColor))
                            .appendSpans(attachment.welcome, new ForegroundColorSpan(orangeColor))
                            .appendSpans("点击一下关注我哟~ ", new ForegroundColorSpan(orangeColor));
                    // The button is left out once clicked is set on the attachment, or when the
                    // tip's uid is the current user.
                    if (!attachment.clicked && attachment.uid != AuthModel.get().getCurrentUid()) {
                        spanBuilder.appendClickableDrawable(getDrawable(R.drawable.room_btn_follow), dipToPx(45), dipToPx(16),
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (clickListener != null) {
                                            // Marking the attachment clicked makes the next bind
                                            // leave the button out. The row is refreshed at the
                                            // position captured when it was bound, then the follow
                                            // request and a statistics event are sent.
                                            attachment.clicked = true;
                                            notifyItemChanged(position);
                                            clickListener.onUserFollow(attachment.uid);
                                            StatisticManager.Instance().onEvent("Btn_Room_ChatFollow", "直播间-公屏中关注人");
                                        }
                                    }
                                });
                    }
                    // Clears the line's own click, so taps reach only the nick span and the follow
                    // button through the LinkMovementMethod set next.
                    view.setOnClickListener(null);
                    view.setMovementMethod(new LinkMovementMethod());
                } else if (attachment.getSecond() == 25) {
                    // Subtype 25 is a single 189 by 68 dp image. Tapping it reaches onClick,
                    // which, with a listener set, calls onRoomFollowClick and removes this message
                    // from the list.
                    spanBuilder.appendDrawable(getDrawable(R.drawable.room_btn_followed1), dipToPx(189), dipToPx(68));
                } else if (attachment.getSecond() == 26) {//欢迎词
                    // Subtype 26 addresses the user with '@' and shows the room's welcome remark.
                    String tips = AvRoomDataManager.get().mCurrentRoomInfo.getWelcomeRemark();
                    spanBuilder
                            .appendSpans("@" + attachment.getNick() + " ", new ForegroundColorSpan(goldColor))
                            .appendSpans(tips, new ForegroundColorSpan(blueColor));
                } else if (attachment.getSecond() == 27) {//发公屏
                    // Subtype 27 is a chat line carried as a tip. Empty content exits the whole
                    // method before any view changes. Otherwise the row form is shown and filled
                    // the same way as renderTextMessage, with the content taken from the
                    // attachment.
                    if (TextUtils.isEmpty(attachment.getContent())) return;
                    holder.avatarView.setVisibility(View.VISIBLE);
                    holder.nickView.setVisibility(View.VISIBLE);
                    holder.messageContainer.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.sysTipsView.setVisibility(View.GONE);
                    holder.faceContainer.setVisibility(View.GONE);
                    holder.faceContainer.removeAllViews();
                    try {
                        Map<String, Object> extension = NobleUtil.getExtension(message, NobleUtil.getAccount(message));
                        // For the current user's own messages, the extension comes from the
                        // message, remote first and local when remote is null. Other senders use
                        // NobleUtil.getExtension for the sender's account.
                        if (message.getFromAccount().equals(AuthModel.get().getCurrentUid() + ""))
                            extension = message.getRemoteExtension() == null ? message.getLocalExtension() : message.getRemoteExtension();
                        String nick = "";
                        String avatar = "";
                        ChatRoomMessageExtension chatRoomMessageExtension = message.getChatRoomMessageExtension();
                        if (extension != null) {
                            String largeCharmUrl = (String) extension.get("charmLarge");
                            String wealthLargeUrl = getWealthLargeUrl(extension);
                            String wealthUrl = (String) extension.get("wealthUrl");
                            String charmUrl = (String) extension.get("charmUrl");
                            int charmLevel = NumberUtils.parseInt(NobleUtil.getLevel("charmLevelSeq", message));
                            int wealthLevel = NumberUtils.parseInt(NobleUtil.getLevel("wealthLevelSeq", message));
                            // For own messages the levels are read straight from the map. The
                            // casts expect Integer values; any other type throws into the catch
                            // below, which hides the row.
                            if (message.getFromAccount().equals(AuthModel.get().getCurrentUid() + "")) {
                                charmLevel = extension.get("charmLevelSeq") == null ? 0 : (int) extension.get("charmLevelSeq");
                                wealthLevel = extension.get("wealthLevelSeq") == null ? 0 : (int) extension.get("wealthLevelSeq");
                            }
                            int roomMemberType = extension.get("roomMemberType") == null ? 0 : (int) extension.get("roomMemberType");
                            // The nick comes from the sender nick first, then sourceUser's nick,
                            // then roomNickName. After this block it falls back to the sender nick
                            // again when the map was missing.
                            nick = chatRoomMessageExtension != null ? chatRoomMessageExtension.getSenderNick() : "";
                            Map<String, Object> sourceUser = (Map<String, Object>) extension.get("sourceUser");
                            if (sourceUser != null && TextUtils.isEmpty(nick)) {
                                nick = (String) sourceUser.get("nick");
                            }
                            if (TextUtils.isEmpty(nick)) nick = (String) extension.get("roomNickName");
                            avatar = (String) extension.get("roomAvatar");
                            // Level 3 or more shows the large image at 38 dp wide, level 2 the
                            // small one at 12 dp, and 1 or less hides the icon. Widths are
                            // rewritten on each bind because a reused row keeps the last width
                            // set.
                            if (wealthLevel >= 3) {
                                holder.wealthIcon.setVisibility(View.VISIBLE);
                                android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                                lp.width = DensityUtils.dp2px(context, 38);
                                holder.wealthIcon.setLayoutParams(lp);
                                ImageLoadUtils.loadImage(context, wealthLargeUrl, holder.wealthIcon);
                            } else if (wealthLevel > 1) {
                                holder.wealthIcon.setVisibility(View.VISIBLE);
                                android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                                lp.width = DensityUtils.dp2px(context, 12);
                                holder.wealthIcon.setLayoutParams(lp);
                                ImageLoadUtils.loadImage(context, wealthUrl, holder.wealthIcon);
                            } else {
                                holder.wealthIcon.setVisibility(View.GONE);
                            }
                            if (charmLevel >= 3) {
                                holder.charmIcon.setVisibility(View.VISIBLE);
                                android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                                lp.width = DensityUtils.dp2px(context, 38);
                                holder.charmIcon.setLayoutParams(lp);
                                ImageLoadUtils.loadImage(context, largeCharmUrl, holder.charmIcon);
                            } else if (charmLevel > 1) {
                                holder.charmIcon.setVisibility(View.VISIBLE);
                                android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                                lp.width = DensityUtils.dp2px(context, 12);
                                holder.charmIcon.setLayoutParams(lp);
                                ImageLoadUtils.loadImage(context, charmUrl, holder.charmIcon);
                            } else {
                                holder.charmIcon.setVisibility(View.GONE);
                            }
                            // roomMemberType 1 and 2 each show their own tag text; any other value
                            // hides the tag.
                            if (roomMemberType == 1) {
                                holder.avatarTagView.setVisibility(View.VISIBLE);
                                holder.avatarTagView.setText("房主");
                            } else if (roomMemberType == 2) {
                                holder.avatarTagView.setVisibility(View.VISIBLE);
                                holder.avatarTagView.setText("管理员");
                            } else {
                                holder.avatarTagView.setVisibility(View.GONE);
                            }
                        }
                        if (TextUtils.isEmpty(nick) && chatRoomMessageExtension != null)
                            nick = chatRoomMessageExtension.getSenderNick();
                        if (TextUtils.isEmpty(avatar) && chatRoomMessageExtension != null)
                            avatar = chatRoomMessageExtension.getSenderAvatar();
                        ImageLoadUtils.loadAvatar(context, avatar, holder.avatarView);
                        String guestUrl = NobleUtil.getLevel("guest_URL", message);
                        String namePlatePic = NobleUtil.getLevel("name_plate_pic", message);
                        boolean isNewUser = NobleUtil.getIsNewUser(UserInfo.IS_NEW_USER, message);
                        List<String> userTagList = NobleUtil.getUserTagList(message);
                        // The nick line is assembled in this order: guest image, 60 by 20 dp name
                        // plate, new-user icon, user tags, then the formatted nick, or a fixed
                        // fallback label when no nick was found.
                        SpanBuilder titleSpan = new SpanBuilder(holder.nickView);
                        if (!TextUtils.isEmpty(guestUrl))
                            titleSpan.appendTextSpanWithSize(guestUrl, levelIconSize, levelIconSize);
                        if (!TextUtils.isEmpty(namePlatePic))
                            titleSpan.appendTextSpanWithSize(namePlatePic, dipToPx(60), dipToPx(20));
                        titleSpan.appendDrawable(isNewUser ? context.getResources().getDrawable(R.drawable.ic_new_user) : null, Utils.dip2px(MessageView.this.context, 15), levelIconSize);
                        if (userTagList != null && userTagList.size() > 0) {
                            for (String tag : userTagList) {
                                titleSpan.appendTextSpan(tag, levelIconSize);
                            }
                        }
                        titleSpan.appendText(TextUtils.isEmpty(nick) ? "我" : NickUtil.formatNick(nick));
                        holder.nickView.setText(titleSpan.build());
                        SpanBuilder contentSpan = new SpanBuilder(holder.contentView);
                        contentSpan.appendSpans(attachment.getContent(), new ForegroundColorSpan(whiteColor));
                        holder.contentView.setText(contentSpan.build());
                    } catch (Exception e) {
                        Log.e("mason", "公屏文本消息报错了：" + e.getMessage());
                        holder.messageContainer.setVisibility(GONE);
                        e.printStackTrace();
                    }
                } else if (attachment.getSecond() == 28) {//收藏房间
                    spanBuilder
                            .appendSpans(attachment.getNick(), new ForegroundColorSpan(goldColor))
                            .appendSpans(" 收藏了房间", new ForegroundColorSpan(orangeColor));

                }
                // Every subtype reaches this line; for 27 it writes empty text to the hidden tip
                // line. Exceptions anywhere in this method are logged and the tip line is
                // cleared.
                view.setText(spanBuilder.build());
            } catch (Exception e) {
                Log.e("mason", "公屏提示消息报错了：" + e.getMessage());
                view.setText("");
            }
        }

        /**
         * Face rows use the row form with the content text hidden and the face container rebuilt
         * from scratch. Unlike the text path, the extension here is the message's remote one, and
         * the levels are read from it directly. The wide charm badge needs level 30 here, while
         * the wide wealth badge needs 3.
         */
        private void renderFace(MessageHolder holder, FaceAttachment attachment,
                                ChatRoomMessage message) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.nickView.setVisibility(View.VISIBLE);
            holder.wealthIcon.setVisibility(View.VISIBLE);
            holder.charmIcon.setVisibility(View.VISIBLE);
            holder.messageContainer.setVisibility(View.VISIBLE);
            holder.charmIcon.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            holder.faceContainer.setVisibility(View.VISIBLE);
            holder.faceContainer.removeAllViews();

            Map<String, Object> extension = message.getRemoteExtension();
            ChatRoomMessageExtension chatRoomMessageExtension = message.getChatRoomMessageExtension();
            String nick = "";
            String avatar = "";
            if (extension != null) {
                String largeCharmUrl = (String) extension.get("charmLarge");
                String wealthLargeUrl = getWealthLargeUrl(extension);
                String wealthUrl = (String) extension.get("wealthUrl");
                String charmUrl = (String) extension.get("charmUrl");
                int charmLevel = extension.get("charmLevelSeq") == null ? 0 : (int) extension.get("charmLevelSeq");
                int wealthLevel = extension.get("wealthLevelSeq") == null ? 0 : (int) extension.get("wealthLevelSeq");
                int roomMemberType = extension.get("roomMemberType") == null ? 0 : (int) extension.get("roomMemberType");
                Map<String, Object> sourceUser = (Map<String, Object>) extension.get("sourceUser");
                nick = chatRoomMessageExtension != null ? chatRoomMessageExtension.getSenderNick() : "";
                if (sourceUser != null && TextUtils.isEmpty(nick)) {
                    nick = (String) sourceUser.get("nick");
                }
                if (TextUtils.isEmpty(nick)) nick = (String) extension.get("roomNickName");
                avatar = (String) extension.get("roomAvatar");
                if (wealthLevel >= 3) {
                    holder.wealthIcon.setVisibility(View.VISIBLE);
                    android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                    lp.width = DensityUtils.dp2px(context, 38);
                    holder.wealthIcon.setLayoutParams(lp);
                    ImageLoadUtils.loadImage(context, wealthLargeUrl, holder.wealthIcon);
                } else if (wealthLevel > 1) {
                    holder.wealthIcon.setVisibility(View.VISIBLE);
                    android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                    lp.width = DensityUtils.dp2px(context, 13);
                    holder.wealthIcon.setLayoutParams(lp);
                    ImageLoadUtils.loadImage(context, wealthUrl, holder.wealthIcon);
                } else {
                    holder.wealthIcon.setVisibility(View.GONE);
                }
                if (charmLevel >= 30) {
                    holder.charmIcon.setVisibility(View.VISIBLE);
                    android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                    lp.width = DensityUtils.dp2px(context, 38);
                    holder.charmIcon.setLayoutParams(lp);
                    ImageLoadUtils.loadImage(context, largeCharmUrl, holder.charmIcon);
                } else if (charmLevel > 1) {
                    android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                    lp.width = DensityUtils.dp2px(context, 12);
                    holder.charmIcon.setLayoutParams(lp);
                    holder.charmIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, charmUrl, holder.charmIcon);
                } else {
                    holder.charmIcon.setVisibility(View.GONE);
                }
                // The tag background is set together with the text here, with one drawable for the
                // owner and another for managers.
                if (roomMemberType == 1) {
                    holder.avatarTagView.setVisibility(View.VISIBLE);
                    holder.avatarTagView.setBackgroundResource(R.drawable.im_avatar_tag_bg_roomowner);
                    holder.avatarTagView.setText("房主");
                } else if (roomMemberType == 2) {
                    holder.avatarTagView.setVisibility(View.VISIBLE);
                    holder.avatarTagView.setBackgroundResource(R.drawable.im_avatar_tag_bg);
                    holder.avatarTagView.setText("管理员");
                } else {
                    holder.avatarTagView.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(nick) && chatRoomMessageExtension != null)
                nick = chatRoomMessageExtension.getSenderNick();
            // The sender avatar replaces the map's value only when that value is null; an empty
            // roomAvatar string is passed on to loadAvatar as it is.
            if (avatar == null && chatRoomMessageExtension != null)
                avatar = chatRoomMessageExtension.getSenderAvatar();
            ImageLoadUtils.loadAvatar(context, avatar, holder.avatarView);
            holder.nickView.setText(TextUtils.isEmpty(nick) ? "我" : NickUtil.formatNick(nick));
            // For each face result with at least one index and a face known to DynamicFaceModel, a
            // wrapper layout is added: horizontal for one result, vertical for several. It holds
            // one horizontal row with one image per result index. Results whose face id is not
            // found are skipped.
            List<FaceReceiveInfo> infos = attachment.getFaceReceiveInfos();
            for (int i = 0; i < infos.size(); i++) {
                FaceReceiveInfo info = infos.get(i);
                FaceInfo faceInfo = DynamicFaceModel.get().findFaceInfoById(info.getFaceId());
                if (info.getResultIndexes().size() > 0 && faceInfo != null) {
                    LinearLayout faceLayout = new LinearLayout(context);
                    faceLayout.setOrientation(info.getResultIndexes().size() == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    faceLayout.setLayoutParams(layoutParams);
                    holder.faceContainer.addView(faceLayout);
                    if (StringUtil.isEmpty(nick)) nick = info.getNick();
                    int margin = Utils.dip2px(context, 5);
                    List<Integer> resultIndexes = info.getResultIndexes();
                    LinearLayout faceRowLayout = new LinearLayout(context);
                    faceRowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams faceRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    faceRowLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    faceRowLayout.setLayoutParams(layoutParams);
                    for (Integer index : resultIndexes) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//居中显示
                        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 30), UIUtil.dip2px(context, 30));
                        imageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                        // Face 17 with several results uses 22 dp cropped images with margins.
                        // Face 23 keeps 30 dp but aligns to the start, with vertical margins.
                        // Other cases use 30 dp images centred inside.
                        if (faceInfo.getId() == 17 && resultIndexes.size() > 1) {
                            imageViewLayoutParams = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 22), UIUtil.dip2px(context, 22));
                            imageViewLayoutParams.setMargins(0, margin, margin, margin);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//居中显示
                        } else if (faceInfo.getId() == 23) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_START);
                            imageViewLayoutParams.setMargins(0, margin, 0, margin);
                        }
                        imageView.setLayoutParams(imageViewLayoutParams);
                        // getFacePath picks the image for each result index, so three indexes give
                        // three images in the row.
                        ImageLoadUtils.loadImage(context, faceInfo.getFacePath(index), imageView);
                        faceRowLayout.addView(imageView);
                    }

                    faceLayout.addView(faceRowLayout);
                }
            }
        }

        /**
         * Slot-machine rows hide the avatar and show the attachment's nick. A new SlotMachineView
         * is made for each bind and added to the emptied container, so a recycled row holds only
         * one.
         */
        private void renderSlotMachine(MessageHolder holder, FaceGameRollAttachment attachment,
                                       ChatRoomMessage message) {
            holder.avatarView.setVisibility(View.GONE);
            holder.nickView.setVisibility(View.VISIBLE);
            holder.wealthIcon.setVisibility(View.VISIBLE);
            holder.charmIcon.setVisibility(View.VISIBLE);
            holder.messageContainer.setVisibility(View.VISIBLE);
            holder.charmIcon.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.GONE);
            holder.faceContainer.setVisibility(View.VISIBLE);
            holder.faceContainer.removeAllViews();

            Map<String, Object> extension = message.getRemoteExtension();
            ChatRoomMessageExtension chatRoomMessageExtension = message.getChatRoomMessageExtension();
            String nick = "";
            String avatar = "";
            if (extension != null) {
                String largeCharmUrl = (String) extension.get("charmLarge");
                String wealthLargeUrl = getWealthLargeUrl(extension);
                String wealthUrl = (String) extension.get("wealthUrl");
                String charmUrl = (String) extension.get("charmUrl");
                int charmLevel = extension.get("charmLevelSeq") == null ? 0 : (int) extension.get("charmLevelSeq");
                int wealthLevel = extension.get("wealthLevelSeq") == null ? 0 : (int) extension.get("wealthLevelSeq");
                int roomMemberType = extension.get("roomMemberType") == null ? 0 : (int) extension.get("roomMemberType");
                Map<String, Object> sourceUser = (Map<String, Object>) extension.get("sourceUser");
                nick = chatRoomMessageExtension != null ? chatRoomMessageExtension.getSenderNick() : "";
                if (sourceUser != null && TextUtils.isEmpty(nick)) {
                    nick = (String) sourceUser.get("nick");
                }
                if (TextUtils.isEmpty(nick)) nick = (String) extension.get("roomNickName");
                avatar = (String) extension.get("roomAvatar");
                // Badge cut-offs match renderFace: 3 for the large wealth image and 30 for the
                // large charm image.
                if (wealthLevel >= 3) {
                    holder.wealthIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, wealthLargeUrl, holder.wealthIcon);
                } else if (wealthLevel > 1) {
                    holder.wealthIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, wealthUrl, holder.wealthIcon);
                } else {
                    holder.wealthIcon.setVisibility(View.GONE);
                }
                if (charmLevel >= 30) {
                    holder.charmIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, largeCharmUrl, holder.charmIcon);
                } else if (charmLevel > 1) {
                    holder.charmIcon.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, charmUrl, holder.charmIcon);
                } else {
                    holder.charmIcon.setVisibility(View.GONE);
                }
                if (roomMemberType == 1) {
                    holder.avatarTagView.setVisibility(View.VISIBLE);
                    holder.avatarTagView.setBackgroundResource(R.drawable.im_avatar_tag_bg_roomowner);
                    holder.avatarTagView.setText("房主");
                } else if (roomMemberType == 2) {
                    holder.avatarTagView.setVisibility(View.VISIBLE);
                    holder.avatarTagView.setBackgroundResource(R.drawable.im_avatar_tag_bg);
                    holder.avatarTagView.setText("管理员");
                } else {
                    holder.avatarTagView.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(nick) && chatRoomMessageExtension != null)
                nick = chatRoomMessageExtension.getSenderNick();
            if (avatar == null && chatRoomMessageExtension != null)
                avatar = chatRoomMessageExtension.getSenderAvatar();
            ImageLoadUtils.loadAvatar(context, avatar, holder.avatarView);
            holder.nickView.setText(TextUtils.isEmpty(attachment.getNick()) ? "" : attachment.getNick());
            SlotMachineView smv = new SlotMachineView(context);
            // The attachment's result is handed to the new view to display.
            smv.showResult(attachment.getResult());
            holder.faceContainer.addView(smv);
        }

        //文本消息
        private void renderTextMessage(ChatRoomMessage message, MessageHolder holder) {
            if (TextUtils.isEmpty(message.getContent())) return;
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.nickView.setVisibility(View.VISIBLE);
            holder.messageContainer.setVisibility(View.VISIBLE);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.sysTipsView.setVisibility(View.GONE);
            holder.faceContainer.setVisibility(View.GONE);
            holder.faceContainer.removeAllViews();
            try {
                // Other senders' extension comes from NobleUtil.getExtension for the sender's
                // account. For own messages it is replaced by the message's remote extension, or
                // the local one when remote is null.
                Map<String, Object> extension = NobleUtil.getExtension(message, NobleUtil.getAccount(message));
                if (message.getFromAccount().equals(AuthModel.get().getCurrentUid() + ""))
                    extension = message.getRemoteExtension() == null ? message.getLocalExtension() : message.getRemoteExtension();
                String nick = "";
                String avatar = "";
                ChatRoomMessageExtension chatRoomMessageExtension = message.getChatRoomMessageExtension();
                if (extension != null) {
                    String largeCharmUrl = (String) extension.get("charmLarge");
                    String wealthLargeUrl = getWealthLargeUrl(extension);
                    String wealthUrl = (String) extension.get("wealthUrl");
                    String charmUrl = (String) extension.get("charmUrl");
                    // Levels from NobleUtil are parsed with NumberUtils.parseInt. Own messages
                    // instead read Integer values from the map, and a non-Integer value throws
                    // into the catch, which hides the row.
                    int charmLevel = NumberUtils.parseInt(NobleUtil.getLevel("charmLevelSeq", message));
                    int wealthLevel = NumberUtils.parseInt(NobleUtil.getLevel("wealthLevelSeq", message));
                    if (message.getFromAccount().equals(AuthModel.get().getCurrentUid() + "")) {
                        charmLevel = extension.get("charmLevelSeq") == null ? 0 : (int) extension.get("charmLevelSeq");
                        wealthLevel = extension.get("wealthLevelSeq") == null ? 0 : (int) extension.get("wealthLevelSeq");
                    }
                    int roomMemberType = extension.get("roomMemberType") == null ? 0 : (int) extension.get("roomMemberType");
                    nick = chatRoomMessageExtension != null ? chatRoomMessageExtension.getSenderNick() : "";
                    if (TextUtils.isEmpty(nick)) {
                        Map<String, Object> sourceUser = (Map<String, Object>) extension.get("sourceUser");
                        if (sourceUser != null) nick = (String) sourceUser.get("nick");
                    }
                    if (TextUtils.isEmpty(nick)) nick = (String) extension.get("roomNickName");
                    avatar = (String) extension.get("roomAvatar");
                    // Level 3 or more takes the large image at 38 dp wide, level 2 the small one
                    // at 12 dp, and 1 or less hides the icon. Widths are set on each bind because
                    // a reused row may carry the other width.
                    if (wealthLevel >= 3) {
                        holder.wealthIcon.setVisibility(View.VISIBLE);
                        android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                        lp.width = DensityUtils.dp2px(context, 38);
                        holder.wealthIcon.setLayoutParams(lp);
                        ImageLoadUtils.loadImage(context, wealthLargeUrl, holder.wealthIcon);
                    } else if (wealthLevel > 1) {
                        holder.wealthIcon.setVisibility(View.VISIBLE);
                        android.view.ViewGroup.LayoutParams lp = holder.wealthIcon.getLayoutParams();
                        lp.width = DensityUtils.dp2px(context, 12);
                        holder.wealthIcon.setLayoutParams(lp);
                        ImageLoadUtils.loadImage(context, wealthUrl, holder.wealthIcon);
                    } else {
                        holder.wealthIcon.setVisibility(View.GONE);
                    }
                    if (charmLevel >= 3) {
                        holder.charmIcon.setVisibility(View.VISIBLE);
                        android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                        lp.width = DensityUtils.dp2px(context, 38);
                        holder.charmIcon.setLayoutParams(lp);
                        ImageLoadUtils.loadImage(context, largeCharmUrl, holder.charmIcon);
                    } else if (charmLevel > 1) {
                        holder.charmIcon.setVisibility(View.VISIBLE);
                        android.view.ViewGroup.LayoutParams lp = holder.charmIcon.getLayoutParams();
                        lp.width = DensityUtils.dp2px(context, 12);
                        holder.charmIcon.setLayoutParams(lp);
                        ImageLoadUtils.loadImage(context, charmUrl, holder.charmIcon);
                    } else {
                        holder.charmIcon.setVisibility(View.GONE);
                    }
                    if (roomMemberType == 1) {
                        holder.avatarTagView.setVisibility(View.VISIBLE);
                        holder.avatarTagView.setText("房主");
                    } else if (roomMemberType == 2) {
                        holder.avatarTagView.setVisibility(View.VISIBLE);
                        holder.avatarTagView.setText("管理员");
                    } else {
                        holder.avatarTagView.setVisibility(View.GONE);
                    }
                }
                if (TextUtils.isEmpty(nick) && chatRoomMessageExtension != null)
                    nick = chatRoomMessageExtension.getSenderNick();
                if (TextUtils.isEmpty(avatar) && chatRoomMessageExtension != null)
                    avatar = chatRoomMessageExtension.getSenderAvatar();
                ImageLoadUtils.loadAvatar(context, avatar, holder.avatarView);
                String guestUrl = NobleUtil.getLevel("guest_URL", message);
                String namePlatePic = NobleUtil.getLevel("name_plate_pic", message);
                boolean isNewUser = NobleUtil.getIsNewUser(UserInfo.IS_NEW_USER, message);
                List<String> userTagList = NobleUtil.getUserTagList(message);
                SpanBuilder titleSpan = new SpanBuilder(holder.nickView);
                if (!TextUtils.isEmpty(guestUrl))
                    titleSpan.appendTextSpanWithSize(guestUrl, levelIconSize, levelIconSize);
                if (!TextUtils.isEmpty(namePlatePic))
                    titleSpan.appendTextSpanWithSize(namePlatePic, dipToPx(60), dipToPx(20));
                // The new-user icon is 15 dp wide and levelIconSize high; for users who are not
                // new, the null drawable is skipped by appendDrawable.
                titleSpan.appendDrawable(isNewUser ? context.getResources().getDrawable(R.drawable.ic_new_user) : null, Utils.dip2px(MessageView.this.context, 15), levelIconSize);
                if (userTagList != null && userTagList.size() > 0) {
                    for (String tag : userTagList) {
                        titleSpan.appendTextSpan(tag, levelIconSize);
                    }
                }
                titleSpan.appendText(TextUtils.isEmpty(nick) ? "我" : NickUtil.formatNick(nick));
                holder.nickView.setText(titleSpan.build());
                SpanBuilder contentSpan = new SpanBuilder(holder.contentView);
                // The whole message text goes in as one white span.
                contentSpan.appendSpans(message.getContent(), new ForegroundColorSpan(whiteColor));
                holder.contentView.setText(contentSpan.build());
            } catch (Exception e) {
                Log.e("mason", "公屏文本消息报错了：" + e.getMessage());
                holder.messageContainer.setVisibility(GONE);
                e.printStackTrace();
            }
        }

        /**
         * The clicked view's tag is the bound message, and the account to open is chosen by type.
         * Text and notification messages use the sender. Custom messages use the uid stored in the
         * attachment for groups 3, 12, 26 and 2, and the sender for unlisted groups. A group 2
         * subtype 25 tip with a listener and any group 51 message act and return instead. The
         * chosen account then opens the user info dialog unless it is empty or parses to 0.
         */
        @Override
        public void onClick(View v) {
            ChatRoomMessage message = (ChatRoomMessage) v.getTag();

            // Tip messages react to no click.
            if (message.getMsgType() == MsgTypeEnum.tip) {
                return;
            } else if (message.getMsgType() == MsgTypeEnum.text) {
                clickedAccount = message.getFromAccount();
            } else if (message.getMsgType() == MsgTypeEnum.notification) {
                clickedAccount = message.getFromAccount();
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                if (attachment.getFirst() == 3) {
                    if (attachment instanceof GiftAttachment) {
                        clickedAccount = ((GiftAttachment) attachment).getGiftReceiveInfo().getUid() + "";
                    } else if (attachment instanceof AllGiftAttachment) {
                        clickedAccount = ((AllGiftAttachment) attachment).getAllGiftInfo().getSendUid() + "";
                    }
                } else if (attachment.getFirst() == 12) {
                    if (attachment instanceof MultiGiftAttachment) {
                        clickedAccount = ((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo().getUid() + "";
                    } else if (attachment instanceof MultiLuckyGiftAttachment) {
                        clickedAccount = ((MultiLuckyGiftAttachment) attachment).getMultiLuckyGiftReceiveInfos().get(0).getUid() + "";
                    }
                } else if (attachment.getFirst() == 26) {
                    if (attachment instanceof MultiGiftAttachment) {
                        clickedAccount = ((MultiGiftAttachment) attachment).getMultiGiftReceiveInfo().getUid() + "";
                    } else if (attachment instanceof RoomBoxPrizeAttachment) {
                        clickedAccount = ((RoomBoxPrizeAttachment) attachment).getUid() + "";
                    }
                } else if (attachment.getFirst() == 2) {
                    // Without a listener, this tip does not return here and falls through to
                    // opening the card for its uid.
                    if (attachment.getSecond() == 25 && clickListener != null) {
                        clickListener.onRoomFollowClick();
                        removeMessageByUuid(message.getUuid());
                        StatisticManager.Instance().onEvent("Btn_Room_ChatRoomFollow", "直播间-公屏中关注房间");
                        return;
                    }
                    clickedAccount = ((RoomTipAttachment) attachment).getUid() + "";
                } else if (attachment.getFirst() == 51) {
                    PkAttachment pkAttachment = (PkAttachment) attachment;
                    if (clickListener != null) {
                        clickListener.onPkInfoClick(pkAttachment.roomPkInfo);
                    }
                    // PK results return whether or not a listener is set, so they do not open a
                    // user card.
                    return;
                } else {
                    clickedAccount = message.getFromAccount();
                }
            }

            if (TextUtils.isEmpty(clickedAccount) || NumberUtils.parseLong(clickedAccount) == 0)
                return;

            EventDispatcher.getDefault().post(new ShowUserInfoDialog(clickedAccount, -2));
        }


        /**
         * A long press mentions the sender. The nick is roomNickName from the remote extension, or
         * else the sender nick, and mentionUser fetches it when both are missing. Only plain text
         * and group 2 subtype 27 chat tips act. The method returns true for all messages, which
         * consumes the press so no click follows it.
         */
        @Override
        public boolean onLongClick(View v) {
            ChatRoomMessage message = (ChatRoomMessage) v.getTag();

            ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            String nick = remoteExtension == null ? null : (String) remoteExtension.get("roomNickName");
            if (nick == null && extension != null) nick = extension.getSenderNick();

            if (message.getMsgType() == MsgTypeEnum.tip) {
            } else if (message.getMsgType() == MsgTypeEnum.text) {
                clickedAccount = message.getFromAccount();
                mentionUser(clickedAccount, nick);
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                if (attachment.getFirst() == 2 && attachment.getSecond() == 27) {//发公屏
                    clickedAccount = String.valueOf(((RoomTipAttachment) attachment).getUid());
                    mentionUser(clickedAccount, nick);
                }
            }
            return true;
        }
    }

    /**
     * Layout manager that catches IndexOutOfBoundsException during layout and any exception during
     * vertical scrolling, printing the trace instead of crashing. RecyclerView raises such
     * exceptions when its notified data no longer matches the list. Here that list is changed from
     * several places: the queue, trimming, removal and refreshLastMessage.
     */
    public class MXLinearLayoutManager extends LinearLayoutManager {
        public MXLinearLayoutManager(Context context) {
            super(context);
        }

        public MXLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MXLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                return super.scrollVerticallyBy(dy, recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a caught exception, it reports that no distance was scrolled.
            return 0;
        }
    }

    /**
     * Callbacks for actions a row cannot handle by itself: room follow from the group 2 subtype 25
     * tip, user follow from the follow button, PK details from group 51 results, and the welcome
     * button on join lines.
     */
    public interface MessageListener {
        void onRoomFollowClick();//关注直播间

        void onUserFollow(long uid);//关注用户

        void onPkInfoClick(RoomPkInfo roomPkInfo);//查看房间Pk信息

        /**
         * Receives the formatted first target nick from the join line and the sender's account
         * parsed as a long.
         */
        void onWelcomeClick(String nick, long uid);
    }
}
