/*
 * Exercises two room widgets under Robolectric. The first test checks a mini-game presenter that
 * loads a web game into a WebView and exposes a JavaScript bridge to it. It builds the view tree
 * the presenter is given, with the web view inside a panel plus an icon, then drives the bridge by
 * reflection and reads what the WebView last loaded. The second test checks the noble welcome
 * banner's text for a long name.
 */
package com.dratavan.cutesound.avroom;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.avroom.presenter.MiniGamePresenter;
import com.dratavan.cutesound.ui.widget.marqueeview.AvRoomNobleWelcomeView;
import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomWidgetsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void miniGamePageTalksToTheRoomThroughItsBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout panel = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        // The presenter is handed only the panel, so the web view carries the id it is looked up
        // by.
        webView.setId(R.id.webview);
        // Robolectric's WebView keeps the colour it is given without making a background drawable
        webView.setBackground(new android.graphics.drawable.ColorDrawable(0));
        panel.addView(webView);
        ImageView icon = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(panel);
        root.addView(icon);
        activity.setContentView(root);
        WebGameConfigInfo config = new WebGameConfigInfo();
        config.h5Url = "http://127.0.0.1/game/dice.html";
        // playCollection is read back through the bridge below, and the test expects 3 while the
        // game is open.
        config.playCollection = 3;

        MiniGamePresenter presenter = new MiniGamePresenter(panel, icon, config);
        // Constructing the presenter is enough to load the configured URL; nothing else triggers
        // the load.
        assertEquals(config.h5Url, shadowOf(webView).getLastLoadedUrl());
        // The bridge is the object registered on the web view under the name page scripts use.
        Object bridge = shadowOf(webView).getJavascriptInterface("androidJsObj");
        // the page reaches the bridge's @JavascriptInterface methods by reflection, as WebView does
        Method playCollection = bridge.getClass().getMethod("getPlayCollection");
        // setAccessible lets invoke work even when the bridge's own class is not public.
        playCollection.setAccessible(true);
        Method closeGame = bridge.getClass().getMethod("closeMiniGame");
        closeGame.setAccessible(true);
        assertEquals(3, playCollection.invoke(bridge));

        // A seat change reaches the page as a javascript: URL calling userUpMicHandler with the
        // seat position, here 2. await polls because the load may not happen during the call.
        presenter.onUserUpMic(2);
        TestServer.await(() -> "javascript:userUpMicHandler(2)".equals(shadowOf(webView).getLastLoadedUrl()));
        closeGame.invoke(bridge);
        // Closing loads a blank page. After that the bridge reports -1 for playCollection and the
        // panel is gone.
        TestServer.await(() -> "about:blank".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals(-1, playCollection.invoke(bridge));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void nobleWelcomeNamesTheMemberEntering() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AvRoomNobleWelcomeView welcome = new AvRoomNobleWelcomeView(activity);
        activity.setContentView(welcome);
        ChatRoomMessage message = new ChatRoomMessage("900001", MsgTypeEnum.notification);
        message.setFromAccount("10088");
        // The second argument is the name shown. A five-character name is cut to its first four
        // characters plus "..." before the entering phrase.
        welcome.setData2(message, "阿杰的小号");
        TextView content = welcome.findViewById(R.id.content);
        assertEquals("阿杰的小...进入房间", content.getText().toString());
    }
}
