/*
 * Find-page fragment for moments of followed users; everything except its layout and factory comes
 * from MeCircleDynamicFragment.
 */
package com.yueda.siyu.circle.fragment;

import android.os.Bundle;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.home.fragment.MeCircleDynamicFragment;
import com.dratavan.xchat_android_library.annotation.LayoutId;

/**
 * 发现页的关注的人的动态列表
 */
@LayoutId(value = R.layout.fragment_home_me_dynamic)
public class CircleAttentionFragments extends MeCircleDynamicFragment {

    /**
     * Stores the given type in the fragment's arguments under the key "type".
     */
    public static CircleAttentionFragments newInstance(int type) {
        CircleAttentionFragments fragment = new CircleAttentionFragments();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
