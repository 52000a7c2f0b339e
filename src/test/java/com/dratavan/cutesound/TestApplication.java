package com.dratavan.cutesound;

import com.dratavan.cutesound.application.XChatApplication;

import java.io.IOException;

/**
 * The app as the tests start it (robolectric.properties): the server stand-in is up before the
 * app's first request, whichever test runs first.
 */
public class TestApplication extends XChatApplication {

    @Override
    public void onCreate() {
        try {
            TestServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
