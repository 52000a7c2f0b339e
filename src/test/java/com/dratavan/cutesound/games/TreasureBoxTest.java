/*
 * Checks the room treasure box against the shared test server, using the wallet balance the server
 * records for the signed-in user as the reference. Before each test the box list is fetched and
 * stored in TreasureBoxModel, as a room does on entering. The dialog then reads from that stored
 * bean. One test claims a ready box and follows the reward through the shown balance, the server
 * balance, the box status and the ready-count listener. The other opens the rules screen from the
 * dialog.
 */
package com.dratavan.cutesound.games;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.treasurebox.TreasureBoxDialog;
import com.dratavan.cutesound.avroom.treasurebox.TreasureRulesDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.TreasureBoxBean;
import com.dratavan.xchat_android_core.room.treasure_box.TreasureBoxModel;
import com.vallatec.mengxi.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TreasureBoxTest {
    /**
     * Started once for the class. It is read by ingots() to learn what the server holds,
     * independent of what the screen shows.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void loadRoomBoxes() throws Exception {
        // The box request needs a signed-in user, so every test first waits until a uid is set.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        // as the room does on entering
        AtomicReference<ServiceResult<TreasureBoxBean>> boxes = new AtomicReference<>();
        // The answer arrives asynchronously through the subscription, so the reference stays null
        // until the server replies.
        TreasureBoxModel.get().treasureBox().subscribe(boxes::set);
        TestServer.await(() -> boxes.get() != null);
        TreasureBoxModel.get().setmTreasureBoxBean(boxes.get().getData());
    }

    @Test
    public void claimsAReadyBoxForItsIngots() throws Exception {
        TreasureBoxBean bean = TreasureBoxModel.get().getmTreasureBoxBean();
        TreasureBoxBean.BoxesBean ready = null;
        // Picks the first box with status 1, the claimable state. The later click relies on the
        // server offering at least one such box.
        for (TreasureBoxBean.BoxesBean box : bean.getBoxes()) {
            if (ready == null && box.getStatus() == 1) {
                ready = box;
            }
        }
        int unclaimed = bean.getUnclaimedNum();
        long ingots = ingots();
        // Starts at -1 so the final assertion can tell a listener never called apart from one
        // called with a count.
        AtomicInteger shownCount = new AtomicInteger(-1);
        TreasureBoxModel.get().setHasCanOpenNumberListener(shownCount::set);

        TreasureBoxDialog dialog = new TreasureBoxDialog(Robolectric.setupActivity(MainActivity.class));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_treasure_box);
        TextView balance = dialog.findViewById(R.id.tv_money);
        // The balance text matching the server's figure shows that the dialog has loaded its data
        // before the list is inspected.
        TestServer.await(() -> balance.getText().toString().equals(String.valueOf(ingots)));
        assertEquals(6, list.getAdapter().getItemCount());

        // seqNo counts from 1 and adapter positions from 0, so seqNo 3 is the row at position 2.
        list.findViewHolderForAdapterPosition(ready.getSeqNo() - 1).itemView.findViewById(R.id.btn_open_box).performClick();
        // Expected balance is the old balance plus the box's reward. For example, 100 ingots and a
        // realNum of 20 give 120.
        long claimed = ingots + ready.getRealNum();
        TestServer.await(() -> balance.getText().toString().equals(String.valueOf(claimed)));
        assertEquals(claimed, ingots());
        // Reads the same bean object taken before the click, so this holds only if the claim
        // updates that object in place to status 2, claimed.
        assertEquals(2, ready.getStatus());
        // The listener should report one fewer claimable box. For example, 3 unclaimed before the
        // claim gives 2.
        assertEquals(unclaimed - 1, shownCount.get());
    }

    @Test
    public void ruleScreenShowsTheRuleImage() {
        TreasureBoxDialog dialog = new TreasureBoxDialog(Robolectric.setupActivity(MainActivity.class));
        dialog.show();
        // Runs the main looper's pending work so the dialog's views are ready before the question
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.question).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof TreasureRulesDialog);
        ImageView rule = rules.findViewById(R.id.content);
        // The rule picture loads asynchronously, so the test passes once the image view holds any
        // drawable.
        TestServer.await(() -> rule.getDrawable() != null);
    }

    private static long ingots() throws Exception {
        // Reads the red diamond count from the server's user record, not from the app's cached
        // state.
        return server.user(AuthModel.get().getCurrentUid()).get("redDiamondNum").getAsLong();
    }
}
