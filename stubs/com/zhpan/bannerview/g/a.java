// Stand-in for the unserved BannerViewPager (com.zhpan.bannerview), under the name its callers
// use: a(dp) turns density-independent pixels into pixels.
package com.zhpan.bannerview.g;

import android.content.res.Resources;

public class a {

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
