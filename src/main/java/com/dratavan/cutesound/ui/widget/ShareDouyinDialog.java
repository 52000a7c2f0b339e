/*
 * A bottom-sheet dialog that shows a four-column grid of actions: WeChat Moments share, WeChat
 * friend share, report, and, for TYPE_DYNAMIC_MYSELF, a private/public toggle and delete. onCreate
 * inflates the layout and then setListeners builds the OptAdapter items once. Each OptAction
 * forwards to the registered OnShareDialogItemClick if there is one, and tapping a grid cell runs
 * that action and then dismisses the dialog. setType and set_cur_circle_type must be called before
 * the dialog is first created, because the item list is built in onCreate and never rebuilt. The
 * listener is dropped when the dialog detaches from its window.
 */
package com.dratavan.cutesound.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.room.bean.OptAction;

import java.util.List;

public class ShareDouyinDialog extends BottomSheetDialog implements View.OnClickListener {

    public static final int TYPE_SHARE_NORMAL = 0;
    public static final int TYPE_SHARE_ROOM = 1;
    public static final int TYPE_SHARE_FAMILY = 2;
    public static final int TYPE_SHARE_TEAM = 3;
    public static final int TYPE_SHARE_H5 = 4;
    public static final int TYPE_SHARE_CIRCLE = 5;
    public static final int TYPE_DYNAMIC_MYSELF = 6;//动态详情的分享dialog 如果是我的动态 增加删除操作
    private static final String TAG = "ShareDialog";
    private LinearLayout ll_dialog_share;
    private OptAdapter optAdapter;
    private RecyclerView recyclerView;
    /**
     * Read only in setListeners, so a change made after onCreate does not alter the grid.
     */
    private int type = TYPE_SHARE_NORMAL;
    /**
     * Chooses the toggle label in addSetPrivate: 3 gives "设为私有", any other value gives "设为公开".
     */
    private int circle_type = 0;
    private OnShareDialogItemClick onShareDialogItemClick;
    private boolean isShowReportItem = false;
    private boolean isShowDeleteItem = false;
    private RelativeLayout rlCancel;
    private int width = ScreenUtil.getDialogWidth();
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Context context;

    public ShareDouyinDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    public void setOnShareDialogItemClick(OnShareDialogItemClick onShareDialogItemClick) {
        this.onShareDialogItemClick = onShareDialogItemClick;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener here lets any later action find null and do nothing, which is why
        // every OnAction checks for null.
        onShareDialogItemClick = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_douyin);
        setCanceledOnTouchOutside(true);
        findViews();
        setListeners();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景色为透明色
        // BottomSheetDialog wraps the content in a container with this id, so its behaviour and
        // background can be adjusted here; the null check skips that when it is not found.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setSkipCollapsed(false);//是否跳过折叠状态
            bottomSheetBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);//设置默认显示高度
            bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // Makes the window fill the screen in both directions, so the transparent background and
        // the layout decide what is seen.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        getWindow().setDimAmount(0f);//可控制dialog之外的背景的透明度
    }

    //绑定控件
    private void findViews() {
        ll_dialog_share = findViewById(R.id.ll_dialog_share);
        rlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    //设置点击事件
    private void setListeners() {
        rlCancel.setOnClickListener(this);
        // With four columns, the three normal items fit on one row, and the five items for
        // TYPE_DYNAMIC_MYSELF wrap onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Starts with no data; the items are added below in grid order: Moments, friends, report,
        // then toggle and delete.
        optAdapter = new OptAdapter(null);
        Platform wechatMmnetPlat = ShareSDK.getPlatform(WechatMoments.NAME);
        addThreePlatform(optAdapter, wechatMmnetPlat, "朋友圈",
                R.drawable.ic_share_wechat_py_dy);
        Platform wechatPlat = ShareSDK.getPlatform(Wechat.NAME);
        addThreePlatform(optAdapter, wechatPlat, "微信好友",
                R.drawable.ic_share_wechat_dy);
        addReport(optAdapter);
        // Because type is checked only here, setType must come before the first show for the extra
        // items to appear.
        if (type == TYPE_DYNAMIC_MYSELF) {
            addSetPrivate();
            addDeleteItem();
        }
        recyclerView.setAdapter(optAdapter);
    }

    /**
     * Builds one share item whose action hands the captured Platform to the listener.
     */
    private void addThreePlatform(OptAdapter optAdapter, Platform wechatMmnetPlat, String name, int icon) {
        OptAction optActionWechatMoments = new OptAction(icon, name, new OptAction.OnAction() {
            @Override
            public void onAction() {
                if (onShareDialogItemClick != null) {
                    onShareDialogItemClick.onSharePlatformClick(wechatMmnetPlat);
                }
            }
        });
        optAdapter.addData(optActionWechatMoments);
    }

    private void addReport(OptAdapter optAdapter) {
        OptAction optActionWechat = new OptAction(R.drawable.ic_share_dialog_report_dy, "举报", new OptAction.OnAction() {
            @Override
            public void onAction() {
                if (onShareDialogItemClick != null) {
                    onShareDialogItemClick.onReportItemClick();
                }
            }
        });
        optAdapter.addData(optActionWechat);
    }

    /**
     * 设置为私有或者公开
     */
    public void addSetPrivate() {
        // Example: circle_type 3 yields "设为私有", while 0 or any other value yields "设为公开".
        String circle_name = "设为公开";
        if (circle_type == 3) {
            circle_name = "设为私有";
        }
        OptAction optActionWechat = new OptAction(R.drawable.ic_share_dialog_private_dy, circle_name, new OptAction.OnAction() {
            @Override
            public void onAction() {
                if (onShareDialogItemClick != null) {
                    onShareDialogItemClick.onSetPrivateItemClick();
                }
            }
        });
        optAdapter.addData(optActionWechat);
    }

    /**
     * Appends a delete item at the end of the grid; it relies on optAdapter, which is only set
     * once setListeners has run.
     */
    public void addDeleteItem() {
        OptAction optActionDelete = new OptAction(R.drawable.ic_share_dialog_delete_dy, "删除", new OptAction.OnAction() {
            @Override
            public void onAction() {
                if (onShareDialogItemClick != null) {
                    onShareDialogItemClick.onDeleteItemClick();
                }
            }
        });
        optAdapter.addData(optActionDelete);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored only for addSetPrivate, so it must be set before that item is built in onCreate.
     */
    public void set_cur_circle_type(int type) {
        this.circle_type = type;
    }

    @Override
    public void onClick(View v) {
        // The cancel row is the only view registered with this listener.
        if (v.getId() == R.id.rl_cancel) {
            dismiss();
        }
    }

    /**
     * Callbacks for the grid actions; the share callback receives the platform that was tapped,
     * and the others take no arguments.
     */
    public interface OnShareDialogItemClick {
         void onReportItemClick();
         void onSharePlatformClick(Platform platform);
         void onSetPrivateItemClick();
         void onDeleteItemClick();
    }

    /**
     * Binds each OptAction's name and icon into item_share_douyin and wires the cell tap.
     */
    private class OptAdapter extends BaseQuickAdapter<OptAction, BaseViewHolder> {
        OptAdapter(@Nullable List<OptAction> data) {
            super(R.layout.item_share_douyin, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OptAction item) {
            helper.setText(R.id.tv_name, item.name)
                    .setImageResource(R.id.iv_icon, item.icon);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action runs before dismiss, so the listener is still set when it is
                    // called, even though detaching later clears it.
                    item.onAction.onAction();
                    ShareDouyinDialog.this.dismiss();
                }
            });
        }
    }
}
