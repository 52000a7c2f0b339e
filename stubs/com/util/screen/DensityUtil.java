// Stand-in for an unserved outside screen helper (com.util.screen): dp2px turns
// density-independent pixels into pixels.
package com.util.screen;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
