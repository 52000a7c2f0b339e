/*
 * Custom message attachment with no fields of its own, identified only by the public chat hall
 * type and the AIT subtype.
 */
package com.dratavan.xchat_android_core.public_chat_hall.attachment;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class AitFriendsAttachment extends CustomAttachment {

    public AitFriendsAttachment() {
        super(CUSTOM_MSG_PUBLIC_CHAT_HALL, CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT);
    }
}
