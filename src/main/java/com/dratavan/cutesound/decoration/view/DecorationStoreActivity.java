/*
 * Shows the car list fetched for the user id given to start, and turns a row tap into a purchase.
 * showBuyDialog builds a BuyCarDialog whose callback calls buy. A successful buy closes that
 * dialog and calls loadCars again, so each row's owned label is redrawn from fresh data. Both
 * network calls are bound to the activity lifecycle. A failed list load shows the network error
 * view, and a failed purchase toasts the error message.
 */
package com.dratavan.cutesound.decoration.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.decoration.view.dialog.BuyCarDialog;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

/**
 * 装扮商城: 座驾与价格; 点一辆打开购买 (已有时续费) 的对话框
 */
public class DecorationStoreActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "userId";

    private CarAdapter adapter;
    private long userId;

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, DecorationStoreActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_store);
        initTitleBar("装扮商城");
        // A missing extra falls back to 0, and that 0 is then sent as the user id to getCarList.
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarAdapter();
        // getItem reads the adapter's current data, so after a reload the tapped position maps to
        // the refreshed CarInfo.
        adapter.setOnItemClickListener((a, view, position) -> showBuyDialog(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        loadCars();
    }

    @SuppressLint("CheckResult")
    private void loadCars() {
        CarModel.get().getCarList(userId)
                .compose(bindToLifecycle())
                .subscribe(cars -> adapter.setNewData(cars), e -> showNetworkErr());
    }

    private void showBuyDialog(CarInfo car) {
        // The callback lambda is created before the dialog exists. The one-element array gives it
        // a captured holder that it reads only later, when the callback runs, by which time the
        // dialog has been assigned. A plain local could not be captured before it was assigned.
        BuyCarDialog[] dialog = new BuyCarDialog[1];
        // The flag passed is the inverse of isOwned, so owned and unowned cars open the dialog
        // with different values.
        dialog[0] = new BuyCarDialog(this, !car.isOwned(), car, selected -> buy(selected, dialog[0]));
        dialog[0].show();
    }

    @SuppressLint("CheckResult")
    private void buy(CarInfo car, BuyCarDialog dialog) {
        CarModel.get().buyCar(car.getCarId())
                .compose(bindToLifecycle())
                .subscribe(days -> {
                    // isOwned is read from the CarInfo captured before the purchase, so an owned
                    // car gets the renewal text and an unowned one the purchase text. days comes
                    // from the server: 30 gives 续费成功，剩余30天 for an owned car.
                    toast((car.isOwned() ? "续费成功，剩余" : "购买成功，有效期") + days + "天");
                    dialog.dismiss();
                    // Reloading replaces the whole list, which is how a bought car's 已拥有 label
                    // appears.
                    loadCars();
                }, e -> toast(e.getMessage()));
    }

    private static class CarAdapter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {
        CarAdapter() {
            super(R.layout.item_decoration_car);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarInfo car) {
            // The price line is price, 金币/, days, 天, so a price of 500 for 7 days shows 500金币/7天.
            // The state text is set to empty for unowned cars, so a recycled row does not keep a
            // stale label.
            helper.setText(R.id.tv_car_name, car.getName())
                    .setText(R.id.tv_car_price, car.getPrice() + "金币/" + car.getDays() + "天")
                    .setText(R.id.tv_car_state, car.isOwned() ? "已拥有" : "");
        }
    }
}
