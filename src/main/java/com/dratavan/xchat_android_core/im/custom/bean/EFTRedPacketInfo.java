/*
 * Serializable bean with no fields; @Data gives it only equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class EFTRedPacketInfo implements Serializable {
}
