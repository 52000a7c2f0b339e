/*
 * Stacks three children built in code in one FrameLayout: a round avatar, a same-size headwear
 * image over it, and an in-room label at bottom centre. Children added later draw on top, so the
 * add order sets the layering. The headwear and label start GONE, and setAvatarDecoration sets
 * both from the user's data.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

/**
 * A round avatar with the user's headwear over it and an "in a room" mark.
 */
public class AvatarView extends FrameLayout {

    private final CircleImageView avatarImage;
    private final ImageView headWearImage;
    private final TextView onlineText;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarImage = new CircleImageView(context);
        // Added first so that it draws beneath the headwear frame.
        addView(avatarImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headWearImage = new ImageView(context);
        headWearImage.setVisibility(GONE);
        addView(headWearImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onlineText = new TextView(context);
        onlineText.setText(R.string.avatar_in_room);
        onlineText.setVisibility(GONE);
        // WRAP_CONTENT with BOTTOM | CENTER_HORIZONTAL keeps the label small and pinned to the
        // lower edge over the avatar.
        addView(onlineText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setAvatar(String avatar) {
        ImageLoadUtils.loadAvatar(getContext(), avatar, avatarImage);
    }

    public void setHeadWear(HeadWearInfo headWear) {
        // A null headwear or a null picture hides the overlay, so a view shown again for another
        // user doesn't keep the old headwear.
        if (headWear == null || headWear.getPic() == null) {
            headWearImage.setVisibility(GONE);
        } else {
            headWearImage.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(getContext(), headWear.getPic(), headWearImage);
        }
    }

    public void setUserOnline(boolean online) {
        onlineText.setVisibility(online ? View.VISIBLE : View.GONE);
    }

    /**
     * The headwear, and the in-room mark for a user in a room that lets followers in.
     */
    public void setAvatarDecoration(HeadWearInfo headWear, long inRoomUid, int isPermitRoom, int gender,
                                    int isFollowInRoom, int online) {
        setHeadWear(headWear);
        // The mark shows only for a positive inRoomUid with a nonzero isPermitRoom. For example,
        // inRoomUid 1234 with isPermitRoom 0 hides it, and 0 with 1 also hides it.
        setUserOnline(inRoomUid > 0 && isPermitRoom != 0);
    }
}
