/*
 * Binds FunRoomInfo entries for a hot-room list through the data-binding BaseAdapter.
 * super.convert applies the binding variable first, then bindRoom fills in the avatar, join icon,
 * live frame animation, two blinking splash images, heat count, announcement text, click handler
 * and tag picture. Each splash animator is stored as a tag on its view, so a reused row can cancel
 * the old animator before starting a new one. The Context given at construction is used for image
 * loading, resource lookups and opening the room screen.
 */
package com.dratavan.cutesound.home.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

public class HomePersonHotAdapter extends BaseAdapter {

    /**
     * layoutResId and brId go straight to BaseAdapter; the context is kept for every later bind.
     */
    public HomePersonHotAdapter(Context context, int layoutResId, int brId) {
        super(layoutResId, brId);
        this.context = context;
    }

    private Context context;
    /**
     * This is reassigned on every bind, so it only refers to the animation of the row bound most
     * recently.
     */
    private AnimationDrawable liveAnimation;

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindRoom(helper, (FunRoomInfo) item);
    }

    /**
     * The cast in convert means every item in this adapter must be a FunRoomInfo or null. A null
     * item passes the cast, gets the base binding, then returns here.
     */
    protected void bindRoom(BindingViewHolder helper, FunRoomInfo item) {
        super.convert(helper, item);
        if (item == null) {
            return;
        }


        ImageView ivJoin = helper.getView(R.id.iv_join);
        ConstraintLayout hotroom_layout = helper.getView(R.id.hotroom_layout);
        // Any gender value other than 2 gets the first join icon; only 2 picks the other one.
        if (item.getGender() != 2) {
            ivJoin.setImageResource(R.drawable.ic_item_hot_join);
        } else {
            ivJoin.setImageResource(R.drawable.ic_item_hot_join2);
        }
        RoundedImageView bg = helper.getView(R.id.iv_room_avatar);
        ImageLoadUtils.loadAvatar(context, item.getAvatar(), bg, true);

        ImageView live_default = helper.getView(R.id.live);

        // An AnimationDrawable is fetched, started and attached as the live indicator on every
        // bind, including when a row is reused.
        liveAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_home_hotroom_live1);

        liveAnimation.start();
        liveAnimation.setOneShot(false);
        live_default.setImageDrawable(liveAnimation);


        ImageView imageView = helper.getView(R.id.blue_splash);
        ImageView imageView1 = helper.getView(R.id.purple_splash);


        // The tag keyed by this view id holds the animator from this view's previous bind.
        // Cancelling it first stops a reused row from running two alpha animations on the same
        // image.
        Object oldAnimator = imageView.getTag(R.id.blue_splash);
        if (oldAnimator instanceof ObjectAnimator) {
            ((ObjectAnimator) oldAnimator).cancel();
        }
        // Blue fades 0→1→0 and purple fades 1→0→1, both over 800 ms and repeating forever (-1 is
        // ValueAnimator.INFINITE). The two images alternate: at 400 ms blue is fully opaque and
        // purple fully transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f, 0f);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(800);
        animator.start();
        imageView.setTag(R.id.blue_splash, animator);
        Object oldAnimator1 = imageView1.getTag(R.id.purple_splash);
        if (oldAnimator1 instanceof ObjectAnimator) {
            ((ObjectAnimator) oldAnimator1).cancel();
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView1, View.ALPHA, 1f, 0f, 1f);
        animator1.setRepeatCount(-1);
        animator1.setRepeatMode(ObjectAnimator.RESTART);
        animator1.setDuration(800);
        animator1.start();
        imageView1.setTag(R.id.purple_splash, animator1);


        TextView roomTypeTag = helper.getView(R.id.tv_room_type_tag);
        roomTypeTag.setText(String.valueOf(item.getHeat()));


        TextView mtv = helper.getView(R.id.tv_hotroom_data);
        // A null or empty introduction falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            mtv.setText(String.valueOf(item.getIntroduction()));
        } else {
            mtv.setText("TA还没写房间公告喔~");
        }

        // A tap opens the room only when uid is positive; a zero or negative uid ignores the tap.
        // The values 2 and 1 and the user avatar are passed through as they are, and a statistics
        // event is logged after the launch.
        helper.itemView.setOnClickListener(view -> {
            if (item.getUid() > 0) {
                AVRoomActivity.start(context, item.getUid(), 2, 1, item.getUserAvatar());
                StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-火爆房间");
            }
        });


        ImageView gameTag = helper.getView(R.id.item_game_tag);
        // The tag picture is loaded with Glide on every bind, using the adapter's context.
        GlideApp.with(context).load(item.getTagPict()).into(gameTag);
    }
}
