/*
 * Binds treasure boxes into grid cells and shows each in one of three states chosen by its status:
 * 0 counting down or waiting, 1 ready to claim, any other value already claimed. A live countdown
 * is shown only for the box whose seqNo matches TreasureBoxModel's current one; its ticks arrive
 * through a listener handed to the model on each bind. Tapping the claim button calls the model's
 * claim, and on success plays the opening animation, lowers the model's unclaimed count, marks the
 * box's status, shows the reward amount and notifies OnOpenListener.
 */
package com.dratavan.cutesound.avroom.treasurebox;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.room.bean.TreasureBoxBean;
import com.dratavan.xchat_android_core.room.treasure_box.TreasureBoxModel;

public class TreasureBoxAdapter extends BaseQuickAdapter<TreasureBoxBean.BoxesBean, BaseViewHolder> {

    /**
     * Set by the owning dialog and called after each successful claim.
     */
    OnOpenListener openListener;
    @Override
    protected void convert(BaseViewHolder helper, TreasureBoxBean.BoxesBean item) {
        bindBox(helper, item);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        onViewDetached(holder);
    }

    public TreasureBoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    protected void bindBox(BaseViewHolder holder, TreasureBoxBean.BoxesBean data) {
        holder.addOnClickListener(R.id.btn_open_box);
        ImageView imageView = holder.getView(R.id.image_box);
        ConstraintLayout clMal = holder.getView(R.id.cl_opened);
        TextView tvMal = holder.getView(R.id.box_money);
        Button btn = holder.getView(R.id.btn_open_box);
        TextView tvTime = holder.getView(R.id.tx_count_down);
        TextView tvUnOpen = holder.getView(R.id.tv_un_open_box);
        // The bound item is stored as a tag so the delayed image swap can check that a recycled
        // view still shows the same item.
        imageView.setTag(R.id.image_box, data);
        // Holders are reused, so every optional view is hidden first and each status branch turns
        // on only what it needs.
        clMal.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvUnOpen.setVisibility(View.GONE);
        if (data != null) {
            if (data.getStatus() == 0) {
                // 1：可领取状态，0：倒计时状态。
                if (TreasureBoxModel.get().getSeqNo() == data.getSeqNo()) {
                    tvTime.setVisibility(View.VISIBLE);
                    TreasureBoxModel.get().setAdapterListener(new TreasureBoxModel.CountDownListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks give milliseconds left, shown as mm:ss by formatCountDown.
                            tvTime.setText(formatCountDown(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources()
                            .getDrawable(R.drawable.anim_cd_treasure_box);
                    imageView.setImageDrawable(animationDrawable);
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();
                } else {
                    imageView.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.ic_room_treasure_box_unopen));
                    tvUnOpen.setVisibility(View.VISIBLE);
                }
            } else if (data.getStatus() == 1) {
                btn.setVisibility(View.VISIBLE);
                // A new click handler is set on every bind, so it always holds the item currently
                // bound to this cell.
                btn.setOnClickListener(v -> {
                    TreasureBoxModel.get().claim(data.getSeqNo()).subscribe(serviceResult -> {
                        if (serviceResult.isSuccess()) {
                            AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources()
                                    .getDrawable(R.drawable.anim_opening_treasure_box);
                            imageView.setImageDrawable(animationDrawable);
                            animationDrawable.setOneShot(true);
                            animationDrawable.start();
                            //开箱动画播放后切换为已开启图片
                            long AnimationNumberOfFrames = 1500;
                            imageView.postDelayed(() -> {
                                if (imageView.getTag(R.id.image_box) == data) {
                                    imageView.setImageDrawable(mContext.getResources()
                                            .getDrawable(R.drawable.ic_room_treasure_box_opened));
                                }
                            }, AnimationNumberOfFrames);
                            // The count is updated on the device rather than fetched again; for
                            // example 3 unclaimed becomes 2, and that value is passed to
                            // updateCanOpenTreasureBox.
                            int value = TreasureBoxModel.get().getmTreasureBoxBean().getUnclaimedNum();
                            TreasureBoxModel.get().getmTreasureBoxBean().setUnclaimedNum(value - 1);//领取后直接将数量减一
                            TreasureBoxModel.get().updateCanOpenTreasureBox(TreasureBoxModel.get().getmTreasureBoxBean().getUnclaimedNum());
                            // Marks this box's status in the model's data by its seqNo.
                            TreasureBoxModel.get().updateTreasureBoxBeanStatus(data.getSeqNo());
                            btn.setVisibility(View.GONE);

                            clMal.setVisibility(View.VISIBLE);
                            tvMal.setText(String.valueOf(data.getRealNum()));
                            if (openListener != null) {
                                openListener.onOpened();
                            }
                        }
                    });
                });
                // The looping claimable animation is set when the cell is bound, before any click.
                AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources()
                        .getDrawable(R.drawable.anim_unopen_treasure_box);
                imageView.setImageDrawable(animationDrawable);
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            } else {
                //已领取状态
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_room_treasure_box_opened));
                clMal.setVisibility(View.VISIBLE);
                tvMal.setText(String.valueOf(data.getRealNum()));
            }
        }
    }

    /**
     * Only passes the detach on to the base adapter; onViewDetachedFromWindow calls this.
     */
    public void onViewDetached(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public interface OnOpenListener {
        void onOpened();
    }

    /**
     * Cuts the time down to whole seconds, then pads minutes and seconds to two digits; minutes
     * are not capped at 59. For example 125999 ms gives 125 s, 2 min 5 s, "02:05", and 754000 ms
     * gives "12:34".
     */
    public String formatCountDown(long millisUntilFinished) {
        long tempTime=millisUntilFinished / 1000;
        int minutes = (int) (tempTime / 60);
        int second = (int) (tempTime % 60);
        String mi = "";
        if (minutes < 10) {
            if (second < 10) {
                mi = "0" + minutes + ":0" + second;
            } else {
                mi = "0" + minutes + ":" + second;
            }
        } else {
            if (second < 10) {
                mi = ""+minutes +":0" + second;
            } else {
                mi = "" + minutes + ":" + second;
            }
        }
        return mi;
    }
}
