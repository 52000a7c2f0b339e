/*
 * Robolectric tests of the ranking screen covering wealth, charm, room and family rankings by
 * period, tab switching, opening a ranked user's homepage, and how a gift sent in a room moves
 * today's rankings. No test hard-codes standings. Each one fetches the same ranking through a
 * fresh RankingViewModel with answer and compares the screen to it, because the shared server's
 * totals also include gifts that other tests send. Pages sit two fragment levels deep: page
 * searches the children of the activity's fragments by their type and subType arguments, and host
 * finds a top-level fragment such as a pager. Each list holds the ranks after the first three, so
 * a page counts as loaded once its adapter holds the ranking's size minus three.
 */
package com.dratavan.cutesound.ranking;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding;
import com.dratavan.cutesound.user.PersonalHomeOtherUserActivity;
import com.dratavan.cutesound.ui.ranking.RankingListActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.room.bean.WealthAvarResponseBean;
import com.dratavan.xchat_android_core.user.bean.FamilyRankInfo;
import com.dratavan.xchat_android_core.user.bean.FamilyRankBean;
import com.lanromex.rankinglist.fragment.FamilyRankListFragment;
import com.lanromex.rankinglist.fragment.FamilyRankingFragment;
import com.lanromex.rankinglist.fragment.RankingListFragment;
import com.lanromex.rankinglist.fragment.RankingPagerFragment;
import com.lanromex.rankinglist.fragment.RoomRankFragment;
import com.lanromex.rankinglist.fragment.RoomRankNewFragment;
import com.lanromex.rankinglist.fragment.UserRankingFragment;
import com.lanromex.rankinglist.viewmodel.RankingViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The wait for sign-in comes before setupActivity, which drives the activity through create,
     * start and resume, so the pages' first requests go out as a signed-in user.
     */
    private static RankingListActivity open() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        return Robolectric.setupActivity(RankingListActivity.class);
    }

    /** The list page of the given rank type and period, among the pages of the screen's pages. */
    private static <T extends Fragment> T page(RankingListActivity activity, Class<T> type, int rankType, int subType) {
        // Only one level of children is searched below each top-level fragment, and the first
        // match wins. Arguments are read only after the type matches; a missing key reads as 0
        // from getInt.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getArguments().getInt("type") == rankType
                        && fragment.getArguments().getInt("subType") == subType) {
                    return type.cast(fragment);
                }
            }
        }
        // Throwing AssertionError instead of returning null makes a missing page fail the test at
        // the lookup itself.
        throw new AssertionError("no page " + type.getSimpleName() + " " + rankType + "/" + subType);
    }

    /**
     * Unlike page, this looks only at the activity's own fragments, so it finds hosts such as
     * pager fragments but not the pages inside them.
     */
    private static <T extends Fragment> T host(RankingListActivity activity, Class<T> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(host)) {
                return type.cast(host);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Collects visible text depth-first with no separators, and a hidden view contributes nothing
     * for itself or any descendant. An assertion on it therefore checks both the words and that
     * they are shown. For example, a row holding the texts "4" and a family name yields "4"
     * immediately followed by the name, which the family list test relies on.
     */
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

    /**
     * Counts the adapter's data items only, not any header or footer views the adapter adds.
     */
    private static int rows(BaseQuickAdapter adapter) {
        return adapter.getData().size();
    }

    /** The server's answer to a ranking the pages ask for: they rank the seed's gifts and those other tests gave. */
    private static <T> T answer(io.reactivex.Single<T> call) {
        // A Single emits at most one value, so whatever lands in the reference is the whole
        // answer. The AtomicReference carries it from the delivering thread to the polling one.
        AtomicReference<T> answer = new AtomicReference<>();
        call.subscribe(answer::set);
        TestServer.await(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Throws IndexOutOfBoundsException when the ranking holds no more than index entries, so the
     * podium checks need at least three ranked.
     */
    private static String nick(WealthAvarResponseBean ranked, int index) {
        return ranked.getRankings().get(index).getNick();
    }

    @Test
    public void wealthWeekShowsTopThreeApartTheRestBelowAndMyPosition() {
        RankingListActivity activity = open();
        // The test's own fetch with the same two codes is the expected value, so the page is
        // judged against live totals rather than fixed standings.
        RoomRankFragment week = page(activity, RoomRankFragment.class, 2, 2);
        WealthAvarResponseBean ranked = answer(new RankingViewModel().fetchWealthRank("2", "2"));
        // The list below the podium starts at the fourth entry, so a ranking of ten entries is
        // loaded once the adapter holds seven rows.
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == ranked.getRankings().size() - 3);

        assertEquals(nick(ranked, 0), text(week.getBinding().tagsNameFirst));
        assertEquals(nick(ranked, 1), text(week.getBinding().tagsNameSecond));
        assertEquals(nick(ranked, 2), text(week.getBinding().tagsNameThird));
        assertEquals(String.valueOf(ranked.getRankings().get(1).getGapAmount()), week.getBinding().tvGapSecond.getText().toString());
        // Data index 0 of the list is the fourth ranked entry, because the top three are shown
        // apart from it.
        RoomRankingsInfo fourth = (RoomRankingsInfo) ((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()).getData().get(0);
        assertEquals(nick(ranked, 3), fourth.getNick());
        // A placed user's bar reads NO. followed by the ranking number. An unplaced user sees a
        // different text, as the charm test checks.
        assertEquals("NO." + ranked.getMe().getRanking(), week.getBinding().layoutMyRank.tvRankNumber.getText().toString());

        // The tap must start an activity whose userId extra is the first entry's uid. getLongExtra
        // returns 0 when the extra is missing, so a tap that starts an activity without it fails
        // here.
        week.getBinding().ivAvatarFirst.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(ranked.getRankings().get(0).getUid(), first.getLongExtra("userId", 0));
        // Building a real activity from the started intent checks that the homepage loads that
        // same user, by waiting for its nickname to appear.
        PersonalHomeOtherUserActivity page = Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, first).setup().get();
        TestServer.await(() -> nick(ranked, 0).equals(((PersonalHomepageBinding) page.getBinding()).nickText.getText().toString()));
    }

    @Test
    public void charmWeekRanksReceiversAndShowsWhereIStand() {
        // Signing in as uid 10090 before opening the screen changes whose place the my-rank bar
        // reports.
        TestServer.signIn("dashan", 10090);
        RankingListActivity activity = open();
        // The switch button on the first page moves the activity's outer pager to index 1;
        // firstPageButton later moves it back to 0.
        host(activity, RankingListFragment.class).getBinding().btnSwitchRank.performClick();
        assertEquals(1, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        // The page with rankType 1 and subType 2 is the one checked against fetchWealthRank with
        // the same two codes.
        RoomRankFragment week = page(activity, RoomRankFragment.class, 1, 2);
        WealthAvarResponseBean ranked = answer(new RankingViewModel().fetchWealthRank("1", "2"));
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == ranked.getRankings().size() - 3);
        assertEquals(nick(ranked, 0), text(week.getBinding().tagsNameFirst));
        assertEquals(String.valueOf(ranked.getRankings().get(1).getGapAmount()), week.getBinding().tvGapSecond.getText().toString());
        // no one gives 大山 a gift
        assertEquals("未上榜", week.getBinding().layoutMyRank.tvRankNumber.getText().toString());

        host(activity, UserRankingFragment.class).getBinding().firstPageButton.performClick();
        assertEquals(0, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());
    }

    @Test
    public void otherPeriodsLoadWhenTheirPageIsReached() {
        RankingListActivity activity = open();
        // Idling the main looper runs all pending posted work. The month page's list still holding
        // zero rows afterwards shows that it did not load when it was created.
        RoomRankFragment month = page(activity, RoomRankFragment.class, 2, 8);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows((BaseQuickAdapter) month.getBinding().rvRanking.getAdapter()));

        WealthAvarResponseBean ranked = answer(new RankingViewModel().fetchWealthRank("2", "8"));
        // Jumping the inner pager to item 2 without animation is what reaches the page and starts
        // its load; the expected ranking is fetched first so the await has a target.
        host(activity, RankingListFragment.class).getBinding().viewPager.setCurrentItem(2, false);
        TestServer.await(() -> rows((BaseQuickAdapter) month.getBinding().rvRanking.getAdapter()) == ranked.getRankings().size() - 3);
        assertEquals(nick(ranked, 0), text(month.getBinding().tagsNameFirst));
    }

    @Test
    public void roomTabRanksRoomsByTheirGiftsAndPagesCheckTheirTab() {
        RankingListActivity activity = open();
        // The room tab radio button moves the outer pager to index 2.
        activity.findViewById(R.id.rb_rank_room_tab).performClick();
        assertEquals(2, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        // Room pages rank rooms, so titles are compared instead of nicknames. Each entry's uid and
        // nick still belong to the room's owner, which the avatar tap and the homepage check below
        // rely on.
        RoomRankNewFragment week = page(activity, RoomRankNewFragment.class, 3, 2);
        WealthAvarResponseBean ranked = answer(new RankingViewModel().fetchWealthRank("3", "2"));
        TestServer.await(() -> rows((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()) == ranked.getRankings().size() - 3);
        assertEquals(ranked.getRankings().get(0).getRoomTitle(), text(week.getBinding().tagsNameFirst));
        assertEquals(ranked.getRankings().get(1).getRoomTitle(), text(week.getBinding().tagsNameSecond));
        assertEquals(ranked.getRankings().get(2).getRoomTitle(), text(week.getBinding().tagsNameThird));
        RoomRankingsInfo fourth = (RoomRankingsInfo) ((BaseQuickAdapter) week.getBinding().rvRanking.getAdapter()).getData().get(0);
        assertEquals(ranked.getRankings().get(3).getRoomTitle(), fourth.getRoomTitle());

        // a ranked room's owner has a page
        week.getBinding().ivAvatarFirst.performClick();
        Intent owner = shadowOf(activity).getNextStartedActivity();
        assertEquals(ranked.getRankings().get(0).getUid(), owner.getLongExtra("userId", 0));
        PersonalHomeOtherUserActivity page = Robolectric.buildActivity(PersonalHomeOtherUserActivity.class, owner).setup().get();
        TestServer.await(() -> nick(ranked, 0).equals(((PersonalHomepageBinding) page.getBinding()).nickText.getText().toString()));

        // setViewpagerItem drives the outer pager directly and must also check the matching tab
        // radio: item 3 checks the family tab and item 1 the user tab.
        activity.setViewpagerItem(3);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_rank_family_tab)).isChecked());
        activity.setViewpagerItem(1);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_rank_user_tab)).isChecked());
    }

    /**
     * Sums every entry with that uid instead of taking the first one, and yields 0 when the uid is
     * unranked, so a user's first gift still has a usable before value.
     */
    private static long amount(io.reactivex.Single<WealthAvarResponseBean> ranking, long uid) {
        return answer(ranking).getRankings().stream().filter(info -> info.getUid() == uid).mapToLong(RoomRankingsInfo::getAmount).sum();
    }

    /** How far a family stands below today's first: the gaps summed down to it; -1 when not ranked. */
    private static long belowFirst(RankingViewModel model, String familyName) {
        // Gaps are summed from the top entry down to the named family, with the top entry's own
        // gap included. For example, gaps of 0, 30 and 50 put the third family 80 below the first.
        // The first family whose name matches ends the walk.
        long below = 0;
        for (FamilyRankInfo info : answer(model.fetchFamilyRank("1")).getRankings()) {
            below += info.getGapAmount();
            if (info.getFamilyName().equals(familyName)) {
                return below;
            }
        }
        return -1;
    }

    @Test
    public void aGiftSentInARoomShowsInTodaysRankings() throws Exception {
        // Until the gift is sent only the models are used, so the test needs a signed-in uid but
        // no screen yet.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        RankingViewModel model = new RankingViewModel();
        // These are the before values for period code 1: sender 10086 in type 2, and 10088 in
        // types 1 and 3.
        long wealth = amount(model.fetchWealthRank("2", "1"), 10086);
        long charm = amount(model.fetchWealthRank("1", "1"), 10088);
        long room = amount(model.fetchWealthRank("3", "1"), 10088);
        long family = belowFirst(model, "萌戏家族");
        // The sender's gold is read before the send; the drop measured afterwards serves as the
        // price, so the test does not depend on the gift's cost.
        long gold = TestServer.balance(10086, "goldNum");

        // in 阿杰's room 萌戏小助手 sends 阿杰 two 棒棒糖, as the room's gift panel does
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class,
                new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, 10088L)).setup();
        // The room data manager must hold room 10088 before the send, which is made from inside
        // that room.
        TestServer.await(() -> AvRoomDataManager.get().mCurrentRoomInfo != null
                && AvRoomDataManager.get().mCurrentRoomInfo.getUid() == 10088);
        // The test only needs some value to arrive to know the send call completed; what that
        // value is goes unchecked.
        AtomicReference<Object> sent = new AtomicReference<>();
        GiftModel.get().sendRoomGift(2, 2, 10088, 10088, 2, 10, false, 0).subscribe(sent::set);
        TestServer.await(() -> sent.get() != null);
        // The price is the gold the send took. For example, 1000 gold before and 980 after gives
        // 20, and each of the three rankings below must grow by exactly that.
        long price = gold - TestServer.balance(10086, "goldNum");
        // Runs the room activity's lifecycle down in Android's order, pause then stop then
        // destroy, so it ends within this test.
        controller.pause().stop().destroy();

        assertEquals(wealth + price, amount(model.fetchWealthRank("2", "1"), 10086));
        assertEquals(charm + price, amount(model.fetchWealthRank("1", "1"), 10088));
        assertEquals(room + price, amount(model.fetchWealthRank("3", "1"), 10088));
        // 萌戏小助手's family draws nearer to the first, 星光家族, or enters the ranking
        long familyAfter = belowFirst(model, "萌戏家族");
        // A family that was already ranked must be nearer to the first by the price: 500 below
        // with a price of 20 expects 480. A family that was unranked before (-1) is accepted at
        // whatever distance it now has, because the expected value is then familyAfter itself.
        assertEquals(family < 0 ? familyAfter : family - price, familyAfter);
        // A value above zero rules out -1, so the family must now be ranked.
        assertTrue(familyAfter > 0);

        // the room shows on the room tab's day page, among the first three or in the list below them
        RankingListActivity activity = open();
        activity.findViewById(R.id.rb_rank_room_tab).performClick();
        RoomRankNewFragment today = page(activity, RoomRankNewFragment.class, 3, 1);
        // Forces the inner pager to the day page, item 0, whichever item was current.
        host(activity, RankingPagerFragment.class).getBinding().viewPager.setCurrentItem(0, false);
        BaseQuickAdapter<?, ?> below = (BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView)
                today.getView().findViewById(R.id.rv_ranking)).getAdapter();
        // The room may sit on the podium, found through the page's visible text, or in the list's
        // data below it; either one ends the wait.
        TestServer.await(() -> text(today.getView()).contains("阿杰开黑") || below.getData().stream()
                .anyMatch(item -> "阿杰开黑".equals(((RoomRankingsInfo) item).getRoomTitle())));
    }

    @Test
    public void familyTabRanksFamiliesByTheirMembersGiftsAndShowsMine() {
        RankingListActivity activity = open();
        // The family tab moves the outer pager to index 3.
        activity.findViewById(R.id.rb_rank_family_tab).performClick();
        assertEquals(3, activity.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getCurrentItem());

        FamilyRankListFragment week = page(activity, FamilyRankListFragment.class, 2, 2);
        FamilyRankBean ranked = answer(new RankingViewModel().fetchFamilyRank("2"));
        // The page counts as loaded once its first podium name matches the fetched ranking.
        TestServer.await(() -> ranked.getRankings().get(0).getFamilyName().equals(text(week.getBinding().nameTagFirst)));
        assertEquals(ranked.getRankings().get(1).getFamilyName(), text(week.getBinding().nameTagSecond));
        assertEquals(ranked.getRankings().get(2).getFamilyName(), text(week.getBinding().nameTagThird));
        // The family bar shows NO. followed by the seqNo of the signed-in user's own family.
        assertEquals("NO." + ranked.getMe().getSeqNo(), week.getBinding().myFamilyLayout.rankText.getText().toString());
    }

    @Test
    public void familyTabShowsTheFamiliesBelowThePodium() {
        RankingListActivity activity = open();
        activity.findViewById(R.id.rb_rank_family_tab).performClick();
        // swiped to 总榜
        host(activity, FamilyRankingFragment.class).getBinding().viewPager.setCurrentItem(3, false);
        FamilyRankListFragment all = page(activity, FamilyRankListFragment.class, 2, 3);
        FamilyRankBean ranked = answer(new RankingViewModel().fetchFamilyRank("3"));
        // A view holder exists only once the list has laid out that row, so this wait covers both
        // the data arriving and the layout.
        TestServer.await(() -> all.getBinding().recyclerView.findViewHolderForAdapterPosition(0) != null);
        View fourth = all.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 of this list is the fourth family, so its joined visible text must start with
        // "4" immediately followed by that family's name. A nonzero height shows the row was
        // actually measured.
        TestServer.await(() -> fourth.getHeight() > 0 && text(fourth).startsWith("4" + ranked.getRankings().get(3).getFamilyName()));
    }

    @Test
    public void aFamilyUnderReviewIsNotRanked() {
        // 小鱼, who gave gifts this week, asks to create a family: it waits for review
        TestServer.otherApp("family/applyRecord/apply?uid=10087&name=小鱼的家&icon=icon.png");
        RankingListActivity activity = open();
        activity.findViewById(R.id.rb_rank_family_tab).performClick();
        FamilyRankListFragment week = page(activity, FamilyRankListFragment.class, 2, 2);
        FamilyRankBean ranked = answer(new RankingViewModel().fetchFamilyRank("2"));
        // The wait on the third podium name ensures the fetched ranking is shown before the test
        // checks that the pending family's name is absent from every visible view.
        TestServer.await(() -> ranked.getRankings().get(2).getFamilyName().equals(text(week.getBinding().nameTagThird)));
        assertFalse(text(week.getView()).contains("小鱼的家"));
        // the family she asked for goes again, as if never asked for
        com.google.gson.JsonArray families = TestServer.state().getAsJsonArray("families");
        // The application is the array's last element, so removing that entry restores the family
        // list that other tests read.
        families.remove(families.size() - 1);
    }
}
