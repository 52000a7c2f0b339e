/*
 * Lists only the cars the logged-in user owns, inside a one-page ViewPager, and keeps a single
 * selection in the selected field. select is the one place that changes the selection: it shows or
 * hides the bottom bar, fills in the renewal price and days, and redraws the list so the row
 * matching selected by reference shows 已选中. The buy button opens a BuyCarDialog for the selected
 * car, and its callback sends that car's id to buyCar through renew. Each list load clears the
 * selection.
 */
package com.dratavan.cutesound.decoration.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.databinding.UserCarDetailBinding;
import com.dratavan.cutesound.decoration.view.dialog.BuyCarDialog;
import com.dratavan.cutesound.ui.user.ShowPhotoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.user.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的装扮: 自己的座驾; 选中一辆, 底栏显示续费价格与天数, 续费走 BuyCarDialog
 */
public class MyDecorationActivity extends BaseActivity {
    private static final String EXTRA_TAB = "tab";

    private UserCarDetailBinding binding;
    private BaseQuickAdapter<CarInfo, BaseViewHolder> adapter;
    private CarInfo selected;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyDecorationActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_decoration);
        initTitleBar("我的装扮");
        binding.setUserInfo(UserModel.get().getCacheLoginUserInfo());

        // The RecyclerView is built in code and handed to the pager as its only page, so it has no
        // id in the layout.
        RecyclerView cars = new RecyclerView(this);
        cars.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CarInfo, BaseViewHolder>(R.layout.item_decoration_car) {
            @Override
            protected void convert(BaseViewHolder helper, CarInfo car) {
                helper.setText(R.id.tv_car_name, car.getName())
                        .setText(R.id.tv_car_price, "")
                        .setText(R.id.tv_car_state, car == selected ? "已选中" : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> select(adapter.getItem(position)));
        cars.setAdapter(adapter);
        // 装扮只有座驾一页
        binding.viewPager.setAdapter(new ShowPhotoActivity.Pages(1) {
            @Override
            protected View page(ViewGroup container, int position) {
                return cars;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "座驾";
            }
        });
        // ViewPager clamps the requested index into the adapter's range, so any tab value ends on
        // the single 座驾 page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0));
        binding.buyText.setOnClickListener(v -> {
            // The bottom bar is hidden when nothing is selected, but this guard also keeps the
            // dialog from ever receiving a null car.
            if (selected != null) {
                BuyCarDialog[] dialog = new BuyCarDialog[1];
                // The flag is always false here, whereas the store derives it from ownership. The
                // array holder lets the callback reach the dialog it belongs to.
                dialog[0] = new BuyCarDialog(this, false, selected, car -> renew(car, dialog[0]));
                dialog[0].show();
            }
        });
        // Runs before loadCars so the bottom bar starts hidden. adapter is already assigned by
        // this point, so the notifyDataSetChanged inside select has a target.
        select(null);
        loadCars();
    }

    private void select(CarInfo car) {
        selected = car;
        // GONE, rather than INVISIBLE, also frees the bar's space when nothing is selected.
        binding.bottomLayout.setVisibility(car == null ? View.GONE : View.VISIBLE);
        if (car != null) {
            // Uses the renewal price, not getPrice as the store does. A renewal price of 300 for
            // 30 days shows 300金币 and 30天.
            binding.priceText.setText(car.getRenewPrice() + "金币");
            binding.dayText.setText(car.getDays() + "天");
        }
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change their state text.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void loadCars() {
        CarModel.get().getCarList(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(all -> {
                    // The list from getCarList is filtered on isOwned: unowned cars are dropped,
                    // and an empty result leaves the list empty.
                    List<CarInfo> mine = new ArrayList<>();
                    for (CarInfo car : all) {
                        if (car.isOwned()) {
                            mine.add(car);
                        }
                    }
                    adapter.setNewData(mine);
                    // Clearing the selection after replacing the data keeps selected from pointing
                    // at an object that is no longer in the list.
                    select(null);
                }, e -> showNetworkErr());
    }

    @SuppressLint("CheckResult")
    private void renew(CarInfo car, BuyCarDialog dialog) {
        CarModel.get().buyCar(car.getCarId())
                .compose(bindToLifecycle())
                .subscribe(days -> {
                    // Unlike the store, the list is not reloaded after renewing, so the selection
                    // and the bottom bar stay as they were.
                    toast("续费成功，剩余" + days + "天");
                    dialog.dismiss();
                }, e -> toast(e.getMessage()));
    }
}
