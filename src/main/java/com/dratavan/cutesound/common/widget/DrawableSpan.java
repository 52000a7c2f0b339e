/*
 * Reports a fixed width to the text layout and enlarges the line's font metrics when the image is
 * taller than the text. It then draws the current drawable vertically centred in the line. With
 * the url constructor the placeholder is drawn at first. Glide's callback then swaps the drawable
 * field and invalidates the TextView, so the next draw shows the loaded image.
 */
package com.dratavan.cutesound.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An inline image in text: a drawable with its bounds, or an image loaded from a url into the given
 * size, shown by the placeholder until it arrives.
 */
public class DrawableSpan extends ReplacementSpan {
    private Drawable drawable;
    private final int width;
    private final int height;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
        // Size comes from the bounds at construction, so they must be set first; bounds changed
        // later alter the drawing but not the space the span takes.
        this.width = drawable.getBounds().width();
        this.height = drawable.getBounds().height();
    }

    public DrawableSpan(Drawable placeholder, final TextView textView, String url, int width, int height) {
        this.width = width;
        this.height = height;
        placeholder.setBounds(0, 0, width, height);
        this.drawable = placeholder;
        Glide.with(textView.getContext()).load(url).into(new SimpleTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Forced to the requested size so the loaded image fills the same box the
                // placeholder and getSize use.
                resource.setBounds(0, 0, DrawableSpan.this.width, DrawableSpan.this.height);
                drawable = resource;
                // The width does not change when the image arrives, so a redraw is enough and no
                // re-layout is requested.
                textView.invalidate();
            }
        });
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            // Text from ascent -30 to descent 8 is 38 high, and a 48-high image gives extra 10:
            // ascent becomes -35 and descent 13. An odd extra puts the spare pixel below.
            int extra = Math.max(0, height - textHeight);
            fm.ascent = pfm.ascent - extra / 2;
            fm.descent = pfm.descent + extra - extra / 2;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Adds half the leftover line height to top: with top 0, bottom 50 and image height 48,
        // the image starts at y 1.
        canvas.translate(x, top + (bottom - top - height) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
