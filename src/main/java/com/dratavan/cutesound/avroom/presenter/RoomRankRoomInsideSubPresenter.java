/*
 * Presenter for the ranking sub-view that adds nothing to BaseMvpPresenter.
 */
package com.dratavan.cutesound.avroom.presenter;

import com.dratavan.cutesound.avroom.fragment.RoomRankSubView;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

public class RoomRankRoomInsideSubPresenter extends BaseMvpPresenter<RoomRankSubView> {
}
