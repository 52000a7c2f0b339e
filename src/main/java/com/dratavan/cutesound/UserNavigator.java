package com.dratavan.cutesound;

import android.content.Context;
import android.content.Intent;

/**
 * 打开用户相关页面
 */
public class UserNavigator {

    /** 他人(或自己)的个人主页 */
    public static void openUserInfo(Context context, long uid) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dratavan.cutesound.user.PersonalHomeOtherUserActivity");
        intent.putExtra("userId", uid);
        context.startActivity(intent);
    }

    public static void openUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }

    public static void toUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }
}
