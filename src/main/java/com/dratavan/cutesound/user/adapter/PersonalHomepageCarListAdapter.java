/*
 * Lists CarInfo rows, each showing the car's name, an empty price and the state "已拥有", and sends
 * every item tap, whatever its position, to the listener's openDecorationStore.
 */
package com.dratavan.cutesound.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import java.util.List;

/**
 * Cars on a personal homepage: those the user owns; a tap opens the decoration store.
 */
public class PersonalHomepageCarListAdapter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {

    public interface CarItemListener {
        void openDecorationStore();
    }

    public PersonalHomepageCarListAdapter(int layoutResId, List<CarInfo> data, CarItemListener listener) {
        super(layoutResId, data);
        // The listener is called without a null check, so it must be non-null if any item can be
        // tapped.
        setOnItemClickListener((adapter, view, position) -> listener.openDecorationStore());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfo car) {
        helper.setText(R.id.tv_car_name, car.getName())
                .setText(R.id.tv_car_price, "")
                .setText(R.id.tv_car_state, "已拥有");
    }
}
