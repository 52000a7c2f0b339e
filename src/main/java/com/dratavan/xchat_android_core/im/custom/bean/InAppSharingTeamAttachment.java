/*
 * Attachment with no fields of its own, with type codes fixed to the in-app share header and
 * CUSTOM_MSG_SHARE_TEAM.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class InAppSharingTeamAttachment extends CustomAttachment {

    public InAppSharingTeamAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_TEAM);
    }
}
