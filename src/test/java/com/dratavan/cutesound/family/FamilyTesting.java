/*
 * Helpers shared by the family tests. They turn a model call's reply into a plain result, sign in
 * and set the current family, and start activities under Robolectric. They also lay out lists so
 * their rows can be clicked, and press title-bar and dialog buttons. Order matters for the list
 * helpers: list or awaitRows must lay a row out before clickInRow can find its holder.
 */
package com.dratavan.cutesound.family;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.family.viewmodel.FamilyHomeViewModel;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, calls and clicks the family tests share.
 */
final class FamilyTesting {

    private FamilyTesting() {
    }

    /** The answer of a call, its error's message as the message of a failed result. */
    static <T> ServiceResult<T> call(Single<ServiceResult<T>> single) {
        // Either callback stores the result. The error branch marks the failure with code -1, so
        // the caller gets a result object rather than an exception once the wait ends.
        AtomicReference<ServiceResult<T>> result = new AtomicReference<>();
        single.subscribe(result::set, e -> {
            ServiceResult<T> failed = new ServiceResult<>();
            failed.setCode(-1);
            failed.setMessage(e.getMessage());
            result.set(failed);
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    /** Signs in and makes the account's family the current one, as the family home does. */
    static MyFamilyInfo enterFamily(String account, long uid) {
        // Signing in comes first because the family lookup runs for the signed-in account. Storing
        // the family afterwards lets later FamilyModel calls act on it.
        TestServer.signIn(account, uid);
        MyFamilyInfo family = call(new FamilyHomeViewModel().getMyFamilyInfo()).getData();
        FamilyModel.getInstance().updateCurrentFamily(family);
        return family;
    }

    static int memberCount(int familyId) {
        return call(FamilyModel.getInstance().getAllMembers(familyId, "")).getData().size();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    static Activity next(Activity from) {
        // The intent is null when the activity started nothing, and the next line then fails with
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that can't be loaded fails the test instead of making every caller
            // declare the checked exception.
            throw new AssertionError(e);
        }
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring and then laying out a 1000 by 5000 area makes the list bind its visible rows.
        // Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    static void awaitRows(RecyclerView list, int rows) {
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
        // Layout runs again once the count is reached, so rows that arrived after the first layout
        // get holders.
        list.layout(0, 0, 1000, 5000);
    }

    static void clickInRow(RecyclerView list, int row, int id) {
        // The row must already be laid out; an unbound row gives a null holder and the call fails.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    /** Clicks the last action of the screen's title bar. */
    static void clickTitleAction(Activity activity) {
        // The title bar's third child is taken as the group of action views, and its last child is
        // the one clicked.
        ViewGroup actions = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
