/*
 * Gives each grid cell left and right offsets so that every column loses the same width. Cell
 * widths stay equal while each gap between columns is the full spacing.
 */
package com.yueda.siyu.circle.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.xchat_android_library.utils.DensityUtils;

/**
 * 网格列表的间距: 列与列之间 spacing dp, 每行下方 spacing dp
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        this.spacing = DensityUtils.dip2px(context, spacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Example with 3 columns and 30 px: column 0 gets 0 and 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0. Each cell loses 20 px, and each gap between cells is 30 px.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
