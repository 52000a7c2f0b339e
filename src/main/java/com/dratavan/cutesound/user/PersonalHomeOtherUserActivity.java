/*
 * Shows another user's profile page for the uid passed in the "userId" extra. init loads the
 * detail, the follow status and the account info, then binds them into the layout. These async
 * loads run through a CompositeDisposable that onDestroy disposes. The loaded detail is stored on
 * the view model, and onClick and togglePlayVoice read it back through
 * PersonalHomeViewModel.get(). Clicks route to photo preview, room entry, private chat or follow
 * changes; follow state lives in isFollowed, is redrawn by refreshAttentionButton, and each change
 * is posted as an AttentionEvent. Voice playback is a two-state machine in playState, driven by
 * togglePlayVoice, a chronometer tick counter and the media player's listener callbacks.
 */
package com.dratavan.cutesound.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.drarotra.dkplayer.event.AttentionEvent;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.home.fragment.MeCircleDynamicFragment;
import com.dratavan.cutesound.home.weight.PageIndicatorView2;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;
import com.dratavan.cutesound.user.holder.PhotoBannerHolder;
import com.dratavan.cutesound.user.viewmodel.PersonalHomeViewModel;
import com.dratavan.cutesound.user.fragment.PersonGiftPageUserInfoFragment;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.audio.mediaplaylib.MediaPlayFunctionListener;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.utils.ErrorTipUtils;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.activity.PreviewPhotoActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The ContentLayout annotation supplies the layout, and every binding access casts mBinding to
 * PersonalHomepageBinding, so that layout has to generate that binding class.
 */
@ContentLayout(R.layout.activity_personal_home_other_user)
public class PersonalHomeOtherUserActivity extends BaseVmActivity {

    /**
     * Hands the base class whatever createViewModel returns, so the model can be swapped by
     * overriding that one method.
     */
    @Override
    protected BaseViewModel creatModel() {
        return createViewModel();
    }

    /**
     * Puts the uid under the "userId" key, which init reads back with a default of 0.
     */
    public static void start2(Context context, long uid) {
        Intent intent = new Intent(context, PersonalHomeOtherUserActivity.class);
        intent.putExtra("userId", uid);
        context.startActivity(intent);
    }

    /**
     * Uid of the profile being shown; it stays 0 when the starting intent carried no "userId"
     * extra.
     */
    long userId = 0;

    /**
     * Created in init and disposed and cleared in onDestroy; it holds the four subscriptions made
     * in init.
     */
    CompositeDisposable disposables;

    /**
     * Swapped onto moreIcon as playState changes: playIcon while playing, pauseIcon while stopped.
     */
    Drawable playIcon, pauseIcon;

    private AudioPlayAndRecordManager audioManager;
    private AnimationDrawable voiceAnimation;

    protected PersonalHomeViewModel createViewModel() {
        return PersonalHomeViewModel.get();
    }

    @Override
    protected void init() {
        audioManager = AudioPlayAndRecordManager.getInstance();
        playIcon = getResources().getDrawable(R.drawable.ic_home_me_player_play);
        pauseIcon = getResources().getDrawable(R.drawable.ic_home_me_player_pause);
        // The wave image's drawable is cast to AnimationDrawable here and then started and stopped
        // together with playback.
        voiceAnimation = (AnimationDrawable) ((PersonalHomepageBinding) mBinding).playWaveAnim.getDrawable();
        disposables = new CompositeDisposable();
        userId = getIntent().getLongExtra("userId", 0);
        // Viewing one's own profile hides showOtherButton; any other uid shows it.
        if (userId == AuthModel.get().getCurrentUid()) {
            ((PersonalHomepageBinding) mBinding).showOtherButton.setVisibility(View.GONE);
        } else {
            ((PersonalHomepageBinding) mBinding).showOtherButton.setVisibility(View.VISIBLE);
        }

        // Records the visit; the result is not observed, only kept so it can be disposed.
        disposables.add(UserModel.get().visitUser(userId).subscribe());
        // Loads the full detail as the current user with their ticket. On success it sets the
        // private chat flag, feeds the binding, stores the detail on the view model for the click
        // handlers, and builds the rest of the page in bindUserDetail. A null result leaves the
        // page unbound, and a failure shows a toast.
        disposables.add(UserModel.get().getUserDetail(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), userId)
                .compose(RxHelper.handleSchedulers())
                .subscribe(data -> {
                    if (data != null) {
                        allowPrivateChat = data.isPrivateChat();
                        ((PersonalHomepageBinding) getBinding()).setUserDetail(data);
                        ((PersonalHomeViewModel) getViewModel()).userDetail = data;
                        bindUserDetail(data);
                    }
                }, throwable -> Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show()));

        // Asks whether the current user already follows this uid and redraws the follow button to
        // match; errors are dropped, which leaves isFollowed false.
        disposables.add(PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userId)
                .compose(RxHelper.handleSchedulers())
                .subscribe(aBoolean -> {
                    isFollowed = aBoolean;
                    refreshAttentionButton(isFollowed);
                }, throwable -> {

                }));

        // Shows the beautifulIcon badge only when the account's pretty-number flag is set;
        // failures go to the shared network error tip.
        disposables.add(UserModel.get().getUserInfo(userId, true).subscribe(userInfo -> {
            if (userInfo.isHasPrettyErbanNo()) {
                ((PersonalHomepageBinding) mBinding).beautifulIcon.setVisibility(View.VISIBLE);
            } else {
                ((PersonalHomepageBinding) mBinding).beautifulIcon.setVisibility(View.GONE);
            }
        }, throwable -> ErrorTipUtils.showNetErrorTip(throwable)));
    }

    /**
     * Dispatches taps by view id. The avatar and room branches do nothing until the detail has
     * been stored on the view model.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_head:
                // Previews the avatar as a one-image list opened at index 0.
                if (PersonalHomeViewModel.get().userDetail != null) {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(PersonalHomeViewModel.get().userDetail.getAvatar());
                    PreviewPhotoActivity.start(this, null, images, 0, true);
                }
                break;
            case R.id.iv_play:
            case R.id.has_record_audio_layout:
                togglePlayVoice();
                break;
            case R.id.ll_find_person:
                // Enters the room only when the detail carries in-room info, passing that info's
                // uid and the user's avatar.
                if (PersonalHomeViewModel.get().userDetail != null && PersonalHomeViewModel.get().userDetail.getUserInRoom() != null) {
                    AVRoomActivity.start(this, PersonalHomeViewModel.get().userDetail.getUserInRoom().getUid(), 1, 4, PersonalHomeViewModel.get().userDetail.getAvatar());
                }
                break;
            case R.id.send_msg_layout:
                // Private chat is refused with a toast unless the loaded detail allowed it; before
                // the detail arrives the flag is false, so taps are refused.
                if (!allowPrivateChat) {
                    ToastUtils.show("暂无私聊权限哦~");
                    return;
                }
                // The chat layer takes the numeric uid as a string account id. A cached user info
                // opens the chat at once; otherwise the info is fetched remotely first.
                if (NimUserInfoCache.getInstance().getUserInfo(userId + "") != null) {
                    NimP2PMessageActivity.start(this, userId + "");
                    break;
                } else {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(userId + "", new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int code, Object result, Throwable exception) {
                            handleUserInfo(code, (NimUserInfo) result, exception);
                        }

                        public void handleUserInfo(int code, NimUserInfo result, Throwable exception) {
                            // Only result code 200 opens the chat; any other code, including a
                            // failure with an exception, shows a retry toast.
                            if (code == 200) {
                                NimP2PMessageActivity.start(context, userId + "");
                            } else {
                                toast("网络异常，请重试");
                            }
                        }
                    });
                }
                break;
            case R.id.attention_layout:
                // Unfollowing asks for confirmation first, while following is sent straight away.
                if (isFollowed) {
                    confirmUnfollow();
                } else {
                    updateAttention(userId, true);
                }
                break;
        }
    }

    /**
     * Uses the stronger message when the uid is also an IM friend, since that wording says
     * unfollowing ends the friendship. Only the OK button goes on to updateAttention with follow
     * false; cancel just closes the dialog.
     */
    private void confirmUnfollow() {
        String msg = "确定取消关注？";
        String friend = "取消关注将不再是好友关系，确定取消关注？";
        msg = IMFriendModel.get().isMyFriend(userId + "") ? friend : msg;
        getDialogManager().showOkCancelDialog(msg, true, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                getDialogManager().dismissDialog();
                updateAttention(userId, false);
            }
        });
    }

    /**
     * Sends an add or remove follow request for uid. Only on success does it flip isFollowed,
     * redraw the button and post an AttentionEvent carrying the new state; an error shows its
     * message and leaves the state unchanged.
     */
    private void updateAttention(long uid, boolean follow) {
        if (follow) {
            AttentionModel.get().addAttention(AuthModel.get().getCurrentUid(), uid)
                    .compose(new ResultObserverTransformer(true))
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            isFollowed = true;
                            refreshAttentionButton(isFollowed);
                            EventBus.getDefault().post(new AttentionEvent(isFollowed));
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        } else {
            AttentionModel.get().removeAttention(AuthModel.get().getCurrentUid(), uid)
                    .compose(new ResultObserverTransformer(true))
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            isFollowed = false;
                            refreshAttentionButton(isFollowed);
                            EventBus.getDefault().post(new AttentionEvent(isFollowed));
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }
    }

    /**
     * The followed state shows the unlike icon, the followed label and the attend background.
     * Otherwise it shows the like icon, the follow label and the chat background.
     */
    private void refreshAttentionButton(boolean followed) {
        if (followed) {
            ((PersonalHomepageBinding) mBinding).attendIcon.setImageResource(R.drawable.ic_home_me_unlike);
            ((PersonalHomepageBinding) mBinding).attendText.setText("已关注");
            ((PersonalHomepageBinding) mBinding).topContainer.setBackground(getResources().getDrawable(R.drawable.shape_private_attend_bg));
        } else {
            ((PersonalHomepageBinding) mBinding).attendIcon.setImageResource(R.drawable.ic_home_me_like);
            ((PersonalHomepageBinding) mBinding).attendText.setText("关注");
            ((PersonalHomepageBinding) mBinding).topContainer.setBackground(getResources().getDrawable(R.drawable.shape_private_chat_bg));
        }
    }

    /**
     * Both flags start false and are set only from network results: isFollowed by isPraised and
     * updateAttention, and allowPrivateChat by the user detail.
     */
    private boolean isFollowed = false;
    private boolean allowPrivateChat = false;


    /**
     * voiceDuration is the clip length from the detail and the limit for the play timer.
     * playSeconds is the tick counter, where -1 means the first tick has not arrived yet.
     */
    private int voiceDuration = -1;
    private long playSeconds = -1;

    /**
     * Pause, stop and reset from the player each drop playState to 0 and redraw the controls;
     * start and prepared change nothing.
     */
    private MediaPlayFunctionListener playListener = new MediaPlayFunctionListener() {
        @Override
        public void start() {

        }

        @Override
        public void pause() {
            playState = 0; //暂停播放
            updatePlayState();
        }

        @Override
        public void stop() {
            playState = 0; //暂停播放
            updatePlayState();
        }

        @Override
        public void reset() {
            playState = 0; //暂停播放
            updatePlayState();
        }

        @Override
        public void prepared() {

        }
    };

    /**
     * Builds the photo banner, voice, gender, room and tab sections from the detail. When there
     * are private photos, the avatar is appended to that same list as the last page: two photos
     * give three pages, with the avatar at position 2. previewImages is built after the append, so
     * a tapped banner position opens the matching image.
     */
    private void bindUserDetail(UserDetail userDetail) {
        // A null or empty photo list hides the banner as INVISIBLE, so it still takes its layout
        // space.
        if (userDetail.getPrivatePhoto() != null && userDetail.getPrivatePhoto().size() > 0) {
            ((PersonalHomepageBinding) mBinding).headerBanner.setVisibility(View.VISIBLE);
            PageIndicatorView2 indicatorView = new PageIndicatorView2(getApplication());
            // The indicator reports its index text through this callback, which writes it into
            // indexIndicator.
            indicatorView.setCallBack(indexIndicator -> ((PersonalHomepageBinding) mBinding).indexIndicator.setText(indexIndicator));

            UserPhoto mainPhoto = new UserPhoto();
            mainPhoto.setPhotoUrl(userDetail.getAvatar());

            userDetail.getPrivatePhoto().add(mainPhoto);
            ArrayList<String> previewImages = new ArrayList<>();

            for (UserPhoto photo : userDetail.getPrivatePhoto()) {
                previewImages.add(photo.getPhotoUrl());
            }

            ((PersonalHomepageBinding) mBinding).headerBanner.setAutoPlay(false).setIndicator(indicatorView).
                    setIndicatorStyle(2)
                    .setIndicatorGravity(2)
                    .setDelayTime(4)
                    .setHolderCreator(PhotoBannerHolder::new)
                    .setOnBannerClickListener(position -> {
                        if (previewImages != null) {
                            PreviewPhotoActivity.start(PersonalHomeOtherUserActivity.this, ((PersonalHomepageBinding) mBinding).headerBanner, previewImages, position, true);
                        }

                    })
                    .setPages(userDetail.getPrivatePhoto());
        } else {
            ((PersonalHomepageBinding) mBinding).headerBanner.setVisibility(View.INVISIBLE);
        }

        voiceDuration = userDetail.getVoiceDura();
        // The voice section is shown only for a non-empty voice url, while voiceDuration is read
        // either way.
        if (!TextUtils.isEmpty(userDetail.getUserVoice())) {
            ((PersonalHomepageBinding) mBinding).audioSuccessLayout.setVisibility(View.VISIBLE);
        } else {
            ((PersonalHomepageBinding) mBinding).audioSuccessLayout.setVisibility(View.GONE);
        }

        // Gender 1 gets the male icon; every other value, including 0, gets the female icon.
        if (userDetail.getGender() == 1) {
            ((PersonalHomepageBinding) mBinding).sexIcon.setImageResource(R.drawable.ic_male);
        } else {
            ((PersonalHomepageBinding) mBinding).sexIcon.setImageResource(R.drawable.ic_female);
        }

        UserInRoomInfo userInRoomInfo = userDetail.getUserInRoom();
        boolean isInRoom = (userDetail.getIsFollowInRoom() == 1);
        // The find-him row needs three things: the follow-in-room flag equal to 1, non-null room
        // info and a positive room id. Its wave animation then loops, because one-shot is turned
        // off.
        if (isInRoom && userInRoomInfo != null && userInRoomInfo.getRoomId() > 0) {
            ((PersonalHomepageBinding) mBinding).userInfoLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) getApplication().getResources().getDrawable(R.drawable.anim_to_find_his);
            ((PersonalHomepageBinding) mBinding).waveView.setImageDrawable(animationDrawable);
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        } else {
            ((PersonalHomepageBinding) mBinding).userInfoLayout.setVisibility(View.GONE);
        }


        ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.setText(String.valueOf(userDetail.getVoiceDura()));
        // Tabs are built last, from the same detail.
        setupTabs(userDetail);
    }


    /**
     * Builds three titles and three fragments in matching order: the info fragment, the dynamics
     * feed and the gift fragment. The feed gets mode 5 when viewing one's own uid and 6 otherwise.
     */
    private void setupTabs(UserDetail userDetail) {
        List<String> mDataList;

        mDataList = new ArrayList<>();
        List<Fragment> dataList = new ArrayList<>();

        mDataList.add("资料");
        mDataList.add("动态");
        mDataList.add("礼物墙");

        PersonalHomepageUserInfoFragment fragment1 = PersonalHomepageUserInfoFragment.newInstance(userDetail.getUid());
        PersonGiftPageUserInfoFragment fragment2 = PersonGiftPageUserInfoFragment.newInstance(userDetail);
        dataList.add(fragment1);
        dataList.add(MeCircleDynamicFragment.newInstanceWithUid(userId == AuthModel.get().getCurrentUid() ? 5 : 6, userId));
        dataList.add(fragment2);

        CommonNavigator commonNavigator = new CommonNavigator(getApplication());
        NavigatorTitleAdapter titleAdapter = new NavigatorTitleAdapter(getApplication(), mDataList);
        // Tapping a title moves the pager through switchTab, while ViewPagerHelper.bind below
        // keeps the indicator following swipes.
        titleAdapter.setOnTabClickListener(this::switchTab);

        commonNavigator.setSkimOver(true);
        commonNavigator.setTitleAlignBottom(true);
        commonNavigator.setLeftPadding(ScreenUtil.dip2px(10));
        commonNavigator.setRightPadding(ScreenUtil.dip2px(10));

        commonNavigator.setAdapter(titleAdapter);
        ((PersonalHomepageBinding) mBinding).personIndicator.setNavigator(commonNavigator);
        // Serves pages from the prebuilt list, so the page count matches the three titles. Setting
        // the offscreen limit to the list size keeps all pages attached.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return dataList.get(i);
            }

            @Override
            public int getCount() {
                return dataList.size();
            }
        };
        ((PersonalHomepageBinding) mBinding).personalPager.setAdapter(fragmentPagerAdapter);
        ((PersonalHomepageBinding) mBinding).personalPager.setOffscreenPageLimit(dataList.size());
        ((PersonalHomepageBinding) mBinding).personalPager.setCurrentItem(0);
        ViewPagerHelper.bind(((PersonalHomepageBinding) mBinding).personIndicator, ((PersonalHomepageBinding) mBinding).personalPager);
        ((PersonalHomepageBinding) mBinding).personalPager.setPadding(0, 0, 0, 0);
    }

    //pager下标
    public void switchTab(int index) {
        ((PersonalHomepageBinding) mBinding).personalPager.setCurrentItem(index);
    }

    /**
     * 0 means stopped and 1 means playing. togglePlayVoice, the timer and playListener are the
     * only writers.
     */
    private int playState = 0;

    /**
     * From 0 it sets 1 and the play icon even without a voice url, in which case nothing plays
     * until the next tap returns it to 0. With a url it points the shared player at it, attaches
     * playListener, and starts playback, the timer and the wave. From 1 it stops the chronometer,
     * the player and the wave.
     */
    private void togglePlayVoice() {
        //0停止，1播放
        if (playState == 0) {
            playState = 1; //开始播放
            ((PersonalHomepageBinding) mBinding).moreIcon.setImageDrawable(playIcon);
            if (PersonalHomeViewModel.get().userDetail != null && !StringUtils.isEmpty(PersonalHomeViewModel.get().userDetail.getUserVoice())) {
                //播放
                audioManager.getMediaPlayerUtils().setNetPath(PersonalHomeViewModel.get().userDetail.getUserVoice());
                audioManager.getMediaPlayerUtils().setMediaPlayFunctionListener(playListener);
                audioManager.getMediaPlayerUtils().start();

                startPlayTimer();
                voiceAnimation.start();
            }
        } else if (playState == 1) {
            playState = 0; //暂停播放
            ((PersonalHomepageBinding) mBinding).moreIcon.setImageDrawable(pauseIcon);
            ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.stop();
            audioManager.getMediaPlayerUtils().stop();
            voiceAnimation.stop();
        }
    }

    /**
     * Counts one per chronometer tick, starting from the base of 0 set below, and stops playback
     * once the count passes voiceDuration. With voiceDuration 5 the text reads 00:00 through
     * 00:05, and the seventh tick (count 6) stops the player and resets the state. Counts of 10 or
     * more print without padding, e.g. 00:12.
     */
    private void startPlayTimer() {
        ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.setVisibility(View.VISIBLE);
        playSeconds = -1;
        //每次计时加一秒，超过录音时长则停止播放
        ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.setOnChronometerTickListener(chronometer1 -> {
            if (playSeconds == -1) {
                playSeconds = chronometer1.getBase();
            } else {
                playSeconds = playSeconds + 1;
            }
            if (playSeconds > voiceDuration) {
                audioManager.stopPlay();
                ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.stop();
                playState = 0; //暂停播放
                updatePlayState();
            } else {
                chronometer1.setText(playSeconds < 10 ? "00:0" + playSeconds : "00:" + playSeconds);
            }
        });
        ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.setBase(0);
        ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.start();
    }

    /**
     * Redraws the controls from playState; the stopped state puts the full duration back into the
     * chronometer text.
     */
    private void updatePlayState() {
        if (playState == 0) {
            ((PersonalHomepageBinding) mBinding).moreIcon.setImageDrawable(pauseIcon);
            voiceAnimation.stop();
            ((PersonalHomepageBinding) mBinding).voiceTimeChronometer.setText(String.valueOf(voiceDuration));
        } else if (playState == 1) {
            ((PersonalHomepageBinding) mBinding).moreIcon.setImageDrawable(playIcon);
            voiceAnimation.start();
        }
    }

    /**
     * Disposes the init subscriptions, drops the listener reference, releases the shared audio
     * manager, and stops the wave animation if it is still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (playListener != null) {
            playListener = null;
        }
        audioManager.release();
        if (voiceAnimation != null) {
            if (voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }
        }
        voiceAnimation = null;
    }

}
