/*
 * Custom attachment whose first code is fixed to CUSTOM_MSG_BLIND_DATE; the caller supplies the
 * subtype.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import java.util.ArrayList;
import java.util.List;

public class BlindDateAttachment extends CustomAttachment {

    /** 配成对的人 */
    private List<String> showLoverInfoList = new ArrayList<>();

    public BlindDateAttachment(int second) {
        super(CUSTOM_MSG_BLIND_DATE, second);
    }

    /**
     * Returns the live list, so callers fill it in place; it starts empty and is never reassigned.
     */
    public List<String> getShowLoverInfoList() {
        return showLoverInfoList;
    }
}
