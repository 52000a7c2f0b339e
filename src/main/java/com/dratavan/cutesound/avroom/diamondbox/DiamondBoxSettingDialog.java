/*
 * Backs two switches with flags stored in BoxModel. One decides whether win messages are public,
 * and DiamondBoxDialog sends that flag with every open request. The other decides whether the
 * animated result dialog is used. Each switch is set from the stored value before its listener is
 * attached, so the initial setChecked neither writes back nor logs an event. Toggling the public
 * switch also records a statistic event for each direction.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogDiamonBoxSettingBinding;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

@ContentLayout(R.layout.dialog_diamon_box_setting)
public class DiamondBoxSettingDialog extends BaseBindingDialog<DialogDiamonBoxSettingBinding> implements View.OnClickListener {

    /**
     * A fixed tab index, bound into the layout once in onCreate.
     */
    int tabIndex = 1;
    boolean enabled = true;

    public DiamondBoxSettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.setClick(this);
        mBinding.setTabIndex(tabIndex);
        // The checked state is set before the listener exists; the other order would re-save the
        // flag and log a spurious statistic event when the dialog opens.
        mBinding.switchMsgPublic.setChecked(BoxModel.get().isDiamondMsgOpen());
        mBinding.switchMsgPublic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BoxModel.get().setDiamondMsgOpen(isChecked);
            if (isChecked) {
                StatisticManager.Instance().onEvent("Btn_Ball_OpenPublic", "开启中奖消息对外展示");
            } else {
                StatisticManager.Instance().onEvent("Btn_Ball_ClosePublic", "关闭中奖消息对外展示");
            }
        });
        mBinding.switchAnimation.setChecked(BoxModel.get().isDiamondBoxAnimal());
        mBinding.switchAnimation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Read by DiamondBoxDialog on every successful open to pick the animated or the plain
            // result dialog.
            BoxModel.get().setDiamondBoxAnimal(isChecked);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog) {
            dismiss();
        }
    }
}
