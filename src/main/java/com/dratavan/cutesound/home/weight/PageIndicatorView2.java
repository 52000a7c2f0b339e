/*
 * Indicator view that, on every draw, builds a one-based "current/total" page text and passes it
 * to a registered listener. The constructors chain down to the three-argument one. That
 * constructor sets a text margin of 20 and a text size of 13, converted through DensityUtils with
 * the application context, along with a colour and a background value.
 */
package com.dratavan.cutesound.home.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dratavan.cutesound.application.XChatApplication;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.zhpan.bannerview.c.a_2;

public class PageIndicatorView2 extends a_2 {

    /**
     * Optional. When it is null, the page text is still built but not delivered.
     */
    private PageTextListener listener;
    private int textMargin;
    private int textColor;
    private int backgroundColor;
    private int textSize;

    public void setCallBack(PageTextListener listener) {
        this.listener = listener;
    }

    public PageIndicatorView2(Context context) {
        this(context, null);
    }


    public PageIndicatorView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textMargin = DensityUtils.dip2px(XChatApplication.getContext(), 20.0F);
        textColor = Color.parseColor("#88FF5252");
        backgroundColor = -1;
        textSize = DensityUtils.sp2px(XChatApplication.getContext(), 13.0F);

        a = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adds one to the position for display: position 0 of 5 pages gives "1/5".
        String tet = (getCurrentPosition() + 1) + "/" + getPageSize();
        if (listener!=null){
            // Called on every redraw, so the listener can receive the same text several times in a
            // row.
            listener.onPageText(tet);
        }
    }

    public interface PageTextListener {
        public void onPageText(String text);
    }
}
