/*
 * Offers the gold box's extra options as a full-screen bottom sheet: an explanation entry, a
 * wish-or-luck entry, the prize record, a close button and two switches. onCreate inflates either
 * the new-year or the normal layout, keeps only that binding and wires the same handlers to it.
 * Taps reach onClick through the binding's click variable and are forwarded to the
 * GoldMoreListener. The win-message switch writes straight to BoxModel, while the public-message
 * switch updates this dialog's flag and reports it to the listener.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.DialogGoldMoreSheetBinding;
import com.dratavan.cutesound.databinding.DialogGoldMoreSheetNyBinding;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

public class GoldMoreDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * onCreate sets exactly one of these two bindings; the other stays null.
     */
    DialogGoldMoreSheetBinding binding;
    DialogGoldMoreSheetNyBinding newYearBinding;

    /**
     * Passed to the layout through setType; defaults to 1 only until the constructor overwrites
     * it.
     */
    int boxType = 1;
    /**
     * Initial state of the public-message switch, supplied by the caller and updated on each
     * toggle.
     */
    boolean publicMsgEnabled = true;

    /**
     * Called without a null check on clicks and on the public-message switch, so it must be
     * non-null.
     */
    GoldMoreListener listener;

    public GoldMoreDialog(@NonNull Context context, int boxType, GoldMoreListener listener,
                          boolean publicMsgEnabled) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.boxType = boxType;
        this.listener = listener;
        this.publicMsgEnabled = publicMsgEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView;
        if (BoxModel.get().isShowNewYearBg()) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gold_more_sheet_ny
                    , null);
            newYearBinding = DataBindingUtil.bind(rootView);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gold_more_sheet
                    , null);
            binding = DataBindingUtil.bind(rootView);
        }
        // The view was inflated with no parent, so getRootView returns the inflated view itself.
        setContentView(rootView.getRootView());
        setupWindow();
        // Repeats the flag check from above; only the binding created under the same answer is
        // non-null.
        if (BoxModel.get().isShowNewYearBg()) {
            newYearBinding.setClick(this);
            newYearBinding.setType(boxType);
            // The switch starts from the state stored in BoxModel, so it reflects earlier toggles
            // from any instance of this dialog.
            newYearBinding.switchWinMsg.setChecked(BoxModel.get().isMsgOpen());
            // Persists the choice in BoxModel and logs an open or close statistics event.
            newYearBinding.switchWinMsg.setOnCheckedChangeListener((v, checked) -> {
                BoxModel.get().setMsgOpen(checked);
                if (checked) {
                    StatisticManager.Instance().onEvent("Btn_Ball_OpenPublic", "开启中奖消息对外展示");
                } else {
                    StatisticManager.Instance().onEvent("Btn_Ball_ClosePublic", "关闭中奖消息对外展示");
                }
            });
            newYearBinding.switchPublicMsg.setChecked(publicMsgEnabled);
            newYearBinding.switchPublicMsg.setOnCheckedChangeListener((v, checked) -> {
                // The new value is kept here and sent to the listener; this dialog does not store
                // it anywhere else.
                publicMsgEnabled = checked;
                listener.onPublicMsgChanged(publicMsgEnabled);
            });
        } else {
            binding.setClick(this);
            binding.setType(boxType);
            binding.switchWinMsg.setChecked(BoxModel.get().isMsgOpen());
            binding.switchWinMsg.setOnCheckedChangeListener((v, checked) -> {
                BoxModel.get().setMsgOpen(checked);
                if (checked) {
                    StatisticManager.Instance().onEvent("Btn_Ball_OpenPublic", "开启中奖消息对外展示");
                } else {
                    StatisticManager.Instance().onEvent("Btn_Ball_ClosePublic", "关闭中奖消息对外展示");
                }
            });
            binding.switchPublicMsg.setChecked(publicMsgEnabled);
            binding.switchPublicMsg.setOnCheckedChangeListener((v, checked) -> {
                publicMsgEnabled = checked;
                listener.onPublicMsgChanged(publicMsgEnabled);
            });
        }

    }

    /**
     * Stretches the window to full screen, removes the dim and clears the decor padding so the
     * sheet reaches the screen edges.
     */
    private void setupWindow() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        setCanceledOnTouchOutside(true);
        getWindow().setAttributes(lp);
        getWindow().setDimAmount(0);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Both layouts are handled by the same ids; any other view id is ignored.
        switch (v.getId()) {
            case R.id.wish_or_lucky_illustrate:
                listener.onIllustrateClick();
                break;
            case R.id.get_wish_lucky:
                listener.onWishLuckyClick();
                break;
            case R.id.record_list:
                listener.onRecordListClick();
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    /**
     * Callbacks the host implements: onPublicMsgChanged carries the switch's new state, and the
     * others report a tap on a menu entry.
     */
    interface GoldMoreListener {
        void onIllustrateClick();

        void onWishLuckyClick();

        void onPublicMsgChanged(boolean enabled);

        void onRecordListClick();
    }
}
