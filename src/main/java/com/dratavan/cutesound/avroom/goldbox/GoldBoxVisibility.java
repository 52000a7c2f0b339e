/*
 * Decides whether the gold box is hidden for the current user.
 */
package com.dratavan.cutesound.avroom.goldbox;

import com.dratavan.cutesound.utils.DeviceUtils;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class GoldBoxVisibility {
    //是否隐藏黄金宝箱
    public static boolean isGoldBoxHidden() {
        InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        // Any missing data, BasicConfig's isCheck flag or a closed box switch hides the box before
        // the level comparison is reached.
        if (initInfo == null)
            return true;
        if (DeviceUtils.getUserInfo() == null || DeviceUtils.getUserInfo().getUserLevelVo() == null)
            return true;
        if (BasicConfig.INSTANCE.isCheck()) {
            return true;
        }
        if (!initInfo.isOpenBoxSwitch()) {
            return true;
        }
        // Example: wealth level 5 against a required level of 10 hides the box; 10 against 10
        // shows it.
        return DeviceUtils.getUserInfo().getUserLevelVo().getWealthLevelSeq() < initInfo.getOpenBoxSwitchLevelNo();
    }


}
