/*
 * Find-page fragment for the moments square; everything except its layout and factory comes from
 * MeCircleDynamicFragment.
 */
package com.yueda.siyu.circle.fragment;

import android.os.Bundle;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.home.fragment.MeCircleDynamicFragment;
import com.dratavan.xchat_android_library.annotation.LayoutId;

/**
 * 发现页的动态广场列表
 */
@LayoutId(value = R.layout.fragment_home_me_dynamic)
public class CircleDynamicFragments extends MeCircleDynamicFragment {

    /**
     * Stores the given type in the fragment's arguments under the key "type".
     */
    public static CircleDynamicFragments newInstance(int type) {
        CircleDynamicFragments fragment = new CircleDynamicFragments();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
