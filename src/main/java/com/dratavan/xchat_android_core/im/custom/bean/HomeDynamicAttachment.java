/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_HOME_PERSON and
 * CUSTOM_MSG_HOME_PERSON_DIYNAMIC.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class HomeDynamicAttachment extends CustomAttachment {

    public HomeDynamicAttachment() {
        super(CUSTOM_MSG_HOME_PERSON, CUSTOM_MSG_HOME_PERSON_DIYNAMIC);
    }
}
