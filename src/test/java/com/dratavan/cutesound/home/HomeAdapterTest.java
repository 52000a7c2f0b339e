package com.dratavan.cutesound.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.home.adapter.HomeAdapter;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;
import com.dratavan.xchat_android_core.home.bean.FunRoomRank;
import com.dratavan.xchat_android_core.home.bean.HomeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multi-type home list: its headline marquee opens the record's room, its ranking marquee
 * opens the ranking page of the tapped list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    @Test
    public void marqueesOpenTheRoomAndTheRankingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunHeadlinesInfo headline = new FunHeadlinesInfo();
        headline.setRoomUid(10088);
        headline.setContent("阿杰开黑 PK 胜出");
        HomeItem headlines = new HomeItem();
        headlines.setItemType(1);
        headlines.setHeadlines(Arrays.asList(headline));
        FunRoomRank rank = new FunRoomRank();
        rank.setKrypton(Arrays.asList("a.png"));
        rank.setRoom(Arrays.asList("b.png", "c.png"));
        HomeItem ranks = new HomeItem();
        ranks.setItemType(3);
        ranks.setRank(rank);
        List<HomeItem> items = new ArrayList<>(Arrays.asList(headlines, ranks));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HomeAdapter(activity, items));
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        BetterMarqueeView headlineMarquee = list.getChildAt(0).findViewById(R.id.bmv_marquee_view);
        assertEquals("阿杰开黑 PK 胜出", ((TextView) headlineMarquee.getChildAt(0)).getText().toString());
        headlineMarquee.getChildAt(0).performClick();
        assertEquals(10088, shadowOf(activity).getNextStartedActivity().getLongExtra(AVRoomActivity.EXTRA_ROOM_UID, 0));

        // krypton is the first page (type 1), the room list the second (type 3)
        BetterMarqueeView rankMarquee = list.getChildAt(1).findViewById(R.id.bmv_marquee_view_top_list);
        assertEquals("氪金榜", ((TextView) rankMarquee.getChildAt(0).findViewById(R.id.tv_rank_title)).getText().toString());
        rankMarquee.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UriProvider.getFunRank() + "&rank=vigour", page.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }
}
