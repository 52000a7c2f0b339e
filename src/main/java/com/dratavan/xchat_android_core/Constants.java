/*
 * Static lists shared between the home page and the room's "more" dialog; both are null until some
 * code assigns them.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_core.home.BannerBean;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;

import java.util.List;

public class Constants {
    /** 首页轮播图, 房间内"更多"弹窗也用 */
    public static List<BannerBean> main_bannerList;
    /** 首页火爆房间, 房间内"更多"弹窗也用 */
    public static List<FunRoomInfo> moreRoomRec_datas;
}
