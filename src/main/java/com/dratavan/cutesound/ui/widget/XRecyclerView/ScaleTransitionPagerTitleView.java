/*
 * A single-line, centred tab title for the pager indicator. onSelected and onDeselected snap to
 * full size with the selected colour, or mMinScale with the normal colour. onLeave and onEnter
 * blend between the two colours through ArgbEvaluatorHolder and scale linearly with the swipe
 * fraction. Set both colours before the pager starts calling back, or the int defaults are used.
 */
package com.dratavan.cutesound.ui.widget.XRecyclerView;

import android.content.Context;
import android.view.Gravity;

import com.dratavan.cutesound.ui.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that turns from the normal to the selected colour and grows from minScale to full
 * size as the pager moves onto it.
 */
public class ScaleTransitionPagerTitleView extends android.support.v7.widget.AppCompatTextView implements IPagerTitleView {
    /**
     * Stays 0 until set, which as an ARGB colour is fully transparent; the same holds for
     * mSelectedColor.
     */
    private int mNormalColor;
    private int mSelectedColor;
    /**
     * The scale of an unselected title; 1.0 would turn off the size change.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        // Shrinks as the tab is left: with mMinScale 0.75, leavePercent 0 gives 1.0, 0.5 gives
        // 0.875, and 1 gives 0.75.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        // Mirrors onLeave, so an enterPercent of 0.5 gives 0.875 and the arriving and departing
        // tabs meet at the same size halfway.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }
}
