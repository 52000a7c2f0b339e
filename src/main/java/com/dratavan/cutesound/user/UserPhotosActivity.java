/*
 * Lists the private photos from a user's detail in a four-column grid. It deletes a photo after a
 * confirm dialog and adds one by uploading a picked image and then registering its URL. Every
 * successful change ends in loadPhotos, which fetches the whole detail again rather than patching
 * the list, so the grid is rebuilt after each add or delete.
 */
package com.dratavan.cutesound.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.ui.user.UserPhotoAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册: 第一格添加照片, 点一张照片可删除
 */
public class UserPhotosActivity extends BaseActivity {

    private static final int REQUEST_PHOTO = 1;

    /**
     * This is the list handed to the adapter; loadPhotos clears and refills it in place instead of
     * assigning a new one, then notifies the adapter.
     */
    private final List<UserPhoto> photos = new ArrayList<>();
    private UserPhotoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos);
        initTitleBar("我的相册");
        RecyclerView list = findViewById(R.id.rv_photos);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new UserPhotoAdapter(photos, 0);
        adapter.setSelf(true);
        adapter.setImageClickListener(new UserPhotoAdapter.ImageClickListener() {
            @Override
            public void click(int position, UserPhoto userPhoto) {
                // Deletion runs only from the dialog's confirm callback, by the photo's pid. On
                // success the list is reloaded; on failure it is left as it was and the error is
                // toasted.
                getDialogManager().showOkCancelDialog("删除这张照片?", true, () ->
                        mCompositeDisposable.add(UserModel.get().deletePhoto(userPhoto.getPid())
                                .subscribe(message -> loadPhotos(), e -> toast(e.getMessage()))));
            }

            @Override
            public void addClick() {
                Matisse.a(UserPhotosActivity.this).a(MimeType.ofImage()).a(R.style.Matisse_Zhihu)
                        .a(new GlideImageEngine()).d(REQUEST_PHOTO);
            }
        });
        list.setAdapter(adapter);
        loadPhotos();
    }

    private void loadPhotos() {
        // The user looked up is the userId extra, or the current user when that extra is absent; a
        // null private photo list leaves the grid empty.
        mCompositeDisposable.add(UserModel.get().getUserDetail(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(),
                getIntent().getLongExtra("userId", AuthModel.get().getCurrentUid()))
                .subscribe(detail -> {
                    photos.clear();
                    if (detail.getPrivatePhoto() != null) {
                        photos.addAll(detail.getPrivatePhoto());
                    }
                    adapter.notifyDataSetChanged();
                }, e -> toast(e.getMessage())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && !Matisse.a(data).isEmpty()) {
            // The upload must finish first, since addPhoto needs the returned URL; a failure in
            // either step toasts the error and leaves the list unchanged.
            mCompositeDisposable.add(FileModel.get().uploadFile(Matisse.a(data).get(0))
                    .flatMap(url -> UserModel.get().addPhoto(url))
                    .subscribe(message -> loadPhotos(), e -> toast(e.getMessage())));
        }
    }
}
