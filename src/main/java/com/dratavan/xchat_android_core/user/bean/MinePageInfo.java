/*
 * Serializable Lombok bean for what the mine page shows: profile text, level, headwear, wallet,
 * visit count, number and gender. @Data generates its accessors.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import lombok.Data;

@Data
public class MinePageInfo implements Serializable {
    private String userDesc;
    private String nick;
    private UserLevelVo userLevelVo;
    private HeadWearInfo userHeadwear;
    /**
     * This is a boxed Integer, so unlike the primitive fields it stays null when absent instead of
     * defaulting to 0.
     */
    private Integer totalVisitCount;
    private long erbanNo;
    private String avatar;
    private WalletInfo userPurse;
    private int gender;
}
