/*
 * Runs a ViewPager of three ranking cards that loops endlessly and advances itself every five
 * seconds. `setHomeNoticeInfoList` and `startWithLists` rebuild the cards from a `RankingInfo`,
 * install an adapter that maps a huge page count back onto the three views, and restart the timer.
 * `dispatchTouchEvent` arbitrates touch between this pager, its parent and an optional
 * SwipeRefreshLayout. `isTouch` exposes whether a finger is down. Card clicks are forwarded to
 * `NoticeClickListener` with the card index and its ranking list.
 */
package com.dratavan.cutesound.ui.widget.marqueeview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.AnimRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.HomeNoticeBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.home.bean.RankingInfo;
import com.dratavan.xchat_android_core.home.bean.RankingInfo.Ranking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeRankingView extends ViewPager {

    /**
     * The page views, in index order 0..2; the adapter holds this same list.
     */
    private List<View> list = new ArrayList<>(3);
    /**
     * Key 0 holds the star list, 1 the noble list and 2 the room list, matching the card index
     * used by `createView`.
     */
    private SparseArray<List<Ranking>> mListMap;
    /**
     * Auto-scroll timer subscription; it is disposed before each restart and on detach.
     */
    private Disposable subscribe;
    /**
     * Binding of the card most recently inflated; `bindAvater` and `bindRoomAvater` read rank
     * icons from it, so they must run right after `createView` binds it.
     */
    private HomeNoticeBinding binding;
    private NoticeClickListener noticeClickListener;

    /**
     * Optional pull-to-refresh container that is disabled whenever this pager receives a touch.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public HomeRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRankingView(Context context) {
        this(context, null);
    }

    /**
     * A null ranking keeps the current cards; otherwise the old views are dropped before
     * `initData` rebuilds them.
     */
    public void setHomeNoticeInfoList(RankingInfo ranking) {
        if (ranking == null) {
            return;
        }
        list.clear();

        initData(ranking);
    }

    private float mLeft; // 按下的点.
    private float xLast, yLast;
    private float xDistance, yDistance; // 滑动距离.

    /**
     * On every event it disables pull-to-refresh and asks the parent not to intercept. On a move
     * it hands control back to the parent when the touch began within 100 px of the left edge or
     * when the total vertical travel exceeds the horizontal. Distances sum absolute per-event
     * deltas, so a zigzag counts fully.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        isTouch = true;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets accumulated travel and records its start point.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                mLeft = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if ((mLeft < 100) || (xDistance < yDistance)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (yDistance>100){
                    int status = xDistance < 100 ? -1 : (xDistance == 100 ? 0 : 1);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both lift and cancel end the touch, so `isTouch` does not stay true after an
                // aborted gesture.
                isTouch = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouch;

    public boolean isTouch() {
        return isTouch;
    }

    /**
     * Fills the three slots, builds one card per slot, then replaces the adapter, which returns
     * the pager to its first page.
     */
    private void initData(RankingInfo ranking) {
        if (mListMap == null) {
            mListMap = new SparseArray<List<Ranking>>();
        }
        mListMap.put(0, ranking.starList);//明星榜
        mListMap.put(1, ranking.nobleList);//富豪榜
        mListMap.put(2, ranking.roomList);//房间榜


        // After the three `put` calls the map has keys 0, 1 and 2, so `get(i)` matches the card
        // index.
        for (int i = 0; i < mListMap.size(); i++) {
            list.add(createView(mListMap.get(i), i));
        }
        setAdapter(new MyViewPagerAdapter(list));
        //定时滚动到下一页
        if (subscribe != null) {
            subscribe.dispose();
        }
        // Every 5000 ms, on the main thread, moves one page forward; the huge adapter count lets
        // this continue without wrapping. Errors are swallowed.
        subscribe = Observable.interval(5000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            setCurrentItem(getCurrentItem() + 1);
        }, throwable -> {

        });
    }

    /**
     * Stops the timer when the view leaves the window so it no longer pages a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Shorthand that passes zero for both animation resources.
     */
    public void startWithLists(RankingInfo ranking) {
        this.startWithLists(ranking, 0, 0);
    }

    public void startWithLists(RankingInfo ranking, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        setHomeNoticeInfoList(ranking);
    }


    /**
     * Presents the three cards as `Integer.MAX_VALUE` pages by taking the position modulo the card
     * count.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mLists;

        MyViewPagerAdapter(List<View> lists) {
            this.mLists = lists;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, position 7 with 3 cards uses view 1, the noble card. `list` and
            // `mLists` are the same list here.
            int current = position % list.size();
            // The same view serves many positions, so it is detached from any current parent
            // first; otherwise `addView` would throw because the child already has a parent.
            ViewGroup parent = (ViewGroup) mLists.get(current).getParent();
            if (parent != null) {
                parent.removeView(mLists.get(current));
            }
            container.addView(mLists.get(current));
            return mLists.get(current);
        }

        /**
         * Left empty so cached views are not removed; re-parenting in `instantiateItem` handles
         * reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }
    }


    /**
     * Inflates one card and binds it. It sets the title and avatar style by index (0 and 1 are
     * person rankings, 2 is rooms) and forwards clicks with that index and list.
     */
    private View createView(List<Ranking> noticeInfos, int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_notice, null);
        binding = DataBindingUtil.bind(view);
        TextView tvNoticeTitle = view.findViewById(R.id.tv_notice_title);

        if (position == 0) {
            tvNoticeTitle.setText("元气榜");
            binding.setIsPersonRank(true);
            bindAvater(noticeInfos, binding.ivPersonAvatar1, binding.ivPersonAvatar2, binding.ivPersonAvatar3);
        } else if (position == 1) {
            tvNoticeTitle.setText("氪金榜");
            binding.setIsPersonRank(true);
            bindAvater(noticeInfos, binding.ivPersonAvatar1, binding.ivPersonAvatar2, binding.ivPersonAvatar3);
        } else if (position == 2) {
            tvNoticeTitle.setText("御宅榜");
            binding.setIsPersonRank(false);
            bindRoomAvater(noticeInfos, binding.ivRoomAvatar1, binding.ivRoomAvatar2, binding.ivRoomAvatar3);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeClickListener != null) {
                    noticeClickListener.onNoticeClick(position, noticeInfos);
                }
            }
        });
        return view;
    }

    /**
     * Fills slots from the right, so fewer entries land in the later slots. With two entries, slot
     * 2 gets the first entry with the rank-one icon and slot 3 the second with rank-two. A null or
     * empty list changes nothing.
     */
    private void bindAvater(List<Ranking> noticeInfos, ImageView ivHead1, ImageView ivHead2, ImageView ivHead3) {
        if (noticeInfos != null) {
            int size = noticeInfos.size();
            if (size > 2) {
                binding.ivPersonRank1.setImageResource(R.drawable.ic_person_rank_one);
                binding.ivPersonRank2.setImageResource(R.drawable.ic_person_rank_two);
                binding.ivPersonRank3.setImageResource(R.drawable.ic_person_rank_three);
                bindAvater(ivHead1, noticeInfos.get(0));
                bindAvater(ivHead2, noticeInfos.get(1));
                bindAvater(ivHead3, noticeInfos.get(2));
            } else if (size > 1) {
                binding.ivPersonRank2.setImageResource(R.drawable.ic_person_rank_one);
                binding.ivPersonRank3.setImageResource(R.drawable.ic_person_rank_two);
                bindAvater(ivHead2, noticeInfos.get(0));
                bindAvater(ivHead3, noticeInfos.get(1));
            } else if (size > 0) {
                binding.ivPersonRank3.setImageResource(R.drawable.ic_person_rank_one);
                bindAvater(ivHead3, noticeInfos.get(0));
            }
        }
    }

    /**
     * A null entry shows the default head image instead of loading an avatar.
     */
    private void bindAvater(ImageView avater, Ranking ranking) {
        if (ranking != null) {
            ImageLoadUtils.loadAvatar(avater.getContext(), ranking.getAvatar(), avater);

        } else {
            avater.setImageResource(com.dratavan.cutesound.R.drawable.default_user_head);
        }
    }

    /**
     * Same right-aligned slot filling as `bindAvater`, but with the room rank icons and room image
     * loader.
     */
    private void bindRoomAvater(List<Ranking> noticeInfos, ImageView room1, ImageView room2, ImageView room3) {
        if (noticeInfos != null) {
            int size = noticeInfos.size();
            if (size > 2) {
                binding.ivRoomRank1.setImageResource(R.drawable.ic_room_rank_one);
                binding.ivRoomRank2.setImageResource(R.drawable.ic_room_rank_two);
                binding.ivRoomRank3.setImageResource(R.drawable.ic_room_rank_three);
                bindRoomAvater(room1, noticeInfos.get(0));
                bindRoomAvater(room2, noticeInfos.get(1));
                bindRoomAvater(room3, noticeInfos.get(2));
            } else if (size > 1) {
                binding.ivRoomRank2.setImageResource(R.drawable.ic_room_rank_one);
                binding.ivRoomRank3.setImageResource(R.drawable.ic_room_rank_two);
                bindRoomAvater(room2, noticeInfos.get(0));
                bindRoomAvater(room3, noticeInfos.get(1));
            } else if (size > 0) {
                binding.ivRoomRank3.setImageResource(R.drawable.ic_room_rank_one);
                bindRoomAvater(room3, noticeInfos.get(0));
            }
        }
    }

    /**
     * Room entries load their avatar as a small rounded background; a null entry falls back to the
     * default head.
     */
    private void bindRoomAvater(ImageView room, Ranking ranking) {
        if (ranking != null) {
            ImageLoadUtils.loadSmallRoundBackground(room.getContext(), ranking.getAvatar(), room);
        } else {
            room.setImageResource(com.dratavan.cutesound.R.drawable.default_user_head);
        }
    }

    public void setNoticeClickListener(NoticeClickListener noticeClickListener) {
        this.noticeClickListener = noticeClickListener;

    }

    /**
     * Receives the card index (0 to 2) and that card's ranking list, which may be null.
     */
    public interface NoticeClickListener {
        void onNoticeClick(int position, List<Ranking> noticeInfos);
    }

}
