/*
 * Inflates one layout in the constructor and reuses its five views for every show variant. fill
 * sets the title, message, image and OK text, hides each empty part, and resets cancel to a plain
 * dismiss. The variant then attaches its own OK and cancel listeners. cancelEnable is read only
 * inside fill, so setCancelEnable must come before the show call, and the gift variant overwrites
 * it with its own argument.
 */
package com.dratavan.cutesound.common.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.user.bean.ShardGiftsInfo;
import com.netease.nim.uikit.support.glide.GlideApp;

/**
 * 确认弹窗: 标题、图片、说明与确定/取消两个按钮
 */
public class CommonConfirmDialog extends AppCompatDialog {

    private final TextView titleText;
    private final ImageView imageView;
    private final TextView messageText;
    private final TextView okText;
    private final TextView cancelText;
    private boolean cancelEnable = true;

    public CommonConfirmDialog(Context context) {
        super(context);
        // Must be requested before setContentView, since AppCompat refuses window features once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_confirm);
        titleText = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.iv_image);
        messageText = findViewById(R.id.tv_message);
        okText = findViewById(R.id.btn_ok);
        cancelText = findViewById(R.id.btn_cancel);
    }

    /**
     * false 时不显示取消按钮
     */
    public void setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
    }

    /**
     * 规则等说明图, 只有一个关闭按钮
     */
    public void showImageDialog(String title, String button, String imageUrl) {
        fill(title, null, imageUrl, button);
        // OK only closes the dialog, and cancel keeps the dismiss listener fill set.
        okText.setOnClickListener(v -> dismiss());
        show();
    }

    /**
     * 兑换碎片礼物前的确认
     */
    public void show(ShardGiftsInfo gift, boolean showCancel, ConfirmCallback callback) {
        cancelEnable = showCancel;
        fill("兑换礼物", "确定消耗" + gift.getShardsNumber() + "碎片兑换" + gift.getGiftName() + "吗？",
                gift.getGiftUrl(), "确定");
        bind(callback);
        show();
    }

    public void showConfirmDialog(ConfirmCallback callback) {
        fill(null, "确定要这样做吗？", null, "确定");
        bind(callback);
        show();
    }

    /**
     * 参加需要 admission 张心愿券; 券不够时确定按钮去获取心愿券
     */
    public void showTicketDialog(int admission, double myTickets, TicketCallback callback) {
        boolean enough = myTickets >= admission;
        // The double count is compared with the int requirement and then shown truncated: 2.9
        // tickets shows as 2 and fails a requirement of 3, while 3.0 passes.
        fill("心愿券", "参加需要" + admission + "张心愿券，你有" + (long) myTickets + "张",
                null, enough ? "参加" : "去获取");
        // Neither branch dismisses, so the callback decides whether the dialog closes.
        okText.setOnClickListener(v -> {
            if (enough) {
                callback.onOk();
            } else {
                callback.getTicket();
            }
        });
        // Replaces fill's dismiss, so cancel here calls onCancel without closing the dialog.
        cancelText.setOnClickListener(v -> callback.onCancel());
        show();
    }

    private void fill(String title, String message, String imageUrl, String ok) {
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleText.setText(title);
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        imageView.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(getContext()).load(imageUrl).into(imageView);
        }
        okText.setText(ok);
        cancelText.setVisibility(cancelEnable ? View.VISIBLE : View.GONE);
        // Default cancel action, left in place only by showImageDialog.
        cancelText.setOnClickListener(v -> dismiss());
    }

    private void bind(ConfirmCallback callback) {
        // OK does not dismiss, while cancel below dismisses before calling onCancel.
        okText.setOnClickListener(v -> callback.onOk());
        cancelText.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }

    public interface ConfirmCallback {
        void onOk();

        /**
         * Empty by default, so callers need only handle OK.
         */
        default void onCancel() {
        }
    }

    public interface TicketCallback {
        void getTicket();

        void onOk();

        void onCancel();
    }
}
