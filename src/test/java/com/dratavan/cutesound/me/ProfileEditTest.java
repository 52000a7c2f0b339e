/*
 * Robolectric tests that drive the me tab against the local test server, checking each edit both
 * on the server and in the views that show it. Each test calls page() to build MainActivity on the
 * me tab and wait for its info page. It then clicks to an editing screen and builds that screen
 * from the intent MainActivity started. After acting there, it reads the stored profile back and
 * resumes MainActivity to see the refreshed views. The static fields main and me are set by page()
 * and read by open, info and meBinding, so page() must run first in every test. Tests that change
 * the profile restore it in a finally block so later tests see the same values.
 */
package com.dratavan.cutesound.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.audio.AudioRecordActivity;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding2;
import com.dratavan.cutesound.home.fragment.NewHomeMeFragment;
import com.dratavan.cutesound.user.MyLabelsActivity;
import com.dratavan.cutesound.user.PersonalHomepageUserInfoFragment;
import com.dratavan.cutesound.user.UserInfoModifyActivity;
import com.dratavan.cutesound.user.UserPhotosActivity;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

import static com.dratavan.cutesound.TestServer.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's edits: labels, profile, photos and voice, stored on the server and shown after the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Replaced on every page() call, so helpers always reach the activity of the running test;
     * main.pause() and main.resume() are called on it around each editing screen.
     */
    private static ActivityController<MainActivity> main;
    private static NewHomeMeFragment me;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestServer.start() also returns the AppServer, and tests call it again to read stored
        // users and the server port.
        TestServer.start();
    }

    /** MainActivity on the me tab, its info page loaded. */
    private static View page() {
        // Building the activity only after a non-zero current uid exists means the me tab loads
        // for a signed-in user.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_me).performClick();
        // get() throws if the tab click did not add the me fragment, which fails the test at once.
        me = (NewHomeMeFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeMeFragment).findFirst().get();
        // The label row having a click listener is taken as the sign that the info page has bound
        // its data; clicking earlier would do nothing.
        TestServer.await(() -> info() != null && info().getView() != null
                && info().getView().findViewById(R.id.personality_label).hasOnClickListeners());
        return info().getView();
    }

    /**
     * Returns null until the child fragment is attached, which is why the wait in page() checks
     * for null before using the view.
     */
    private static PersonalHomepageUserInfoFragment info() {
        return (PersonalHomepageUserInfoFragment) me.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalHomepageUserInfoFragment).findFirst().orElse(null);
    }

    private static PersonalHomepageBinding2 meBinding() {
        // The me fragment's binding hangs off the first child of its root view rather than the
        // root itself.
        return DataBindingUtil.getBinding(((ViewGroup) me.getView()).getChildAt(0));
    }

    /** Opens the screen MainActivity started, pausing MainActivity as the screen covers it. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Robolectric records started intents without launching them, so the test checks the
        // target class and builds the screen itself.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Pausing here lets the later main.resume() run the resume-time refresh that the tests
        // check.
        main.pause();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The system's picker answers with an image file. */
    private static void pickImage(Activity activity) throws Exception {
        // The editing screen must have just asked for content with a result; receiveResult hands
        // it a file URI holding three bytes, which the avatar test later reads back from the
        // server.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = File.createTempFile("picked", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static JsonObject detail() throws Exception {
        // Reads the profile through TestServer.otherApp rather than the app's own cached user, so
        // the stored values are checked directly.
        return TestServer.otherApp("user/detail?uid=10086&queryUid=10086").getAsJsonObject();
    }

    /** Puts the signed-in user's profile back as the seed has it, for the other tests. */
    private static void restoreProfile(String avatar) throws Exception {
        // Writes nick, avatar and description back together, then reloads the cached user and
        // waits until its nick matches, so the next test does not start from stale cache.
        TestServer.otherApp("user/update?uid=10086&nick=" + URLEncoder.encode("萌戏小助手", "UTF-8") + "&avatar=" + URLEncoder.encode(avatar, "UTF-8")
                + "&userDesc=" + URLEncoder.encode("每天都来萌戏聊聊天", "UTF-8"));
        UserModel.get().requestUserInfo(10086);
        TestServer.await(() -> "萌戏小助手".equals(UserModel.get().getCacheLoginUserInfo().getNick()));
    }

    @Test
    public void labelsChosenOnTheirScreenAreStoredAndShownOnThePage() throws Exception {
        // Saving type 2 with no labels clears any personality labels left by earlier runs, so the
        // screen starts with none chosen.
        TestServer.otherApp("user/labels/save?uid=10086&type=2");
        View page = page();
        page.findViewById(R.id.personality_label).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        // 200 is the request code the page uses for the labels screen; the result is later
        // delivered when MainActivity resumes.
        assertEquals(200, started.requestCode);
        MyLabelsActivity labels = open(MyLabelsActivity.class, started.intent);
        RecyclerView list = labels.findViewById(R.id.rv_labels_container);
        // the seed's personality labels, none of them mine yet
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        // Row 0 is expected to be 温柔; the label order on the screen is also the order that is
        // stored.
        assertEquals("温柔", text(row(list, 0), R.id.tv_label));
        // 温柔 and 幽默 chosen, 麦霸 tapped by mistake and tapped again
        row(list, 0).performClick();
        // Each tap toggles a row: taps on 0, 1, 3 and 1 again leave rows 0 and 3 selected and row
        // 1 cleared.
        row(list, 1).performClick();
        row(list, 3).performClick();
        row(list, 1).performClick();
        assertTrue(row(list, 0).findViewById(R.id.tv_label).isSelected());
        assertFalse(row(list, 1).findViewById(R.id.tv_label).isSelected());
        labels.findViewById(R.id.btn_save).performClick();
        TestServer.await(labels::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(labels).getResultCode());
        // Two labels are stored, rows 0 and 3 in screen order, so index 1 holds row 3's label, 幽默.
        JsonArray stored = detail().getAsJsonArray("personLabelList");
        assertEquals(2, stored.size());
        assertEquals("幽默", stored.get(1).getAsJsonObject().get("name").getAsString());

        // Resuming makes the page reload its labels: two label views appear and the no-data hint
        // is hidden.
        main.resume();
        ViewGroup shown = page.findViewById(R.id.personality_label_view);
        TestServer.await(() -> shown.getChildCount() == 2);
        assertEquals("温柔", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_tag_no_data_hint).getVisibility());

        // opened again, the screen marks the two
        page.findViewById(R.id.personality_label).performClick();
        // Opened again, the screen must mark the stored labels.
        MyLabelsActivity again = open(MyLabelsActivity.class, shadowOf(main.get()).getNextStartedActivityForResult().intent);
        RecyclerView againList = again.findViewById(R.id.rv_labels_container);
        // Selection is applied after the list loads, so the wait checks that row 3 is selected as
        // well as the row count.
        TestServer.await(() -> againList.getAdapter().getItemCount() == 6 && row(againList, 3).findViewById(R.id.tv_label).isSelected());
        assertTrue(row(againList, 0).findViewById(R.id.tv_label).isSelected());
        assertFalse(row(againList, 2).findViewById(R.id.tv_label).isSelected());
    }

    @Test
    public void theMenusEditorSavesAvatarNickAndDescriptionForTheMeTabAndThePage() throws Exception {
        // Kept for the finally block, which puts the original avatar back even if an assertion
        // fails.
        String avatar = TestServer.start().user(10086).get("avatar").getAsString();
        View page = page();
        try {
            // The right icon is clicked again on each poll until a dialog appears, since the menu
            // may not open on the first click.
            TestServer.await(() -> {
                main.get().findViewById(R.id.iv_right).performClick();
                return ShadowDialog.getLatestDialog() != null;
            });
            Dialog menu = ShadowDialog.getLatestDialog();
            // The editor entry is clicked only after its listener is set, or the click would be
            // lost.
            TestServer.await(() -> menu.findViewById(R.id.ll_editor).hasOnClickListeners());
            menu.findViewById(R.id.ll_editor).performClick();
            // The menu is dismissed so the editor screen is not left under an open dialog.
            menu.dismiss();
            // The editor is started without a result, so this uses getNextStartedActivity rather
            // than the for-result queue.
            UserInfoModifyActivity editor = open(UserInfoModifyActivity.class, shadowOf(main.get()).getNextStartedActivity());
            EditText nick = editor.findViewById(R.id.et_nick);
            EditText desc = editor.findViewById(R.id.et_desc);
            // The fields are filled asynchronously with the current profile, so the test waits for
            // the nick before checking the description.
            TestServer.await(() -> "萌戏小助手".equals(nick.getText().toString()));
            assertEquals("每天都来萌戏聊聊天", desc.getText().toString());

            // an empty nick is refused before anything is sent
            nick.setText(" ");
            editor.findViewById(R.id.btn_save).performClick();
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());

            editor.findViewById(R.id.ll_avatar).performClick();
            pickImage(editor);
            nick.setText("萌戏新名字");
            desc.setText("今天换个介绍");
            editor.findViewById(R.id.btn_save).performClick();
            TestServer.await(editor::isFinishing);
            AppServer server = TestServer.start();
            assertEquals("萌戏新名字", server.user(10086).get("nick").getAsString());
            String stored = server.user(10086).get("avatar").getAsString();
            // The uploaded avatar is served from the test server's /files/ path, and reading that
            // URL returns the three bytes pickImage wrote.
            assertTrue(stored.startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
            try (java.io.InputStream in = new URL(stored).openStream()) {
                assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            }
            assertEquals("今天换个介绍", detail().get("userDesc").getAsString());

            // After resume, both the me tab's binding and the info page's sign line must show the
            // new description.
            main.resume();
            TestServer.await(() -> "萌戏新名字".equals(meBinding().nickText.getText().toString())
                    && "今天换个介绍".equals(meBinding().userDescText.getText().toString()));
            TestServer.await(() -> "今天换个介绍".equals(text(page, R.id.user_sign)));
        } finally {
            restoreProfile(avatar);
        }
    }

    @Test
    public void thePagesHobbyRowEditsOnlyTheDescription() throws Exception {
        String avatar = TestServer.start().user(10086).get("avatar").getAsString();
        View page = page();
        try {
            page.findViewById(R.id.hobby_label).performClick();
            UserInfoModifyActivity editor = open(UserInfoModifyActivity.class, shadowOf(main.get()).getNextStartedActivity());
            // Opened from the hobby row, the editor hides the nick field and avatar row, leaving
            // only the description.
            assertEquals(View.GONE, editor.findViewById(R.id.et_nick).getVisibility());
            assertEquals(View.GONE, editor.findViewById(R.id.ll_avatar).getVisibility());
            EditText desc = editor.findViewById(R.id.et_desc);
            // Waits for the current description to load so the test overwrites real content.
            TestServer.await(() -> desc.getText().length() > 0);
            desc.setText("喜欢唱歌和旅行");
            editor.findViewById(R.id.btn_save).performClick();
            TestServer.await(editor::isFinishing);
            assertEquals("喜欢唱歌和旅行", detail().get("userDesc").getAsString());
            // The nick is unchanged, showing the hobby edit sent only the description.
            assertEquals("萌戏小助手", detail().get("nick").getAsString());

            main.resume();
            TestServer.await(() -> "喜欢唱歌和旅行".equals(text(page, R.id.user_sign))
                    && "喜欢唱歌和旅行".equals(meBinding().userDescText.getText().toString()));
        } finally {
            restoreProfile(avatar);
        }
    }

    @Test
    public void photosAddedAndDeletedInTheAlbumShowInThePagesPhotoRow() throws Exception {
        View page = page();
        RecyclerView row = page.findViewById(R.id.photo_recycler_view);
        // The photo row's adapter is set only after the page loads its data.
        TestServer.await(() -> row.getAdapter() != null);
        // the first cell of one's own row adds photos
        row(row, 0).performClick();
        UserPhotosActivity album = open(UserPhotosActivity.class, shadowOf(main.get()).getNextStartedActivity());
        RecyclerView photos = album.findViewById(R.id.rv_photos);
        // before is the number of stored photos; the album shows those plus an add cell at
        // position 0, so it lists before + 1 items.
        int before = detail().has("privatePhoto") ? detail().getAsJsonArray("privatePhoto").size() : 0;
        TestServer.await(() -> photos.getAdapter().getItemCount() == before + 1);
        for (int i = 1; i <= 2; i++) {
            row(photos, 0).performClick();
            pickImage(album);
            // Each pick adds one item: with before = 0, the counts are 2 after the first pick and
            // 3 after the second.
            int count = before + 1 + i;
            TestServer.await(() -> photos.getAdapter().getItemCount() == count);
        }
        JsonArray stored = detail().getAsJsonArray("privatePhoto");
        assertEquals(before + 2, stored.size());
        // The first new photo is at stored index before, which is adapter position before + 1
        // because of the add cell.
        long deleted = stored.get(before).getAsJsonObject().get("pid").getAsLong();

        // asked first: cancelled keeps the photo, confirmed deletes it
        row(photos, before + 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        row(photos, before + 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back to before + 2 items: the add cell plus before + 1 photos.
        TestServer.await(() -> photos.getAdapter().getItemCount() == before + 2);
        List<Long> left = new ArrayList<>();
        for (JsonElement photo : detail().getAsJsonArray("privatePhoto")) {
            left.add(photo.getAsJsonObject().get("pid").getAsLong());
        }
        assertEquals(before + 1, left.size());
        assertFalse(left.contains(deleted));

        album.onBackPressed();
        main.resume();
        // The header counts photos only, giving 相册(n) with n = before + 1, while the row's adapter
        // also holds the add cell.
        TestServer.await(() -> ("相册(" + (before + 1) + ")").equals(text(page, R.id.photo_user_desc)));
        assertEquals(before + 2, ((RecyclerView) page.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aRecordedVoiceIsStoredAsMineAndTheMeTabPlaysIt() throws Exception {
        page();
        // The audio button first asks for the microphone permission.
        main.get().findViewById(R.id.iv_audio).performClick();
        // the system asks for the microphone and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests, so the grant and the callback are
        // delivered by hand, which then starts the recorder for a result.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        AudioRecordActivity recorder = open(AudioRecordActivity.class, started.intent);

        // saving before recording only asks for a recording
        recorder.findViewById(R.id.btn_save).performClick();
        assertEquals("请先录制一段声音", ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.btn_record).performClick();
        // three ticks, with room for one that runs a little late
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("3s", text(recorder.getWindow().getDecorView(), R.id.tv_record_time));
        recorder.findViewById(R.id.btn_record).performClick();
        recorder.findViewById(R.id.btn_save).performClick();
        TestServer.await(recorder::isFinishing);
        // The result carries the local file path and the length in seconds; the server stores the
        // same length as voiceDura.
        Intent result = shadowOf(recorder).getResultIntent();
        assertTrue(new File(result.getStringExtra("AUDIO_LOCAL_FILE")).isFile());
        assertEquals(3, result.getIntExtra("AUDIO_LENGTH", 0));
        AppServer server = TestServer.start();
        assertTrue(server.user(10086).get("userVoice").getAsString().startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
        assertEquals(3, server.user(10086).get("voiceDura").getAsInt());

        // Delivering the recorder's result to MainActivity shows the success layout with the
        // length 3.
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(recorder).getResultCode(), result);
        assertEquals(View.VISIBLE, meBinding().audioSuccessLayout.getVisibility());
        assertEquals("3", meBinding().voiceTimer.getText().toString());
        main.resume();
        TestServer.await(() -> meBinding().levelLayout.getVisibility() == View.VISIBLE);
        // The first click starts playback of the stored voice and the second stops it.
        main.get().findViewById(R.id.iv_play).performClick();
        assertTrue(AudioPlayAndRecordManager.getInstance().isPlaying());
        main.get().findViewById(R.id.iv_play).performClick();
        assertFalse(AudioPlayAndRecordManager.getInstance().isPlaying());
    }
}
