/*
 * Custom attachment whose first code is fixed to CUSTOM_MSG_FORTUNE_CAT; the caller supplies the
 * subtype.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class BoxCatActAttachment extends CustomAttachment {

    public BoxCatActAttachment(int second) {
        super(CUSTOM_MSG_FORTUNE_CAT, second);
    }
}
