/*
 * Draws a bitmap, by default a bundled drawable, as a pager indicator and slides it between tabs
 * as the pager scrolls. `init` decodes the bitmap and takes the indicator size from it.
 * `onPositionDataProvide` must supply tab positions before `onPageScrolled` can move anything.
 * Each scroll callback recomputes `mLeft`/`mTop` and redraws, and `onDraw` only paints the bitmap
 * at that spot.
 */
package com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.widget.magicindicator.FragmentContainerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 绘制图片指示器，支持设置图片
 */
public class BitmapPagerIndicator extends View implements IPagerIndicator {

    /**
     * -1 selects the default indicator drawable in `init`; any other value is used as the drawable
     * resource id to decode.
     */
    private int bitmapId = -1;
    private Bitmap bitmap;

    private float mLineHeight;
    private float mLineWidth;

    private List<PositionData> mPositionDataList;

    private Paint mPaint;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();

    private float mLeft;
    private float mTop;

    public BitmapPagerIndicator(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the constructor and again from `setBitmapId`, so changing the id re-decodes the
     * bitmap and refreshes the cached width and height.
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        if (bitmapId == -1) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_box_bottom_indicator);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
        }

        // The drawn size is the bitmap's own pixel size; no scaling is applied anywhere.
        mLineWidth = bitmap.getWidth();
        mLineHeight = bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, mLeft, mTop, mPaint);
    }

    public void setBitmapId(int bitmapId) {
        this.bitmapId = bitmapId;

        init();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        // Centres the bitmap under a tab, e.g. tab left 100, width 80, bitmap width 20 gives 100 +
        // (80 - 20) / 2 = 130.
        float leftX = current.mLeft + (current.width() - mLineWidth) / 2;
        float nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;

        // Moves between the two centred positions by the interpolated offset; with the linear
        // default, offset 0.5 between 130 and 210 gives 170.
        mLeft = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        // Keeps the bitmap flush with the view's bottom edge.
        mTop = getHeight() - mLineHeight;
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
}
