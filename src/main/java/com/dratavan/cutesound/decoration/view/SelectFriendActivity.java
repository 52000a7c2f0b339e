/*
 * Hosts a FriendListFragment and returns the picked friend to the caller through setResult. start
 * stores the request code as an extra. onFriendSelected copies that code back into the result
 * together with uid, avatar and nick, then finishes. selectFriend only forwards to
 * onFriendSelected.
 */
package com.dratavan.cutesound.decoration.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.ui.im.friend.FriendListFragment;

/**
 * 选择好友: 选中的好友作为结果返回
 */
public class SelectFriendActivity extends BaseActivity {

    /** 结果里的 type 是打开时的 requestCode, 分享的房间页与动态页按它认出自己的结果 */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_UID = "EXTRA_TARGET_UID";
    public static final String EXTRA_AVATAR = "avatar";
    public static final String EXTRA_NICK = "nick";

    public static void start(Fragment fragment, int requestCode) {
        // Calling startActivityForResult on the fragment routes the result back to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), SelectFriendActivity.class)
                .putExtra(EXTRA_TYPE, requestCode), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        initTitleBar(getString(R.string.select_friend_title));
        // After recreation the fragment manager restores the list fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.select_friend_container, FriendListFragment.newInstance(false, 4))
                    .commitNow();
        }
    }

    public void selectFriend(String uid, String avatar, String nick) {
        onFriendSelected(uid, avatar, nick);
    }

    public void onFriendSelected(String uid, String avatar, String nick) {
        Intent data = new Intent();
        // Falls back to 0 when the activity was opened without start and so carries no type extra.
        data.putExtra(EXTRA_TYPE, getIntent().getIntExtra(EXTRA_TYPE, 0));
        data.putExtra(EXTRA_UID, uid);
        data.putExtra(EXTRA_AVATAR, avatar);
        data.putExtra(EXTRA_NICK, nick);
        // RESULT_OK is set only here. Leaving by back returns the default RESULT_CANCELED with no
        // data.
        setResult(RESULT_OK, data);
        finish();
    }
}
