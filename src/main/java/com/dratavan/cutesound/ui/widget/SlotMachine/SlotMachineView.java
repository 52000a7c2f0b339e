/*
 * A horizontal row of centred TextViews, one per integer in the result list, each showing its
 * number. Every showResult call first removes the previous reels.
 */
package com.dratavan.cutesound.ui.widget.SlotMachine;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The slot machine face: one reel per result, each showing the symbol it stopped on.
 */
public class SlotMachineView extends LinearLayout {

    public SlotMachineView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void showResult(List<Integer> result) {
        removeAllViews();
        // Children are removed before this check, so a null result leaves the view empty.
        if (result == null) {
            return;
        }
        for (Integer symbol : result) {
            TextView reel = new TextView(getContext());
            // For example, [3, 3, 7] gives three reels reading 3, 3 and 7.
            reel.setText(String.valueOf(symbol));
            reel.setGravity(Gravity.CENTER);
            reel.setPadding(8, 0, 8, 0);
            addView(reel);
        }
    }
}
