package com.dratavan.xchat_android_core.circle;

import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发布的动态(草稿), 存在内存里
 */
public class CircleInfoDbModel {
    private static final CircleInfoDbModel instance = new CircleInfoDbModel();

    private final List<MeCircleBean> saved = new ArrayList<>();

    public static CircleInfoDbModel get() {
        return instance;
    }

    public List<MeCircleBean> findAllSaveInfo() {
        return new ArrayList<>(saved);
    }
}
