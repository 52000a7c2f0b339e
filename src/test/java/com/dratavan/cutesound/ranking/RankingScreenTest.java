package com.dratavan.cutesound.ranking;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.ui.ranking.RankingListActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.lanromex.rankinglist.fragment.FamilyRankListFragment;
import com.lanromex.rankinglist.fragment.RankingListFragment;
import com.lanromex.rankinglist.fragment.RoomRankFragment;
import com.lanromex.rankinglist.fragment.RoomRankNewFragment;
import com.lanromex.rankinglist.fragment.UserRankingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static RankingListActivity open() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        return Robolectric.setupActivity(RankingListActivity.class);
    }

    /** The list page of the given rank type and period, among the pages of the screen's pages. */
    private static <T extends Fragment> T page(RankingListActivity activity, Class<T> type, int rankType, int subType) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getArguments().getInt("type") == rankType
                        && fragment.getArguments().getInt("subType") == subType) {
                    return type.cast(fragment);
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + rankType + "/" + subType);
    }

    private static <T extends Fragment> T host(RankingListActivity activity, Class<T> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(host)) {
                return type.cast(host);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static int rows(BaseQuickAdapter adapter) {
        return adapter.getData().size();
    }

    @Test
    public void wealthWeekShowsTopThreeApartTheRestBelowAndMyPosition() {
        RankingListActivity activity = open();
        RoomRankFragment week = page(activity, RoomRankFragment.class, 2, 2);
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == 5);

        assertEquals("糖糖", text(week.getBinding().tagsNameFirst));
        assertEquals("星河", text(week.getBinding().tagsNameSecond));
        assertEquals("晚风", text(week.getBinding().tagsNameThird));
        assertEquals("1400", week.getBinding().tvGapSecond.getText().toString());
        RoomRankingsInfo fourth = (RoomRankingsInfo) ((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()).getData().get(0);
        assertEquals("南乔", fourth.getNick());
        assertEquals("NO.6", week.getBinding().layoutMyRank.tvRankNum.getText().toString());

        week.getBinding().ivAvatarFirst.performClick();
        assertEquals(20001L, shadowOf(activity).getNextStartedActivity().getLongExtra("userId", 0));
    }

    @Test
    public void charmWeekRanksReceiversAndLeavesMeUnranked() {
        RankingListActivity activity = open();
        host(activity, RankingListFragment.class).getBinding().btnSwitchRank.performClick();
        assertEquals(1, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        RoomRankFragment week = page(activity, RoomRankFragment.class, 1, 2);
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == 4);
        assertEquals("南乔", text(week.getBinding().tagsNameFirst));
        assertEquals("86", week.getBinding().tvGapSecond.getText().toString());
        assertEquals("未上榜", week.getBinding().layoutMyRank.tvRankNum.getText().toString());

        host(activity, UserRankingFragment.class).getBinding().firstPageButton.performClick();
        assertEquals(0, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());
    }

    @Test
    public void otherPeriodsLoadWhenTheirPageIsReached() {
        RankingListActivity activity = open();
        RoomRankFragment month = page(activity, RoomRankFragment.class, 2, 8);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows((BaseQuickAdapter) month.getBinding().rvRanking.getAdapter()));

        host(activity, RankingListFragment.class).getBinding().viewPager.setCurrentItem(2, false);
        TestServer.await(() -> rows((BaseQuickAdapter) month.getBinding().rvRanking.getAdapter()) == 5);
        assertEquals("晚风", text(month.getBinding().tagsNameFirst));
    }

    @Test
    public void roomTabRanksRoomsByTheirGiftsAndPagesCheckTheirTab() {
        RankingListActivity activity = open();
        activity.findViewById(R.id.rb_rank_room_tab).performClick();
        assertEquals(2, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        RoomRankNewFragment week = page(activity, RoomRankNewFragment.class, 3, 2);
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == 2);
        assertEquals("星河夜话", text(week.getBinding().tagsNameFirst));
        assertEquals("糖糖的歌房", text(week.getBinding().tagsNameSecond));
        assertEquals("小鱼的电台", text(week.getBinding().tagsNameThird));
        RoomRankingsInfo fourth = (RoomRankingsInfo) ((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()).getData().get(0);
        assertEquals("月半交友", fourth.getRoomTitle());

        week.getBinding().ivAvatarFirst.performClick();
        assertEquals(20006L, shadowOf(activity).getNextStartedActivity().getLongExtra("userId", 0));

        activity.setViewpagerItem(3);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_rank_family_tab)).isChecked());
        activity.setViewpagerItem(1);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_rank_user_tab)).isChecked());
    }

    @Test
    public void familyTabRanksFamiliesByTheirMembersGiftsAndShowsMine() {
        RankingListActivity activity = open();
        activity.findViewById(R.id.rb_rank_family_tab).performClick();
        assertEquals(3, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        FamilyRankListFragment week = page(activity, FamilyRankListFragment.class, 2, 2);
        TestServer.await(() -> "星光家族".equals(text(week.getBinding().nameTagFirst)));
        assertEquals("萌戏家族", text(week.getBinding().nameTagSecond));
        assertEquals("月亮湾", text(week.getBinding().nameTagThird));
        assertEquals("3441", week.getBinding().gapTextSecond.getText().toString());
        assertEquals("NO.2", week.getBinding().myFamilyLayout.rankNumText.getText().toString());
    }
}
