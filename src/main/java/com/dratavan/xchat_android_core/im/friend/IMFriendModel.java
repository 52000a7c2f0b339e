/*
 * Fetches the user's friends page by page from /fans/friends and keeps their uids as strings for
 * membership checks. Until a getMyFriendList call has succeeded, getMyFriendsAccounts and
 * isMyFriend both see an empty list. The account list lives in the single process-wide instance,
 * so every caller shares it.
 */
package com.dratavan.xchat_android_core.im.friend;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.service.ServiceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 好友(互相关注): 分页取好友, 记住取到的好友账号
 */
public class IMFriendModel extends BaseModel {
    /**
     * volatile lets the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile IMFriendModel instance;

    private final Api api = ServiceProvider.create(Api.class);
    /**
     * Copy-on-write, so readers on any thread can iterate while a fetched page is being added.
     */
    private final List<String> friendAccounts = new CopyOnWriteArrayList<>();

    public static IMFriendModel get() {
        if (instance == null) {
            synchronized (IMFriendModel.class) {
                if (instance == null) {
                    instance = new IMFriendModel();
                }
            }
        }
        return instance;
    }

    private IMFriendModel() {
    }

    /**
     * Page 1 replaces the remembered friend accounts, later pages add to them.
     */
    public Single<List<UserInfo>> getMyFriendList(long uid, String ticket, int page, int pageSize) {
        return api.getFriendList(uid, ticket, page, pageSize)
                .compose(RxHelper.<List<UserInfo>>handleBeanData())
                .doOnSuccess(list -> {
                    if (page == 1) {
                        friendAccounts.clear();
                    }
                    for (UserInfo info : list) {
                        // Uids are stored as decimal strings, so isMyFriend needs the account in
                        // that form. Fetching a later page twice adds its uids twice as
                        // duplicates.
                        friendAccounts.add(String.valueOf(info.getUid()));
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }

    public List<String> getMyFriendsAccounts() {
        // Returns a copy, so callers can change it without touching the shared list.
        return new ArrayList<>(friendAccounts);
    }

    public boolean isMyFriend(String account) {
        return friendAccounts.contains(account);
    }

    interface Api {
        @GET("/fans/friends")
        Single<ServiceResult<List<UserInfo>>> getFriendList(@Query("uid") long uid, @Query("ticket") String ticket,
                                                            @Query("pageNo") int page, @Query("pageSize") int pageSize);
    }
}
