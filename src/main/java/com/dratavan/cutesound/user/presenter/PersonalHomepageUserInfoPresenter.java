/*
 * Fetches a user's detail and gift wall and spreads the results over PersonalHomepageView's
 * section methods. Both requests go into one CompositeDisposable that detachMvpView clears, and
 * each result is dropped when no view is attached. A failed request is ignored, so the view keeps
 * what it showed before.
 */
package com.dratavan.cutesound.user.presenter;

import com.dratavan.cutesound.user.view.PersonalHomepageView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads a user's detail and gift wall and hands each section to the info tab.
 */
public class PersonalHomepageUserInfoPresenter extends BaseMvpPresenter<PersonalHomepageView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void loadUserDetail(long uid) {
        disposables.add(UserModel.get().getUserDetail(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), uid)
                .subscribe(this::showDetail, throwable -> {
                }));
    }

    public void loadGiftWall(long uid) {
        disposables.add(UserModel.get().getGiftWall(uid)
                .subscribe(list -> {
                    if (getMvpView() != null) {
                        getMvpView().showGiftWall(list);
                    }
                }, throwable -> {
                }));
    }

    /**
     * Every nullable section has a matching empty or hide call, so a refresh that brings fewer
     * sections also clears the ones shown earlier.
     */
    private void showDetail(UserDetail detail) {
        PersonalHomepageView view = getMvpView();
        if (view == null) {
            return;
        }
        view.showSign(detail.getUserDesc());
        view.showUserLevel(detail.getUserLevelVo());
        view.showLabels(detail.getPersonLabelList(), detail.getHobbyLabelList());
        // A null photo list counts as zero, e.g. three photos give "相册(3)"; showPhotos still
        // receives the list as returned, which may be null.
        int photoCount = detail.getPrivatePhoto() == null ? 0 : detail.getPrivatePhoto().size();
        view.showPhotoDesc("相册(" + photoCount + ")");
        view.showPhotos(detail.getPrivatePhoto());
        view.showMedals(detail.getMedals() == null ? 0 : detail.getMedals().size(), detail.getMedals());
        if (detail.getFamily() != null) {
            view.showFamily(detail.getFamily());
        } else {
            view.showNoFamily();
        }
        if (detail.getLiveRoom() != null) {
            view.showLiveRoom(detail.getLiveRoom());
        } else {
            view.hideLiveRoom();
        }
        if (detail.getUserRoom() != null) {
            view.showUserRoom(detail.getUserRoom());
        } else {
            view.hideUserRoom();
        }
    }

    @Override
    public void detachMvpView() {
        // clear, unlike dispose, keeps the container usable for loads after a later attach, and
        // clearing before super drops pending results first.
        disposables.clear();
        super.detachMvpView();
    }
}
