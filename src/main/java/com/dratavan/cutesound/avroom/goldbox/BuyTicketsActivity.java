/*
 * Shows a screen for buying keys with gold, using either one of three preset quantities shown in a
 * grid or a typed quantity, and keeps a total price equal to keyPrice times that quantity. The
 * fields selectedIndex and useTicketList are shared by the grid listener, the text watcher and the
 * buy button, and they decide which quantity a purchase uses. keyPrice starts at a default and is
 * replaced when loadKeyInfo answers, which also rebuilds the presets. A successful purchase posts
 * the returned KeyInfo on RxBus, and this screen's own RxBus subscription refreshes the key count
 * from it. EventBus wallet updates refresh the gold balance, and both buses are released in
 * onDestroy.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityBoxBuyTicketsBinding;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.ui.pay.activity.ChargeActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.utils.rx.ResultObserverTransformer;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.room.bean.BuyTicketsModel;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.ServerException;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(value = R.layout.activity_box_buy_tickets)
public class BuyTicketsActivity extends BaseVmActivity<ActivityBoxBuyTicketsBinding, BaseViewModel> {
    /**
     * Preset rows, indexed by selectedIndex. initTickets replaces the whole list on each call and
     * hands it to the adapter.
     */
    private List<BuyTicketsModel> tickets;
    private BaseAdapter ticketAdapter;
    private CompositeDisposable disposables;
    /**
     * Position of the chosen preset. It keeps its value while typed mode is active, so initTickets
     * marks a row chosen only when useTicketList is also true.
     */
    int selectedIndex = 0;
    /**
     * When true, the buy button reads the preset at selectedIndex. When false, it reads etNum. A
     * grid tap sets it to true and deselectPreset sets it to false.
     */
    boolean useTicketList = true;
    /**
     * Default price per key, used until getKeyInfo answers. For example, a preset of 50 shows 50 *
     * 200 = 10000 until then.
     */
    private int keyPrice = 200;

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    /**
     * The adapter must be created before initTickets, which calls setNewData on it. initTickets
     * must run before any tap or edit, because the grid listener and deselectPreset index into
     * tickets.
     */
    @Override
    protected void init() {
        initTitleBar("购买心愿星");
        disposables = new CompositeDisposable();
        // Pairs with the unregister in onDestroy and lets onWalletInfoUpdate receive wallet
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Shows the cached balance right away. If no wallet info is cached yet, the label keeps
        // its layout text until an update event arrives.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            mBinding.tvGoldNum.setText(NumberUtils.formatNumber(walletInfo.goldNum));
        }
        // The new-year flag chooses the item layout here and the background resources further
        // down.
        if (BoxModel.get().isShowNewYearBg()) {
            ticketAdapter = new BaseAdapter(R.layout.item_buy_ticket_ny, 12);
        } else {
            ticketAdapter = new BaseAdapter(R.layout.item_buy_ticket, 12);
        }
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(ticketAdapter);
        // Unmarks the previously chosen row, marks the tapped one, returns to preset mode and
        // redraws the whole grid.
        ticketAdapter.setOnItemClickListener((adapter, view, position) -> {
            tickets.get(selectedIndex).setChoose(!tickets.get(selectedIndex).isChoose());
            tickets.get(selectedIndex).setChoose(false);
            tickets.get(position).setChoose(true);
            selectedIndex = position;
            useTicketList = true;
            ticketAdapter.notifyDataSetChanged();
        });

        // Fills the total if the field already holds text when the screen starts.
        if (!TextUtils.isEmpty(mBinding.etNum.getText().toString())) {
            mBinding.tvTotalPrice.setText(keyPrice * Integer.parseInt(mBinding.etNum.getText().toString()) + "");
        }

        // Any edit first calls deselectPreset, so typing switches the purchase to the typed
        // quantity. For example, typing "3" at a price of 200 shows "600", and an emptied field
        // shows "0".
        mBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deselectPreset();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mBinding.etNum.getText().toString())) {
                    int num = Integer.parseInt(mBinding.etNum.getText().toString());
                    mBinding.tvTotalPrice.setText(keyPrice * Integer.parseInt(mBinding.etNum.getText().toString()) + "");
                } else {
                    mBinding.tvTotalPrice.setText("0");
                }
            }
        });
        // Builds the presets with the default price so the grid is never empty. loadKeyInfo
        // rebuilds them once the server price arrives.
        initTickets();
        loadKeyInfo();
        subscribeEvents();

        if (BoxModel.get().isShowNewYearBg()) {
            //新年背景
            mBinding.topLayout.setBackgroundColor(Color.parseColor("#FFE94D08"));
            mBinding.bottomLayout.setBackgroundColor(Color.parseColor("#FFE94D08"));
            mBinding.llChooseNum.setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_buy_choose_num_ny));
            mBinding.tvBuy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_ticket_buy_ny));
        } else {
            //常规
            mBinding.topLayout.setBackgroundColor(Color.parseColor("#420D88"));
            mBinding.bottomLayout.setBackgroundColor(Color.parseColor("#420D88"));
            mBinding.llChooseNum.setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_buy_choose_num));
            mBinding.tvBuy.setBackground(mContext.getResources().getDrawable(R.drawable.bg_box_ticket_buy));
        }
    }

    /**
     * Handles taps on the quantity field, the clear icon, the gold views and the buy button.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Switches to typed mode, puts the cursor at the end and focuses the field. The
            // keyboard is requested 100 ms later in a posted runnable, which focuses the field
            // again first.
            case R.id.et_num:
            case R.id.ll_buy:
                deselectPreset();
                mBinding.etNum.setSelection(mBinding.etNum.getText().toString().length());
                mBinding.etNum.setFocusable(true);
                mBinding.etNum.requestFocus();
                mBinding.etNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.etNum.requestFocus();

                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(mBinding.etNum, 0);
                        }
                    }
                }, 100);
                break;
            // Clearing the text fires the watcher, so the total becomes "0" and typed mode stays
            // active.
            case R.id.iv_clear:
                deselectPreset();
                mBinding.etNum.setText("");
                mBinding.etNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.etNum.requestFocus();

                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(mBinding.etNum, 0);
                        }
                    }
                }, 100);
                break;
            case R.id.iv_gold:
            case R.id.tv_gold:
                ChargeActivity.start(this);
                break;

            // In typed mode, an empty field or a value below 1 shows a toast and returns without
            // sending any request.
            case R.id.tv_buy:
                int num;
                if (useTicketList) {
                    num = ((BuyTicketsModel) ticketAdapter.getData().get(selectedIndex)).getNum();
                } else {
                    if (TextUtils.isEmpty(mBinding.etNum.getText().toString())) {
                        ToastUtils.show("购买数量不能为0");
                        return;
                    }
                    if (Integer.parseInt(mBinding.etNum.getText().toString()) < 1) {
                        ToastUtils.show("购买数量不能为0");
                        return;
                    }
                    num = Integer.parseInt(mBinding.etNum.getText().toString());
                }
                // The first argument 1 matches the one passed to getKeyInfo in loadKeyInfo.
                BoxModel.get().buyKey(1, num, "")
                        .doOnError(
                                new Consumer() {
                                    @Override
                                    public void accept(Object throwable) throws Exception {
                                        handleBuyError((Throwable) throwable);
                                    }

                                    // Any ServerException opens the real-name dialog, whose OK
                                    // button opens the real-name web page. A balance error opens a
                                    // dialog that leads to the charge screen. Every error also
                                    // shows its message as a toast.
                                    public void handleBuyError(Throwable throwable) throws Exception {
                                        if (throwable instanceof ServerException) {
                                            ((BaseActivity) mContext).getDialogManager().showOkCancelDialog("你还没实名认证哦", "实名认证", "取消", new ConfirmDialog.ConfirmCallback() {
                                                @Override
                                                public void onOk() {
                                                    CommonWebViewActivity.start(BuyTicketsActivity.this.mContext, UriProvider.getMengshengRealNamePage());
                                                }

                                                @Override
                                                public void onCancel() {
                                                    ConfirmDialog.ConfirmCallback.super.onCancel();
                                                }
                                            });
                                        } else if (throwable instanceof BalanceNotEnoughExeption) {
                                            ((BaseActivity) mContext).getDialogManager().showOkDialog("余额不足，请充值", true, () -> startCharge());
                                        }
                                        ToastUtils.show(throwable.getMessage());
                                    }

                                    final void startCharge() {
                                        ChargeActivity.start(BuyTicketsActivity.this);
                                    }
                                }
                        ).subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handleBuySuccess((KeyInfo) o);
                            }

                            // Updates the stored gold amount from the response, then posts the
                            // KeyInfo. The KeyInfo subscription in subscribeEvents receives it and
                            // updates the key count shown here.
                            public void handleBuySuccess(KeyInfo keyInfo) throws Exception {
                                ToastUtils.show("购买成功");
                                //余额变更
                                PayModel.get().changeGold((float) keyInfo.getGoldNum());
                                RxBus.get().post(keyInfo);
                            }
                        });
                break;
        }
    }

    /**
     * Acts only in preset mode, so later keystrokes do not redraw the grid again. selectedIndex is
     * left as it was.
     */
    private void deselectPreset() {
        if (useTicketList) {
            useTicketList = false;
            tickets.get(selectedIndex).setChoose(false);
            ticketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the server's key price and key count, then rebuilds the presets so their money strings
     * and the typed total use the new price.
     */
    private void loadKeyInfo() {
        BoxModel.get().getKeyInfo(1).compose(new ResultObserverTransformer<>()).subscribe(info -> {
            keyPrice = info.getKeyPrice();
            showKeyCount(info.getKeyNum());
            initTickets();
        });
    }

    /**
     * Ignores the event's contents and rereads the current wallet info from PayModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            mBinding.tvGoldNum.setText(NumberUtils.formatNumber(walletInfo.goldNum));
        }
    }

    /**
     * Always three presets (10, 50, 100), with the selected one marked chosen while presets are in
     * use. Each money string is
     * keyPrice times the count. The typed total is recomputed too, because keyPrice may have
     * changed.
     */
    private void initTickets() {
        // Each call makes a new list, so rows marked chosen earlier are dropped and the choice is
        // rebuilt from useTicketList and selectedIndex.
        tickets = new ArrayList<>();
        final BuyTicketsModel model1 = new BuyTicketsModel();
        model1.setChoose(useTicketList && selectedIndex == 0);
        model1.setNum(10);
        model1.setMoney(keyPrice * 10 + "");
        final BuyTicketsModel model2 = new BuyTicketsModel();
        model2.setChoose(useTicketList && selectedIndex == 1);
        model2.setNum(50);
        model2.setMoney(keyPrice * 50 + "");
        final BuyTicketsModel model3 = new BuyTicketsModel();
        model3.setChoose(useTicketList && selectedIndex == 2);
        model3.setNum(100);
        model3.setMoney(keyPrice * 100 + "");
        tickets.add(model1);
        tickets.add(model2);
        tickets.add(model3);
        ticketAdapter.setNewData(tickets);

        if (!TextUtils.isEmpty(mBinding.etNum.getText().toString())) {
            mBinding.tvTotalPrice.setText(keyPrice * Integer.parseInt(mBinding.etNum.getText().toString()) + "");
        }
    }

    /**
     * Negative counts are skipped, which leaves the last shown count in place.
     */
    private void showKeyCount(int keyCount) {
        if (keyCount >= 0) {
            mBinding.tvKeyNum.setText(keyCount + "");
        }
    }

    /**
     * Both subscriptions go into disposables, which onDestroy disposes. KeyInfo updates come from
     * purchases on this screen, and OpenBoxResult updates report the keys left after opening a
     * box.
     */
    private void subscribeEvents() {
        disposables.add(RxBus.get().toObservable(KeyInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<KeyInfo>) keyInfo -> {
            showKeyCount(keyInfo.getKeyNum());
        }));
        disposables.add(RxBus.get().toObservable(OpenBoxResult.class).subscribe((Consumer<OpenBoxResult>) result -> {
            showKeyCount(result.getRemainKeyNum());
        }));
    }

    /**
     * Unregisters from EventBus and disposes the RxBus subscriptions, so no view updates run after
     * the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
