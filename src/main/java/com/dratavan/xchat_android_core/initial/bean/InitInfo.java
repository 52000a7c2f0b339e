package com.dratavan.xchat_android_core.initial.bean;

import lombok.Data;

/**
 * The app's start settings from the server.
 */
@Data
public class InitInfo {

    private String familyWeiXinNo;
    /** 房间在线人数的随机范围, "min~max" */
    private String roomRandomRange;
    /** 房间里显示黄金宝箱入口 */
    private boolean openBoxSwitch;
    /** 显示宝箱入口要的最低财富等级 */
    private int openBoxSwitchLevelNo;
}
