/*
 * Presenter for the in-room ranking view that adds nothing to BaseMvpPresenter.
 */
package com.dratavan.cutesound.avroom.presenter;

import com.dratavan.cutesound.avroom.fragment.RoomRankView;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

public class RoomRankRoomInsidePresenter extends BaseMvpPresenter<RoomRankView> {
}
