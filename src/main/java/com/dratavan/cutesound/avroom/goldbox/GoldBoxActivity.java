/*
 * A dialog for opening boxes of one boxType. Its buttons open one or ten boxes, buy keys, or open
 * the jackpot, ranking, more-options and record dialogs. The key count comes from an initial
 * fetch, from KeyInfo events on the RxBus and from each open result. All subscriptions share one
 * CompositeDisposable that is cleared on dismiss. publicMsgEnabled, toggled through the
 * more-options dialog, decides together with the model's own setting whether an open is made
 * public.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Window;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityGoldBoxBinding;
import com.dratavan.cutesound.databinding.DialogBoxResultBinding;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 许愿星宝箱: 用心愿星开箱, 奖品从奖池里抽; 可买心愿星, 看奖池, 排行和中奖记录
 */
@ContentLayout(R.layout.activity_gold_box)
public class GoldBoxActivity extends BaseBindingDialog<ActivityGoldBoxBinding> implements GoldMoreDialog.GoldMoreListener {
    /**
     * The hosting activity, used to start other screens and to build the child dialogs.
     */
    private final Activity activity;
    private final int boxType;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts true and is passed to each new GoldMoreDialog so that dialog shows the current
     * choice.
     */
    private boolean publicMsgEnabled = true;

    public GoldBoxActivity(Activity activity, int boxType) {
        super(activity);
        this.activity = activity;
        this.boxType = boxType;
    }

    @Override
    protected void init() {
        mBinding.tvOpenOne.setOnClickListener(v -> openBox(1));
        mBinding.tvOpenTen.setOnClickListener(v -> openBox(10));
        mBinding.tvBuyKey.setOnClickListener(v -> onWishLuckyClick());
        mBinding.ivJackpot.setOnClickListener(v -> onIllustrateClick());
        mBinding.ivRank.setOnClickListener(v -> new BoxRankDialog(activity).show());
        mBinding.ivMore.setOnClickListener(v ->
                new GoldMoreDialog(activity, boxType, this, publicMsgEnabled).show());
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // observeOn moves the view update onto the main thread whichever thread posts the event.
        disposables.add(RxBus.get().toObservable(KeyInfo.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyInfo -> showKeyNum(keyInfo.getKeyNum())));
        disposables.add(BoxModel.get().getKeyInfo(boxType).compose(new ResultObserverTransformer<>())
                .subscribe(keyInfo -> showKeyNum(keyInfo.getKeyNum())));
        // Clearing disposes the key subscriptions and any open request still running once the
        // dialog goes away.
        setOnDismissListener(d -> disposables.clear());
    }

    /**
     * The request is public only when both the model's setting and the local toggle are on. On
     * success the key count, the prize dialog, the gold change and an RxBus post of the result
     * follow in that order.
     */
    private void openBox(int num) {
        disposables.add(BoxModel.get().openBox(num, BoxModel.get().isMsgOpen() && publicMsgEnabled, boxType)
                .subscribe(result -> {
                    showKeyNum(result.getRemainKeyNum());
                    showPrizes(result);
                    PayModel.get().changeGold((float) result.getGoldNum());
                    RxBus.get().post(result);
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    // A message containing 不够 opens the purchase screen after the toast; any other
                    // error only shows the toast.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("不够")) {
                        onWishLuckyClick();
                    }
                }));
    }

    private void showKeyNum(int keyNum) {
        mBinding.tvKeyNum.setText(String.valueOf(keyNum));
    }

    /** 开箱结果: 每种奖品和它的数量 */
    private void showPrizes(OpenBoxResult result) {
        // Builds one line per prize as "name xN", joined by newlines: prizes A x1 and B x3 give "A
        // x1\nB x3", and an empty list gives empty text.
        StringBuilder text = new StringBuilder();
        for (PrizeInfo prize : result.getPrizeItemList()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(prize.getPrizeName()).append(" x").append(prize.getPrizeNum());
        }
        // A plain Dialog is created for each result and closed by its own close icon; it is not
        // tracked by disposables.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogBoxResultBinding resultBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_box_result, null, false);
        resultBinding.tvResult.setText(text);
        resultBinding.ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(resultBinding.getRoot());
        dialog.show();
    }

    @Override
    public void onIllustrateClick() {
        new BoxJackpotDialog(activity, boxType).show();
    }

    @Override
    public void onWishLuckyClick() {
        activity.startActivity(new Intent(activity, BuyTicketsActivity.class));
    }

    /**
     * Only stores the flag, which takes effect on the next open.
     */
    @Override
    public void onPublicMsgChanged(boolean enabled) {
        publicMsgEnabled = enabled;
    }

    @Override
    public void onRecordListClick() {
        new BoxRecordDialog(activity).show();
    }
}
