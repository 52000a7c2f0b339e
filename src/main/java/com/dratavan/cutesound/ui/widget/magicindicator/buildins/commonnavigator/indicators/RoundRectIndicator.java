/*
 * Draws a pill-shaped pager indicator under the tabs that stretches and shrinks as it moves from
 * one tab's centre to the next. `onPageScrolled` blends the paint colour from `mColors` and
 * computes the left and right anchor x positions. Each anchor follows its own interpolator, and
 * `onDraw` paints a rounded rectangle spanning them. `onPositionDataProvide` must be called first,
 * or scrolling draws nothing new.
 */
package com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.dratavan.cutesound.ui.widget.magicindicator.FragmentContainerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class RoundRectIndicator extends View implements IPagerIndicator {
    private static final String TAG = "BezierPagerIndicator";

    /**
     * How far the bar extends beyond each anchor point, and its thickness; both are set in
     * dp-converted pixels by `init`.
     */
    private float lineWith;
    private float lineHeight;
    private float shaderLineWith;
    private float shaderLineHeight;

    private List<PositionData> mPositionDataList;

    private Paint mPaint;
    private Paint mPaintShader;
    private Path mPath = new Path();
    private Interpolator mStartInterpolator = new AccelerateInterpolator();
    private Interpolator mEndInterpolator = new DecelerateInterpolator();

    /**
     * Gap kept between the bar's bottom and the view's bottom edge.
     */
    private float mYOffset;
    /**
     * Left and right anchors of the bar; they meet at a tab centre when the offset is 0 and spread
     * apart mid-scroll.
     */
    private float mLeftCircleX;
    private float mRightCircleX;
    private List<Integer> mColors;

    public RoundRectIndicator(Context context) {
        super(context);
        init(context);
    }

    /**
     * Converts the fixed dp sizes to pixels once, so the bar does not change if the density
     * changes later.
     */
    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mPaintShader = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintShader.setStyle(Paint.Style.FILL);

        lineWith = UIUtil.dip2px(context,6);
        lineHeight=UIUtil.dip2px(context,3.5);

        shaderLineWith=UIUtil.dip2px(context,11);
        shaderLineHeight=UIUtil.dip2px(context,9);

        mYOffset= UIUtil.dip2px(context,1.5);
    }

    /**
     * Rectangle runs from `mLeftCircleX - lineWith` to `mRightCircleX + lineWith`, sitting
     * `mYOffset` above the bottom; a corner radius of half the height rounds the ends fully.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //圆角矩形
        canvas.drawRoundRect(mLeftCircleX-lineWith,getHeight()-mYOffset-lineHeight,mRightCircleX+lineWith,getHeight()-mYOffset,lineHeight/2,lineHeight/2,mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算颜色
        if (mColors != null && mColors.size() > 0) {
            // Colours cycle by page index, e.g. 3 colours and position 4 gives index 1 for the
            // current page and index 2 for the next; the result is then blended by the scroll
            // offset.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
        }

        // 计算指示器的x坐标
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        // Midpoints of the current and next tabs, i.e. the start and end of the move.
        float leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float rightX = next.mLeft + (next.mRight - next.mLeft) / 2;

        // With the default interpolators at offset 0.5 and centres 100 and 300, the accelerating
        // left anchor is at 100 + 200 * 0.25 = 150 and the decelerating right anchor at 100 + 200
        // * 0.75 = 250, so the bar stretches mid-scroll.
        mLeftCircleX = leftX + (rightX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mRightCircleX =leftX+ (rightX-leftX)*mEndInterpolator.getInterpolation(positionOffset);

        invalidate();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * Stores a fixed-size list view over the given array; calling with no arguments leaves the
     * list empty, so the paint colour stays unchanged.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    /**
     * Passing null restores the default accelerating curve, so `mStartInterpolator` is never null.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new AccelerateInterpolator();
        }
    }

    /**
     * Passing null restores the default decelerating curve.
     */
    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new DecelerateInterpolator();
        }
    }
}
