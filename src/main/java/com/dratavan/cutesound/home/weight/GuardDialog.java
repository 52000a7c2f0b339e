/*
 * Shows a bottom-anchored dialog of four tabbed pages, one RoomTopUpGuardFragment per level from 4
 * down to 1, under the nickname of the member at mic position -1. onCreate sets the style.
 * onCreateView pins the window to the bottom, inflates the layout, fills in the name and builds
 * the pages. onStart and onResume then size the window to full width, and onResume fixes the
 * height to 55% of the screen. initPages uses the pager and tab strip fields, so it must run after
 * onCreateView has found them.
 */
package com.dratavan.cutesound.home.weight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.fragment.RoomTopUpGuardFragment;
import com.dratavan.cutesound.common.TabPagerAdapter;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import java.util.ArrayList;
import java.util.List;

public class GuardDialog extends DialogFragment {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles line up by index with the fragments built in initPages, so title 0 labels level 4 and
     * title 3 labels level 1. Reordering one list means reordering the other.
     */
    private final String[] titles = {"至尊守护", "黄金守护", "白银守护", "青铜守护"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. The wrap-content height set here is replaced by the fixed height
        // applied in onResume.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_top_up_guard, container, false);
        viewPager = view.findViewById(R.id.vp_guard);
        TextView username = view.findViewById(R.id.user_name);
        // If no member sits at mic position -1, or the member has no chat-room entry, the name
        // view keeps its layout default.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(-1);
        if (roomQueueInfo!=null && roomQueueInfo.mChatRoomMember!=null){
            username.setText(roomQueueInfo.mChatRoomMember.getNick());
        }
        tabLayout = view.findViewById(R.id.stl_guard);
        initPages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: on a screen 2000 pixels tall the dialog becomes 1100 pixels high.
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.55);
        window.setAttributes(lp);
    }

    public void initPages() {
        // Clearing first keeps the list at exactly four entries if the pages are built again.
        fragments.clear();
        fragments.add(RoomTopUpGuardFragment.newInstance((4)));
        fragments.add(RoomTopUpGuardFragment.newInstance((3)));
        fragments.add(RoomTopUpGuardFragment.newInstance((2)));
        fragments.add(RoomTopUpGuardFragment.newInstance((1)));
        TabPagerAdapter mTabPagerAdapter =
                new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabPagerAdapter);
        // With all four pages kept offscreen, the pager does not destroy and rebuild guard pages
        // as the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip gets the same titles array, so its labels match the adapter's pages.
        tabLayout.setViewPager(viewPager, titles);
    }
}
