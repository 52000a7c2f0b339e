/*
 * Holds one app-wide instance whose public userDetail field any caller may read or replace; it
 * stays null until something assigns it.
 */
package com.dratavan.cutesound.user.viewmodel;

import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.xchat_android_core.user.bean.UserDetail;

/**
 * The user page shown now.
 */
public class PersonalHomeViewModel extends BaseViewModel {

    private static final PersonalHomeViewModel INSTANCE = new PersonalHomeViewModel();

    public UserDetail userDetail;

    public static PersonalHomeViewModel get() {
        return INSTANCE;
    }
}
