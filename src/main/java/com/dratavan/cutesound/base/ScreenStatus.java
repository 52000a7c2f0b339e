/*
 * Keeps one full-size white text view, made in the given parent on the first show and made again
 * only if the parent changes. Later calls only change its text, image, listener and visibility.
 */
package com.dratavan.cutesound.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * The loading / empty / network-error text a screen lays over its content.
 */
class ScreenStatus {

    private TextView view;

    void show(ViewGroup parent, String text) {
        // A null parent, as a fragment has before onCreateView, means nothing is shown.
        if (parent == null) {
            return;
        }
        // A new view is made when none exists or the last one sits in another parent, such as a
        // recreated fragment wrapper.
        if (view == null || view.getParent() != parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.WHITE);
            // Clickable, so taps on the status text do not reach the content below.
            view.setClickable(true);
            parent.addView(view, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // the screen's title bar, and its back button, stay above the text, as does a search box under it
            View title = parent.findViewById(R.id.search_edit) != null ? parent.findViewById(R.id.search_edit)
                    : parent.findViewById(R.id.title_bar);
            if (title != null) {
                // Posted because the bar's bottom is only known after layout; the margin then
                // starts the text just below it.
                title.post(() -> {
                    params.topMargin = title.getBottom();
                    view.requestLayout();
                });
            }
        }
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Cleared on each show, so a reload tap set for a network error does not stay on a later
        // loading or empty text.
        view.setOnClickListener(null);
        view.setVisibility(View.VISIBLE);
    }

    /** As show, with an image above the text. */
    void show(ViewGroup parent, String text, int drawableRes) {
        show(parent, text);
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
    }

    void setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
