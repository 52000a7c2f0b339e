/*
 * Shows circle posts in a two-column staggered grid backed by CircleViewModel, configured from the
 * type, uid and topicText arguments in initiate. The list reloads from several triggers: initiate,
 * onResume, pull-to-refresh, becoming visible and NeedUpdateEvent. Every result goes through
 * showCircleList, which updates the count header and, for type 5, puts an isMyCircle placeholder
 * first. Voice clips share one player from AudioPlayAndRecordManager, and playingPosition marks
 * the single playing row. Likes, RxBus LikeEvents and sharing update rows or log statistics.
 * EventBus is registered in initiate and unregistered in onDestroy.
 */
package com.dratavan.cutesound.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drarotra.dkplayer.activity.TkCircleDetailActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.databinding.FragmentHomeMeDynamicBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.event.ReferenceIconEvent;
import com.dratavan.cutesound.decoration.view.SelectFriendActivity;
import com.dratavan.cutesound.home.adapter.CircleHomeMeDynamicAdapter;
import com.dratavan.cutesound.home.event.NeedUpdateEvent;
import com.dratavan.cutesound.ui.widget.ShareDialog;
import com.dratavan.cutesound.utils.UserCheckUtils;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.circle.bean.LikeEvent;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.circle.bean.ShareCircleAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.share.bean.SessionType;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.utils.PreventDoubleClickUtil;
import com.dratavan.xchat_android_library.annotation.LayoutId;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.CircleRedPointManager;
import com.yueda.siyu.circle.activity.CircleDetailActivity;
import com.yueda.siyu.circle.activity.DraftsActivity;
import com.yueda.siyu.circle.activity.PublishActivity;
import com.yueda.siyu.circle.adapter.GridSpacingDecoration;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;
import com.yueda.siyu.circle.widget.CircleLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示动态列表页面
 */
@LayoutId(value = R.layout.fragment_home_me_dynamic)
public class MeCircleDynamicFragment extends BaseVmFragment<FragmentHomeMeDynamicBinding, CircleViewModel> implements ShareDialog.OnShareDialogItemClick {

    private CircleHomeMeDynamicAdapter adapter;

    /**
     * Set on the first visible hint, so later visibility changes reload only for type 2.
     */
    private boolean dataLoaded;
    /**
     * This and stateText belong to the self empty view and stay null unless isSelf.
     */
    private TextView describeText;
    private TextView stateText;
    /**
     * True when the uid argument equals the current user's uid; the uid is 0 when newInstance was
     * used.
     */
    private boolean isSelf;
    private View emptyView;
    /**
     * Both share handlers and onActivityResult read this as the post to share.
     */
    private MeCircleBean circleBean;
    private AudioPlayAndRecordManager audioManager;
    private AudioPlayer audioPlayer;
    /**
     * 1 after togglePlay starts a clip, 0 after any stop.
     */
    private int playState = 0;
    /**
     * Adapter position of the row whose clip is playing, or -1 when none is; stopPlaying returns
     * at once on -1.
     */
    private int playingPosition = -1;
    /**
     * Completion, interruption and error all reset the playing row the same way, so the row's
     * voice indicator is cleared however playback ends.
     */
    private OnPlayListener playListener = new OnPlayListener() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onCompletion() {
            playState = 0;
            stopPlaying(playingPosition);
            playingPosition = -1;
        }

        @Override
        public void onInterrupt() {
            playState = 0;
            stopPlaying(playingPosition);
            playingPosition = -1;
        }

        @Override
        public void onError(String error) {
            playState = 0;
            stopPlaying(playingPosition);
            playingPosition = -1;
        }

        @Override
        public void onPlaying(long curPosition) {

        }
    };

    @Override
    protected CircleViewModel creatModel() {
        return createViewModel();
    }

    /**
     * No uid is stored, so initiate reads the default 0.
     */
    public static MeCircleDynamicFragment newInstance(int type) {
        MeCircleDynamicFragment fragment = new MeCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The uid picks whose posts are shown, and initiate compares it with the current user's uid to
     * set isSelf.
     */
    public static MeCircleDynamicFragment newInstanceWithUid(int type, long uid) {
        MeCircleDynamicFragment fragment = new MeCircleDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first visible hint always loads; after that only type 2 reloads each time it becomes
     * visible.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded) {
            dataLoaded = true;
            getViewModel().loadData(false)
                    .subscribe(list -> {
                        showCircleList(list);
                    });
        } else if (isVisibleToUser && getViewModel().type == 2) {
            getViewModel().loadData(false)
                    .subscribe(list -> {
                        showCircleList(list);
                    });
        }
    }

    protected CircleViewModel createViewModel() {
        return new CircleViewModel();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initiate.
        EventBus.getDefault().unregister(this);
        // Stops any playing clip so audio does not outlive the fragment; when nothing plays,
        // stopPlaying sees -1 and returns.
        stopPlaying(playingPosition);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // emptyView is only inflated when isSelf, so this resets the self empty view's texts and
        // attaches it again.
        if (adapter != null && emptyView != null) {
            describeText.setText("快来分享你人生中最值得纪念的瞬间吧");
            stateText.setText("发个动态");
            adapter.setEmptyView(emptyView);
        }
        // Reloads every time the fragment resumes.
        getViewModel().loadData(false)
                .subscribe(list -> {
                    showCircleList(list);
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        EventBus.getDefault().register(this);
        getViewModel().type = getArguments().getInt("type");
        // Defaults to 0 when the fragment came from newInstance.
        getViewModel().uid = getArguments().getLong("uid", 0);
        // Neither factory here puts topicText, so through them it is null.
        getViewModel().topicText = getArguments().getString("topicText");
        isSelf = getViewModel().uid == AuthModel.get().getCurrentUid();
        // Held in a local so the refresh lambda captures it.
        CircleViewModel viewModel = getViewModel();
        mBinding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.loadData(false)
                    .subscribe(list -> {
                        showCircleList(list);
                    });
            // A pull-to-refresh also posts ReferenceIconEvent, besides reloading the list.
            EventBus.getDefault().post(new ReferenceIconEvent());
        });
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the grid does not move items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext(), 2, 7));
        adapter = new CircleHomeMeDynamicAdapter(R.layout.item_home_me_dynamic_circle, 23);
        adapter.setLoadMoreView(new CircleLoadMoreView());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            MeCircleBean circleInfo = (MeCircleBean) adapter.getItem(position);
            if (circleInfo == null) return;
            // The type 5 placeholder opens drafts; real posts open their detail screen.
            if (circleInfo.isMyCircle) {
                DraftsActivity.start(getActivity());
            } else {
                openCircleDetail(circleInfo, position);
            }
        });
        bindChildClicks();
        initEmptyView();
        mBinding.recyclerView.setAdapter(adapter);

        // Tied to the fragment lifecycle by bindToLifecycle. On a LikeEvent it replaces the first
        // row whose id matches the event's post and redraws only that row.
        RxBus.get().toObservable(LikeEvent.class)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<LikeEvent>) event -> {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (event.getDynamicInfo().getId().equals(((MeCircleBean) adapter.getItem(i)).getId())) {
                            adapter.setData(i, event.getDynamicInfo());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                });
        // The listener casts the emitted object to String; any other type would throw a
        // ClassCastException before the adapter is refreshed.
        getViewModel().setOnDataChangedListener(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                refreshAdapter((String) o);
            }

            public void refreshAdapter(String o) throws Exception {
                adapter.notifyDataSetChanged();
            }
        });
        // Types 1, 7 and 12 each log their own tab event; other types log nothing.
        if (getViewModel().type == 1) {
            StatisticManager.Instance().onEvent("Btn_TabFollow", "切换广场-关注");
        } else if (getViewModel().type == 7) {
            StatisticManager.Instance().onEvent("Btn_TabOrder", "切换广场-有单");
        } else if (getViewModel().type == 12) {
            StatisticManager.Instance().onEvent("Btn_Topic_TabLike", "话题-点击切换热赞");
        }

        getViewModel().loadData(false)
                .subscribe(list -> {
                    showCircleList(list);
                });
        audioManager = AudioPlayAndRecordManager.getInstance();
        // Registers playListener so playback end and errors reach this fragment; togglePlay
        // fetches the player again for each new clip.
        audioPlayer = audioManager.getAudioPlayer(null, playListener);
    }

    /**
     * Must run after the adapter exists, because the non-self branches attach an empty view at
     * once; the self view is only inflated here and attached in onResume.
     */
    private void initEmptyView() {
        if (isSelf) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_mycircle, null);
            describeText = emptyView.findViewById(R.id.tv_circle_describe);
            stateText = emptyView.findViewById(R.id.tv_circle_state);
            stateText.setOnClickListener(v -> {
                // A blocked user stays on this screen instead of opening the publish screen.
                if (UserCheckUtils.isBlocked(getBaseActivity())) {
                    return;
                }
                start(PublishActivity.class);

            });
        } else {
            if (getViewModel().type == 6) {
                adapter.setEmptyView(EmptyViewHelper.create(getActivity(), "这个动态还有待发掘"));
            } else {
                if (getViewModel().type == 1) {
                    adapter.setEmptyView(EmptyViewHelper.create(getActivity(), "你关注的TA的动态都会显示在这里哦"));
                } else {
                    adapter.setEmptyView(EmptyViewHelper.create(getActivity(), "暂无数据"));
                }
            }
        }
    }

    private void bindChildClicks() {

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            MeCircleBean circleInfo = (MeCircleBean) adapter.getItem(position);
            if (circleInfo == null) return;
            switch (view.getId()) {
                case R.id.avatar:
                case R.id.nick_name:
                    UserNavigator.openUserInfo(getActivity(), circleInfo.me.getUid());
                    break;
                case R.id.iv_like:
                    playLikeAnimation((ImageView) view, circleInfo);
                    StatisticManager.Instance().onEvent("Page_LikeList", "点赞列表");
                    // A post not yet liked gets +1, a liked one -1. Example: isThumbsup 0 and
                    // thumbsup 10 become isThumbsup 1 and thumbsup 11 once the call emits.
                    int thumbsAction = circleInfo.getIsThumbsup() == 0 ? 1 : -1;
                    getViewModel().toggleThumbsUp(circleInfo, thumbsAction)
                            .subscribe(voidServiceResult -> {
                                // Code 206 shows the server message as a toast, but the local
                                // counts below are still updated.
                                if (voidServiceResult.getCode() == 206) {
                                    ToastUtils.showToast(voidServiceResult.getMessage());
                                }
                                circleInfo.setIsThumbsup(thumbsAction == 1 ? 1 : 0);
                                circleInfo.setThumbsup(circleInfo.getThumbsup() + thumbsAction);
                                adapter.notifyItemChanged(position, null);
                            });
                    break;
                case R.id.ll_voice:
                    togglePlay(circleInfo, position);
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Lays a new ImageView over the like icon, with the same layout params, in the icon's parent,
     * which must be a FrameLayout or the cast throws. It plays the like animation once and hides
     * the overlay after 960 ms.
     */
    private void playLikeAnimation(ImageView v, MeCircleBean info) {
        ImageView iv = new ImageView(getActivity());
        iv.setLayoutParams(v.getLayoutParams());
        FrameLayout layout = (FrameLayout) v.getParent();
        layout.addView(iv);
        AnimationDrawable animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_dynamic_like);
        iv.setImageDrawable(animationDrawable);
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        iv.postDelayed(() -> {
            if (iv != null && v != null) {
                iv.setVisibility(View.GONE);
            }
        }, 960);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result arriving within the fast-click window is dropped.
        if (PreventDoubleClickUtil.isFastClick()) return;
        // The match is on the returned "type" extra being 105, not on requestCode, and data is
        // only read once resultCode is RESULT_OK.
        if (resultCode == Activity.RESULT_OK && data.getIntExtra("type", 0)
                == 105) {
            String account = data.getStringExtra("EXTRA_TARGET_UID");
            // The session type defaults to 1 when the extra is missing.
            sendCircleShare(data.getIntExtra("EXTRA_SESSION_TYPE", 1), account, circleBean);
            StatisticManager.Instance().onEvent("Share-Result", "圈圈分享结果", buildShareParams("App内部"));
        }
    }

    @Override
    public void onInAppSharingItemClick() {
        StatisticManager.Instance().onEvent("Menu-Report-Channel", "菜单键-分享-渠道", buildShareParams("App内部"));
        // 105 is the request code whose result onActivityResult checks.
        SelectFriendActivity.start(this, 105);
    }

    @Override
    public void onSharePlatformClick(Platform platform) {
        StatisticManager.Instance().onEvent("Menu-Report-Channel", "菜单键-分享-渠道", buildShareParams(platform.getName()));
        // The result event is logged only after shareCircle emits, and the emitted value is cast
        // to String.
        ShareModel.get().shareCircle(circleBean, platform)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                      refreshShareResult((String) o);
                    }

                    public void refreshShareResult(String s) throws Exception {
                        StatisticManager.Instance().onEvent("Share-Result", "圈圈分享结果", buildShareParams(platform.getName()));
                    }
                });
    }

    private Map<String, String> buildShareParams(String platform) {
        Map<String, String> params = new HashMap<>();
        params.put("ChannelName", platform);
        params.put("TabTabName", CircleRedPointManager.getInstance().getTabName(getViewModel().type));
        return params;
    }

    /**
     * Wraps the post in a custom IM attachment and sends it on the io scheduler; the result is not
     * handled.
     */
    private void sendCircleShare(int type, String account, MeCircleBean circleInfo) {
        ShareCircleAttachment attachment = new ShareCircleAttachment();
        attachment.circleInfo = circleInfo;
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionType.get(type), attachment);
        IMNetEaseManager.get().sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Removes the placeholder from a copy of the list and shifts the position to match. Example:
     * placeholder at 0 and tapped position 3 give a list without it and position 2. get(0) is safe
     * because a tapped row exists.
     */
    private void openCircleDetail(MeCircleBean circleInfo, int position) {
        ArrayList<MeCircleBean> data = new ArrayList<>(adapter.getData());
        if (((MeCircleBean) adapter.getData().get(0)).isMyCircle) {
            data.remove(0);
            --position;
        }
        // Posts with no video and a null attachment list open the native detail screen by id.
        // Others open TkCircleDetailActivity with the whole list and the paging state, so it can
        // continue from the same page.
        if (TextUtils.isEmpty(circleInfo.getVideo()) && circleInfo.getAttachmentsUrl() == null) {
            //无视频使用原生的
            CircleDetailActivity.start(getActivity(), circleInfo.id);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("page", getViewModel().page);
            bundle.putInt("pageSize", getViewModel().pageSize);
            bundle.putInt("type", getViewModel().type);
            bundle.putInt("position", position);
            bundle.putSerializable("datas", data);
            TkCircleDetailActivity.start(mContext, bundle);
        }
    }

    /**
     * Tapping a new row starts its clip, marks it playing and clears the row that played before.
     * Tapping the row already playing stops it.
     */
    public void togglePlay(MeCircleBean data, int position) {
        if (position != playingPosition) {   //不是当前项
            playState = 1;
            audioPlayer = audioManager.getAudioPlayer(null, playListener);
            audioPlayer.setDataSource(data.getSound());
            audioManager.play();
            data.setSoundPlaying(true);
            adapter.notifyItemChanged(position);
            if (playingPosition != -1) {
                MeCircleBean item = (MeCircleBean) adapter.getItem(playingPosition);
                if (item != null) {
                    item.setSoundPlaying(false);
                }

                adapter.notifyItemChanged(playingPosition);
            }
            playingPosition = position;
        } else {
            stopPlaying(position);
        }
    }

    /**
     * It reads the item at playingPosition but refreshes the row at position; both callers pass
     * playingPosition, so the two are the same row.
     */
    void stopPlaying(int position) {
        if (position == -1) {
            return;
        }

        MeCircleBean item = (MeCircleBean) adapter.getItem(playingPosition);
        if (item != null) {
            item.setSoundPlaying(false);
        }

        adapter.notifyItemChanged(position);
        playState = 0;
        audioManager.stopPlay();
        playingPosition = -1;
    }

    private void showCircleList(List<MeCircleBean> circleInfoList) {
        // A null list counts as 0 for the header.
        int count = circleInfoList == null ? 0 : circleInfoList.size();
        List<MeCircleBean> infoList = new ArrayList<>();
        // mBinding may be null when no view is bound, so the header update is skipped.
        if (mBinding != null) {
            MessageView.SpanBuilder spanBuilder = new MessageView.SpanBuilder(mBinding.countView)
                    .appendSpans("共", new ForegroundColorSpan(0xFF1A1A1A))
                    .appendSpans("(" + count + ")", new ForegroundColorSpan(0xFF24A0FF))
                    .appendSpans("条动态", new ForegroundColorSpan(0xFF1A1A1A));
            mBinding.countView.setText(spanBuilder.build());
        }

        // For type 5 the placeholder makes adapter positions one higher than list indices;
        // openCircleDetail undoes this shift.
        if (getViewModel().type == 5) {
            MeCircleBean addBean = new MeCircleBean();
            addBean.isMyCircle = true;
            infoList.add(addBean);
            infoList.addAll(circleInfoList);
            adapter.setNewData(infoList);
        } else {

            adapter.setNewData(circleInfoList);
        }
    }

    /**
     * Runs on the main thread, so the reload and list update happen there.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(NeedUpdateEvent event) {
        getViewModel().loadData(false)
                .subscribe(list -> showCircleList(list));
    }
}
