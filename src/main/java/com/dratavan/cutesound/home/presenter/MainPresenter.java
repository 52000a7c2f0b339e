/*
 * Asks the room model to leave the current room and, on success, hands the returned room info to
 * the home view if one is still attached. Failures are ignored.
 */
package com.dratavan.cutesound.home.presenter;

import com.dratavan.cutesound.home.view.HomeView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.http.callback.SimpleCallback;

public class MainPresenter extends BaseMvpPresenter<HomeView> {

    private final AvRoomModel roomModel;

    public MainPresenter() {
        this.roomModel = new AvRoomModel();
    }

    public void exitRoom() {
        // exitRoom2 reports back through SimpleCallback with an untyped result, so onSuccess casts
        // it to RoomInfo before passing it on.
        roomModel.exitRoom2(new SimpleCallback() {
            @Override
            public void onSuccess(Object roomInfo) {
                handleRoomInfo((RoomInfo) roomInfo);
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    private void handleRoomInfo(RoomInfo roomInfo) {
        // The view may have detached before the callback arrives, so the null check keeps the call
        // from reaching a view that is gone.
        if (getMvpView() != null) {
            getMvpView().onRoomExited(roomInfo);
        }
    }
}
