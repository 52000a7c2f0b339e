/*
 * Runtime-retained type annotation that holds a presenter class, restricted to subclasses of
 * BaseMvpPresenter, so code can read the class by reflection at run time.
 */
package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.BaseMvpPresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenter class an activity creates.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<? extends BaseMvpPresenter> value();
}
