/*
 * Keeps all drafts as one JSON array under a single preference key; every change reads the whole
 * list, modifies it and writes it back.
 */
package com.dratavan.xchat_android_core.circle;

import com.dratavan.xchat_android_core.circle.bean.CircleInfoBean;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 待发布的动态(草稿), 存在本机, 新的在前
 */
public class CircleInfoDbModel {
    private static final CircleInfoDbModel instance = new CircleInfoDbModel();
    private static final String KEY_DRAFTS = "circle_drafts";

    private final Gson gson = new Gson();

    public static CircleInfoDbModel get() {
        return instance;
    }

    public List<CircleInfoBean> findAllSaveInfo() {
        // Passes "[]" as the default, so an empty store parses to an empty list.
        return gson.fromJson((String) SharedPreferenceUtils.get(KEY_DRAFTS, "[]"), new TypeToken<List<CircleInfoBean>>() {
        }.getType());
    }

    public void save(CircleInfoBean info) {
        List<CircleInfoBean> drafts = findAllSaveInfo();
        // Inserting at index 0 keeps the newest draft first.
        drafts.add(0, info);
        SharedPreferenceUtils.put(KEY_DRAFTS, gson.toJson(drafts));
    }

    /**
     * Removes the draft saved at the same time as info.
     */
    public void delete(CircleInfoBean info) {
        List<CircleInfoBean> drafts = findAllSaveInfo();
        // Matches by saveTime value, so a deserialized copy works, and every draft with that time
        // is removed.
        drafts.removeIf(draft -> draft.getSaveTime() == info.getSaveTime());
        SharedPreferenceUtils.put(KEY_DRAFTS, gson.toJson(drafts));
    }
}
