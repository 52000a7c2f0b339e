/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class SysMsgMengShengTopicAttachment extends CustomAttachment {

    public SysMsgMengShengTopicAttachment(int first, int second) {
        super(first, second);
    }
}
