package com.dratavan.cutesound.me;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.HomeBinding;
import com.dratavan.cutesound.home.adapter.HomePersonHotAdapter;
import com.dratavan.cutesound.home.dialog.OrderGrabSettingDialog;
import com.dratavan.cutesound.home.fragment.PersonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The person page (nothing in the tree opens it, so it is hosted directly): its tags from the
 * server, a tag's rooms; the order-grab setting dialog storing its switch and reply on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void personPageLoadsTagsAndATagsRooms() {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonFragment person = new PersonFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, person).commitNow();
        HomeBinding binding = (HomeBinding) person.getBinding();
        RecyclerView tags = binding.rvHomeTab;
        // the local hot tag first, then the server's three
        TestServer.await(() -> tags.getAdapter().getItemCount() == 4);
        BaseQuickAdapter tagAdapter = (BaseQuickAdapter) tags.getAdapter();
        tagAdapter.getOnItemClickListener().onItemClick(tagAdapter, tags, 2);
        RecyclerView rooms = binding.rvPersonHotRoom;
        TestServer.await(() -> rooms.getAdapter() instanceof HomePersonHotAdapter && rooms.getAdapter().getItemCount() > 0);
    }

    @Test
    public void orderGrabSettingsGoToTheServer() throws Exception {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        JsonObject me = TestServer.start().user(AuthModel.get().getCurrentUid());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderGrabSettingDialog dialog = new OrderGrabSettingDialog(host);
        dialog.show();
        Switch grab = dialog.findViewById(R.id.cb_order_grab);
        grab.setChecked(true);
        TestServer.await(() -> me.has("orderGrabStatus") && me.get("orderGrabStatus").getAsInt() == 1);
        ((EditText) dialog.findViewById(R.id.et_reply)).setText("马上来");
        assertEquals("3/30", ((TextView) dialog.findViewById(R.id.tv_text_count)).getText().toString());
        dialog.findViewById(R.id.tv_reply_confirm).performClick();
        TestServer.await(() -> !dialog.isShowing());
        assertEquals("马上来", me.get("orderGrabReply").getAsString());
        // the reply is sent with the switch's state: off sends status 2
        dialog.show();
        grab.setChecked(false);
        TestServer.await(() -> me.get("orderGrabStatus").getAsInt() == 2);
        dialog.findViewById(R.id.tv_reply_confirm).performClick();
        TestServer.await(() -> !dialog.isShowing());
        assertEquals(2, me.get("orderGrabStatus").getAsInt());
    }
}
