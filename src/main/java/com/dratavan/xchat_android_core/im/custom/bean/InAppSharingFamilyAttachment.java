/*
 * Attachment with no fields of its own, with type codes fixed to the in-app share header and
 * CUSTOM_MSG_SHARE_FAMILY.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class InAppSharingFamilyAttachment extends CustomAttachment {

    public InAppSharingFamilyAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_FAMILY);
    }
}
