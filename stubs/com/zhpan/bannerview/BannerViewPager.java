// Stand-in for the unserved BannerViewPager (com.zhpan.bannerview): a ViewPager of pages made by
// the caller's holder, one per item, with a page indicator, page clicks, and turning to the next
// page every few seconds while auto-play is on. The one-letter methods are the names callers use;
// each says what it sets. Page look options (page style, margins, corners, indicator style and
// gravity) are taken and not applied: the stand-in shows plain full pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhpan.bannerview.b.b;
import com.zhpan.bannerview.c.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours, dot width and the indicator count only when setPages runs, so set them first; auto-play
 * and the delay are read again at each turn. setPages stops the timer, copies the items, makes or
 * moves the indicator to the bottom centre, sets a fresh adapter and posts the next turn. Each
 * turn advances modulo the page count, so with three pages the page after index 2 is (2+1) % 3 =
 * 0. This means the pager scrolls back to the first page, where the library's looping banner keeps
 * going forward. Calling b() or detaching the view cancels the timer.
 */
public class BannerViewPager<T, VH extends b<T>> extends RelativeLayout {

    private final ViewPager viewPager;
    private final List<T> pages = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener clickListener;
    private a_2 indicator;
    private boolean autoPlay = true;
    private long intervalMillis = 3000;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int dotWidth = com.zhpan.bannerview.g.a.a(6f);
    private final Runnable next = this::showNextPage;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setPages(pages.size(), position);
                }
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> a(boolean autoPlay) {
        return setAutoPlay(autoPlay);
    }

    public BannerViewPager<T, VH> setIndicator(a_2 indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T, VH> a(a_2 indicator) {
        return setIndicator(indicator);
    }

    /** Seconds between two pages while auto-play is on. */
    public BannerViewPager<T, VH> setDelayTime(int seconds) {
        this.intervalMillis = seconds * 1000L;
        return this;
    }

    public BannerViewPager<T, VH> a(int seconds) {
        return setDelayTime(seconds);
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> a(HolderCreator<VH> holderCreator) {
        return setHolderCreator(holderCreator);
    }

    public BannerViewPager<T, VH> setOnBannerClickListener(OnPageClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BannerViewPager<T, VH> a(OnPageClickListener clickListener) {
        return setOnBannerClickListener(clickListener);
    }

    /** Indicator colours: the other pages' and the current page's. */
    public BannerViewPager<T, VH> a(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /** Indicator dot sizes in pixels: the other pages' and the current page's. */
    public BannerViewPager<T, VH> b(int normalWidth, int checkedWidth) {
        // checkedWidth is ignored and every dot gets normalWidth, while the library gives the
        // current page's indicator its own width.
        this.dotWidth = normalWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T, VH> e(int style) {
        return setIndicatorStyle(style);
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        return this;
    }

    public BannerViewPager<T, VH> h(int gravity) {
        return setIndicatorGravity(gravity);
    }

    public BannerViewPager<T, VH> g(int value) {
        return this;
    }

    public BannerViewPager<T, VH> c(int value) {
        return this;
    }

    public BannerViewPager<T, VH> i(int value) {
        return this;
    }

    public BannerViewPager<T, VH> f(int value) {
        return this;
    }

    public BannerViewPager<T, VH> b(int value) {
        return this;
    }

    /** Shows the items, one page each, from the first, and starts turning pages if auto-play is on. */
    public void setPages(List<? extends T> items) {
        b();
        pages.clear();
        if (items != null) {
            pages.addAll(items);
        }
        if (indicator == null) {
            indicator = new a_2(getContext());
        }
        indicator.setColors(normalColor, checkedColor);
        indicator.setDotWidth(dotWidth);
        if (indicator.getParent() != this) {
            if (indicator.getParent() instanceof ViewGroup) {
                ((ViewGroup) indicator.getParent()).removeView(indicator);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(indicator, params);
        }
        viewPager.setAdapter(new PageAdapter());
        indicator.setPages(pages.size(), 0);
        startLoop();
    }

    public void a(List<? extends T> items) {
        setPages(items);
    }

    private void startLoop() {
        removeCallbacks(next);
        if (autoPlay && pages.size() > 1 && intervalMillis > 0) {
            postDelayed(next, intervalMillis);
        }
    }

    private void showNextPage() {
        if (pages.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
        }
        startLoop();
    }

    /** Stops turning pages. */
    public void b() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        b();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.a(), container, false);
            holder.a(page, pages.get(position), position, pages.size());
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface HolderCreator<VH> {

        VH createViewHolder();
    }

    public interface OnPageClickListener {

        void onPageClick(int position);
    }
}
