/*
 * Measures the tag by switching the shared paint to 0.8 of textHeight and adding a quarter of
 * textHeight as padding on each side. draw centres a background box of textHeight in the line and
 * writes the text on it at the same size. Both methods put back the paint's original text size
 * before returning, because the same Paint draws the surrounding text.
 */
package com.dratavan.cutesound.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A short tag drawn inline: its text on the background drawable, textHeight pixels high.
 */
public class DrawableTextSpan extends ReplacementSpan {
    private final Drawable background;
    private final CharSequence text;
    private final int textHeight;
    private final int padding;

    public DrawableTextSpan(Drawable background, TextView textView, CharSequence text, int textHeight) {
        this.background = background;
        this.text = text;
        this.textHeight = textHeight;
        // With textHeight 40 the padding is 10 and the text size 32, so a tag whose text measures
        // 50 pixels is 70 wide.
        this.padding = textHeight / 4;
    }

    private float textSize(Paint paint) {
        return textHeight * 0.8f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence ignored, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float size = paint.getTextSize();
        paint.setTextSize(textSize(paint));
        int width = (int) paint.measureText(text, 0, text.length()) + padding * 2;
        paint.setTextSize(size);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence ignored, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float size = paint.getTextSize();
        // Called before the size is changed below, so getSize sees and restores the original size
        // as usual.
        int width = getSize(paint, ignored, start, end, null);
        int boxTop = top + (bottom - top - textHeight) / 2;
        background.setBounds((int) x, boxTop, (int) x + width, boxTop + textHeight);
        background.draw(canvas);
        paint.setTextSize(textSize(paint));
        // The baseline sits at 0.8 of the box height below its top: a box top of 5 and a height of
        // 40 give baseline 37.
        canvas.drawText(text, 0, text.length(), x + padding, boxTop + textHeight * 0.8f, paint);
        paint.setTextSize(size);
    }
}
