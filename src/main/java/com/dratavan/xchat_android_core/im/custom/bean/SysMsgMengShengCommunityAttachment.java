/*
 * Attachment with no fields of its own; the caller supplies both type codes.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class SysMsgMengShengCommunityAttachment extends CustomAttachment {

    public SysMsgMengShengCommunityAttachment(int first, int second) {
        super(first, second);
    }
}
