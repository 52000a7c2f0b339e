package com.dratavan.xchat_android_core.im.custom.bean;

public class InAppSharingVoiceAttachment extends CustomAttachment {

    public InAppSharingVoiceAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_VOICE);
    }
}
