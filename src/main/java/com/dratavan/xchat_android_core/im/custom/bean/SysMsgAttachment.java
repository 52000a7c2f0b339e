/*
 * Attachment with no fields of its own; its first type code is always
 * CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG and the caller picks the second.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class SysMsgAttachment extends CustomAttachment {

    public SysMsgAttachment(int second) {
        super(CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG, second);
    }
}
