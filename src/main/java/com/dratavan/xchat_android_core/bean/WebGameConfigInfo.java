/*
 * Three public fields and no logic; they hold null or 0 until set.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

/**
 * 房间小游戏的配置: 网页地址, 最小化时的图标, 玩法
 */
public class WebGameConfigInfo implements Serializable {
    public String h5Url;
    public String miniLogo;
    public int playCollection;
}
