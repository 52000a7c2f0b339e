package com.dratavan.cutesound.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.NumberUtils;

/**
 * 私聊: 标题为对方的昵称
 */
public class NimP2PMessageActivity extends BaseActivity {

    private static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String account) {
        start(context, account, NimP2PMessageActivity.class);
    }

    static void start(Context context, String account, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        initTitleBar(account);
        mCompositeDisposable.add(UserModel.get().getUserInfo(NumberUtils.parseLong(account), false)
                .compose(RxHelper.handleSchedulers())
                .subscribe(info -> initTitleBar(info.getNick()), e -> toast(e.getMessage())));
    }
}
