/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_HOME_PERSON and
 * CUSTOM_MSG_HOME_PERSON_GANG_UP.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class HomeGangUpAttachment extends CustomAttachment {

    public HomeGangUpAttachment() {
        super(CUSTOM_MSG_HOME_PERSON, CUSTOM_MSG_HOME_PERSON_GANG_UP);
    }
}
