/*
 * Lombok bean for a single-target magic, filled by field name from MagicAttachment's JSON payload.
 */
package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MagicReceivedInfo implements Serializable {
    private int magicId;
    private String nick;
    private String targetNick;
    private boolean needShowExplodeEffect;
}
