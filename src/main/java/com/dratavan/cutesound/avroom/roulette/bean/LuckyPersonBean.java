/*
 * One roulette seat: the user's uid, nick and avatar URL, the centre angle of their sector, and a
 * square avatar bitmap to draw there. setAvatar loads the URL through Glide, falls back to a
 * drawable resource on failure, stores the bitmap in avatarBitmap and then calls the listener, so
 * the wheel can redraw once the picture exists.
 */
package com.dratavan.cutesound.avroom.roulette.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 轮盘上的一个座位: 用户、所在扇形的中心角度和画在扇形上的头像
 */
public class LuckyPersonBean {
    /**
     * Width and height in pixels of the loaded avatar and of the fallback bitmap.
     */
    private static final int AVATAR_SIZE = 120;

    public long uid;
    public String nick;
    public String avatar;
    /** 扇形中心的角度 */
    public float mCenterAngle;
    /**
     * Null until setAvatar has finished, either with the loaded image or with the fallback.
     */
    public Bitmap avatarBitmap;

    /**
     * 加载头像; 没有或加载失败时用 defaultRes。头像准备好后回调。
     */
    public void setAvatar(Context context, String url, int defaultRes, OnAvatarReadyListener listener) {
        // The load is asynchronous and Glide delivers the result on the main thread; exactly one
        // of the two callbacks below stores the bitmap and notifies.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>(AVATAR_SIZE, AVATAR_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ready(resource, listener);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed or empty URL still yields a bitmap, drawn from defaultRes, so the seat
                // never stays without a picture once loading ends.
                ready(toBitmap(ContextCompat.getDrawable(context, defaultRes)), listener);
            }
        });
    }

    /**
     * The bitmap is stored before the listener runs, so the listener can read avatarBitmap at
     * once. A null listener is allowed.
     */
    private void ready(Bitmap bitmap, OnAvatarReadyListener listener) {
        avatarBitmap = bitmap;
        if (listener != null) {
            listener.onReady();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // The drawable is stretched to fill the whole 120x120 square, whatever its own size or
        // aspect ratio.
        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, AVATAR_SIZE, AVATAR_SIZE);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface OnAvatarReadyListener {
        void onReady();
    }
}
