/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class MsgService {
    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** A custom attachment from its JSON ({first, second, data}), read by the registered parser. */
    public MsgAttachment parse(String json) {
        return parser == null ? null : parser.parse(json);
    }

    /** What a receiver gets for a sent attachment: its JSON read back by the registered parser. */
    public MsgAttachment transfer(MsgAttachment attachment) {
        if (attachment == null || parser == null) {
            return attachment;
        }
        return parser.parse(attachment.toJson(true));
    }
}
