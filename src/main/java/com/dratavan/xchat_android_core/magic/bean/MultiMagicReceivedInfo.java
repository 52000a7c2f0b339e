/*
 * Lombok bean for a multi-target magic, filled by field name from MagicAllMicAttachment's payload.
 */
package com.dratavan.xchat_android_core.magic.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MultiMagicReceivedInfo implements Serializable {
    private int magicId;
    private String nick;
    private boolean needShowExplode;
}
