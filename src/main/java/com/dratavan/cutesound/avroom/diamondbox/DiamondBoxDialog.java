/*
 * Shows a full-screen box-opening screen for box type 2 that plays a looping SVGA animation, shows
 * the key count and routes taps to dialogs for rules, prizes, settings, records and buying keys.
 * Key counts arrive two ways, a one-off server fetch in loadKeyInfo and any KeyInfo posted on the
 * RxBus, and both end in showKeyNum. Opening a box asks BoxModel for a result, then shows either
 * the animated or the plain result dialog, chosen by a stored flag that DiamondBoxSettingDialog
 * sets. Each result dialog gets a callback that opens again. The RxBus subscription lives in a
 * CompositeDisposable that is disposed when the window detaches.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogDiamondBoxBinding;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.ServerException;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

@ContentLayout(R.layout.dialog_diamond_box)
public class DiamondBoxDialog extends BaseBindingDialog<DialogDiamondBoxBinding> implements View.OnClickListener {
    private SVGAParser svgaParser;
    /**
     * Sent with every open and key-info request and handed to the prize dialog, so all of them
     * refer to the same box.
     */
    private int boxType = 2;
    private CompositeDisposable disposable;
    /**
     * Passed to every KeyBuyDialog. It holds 20 until loadKeyInfo replaces it with the server's
     * price, so a buy dialog opened before that response shows 20.
     */
    private int keyPrice = 20;

    public DiamondBoxDialog(@NonNull Context context) {
        super(context);
        // Both dimensions are MATCH_PARENT so the box screen covers the whole window.
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void init() {

        // Must exist before subscribeKeyInfo adds to it, or that call throws a
        // NullPointerException.
        disposable = new CompositeDisposable();

        mBinding.setClick(this);

        // The bus subscription is registered before the fetch starts, so a KeyInfo posted while
        // the fetch is pending is not missed; whichever arrives last sets the label.
        subscribeKeyInfo();
        loadKeyInfo();

        svgaParser = new SVGAParser(getContext());
        // Parsing is asynchronous. On success the drawable is attached with setLoops(0), which the
        // SVGA player treats as repeating forever. On error nothing is drawn and the box view
        // stays empty.
        svgaParser.a("SVGA/diamond_box.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                mBinding.svgaBox.setImageDrawable(drawable);
                mBinding.svgaBox.setLoops(0);
                mBinding.svgaBox.b();
            }

            @Override
            public void onError() {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void subscribeKeyInfo() {
        // Any KeyInfo posted on the bus updates the label. It is observed on the main thread
        // because showKeyNum touches views.
        disposable.add(RxBus.get().toObservable(KeyInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<KeyInfo>) keyInfo -> {

            showKeyNum(keyInfo.getKeyNum());
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.iv_rule:
                new DiamondBoxRuleDialog(context).show();
                break;
            case R.id.iv_prize:
                new DiamondBoxPrizeDialog(context, boxType).show();
                break;
            case R.id.iv_box_open:
                // The open button always asks for 3, the same unit that showKeyNum divides by.
                openBox(3);
                break;
            case R.id.iv_set:
                new DiamondBoxSettingDialog(context).show();
                break;

            case R.id.tv_box_key_get:
                new KeyBuyDialog(context, keyPrice).openDialog();
                break;
            case R.id.iv_record:
                new DiamondBoxRecordDialog(context).show();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void openBox(int preOpenNum) {
        // The error branches are checked in order, so a ServerException whose message contains
        // "不够" still gets the real-name prompt, not the buy dialog. Only the third branch matches
        // on message text.
        BoxModel.get().openBox(preOpenNum, BoxModel.get().isDiamondMsgOpen(), boxType).doOnError(throwable -> {
            // Every ServerException gets the real-name prompt. context must be a BaseActivity
            // or this cast throws.
            if (throwable instanceof ServerException) {
                ((BaseActivity) context).getDialogManager().showOkCancelDialog("你还没实名认证哦", "实名认证", "取消", new RealNameListener(this));
            } else if (throwable instanceof BalanceNotEnoughExeption) {
                new KeyBuyDialog(context, keyPrice).openDialog();
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("不够")) {
                ToastUtils.show(throwable.getMessage());
                new KeyBuyDialog(context, keyPrice).openDialog();
            } else {
                ToastUtils.show(throwable.getMessage());
            }
        }).subscribe(openBoxResult -> {

            // Both result dialogs receive a callback that calls openBox(3) again, so "open again"
            // repeats the same request.
            if (BoxModel.get().isDiamondBoxAnimal()) {
                new DiamondBoxAnimalDialog(getContext(), openBoxResult, () -> openBox(3)).openDialog();
            } else {
                new DiamondBoxResultDialog(getContext(), openBoxResult, () -> openBox(3)).openDialog();
            }
            // The result's remaining key count and gold total refresh the label and the shared
            // gold balance in PayModel.
            showKeyNum(openBoxResult.getRemainKeyNum());
            PayModel.get().changeGold((float) openBoxResult.getGoldNum());
        });
    }

    /**
     * Package-private so RealNameListener can call it when the user confirms the real-name prompt.
     */
    final void openRealNamePage() {
        CommonWebViewActivity.start(getContext(), UriProvider.getMengshengRealNamePage());
    }

    private void loadKeyInfo() {
        BoxModel.get().getKeyInfo(boxType).compose(new ResultObserverTransformer<>()).subscribe(keyInfo -> {
            // The price is stored before the label is drawn, so later taps on the buy button use
            // the server price.
            keyPrice = keyInfo.getKeyPrice();
            showKeyNum(keyInfo.getKeyNum());
        });
    }

    private void showKeyNum(int boxKeyNum) {
        // keys are counted in sets of three
        if (boxKeyNum > 0) {
            // Integer division: 7 keys show "2", 2 keys show "0". Zero or negative counts also
            // show "0".
            mBinding.tvKeyNum.setText("" + boxKeyNum / 3);
        } else {
            mBinding.tvKeyNum.setText("0");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            // Disposing ends the RxBus subscription, so KeyInfo posted after detach no longer
            // writes to this dialog's binding.
            disposable.dispose();
        }
        svgaParser = null;
    }
}
