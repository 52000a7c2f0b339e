/*
 * Builds its three children in the constructor in a fixed order: the left image, the title and the
 * actions container, each held in a final field that the setters reach directly. addAction turns
 * one Action at a time into a view. Each of those views forwards its click to the action's
 * performAction. The action text colour is read from the actionTextColor field at that moment.
 * getStatusBarHeight is static and reads the platform's system resources, not this view's, so it
 * can be called before any TitleBar exists.
 */
package com.dratavan.cutesound.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title row: a back arrow on the left, the title, and the actions added on the right.
 */
public class TitleBar extends LinearLayout {

    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;
    /**
     * Read only when addAction builds a text view, so setActionTextColor must come before
     * addAction; actions already added keep their colour.
     */
    private int actionTextColor = 0xFF333333;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new ImageView(context);
        leftView.setImageResource(android.R.drawable.ic_media_previous);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title take all space left between the arrow and the
        // actions, and its centred gravity centres the text in that space.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionsLayout = new LinearLayout(context);
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, so the method yields 0 instead of
        // reading an invalid id.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setActionTextColor(int color) {
        actionTextColor = color;
    }

    public View addAction(final Action action) {
        View view;
        // A non-zero resource id picks the image branch; TextAction always reports 0, and an
        // ImageAction built with 0 also lands in the text branch.
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextColor(actionTextColor);
            view = text;
        }
        view.setOnClickListener(action::performAction);
        // Appended after earlier actions, so actions appear left to right in the order they were
        // added until removeAllActions clears them.
        actionsLayout.addView(view);
        return view;
    }

    public void removeAllActions() {
        actionsLayout.removeAllViews();
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    public static abstract class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
