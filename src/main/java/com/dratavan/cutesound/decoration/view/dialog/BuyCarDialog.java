/*
 * Shows a full-screen, transparent-backed dialog that asks the user to confirm buying or renewing
 * a car item. The constructor stores the mode flag, the CarInfo and a callback. onCreate inflates
 * and binds the layout, then uses the flag to pick the button label, the button background and the
 * price shown (purchase price or renewal price). The confirm button hands the stored CarInfo to
 * the callback, and the close icon dismisses the dialog; the confirm path does not dismiss it.
 */
package com.dratavan.cutesound.decoration.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.DialogBuyCarBinding;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public class BuyCarDialog extends AppCompatDialog {
    private DialogBuyCarBinding binding;
    private CarInfo carInfo;
    private OnCarClickListener clickListener;

    public BuyCarDialog(Context context, boolean isPurchase, CarInfo carInfo, OnCarClickListener clickListener) {
        super(context);
        this.carInfo = carInfo;
        this.clickListener = clickListener;
        this.isPurchase = isPurchase;
    }

    /**
     * True selects the purchase price and the "确认购买" label, false selects the renewal price and
     * "确定续费"; it is assigned in the constructor even though it is declared below it.
     */
    private boolean isPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_car, null);
        setContentView(rootView.getRootView());
        binding = DataBindingUtil.bind(rootView);

        if (isPurchase) {
            binding.tvBuy.setBackgroundResource(R.color.pink_ff4362);
            binding.tvBuy.setText("确认购买");
            if (carInfo != null){
                // The empty-string prefix makes the argument a String, so setText shows the number
                // as text whatever numeric type the price has.
                binding.tvPrice.setText("" +  carInfo.getPrice());
            }
        } else {
            binding.tvBuy.setBackgroundResource(R.drawable.bg_car_dialog_renew);
            binding.tvBuy.setText("确定续费");
            if (carInfo != null){
                binding.tvPrice.setText("" +  carInfo.getRenewPrice());
            }
        }

        Window window = getWindow();
        if (window != null) {
            // The transparent background plus MATCH_PARENT width and height make the window cover
            // the screen, so only the inflated layout's own shapes are visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        if (carInfo != null) {
            // This hands the CarInfo to the layout's binding variable; the price and validity
            // texts are still set by hand here.
            binding.setCarInfo(carInfo);

            binding.tvValidity.setText("有效期:" + carInfo.getDays() + "天");
            if(carInfo.getStatus()==1){
                //状态为1时隐藏购买或者续费按钮
                binding.tvBuy.setVisibility(View.GONE);
            }
        }

        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either the listener or the CarInfo is null, tapping the button does nothing
                // and the dialog stays open.
                if (clickListener != null && carInfo != null) {
                    clickListener.onClick(carInfo);
                }
            }
        });

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Callback that receives the CarInfo the dialog was built with when the confirm button is
     * tapped.
     */
    public interface OnCarClickListener {
        void onClick(CarInfo car);
    }
}
