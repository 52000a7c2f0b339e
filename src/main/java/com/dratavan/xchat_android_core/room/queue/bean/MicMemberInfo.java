/*
 * Serializable Lombok bean; @Data generates accessors for every field, including the boolean flags
 * roomOwnner and select.
 */
package com.dratavan.xchat_android_core.room.queue.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 送礼时可选的麦上成员
 */
@Data
public class MicMemberInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int micPosition;
    private int gender;
    private boolean roomOwnner;
    private boolean select;
}
