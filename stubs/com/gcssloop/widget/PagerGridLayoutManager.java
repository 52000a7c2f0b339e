// Stand-in for the unserved pager-layoutmanager (com.gcssloop.widget): a horizontal grid of
// `rows` rows; every rows x columns items make a page. It tells its PageListener the page count
// after each layout that changes it and the page shown when scrolling stops. Within a page the
// items run down each column, as in a horizontal GridLayoutManager.
package com.gcssloop.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {

    private final int pageItems;
    private PageListener pageListener;
    private int pageSize = -1;
    private int pageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, rows, orientation == 1 ? HORIZONTAL : VERTICAL, false);
        this.pageItems = rows * columns;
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
