/*
 * Contract for the public chat hall: entering the hall's chat room with a given number of history
 * messages, two paged history lists, and adding or lifting a mute on a target user in a room. The
 * server calls return the raw ServiceResult, which leaves checking and unwrapping to callers.
 */
package com.dratavan.xchat_android_core.public_chat_hall.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.public_chat_hall.bean.PublicChatHallMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface IPublicChatHallModel {
    Observable<EnterChatRoomResultData> enterRoom(long roomUid, int historyCount);

    Single<ServiceResult<List<PublicChatHallMessage>>> getAitMeHistoryMessage(int page);

    Single<ServiceResult<List<PublicChatHallMessage>>> getSentHistoryMessage(int page);

    Single<ServiceResult<Boolean>> addMute(long roomId, long uid, long targetUid, long expTime, String reason);

    Single<ServiceResult<Boolean>> delMute(long roomId, long uid, long targetUid);
}
