/*
 * Builds the presenter class named by @PresenterBinding and attaches the fragment to it before
 * BaseFragment's onCreate, then detaches it before super.onDestroy. The static newPresenter does
 * the reflective creation for this class and for BaseMvpActivity.
 */
package com.dratavan.cutesound.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.xchat_android_library.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.factory.PresenterBinding;

/**
 * A fragment with the presenter its @PresenterBinding names, attached to the fragment as its view.
 */
public class BaseMvpFragment<V, P extends BaseMvpPresenter<V>> extends BaseFragment {

    private P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PresenterBinding binding = getClass().getAnnotation(PresenterBinding.class);
        if (binding != null) {
            // BaseMvpPresenter.class as value counts as unset, and presenter is used instead.
            presenter = newPresenter(binding.value() != BaseMvpPresenter.class ? binding.value() : binding.presenter(), this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachMvpView();
        }
        super.onDestroy();
    }

    public P getMvpPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    static <P extends BaseMvpPresenter> P newPresenter(Class<? extends BaseMvpPresenter> type, Object view) {
        try {
            // Needs a no-argument constructor the class can reach; otherwise the reflective
            // failure is rethrown as IllegalStateException naming the class.
            P presenter = (P) type.newInstance();
            presenter.attachMvpView(view);
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
