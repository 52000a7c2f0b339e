/*
 * Serializable page of rank entries tagged with its board type; Lombok generates the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 跑马灯里的一页榜单; rankType 1 财富, 2 魅力, 3 房间
 */
@Data
public class FunRoomRankList implements Serializable {
    private int rankType;
    private List<FunRoomRankInfo> rankInfo;
}
