/*
 * Builds a tab pager with a single page, the followed-rooms fragment, under a tab strip.
 */
package com.dratavan.cutesound.home.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.cutesound.databinding.TabViewPagerBinding;
import com.dratavan.cutesound.home.fragment.AttentionRoomFragment;

import java.util.Collections;

/**
 * 我的收藏
 */
public class AttentionHomeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AttentionHomeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TabViewPagerBinding supplies the viewPager and tabLayout fields used below.
        TabViewPagerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_attention_home);
        initTitleBar("我的收藏");
        // The same titles array feeds both the pager adapter and the tab strip, one title per
        // fragment. Adding a page means adding a title here and a fragment to the list, at the
        // same position in each.
        String[] titles = {"房间"};
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                Collections.<Fragment>singletonList(new AttentionRoomFragment()), titles));
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }
}
