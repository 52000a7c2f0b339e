/*
 * Static setters, each taking the target view first and then one or more values. Each either
 * forwards to ImageLoadUtils, AvatarView or TagsView or formats a number or time itself. Some
 * names are overloaded on the view type, so which setAvatarUrl runs depends on the kind of view
 * the binding attribute sits on.
 */
package com.dratavan.cutesound.bindadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binding adapters the binding classes call: images, avatars with headwear, user tags, amounts and
 * times.
 */
public class ViewAdapter {

    /**
     * Background colours indexed by prize level minus one.
     */
    private static final int[] DIAMOND_LEVEL_COLORS = {0xFFB0BACD, 0xFF3DABFF, 0xFFB15EFF, 0xFFFFB01F};

    /**
     * The ImageView overload goes through the avatar loader, while the AvatarView overload below
     * hands the url to the view itself.
     */
    public static void setAvatarUrl(ImageView imageView, String url) {
        ImageLoadUtils.loadAvatar(imageView.getContext(), url, imageView);
    }

    public static void setAvatarUrl(AvatarView avatarView, String url) {
        avatarView.setAvatar(url);
    }

    /**
     * The "luckiest" mark of a red-packet record: shown only for the luckiest receiver.
     */
    public static void setAvatarUrl(TextView luckiestView, boolean luckiest) {
        luckiestView.setVisibility(luckiest ? View.VISIBLE : View.GONE);
    }

    public static void setNomalUrl(ImageView imageView, String url) {
        ImageLoadUtils.loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * Loads exactly as setNomalUrl does.
     */
    public static void setKtvRoundCover(ImageView imageView, String url) {
        ImageLoadUtils.loadImage(imageView.getContext(), url, imageView);
    }

    public static void headWearUrl(ImageView imageView, HeadWearInfo headWearInfo) {
        // A null headwear passes a null url instead of returning early, so the view still goes
        // through the loader.
        ImageLoadUtils.loadImage(imageView.getContext(), headWearInfo == null ? null : headWearInfo.getPic(), imageView);
    }

    /**
     * Shows the headwear, and the in-room mark when the user is in a room that lets others follow.
     */
    public static void setHeadWearAndLive(AvatarView avatarView, HeadWearInfo headWearInfo, long inRoomUid,
                                          int isPermitRoom, int gender, int isFollowInRoom, int liveType) {
        avatarView.setAvatarDecoration(headWearInfo, inRoomUid, isPermitRoom, gender, isFollowInRoom, 0);
    }

    public static void setOnRoomOrLine(AvatarView avatarView, boolean inRoom, boolean female, boolean online) {
        avatarView.setUserOnline(inRoom);
    }

    public static void setUserName(TagsView tagsView, String nick, int color) {
        tagsView.setUserName(nick, color);
    }

    public static void setUserId(TagsView tagsView, long erbanNo, int color) {
        tagsView.setUserId(erbanNo, color);
    }

    public static void setGender(TagsView tagsView, int gender) {
        tagsView.setGender(gender);
    }

    public static void setNamePlate(TagsView tagsView, String url) {
        tagsView.setNamePlate(url);
    }

    public static void setWealth(TagsView tagsView, String url) {
        tagsView.setWealth(url);
    }

    public static void setCharm(TagsView tagsView, String url) {
        tagsView.setCharm(url);
    }

    public static void setWealthLarge(TagsView tagsView, String url) {
        tagsView.setWealthLarge(url);
    }

    public static void setCharmLarge(TagsView tagsView, String url) {
        tagsView.setCharmLarge(url);
    }

    public static void setExpert(TagsView tagsView, String url) {
        tagsView.setExpert(url);
    }

    /**
     * Prize levels 1 to 4 each have their own background colour; others take the first.
     */
    public static void setDiamondBgByLevel(ImageView imageView, int level) {
        // Level 3 gives index 2, the third colour; level 0 or 7 gives index 0, so the array is
        // never read out of range.
        imageView.setBackgroundColor(DIAMOND_LEVEL_COLORS[level >= 1 && level <= 4 ? level - 1 : 0]);
    }

    /**
     * A label type above 0 shows the limit icon.
     */
    public static void setLimiteType(ImageView imageView, int labelType) {
        imageView.setVisibility(labelType > 0 ? View.VISIBLE : View.GONE);
    }

    public static void setSilverContent(TextView textView, double gemNum) {
        // The pattern keeps at most two decimals and drops trailing zeros: 12.5 shows as 12.5, 3.0
        // as 3, and 1.236 as 1.24.
        textView.setText(new DecimalFormat("#.##").format(gemNum));
    }

    /**
     * A settlement shows as an outgoing amount.
     */
    public static void setSilverSettle(TextView textView, double gemNum) {
        // Same pattern as setSilverContent with a leading minus, so 8.5 shows as -8.5.
        textView.setText("-" + new DecimalFormat("#.##").format(gemNum));
        // setSilverContent sets no colour, so a view used by both keeps this colour.
        textView.setTextColor(Color.parseColor("#FF5E8F"));
    }

    public static void setTime(TextView textView, long time, String pattern) {
        // The pattern comes from the binding. Locale.CHINA fixes month and weekday names, and the
        // device's default time zone applies: time 0 with HH:mm shows 08:00 in a UTC+8 zone.
        textView.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time)));
    }
}
