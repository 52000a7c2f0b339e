// Stand-in for the unserved MobTools (com.mob.tools), which ShareSDK brings: a string resource of
// the running application.
package com.mob.tools.utils;

import android.app.Application;

public class Strings {

    public static String getString(int resId) {
        return currentApplication().getString(resId);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
