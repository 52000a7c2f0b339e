/*
 * Row for a multi-type adapter: Lombok's getItemType getter satisfies MultiItemEntity, and the
 * adapter uses it to pick the row view that the other fields fill.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页列表的一项: 1 头条跑马灯, 2/4 房间, 3 排行榜跑马灯
 */
@Data
public class HomeItem implements Serializable, MultiItemEntity {
    private int itemType;
    private FunRoomInfo expose;
    private List<FunHeadlinesInfo> headlines;
    private FunRoomRank rank;
}
