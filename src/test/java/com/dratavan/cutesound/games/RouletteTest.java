/*
 * Robolectric tests of the super roulette, run against the test server. One test drives a whole
 * round through the model and checks each elimination against the wheel view and the ticket
 * balances. The others use the room screen to create, join, revive and win a round, to let an
 * unjoined round expire, and to show the rule image. Round steps follow the real clock, so most
 * waits use awaitInRealTime, which moves the main looper by the real time that passed; answer
 * waits for a model reply the same way. Tickets are read from and added to server user records.
 */
package com.dratavan.cutesound.games;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.avroom.roulette.SuperRouletteMasterDialog;
import com.dratavan.cutesound.avroom.roulette.SuperRouletteRuleDialog;
import com.dratavan.cutesound.avroom.roulette.SuperRouletteSelectdDialog;
import com.dratavan.cutesound.avroom.roulette.widget.LuckyRouletteView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.room.roulette.RouletteModel;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean;
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteSelectBean;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.cutesound.TestServer.withText;

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
    /**
     * Three seed uids. The first is the room uid that enterOwnRoom opens, and the room tests also
     * pass it as the room id to the model.
     */
    private static final long[] PLAYERS = {10086, 10087, 10088};
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void signIn() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    private static <T> ServiceResult<T> answer(Single<ServiceResult<T>> call) {
        AtomicReference<ServiceResult<T>> result = new AtomicReference<>();
        call.subscribe(result::set);
        // Waiting in real time means the looper's clock keeps moving while a reply is awaited.
        awaitInRealTime(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void ownerStartsARoundPlayersJoinAndTheWheelEliminatesToOneWinner() throws Exception {
        long room = 50001;
        // one elimination, then the winner: rounds come every roundSeconds (12 s)
        long[] players = {PLAYERS[0], PLAYERS[1]};
        RouletteSelectBean params = answer(RouletteModel.get().getRouletteSelect()).getData();
        // The first admission ticket the server offers is the stake every player pays.
        int ticket = Integer.parseInt(params.getAdmissionTickets().get(0));
        assertTrue(answer(RouletteModel.get().createGame(ticket, players.length, 0, String.valueOf(room))).isSuccess());
        long[] tickets = new long[players.length];
        for (int i = 0; i < players.length; i++) {
            tickets[i] = tickets(players[i]);
            assertTrue(answer(RouletteModel.get().joinGame(room, players[i])).isSuccess());
            // Each join takes exactly one stake from that player's tickets.
            assertEquals(tickets[i] - ticket, tickets(players[i]));
        }
        RouletteItemBean waiting = answer(RouletteModel.get().getStatus(room)).getData();
        // The waiting round holds every stake, ticket × 2 for two players.
        assertEquals(ticket * players.length, waiting.getTotalTicket());
        RouletteModel.get().initAllPerson(waiting);
        // hasMy must be set once the model has been given the waiting round's players.
        assertTrue(RouletteModel.get().hasMy);

        assertTrue(answer(RouletteModel.get().startGame(room, players[0])).isSuccess());
        AtomicReference<ArrayList<RouletteItemBean>> rounds = new AtomicReference<>();
        // Polls the steps until the last one has action 3, which the test treats as the round's
        // end; the steps before it are eliminations.
        awaitInRealTime(() -> {
            ArrayList<RouletteItemBean> steps = answer(RouletteModel.get().queryStepGame(room)).getData();
            rounds.set(steps);
            return steps.get(steps.size() - 1).getAction() == 3;
        });
        Set<Long> left = new HashSet<>();
        for (long uid : players) {
            left.add(uid);
        }
        List<RouletteItemBean> steps = rounds.get();
        // Two players give one elimination step plus the end step.
        assertEquals(players.length, steps.size());
        LuckyRouletteView wheel = new LuckyRouletteView(RuntimeEnvironment.getApplication());
        for (RouletteItemBean step : steps.subList(0, steps.size() - 1)) {
            // Each elimination sees only the players still in. The wheel, given that step's users
            // and uid, must land on that same uid, which then leaves the set.
            assertEquals(left.size(), step.getUsers().size());
            wheel.clear();
            wheel.setData(step.getUsers(), true, step.getUid());
            assertEquals(step.getUid(), wheel.getMLuckyPerson().uid);
            assertTrue(left.remove(step.getUid()));
        }
        RouletteItemBean end = steps.get(steps.size() - 1);
        // After every elimination exactly one uid is left, and it must match the end step's uid.
        long winner = left.iterator().next();
        assertEquals(winner, end.getUid());
        // The winner takes the whole pot, ticket × 2.
        assertEquals(ticket * players.length, end.getWinTicket());
        for (int i = 0; i < players.length; i++) {
            // Every player paid one stake, and only the winner gets the pot. With a stake of 10,
            // the winner ends 10 up and the other player 10 down.
            long expected = tickets[i] - ticket + (players[i] == winner ? end.getWinTicket() : 0);
            assertEquals(expected, tickets(players[i]));
        }
    }

    private static long tickets(long uid) throws Exception {
        return server.user(uid).get("ticketNum").getAsLong();
    }

    @Test
    public void ruleDialogShowsTheRuleImageAndCloses() {
        SuperRouletteRuleDialog rules = new SuperRouletteRuleDialog(Robolectric.setupActivity(MainActivity.class));
        rules.show();
        assertTrue(rules.isShowing());
        SubsamplingScaleImageView rule = rules.findViewById(R.id.iv_rule);
        // Waits until the rule view holds a loaded image; the close button must then dismiss the
        // dialog.
        TestServer.await(rule::hasImage);
        rules.findViewById(R.id.close).performClick();
        assertFalse(rules.isShowing());
    }

    /** The owner's room with the super-roulette entry on screen. */
    private static ActivityController<AVRoomActivity> enterOwnRoom() {
        // The room screen starts only after the init info is cached.
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null);
        // The intent names the room by the first player's uid, with the class name set explicitly.
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, PLAYERS[0])
                .setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName());
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class, intent).setup();
        // Waits until the room has put the super-roulette entry on screen.
        TestServer.await(() -> controller.get().findViewById(R.id.iv_super_roulette) != null);
        return controller;
    }

    /** Taps the entry, chooses the first ticket and places (with revival or not) and creates the round. */
    private static Dialog createRound(AVRoomActivity activity, boolean revival) {
        activity.findViewById(R.id.iv_super_roulette).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SuperRouletteSelectdDialog);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.money_one).performClick();
        choose.findViewById(R.id.person_one).performClick();
        choose.findViewById(revival ? R.id.ll_open_resurgence : R.id.ll_close_resurgence).performClick();
        choose.findViewById(R.id.btn_let_go).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SuperRouletteMasterDialog);
        // Creating the round replaces the selection dialog with the round's dialog.
        assertFalse(choose.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void roomOwnerCreatesARoundIsEliminatedRevivesAndTheRoomFollowsItToTheWinner() throws Exception {
        ActivityController<AVRoomActivity> controller = enterOwnRoom();
        Dialog master = createRound(controller.get(), true);
        // the screen's own timing, on the real clock: spin 3 s after a round, elimination page 3 s later
        ShadowChoreographer.setPaused(true);
        View root = master.getWindow().getDecorView();

        // the room's draws put the owner out first: 10 to join, 20 (the pot over the one left) to come back
        server.addBalance(PLAYERS[0], "ticketNum", 10 + 20);
        // The second player only needs the 10 to join.
        server.addBalance(PLAYERS[1], "ticketNum", 10);
        master.findViewById(R.id.attend).performClick();
        // Attending opens another dialog, whose join button is found by its label once it appears
        // and then clicked.
        awaitInRealTime(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参加") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参加").performClick();
        // the owner joins first: the draws go by the order of joining
        awaitInRealTime(() -> hasText(root, "1/3"));
        // The second player joins through the model, with the owner's uid as the room id.
        answer(RouletteModel.get().joinGame(PLAYERS[0], PLAYERS[1]));
        // joins, the start and every round reach the room as its chat-room messages
        awaitInRealTime(() -> hasText(root, "2/3"));
        // With two of three places taken, the owner starts the round from the dialog.
        master.findViewById(R.id.let_go).performClick();

        TextView revive = master.findViewById(R.id.eliminate_resurgence_btn);
        // The revive button becomes usable once the owner is eliminated, and its label shows one
        // revival.
        awaitInRealTime(() -> revive.isShown() && revive.isEnabled());
        assertEquals("复活(1)", revive.getText().toString());
        long tickets = tickets(PLAYERS[0]);
        revive.performClick();
        awaitInRealTime(() -> !revive.isEnabled());
        // Reviving costs 20 tickets, and the server's status lists the owner among the living
        // again.
        assertEquals(tickets - 20, tickets(PLAYERS[0]));
        RouletteItemBean round = answer(RouletteModel.get().getStatus(PLAYERS[0])).getData();
        assertTrue(round.getAliveUsers().stream().anyMatch(user -> user.getUid() == PLAYERS[0]));

        awaitInRealTime(() -> master.findViewById(R.id.win_view).getVisibility() == View.VISIBLE);
        // The win pays 40, which matches the two entries of 10 plus the 20 paid to revive. The
        // balance ends at the count before reviving, minus 20, plus 40.
        assertTrue(hasText(root, "获得了40碎片"));
        assertEquals(tickets - 20 + 40, tickets(PLAYERS[0]));
        master.dismiss();
        // Dismissing the dialog and ending the room's lifecycle closes this test's screens.
        controller.pause().stop().destroy();
    }

    @Test
    public void anExpiredRoundClosesAndTheEntryOffersANewOne() throws Exception {
        JsonObject roulette = TestServer.state().getAsJsonObject("roulette");
        long waitSeconds = roulette.get("waitSeconds").getAsLong();
        // A 2 second wait makes the round expire quickly. The old value is kept so finally can
        // restore the shared settings for other tests.
        roulette.addProperty("waitSeconds", 2);
        try {
            ActivityController<AVRoomActivity> controller = enterOwnRoom();
            Dialog master = createRound(controller.get(), false);
            ShadowChoreographer.setPaused(true);
            // No one joins, so the round's dialog closes by itself and the server's status call
            // for the room no longer succeeds.
            awaitInRealTime(() -> !master.isShowing());
            assertFalse(answer(RouletteModel.get().getStatus(PLAYERS[0])).isSuccess());

            // Tapping the entry again opens the selection dialog, so a new round can be created.
            controller.get().findViewById(R.id.iv_super_roulette).performClick();
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SuperRouletteSelectdDialog);
            ShadowDialog.getLatestDialog().dismiss();
            controller.pause().stop().destroy();
        } finally {
            roulette.addProperty("waitSeconds", waitSeconds);
        }
    }

    /**
     * Like TestServer.await, the main looper's clock moving with the real one, for the dialog's timed steps
     * (with the Choreographer paused, a frame waits for the clock to move on).
     */
    private static void awaitInRealTime(BooleanSupplier condition) {
        long last = System.currentTimeMillis();
        // The wait fails with an assertion after 40 s of real time.
        long end = last + 40_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 40 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = System.currentTimeMillis();
            // The looper moves by the real time since the last pass, so if the sleep took 53 ms,
            // timed messages due within those 53 ms run. A condition that is already true returns
            // before any sleep or clock move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // A text view matches only when its whole text equals the string. Groups are searched
            // depth first, child by child, and any other view never matches.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
