/*
 * Animates one coin bitmap in two phases on a caller's canvas. The constructor places the coin at
 * the bottom centre and picks a random target in the upper half of the area. Each drawInitial call
 * moves the coin a 45th of the way there, grows it from zero toward full size and fades it in.
 * Each drawTowards call then moves it from the target toward the given width and height point
 * while shrinking and fading it. Position, scale and alpha live in fields, so each call draws
 * exactly one frame.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class CoinParticle {

    private float x;
    private float y;
    private double targetX;
    private double targetY;
    private double stepX;
    private double stepY;
    private float scale = 0;
    private Bitmap bitmap;
    /**
     * Frame count of each phase; the per-frame position and scale steps are distances or the full
     * scale divided by it.
     */
    private double steps = 45;
    private double scaleStep;
    private long startTime;
    /**
     * Starts nearly transparent; drawInitial adds 10 per frame, so the paint gets 6, 16, and so on
     * up to 246 over 25 frames.
     */
    private int alpha = 6;

    private double velocityX;
    private double velocityY;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public CoinParticle(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        x = width / 2;
        y = height - 150;
        targetX = Math.random() * (width - this.bitmap.getWidth());
        // Example: height 1920, bitmap height 100 and 50dp equal to 150px give 150 + random × 760,
        // a target y from 150 up to 910.
        targetY = ScreenUtil.dip2px(50) + Math.random() * (height / 2 - this.bitmap.getHeight() / 2 - ScreenUtil.dip2px(50));
        stepX = (targetX - x) / steps;
        stepY = (targetY - y) / steps;
        scaleStep = 1.0f / steps;
        startTime = System.currentTimeMillis();
    }

    public void drawInitial(Canvas canvas) {
        matrix.reset();
        // x moves only while the target still lies ahead in the direction of travel; the last step
        // can pass the target by less than one step.
        if ((stepX > 0 && targetX > x) || (stepX < 0 && targetX < x))
            x += stepX;

        // The start sits near the bottom and the target in the upper half, so y only decreases
        // here.
        if (targetY < y)
            y += stepY;

        matrix.preTranslate(x, y);
        if (scale < 1.0f) {
            scale += scaleStep;
            if (scale > 1.0f)
                scale = 1.0f;
            matrix.preScale(scale, scale);
        }

        if (alpha < 256) {
            paint.setAlpha(alpha);
            alpha += 10;
        }

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public void drawTowards(Canvas canvas, int width, int height) {
        // Velocity is computed on the first call from the target fields and then reused; from here
        // on targetX and targetY hold the coin's current position.
        if (velocityX == 0) {
            velocityX = (width - targetX) / steps;
            velocityY = (height - targetY) / steps;
        }

        matrix.reset();
        if ((velocityX > 0 && width > targetX) || (velocityX < 0 && width < targetX))
            targetX += velocityX;
        if ((velocityY > 0 && height > targetY) || (velocityY < 0 && height < targetY))
            targetY += velocityY;
        matrix.preTranslate((float) targetX, (float) targetY);

        // Scale falls by a 45th per frame and stops at 0, so a coin at full size vanishes after 45
        // frames.
        if (scale > 0.0f) {
            scale -= scaleStep;
            if (scale < 0.0f)
                scale = 0.0f;
        }

        matrix.preScale(scale, scale);

        if (alpha > 0) {
            alpha -= 5;
            if (alpha < 0)
                alpha = 0;
            paint.setAlpha(alpha);
        }


        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Wall-clock milliseconds at construction.
     */
    public long getStartTime() {
        return startTime;
    }
}
