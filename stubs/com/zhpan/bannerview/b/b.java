// Stand-in for the unserved BannerViewPager (com.zhpan.bannerview), under the name its callers
// use: a banner page, its layout a() and how a() binds one item into it.
package com.zhpan.bannerview.b;

import android.view.View;

public interface b<T> {

    int a();

    void a(View view, T data, int position, int size);
}
