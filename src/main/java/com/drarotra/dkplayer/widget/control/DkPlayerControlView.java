/*
 * Control view subclass whose only own behaviour is two constant overrides: i() returns false and
 * getLayoutId() returns 0.
 */
package com.drarotra.dkplayer.widget.control;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dueeeke.videoplayer.a.a;

public class DkPlayerControlView extends a {
    public DkPlayerControlView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
