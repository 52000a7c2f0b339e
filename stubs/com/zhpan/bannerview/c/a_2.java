// Stand-in for the unserved BannerViewPager (com.zhpan.bannerview), under the name its callers
// use: the page indicator a BannerViewPager keeps current; it draws one dot per page, the current
// one in the checked colour.
package com.zhpan.bannerview.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle of diameter dotWidth per page, each 2 × dotWidth apart; the dot for the current
 * page uses the checked colour. All dots share one width, whereas the library's indicator can
 * widen the checked dot.
 */
public class a_2 extends View {

    protected Paint a = new Paint();
    private int pageSize;
    private int currentPosition;
    private int normalColor = Color.GRAY;
    private int checkedColor = Color.WHITE;
    private int dotWidth = com.zhpan.bannerview.g.a.a(6f);

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setPages(int pageSize, int currentPosition) {
        this.pageSize = pageSize;
        this.currentPosition = currentPosition;
        invalidate();
    }

    public void setColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(pageSize * dotWidth * 2, widthMeasureSpec), resolveSize(dotWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotWidth / 2f;
        for (int i = 0; i < pageSize; i++) {
            a.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawCircle(radius + i * dotWidth * 2, radius, radius, a);
        }
    }
}
