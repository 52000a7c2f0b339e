/*
 * Shows the family icon at full screen height and lets the user replace it. The title bar action
 * opens an image picker, and the picked image is previewed with restore, cancel and confirm
 * buttons. Confirm uploads the file through FileModel, then submits the returned URL with
 * FamilyModel.applyUncheckedInfo and closes the screen on success. Restore reloads the original
 * icon and hides the three buttons again.
 */
package com.dratavan.cutesound.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityFamilyHeadImageBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ScreenUtils;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

@ContentLayout(R.layout.activity_family_head_image)
public class FamilyHeadImageActivity extends BaseVmActivity<ActivityFamilyHeadImageBinding, BaseViewModel> {


    public static void start(Context mContext, String image) {
        Intent intent = new Intent(mContext, FamilyHeadImageActivity.class);
        intent.putExtra("pic", image);
        mContext.startActivity(intent);
    }

    /**
     * Local path of the picked image; set only in onActivityResult, which is also the only place
     * the confirm button is made visible.
     */
    private String selectedImagePath;
    /**
     * Icon URL passed in by start; reloaded on restore and sent along with the change request.
     */
    private String imageUrl;
    /**
     * URL returned by the upload; empty until an upload succeeds.
     */
    private String uploadedUrl = "";

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        initTitle333Bar("家族图标");
        imageUrl = getIntent().getStringExtra("pic");
        // The icon view's height is set to the full screen height.
        int s = ScreenUtils.getScreenHeight(getApplicationContext());
        ViewGroup.LayoutParams params = mBinding.ivFamilyIcon.getLayoutParams();
        params.height = s;
        mBinding.ivFamilyIcon.setLayoutParams(params);
        ImageLoadUtils.loadImage(mBinding.ivFamilyIcon.getContext(), imageUrl, mBinding.ivFamilyIcon);

        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_family_title_right) {
            @Override
            public void performAction(View view) {
                openImagePicker();
            }
        });
        // The three buttons stay hidden until an image is picked, so confirm cannot run without
        // selectedImagePath.
        mBinding.restore.setVisibility(View.GONE);
        mBinding.cancel.setVisibility(View.GONE);
        mBinding.sure.setVisibility(View.GONE);
    }

    /**
     * 打开选择图片的界面
     */
    private void openImagePicker() {
        // The 23 passed last is the same value onActivityResult checks as the request code, so the
        // two must stay equal.
        Matisse.a(this)
                .a(MimeType.ofImage())
                .a(true)
                .a(R.style.Matisse_Zhihu)
                .b(false)
                .c(true)
                .c(10)
                .a(new GlideImageEngine())
                .d(23);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Cancel closes without uploading anything.
        if (id == R.id.cancel) {//取消
            finish();
        } else if (id == R.id.restore) {//还原
            ImageLoadUtils.loadImage(mBinding.ivFamilyIcon.getContext(), imageUrl, mBinding.ivFamilyIcon);
            mBinding.restore.setVisibility(View.GONE);
            mBinding.cancel.setVisibility(View.GONE);
            mBinding.sure.setVisibility(View.GONE);
        } else if (id == R.id.sure) {//确定
            // The two requests run in order because the upload's URL is the new icon sent in the
            // second. bindToLifecycle ties the upload to this screen's lifecycle, and an upload
            // error calls onUploadFailed.
            mCompositeDisposable.add(FileModel.get().uploadFile(selectedImagePath)
                    .compose(bindToLifecycle())
                    .doOnError((throwable -> {
                        onUploadFailed();
                    }))
                    .subscribe(url -> {
                        uploadedUrl = url;
                        // Passes the uploaded URL, the current family id, 1, and the original icon
                        // URL.
                        mCompositeDisposable.add(FamilyModel.get().applyUncheckedInfo(uploadedUrl,
                                FamilyModel.get().getCurrentFamily().getFamilyId(),
                                1,
                                imageUrl
                        )
                                .subscribe(serviceResult -> {
                                    if (serviceResult.isSuccess()) {
                                        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                        // The edit info screen reloads in its onResume, so it
                                        // shows the new state once this one closes.
                                        finish();//关闭界面
                                    } else {
                                        Toast.makeText(getApplicationContext(), serviceResult.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }, throwable -> Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show()));
                    }));
        }
    }

    /**
     * Shows a failure toast and dismisses the dialog held by the dialog manager.
     */
    public void onUploadFailed() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current preview and button state unchanged.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            List<String> photos = Matisse.a(data);
            // Only the first returned path is used.
            selectedImagePath = photos.get(0);
            ImageLoadUtils.loadImage(mBinding.ivFamilyIcon.getContext(), selectedImagePath, mBinding.ivFamilyIcon);
            mBinding.restore.setVisibility(View.VISIBLE);
            mBinding.cancel.setVisibility(View.VISIBLE);
            mBinding.sure.setVisibility(View.VISIBLE);
        }
    }

}
