/*
 * Attachment with no fields of its own, with type codes fixed to CUSTOM_MSG_MONSTER_AWARD and
 * CUSTOM_MSG_MONSTER_AWARD_MSG.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

public class MonsterAwardAttachment extends CustomAttachment {

    public MonsterAwardAttachment() {
        super(CUSTOM_MSG_MONSTER_AWARD, CUSTOM_MSG_MONSTER_AWARD_MSG);
    }
}
