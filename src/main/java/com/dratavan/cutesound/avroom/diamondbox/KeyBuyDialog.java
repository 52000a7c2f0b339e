package com.dratavan.cutesound.avroom.diamondbox;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 购买机甲卡: 一张机甲卡是开一次钻石宝箱的 3 把钥匙
 */
public class KeyBuyDialog extends Dialog {
    private static final int KEYS_PER_CARD = 3;

    private final int keyPrice;
    private EditText etNum;
    private TextView tvTotal;

    public KeyBuyDialog(Context context, int keyPrice) {
        super(context);
        this.keyPrice = keyPrice;
    }

    public void openDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_key_buy);
        etNum = findViewById(R.id.et_num);
        tvTotal = findViewById(R.id.tv_total_price);
        ((TextView) findViewById(R.id.tv_key_price)).setText(keyPrice * KEYS_PER_CARD + "金币/张");
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTotal.setText(String.valueOf(keyPrice * KEYS_PER_CARD * cardNum()));
            }
        });
        etNum.setText("1");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_buy).setOnClickListener(v -> buy());
    }

    private int cardNum() {
        String text = etNum.getText().toString();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    private void buy() {
        int num = cardNum();
        if (num < 1) {
            ToastUtils.show("购买数量不能为0");
            return;
        }
        BoxModel.get().buyKey(BoxModel.BOX_TYPE_DIAMOND, num * KEYS_PER_CARD, "")
                .subscribe(keyInfo -> {
                    ToastUtils.show("购买成功");
                    PayModel.get().changeGold((float) keyInfo.getGoldNum());
                    RxBus.get().post(keyInfo);
                    dismiss();
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }
}
