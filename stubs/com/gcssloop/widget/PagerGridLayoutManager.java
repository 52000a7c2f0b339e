// Stand-in for the unserved pager-layoutmanager (com.gcssloop.widget): a horizontal grid of
// `rows` rows; every rows x columns items make a page. It tells its PageListener the page count
// after each layout that changes it and the page shown when scrolling stops. Within a page the
// items run down each column, as in a horizontal GridLayoutManager; each item is the list's width /
// columns wide and its height / rows high.
package com.gcssloop.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerGridLayoutManager extends GridLayoutManager {

    private final int rows;
    private final int columns;
    private final int pageItems;
    private PageListener pageListener;
    private int pageSize = -1;
    private int pageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, rows, orientation == 1 ? HORIZONTAL : VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
        this.pageItems = rows * columns;
    }

    @Override
    public void addView(View child, int index) {
        child.getLayoutParams().width = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        child.getLayoutParams().height = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        super.addView(child, index);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int size = (state.getItemCount() + pageItems - 1) / pageItems;
        if (size != pageSize) {
            pageSize = size;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(size);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int first = findFirstCompletelyVisibleItemPosition();
        int index = first == RecyclerView.NO_POSITION ? 0 : first / pageItems;
        if (index != pageIndex) {
            pageIndex = index;
            if (pageListener != null) {
                pageListener.onPageSelect(index);
            }
        }
    }

    public interface PageListener {

        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
