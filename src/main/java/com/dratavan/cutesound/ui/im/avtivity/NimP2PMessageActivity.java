/*
 * Runs one chat session whose id arrives in the intent. onCreate loads up to 100 past messages,
 * registers an observer that appends new messages from the same session, and wires send to push
 * typed text through IMNetEaseManager. Subclasses override sessionType and initTitle; sessionType
 * feeds the history request, the incoming filter and outgoing messages alike. The observer added
 * in onCreate is removed in onDestroy through the same field.
 */
package com.dratavan.cutesound.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.circle.bean.ShareCircleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingVoiceAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 私聊: 标题为对方的昵称; 双方的消息(文字, 分享的动态和房间), 输入框与发送
 */
public class NimP2PMessageActivity extends BaseActivity {

    /**
     * The intent key shared by start, which writes the session id, and onCreate, which reads it.
     */
    private static final String EXTRA_ACCOUNT = "account";

    protected String sessionId;
    private BaseQuickAdapter<IMMessage, BaseViewHolder> adapter;
    private RecyclerView messageList;
    private EditText input;
    /**
     * Messages arrive in batches from every chat. Only those whose session type equals
     * sessionType() and whose session id equals sessionId are shown, so a batch holding only
     * messages from another chat adds nothing.
     */
    private final Observer<List<IMMessage>> receiver = messages -> {
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType() && sessionId.equals(message.getSessionId())) {
                show(message);
            }
        }
    };

    public static void start(Context context, String account) {
        start(context, account, NimP2PMessageActivity.class);
    }

    protected static void start(Context context, String account, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        // sessionId must be set before initTitle runs and before the observer is registered, since
        // both read it.
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        initTitle();
        // The own uid as text, compared with each message's sender so own messages align to the
        // end and other messages to the start.
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        adapter = new BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_im_message) {
            @Override
            protected void convert(BaseViewHolder helper, IMMessage item) {
                ((LinearLayout) helper.itemView).setGravity(me.equals(item.getFromAccount()) ? Gravity.END : Gravity.START);
                // Passes this adapter so that a nickname fetched later can refresh the rows.
                helper.setText(R.id.tv_nick, nick(item.getFromAccount(), this))
                        .setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getTime(), "MM-dd HH:mm"))
                        .setText(R.id.tv_content, describe(item.getContent(), item.getAttachment()));
            }
        };
        messageList = findViewById(R.id.rv_message);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(adapter);
        input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        // An empty message of this session serves as the anchor for the history request, which
        // asks for up to 100 messages.
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(sessionId, sessionType(), 0), 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // When the result is null the list stays as it was. Otherwise the list is
                        // replaced and scrolled to the last message.
                        if (result != null) {
                            adapter.setNewData(result);
                            messageList.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance before the base teardown runs.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }

    /**
     * The default session type. A subclass that overrides it changes the history anchor, the
     * incoming filter and the outgoing text messages together.
     */
    protected SessionTypeEnum sessionType() {
        return SessionTypeEnum.P2P;
    }

    /**
     * Shows the raw session id at once and replaces it with the user's nickname when the fetch
     * succeeds. A failed fetch leaves the id in place and toasts the error.
     */
    protected void initTitle() {
        initTitleBar(sessionId);
        mCompositeDisposable.add(UserModel.get().getUserInfo(NumberUtils.parseLong(sessionId), false)
                .compose(RxHelper.handleSchedulers())
                .subscribe(info -> initTitleBar(info.getNick()), e -> toast(e.getMessage())));
    }

    private void send() {
        // The input is trimmed first, so text made only of spaces counts as empty and is not sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast(getString(R.string.p2p_input_empty));
            return;
        }
        // The send runs on an io thread and reports on the main thread. The input box is cleared
        // only on success, so text that failed to send stays for another try, and the returned
        // message is appended.
        mCompositeDisposable.add(IMNetEaseManager.get().sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType(), text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    input.setText("");
                    show(message);
                }, e -> toast(e.getMessage())));
    }

    /**
     * Shared by the observer and send: appends one message and scrolls so that it is visible.
     */
    private void show(IMMessage message) {
        adapter.addData(message);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * account 的昵称; 还没取过时先显示 account, 取到后刷新列表
     */
    public static String nick(String account, RecyclerView.Adapter<?> adapter) {
        // A cached user answers at once. Otherwise a fetch starts and the account itself is
        // returned for now; a successful fetch redraws the whole adapter, so convert calls nick
        // again. Each cache miss starts its own fetch, and a failed fetch is ignored, which leaves
        // the account shown.
        UserInfo user = UserModel.get().getCacheUserInfoByUid(NumberUtils.parseLong(account));
        if (user != null) {
            return user.getNick();
        }
        UserModel.get().getUserInfo(NumberUtils.parseLong(account)).compose(RxHelper.handleSchedulers())
                .subscribe(info -> adapter.notifyDataSetChanged(), e -> {
                });
        return account;
    }

    /**
     * 会话里一条消息的文字: 文字消息是它的内容, 分享的动态和房间是它们的标题
     */
    public static String describe(String content, MsgAttachment attachment) {
        if (attachment instanceof ShareCircleAttachment) {
            ShareCircleAttachment circle = (ShareCircleAttachment) attachment;
            return "[动态] " + (circle.circleInfo == null ? "" : circle.circleInfo.getText());
        }
        if (attachment instanceof InAppSharingVoiceAttachment) {
            return "[房间] " + ((InAppSharingVoiceAttachment) attachment).title;
        }
        // Any other attachment type gives [消息]. With no attachment the message's own text is
        // returned, so a text message "hi" shows as "hi".
        return attachment == null ? content : "[消息]";
    }
}
