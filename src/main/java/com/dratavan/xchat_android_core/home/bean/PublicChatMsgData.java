/*
 * Wraps a list of public chat messages and an array of avatar strings.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PublicChatMsgData implements Serializable {

    List<PublicChatMsgBean> result;
    String[] avatars;

    public void setAvatars(String[] avatars) {
        this.avatars = avatars;
    }

    public void setResult(List<PublicChatMsgBean> result) {
        this.result = result;
    }

    public List<PublicChatMsgBean> getResult() {
        return result;
    }

    public String[] getAvatars() {
        return avatars;
    }
}
