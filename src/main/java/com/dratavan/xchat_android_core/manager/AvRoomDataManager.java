/*
 * Process-wide holder for the room the user is in. Other code writes the public fields directly,
 * and the methods answer questions about owner, admins, mic seats, lock and PK from them. Most
 * queries return false, 0 or Integer.MIN_VALUE when no room is set. Public-screen messages are
 * both stored in a list and pushed through a processor, and release wipes the per-room state.
 */
package com.dratavan.xchat_android_core.manager;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.processors.PublishProcessor;

/**
 * 当前房间的数据: 房间信息, 麦序, 房主与管理员, 公屏消息与新公屏消息的推送
 */
public class AvRoomDataManager {
    /**
     * volatile lets the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile AvRoomDataManager instance;

    public RoomInfo mCurrentRoomInfo;
    public RoomInInfo mCurrentRoomInInfo;
    /** 麦序, key 为麦位(房主位为 -1) */
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    /** 房主 */
    public ChatRoomMember mRoomCreateMember;
    /** 房间管理员 */
    public List<ChatRoomMember> mRoomManagerList = new ArrayList<>();
    public int gender;
    /** 是否播放礼物特效 */
    public boolean mIsNeedGiftEffect = true;
    /** 上麦后是否要开麦 */
    public boolean mIsNeedOpenMic = true;
    /** 礼物特效开关是用户自己改的 */
    public boolean haveSelfChange;
    /** 是否已收藏当前房间 */
    public boolean isAttentionRoom;
    /** 本轮 PK 剩下的票数 */
    public int pkVoteCount;
    /** 本轮 PK 结束的时刻, 没有 PK 时为 0 */
    public long pkEndTime;
    /** 房间榜前几名的头像 */
    public List<String> rankAvatar;
    /** 财富榜前几名的头像 */
    public List<String> miniWealthRank;
    /** 房间榜首 */
    public UserInfo kryptonRankVo;
    /** 各麦位中心在屏幕上的位置, key 为麦位 */
    public SparseArray<Point> mMicPointMap = new SparseArray<>();
    private WebGameConfigInfo gameConfig;
    private final List<ChatRoomMessage> chatRoomMessages = new ArrayList<>();
    /**
     * A PublishProcessor replays nothing, so a subscriber only sees messages added after it
     * subscribed; earlier ones exist only in chatRoomMessages.
     */
    private final PublishProcessor<ChatRoomMessage> chatRoomMsgProcessor = PublishProcessor.create();

    public static AvRoomDataManager get() {
        if (instance == null) {
            synchronized (AvRoomDataManager.class) {
                if (instance == null) {
                    instance = new AvRoomDataManager();
                }
            }
        }
        return instance;
    }

    private AvRoomDataManager() {
    }

    public List<ChatRoomMessage> getChatRoomMessages() {
        // Returns the live list, not a copy, so a caller's changes alter what later screens read.
        return chatRoomMessages;
    }

    public PublishProcessor<ChatRoomMessage> getChatRoomMsgProcessor() {
        return chatRoomMsgProcessor;
    }

    /**
     * Keeps the message for screens opened later and pushes it to the ones showing now.
     */
    public void addChatRoomMessage(ChatRoomMessage message) {
        // The message is added before it is emitted, so a subscriber that reads the list inside
        // its callback already finds it.
        chatRoomMessages.add(message);
        chatRoomMsgProcessor.onNext(message);
    }

    public void clearChatRoomMessages() {
        // Clears only the stored list; subscribers to the processor stay attached.
        chatRoomMessages.clear();
    }

    /** 离开房间时清掉这个房间的全部数据 */
    public void release() {
        // Resets the room, seats, owner, admins, messages, game config and PK state. User
        // preferences such as mIsNeedGiftEffect, mIsNeedOpenMic, gender and isAttentionRoom keep
        // their values, as do the rank lists and mic points.
        mCurrentRoomInfo = null;
        mCurrentRoomInInfo = null;
        mMicQueueMemberMap.clear();
        mRoomCreateMember = null;
        mRoomManagerList.clear();
        chatRoomMessages.clear();
        gameConfig = null;
        pkVoteCount = 0;
        pkEndTime = 0;
    }

    public void setGameConfig(WebGameConfigInfo gameConfig) {
        this.gameConfig = gameConfig;
    }

    /** 相亲模式 */
    public boolean isOpenBlind() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isOpenBlind();
    }

    /** 麦位上是否显示礼物值 */
    public boolean isShowGiftValue() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isShowGiftValue();
    }

    /** 房主离开模式: 房主不在房间时房主位显示为离开 */
    public boolean isLeaveMode() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isLeaveMode();
    }

    /** 电台房: 房主位的主播有守护团 */
    public boolean isRadioChannel() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomInfo.ROOMTYPE_RADIO;
    }

    /**
     * 是否有 VIP 等着坐 8 号麦位; 麦上用户不带 VIP 标记, 只看调用方知道的自己是不是 VIP
     */
    public boolean vipNoinEightMic(boolean isSelfVip) {
        return isSelfVip;
    }

    /** 房间里正在 PK */
    public boolean isPking() {
        // Depends only on pkEndTime. After release the value is 0, which gives false. A PK whose
        // end time has passed also turns false with no reset.
        return System.currentTimeMillis() < pkEndTime;
    }

    /** 房间设了密码 */
    public boolean isRoomLock() {
        return mCurrentRoomInfo != null && !TextUtils.isEmpty(mCurrentRoomInfo.getRoomPwd());
    }

    public long getRoomUid() {
        // 0 stands for no current room.
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getUid();
    }

    /** 当前用户是否房主 */
    public boolean isRoomOwner() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == AuthModel.get().getCurrentUid();
    }

    public boolean isRoomOwner(String account) {
        // The account string is converted to a number before it is compared with the owner's uid.
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == NumberUtils.toLong(account);
    }

    public boolean isOwner(String account) {
        return isRoomOwner(account);
    }

    /** 当前用户是否管理员 */
    public boolean isRoomAdmin() {
        // The current uid is passed as a decimal string so it can match the admins' account
        // strings.
        return isRoomAdmin(String.valueOf(AuthModel.get().getCurrentUid()));
    }

    public boolean isRoomAdmin(String account) {
        for (ChatRoomMember member : mRoomManagerList) {
            // Members with a null account are skipped, and matching is exact string equality.
            if (member.getAccount() != null && member.getAccount().equals(account)) {
                return true;
            }
        }
        return false;
    }

    public boolean isManager() {
        return isRoomOwner() || isRoomAdmin();
    }

    public boolean isOnMic(long uid) {
        return getMicPosition(uid) != Integer.MIN_VALUE;
    }

    public boolean isOnMic(String account) {
        return isOnMic(NumberUtils.toLong(account));
    }

    public boolean isOwnerOnMic() {
        return mCurrentRoomInfo != null && isOnMic(mCurrentRoomInfo.getUid());
    }

    /** 用户所在的麦位, 不在麦上为 Integer.MIN_VALUE */
    public int getMicPosition(long uid) {
        // Linear scan over all seats. The sentinel is Integer.MIN_VALUE rather than -1 because -1
        // is the owner seat's key. For example, with keys -1, 0 and 1 and the user on seat 0, the
        // result is 0. A user in the owner seat gives -1, which isOnMic still counts as on mic.
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            ChatRoomMember member = mMicQueueMemberMap.valueAt(i).mChatRoomMember;
            if (member != null && NumberUtils.toLong(member.getAccount()) == uid) {
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        return Integer.MIN_VALUE;
    }

    public int getMicPosition(String account) {
        return getMicPosition(NumberUtils.toLong(account));
    }

    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int position) {
        return mMicQueueMemberMap.get(position);
    }

    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        int position = getMicPosition(account);
        // Checking the sentinel first avoids a lookup under Integer.MIN_VALUE and gives null when
        // the account is on no seat.
        return position == Integer.MIN_VALUE ? null : mMicQueueMemberMap.get(position);
    }

    /** 第一个没锁也没人的麦位(不含房主位), 没有时为 Integer.MIN_VALUE */
    public int findFreePosition() {
        // SparseArray keeps its keys in ascending order, so the lowest free seat wins. For
        // example, with -1 taken, seat 0 locked and seat 1 empty, the answer is 1. Every empty
        // non-owner seat must carry a non-null mRoomMicInfo, because its lock state is read.
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            int position = mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo info = mMicQueueMemberMap.valueAt(i);
            if (position != -1 && info.mChatRoomMember == null && !info.mRoomMicInfo.isMicLock()) {
                return position;
            }
        }
        return Integer.MIN_VALUE;
    }
}
