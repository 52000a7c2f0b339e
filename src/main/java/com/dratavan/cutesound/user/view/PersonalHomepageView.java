/*
 * Declares the calls that a personal homepage info tab receives, one per section, with a matching
 * show and hide or empty call for the family, the live room and the user room.
 */
package com.dratavan.cutesound.user.view;

import android.support.annotation.Nullable;

import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.AnchorRoom;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserDetailMedalInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import io.realm.RealmList;

import java.util.List;

/**
 * The info tab of a personal homepage, as its presenter fills it.
 */
public interface PersonalHomepageView {

    /**
     * PersonalHomepageUserInfoPresenter never calls this one.
     */
    void openDecorationStore();

    void showPhotoDesc(String desc);

    void showUserLevel(UserLevelVo userLevelVo);

    void showLabels(List<UserDetail.PersonLabelListBean> list, List<UserDetail.HobbyLabelListBean> hobbyLabelArray);

    /**
     * The presenter passes the detail's private photos unchanged, so photos may be null.
     */
    void showPhotos(RealmList<UserPhoto> photos);

    void showNoFamily();

    void showFamily(MyFamilyInfo familyInfo);

    void hideLiveRoom();

    void showLiveRoom(AnchorRoom room);

    void hideUserRoom();

    void showUserRoom(AnchorRoom room);

    void showGiftWall(List<GiftWallInfo> giftWallList);

    /**
     * medalCount is 0 when medalList is null; otherwise it equals the list's size.
     */
    void showMedals(int medalCount, @Nullable List<UserDetailMedalInfo> medalList);

    void showSign(String userDesc);
}
