/*
 * A dialog for buying cards, each worth three keys, so one card costs keyPrice times 3. The count
 * lives in the etNum text field. Preset buttons for 1, 5 and 10 write into it, a text watcher
 * recomputes the total whenever it changes, and buy reads it again. A successful purchase asks
 * BoxModel for num × 3 diamond-box keys, passes the returned gold amount to PayModel, posts the
 * result on RxBus and closes.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.DialogBuyKeyBinding;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.BuyTicketsModel;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买机甲卡: 一张机甲卡是开一次钻石宝箱的 3 把钥匙; 可选一档数量或输入数量
 */
@ContentLayout(R.layout.dialog_buy_key)
public class KeyBuyDialog extends BaseBindingDialog<DialogBuyKeyBinding> {
    /**
     * Every price and the key count sent are multiplied by this. With keyPrice 20, one card costs
     * 60 and buying 5 cards requests 15 keys.
     */
    private static final int KEYS_PER_CARD = 3;
    private static final int[] CARD_PRESETS = {1, 5, 10};

    private final int keyPrice;

    public KeyBuyDialog(Context context, int keyPrice) {
        super(context);
        this.keyPrice = keyPrice;
    }

    @Override
    protected void init() {
        // The price is shown per card, so keyPrice 20 displays "60金币/张".
        mBinding.tvKeyPrice.setText(keyPrice * KEYS_PER_CARD + "金币/张");
        mBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit. An empty field counts as 0, so the total shows 0.
                mBinding.tvTotalPrice.setText(String.valueOf(keyPrice * KEYS_PER_CARD * cardNum()));
            }
        });
        List<BuyTicketsModel> cards = new ArrayList<>();
        for (int num : CARD_PRESETS) {
            BuyTicketsModel card = new BuyTicketsModel();
            card.setNum(num);
            // Each preset costs its card count times the per-card price, so 10 cards at keyPrice
            // 20 cost 600.
            card.setMoney(keyPrice * KEYS_PER_CARD * num + "");
            cards.add(card);
        }
        BaseAdapter<BuyTicketsModel> cardAdapter = new BaseAdapter<>(R.layout.item_buy_key, 12);
        // The column count equals the number of presets, so all presets sit in one row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), CARD_PRESETS.length));
        mBinding.recyclerView.setAdapter(cardAdapter);
        cardAdapter.setNewData(cards);
        // a chosen preset fills in its count, which the total and the purchase read
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (BuyTicketsModel card : cards) {
                // Only the tapped preset is marked chosen, compared by reference; the others are
                // cleared.
                card.setChoose(card == cards.get(position));
            }
            cardAdapter.notifyDataSetChanged();
            mBinding.etNum.setText(String.valueOf(cards.get(position).getNum()));
        });
        // Set after the watcher is attached, so the first total is computed for one card. No
        // preset starts marked.
        mBinding.etNum.setText("1");
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvBuy.setOnClickListener(v -> buy());
    }

    private int cardNum() {
        String text = mBinding.etNum.getText().toString();
        // Empty text means 0; otherwise the field is parsed as a decimal integer.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    private void buy() {
        int num = cardNum();
        // A count of 0, which is what an empty field gives, is refused before any request is made.
        if (num < 1) {
            ToastUtils.show("购买数量不能为0");
            return;
        }
        // The request is in keys, not cards: num cards become num × 3 keys of the diamond type.
        BoxModel.get().buyKey(BoxModel.BOX_TYPE_DIAMOND, num * KEYS_PER_CARD, "")
                .subscribe(keyInfo -> {
                    ToastUtils.show("购买成功");
                    PayModel.get().changeGold((float) keyInfo.getGoldNum());
                    // The key info is also posted on RxBus for any subscriber of that type.
                    RxBus.get().post(keyInfo);
                    dismiss();
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }
}
