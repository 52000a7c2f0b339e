package com.dratavan.cutesound;

import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

    /** The texts under view, each followed by |. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** What another user's own app asks the server (entering, taking a seat, ...); the answer's data. */
    public static JsonElement otherApp(String path) {
        return answer(path).get("data");
    }

    /** The server's whole answer to what another user's app asks: its code, message and data. */
    public static JsonObject answer(String path) {
        try (Scanner answer = new Scanner(new URL(new URI(System.getProperty("mengxi.server") + path).toASCIIString())
                .openStream(), "UTF-8")) {
            return JsonParser.parseString(answer.useDelimiter("\\A").next()).getAsJsonObject();
        } catch (IOException | URISyntaxException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's state, for a test to undo what it leaves that no endpoint takes back. */
    public static JsonObject state() {
        try {
            Field state = AppServer.class.getDeclaredField("state");
            state.setAccessible(true);
            return (JsonObject) state.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The coins of a kind (goldNum, diamondNum, ...) the server holds for uid. */
    public static long balance(long uid, String name) {
        return otherApp("purse/query?uid=" + uid).getAsJsonObject().get(name).getAsLong();
    }

    /** The likes the server counts for a moment. */
    public static long likes(String id) {
        for (JsonElement circle : otherApp("circle/list?viewer=10086&type=2&page=1&pageSize=100").getAsJsonArray()) {
            if (circle.getAsJsonObject().get("id").getAsString().equals(id)) {
                return circle.getAsJsonObject().get("thumbsup").getAsLong();
            }
        }
        throw new AssertionError("no moment " + id);
    }

    /** Enters the room of roomUid once signed in, as the home tab does. */
    public static ActivityController<AVRoomActivity> enter(long roomUid) {
        await(() -> AuthModel.get().getCurrentUid() != 0);
        await(() -> InitialModel.get().getCacheInitInfo() != null);
        Intent intent = new Intent().putExtra(AVRoomActivity.EXTRA_ROOM_UID, roomUid)
                .setClassName("com.vallatec.mengxi", AVRoomActivity.class.getName());
        return Robolectric.buildActivity(AVRoomActivity.class, intent).setup();
    }

    /** Enters the room and waits for its seats to show. */
    public static ActivityController<AVRoomActivity> enterAndShow(long roomUid) {
        ActivityController<AVRoomActivity> controller = enter(roomUid);
        await(() -> controller.get().findViewById(R.id.micro_view) != null);
        return controller;
    }

    /**
     * The seat at index (0 is the owner's) as the room page shows it: the one bound now, as a seat
     * that changed may still show its old view on the way out.
     */
    public static TextView seat(AVRoomActivity activity, int index) {
        RecyclerView seats = activity.findViewById(R.id.micro_view);
        RecyclerView.ViewHolder holder = seats.findViewHolderForAdapterPosition(index);
        return (TextView) (holder != null ? holder.itemView : seats.getChildAt(index));
    }

    /** Taps a seat with a member and waits for the card it opens to be drawn. */
    public static Dialog openCard(AVRoomActivity activity, int index) {
        seat(activity, index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the gift panel from the bottom bar once the gifts and the seat of nick show in it. */
    public static Dialog giftPanel(AVRoomActivity activity, String nick) {
        await(() -> !GiftModel.get().getGiftInfosByType().isEmpty());
        withText(activity.findViewById(R.id.bottom_view), "礼物").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        await(() -> withText(panel.findViewById(R.id.mic_member_recycler_view), nick) != null);
        return panel;
    }

    /** Once view lies inside its window, a finger's tap at its centre, dispatched through the window. */
    public static void touch(View view) {
        int[] at = new int[2];
        await(() -> {
            view.getLocationInWindow(at);
            return view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
        });
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that from asks to start, started once asked for, checking that it is of type. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** How many of a gift the server holds in the signed-in user's backpack. */
    public static int backpack(int giftId) {
        for (JsonElement gift : otherApp("gift/backpack?uid=" + AuthModel.get().getCurrentUid())
                .getAsJsonObject().getAsJsonArray("userBackpackVos")) {
            if (gift.getAsJsonObject().get("giftId").getAsInt() == giftId) {
                return gift.getAsJsonObject().get("count").getAsInt();
            }
        }
        return 0;
    }

    /** Signs in as account once this start's own sign-in is done, so that its answer can't come after. */
    public static void signIn(String account, long uid) {
        await(() -> AuthModel.get().getCurrentUid() != 0);
        if (AuthModel.get().getCurrentUid() != uid) {
            AuthModel.get().login(account).subscribe(info -> {
            }, e -> {
            });
            await(() -> AuthModel.get().getCurrentUid() == uid);
        }
    }
}
