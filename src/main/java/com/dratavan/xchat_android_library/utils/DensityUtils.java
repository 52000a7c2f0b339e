/*
 * Converts dp and sp to whole pixels using the context's display metrics. sp uses scaledDensity,
 * so it follows the user's font size.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
