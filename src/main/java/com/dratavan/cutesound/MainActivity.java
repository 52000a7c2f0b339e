package com.dratavan.cutesound;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.home.fragment.CircleFindFragment;
import com.dratavan.cutesound.home.fragment.NewHomeMeFragment;
import com.dratavan.cutesound.ui.relation.RelationsFragment;
import com.vallatec.live.main.MainHomeFragment;

/**
 * 主页: 底部 tab 依次为 首页, 发现, 消息(好友/关注/粉丝), 我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_find, R.id.main_tab_msg, R.id.main_tab_me};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (fragments[i] != null) {
                restored.hide(fragments[i]);
            }
        }
        restored.commitNowAllowingStateLoss();
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                switchTab(i);
            }
        }
    }

    public void switchTab(int position) {
        if (position == currentTab) {
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[position] == null) {
            fragments[position] = createTabFragment(position);
            if (fragments[position] != null) {
                // Added hidden, then shown: a page that loads in onHiddenChanged(false) (the home
                // tab) hears its first showing too.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_fragment_container, fragments[position], "main_tab_" + position)
                        .hide(fragments[position])
                        .commitNowAllowingStateLoss();
                transaction.show(fragments[position]);
            }
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = position;
    }

    /**
     * 各 tab 的页面
     */
    private Fragment createTabFragment(int position) {
        switch (position) {
            case 0:
                return new MainHomeFragment();
            case 1:
                return new CircleFindFragment();
            case 2:
                return new RelationsFragment();
            case 3:
                return new NewHomeMeFragment();
            default:
                return null;
        }
    }
}
