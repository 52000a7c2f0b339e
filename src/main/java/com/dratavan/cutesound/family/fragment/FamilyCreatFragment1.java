/*
 * First step of a two-step creation form. It keeps the typed name and a single picked image in the
 * shared FamilyCreateViewModel singleton. Next moves the host activity to step two only when both
 * are set, and cancel finishes the activity. The image is picked through Matisse with request code
 * 23 and comes back in onActivityResult, which stores its path, a decoded copy's path and a
 * preview.
 */
package com.dratavan.cutesound.family.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FragmentFamilyCreat1Binding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.family.activity.FamilyCreateActivity;
import com.dratavan.cutesound.family.viewmodel.FamilyCreateViewModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.utils.BitmapUtils;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 创建家族 1
 */
@ContentLayout(R.layout.fragment_family_creat1)
public class FamilyCreatFragment1 extends BaseVmFragment {

    @Override
    protected BaseViewModel creatModel() {
        return createFamilyModel();
    }

    /**
     * Returns the shared singleton rather than a new model, so values set here are still there
     * when step two reads them.
     */
    protected FamilyCreateViewModel createFamilyModel() {
        return FamilyCreateViewModel.getInstance();
    }

    /**
     * On every edit the counter shows the current length over 12, and the whole text is copied
     * into familyName.
     */
    @Override
    public void initiate() {
        ((FragmentFamilyCreat1Binding) mBinding).countText.setText("0/12");
        ((FragmentFamilyCreat1Binding) mBinding).nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((FragmentFamilyCreat1Binding) mBinding).countText.setText(editable.length() + "/12");
                ((FamilyCreateViewModel) getViewModel()).familyName = editable.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the Matisse image picker; the result comes back to onActivityResult under
            // request code 23.
            case R.id.family_creat_logo:
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .a(true)
                        .a(R.style.Matisse_Zhihu)
                        .b(false)
                        .b(1)
                        .c(true)
                        .c(10)
                        .imageEngine(new GlideImageEngine())
                        .d(23);
                break;
            case R.id.family_creat_next:
                // Both a picked image path and a non-empty name are required; switchFragment(1)
                // then moves to step two.
                if (((FamilyCreateViewModel) getViewModel()).avatarPath.isEmpty() || ((FragmentFamilyCreat1Binding) mBinding).nameEdit.getText().toString().length() <= 0) {
                    Toast.makeText(getContext(), "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    ((FamilyCreateActivity) getActivity()).switchFragment(1);
                }
                break;
            case R.id.family_creat_cancel:
                ((FamilyCreateActivity) getActivity()).finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the state unchanged.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            Log.i("FamilyCreatFragment1", "onActivityResult: ");
            // An empty selection returns early; otherwise only the first entry of the list is
            // used.
            if(Matisse.a(data).size() <= 0) return;
            ((FamilyCreateViewModel) getViewModel()).avatarPath = Matisse.a(data).get(0);
            // The decoded path is stored next to the original so that both are available when the
            // family is created.
            String screenshotPath = BitmapUtils.decodeBitmap(((FamilyCreateViewModel) getViewModel()).avatarPath);
            ((FamilyCreateViewModel) getViewModel()).screenshotPath = screenshotPath;
            ImageLoadUtils.loadKtvRoundBackground(getContext(), ((FamilyCreateViewModel) getViewModel()).avatarPath, ((FragmentFamilyCreat1Binding) mBinding).logoImage);
        }
    }
}
