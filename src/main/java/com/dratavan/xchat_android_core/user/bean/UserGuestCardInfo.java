/*
 * Serializable Lombok wrapper that holds the card a user wears.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户佩戴的名片
 */
@Data
public class UserGuestCardInfo implements Serializable {
    private GuestCardInfo guestCard;
}
