/*
 * Searches rooms and users with one keyword and shows each result set on its own ViewPager page.
 * The tabs and the pager follow each other: tapping a tab moves the pager, and a page change marks
 * the matching tab. The search button trims the typed text and gives it to both fragments. Each
 * fragment either searches at once or stores the key through setKey.
 */
package com.dratavan.cutesound.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.cutesound.ui.search.fragment.SearchRoomFragment;
import com.dratavan.cutesound.ui.search.fragment.SearchUserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索: 同一个关键字搜房间和用户, 两页切换
 */
public class HomeSearchActivity extends BaseActivity {
    private EditText etSearch;
    private ViewPager viewPager;
    private TextView tabRoom;
    private TextView tabUser;
    /**
     * Kept as fields so search can reach both fragments directly rather than through the pager
     * adapter.
     */
    private SearchRoomFragment roomFragment;
    private SearchUserFragment userFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        etSearch = findViewById(R.id.et_search);
        viewPager = findViewById(R.id.view_pager);
        tabRoom = findViewById(R.id.tv_tab_room);
        tabUser = findViewById(R.id.tv_tab_user);
        roomFragment = new SearchRoomFragment();
        userFragment = new SearchUserFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(roomFragment);
        fragments.add(userFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{getString(R.string.search_tab_room), getString(R.string.search_tab_user)}));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes as well as with tab taps.
                selectTab(position);
            }
        });
        tabRoom.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tabUser.setOnClickListener(v -> viewPager.setCurrentItem(1));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // No page change happens for the starting page, so the room tab is marked here to match
        // page 0.
        selectTab(0);
    }

    private void selectTab(int position) {
        tabRoom.setSelected(position == 0);
        tabUser.setSelected(position == 1);
    }

    private void search() {
        // Surrounding spaces are removed, so a key made only of spaces counts as empty and shows
        // the empty-key toast.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            toast(getString(R.string.search_key_empty));
            return;
        }
        // A page whose view is not made yet keeps the key and searches it in initiate().
        if (roomFragment.getView() != null) {
            roomFragment.loadData(key);
        } else {
            roomFragment.setKey(key);
        }
        // Both fragments get the same key, whichever page is showing.
        if (userFragment.getView() != null) {
            userFragment.loadData(key);
        } else {
            userFragment.setKey(key);
        }
    }
}
