/*
 * Robolectric tests of moments against a local TestServer: publishing, comments, likes, video
 * paging, the topic square and drafts. findTabList opens the find tab and waits for a chosen child
 * fragment's list to load. openPublish and openTextMoment reach further screens from that list. A
 * tap only records the intent it starts, so each test builds the next activity itself from
 * shadowOf(...).getNextStartedActivity. Results are read back from the server with otherApp and
 * TestServer.likes and compared with what the views show.
 */
package com.dratavan.cutesound.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotra.dkplayer.activity.TkCircleDetailActivity;
import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.home.fragment.CircleFindFragment;
import com.dratavan.cutesound.home.fragment.MeCircleDynamicFragment;
import com.dratavan.cutesound.home.fragment.NewHomeMeFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yueda.siyu.circle.activity.CircleDetailActivity;
import com.yueda.siyu.circle.activity.DraftsActivity;
import com.yueda.siyu.circle.activity.PublishActivity;
import com.yueda.siyu.circle.fragment.CircleDynamicFragments;
import com.yueda.siyu.circle.fragment.TopicSquareFragments;
import com.zhihu.matisse.Matisse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.dratavan.cutesound.TestServer.opened;
import static com.dratavan.cutesound.TestServer.otherApp;
import static com.dratavan.cutesound.TestServer.row;
import static com.dratavan.cutesound.TestServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moments the user's way: publishing with pictures and who may see it, a text moment's comments, a
 * picture or video moment paged and liked, the topic square and the drafts.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server once for the class; every helper reaches it through TestServer's
        // static methods.
        TestServer.start();
    }

    @Test
    public void publishesPicturesToWhomItMayShowAndTheFindTabShowsItFirst() throws Exception {
        // The controller is kept so the main activity can be paused and resumed later, which makes
        // the find tab show the new moment.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The square's list is captured before publishing, and the same list is checked after the
        // resume at the end.
        RecyclerView square = findTabList(main.get(), CircleDynamicFragments.class);
        PublishActivity publish = openPublish(main.get());

        // nothing written or picked: the server refuses and keeps nothing
        int before = otherApp("circle/list?viewer=10086&type=5&uid=10086&page=1&pageSize=100").getAsJsonArray().size();
        // Publishing with no text and no picture only shows a toast. The count read above lets the
        // later check see exactly one new moment.
        publish.findViewById(R.id.tv_publish).performClick();
        TestServer.await(() -> "说点什么或者选张图片吧".equals(ShadowToast.getTextOfLatestToast()));

        // two pictures picked, one taken out again
        RecyclerView pictures = publish.findViewById(R.id.recycler_view);
        // Row 0 starts the picker for a result, and the result is fed back with two temporary
        // files, a.png and b.png.
        row(pictures, 0).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(picture("a"), picture("b")))));
        // Two pictures plus the add slot give three rows. Deleting row 0, picture a, leaves two,
        // which is why the stored attachment ends with b.png.
        assertEquals(3, pictures.getAdapter().getItemCount());
        row(pictures, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, pictures.getAdapter().getItemCount());

        publish.findViewById(R.id.tv_who_can_see).performClick();
        Dialog whoCanSee = ShadowDialog.getLatestDialog();
        // Picking row 1 of the visibility dialog sets the label below, and the server later stores
        // visibility 1.
        row(whoCanSee.findViewById(R.id.recycler_view), 1).performClick();
        assertEquals("谁可以看: 仅粉丝可见", ((TextView) publish.findViewById(R.id.tv_who_can_see)).getText().toString());
        // nanoTime makes the text unique, so the match in the square's first row can only come
        // from this run.
        String text = "晨跑打卡 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_publish).performClick();
        // The publish screen finishes itself once the server has accepted the moment.
        TestServer.await(publish::isFinishing);

        JsonArray mine = otherApp("circle/list?viewer=10086&type=5&uid=10086&page=1&pageSize=100").getAsJsonArray();
        assertEquals(before + 1, mine.size());
        // The list is newest first, so element 0 is the moment just published.
        JsonObject stored = mine.get(0).getAsJsonObject();
        assertEquals(text, stored.get("text").getAsString());
        assertEquals(1, stored.get("visibility").getAsInt());
        assertTrue(stored.getAsJsonArray("attachmentsUrl").get(0).getAsString().endsWith("b.png"));

        // Pausing and resuming makes the find tab reload, after which the new moment must be the
        // square's first row.
        main.pause().resume();
        TestServer.await(() -> text.equals(text(row(square, 0).findViewById(R.id.tv_content))));
    }

    @Test
    public void aTextMomentShowsItsCommentsAndTakesANewOne() throws Exception {
        // The detail list holds a header row followed by one row per comment. The header shows the
        // moment's text and its comment count, and the last row, at index comments, holds 真好看.
        CircleDetailActivity detail = openTextMoment();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        int comments = otherApp("circle/comment/list?id=c7").getAsJsonArray().size();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 + comments
                && withText(row(list, 0), "下班路上又看到晚霞了 #晚霞#") != null
                && withText(row(list, 0), String.valueOf(comments)) != null);
        assertNotNull(withText(row(list, comments), "真好看"));

        // an empty comment is refused
        detail.findViewById(R.id.tv_send).performClick();
        TestServer.await(() -> "评论不能为空".equals(ShadowToast.getTextOfLatestToast()));

        String comment = "我也想去 " + System.nanoTime();
        ((EditText) detail.findViewById(R.id.et_comment)).setText(comment);
        detail.findViewById(R.id.tv_send).performClick();
        // The new comment goes right under the header, and the header's count rises by one. For
        // example, with 3 comments the list grows from 4 to 5 rows and the header shows 4.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 + comments
                && withText(row(list, 1), comment) != null
                && withText(row(list, 0), String.valueOf(comments + 1)) != null);
        // The server's comment list is newest first, so element 0 is the comment just sent, stored
        // as user 10086.
        JsonObject stored = otherApp("circle/comment/list?id=c7").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(comment, stored.get("text").getAsString());
        assertEquals(10086, stored.getAsJsonObject("me").get("uid").getAsLong());
        // Sending also clears the input.
        assertEquals("", text(detail.findViewById(R.id.et_comment)));
    }

    @Test
    public void aTextMomentIsLikedAndTakenBackFromItsDetail() throws Exception {
        CircleDetailActivity detail = openTextMoment();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Each tap toggles the like, so the count goes to likes + 1 and then back, on both the
        // server and the header row.
        long likes = TestServer.likes("c7");
        TestServer.await(() -> String.valueOf(likes).equals(text(withLike(row(list, 0)))));
        row(list, 0).findViewById(R.id.fl_thumb).performClick();
        TestServer.await(() -> TestServer.likes("c7") == likes + 1 && String.valueOf(likes + 1).equals(text(withLike(row(list, 0)))));
        row(list, 0).findViewById(R.id.fl_thumb).performClick();
        TestServer.await(() -> TestServer.likes("c7") == likes && String.valueOf(likes).equals(text(withLike(row(list, 0)))));
    }

    @Test
    public void aVideoMomentPagesToTheNextOfTheListWhoseLikeFollowsTheServer() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView square = findTabList(main, CircleDynamicFragments.class);
        TestServer.await(() -> rowWithText(square, "新学的舞蹈") != null);
        rowWithText(square, "新学的舞蹈").performClick();
        // The square's tap only records the intent, so the video detail is built from it here.
        Intent opened = shadowOf(main).getNextStartedActivity();
        TkCircleDetailActivity detail = Robolectric.buildActivity(TkCircleDetailActivity.class, opened).setup().get();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The first page is the tapped video moment, with its video card visible.
        View video = page(pager);
        assertNotNull(withText(video, "新学的舞蹈"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.cv_item_video).getVisibility());
        video.findViewById(R.id.iv_play_video).performClick();
        // Play starts an activity whose data is the video URL built from the server's port and the
        // moment id.
        assertEquals("http://127.0.0.1:" + TestServer.start().getPort() + "/video/c8.mp4", shadowOf(detail).getNextStartedActivity().getDataString());

        // the pages after it are the list's next moments: c7, then c6 with its picture
        pager.setCurrentItem(pager.getCurrentItem() + 2, false);
        // Jumping two pages without animation lands on c6. page() lays out the pager again, so the
        // newly current child can be found.
        View pictured = page(pager);
        assertNotNull(withText(pictured, "晚上好"));
        // A picture moment hides the video card and shows its single picture.
        assertEquals(View.GONE, pictured.findViewById(R.id.cv_item_video).getVisibility());
        assertEquals(1, ((RecyclerView) pictured.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // liked meanwhile elsewhere: the server refuses a second like and the page shows its count
        long likes = TestServer.likes("c6");
        // 10086 likes c6 through the server first, so the app's tap is refused and the page shows
        // the server's count, likes + 1.
        otherApp("circle/thumbsup?uid=10086&id=c6&like=1");
        pictured.findViewById(R.id.fl_thumb).performClick();
        TestServer.await(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast())
                && String.valueOf(likes + 1).equals(text(withLike(pictured))));
        // the next tap takes the like back
        pictured.findViewById(R.id.fl_thumb).performClick();
        // With the like already given, the next tap takes it back, and both the server and the
        // page return to the starting count.
        TestServer.await(() -> TestServer.likes("c6") == likes && String.valueOf(likes).equals(text(withLike(pictured))));
    }

    @Test
    public void theTopicSquareShowsEachTopicWithItsCount() throws Exception {
        // The modulo keeps the topic short, and the nanoTime makes it new, so its count must be
        // exactly 1.
        String topic = "#夜跑" + System.nanoTime() % 100000 + "#";
        otherApp("circle/publish?uid=10087&visibility=0&text=" + URLEncoder.encode("打卡 " + topic + " 五公里", "UTF-8"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView topics = findTabList(main, TopicSquareFragments.class);
        // The square's rows must match the server's topics in order, each shown as the topic, two
        // spaces, the count and 条动态.
        JsonArray counted = otherApp("circle/topics?viewer=10086").getAsJsonArray();
        TestServer.await(() -> topics.getAdapter().getItemCount() == counted.size());
        for (int i = 0; i < counted.size(); i++) {
            JsonObject row = counted.get(i).getAsJsonObject();
            assertEquals(row.get("topic").getAsString() + "  " + row.get("count").getAsLong() + "条动态",
                    text(row(topics, i).findViewById(R.id.tv_topic_text)));
        }
        assertNotNull(rowWithText(topics, topic + "  1条动态"));
    }

    @Test
    public void unsentMomentsWaitInTheDraftsWhichOpenPublishAndDelete() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each call backs out of the publish screen, leaving a draft. The whitespace-only text
        // leaves none, so two drafts are expected.
        leaveDraft(main.get(), "草稿一");
        leaveDraft(main.get(), "草稿二");
        // nothing written: no draft
        leaveDraft(main.get(), "  ");

        // This meTab does not wait for sign-in; findTabList has already waited, inside leaveDraft.
        NewHomeMeFragment me = meTab(main.get());
        TestServer.await(() -> withText(me.getView(), "动态") != null);
        withText(me.getView(), "动态").performClick();
        TestServer.await(() -> me.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeCircleDynamicFragment));
        RecyclerView moments = me.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeCircleDynamicFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
        // Row 0 of the moments list is the drafts row, which shows the pending count.
        TestServer.await(() -> moments.getAdapter().getItemCount() > 1
                && "有(2)条待发布".equals(text(row(moments, 0).findViewById(R.id.tv_pending_count))));
        row(moments, 0).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<DraftsActivity> drafts = Robolectric.buildActivity(DraftsActivity.class, opened).setup();
        RecyclerView list = drafts.get().findViewById(R.id.recycler_view);
        // Drafts are listed newest first, so 草稿二 is row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("草稿二", text(row(list, 0).findViewById(R.id.tv_content)));

        // the older draft opened and published leaves the drafts
        row(list, 1).performClick();
        // The older draft opens the publish screen with its text filled in.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(drafts.get()).getNextStartedActivity()).setup().get();
        assertEquals("草稿一", text(publish.findViewById(R.id.et_content)));
        publish.findViewById(R.id.tv_publish).performClick();
        TestServer.await(publish::isFinishing);
        // With pageSize=1 the server returns only the newest moment, which must be the published
        // draft.
        assertEquals("草稿一", otherApp("circle/list?viewer=10086&type=5&uid=10086&page=1&pageSize=1")
                .getAsJsonArray().get(0).getAsJsonObject().get("text").getAsString());
        // The drafts screen reloads on resume, leaving only the draft that was not published.
        drafts.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.delete).performClick();
        // Deleting the last draft shows the empty text in row 0.
        assertNotNull(withText(row(list, 0), "草稿箱是空的"));
        main.pause().resume();
        // The main activity's resume reloads the Me tab, whose drafts row then counts 0.
        TestServer.await(() -> "有(0)条待发布".equals(text(row(moments, 0).findViewById(R.id.tv_pending_count))));
    }

    private static void leaveDraft(MainActivity main, String text) {
        PublishActivity publish = openPublish(main);
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        // Backing out must finish the publish screen; whether a draft is kept depends on the text.
        publish.onBackPressed();
        assertTrue(publish.isFinishing());
    }

    private static PublishActivity openPublish(MainActivity main) {
        // Opening the find tab first, and waiting for its list, makes the publish button
        // available.
        findTabList(main, CircleDynamicFragments.class);
        main.findViewById(R.id.publish_button).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, opened).setup().get();
    }

    private static NewHomeMeFragment meTab(MainActivity activity) {
        activity.findViewById(R.id.main_tab_me).performClick();
        return (NewHomeMeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeMeFragment).findFirst().get();
    }

    /** The detail of the text moment c7, opened from its row in the square. */
    private static CircleDetailActivity openTextMoment() {
        // The square's row is matched by the moment's text, and the detail is taken from the
        // intent that the tap records.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView square = findTabList(main, CircleDynamicFragments.class);
        TestServer.await(() -> rowWithText(square, "下班路上又看到晚霞了 ") != null);
        rowWithText(square, "下班路上又看到晚霞了 ").performClick();
        return opened(main, CircleDetailActivity.class);
    }

    /** The list of a page of the find tab, once it has loaded. */
    private static RecyclerView findTabList(MainActivity main, Class<? extends Fragment> type) {
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        main.findViewById(R.id.main_tab_find).performClick();
        CircleFindFragment find = (CircleFindFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CircleFindFragment).findFirst().get();
        // A one-element array lets the lambda store the list, since locals it captures must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.await(() -> {
            for (Fragment fragment : find.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            // The loop keeps the last matching fragment that has a view, and the wait needs more
            // than one row, meaning the list has loaded.
            return list[0] != null && list[0].getAdapter().getItemCount() > 1;
        });
        return list[0];
    }

    private static String picture(String name) throws Exception {
        // Each call gets a new temporary directory. The name decides the file's ending, and the
        // test checks that ending in the stored URL.
        File file = new File(Files.createTempDirectory("picked").toFile(), name + ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Returns the first row containing the text, or null when no row does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (withText(row(list, i), text) != null) {
                return row(list, i);
            }
        }
        return null;
    }

    /** The page the pager shows, laid out. */
    private static View page(ViewPager pager) {
        // Idling the main looper runs the pager's pending work before the pager is measured and
        // laid out at exactly 1080 by 1920.
        shadowOf(Looper.getMainLooper()).idle();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The shown page is the child whose left edge equals the pager's scroll. For example,
            // with 1080-wide pages, item 2 sits at left 2160, which is then the scroll X.
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The like count of a moment's page: the text in its like frame. */
    private static TextView withLike(View page) {
        // The count is the first child of the fl_thumb frame, which is the same frame the tests
        // tap to like.
        return (TextView) ((android.view.ViewGroup) page.findViewById(R.id.fl_thumb)).getChildAt(0);
    }

    private static String text(View view) {
        // The cast throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
