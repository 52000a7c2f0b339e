package com.dratavan.cutesound.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.home.weight.GuardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guard dialog: four guard pages, highest level first, under their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardDialogTest {

    @Test
    public void showsTheFourGuardLevelsHighestFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GuardDialog dialog = new GuardDialog();
        dialog.show(activity.getSupportFragmentManager(), GuardDialog.class.getName());
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();
        ViewPager pages = root.findViewById(R.id.vp_guard);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("至尊守护", pages.getAdapter().getPageTitle(0));
        assertEquals("青铜守护", pages.getAdapter().getPageTitle(3));
        Fragment top = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        assertEquals("守护等级 4", ((TextView) top.getView()).getText().toString());
    }
}
