/*
 * Opens the find tab and waits for the moments square and the followed-users list to fill from the
 * server. It then checks that the red point shows for a newer followed moment, that it clears on
 * tab 1, and that the publish button is hidden on tab 2.
 */
package com.dratavan.cutesound.me;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.FragmentCircleFindBinding;
import com.dratavan.cutesound.home.fragment.CircleFindFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.yueda.siyu.circle.fragment.CircleAttentionFragments;
import com.yueda.siyu.circle.fragment.CircleDynamicFragments;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The find tab: the moments square and the followed users' moments from the server, the red point
 * for followed users' new moments and the publish button only on the first two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFindTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static RecyclerView list(CircleFindFragment find, Class<? extends Fragment> type) {
        // Returns the list of the first child fragment of the given type whose view exists, or
        // null, so callers can poll inside await until the fragment is created.
        for (Fragment fragment : find.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void findTabListsMomentsAndShowsTheRedPoint() {
        // a followed user publishes a moment newer than any the red point has seen
        TestServer.otherApp("circle/publish?uid=10088&text=new");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        activity.findViewById(R.id.main_tab_find).performClick();
        CircleFindFragment find = (CircleFindFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CircleFindFragment).findFirst().get();
        FragmentCircleFindBinding binding = find.getBinding();
        // The square must hold more than one item and the followed list at least one before the
        // red point is checked.
        TestServer.await(() -> list(find, CircleDynamicFragments.class) != null
                && list(find, CircleDynamicFragments.class).getAdapter().getItemCount() > 1);
        TestServer.await(() -> list(find, CircleAttentionFragments.class) != null
                && list(find, CircleAttentionFragments.class).getAdapter().getItemCount() > 0);
        TestServer.await(() -> binding.redPoint.getVisibility() == View.VISIBLE);

        find.selectTab(1);
        // Selecting tab 1 hides the red point as GONE.
        assertEquals(View.GONE, binding.redPoint.getVisibility());
        find.selectTab(2);
        // On tab 2 the publish button is INVISIBLE, which keeps its space in the layout, not GONE.
        assertEquals(View.INVISIBLE, binding.publishButton.getVisibility());
    }
}
