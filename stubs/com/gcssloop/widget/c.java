// Stand-in for the unserved pager-layoutmanager (com.gcssloop.widget), under the name its caller
// uses: snaps a scrolled RecyclerView to whole pages.
package com.gcssloop.widget;

import android.support.v7.widget.PagerSnapHelper;

public class c extends PagerSnapHelper {
}
