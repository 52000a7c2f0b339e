package com.dratavan.cutesound.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;

/**
 * 房间里的私聊: 标题是对方的昵称
 */
public class NimRoomP2PMessageActivity extends AppCompatActivity {
    private static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, NimRoomP2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        setContentView(title);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        title.setText(account);
        UserModel.get().getUserInfo(NumberUtils.toLong(account))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    title.setText(user.getNick());
                    setTitle(user.getNick());
                }, e -> {
                });
    }
}
