/*
 * Shows the prizes from one box opening as a three-column grid, along with the remaining keys, and
 * offers to open again. The constructor expands each prize into one entry per unit, so a prize
 * counted N times fills N cells, and init hands that list to the adapter. "Open again" runs the
 * caller's callback before the dialog dismisses itself.
 */
package com.dratavan.cutesound.avroom.diamondbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.adapter.DiamondBoxResultAdapter;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogDiamondBoxResultBinding;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.dialog_diamond_box_result)
public class DiamondBoxResultDialog extends BaseBindingDialog<DialogDiamondBoxResultBinding> implements View.OnClickListener {

    private OpenBoxResult result;
    private DiamondBoxResultAdapter adapter;
    private OpenAgainCallback callback;
    /**
     * Built once in the constructor, so it always reflects the result the dialog was created with.
     */
    List<PrizeInfo> prizes;

    public DiamondBoxResultDialog(Context context, OpenBoxResult result, OpenAgainCallback callback) {
        super(context);

        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.result = result;
        this.callback = callback;
        prizes = expandPrizes(result.getPrizeItemList());
    }

    /**
     * The list must not be null. For [A×3, B×1, C×0] the output is A, A, A, B, C: any count of 1
     * or less gives one entry, and repeats are the same object, not copies.
     */
    private List<PrizeInfo> expandPrizes(List<PrizeInfo> list) {
        List<PrizeInfo> newList = new ArrayList<>();
        for (PrizeInfo x : list) {
            if (x.getPrizeNum() > 1) {
                for (int i = 0; i < x.getPrizeNum(); i++) {
                    newList.add(x);
                }
            } else {
                newList.add(x);
            }
        }
        return newList;
    }

    @Override
    protected void init() {
        mBinding.setClick(this);

        adapter = new DiamondBoxResultAdapter(R.layout.item_diamond_box_result, 64);
        mBinding.rvPrize.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvPrize.setAdapter(adapter);

        adapter.setNewData(prizes);
        if (result.getRemainKeyNum() > 0) {
            // Uses the same three-keys-per-unit display as the main dialog: 5 remaining keys show
            // 1.
            mBinding.tvKeyNum.setText("机甲卡：" + result.getRemainKeyNum() / 3);
        }else {
            mBinding.tvKeyNum.setText("机甲卡：0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_dialog:
                dismiss();
                break;
            // The callback runs before dismiss. In DiamondBoxDialog it starts a new openBox
            // request while this dialog closes.
            case R.id.iv_open_again:
                if (callback != null) {
                    callback.onOpenAgain();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
