/*
 * Binds a list of UserPhoto objects into item_user_photo cells and loads each photo's URL through
 * ImageLoadUtils. After setSelf(true), an extra add-icon cell sits at position 0, and both
 * getItemCount and onBindViewHolder shift by one to make room for it. Taps on either kind of cell
 * go to the ImageClickListener, if one has been set.
 */
package com.dratavan.cutesound.ui.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

/**
 * A user's photos in a row; on one's own page a first cell adds photos.
 */
public class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.Holder> {

    /**
     * The caller's list is kept as given, so the caller's later changes show up only after the
     * adapter is notified.
     */
    private final List<UserPhoto> photos;
    /**
     * Toggling this moves every position by one, which is why setSelf refreshes the whole list
     * instead of a single item.
     */
    private boolean self;
    private ImageClickListener imageClickListener;

    public UserPhotoAdapter(List<UserPhoto> photos, int type) {
        this.photos = photos;
    }

    public void setSelf(boolean self) {
        this.self = self;
        notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Holders are recycled between the add cell and photo cells, so each bind must set the
        // click listener again.
        if (self && position == 0) {
            holder.image.setImageResource(R.drawable.ic_user_photo_add);
            holder.itemView.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.addClick();
                }
            });
            return;
        }
        // Maps an adapter position back to a list index: on one's own page, position 3 reads
        // photos.get(2). The listener gets this list index, not the adapter position.
        int index = self ? position - 1 : position;
        UserPhoto photo = photos.get(index);
        ImageLoadUtils.loadImage(holder.image.getContext(), photo.getPhotoUrl(), holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.click(index, photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 4 photos on one's own page give 5 cells, and 4 cells on anyone else's.
        return photos.size() + (self ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
        }
    }

    public interface ImageClickListener {
        void click(int position, UserPhoto userPhoto);

        void addClick();
    }
}
