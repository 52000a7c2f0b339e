/*
 * Serializable bean with no fields; Lombok @Data still adds equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.team.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TeamInfo implements Serializable {
}
