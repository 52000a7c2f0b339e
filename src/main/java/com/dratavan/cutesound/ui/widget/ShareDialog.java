/*
 * A dialog holding a vertical list of text items that show rebuilds on every call. The items are:
 * in-app friends, share-to-home only when type is TYPE_ROOM, then WeChat, Moments, QQ and QZone
 * through ShareSDK. Each tap dismisses the dialog and then calls OnShareDialogItemClick. Call
 * setType before show, because that is when the items are built.
 */
package com.dratavan.cutesound.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享面板: 站内好友, (房间分享时)分享到首页, 微信, 朋友圈, QQ, QQ 空间
 */
public class ShareDialog extends Dialog {

    /** 分享房间 */
    public static final int TYPE_ROOM = 1;

    private final LinearLayout items;
    private int type;
    private OnShareDialogItemClick onShareDialogItemClick;

    public ShareDialog(Context context) {
        super(context);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        setContentView(items);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnShareDialogItemClick(OnShareDialogItemClick onShareDialogItemClick) {
        this.onShareDialogItemClick = onShareDialogItemClick;
    }

    @Override
    public void show() {
        // Clearing first keeps a second show from duplicating the items.
        items.removeAllViews();
        add("站内好友", () -> onShareDialogItemClick.onInAppSharingItemClick());
        if (type == TYPE_ROOM) {
            add("分享到首页", () -> onShareDialogItemClick.onInShareHomeClick());
        }
        // The ShareSDK platform is looked up by name inside the lambda, at tap time, not when the
        // item is built.
        add("微信", () -> onShareDialogItemClick.onSharePlatformClick(ShareSDK.getPlatform(Wechat.NAME)));
        add("朋友圈", () -> onShareDialogItemClick.onSharePlatformClick(ShareSDK.getPlatform(WechatMoments.NAME)));
        add("QQ", () -> onShareDialogItemClick.onSharePlatformClick(ShareSDK.getPlatform(QQ.NAME)));
        add("QQ空间", () -> onShareDialogItemClick.onSharePlatformClick(ShareSDK.getPlatform(QZone.NAME)));
        super.show();
    }

    private void add(String name, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setPadding(48, 24, 48, 24);
        item.setOnClickListener(v -> {
            // Dismisses before acting. With no listener set, a tap only closes the dialog.
            dismiss();
            if (onShareDialogItemClick != null) {
                // The null check here guards every lambda passed to add, which call the listener
                // directly.
                action.run();
            }
        });
        items.addView(item);
    }

    /**
     * 分享到 App 内好友, 或分享到一个平台
     */
    public interface OnShareDialogItemClick {
        void onInAppSharingItemClick();

        void onSharePlatformClick(Platform platform);

        /**
         * The default empty bodies mean implementers only have to supply the first two methods.
         */
        default void onInShareHomeClick() {
        }

        default void onReportItemClick() {
        }

        default void onDeleteItemClick() {
        }

        default void onSetPrivateItemClick() {
        }
    }
}
