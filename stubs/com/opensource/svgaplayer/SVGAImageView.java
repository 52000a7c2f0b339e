// Stand-in for the unserved SVGAPlayer (com.opensource.svgaplayer): an ImageView that "plays" the
// SVGADrawable set on it. b() starts; each loop lasts LOOP_MILLIS, reports onRepeat, and after the
// set number of loops (0: endless) the view reports onFinished and, if asked, clears its image.
package com.opensource.svgaplayer;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SVGAImageView extends AppCompatImageView {

    static final long LOOP_MILLIS = 1000;

    private SVGACallback callback;
    private boolean clearsAfterStop = true;
    private int loops;
    private int loopsPlayed;
    private boolean animating;
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Whether the view is playing. */
    public boolean a() {
        return animating;
    }

    /** Starts playing the SVGADrawable set on the view. */
    public void b() {
        removeCallbacks(loopEnd);
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        loopsPlayed = 0;
        animating = true;
        postDelayed(loopEnd, LOOP_MILLIS);
    }

    private void onLoopEnd() {
        loopsPlayed++;
        if (loops <= 0 || loopsPlayed < loops) {
            if (callback != null) {
                callback.onRepeat();
            }
            postDelayed(loopEnd, LOOP_MILLIS);
            return;
        }
        animating = false;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopEnd);
        animating = false;
        super.onDetachedFromWindow();
    }
}
