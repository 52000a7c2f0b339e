package com.dratavan.cutesound;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bumptech.glide.Glide;
import com.dratavan.cutesound.application.XChatApplication;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.sdk.NIMChatRoomSDK;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The app as the tests start it (robolectric.properties): the server stand-in is up before the
 * app's first request, whichever test runs first. Each test's start is a new one, as a new process
 * would be, although the app's singletons live on from test to test and Robolectric drops the main
 * looper's messages in between.
 */
public class TestApplication extends XChatApplication {

    @Override
    public void onCreate() {
        try {
            TestServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // it signs in anew: a test that waits to be signed in waits for this start's sign-in
        AuthModel.get().logout();
        // and has a new Glide: an image that the last test was loading never finishes, and every
        // later load of that image would wait on it
        Glide.tearDown();
        super.onCreate();
    }

    /**
     * Robolectric ends each test's start here. The screens and dialogs the test left open (one that
     * failed halfway) and the room it was in end with it, as when a process ends, so that they hear
     * and draw nothing of the next tests.
     */
    @Override
    public void onTerminate() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity activity : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                if (stage == Stage.RESUMED) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                    instrumentation.callActivityOnStop(activity);
                }
                instrumentation.callActivityOnDestroy(activity);
                View window = activity.getWindow().peekDecorView();
                if (window != null && window.isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(window);
                }
            }
        }
        RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
        if (room != null) {
            NIMChatRoomSDK.getChatRoomService().exitChatRoom(String.valueOf(room.getRoomId()));
        }
        RtcEngineManager.get().leaveChannel();
        AvRoomDataManager.get().release();
        super.onTerminate();
    }
}
