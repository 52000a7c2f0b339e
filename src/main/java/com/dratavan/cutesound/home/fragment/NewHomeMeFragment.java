/*
 * Shows the signed-in user's own profile page: header, photo banner, wallet figures, a recorded
 * voice intro with play and stop controls, a visitor badge and three content tabs. loadUserData
 * runs on every onResume and fans out to showUserDetail (voice path, duration, banner, tabs) and
 * showMinePage (wallet, gender). Playback state lives in playState. onClick switches it through
 * toPlay and stopPlay, while the OnPlayListener and the chronometer tick in startTimer both return
 * it to stopped via changePlayState. Recording a new voice goes through permission request 100 and
 * then activity request 200, whose result replaces userVoicePath and audioDuration. A NIM
 * custom-notification observer registered in initiate feeds visitorsCount, which onHiddenChanged
 * displays and clears.
 */
package com.dratavan.cutesound.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dratavan.cutesound.MainActivity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.audio.AudioRecordActivity;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding2;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.home.activity.AttentionHomeActivity;
import com.dratavan.cutesound.home.dialog.MeRightMenuDialog;
import com.dratavan.cutesound.home.event.PageUpdateEvent;
import com.dratavan.cutesound.home.weight.PageIndicatorView2;
import com.dratavan.cutesound.ui.im.avtivity.VisitorListActivity;
import com.dratavan.cutesound.ui.income.activity.MyIncomeActivity;
import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.cutesound.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.cutesound.user.PersonalHomepageUserInfoFragment;
import com.dratavan.cutesound.user.adapter.NavigatorTitleAdapter;
import com.dratavan.cutesound.user.holder.PhotoBannerHolder;
import com.dratavan.cutesound.user.fragment.PersonGiftPageUserInfoFragment;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.MinePageInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.utils.ErrorTipUtils;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.activity.PreviewPhotoActivity;
import com.yueda.siyu.circle.activity.RecordActivity;
import com.yueda.siyu.circle.util.PublishAudioHolder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(R.layout.fragment_new_me)
public class NewHomeMeFragment extends BaseBindingFragment<PersonalHomepageBinding2> {

    private UserDetail userDetail;
    private AudioPlayAndRecordManager audioManager;
    private AudioPlayer audioPlayer;
    Drawable playDrawable;
    Drawable pauseDrawable;
    private AnimationDrawable animationDrawable;
    private MinePageInfo minePageInfo;

    /**
     * Empty until showUserDetail or onActivityResult sets it; toPlay starts real playback only
     * when it is non-empty.
     */
    private String userVoicePath = "";
    private int time = 0;
    /**
     * Voice length compared against the chronometer tick count in startTimer. While it is still
     * -1, the first tick (0 > -1) stops playback at once.
     */
    private int audioDuration = -1;
    /**
     * Counts chronometer ticks from 0 during playback; startTimer resets it to -1 so the first
     * tick can seed it.
     */
    private long currentMinute = -1;
    /**
     * Replaced by each matching notification's visitorCounter; onHiddenChanged shows it and sets
     * it back to 0.
     */
    private int visitorsCount = 0;
    private AnimationDrawable visitorAnimationDrawable;
    private Observer<CustomNotification> visitorObserver;
    /**
     * Completion, interrupt and error all take the same stop path, so playState and the icon,
     * animation and timer text stay in step; onPrepared and onPlaying do nothing.
     */
    private OnPlayListener onPlayListener = new OnPlayListener() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onCompletion() {
            playState = PLAY_STOP;
            changePlayState();
        }

        @Override
        public void onInterrupt() {
            playState = PLAY_STOP;
            changePlayState();
        }

        @Override
        public void onError(String s) {
            playState = PLAY_STOP;
            changePlayState();
        }

        @Override
        public void onPlaying(long l) {

        }
    };
    /**
     * Only PLAY_STOP and PLAY_PLAY are ever assigned; onClick chooses between toPlay and stopPlay
     * from this value.
     */
    private int playState = 0;//0-停止 1-播放
    private static final int PLAY_STOP = 0;
    private static final int PLAY_PLAY = 1;



    @Override
    public void initiate() {
        this.audioManager = AudioPlayAndRecordManager.getInstance();
        playDrawable = getResources().getDrawable(R.drawable.ic_home_me_player_play);
        pauseDrawable = getResources().getDrawable(R.drawable.ic_home_me_player_pause);
        // The wave icon's drawable must be an AnimationDrawable in the layout, or this cast
        // throws; playback starts and stops it.
        animationDrawable = (AnimationDrawable) mBinding.waveAnimIcon.getDrawable();

        // Registered with true here and unregistered with false in onDestroy, using the same
        // instance kept in visitorObserver.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(visitorObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                Log.i("NewHomeMeFragment", "initiate: 访客通知");
                // Content is read as a JSON object with integer fields first and second. Missing
                // fields read as 0 through getIntValue, which fails the positive check below.
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(customNotification.getContent());
                int id = json.getIntValue("first");
                int type = json.getIntValue("second");

                if (id > 0 && type > 0) {
                    // Only type 392 is handled. Its data object's count replaces visitorsCount
                    // rather than adding to it, and nothing is shown until onHiddenChanged runs.
                    if (type == 392) {
                        JSONObject data = (JSONObject) json.get("data");
                        visitorsCount = data.getIntValue("visitorCounter");

                    }
                }
            }
        }, true);
    }

    @Override
    public void onSetListener() {
        super.onSetListener();
        mBinding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sign_editor:
            case R.id.iv_user_head:
                // Both the signature editor and the avatar open the current user's own info page.
                UserNavigator.toUserInfoPage(mContext,AuthModel.get().getCurrentUid());
                break;
            case R.id.iv_audio:
            case R.id.empty_record_audio:
                // The recorder is launched only from onRequestPermissionsResult, once request 100
                // is granted.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                break;
            case R.id.has_record_audio_layout:
            case R.id.iv_play:
                // With no voice loaded, toPlay still flips the state to playing, so the next tap
                // runs stopPlay.
                if (playState == PLAY_STOP) {
                    toPlay();
                } else if (playState == PLAY_PLAY) {
                    stopPlay();
                }
                break;
            case R.id.iv_right:
                // The menu needs the detail loaded by loadUserData; until that arrives, only a
                // toast is shown.
                if (userDetail != null) {
                    new MeRightMenuDialog(getActivity(), userDetail).show();
                } else {
                    ToastUtils.show("请等待数据加载完成...");
                }
                break;
            case R.id.has_praise:
                RecordActivity.start(mContext, 0);
                break;
            // Fans and following both switch the host to tab 2, then post PageUpdateEvent 3 or 2
            // to choose the page there; the cast assumes the host activity is MainActivity.
            case R.id.has_fans:
                ((MainActivity) getActivity()).switchTab(2);
                EventBus.getDefault().post(new PageUpdateEvent(3));
                break;
            case R.id.has_attend:
                ((MainActivity) getActivity()).switchTab(2);
                EventBus.getDefault().post(new PageUpdateEvent(2));
                break;
            case R.id.has_save:
                AttentionHomeActivity.start(getActivity());
                break;
            case R.id.master_visitor_layout:
                startActivity(new Intent(mContext, VisitorListActivity.class));
                break;
            case R.id.ll_ingot:
                CommonWebViewActivity.start(getActivity(), UriProvider.JAVA_WEB_URL + "/mengxi/app/ingot/list");
                break;
            case R.id.ll_gold:
            case R.id.gold_charge:
                ChargeActivity.start(mContext);
                break;
            case R.id.linearLayout8:
                startActivity(new Intent(getActivity(), MyIncomeActivity.class));
                break;
        }
    }

    private void toPlay() {
        // The player is requested with onPlayListener, whose callbacks bring playState back to
        // stopped.
        audioPlayer = audioManager.getAudioPlayer(null, onPlayListener);
        playState = PLAY_PLAY;
        mBinding.visitorIcon.setImageDrawable(playDrawable);
        // Playback, the timer and the wave animation start only with a path; the state and icon
        // above change regardless.
        if (!StringUtils.isEmpty(userVoicePath)) {
            audioPlayer.setDataSource(userVoicePath);
            audioManager.play();
            startTimer();
            animationDrawable.start();
        }
    }

    private void startTimer() {
        mBinding.voiceTimer.setVisibility(View.VISIBLE);
        // Reset so the first tick takes the base value. setBase(0) below makes that 0, and each
        // later tick adds one.
        currentMinute = -1;

        mBinding.voiceTimer.setOnChronometerTickListener(chronometer -> {
            if (currentMinute == -1) {
                currentMinute = chronometer.getBase();
            } else {
                currentMinute += 1;
            }
            // Example: with audioDuration 5, ticks show 00:00 through 00:05, and the seventh tick
            // (6 > 5) stops the audio, the chronometer and the wave animation.
            if (currentMinute > audioDuration) {
                audioManager.stopPlay();
                mBinding.voiceTimer.stop();
                playState = PLAY_STOP;
                changePlayState();
                return;
            }

            // Single digits get a leading zero, so 7 shows as 00:07 and 12 as 00:12; this replaces
            // the chronometer's own text for the tick.
            if (currentMinute < 10) {
                chronometer.setText("00:" + "0" + currentMinute);
            } else {
                chronometer.setText("00:" + currentMinute);
            }
        });
        // The base is set before start because the first tick reads it through getBase.
        mBinding.voiceTimer.setBase(0);
        mBinding.voiceTimer.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile data is fetched again each time the fragment returns;
        // setupTabs keeps the tabs from being rebuilt.
        loadUserData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //动画
        if (!hidden) {
            // Zeroing the count inside the delayed task means the next show without new
            // notifications takes the else branch and only sets the normal icon.
            if (visitorsCount > 0) {
                //显示动画界面
                visitorAnimationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.anim_home_me_visitor);
                mBinding.showVisitorIcon.setImageDrawable(visitorAnimationDrawable);
                visitorAnimationDrawable.start();
                //显示动画的加号
                mBinding.addVisitorText.setText("+" + visitorsCount);
                mBinding.addVisitorText.setVisibility(View.VISIBLE);
                // Posted through the icon view's handler, so the reset runs on the main thread
                // 1520 ms after the animation starts.
                mBinding.showVisitorIcon.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.showVisitorIcon.setImageDrawable(mBinding.showVisitorIcon.getResources().getDrawable(R.drawable.ic_home_me_visitor_normal));
                        mBinding.addVisitorText.setVisibility(View.GONE);
                        // cleanVisit's result is ignored; its disposable is added to
                        // mCompositeDisposable.
                        visitorsCount = 0;
                        //请求接口--清除未读信息
                        mCompositeDisposable.add(UserModel.get().cleanVisit().subscribe(result -> {}));

                    }
                }, 1520);
            } else {
                mBinding.showVisitorIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_me_visitor_normal));
            }
        }
    }

    /**
     * The three requests are independent, so showUserDetail, showMinePage and the icon update can
     * finish in any order. The first two are bound to the lifecycle; getUserInfo is not.
     */
    @SuppressLint("CheckResult")
    public void loadUserData() {
        //获取用户信息详情
        UserModel.get().getUserDetail(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<UserDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserDetail userDetail) {
                        // Stored before showUserDetail stores it again; the menu in onClick reads
                        // this field.
                        NewHomeMeFragment.this.userDetail = userDetail;
                        showUserDetail(userDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the throwable's message as a toast, and the previous
                        // detail stays on screen.
                        ToastUtils.show(e.getMessage());
                    }
                });
        // Errors from this request are only logged, so the previous wallet and page data stay
        // on screen.
        UserModel.get().getMinePage(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MinePageInfo>() {
                    @Override
                    public void accept(MinePageInfo mePageInfo) throws Exception {
                        showMinePage(mePageInfo);
                    }
                });

        // Only toggles beautifulIcon from isHasPrettyErbanNo; failures go to ErrorTipUtils instead
        // of a plain toast.
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(),true)
                .subscribe(new SingleObserver<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        //设置漂亮number标记
                        if (userInfo.isHasPrettyErbanNo()) {
                            mBinding.beautifulIcon.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.beautifulIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorTipUtils.showNetErrorTip(e);
                    }
                });


    }

    private void showMinePage(MinePageInfo data) {
        // A null result leaves the previous page info and views unchanged.
        if (data == null) return;
        minePageInfo = data;
        mBinding.setMinePageInfo(minePageInfo);

        WalletInfo walletInfo = minePageInfo.getUserPurse();
        if (walletInfo != null ) {
            // Formatting runs gold, then diamond, then red diamond. An exception partway through
            // leaves the later fields with their previous text and is only logged.
            try {
                mBinding.goldText.setText(NumberUtils.formatGold(walletInfo.goldNum));
                mBinding.masonryText.setText(NumberUtils.formatDiamond(walletInfo.diamondNum));
                mBinding.ingotText.setText(NumberUtils.formatDiamond(walletInfo.redDiamond));
            } catch (Exception e) {
                Log.e("jonas", "money error:" + e.getMessage());
            }
        }

        // Gender 1 selects the man icon; any other value, including 0, selects the girl icon.
        if (minePageInfo.getGender() == 1) {
            mBinding.sexIcon.setImageResource(R.drawable.ic_home_me_man);
        }else {
            mBinding.sexIcon.setImageResource(R.drawable.ic_home_me_girl);
        }
    }

    private void showUserDetail(UserDetail data) {
        if (data != null) {
            userDetail = data;
            mBinding.setUserDetail(userDetail);
            // The timer shows the bare duration number until playback writes 00:SS text.
            mBinding.voiceTimer.setText(String.valueOf(userDetail.getVoiceDura()));
            userVoicePath = userDetail.getUserVoice();
            // Kept for startTimer's stop check and for the text reset in changePlayState and
            // stopPlay. An empty voice then shows fansLayout and hides levelLayout, and a present
            // voice does the reverse.
            audioDuration = userDetail.getVoiceDura();
            //设置语音显示与否
            if (TextUtils.isEmpty(data.getUserVoice())) {
                //隐藏音频，显示粉丝
                mBinding.fansLayout.setVisibility(View.VISIBLE);
                mBinding.levelLayout.setVisibility(View.GONE);
            } else {
                //隐藏粉丝，显示音频
                mBinding.fansLayout.setVisibility(View.GONE);
                mBinding.levelLayout.setVisibility(View.VISIBLE);
            }

            GlideApp.with(getContext())
                    .load(data.getAvatar())
                    .dontAnimate()
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .into(mBinding.personalHeaderIcon);
            //显示封面
            if (data.getPrivatePhoto() != null && data.getPrivatePhoto().size() > 0) {
                // The banner appears only with at least one private photo. Otherwise the banner
                // and its index text become INVISIBLE and keep their space.
                mBinding.indexIndicate.setVisibility(View.VISIBLE);
                mBinding.headerPicsBanner.setVisibility(View.VISIBLE);
                PageIndicatorView2 indicatorView = new PageIndicatorView2(mContext);
                indicatorView.setCallBack(str -> mBinding.indexIndicate.setText(str));
                UserPhoto biz = new UserPhoto();
                biz.setPhotoUrl(data.getAvatar());
                // The avatar is appended to the detail's own photo list, so it becomes the last
                // banner page; two private photos give three pages, with the avatar at position 2.
                data.getPrivatePhoto().add(biz);

                // Built after the append, so preview positions line up with banner positions.
                List<String> photos = new ArrayList<>();
                for (UserPhoto p : data.getPrivatePhoto()) {
                    photos.add(p.getPhotoUrl());
                }
                mBinding.headerPicsBanner.a(false)
                        .a(indicatorView)
                        .e(2)
                        .h(2)
                        .a(4)
                        .a(PhotoBannerHolder::new)
                        .a(position -> {
                            // Skipped once the fragment is detached and has no context.
                            if (getContext() != null && photos != null) {
                                PreviewPhotoActivity.start(getContext(), mBinding.headerPicsBanner, photos, position, true);
                            }
                        })
                        .a(data.getPrivatePhoto());
            } else {
                mBinding.headerPicsBanner.setVisibility(View.INVISIBLE);
                mBinding.indexIndicate.setVisibility(View.INVISIBLE);
            }

            // Called on every detail load, but only the first call builds anything.
            setupTabs(data);
        }
    }

    /**
     * Set by the first setupTabs call and never cleared, so tabs are built once per fragment
     * instance. Later loads keep the tab fragments made from the first UserDetail.
     */
    boolean infoLoaded = false;
    private void setupTabs(UserDetail data) {
        if (infoLoaded) {
            return;
        }
        if (!infoLoaded) {
            infoLoaded = true;
        }
        // Titles and fragments are paired by index: user info,
        // MeCircleDynamicFragment.newInstance(5), then the gift page built from data.
        List<String> tabTitles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("资料");
        tabTitles.add("动态");
        tabTitles.add("礼物墙");
        CommonNavigator navigator;
        PersonalHomepageUserInfoFragment footPrintPageUserInfoFragment = PersonalHomepageUserInfoFragment.newInstance(data.getUid());
        PersonGiftPageUserInfoFragment personGiftPageUserInfoFragment = PersonGiftPageUserInfoFragment.newInstance(data);
        fragments.add(footPrintPageUserInfoFragment);
        fragments.add(MeCircleDynamicFragment.newInstance(5));
        fragments.add(personGiftPageUserInfoFragment);
        navigator = new CommonNavigator(mContext);
        NavigatorTitleAdapter titleAdapter = new NavigatorTitleAdapter(mContext, tabTitles);
        // Title taps go through setCurrentTab; swipes reach the indicator through
        // ViewPagerHelper.bind below.
        titleAdapter.setOnTitleClickListener(this::setCurrentTab);
        navigator.setSkimOver(true);
        navigator.setTitleAlignBottom(true);
        navigator.setLeftPadding(ScreenUtil.dip2px(10));
        navigator.setRightPadding(ScreenUtil.dip2px(10));
        navigator.setAdapter(titleAdapter);
        mBinding.indicator.setNavigator(navigator);
        // Returns the prebuilt instances instead of creating fragments, so the list must stay in
        // title order.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mBinding.homepageViewPager.setAdapter(adapter);
        // A limit of 3 keeps all tab fragments attached.
        mBinding.homepageViewPager.setOffscreenPageLimit(fragments.size());
        mBinding.homepageViewPager.setCurrentItem(0);
        ViewPagerHelper.bind(mBinding.indicator,  mBinding.homepageViewPager);
        mBinding.homepageViewPager.setPadding(0, 0, 0, 0);
    }

    public void setCurrentTab(int position) {
        mBinding.homepageViewPager.setCurrentItem(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request in onClick; other codes only reach super.
        if (requestCode == 100) {
            // An empty grantResults array is treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, AudioRecordActivity.class);
                // Request code 200 routes the recorder's result to onActivityResult.
                intent.putExtra("is_update_user_voice", true);
                startActivityForResult(intent, 200);
            } else {
                Toast.makeText(mContext, "请给予权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null Intent returns early, and any other Intent is read.
        if (requestCode == 200) {
            if (data == null) return;
            userVoicePath = data.getStringExtra("AUDIO_LOCAL_FILE");
            // A missing length reads as 0, and audioDuration follows it, so a 0-length recording
            // stops on the second tick (1 > 0).
            time = data.getIntExtra("AUDIO_LENGTH", 0);
            audioDuration = time;
            // The new recording is also copied into PublishAudioHolder, shared state outside this
            // fragment.
            PublishAudioHolder.getInstance().audioPath = userVoicePath;
            PublishAudioHolder.getInstance().audioLength = time;
            mBinding.voiceTimer.setText(time + "");
            mBinding.audioSuccessLayout.setVisibility(View.VISIBLE);
        }
    }

    private void changePlayState() {
        // Called from the play listener and from the tick handler; the stopped state shows
        // pauseDrawable and resets the timer text to the duration, as stopPlay does.
        if (playState == PLAY_STOP) {
            //停止
            mBinding.visitorIcon.setImageDrawable(pauseDrawable);
            animationDrawable.stop();
            mBinding.voiceTimer.setText(String.valueOf(audioDuration));
        } else if (playState ==PLAY_PLAY){
            //开始动画
            mBinding.visitorIcon.setImageDrawable(playDrawable);
            animationDrawable.start();
        }
    }

    private void stopPlay() {
        // The player is fetched again with the same listener, but the stop itself goes through
        // audioManager.
        audioPlayer = audioManager.getAudioPlayer(null, onPlayListener);
        //改变状态为停止
        playState = PLAY_STOP;
        mBinding.visitorIcon.setImageDrawable(pauseDrawable);
        //停止播放 停止动画
        audioManager.stopPlay();
        animationDrawable.stop();
        // Stopping the chronometer ends the ticks, so the handler in startTimer no longer runs
        // after a manual stop.
        mBinding.voiceTimer.stop();
        mBinding.voiceTimer.setText(String.valueOf(audioDuration));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The NIM observer is removed with the same instance passed in initiate, and the audio
        // manager is released after it.
        onPlayListener = null;
        if (visitorObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(visitorObserver, false);
        }
        audioManager.release();
        // The wave animation is stopped only if it is still running, before both drawable
        // references are dropped.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable = null;
        visitorAnimationDrawable = null;
    }
}
