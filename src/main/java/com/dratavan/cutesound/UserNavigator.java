package com.dratavan.cutesound;

import android.content.Context;
import android.content.Intent;

/**
 * Opens users' personal pages.
 */
public class UserNavigator {

    private static final String PERSONAL_PAGE = "com.dratavan.cutesound.user.PersonalHomeOtherUserActivity";

    public static void openUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }

    public static void toUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }

    public static void openUserInfo(Context context, long uid) {
        Intent intent = new Intent();
        intent.setClassName(context, PERSONAL_PAGE);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }
}
