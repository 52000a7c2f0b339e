/*
 * Robolectric tests that render the info tab of a personal homepage for users held by TestServer,
 * and one test that reads a user's gift wall straight from UserModel. Each homepage test waits for
 * a signed-in uid, hosts the fragment in a bare activity and gets its content root. Because the
 * tab fills itself asynchronously, the test then polls with TestServer.await until one
 * server-filled field appears before it asserts the rest.
 */
package com.dratavan.cutesound.me;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.user.PersonalHomepageUserInfoFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserHomepageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, before any test; every test below reaches the server through
        // the models or TestServer.await.
        TestServer.start();
    }

    /**
     * The wait for a nonzero current uid comes first so the fragment's loads go out as the
     * signed-in user. commitNow attaches the fragment synchronously, so its views exist by the
     * time the content root is returned.
     */
    private static View infoTab(long uid) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalHomepageUserInfoFragment.newInstance(uid)).commitNow();
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and
     * getText throws NullPointerException if the id is absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void otherUsersInfoTabShowsSignTagsPhotosMedalsAndRoom() {
        View root = infoTab(10087);
        // The room name is polled as the sign that the server's data has been bound, so the
        // assertions after it read filled views rather than layout defaults.
        TestServer.await(() -> "小鱼的歌房".equals(text(root, R.id.tv_user_room_name)));
        assertEquals("爱唱歌的小鱼", text(root, R.id.user_sign));
        // Three tag views are expected, which is also why the no-data hint next to them must be
        // hidden.
        assertEquals(3, ((ViewGroup) root.findViewById(R.id.personality_label_view)).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_tag_no_data_hint).getVisibility());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        assertEquals("勋章墙(2）", text(root, R.id.medal_count));
        assertEquals("TA的房间", text(root, R.id.tv_user_room_desc));
        assertEquals(View.GONE, root.findViewById(R.id.ll_user_live_room).getVisibility());
        // not in a family, and someone else's page offers none
        assertEquals(View.GONE, root.findViewById(R.id.ll_user_family).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_user_family_empty).getVisibility());
    }

    @Test
    public void familyMemberWithLiveRoomAndNoPhotos() {
        View root = infoTab(10088);
        TestServer.await(() -> "萌戏家族".equals(text(root, R.id.union_name)));
        assertEquals("所在家族", text(root, R.id.tv_family_desc));
        // the family tests move members in and out on the shared server
        assertTrue(Integer.parseInt(text(root, R.id.tv_family_member_count)) > 0);
        assertEquals("阿杰电台", text(root, R.id.tv_live_room_name));
        assertEquals(View.GONE, root.findViewById(R.id.ll_user_room).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.photo_no_data_hint).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.medal_no_data_hint).getVisibility());
    }

    @Test
    public void giftWallNamesTheReceivedGiftsWithCounts() {
        // The result may be delivered on another thread, so an AtomicReference hands it to the
        // polling thread. Because the error handler is empty, a failed call leaves the reference
        // null and the test keeps waiting.
        AtomicReference<List<GiftWallInfo>> wall = new AtomicReference<>();
        UserModel.get().getGiftWall(10087).subscribe(wall::set, e -> {
        });
        TestServer.await(() -> wall.get() != null);
        // the seed's 12 玫瑰 and 棒棒糖, and what other tests' gifts to 小鱼 add
        assertTrue(wall.get().size() >= 2);
        // Only the first entry is checked by name, so the order of the wall is part of what is
        // tested.
        assertEquals("玫瑰", wall.get().get(0).getGiftName());
        assertTrue(wall.get().get(0).getReciveCount() >= 12);
    }
}
