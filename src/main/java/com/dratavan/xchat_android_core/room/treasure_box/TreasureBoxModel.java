/*
 * Tracks the signed-in user's room treasure boxes and runs one shared countdown for them.
 * setmTreasureBoxBean stores the box list fetched through treasureBox, cancels any running timer,
 * and starts a new one for the first box still counting. Each tick goes to two optional listeners,
 * one for the room view and one for the list adapter. seqNo names the counting box, or -1 when
 * none is counting, and isShowCountDown stays true until the timer finishes or is cancelled.
 * checkin and claim send a box number to the server; updateTreasureBoxBeanStatus then marks that
 * box locally.
 */
package com.dratavan.xchat_android_core.room.treasure_box;

import android.os.CountDownTimer;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.TreasureBoxBean;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间元宝宝箱: 在房间里待满时间的宝箱可以领取, 当前计时的宝箱倒数给房间和宝箱列表看
 */
public class TreasureBoxModel extends BaseModel {
    private static final TreasureBoxModel instance = new TreasureBoxModel();

    private final Api api;
    private TreasureBoxBean mTreasureBoxBean;
    private CountDownTimer countDownTimer;
    private CountDownListener roomListener;
    private CountDownListener adapterListener;
    private HasCanOpenNumberListener hasCanOpenNumberListener;
    /**
     * -1 means no box is counting; setmTreasureBoxBean resets it on every call.
     */
    private int seqNo = -1;

    public static TreasureBoxModel get() {
        return instance;
    }

    private TreasureBoxModel() {
        api = ServiceProvider.create(Api.class);
    }

    public Single<ServiceResult<TreasureBoxBean>> treasureBox() {
        return api.treasureBox(AuthModel.get().getCurrentUid()).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<String>> checkin(int seqNo) {
        return api.checkin(AuthModel.get().getCurrentUid(), seqNo).compose(RxHelper.handleSchedulers());
    }

    public Single<ServiceResult<Integer>> claim(int seqNo) {
        return api.claim(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), seqNo).compose(RxHelper.handleSchedulers());
    }

    public TreasureBoxBean getmTreasureBoxBean() {
        return mTreasureBoxBean;
    }

    /** 记下宝箱, 计时中的那个宝箱开始倒数 */
    public void setmTreasureBoxBean(TreasureBoxBean bean) {
        mTreasureBoxBean = bean;
        // The old timer is stopped first so it cannot keep ticking the listeners after a new list
        // replaces it.
        cancelCountDown();
        seqNo = -1;
        if (bean == null || bean.getBoxes() == null) {
            return;
        }
        for (TreasureBoxBean.BoxesBean box : bean.getBoxes()) {
            // Only the first box with status 0 and time left starts a countdown; later ones wait
            // until the list is set again.
            if (box.getStatus() == 0 && box.getRemainTime() > 0) {
                seqNo = box.getSeqNo();
                startCountDown(box.getRemainTime());
                break;
            }
        }
    }

    public boolean isShowCountDown() {
        return countDownTimer != null;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setRoomListener(CountDownListener roomListener) {
        this.roomListener = roomListener;
    }

    public void setAdapterListener(CountDownListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setHasCanOpenNumberListener(HasCanOpenNumberListener listener) {
        this.hasCanOpenNumberListener = listener;
    }

    public void updateCanOpenTreasureBox(int number) {
        if (hasCanOpenNumberListener != null) {
            hasCanOpenNumberListener.onNumber(number);
        }
    }

    /** 领过的宝箱记为已领取 */
    public void updateTreasureBoxBeanStatus(int seqNo) {
        if (mTreasureBoxBean == null || mTreasureBoxBean.getBoxes() == null) {
            return;
        }
        for (TreasureBoxBean.BoxesBean box : mTreasureBoxBean.getBoxes()) {
            // Every box with a matching seqNo is updated, not just the first.
            if (box.getSeqNo() == seqNo) {
                box.setStatus(2);
            }
        }
    }

    public void cancelCountDownAndSetNull() {
        cancelCountDown();
        // Only the adapter listener is dropped; the room listener stays, so a new adapter must
        // register itself again.
        adapterListener = null;
    }

    private void startCountDown(long millis) {
        // remainTime is handed to CountDownTimer as milliseconds, with a tick every 1000 ms to
        // both listeners.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (roomListener != null) {
                    roomListener.onTick(millisUntilFinished);
                }
                if (adapterListener != null) {
                    adapterListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the listeners run, so isShowCountDown already reads false inside
                // their onFinish.
                countDownTimer = null;
                if (roomListener != null) {
                    roomListener.onFinish();
                }
                if (adapterListener != null) {
                    adapterListener.onFinish();
                }
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** mm:ss */
    public static String formatTime(long millis) {
        // Whole seconds, split into minutes and seconds: 125000 ms gives "02:05"; minutes are not
        // capped at 59, so 3725000 ms gives "62:05".
        long seconds = millis / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public interface HasCanOpenNumberListener {
        void onNumber(int number);
    }

    private interface Api {
        @GET("/treasureBox/room")
        Single<ServiceResult<TreasureBoxBean>> treasureBox(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/treasureBox/checkin")
        Single<ServiceResult<String>> checkin(@Field("uid") long uid, @Field("seqNo") int seqNo);

        @FormUrlEncoded
        @POST("/treasureBox/claim")
        Single<ServiceResult<Integer>> claim(@Field("uid") long uid, @Field("ticket") String ticket, @Field("seqNo") int seqNo);
    }
}
