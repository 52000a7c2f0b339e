package com.dratavan.cutesound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dratavan.cutesound.ui.setting.SettingActivity;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.cutesound.user.UserInfoModifyActivity;
import com.dratavan.cutesound.user.UserPhotosActivity;

/**
 * 打开用户相关页面
 */
public class UserNavigator {

    /** 他人(或自己)的个人主页 */
    public static void openUserInfo(Context context, long uid) {
        PersonalHomeOtherUserActivity.start2(context, uid);
    }

    public static void openUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }

    public static void toUserInfoPage(Context context, long uid) {
        openUserInfo(context, uid);
    }

    /** 修改资料中的一项 */
    public static void openUserInfoModify(Activity activity, int type, String title) {
        Intent intent = new Intent(activity, UserInfoModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /** 相册 */
    public static void openUserPhotos(Context context, long userId) {
        Intent intent = new Intent(context, UserPhotosActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /** 编辑资料 */
    public static void openEditor(Context context, long uid) {
        Intent intent = new Intent(context, UserInfoModifyActivity.class);
        intent.putExtra("title", "编辑资料");
        context.startActivity(intent);
    }

    /** 设置 */
    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
