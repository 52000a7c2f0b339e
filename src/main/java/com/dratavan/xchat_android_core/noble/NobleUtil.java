package com.dratavan.xchat_android_core.noble;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;
import java.util.Map;

/**
 * Reads the sender's profile a chat message carries in its remote extension: either the map under
 * the sender's account, or the extension itself when it holds the fields directly.
 */
public class NobleUtil {

    public static String getAccount(ChatRoomMessage message) {
        return message.getFromAccount();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getExtension(ChatRoomMessage message, String account) {
        Map<String, Object> remote = message.getRemoteExtension();
        if (remote == null) {
            return null;
        }
        Object own = account == null ? null : remote.get(account);
        return own instanceof Map ? (Map<String, Object>) own : remote;
    }

    private static Object get(String key, ChatRoomMessage message) {
        Map<String, Object> extension = getExtension(message, getAccount(message));
        return extension == null ? null : extension.get(key);
    }

    /**
     * The value under key as text, "" when absent.
     */
    public static String getLevel(String key, ChatRoomMessage message) {
        Object value = get(key, message);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getCarName(String key, ChatRoomMessage message) {
        return getLevel(key, message);
    }

    public static boolean getBoolean(String key, ChatRoomMessage message) {
        Object value = get(key, message);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public static boolean getIsNewUser(String key, ChatRoomMessage message) {
        return getBoolean(key, message);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getUserTagList(ChatRoomMessage message) {
        Object value = get("userTagList", message);
        return value instanceof List ? (List<String>) value : null;
    }

    /**
     * Shows the badge at url in imageView; id names the view the caller shows it in.
     */
    public static void loadPreviewHeadWear(int id, String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows the head wear at url in imageView at size x size; id names the view the caller shows
     * it in.
     */
    public static void loadHeadWear(int id, String url, int size, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().override(size, size)).into(imageView);
    }

    public static void loadHeadWear(int id, int resId, int size, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
