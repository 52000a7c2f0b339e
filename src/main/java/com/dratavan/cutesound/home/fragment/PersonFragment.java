/*
 * Runs a personal home page that shows a banner carousel, a danmu strip replaying public chat
 * messages, a horizontal tag strip, and a list of hot rooms that keeps rotating new entries in at
 * the top, plus looping decorative animations. Each resume, pull-to-refresh or RoomLoadedEvent
 * calls refreshAll, which starts four independent loads through HomeModel whose results are
 * rendered on the main thread. The chat loader and messageHandler share the counters i and sum to
 * decide when the replay timer starts. The room loaders and the app bar listener share roomList
 * and roomRotateDisposable so rotation can be stopped and restarted. Pausing disposes the rotation
 * and chat timers, and the refresh on the next resume rebuilds them.
 */
package com.dratavan.cutesound.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.danmu.manager.ChatMessageManager;
import com.danmu.manager.model.ChatMessage;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.HomeBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.event.RoomLoadedEvent;
import com.dratavan.cutesound.event.RoomStateEvent;
import com.dratavan.cutesound.home.activity.ActivityCenterActivity;
import com.dratavan.cutesound.home.adapter.HomeHotRecommendAdapter;
import com.dratavan.cutesound.home.adapter.HomePersonHotAdapter;
import com.dratavan.cutesound.home.adapter.HomeTopTagAdapter;
import com.dratavan.cutesound.home.viewmodel.HomeModel;
import com.dratavan.cutesound.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.cutesound.utils.AppBarStateChangeListener;
import com.dratavan.xchat_android_core.Constants;
import com.dratavan.xchat_android_core.home.BannerBean;
import com.dratavan.xchat_android_core.home.HomeTopTag;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FunTopOrHeatRoomsList;
import com.dratavan.xchat_android_core.home.bean.PublicChatMsgBean;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@ContentLayout(layout = R.layout.fragment_person)
public class PersonFragment extends BaseVmFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Set while a hot-rooms request is in flight so overlapping refreshes do not start a second
     * one; it is cleared on success, on error and in disposeTimers.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Created in initViews and bound to the danmu view; it is released and nulled in onDestroy, so
     * each method that adds messages checks for null first.
     */
    private ChatMessageManager chatMessageManager;
    /**
     * Replaced whenever the list switches between hot recommendations and tag rooms, so code that
     * holds it must read the field again instead of keeping a reference.
     */
    private BaseAdapter hotRecommendAdapter;
    private AnimationDrawable animFirst, animSecond, animThird, animFourth, animFifth;
    /**
     * Counts TEXT messages whose avatar callback has reached messageHandler in the current load;
     * reset to 0 by loadChatMessages.
     */
    private int i = 0;
    /**
     * Number of TEXT messages expected in the current load; the replay timer starts when i reaches
     * this value.
     */
    private int sum = 0;
    /**
     * Frame animations played in turn by startFrameLoop; index 4 is treated as the one before
     * index 0.
     */
    private ArrayList<AnimationDrawable> animList = new ArrayList<>();
    /**
     * Order in which startFrameLoop visits animList; each pass walks it once and then restarts.
     */
    private ArrayList<Integer> frameIndexes = new ArrayList<>();
    /**
     * Tracks the last app bar state handled, so each expand or leave-expanded transition runs its
     * work only once.
     */
    private boolean isExpanded = false;
    private Disposable animDisposable, roomRotateDisposable, messageTimerDisposable;
    private ArrayList<TextView> titleViews = new ArrayList<>();
    private ArrayList<ImageView> iconViews = new ArrayList<>();
    /**
     * Source list of the current rotation, kept so the rotation can be restarted from the same
     * rooms when the app bar expands again.
     */
    private List<FunRoomInfo> roomList;
    private List<HomeTopTag> topTags = new ArrayList<>();
    /**
     * Adapter position of the selected tag; position 0 is always the locally added hot-recommend
     * tag.
     */
    private int selectedTagIndex = 0;
    /**
     * Replaced by each chat load; avatar callbacks compare against it to drop results from an
     * older load.
     */
    private ArrayList<ChatMessage> chatMessages;
    private HomeTopTagAdapter topTagAdapter;
    /**
     * Runs on the thread that created the fragment, so chat messages from avatar callbacks are
     * added to the danmu view in order on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What 10 carries one ready chat message; after it is shown, i counts it, and the
            // replay timer starts once every TEXT message counted in sum has arrived (for example
            // sum = 3 starts it on the third message).
            if (msg.what == 10) {
                addChatMessage((ChatMessage) msg.obj);
                i++;
                if (sum == i) {
                    startMessageTimer();
                }
            } else if (msg.what == 11) {
                // What 11 rebuilds the frame list and restarts the frame loop.
                initFrameList();
            }
        }
    };

    private boolean offestChange = false;

    @Override
    protected BaseViewModel creatModel() {
        return newPersonViewModel();
    }

    /**
     * Kept as a separate protected factory so a subclass can supply a different HomeModel.
     */
    protected HomeModel newPersonViewModel() {
        return new HomeModel();
    }

    @Override
    public void initiate() {
        // The binding must be stored before initViews, because every view access below casts
        // mBinding.
        mBinding = getBinding();
        initViews();
        StatisticManager.Instance().onEvent("Page_Home_Person","首页-个人");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything on each resume, which also restarts the timers that onPause disposed.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        if (chatMessageManager != null) {
            chatMessageManager.release();
            chatMessageManager = null;
        }
        // Only the frame loop is disposed here; the rotation and chat timers are already disposed
        // in onPause.
        if (animDisposable != null) {
            animDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((HomeBinding) mBinding).bannerView.b();
        // Stops the room rotation and chat replay while the page is hidden.
        disposeTimers();
    }

    private void disposeTimers() {
        if (roomRotateDisposable != null) {
            // Clears the in-flight flag here so the next resume can issue a new hot-rooms request
            // even if the previous one was cut off.
            requesting.set(false);
            roomRotateDisposable.dispose();
        }
        if (messageTimerDisposable != null) {
            messageTimerDisposable.dispose();
        }
    }

    @SuppressLint("CheckResult")
    private void refreshAll() {
        // The four loads run in parallel and finish in any order; each one ends its own part of
        // the refresh indicator or visibility.
        loadBanners();
        loadPublicChat();
        loadHotRecommend();
        loadTopTags();

    }

    private void startMessageTimer() {
        // Ticks immediately and then every 5 minutes; the map turns the tick count into elapsed
        // minutes, so tick 288 gives 1440.
        messageTimerDisposable = Observable.interval(0L, 5, TimeUnit.MINUTES)
                .map(aLong -> aLong * 5)
                .subscribe(
                        aLong -> {
                            // stop after 24 hours
                            if (aLong == 24 * 60 && messageTimerDisposable != null) {
                                messageTimerDisposable.dispose();
                            }
                            // Each tick replays the whole collected list as many times as fits in
                            // 400 messages; with 7 messages 400 / 7 = 57 passes queue 399
                            // messages.
                            if (chatMessageManager != null) {
                                int loopCount = 400 / chatMessages.size();
                                while (loopCount > 0) {
                                    for (ChatMessage chatMessage : chatMessages) {
                                        addChatMessage(chatMessage);
                                    }
                                    loopCount--;
                                }
                            }


                        });
    }

    private void addChatMessage(ChatMessage chatMessage) {
        // The manager is nulled in onDestroy, so late callbacks after destruction are ignored
        // here.
        if (chatMessageManager != null) {
            chatMessageManager.addMessage(chatMessage);
        }
    }

    private void initViews() {
        ((HomeBinding) mBinding).refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((HomeBinding) mBinding).rvPersonHotRoom.setLayoutManager(layoutManager);
        ((HomeBinding) mBinding).rvPersonHotRoom.setNestedScrollingEnabled(true);
        ((HomeBinding) mBinding).rvPersonHotRoom.setFocusableInTouchMode(false);
        ((HomeBinding) mBinding).rvPersonHotRoom.setFocusable(false);
        // Hot recommendations use this adapter and layout; the tag click handler swaps in a
        // different adapter for tag rooms.
        hotRecommendAdapter = new HomeHotRecommendAdapter(getContext(), R.layout.item_home_hot_recommend, 37);
        ((HomeBinding) mBinding).rvPersonHotRoom.setAdapter(hotRecommendAdapter);
        chatMessageManager = new ChatMessageManager(getContext());
        ((HomeBinding) mBinding).danMuView.prepare();
        chatMessageManager.attachView(((HomeBinding) mBinding).danMuView);
        titleViews.add(((HomeBinding) mBinding).tvTab1);
        titleViews.add(((HomeBinding) mBinding).tvTab2);
        titleViews.add(((HomeBinding) mBinding).tvTab3);
        titleViews.add(((HomeBinding) mBinding).tvTab4);
        titleViews.add(((HomeBinding) mBinding).tvTab5);

        iconViews.add(((HomeBinding) mBinding).iconTab1);
        iconViews.add(((HomeBinding) mBinding).iconTab2);
        iconViews.add(((HomeBinding) mBinding).iconTab3);
        iconViews.add(((HomeBinding) mBinding).iconTab4);
        iconViews.add(((HomeBinding) mBinding).iconTab5);


        // Needs the binding and the views above; the animations repeat indefinitely once started.
        startAnimations();

        ((HomeBinding) mBinding).appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // Only the first EXPANDED event after leaving that state enables pull-to-refresh
                // and restarts rotation from the saved roomList.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    if (!isExpanded) {

                        ((HomeBinding) mBinding).refreshLayout.setEnabled(true);

                        offestChange = true;

                        if (roomList != null && roomList.size() > 0) {
                            showRooms(roomList, true);
                        }

                        isExpanded = true;
                    }


                } else if (state != AppBarStateChangeListener.State.COLLAPSED) {
                    // Any state other than EXPANDED and COLLAPSED, when coming from expanded,
                    // disables pull-to-refresh and stops the rotation so the list stays still
                    // while the bar moves.
                    if (isExpanded) {
                        isExpanded = false;

                        ((HomeBinding) mBinding).refreshLayout.setEnabled(false);

                        offestChange = true;

                        if (roomRotateDisposable != null && !roomRotateDisposable.isDisposed()) {
                            roomRotateDisposable.dispose();
                        }
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((HomeBinding) mBinding).rvHomeTab.setLayoutManager(linearLayoutManager);
        topTagAdapter = new HomeTopTagAdapter(getContext(), R.layout.layout_home_top_tag, 38);
        ((HomeBinding) mBinding).rvHomeTab.setAdapter(topTagAdapter);
        // Clicks on the already selected tag are ignored; otherwise the list is reloaded for the
        // new tag and the select flags move from the old item to the new one.
        topTagAdapter.setOnItemClickListener((adapter, view, pos) -> {
            HomeTopTag item = (HomeTopTag) topTagAdapter.getItem(pos);
            if (null == item) {
                return;
            }
            if (selectedTagIndex != pos) {
                // Position 0 is the hot-recommend tag; loadHotRecommend also puts back the
                // hot-recommend adapter.
                if (pos == 0) { //选中热门推荐
                    loadHotRecommend();
                } else {
                    // Tag rooms get their own adapter, set before loading so the results land in
                    // it.
                    hotRecommendAdapter = new HomePersonHotAdapter(getContext(), R.layout.item_home_person_hot, 29);
                    ((HomeBinding) mBinding).rvPersonHotRoom.setAdapter(hotRecommendAdapter);
                    loadTagRooms(item.isTag(), item.getId());
                }

                // Read by index before selectedTagIndex changes, so the old tag's flag can be
                // cleared.
                HomeTopTag unselectedTag = (HomeTopTag) topTagAdapter.getItem(selectedTagIndex);
                if (null != unselectedTag) {
                    unselectedTag.setSelect(false);
                }
                item.setSelect(true);
                selectedTagIndex = pos;
                topTagAdapter.notifyDataSetChanged();
            }
        });
        // Puts a local hot-recommend tag at position 0 before any server tags arrive, marked
        // selected to match selectedTagIndex = 0.
        HomeTopTag hotRecommendTag = new HomeTopTag();
        hotRecommendTag.setId("0");
        hotRecommendTag.setName("热门推荐");
        hotRecommendTag.setSelect(true);
        topTags.add(hotRecommendTag);
        topTagAdapter.setNewData(topTags);
        subscribeEvents();
    }

    @SuppressLint("CheckResult")
    private void subscribeEvents() {
        // The subscription ends when the fragment is destroyed, and its handler runs on the main
        // thread because it touches views.
        RxBus.get().toObservable(RoomLoadedEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomLoadedEvent -> {
                    // Posts a state event with false before resetting the page.
                    RoomStateEvent roomStateEvent = new RoomStateEvent();
                    roomStateEvent.setState(false);
                    RxBus.get().post(roomStateEvent);
                    // Setting the behavior's offset to 0 puts the app bar back at its fully shown
                    // position; it is skipped when the offset is already 0 or the behavior is not
                    // an AppBarLayout.Behavior.
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((HomeBinding) mBinding).appBar.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }
                    if (hotRecommendAdapter.getItemCount() > 0) {
                        ((HomeBinding) mBinding).rvPersonHotRoom.scrollToPosition(0);
                    }
                    // Shows the refresh spinner and reloads unless the event asks to skip it.
                    if (!roomLoadedEvent.isSkipRefresh()) {
                        ((HomeBinding) mBinding).refreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });

    }

    private void startAnimations() {

        startIconAnimations();

        startTopAnimations();

    }

    private void startTopAnimations() {

        // Fades the live background in and out over 1.5 s and repeats forever.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(((HomeBinding) mBinding).svgaBgLive,
                "alpha", 0f, 1f, 0f);
        Interpolator interpolator = AnimationUtils.loadInterpolator(((HomeBinding) mBinding).svgaBgLive.getContext(), android.R.anim.accelerate_decelerate_interpolator);
        alpha.setInterpolator(interpolator);
        alpha.setDuration(1500).setRepeatCount(-1);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.start();

        // Each of the three top drawables is set to loop and started before it is placed in its
        // view.
        AnimationDrawable animationDrawable1 = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_recroom_top1);
        animationDrawable1.setOneShot(false);
        animationDrawable1.start();

        ((HomeBinding) mBinding).imgAnimTop1.setImageDrawable(animationDrawable1);

        AnimationDrawable animationDrawable2 = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_recroom_top2);
        animationDrawable2.setOneShot(false);
        animationDrawable2.start();
        ((HomeBinding) mBinding).imgAnimTop2.setImageDrawable(animationDrawable2);

        AnimationDrawable animationDrawable3 = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_recroom_top3);
        animationDrawable3.setOneShot(false);
        animationDrawable3.start();
        ((HomeBinding) mBinding).imgAnimTop3.setImageDrawable(animationDrawable3);
    }

    private void startIconAnimations() {
        // Both chat icons tilt and grow to 1.5x and back every 2 s, repeating forever; the first
        // tilts to -25 degrees and the second to 15 degrees.
        ObjectAnimator littleChat1Rotate = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat1, "rotation", 0f, -25f, 0f);
        littleChat1Rotate.setRepeatCount(-1);
        littleChat1Rotate.setRepeatMode(ValueAnimator.RESTART);
        littleChat1Rotate.setDuration(2000);
        littleChat1Rotate.start();

        ObjectAnimator littleChat1ScaleX = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat1, "scaleX", 1f, 1.5f, 1f);
        littleChat1ScaleX.setRepeatCount(-1);
        littleChat1ScaleX.setRepeatMode(ValueAnimator.RESTART);
        littleChat1ScaleX.setDuration(2000);
        littleChat1ScaleX.start();

        ObjectAnimator littleChat1ScaleY = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat1, "scaleY", 1f, 1.5f, 1f);
        littleChat1ScaleY.setRepeatCount(-1);
        littleChat1ScaleY.setRepeatMode(ValueAnimator.RESTART);
        littleChat1ScaleY.setDuration(2000);
        littleChat1ScaleY.start();

        ObjectAnimator littleChat2Rotate = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat2, "rotation", 0f, 15f, 0f);
        littleChat2Rotate.setRepeatCount(-1);
        littleChat2Rotate.setRepeatMode(ValueAnimator.RESTART);
        littleChat2Rotate.setDuration(2000);
        littleChat2Rotate.start();

        ObjectAnimator littleChat2ScaleX = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat2, "scaleX", 1f, 1.5f, 1f);
        littleChat2ScaleX.setRepeatCount(-1);
        littleChat2ScaleX.setRepeatMode(ValueAnimator.RESTART);
        littleChat2ScaleX.setDuration(2000);
        littleChat2ScaleX.start();

        ObjectAnimator littleChat2ScaleY = ObjectAnimator.ofFloat(
                ((HomeBinding) mBinding).icLittleChat2, "scaleY", 1f, 1.5f, 1f);
        littleChat2ScaleY.setRepeatCount(-1);
        littleChat2ScaleY.setRepeatMode(ValueAnimator.RESTART);
        littleChat2ScaleY.setDuration(2000);
        littleChat2ScaleY.start();


    }

    private void startFrameLoop() {
        // Disposes any earlier pass so that only one loop drives the drawables.
        if (animDisposable != null) {
            animDisposable.dispose();
        }
        // Zip pairs each index in frameIndexes with one tick, so the first frame plays after 2000
        // ms and each later one 1500 ms after the previous; when the indexes run out the stream
        // completes and the completion handler starts the next pass.
        animDisposable = Observable.zip(Observable.fromIterable(frameIndexes),
                Observable.interval(2000, 1500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()),
                (integer, aLong) -> {
                    // stop the previous frame animation on its last frame, then play the current one
                    AnimationDrawable firstAnimDrawable = null;
                    // The previous drawable is the one at index - 1, and index 0 wraps to 4; for
                    // example index 3 stops animList[2] and index 0 stops animList[4]. Each
                    // stopped drawable is left on its last frame.
                    if (integer > 0) {
                        firstAnimDrawable = animList.get(integer - 1);
                    } else {
                        firstAnimDrawable = animList.get(4);
                    }
                    if (firstAnimDrawable != null) {
                        firstAnimDrawable.stop();
                        firstAnimDrawable.selectDrawable(firstAnimDrawable.getNumberOfFrames() - 1);
                    }
                    animList.get(integer).start();

                    return integer;
                })
                .subscribe(
                        aLong -> {

                        },
                        throwable -> {
                            Log.e("jordan", "error = " + throwable.getMessage());
                        },
                        () -> {
                            startFrameLoop();
                        });
    }

    private void initFrameList() {
        // The five drawables are placed in the order first, third, fifth, second, fourth, so index
        // order in frameIndexes follows this list.
        animList = new ArrayList<>();
        animList.add(0, animFirst);
        animList.add(1, animThird);
        animList.add(2, animFifth);
        animList.add(3, animSecond);
        animList.add(4, animFourth);
        startFrameLoop();
    }

    private void loadTopTags() {
        ((HomeModel) getViewModel()).getTopTags()
                .compose(bindToLifecycle())
                .compose(RxHelper.singleMainResult())
                .subscribe(new SingleObserver<List<HomeTopTag>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<HomeTopTag> tags) {
                        showTopTags(tags);
                    }

                    private void showTopTags(List<HomeTopTag> tags) {
                        ((HomeBinding) mBinding).refreshLayout.setRefreshing(false);
                        // An empty or null result leaves the current tags and selection as they
                        // are.
                        if (tags == null || tags.size() == 0) {
                            return;
                        }
                        // The strip is rebuilt with a fresh hot-recommend tag in front, so the
                        // selection goes back to position 0.
                        selectedTagIndex = 0;
                        topTags.clear();
                        HomeTopTag hotTag = new HomeTopTag();
                        hotTag.setId("0");
                        hotTag.setName("热门推荐");
                        hotTag.setSelect(true);
                        topTags.add(hotTag);
                        topTags.addAll(tags);
                        topTagAdapter.setNewData(topTags);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((HomeBinding) mBinding).refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void loadTagRooms(boolean isTag, String id) {
        ((HomeModel) getViewModel()).getTagRooms(isTag, id)
                .compose(bindToLifecycle())
                .compose(RxHelper.singleMainResult())
                .subscribe(new SingleObserver<List<FunRoomInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FunRoomInfo> funRoomInfoList) {
                        showTagRooms(funRoomInfoList);
                    }

                    private void showTagRooms(List<FunRoomInfo> funRoomInfoList) {
                        // An empty result hides the room list and leaves its old contents in
                        // place; otherwise the list is shown and rotation starts on the new rooms.
                        if (funRoomInfoList.size() == 0) {
                            ((HomeBinding) mBinding).rvPersonHotRoom.setVisibility(View.GONE);
                        } else {
                            ((HomeBinding) mBinding).rvPersonHotRoom.setVisibility(View.VISIBLE);
                            showRooms(funRoomInfoList, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((HomeBinding) mBinding).refreshLayout.setRefreshing(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    void loadBanners() {
        ((HomeModel) getViewModel()).getPersonalView()
                .compose(bindToLifecycle())
                .subscribe(bannerBeanBaseResponseData -> {
                            ((HomeBinding) mBinding).refreshLayout.setRefreshing(false);
                            // Banners are shown only when the list has at least one item; the list
                            // is also stored in the shared static Constants.main_bannerList.
                            if (bannerBeanBaseResponseData.getBanner() != null && bannerBeanBaseResponseData.getBanner().size() > 0) {
                                ((HomeBinding) mBinding).bannerView.setVisibility(View.VISIBLE);
                                Constants.main_bannerList=bannerBeanBaseResponseData.getBanner();
                                showBanners(bannerBeanBaseResponseData.getBanner());
                            } else {
                                ((HomeBinding) mBinding).bannerView.b();
                                ((HomeBinding) mBinding).bannerView.setVisibility(View.GONE);
                            }
                        }, throwable -> {
                            ((HomeBinding) mBinding).refreshLayout.setRefreshing(false);
                            ((HomeBinding) mBinding).bannerView.b();
                            ((HomeBinding) mBinding).bannerView.setVisibility(View.GONE);
                        }
                );
    }

    private void loadChatMessages(List<PublicChatMsgBean> messages) {

        // Stops the replay and drops queued what-10 messages from any previous load before the
        // counters are reset.
        if (messageTimerDisposable != null) {
            messageTimerDisposable.dispose();
        }
        messageHandler.removeMessages(10);
        chatMessages = new ArrayList<>();
        // Snapshot of this load's list; avatar callbacks compare it with the field and return if a
        // newer load has replaced it.
        ArrayList<ChatMessage> currentMessages = chatMessages;
        i = 0;
        sum = 0;
        // The first pass counts TEXT messages into sum before any callback can arrive, so the
        // handler's sum == i check compares against the full count.
        for (PublicChatMsgBean bean : messages) {
            if (bean != null && "TEXT".equals(bean.getMsgType())) {
                sum++;
            }
        }
        for (PublicChatMsgBean bean : messages) {
            if (bean != null && "TEXT".equals(bean.getMsgType())) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setType(1);
                // Newlines are stripped so each chat entry stays on one danmu line.
                chatMessage.setText(bean.getAttach().replaceAll("\n", ""));
                // The sender's extension JSON holds an object keyed by the sender account, and its
                // charmLevelSeq value becomes the message level.
                JSONObject jsonObject = JSONObject.parseObject(bean.getFromExt());
                JSONObject value = (JSONObject) jsonObject.get(bean.getFromAccount());
                chatMessage.setLevel((Integer) value.get("charmLevelSeq"));
                // The message is added to the list and posted to the handler only from the avatar
                // callback, so messages can arrive in a different order from the response.
                chatMessage.setAvatar(mContext, bean.getFromAvator(), () -> {
                    if (currentMessages != chatMessages) {
                        return;
                    }
                    chatMessages.add(chatMessage);
                    Message message = messageHandler.obtainMessage();
                    message.what = 10;
                    message.obj = chatMessage;
                    messageHandler.sendMessage(message);
                });

            }
        }


    }

    @SuppressLint("CheckResult")
    public void loadPublicChat() {
        ((HomeModel) getViewModel()).getPublicChatMessages()
                .subscribe((publicChatRecommend, throwable) -> {
                    // The panel is shown only for a successful response; a null response or an
                    // error hides it, and an unsuccessful response leaves its visibility as it
                    // was.
                    if (throwable == null) {
                        if (publicChatRecommend != null) {
                            if (publicChatRecommend.isSuccess()) {
                                ((HomeBinding) mBinding).mainPublicRoomMsg.setVisibility(View.VISIBLE);
                                loadChatMessages(publicChatRecommend.getData());
                            }
                        } else {
                            ((HomeBinding) mBinding).mainPublicRoomMsg.setVisibility(View.GONE);
                        }
                    } else {
                        ((HomeBinding) mBinding).mainPublicRoomMsg.setVisibility(View.GONE);
                    }
                });
    }

    private void showBanners(List<BannerBean> data) {
        ((HomeBinding) mBinding).bannerView
                .g(4)
                .e(0)
                .c(com.zhpan.bannerview.g.a.a(4.0F))
                .i(0)
                .f(0)
                .b(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .a(position -> ActivityCenterActivity.start(getActivity()))
                .a(Color.parseColor("#80FFFFFF"), Color.parseColor("#ffffff"))
                .b(com.zhpan.bannerview.g.a.a(4.0F), com.zhpan.bannerview.g.a.a(10.0F))
                .a(com.dratavan.cutesound.home.weight.BannerImageHolder::new)
                .a(data);
    }


    @Override
    public void onRefresh() {
        refreshAll();
    }

    @SuppressLint("CheckResult")
    public void loadHotRecommend() {
        // Always puts back the hot-recommend adapter, even when a request is already in flight and
        // no new data is fetched.
        hotRecommendAdapter = new HomeHotRecommendAdapter(getContext(), R.layout.item_home_hot_recommend, 37);
        ((HomeBinding) mBinding).rvPersonHotRoom.setAdapter(hotRecommendAdapter);
        if (!requesting.get()) {
            requesting.set(true);
            ((HomeModel) getViewModel())
                    .getHotRooms()
                    .compose(bindToLifecycle())
                    .compose(RxHelper.<FunTopOrHeatRoomsList>singleMainResult())
                    .subscribe(funTopOrHeatRoomsList -> {
                                requesting.set(false);
                                // On success the heat rooms replace the list and rotation starts.
                                showRooms(funTopOrHeatRoomsList.getHeatRooms(), true);
                            },
                            throwable -> requesting.set(false));
        }
    }

    private void clearRoomList() {
        // Rotation is stopped first so no tick inserts into the adapter while it is being emptied.
        if (roomRotateDisposable != null) {
            roomRotateDisposable.dispose();
        }
        int itemCount = hotRecommendAdapter.getItemCount();
        // Removes items one at a time from the end until the starting item count has been removed.
        while (itemCount > 0) {
            hotRecommendAdapter.remove(hotRecommendAdapter.getItemCount() - 1);
            itemCount--;
        }

    }

    private void showRooms(List<FunRoomInfo> roomList, boolean needAnim) {
        //如果需要重新轮播，将数据放入到适配器
        clearRoomList();

        // 在轮播房间列表前，重新赋值给 用于定时的 list
        ArrayList<FunRoomInfo> rooms = new ArrayList<>(roomList);
        hotRecommendAdapter.setNewData(roomList);
        startRoomRotation(rooms, needAnim);
    }

    /**
     * 热门推荐房间滚动
     */
    private void startRoomRotation(List<FunRoomInfo> roomList, boolean needAnim) {
        // Kept so the app bar listener can restart rotation with the same rooms.
        this.roomList = roomList;
        List<FunRoomInfo> rooms = new ArrayList<>(roomList);
        if (!needAnim) {
            rooms = rooms.subList(0, rooms.size());
        }
        // Reversed so that inserting at the top on each tick runs through the rooms from last to
        // first.
        Collections.reverse(rooms);
        // The first insert comes after 3 s and then every 3 s, on the main thread because it
        // changes the adapter.
        Observable<Long> rotationObserable = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        if (roomRotateDisposable != null && !roomRotateDisposable.isDisposed()) {
            roomRotateDisposable.dispose();
        }

        List<FunRoomInfo> rotationRooms = rooms;
        roomRotateDisposable = rotationObserable
                .subscribe((aLong) -> {
                    // Both branches pick index tick % size; with 3 reversed rooms [C, B, A], ticks
                    // 0, 1, 2 insert C, B, A and tick 3 wraps to C.
                    if (aLong > rotationRooms.size() - 1) {
                        hotRecommendAdapter.addData(0, rotationRooms.get(aLong.intValue() % rotationRooms.size()));
                    } else {
                        hotRecommendAdapter.addData(0, rotationRooms.get(aLong.intValue()));
                    }
                    // Removing the last item after each insert keeps the list length constant.
                    hotRecommendAdapter.remove(hotRecommendAdapter.getItemCount() - 1);
                    // Scrolls to show the new top item only when the user is already at the top,
                    // so a scrolled position is left alone.
                    if (((LinearLayoutManager) ((HomeBinding) mBinding).rvPersonHotRoom.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                        ((HomeBinding) mBinding).rvPersonHotRoom.scrollToPosition(0);
                    }
                }, (throwable) -> {

                }, () -> {

                });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_chat:
                // Enters the public chat hall with argument 3; history is loaded and the hall
                // screen opened only when the result code is 200.
                PublicChatHallModel.get().enterRoom(PublicChatHallDataManager.get().getPublicChatHallId(), 3)
                        .subscribe(res -> {
                            if (res.getResCode() == 200) {
                                PublicChatHallDataManager.get().loadHistory();
                                PublicChatHallHomeActivity.start(getActivity());
                            }
                        }, Throwable::printStackTrace);
                break;
            default:
                break;
        }
    }
}
