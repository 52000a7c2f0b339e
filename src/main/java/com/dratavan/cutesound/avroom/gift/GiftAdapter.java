/*
 * Backs a grid of gift cells. Each bound cell shows an image, a name, a gold price and a count,
 * colors its name by theme, and is marked selected when its position equals selectIndex. Clicks go
 * to an optional listener with the holder's current adapter position. The adapter changes
 * selectIndex on its own only when a new list is set, so the caller decides what is selected.
 */
package com.dratavan.cutesound.avroom.gift;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼面板的礼物格子: 图, 名字, 价格, 背包礼物另有个数; 选中的一格高亮
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null: the constructor and the setter replace null with an empty list.
     */
    private List<GiftInfo> giftList;
    /** 1 黑色主题, 2 白色主题 */
    private final int theme;
    /**
     * Starts at 0, so the first cell is highlighted until told otherwise; setGiftList resets it to
     * 0.
     */
    private int selectIndex;
    /**
     * When true the count label is visible; its text is filled in either way.
     */
    private boolean knap;
    private OnItemClickListener onItemClickListener;

    public GiftAdapter(Context context, List<GiftInfo> giftList, int theme) {
        this.context = context;
        this.giftList = giftList == null ? new ArrayList<>() : giftList;
        this.theme = theme;
    }

    /**
     * Returns the held list itself, so changes made to it appear only after a notify call.
     */
    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList == null ? new ArrayList<>() : giftList;
        selectIndex = 0;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Refreshes no cell; the old and new selected cells change only when they are next bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setKnap(boolean knap) {
        this.knap = knap;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftInfo giftInfo = giftList.get(position);
        holder.name.setText(giftInfo.getGiftName());
        // Theme 2 gives black names; any other value gives white.
        holder.name.setTextColor(context.getResources().getColor(theme == 2 ? R.color.black : R.color.white));
        holder.gold.setText(giftInfo.getGoldPrice() + "金币");
        holder.count.setVisibility(knap ? View.VISIBLE : View.GONE);
        holder.count.setText("x" + giftInfo.getCount());
        ImageLoadUtils.loadImage(context, giftInfo.getGiftUrl(), holder.image);
        holder.itemView.setSelected(position == selectIndex);
        // Reads the position at click time instead of capturing position, so it follows later
        // moves; it is RecyclerView.NO_POSITION if the item was removed first.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView gold;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gift_image);
            name = itemView.findViewById(R.id.tv_gift_name);
            gold = itemView.findViewById(R.id.tv_gift_gold);
            count = itemView.findViewById(R.id.tv_gift_count);
        }
    }
}
