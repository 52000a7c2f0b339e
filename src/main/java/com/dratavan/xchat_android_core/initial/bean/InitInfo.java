package com.dratavan.xchat_android_core.initial.bean;

import lombok.Data;

/**
 * The app's start settings from the server.
 */
@Data
public class InitInfo {

    private String familyWeiXinNo;
    private boolean openBoxSwitch;
    private int openBoxSwitchLevelNo;
}
