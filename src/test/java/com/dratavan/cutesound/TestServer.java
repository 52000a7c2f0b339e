package com.dratavan.cutesound;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Starts the server stand-in once on a free port and points the app at it.
 */
public final class TestServer {

    private static AppServer server;

    public static synchronized AppServer start() throws IOException {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty(ServiceProvider.BASE_URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    /** Runs the main looper until the condition holds: answers arrive on io threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view under view that is a TextView showing text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
