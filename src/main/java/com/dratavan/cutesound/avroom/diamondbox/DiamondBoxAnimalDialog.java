/*
 * A full-screen dialog that closes itself 1500 ms after init. It then opens DiamondBoxResultDialog
 * with the same open result and open-again callback.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.view.ViewGroup;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogDiamondBoxAnimalBinding;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * 开箱动画: 放完后给出开箱结果
 */
@ContentLayout(R.layout.dialog_diamond_box_animal)
public class DiamondBoxAnimalDialog extends BaseBindingDialog<DialogDiamondBoxAnimalBinding> {
    private static final long ANIMATION_MILLIS = 1500;

    private final OpenBoxResult result;
    private final OpenAgainCallback callback;

    public DiamondBoxAnimalDialog(Context context, OpenBoxResult result, OpenAgainCallback callback) {
        super(context);
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.result = result;
        this.callback = callback;
    }

    @Override
    protected void init() {
        mBinding.getRoot().postDelayed(() -> {
            // If the user closed this dialog before the delay ran out, the result dialog is not
            // opened.
            if (isShowing()) {
                dismiss();
                new DiamondBoxResultDialog(context, result, callback).openDialog();
            }
        }, ANIMATION_MILLIS);
    }
}
