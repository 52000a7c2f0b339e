/*
 * Static helpers that set text or images on family views. An intro falls back to a string resource
 * when empty, icons load through ImageLoadUtils, and position codes map to title strings, with
 * other codes showing nothing.
 */
package com.dratavan.cutesound.family.binding;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

/**
 * Binding adapters of the family screens.
 */
public class FamilyIntroAdapter {

    /**
     * An empty introduction shows the default one.
     */
    public static void setFamilyIntro(TextView textView, String intro) {
        // TextUtils.isEmpty treats both null and a zero-length intro as empty, so both show the
        // family_intro_empty text.
        textView.setText(TextUtils.isEmpty(intro) ? textView.getContext().getString(R.string.family_intro_empty) : intro);
    }

    public static void setDateText(TextView textView, String date) {
        // The date string is shown as given, with no formatting.
        textView.setText(date);
    }

    public static void setIcon(ImageView imageView, String url) {
        // Uses the overload that takes a context, unlike the adapters, which pass only the view.
        ImageLoadUtils.loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * Position 1 is the leader and 2 a manager; other members show no title.
     */
    public static void setPosition(TextView textView, int position) {
        if (position == 1) {
            textView.setText(R.string.family_position_leader);
        } else if (position == 2) {
            textView.setText(R.string.family_position_manager);
        } else {
            // Setting null clears any title left on a recycled view, for example at position 0 or
            // 3.
            textView.setText(null);
        }
    }

    public static void setFamilyPosition(TextView textView, int position) {
        // Applies the same mapping as setPosition under a second name, so both stay in step.
        setPosition(textView, position);
    }
}
