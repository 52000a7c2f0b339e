package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

/**
 * 开房结果
 */
public class RoomResult extends ServiceResult<RoomInfo> {
}
