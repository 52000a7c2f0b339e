/*
 * Edits the current user's profile. It prefills the nickname, intro and avatar from the user's own
 * detail and keeps a picked image in avatarPath. On save it uploads that image if there is one,
 * sends the changed fields, fetches the user info again and posts it on the default EventBus. With
 * the type extra 4 the avatar row and nickname field are hidden and neither is sent, which leaves
 * only the intro.
 */
package com.dratavan.cutesound.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.event.UserInfoEvent;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * 编辑资料: 头像, 昵称和介绍; type 4 只改介绍
 */
public class UserInfoModifyActivity extends BaseActivity {

    private static final int REQUEST_AVATAR = 1;

    private int type;
    private ImageView avatarView;
    private EditText nickEdit;
    private EditText descEdit;
    /** The picked image, uploaded on saving; null keeps the avatar. */
    private String avatarPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        initTitleBar(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        avatarView = findViewById(R.id.iv_avatar);
        nickEdit = findViewById(R.id.et_nick);
        descEdit = findViewById(R.id.et_desc);
        // Hidden views take no clicks, so with type 4 the avatar row's listener set below never
        // fires.
        if (type == 4) {
            findViewById(R.id.ll_avatar).setVisibility(View.GONE);
            nickEdit.setVisibility(View.GONE);
        }
        findViewById(R.id.ll_avatar).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        long uid = AuthModel.get().getCurrentUid();
        mCompositeDisposable.add(UserModel.get().getUserDetail(uid, AuthModel.get().getTicket(), uid)
                .subscribe(detail -> {
                    nickEdit.setText(detail.getNick());
                    descEdit.setText(detail.getUserDesc());
                    ImageLoadUtils.loadImage(this, detail.getAvatar(), avatarView, R.drawable.default_avatar);
                }, e -> toast(e.getMessage())));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_avatar) {
            Matisse.a(this).a(MimeType.ofImage()).a(R.style.Matisse_Zhihu).a(new GlideImageEngine()).d(REQUEST_AVATAR);
        } else if (v.getId() == R.id.btn_save) {
            save();
        }
    }

    private void save() {
        String nick = nickEdit.getText().toString().trim();
        // The nickname is required only when its field is shown; with type 4 an empty one is
        // ignored because it is never sent.
        if (type != 4 && TextUtils.isEmpty(nick)) {
            toast("昵称不能为空");
            return;
        }
        // With no picked image the chain starts from an empty URL instead of an upload, so both
        // cases go through the same flatMap, where an empty URL means no avatar field.
        Single<String> avatar = avatarPath == null ? Single.just("") : FileModel.get().uploadFile(avatarPath);
        mCompositeDisposable.add(avatar.flatMap(url -> {
            Map<String, String> fields = new HashMap<>();
            if (!url.isEmpty()) {
                fields.put("avatar", url);
            }
            if (type != 4) {
                fields.put("nick", nick);
            }
            // The intro is always sent, even when blank; e.g. type 4 with no new image sends only
            // userDesc, while type 0 with a picked image sends avatar, nick and userDesc.
            fields.put("userDesc", descEdit.getText().toString().trim());
            return UserModel.get().updateUserInfo(fields);
        }).flatMap(message -> UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true)
                .compose(RxHelper.handleSchedulers()))
                .subscribe(info -> {
                    // What getUserInfo returned after the update is posted, not the edited fields,
                    // and the screen closes only once that step succeeds.
                    EventBus.getDefault().post(new UserInfoEvent(info));
                    toast("保存成功");
                    finish();
                }, e -> toast(e.getMessage())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked entry is used; it is previewed at once but uploaded only when save
        // runs.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && !Matisse.a(data).isEmpty()) {
            avatarPath = Matisse.a(data).get(0);
            ImageLoadUtils.loadImage(this, avatarPath, avatarView, R.drawable.default_avatar);
        }
    }
}
