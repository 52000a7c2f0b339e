/*
 * Builds the presenter class named by @CreatePresenter and attaches the screen to it before
 * BaseActivity's onCreate runs, so the presenter exists throughout. It is detached before the rest
 * of the teardown in onDestroy. Without the annotation, getMvpPresenter returns null.
 */
package com.dratavan.cutesound.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.xchat_android_library.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

/**
 * A screen with the presenter its @CreatePresenter names, attached to the screen as its view.
 */
public class BaseMvpActivity<V, P extends BaseMvpPresenter<V>> extends BaseActivity {

    private P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CreatePresenter create = getClass().getAnnotation(CreatePresenter.class);
        if (create != null) {
            // Creation goes through BaseMvpFragment.newPresenter, which throws
            // IllegalStateException when the class cannot be made.
            presenter = BaseMvpFragment.newPresenter(create.value(), this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachMvpView();
        }
        super.onDestroy();
    }

    public P getMvpPresenter() {
        return presenter;
    }
}
