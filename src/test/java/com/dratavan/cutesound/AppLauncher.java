/*
 * Drives the app by hand: after the start-up sign-in it builds the chosen activity from system
 * properties, settles the main looper, and prints the visible texts. Each click name is looked up
 * in the latest showing dialog if there is one, otherwise in the activity's window. When a click
 * asks to start another activity, that one is built and becomes the screen for later clicks and
 * printing.
 */
package com.dratavan.cutesound;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric against the server stand-in.
 * -Dapp.activity=class (default MainActivity), -Dapp.extra.NAME=value puts an extra in its intent
 * (a whole number as a long), -Dapp.click=id,id,... clicks views by id name,
 * and after each step the texts on screen are printed. Not part of the test run.
 */
@Config(qualifiers = "w360dp-h760dp")
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void run() throws Exception {
        // Waits for the start-up sign-in first, so the screen's own requests go out signed in.
        TestServer.await(() -> AuthModel.get().getCurrentUid() != 0);
        // The property must be a fully qualified class name, or Class.forName throws; a class that
        // is no Activity then fails at asSubclass.
        Class<?> start = Class.forName(System.getProperty("app.activity", MainActivity.class.getName()));
        Intent intent = new Intent().setClassName("com.vallatec.mengxi", start.getName());
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("app.extra.")) {
                String value = System.getProperty(key);
                // Optional minus and digits only: "42" becomes 42L and "-7" becomes -7L, while
                // "4.2" or "abc" stay strings; a number past the long range makes parseLong throw.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key.substring("app.extra.".length()), Long.parseLong(value));
                } else {
                    intent.putExtra(key.substring("app.extra.".length()), value);
                }
            }
        }
        Activity activity = Robolectric.buildActivity(start.asSubclass(Activity.class), intent).setup().get();
        settle();
        print(activity);
        // The default "" splits to a single empty name, which the blank check skips, as it does
        // the gap in "a,,b".
        for (String name : System.getProperty("app.click", "").split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            // A showing dialog hides the activity, so its decor view is searched instead; only the
            // latest dialog is considered.
            View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
            // Names resolve in the app's package; an unknown name gives 0, and the step is
            // reported and skipped rather than ending the run.
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null) {
                System.out.println("== no view with id " + name);
                continue;
            }
            System.out.println("== click " + name);
            view.performClick();
            settle();
            // Taking the next started intent consumes it, so each started activity is followed
            // once; the new one replaces the current activity, and only one start per click is
            // followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                settle();
            }
            print(activity);
        }
    }

    /**
     * Forty rounds of idling and 25 ms sleeps give at least a second for answers from background
     * threads to be posted to the main looper and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // A hidden view returns before its children are visited, so an invisible or gone group
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without a positive id print with no name prefix; a trailing " *" marks a
            // selected view, and each level of depth adds two spaces of indent.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            System.out.println(indent + id + ((TextView) view).getText() + (view.isSelected() ? " *" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
