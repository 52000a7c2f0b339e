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
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

@RunWith(RobolectricTestRunner.class)
public class RouletteTest {
    private static final long[] PLAYERS = {10086, 10087, 10088};
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void signIn() {
        AuthModel.get().logout();
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
    }

    private static <T> ServiceResult<T> answer(Single<ServiceResult<T>> call) {
        AtomicReference<ServiceResult<T>> result = new AtomicReference<>();
        call.subscribe(result::set);
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void ownerStartsARoundPlayersJoinAndTheWheelEliminatesToOneWinner() throws Exception {
        long room = 50001;
        RouletteSelectBean params = answer(RouletteModel.get().getRouletteSelect()).getData();
        int ticket = Integer.parseInt(params.getAdmissionTickets().get(0));
        assertTrue(answer(RouletteModel.get().createGame(ticket, PLAYERS.length, 0, String.valueOf(room))).isSuccess());
        long[] tickets = new long[PLAYERS.length];
        for (int i = 0; i < PLAYERS.length; i++) {
            tickets[i] = tickets(PLAYERS[i]);
            assertTrue(answer(RouletteModel.get().joinGame(room, PLAYERS[i])).isSuccess());
            assertEquals(tickets[i] - ticket, tickets(PLAYERS[i]));
        }
        RouletteItemBean waiting = answer(RouletteModel.get().getStatus(room)).getData();
        assertEquals(ticket * PLAYERS.length, waiting.getTotalTicket());
        RouletteModel.get().initAllPerson(waiting);
        assertTrue(RouletteModel.get().hasMy);

        assertTrue(answer(RouletteModel.get().startGame(room, PLAYERS[0])).isSuccess());
        AtomicReference<ArrayList<RouletteItemBean>> rounds = new AtomicReference<>();
        TestServer.await(() -> {
            ArrayList<RouletteItemBean> steps = answer(RouletteModel.get().queryStepGame(room)).getData();
            rounds.set(steps);
            return steps.get(steps.size() - 1).getAction() == 3;
        });
        Set<Long> left = new HashSet<>();
        for (long uid : PLAYERS) {
            left.add(uid);
        }
        List<RouletteItemBean> steps = rounds.get();
        assertEquals(PLAYERS.length, steps.size());
        LuckyRouletteView wheel = new LuckyRouletteView(RuntimeEnvironment.getApplication());
        for (RouletteItemBean step : steps.subList(0, steps.size() - 1)) {
            assertEquals(left.size(), step.getUsers().size());
            wheel.clear();
            wheel.setData(step.getUsers(), true, step.getUid());
            assertEquals(step.getUid(), wheel.getMLuckyPerson().uid);
            assertTrue(left.remove(step.getUid()));
        }
        RouletteItemBean end = steps.get(steps.size() - 1);
        long winner = left.iterator().next();
        assertEquals(winner, end.getUid());
        assertEquals(ticket * PLAYERS.length, end.getWinTicket());
        for (int i = 0; i < PLAYERS.length; i++) {
            long expected = tickets[i] - ticket + (PLAYERS[i] == winner ? end.getWinTicket() : 0);
            assertEquals(expected, tickets(PLAYERS[i]));
        }
    }

    private static long tickets(long uid) throws Exception {
        return server.user(uid).get("ticketNum").getAsLong();
    }

    @Test
    public void ruleDialogOpensAndCloses() {
        SuperRouletteRuleDialog rules = new SuperRouletteRuleDialog(Robolectric.setupActivity(MainActivity.class));
        rules.show();
        assertTrue(rules.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        rules.findViewById(R.id.close).performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void roomOwnerCreatesARoundPlayersJoinAndTheRoomFollowsItToTheWinner() throws Exception {
        TestServer.await(() -> InitialModel.get().getCacheInitInfo() != null);
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, PLAYERS[0])
                .setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName());
        ActivityController<AVRoomActivity> controller = Robolectric.buildActivity(AVRoomActivity.class, intent).setup();
        AVRoomActivity activity = controller.get();
        TestServer.await(() -> activity.findViewById(R.id.iv_super_roulette) != null);

        activity.findViewById(R.id.iv_super_roulette).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SuperRouletteSelectdDialog);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.money_one).performClick();
        choose.findViewById(R.id.person_one).performClick();
        choose.findViewById(R.id.btn_let_go).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof SuperRouletteMasterDialog);
        assertFalse(choose.isShowing());
        Dialog master = ShadowDialog.getLatestDialog();
        View root = master.getWindow().getDecorView();

        for (long uid : PLAYERS) {
            server.addBalance(uid, "ticketNum", 10);
        }
        master.findViewById(R.id.attend).performClick();
        TestServer.await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参加") != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参加").performClick();
        answer(RouletteModel.get().joinGame(PLAYERS[0], PLAYERS[1]));
        answer(RouletteModel.get().joinGame(PLAYERS[0], PLAYERS[2]));
        // joins, the start and every round reach the room as its chat-room messages
        awaitOnClock(() -> hasText(root, "3/3"));
        master.findViewById(R.id.let_go).performClick();
        awaitOnClock(() -> master.findViewById(R.id.win_view).getVisibility() == View.VISIBLE);
        assertTrue(hasText(root, "获得了30碎片"));
        master.dismiss();
        controller.pause().stop().destroy();
    }

    /** Like TestServer.await, with the main looper's clock moving on, for the dialog's timed steps. */
    private static void awaitOnClock(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 20 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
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
