// Stand-in for an unserved outside helper (com.f.a), under the name its caller uses: a(context,
// dp) turns density-independent pixels into pixels.
package com.f.a;

import android.content.Context;

public class a {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
