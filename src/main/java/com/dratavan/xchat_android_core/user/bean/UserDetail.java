package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;

import lombok.Data;

@Data
public class UserDetail implements Serializable {
    private int fansNum;
    private int followNum;
    private int thumbsUpNum;
    private int favoriteRoomNum;
    private String avatar;
    private HeadWearInfo userHeadwear;
    private String userDesc;
    private long erbanNo;
    private String nick;
    private com.dratavan.xchat_android_core.level.UserLevelVo userLevelVo;
    private UserInRoomInfo userInRoom;
    private int voiceDura;
    private String userVoice;
    private int gender;
    private int isFollowInRoom;
    private long uid;
}
