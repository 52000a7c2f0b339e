/*
 * Clips the normal image drawing to a circle centred in the view whose radius is half the shorter
 * side. When a border width is set, it then strokes a ring on top with the border paint.
 */
package com.dratavan.cutesound.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that shows its image cut to a circle.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /**
     * Until setBorderColor is called this paint keeps Paint's default black.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // A 100 by 60 view gets a circle centred at (50, 30) with radius 30, so the left and right
        // ends of the image are cut away.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The save and restore confine the clip to the image, so the border drawn afterwards is
        // not clipped by it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            // The radius is pulled in by half the stroke because a stroke is centred on its path.
            // Width 60 and border 4 give radius 28, so the ring spans 26 to 30 and stays inside
            // the view.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - borderWidth) / 2f, borderPaint);
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }
}
