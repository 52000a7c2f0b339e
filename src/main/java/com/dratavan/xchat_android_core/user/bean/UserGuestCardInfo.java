package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

/**
 * 用户名片
 */
public class UserGuestCardInfo implements Serializable {
}
