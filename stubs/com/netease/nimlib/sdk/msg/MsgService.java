/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 * P2P and team messages are kept in-process as every account's history; a team's members are the
 * members of the family the app server holds under that team id (/family/team/members).
 */
package com.netease.nimlib.sdk.msg;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgService {
    /** The answer for a team message whose members cannot be had now. */
    public static final int CODE_NO_TEAM = 404;

    private MsgAttachmentParser parser;
    /** Every P2P and team message sent, oldest first, with the accounts whose history holds it. */
    private final List<Sent> history = new CopyOnWriteArrayList<>();

    private static class Sent {
        final IMMessage message;
        final Set<String> accounts;

        Sent(IMMessage message, Set<String> accounts) {
            this.message = message;
            this.accounts = accounts;
        }
    }

    /** The IM account: the uid the app signed in with. */
    static String account() {
        return String.valueOf(AuthModel.get().getCurrentUid());
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** A custom attachment from its JSON ({first, second, data}), read by the registered parser. */
    public MsgAttachment parse(String json) {
        return parser == null ? null : parser.parse(json);
    }

    /** What a receiver gets for a sent attachment: its JSON read back by the registered parser. */
    public MsgAttachment transfer(MsgAttachment attachment) {
        if (attachment == null || parser == null) {
            return attachment;
        }
        return parser.parse(attachment.toJson(true));
    }

    /** Sends as the signed-in account to the P2P account or every member of the team. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = account();
        Set<String> receivers = new HashSet<>();
        if (message.getSessionType() == SessionTypeEnum.Team) {
            try {
                receivers.addAll(teamMembers(message.getSessionId()));
            } catch (IOException | RuntimeException e) {
                return new InvocationFuture<>(CODE_NO_TEAM, null);
            }
        } else {
            receivers.add(message.getSessionId());
        }
        message.setFromAccount(account);
        message.setTime(System.currentTimeMillis());
        receivers.add(account);
        history.add(new Sent(message, receivers));
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        for (String receiver : receivers) {
            if (!receiver.equals(account)) {
                observe.deliver(receiver, viewedBy(message, receiver));
            }
        }
        return new InvocationFuture<>(200, null);
    }

    /** The signed-in account's messages of the anchor's session before its time (0: the latest), oldest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : mine()) {
            if (message.getSessionType() == anchor.getSessionType() && message.getSessionId().equals(anchor.getSessionId())
                    && (anchor.getTime() == 0 || message.getTime() < anchor.getTime())) {
                found.add(message);
            }
        }
        return new InvocationFuture<>(200, new ArrayList<>(found.subList(Math.max(0, found.size() - limit), found.size())));
    }

    /** The signed-in account's conversations by their last message, newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, RecentContact> last = new LinkedHashMap<>();
        for (IMMessage message : mine()) {
            String key = message.getSessionType() + "/" + message.getSessionId();
            last.remove(key);
            last.put(key, new RecentContact(message));
        }
        List<RecentContact> contacts = new ArrayList<>(last.values());
        Collections.reverse(contacts);
        return new InvocationFuture<>(200, contacts);
    }

    private List<IMMessage> mine() {
        String account = account();
        List<IMMessage> messages = new ArrayList<>();
        for (Sent sent : history) {
            if (sent.accounts.contains(account)) {
                messages.add(viewedBy(sent.message, account));
            }
        }
        return messages;
    }

    /** The message as account has it: a P2P message's session is the other account. */
    private IMMessage viewedBy(IMMessage message, String account) {
        if (account.equals(message.getFromAccount())) {
            return message;
        }
        boolean p2p = message.getSessionType() == SessionTypeEnum.P2P;
        IMMessage received = new IMMessage(p2p ? message.getFromAccount() : message.getSessionId(),
                message.getSessionType(), message.getMsgType());
        received.setFromAccount(message.getFromAccount());
        received.setTime(message.getTime());
        received.setContent(message.getContent());
        received.setAttachment(transfer(message.getAttachment()));
        received.setRemoteExtension(message.getRemoteExtension());
        return received;
    }

    /** The accounts of the team's members, as the app server holds them. */
    private static List<String> teamMembers(String tid) throws IOException {
        URL url = new URL(ServiceProvider.getBaseUrl() + "family/team/members?tid=" + tid);
        JsonObject answer;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            answer = new Gson().fromJson(reader, JsonObject.class);
        }
        List<String> members = new ArrayList<>();
        for (JsonElement uid : answer.getAsJsonArray("data")) {
            members.add(uid.getAsString());
        }
        return members;
    }
}
