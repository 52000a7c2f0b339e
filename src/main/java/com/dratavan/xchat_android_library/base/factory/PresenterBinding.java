/*
 * Runtime-retained type annotation that holds a presenter class in either value or presenter.
 */
package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenter class a fragment creates; either element names it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresenterBinding {
    /**
     * Both elements default to BaseMvpPresenter.class, so an element that still holds it was not
     * set. If neither is set, the result is the base class.
     */
    Class<? extends BaseMvpPresenter> value() default BaseMvpPresenter.class;

    Class<? extends BaseMvpPresenter> presenter() default BaseMvpPresenter.class;
}
