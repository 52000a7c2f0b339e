// Stand-in for an unserved outside display helper (com.display.util): dp2px turns
// density-independent pixels into pixels.
package com.display.util;

import android.content.Context;

public class DisplayUtility {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
