package com.dratavan.cutesound.avroom.goldbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 许愿星宝箱: 用心愿星开箱, 奖品从奖池里抽; 可买心愿星, 看奖池, 排行和中奖记录
 */
public class GoldBoxActivity extends Dialog implements GoldMoreDialog.GoldMoreListener {
    private final Activity activity;
    private final int boxType;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean publicMsgEnabled = true;
    private TextView tvKeyNum;
    private TextView tvResult;

    public GoldBoxActivity(Activity activity, int boxType) {
        super(activity);
        this.activity = activity;
        this.boxType = boxType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gold_box);
        tvKeyNum = findViewById(R.id.tv_key_num);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.tv_open_one).setOnClickListener(v -> openBox(1));
        findViewById(R.id.tv_open_ten).setOnClickListener(v -> openBox(10));
        findViewById(R.id.tv_buy_key).setOnClickListener(v -> onWishLuckyClick());
        findViewById(R.id.iv_jackpot).setOnClickListener(v -> onIllustrateClick());
        findViewById(R.id.iv_rank).setOnClickListener(v -> new BoxRankDialog(activity).show());
        findViewById(R.id.iv_more).setOnClickListener(v ->
                new GoldMoreDialog(activity, boxType, this, publicMsgEnabled).show());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        disposables.add(RxBus.get().toObservable(KeyInfo.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyInfo -> showKeyNum(keyInfo.getKeyNum())));
        disposables.add(BoxModel.get().getKeyInfo(boxType).compose(new ResultObserverTransformer<>())
                .subscribe(keyInfo -> showKeyNum(keyInfo.getKeyNum())));
        setOnDismissListener(d -> disposables.clear());
    }

    private void openBox(int num) {
        disposables.add(BoxModel.get().openBox(num, BoxModel.get().isMsgOpen() && publicMsgEnabled, boxType)
                .subscribe(result -> {
                    showKeyNum(result.getRemainKeyNum());
                    showPrizes(result);
                    PayModel.get().changeGold((float) result.getGoldNum());
                    RxBus.get().post(result);
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    if (throwable.getMessage() != null && throwable.getMessage().contains("不够")) {
                        onWishLuckyClick();
                    }
                }));
    }

    private void showKeyNum(int keyNum) {
        tvKeyNum.setText(String.valueOf(keyNum));
    }

    private void showPrizes(OpenBoxResult result) {
        StringBuilder text = new StringBuilder();
        for (PrizeInfo prize : result.getPrizeItemList()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(prize.getPrizeName()).append(" x").append(prize.getPrizeNum());
        }
        tvResult.setText(text);
    }

    @Override
    public void onIllustrateClick() {
        new BoxJackpotDialog(activity, boxType).show();
    }

    @Override
    public void onWishLuckyClick() {
        activity.startActivity(new Intent(activity, BuyTicketsActivity.class));
    }

    @Override
    public void onPublicMsgChanged(boolean enabled) {
        publicMsgEnabled = enabled;
    }

    @Override
    public void onRecordListClick() {
        new BoxRecordDialog(activity).show();
    }
}
