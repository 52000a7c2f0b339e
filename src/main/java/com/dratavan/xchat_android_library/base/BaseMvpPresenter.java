package com.dratavan.xchat_android_library.base;

/**
 * A presenter holds its view while the screen lives.
 */
public class BaseMvpPresenter<V> {

    private V mvpView;

    public void attachMvpView(V view) {
        mvpView = view;
    }

    public void detachMvpView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
