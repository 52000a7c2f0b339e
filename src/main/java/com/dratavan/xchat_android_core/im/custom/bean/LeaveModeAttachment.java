/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_LEAVE_MODE and
 * CUSTOM_MSG_LEAVE_MODE_NOTICE.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class LeaveModeAttachment extends CustomAttachment {

    public LeaveModeAttachment() {
        super(CUSTOM_MSG_LEAVE_MODE, CUSTOM_MSG_LEAVE_MODE_NOTICE);
    }
}
