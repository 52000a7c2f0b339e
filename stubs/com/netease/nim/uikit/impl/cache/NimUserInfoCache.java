/*
 * Stand-in for the NIM UIKit utilities (not served): only the members the project calls.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** IM user profiles: an account asked for from the "remote" side is known from then on. */
public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();
    private final Map<String, NimUserInfo> cache = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public NimUserInfo getUserInfo(String account) {
        return cache.get(account);
    }

    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        NimUserInfo info = cache.computeIfAbsent(account, a -> new NimUserInfo() {
        });
        if (callback != null) {
            callback.onSuccess(info);
        }
    }
}
