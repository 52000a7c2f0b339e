/*
 * Lets the user pick one package from a fetched list and buy it with coins, and shows the gold and
 * wish-ticket balances. refreshData loads the packages and preselects the first one, and a tap on
 * any item moves the single selection. The selection is held in mSelectChargeBean, which drives
 * the buy button label, the count labels and the id sent on purchase. A successful purchase
 * reloads the balances through getAccoutMoney.
 */
package com.dratavan.cutesound.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.databinding.BuyPackageBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.AppRouter;
import com.dratavan.cutesound.ui.user.adapter.BuyPackageAdapter;
import com.dratavan.cutesound.ui.user.bean.DreamPackageInfo;
import com.dratavan.cutesound.ui.user.viewModel.BuyPackageVm;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.FormatUtils;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain 购买梦幻套
 */
@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.activity_me_buy_package)
public class BuyPackageActivity extends BaseVmActivity<BuyPackageBinding, BuyPackageVm> {

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuyPackageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaced by a new list on each refreshData. initItemStatus reads it to decide whether the
     * buy button is enabled.
     */
    private List<DreamPackageInfo> dataList = new ArrayList<>();
    private BuyPackageAdapter adapter;
    /**
     * The currently selected package. It stays null until refreshData gets a non-empty list or the
     * user taps an item, and while it is null buying only shows a toast.
     */
    DreamPackageInfo mSelectChargeBean;

    @Override
    protected BuyPackageVm creatModel() {
        return new BuyPackageVm();
    }

    @Override
    protected void init() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvDreamTicketRecord.setOnClickListener(view -> AppRouter.openDreamTicketRecord(this));
        adapter = new BuyPackageAdapter(R.layout.item_xinyuan_package, 16);
        // Keeps exactly one item selected. For example, tapping position 2 in a list of three sets
        // the flags to false, false, true; the list is then redrawn and the button and count
        // labels are rebuilt for the new choice.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<DreamPackageInfo> list = this.adapter.getData();
            // Guards list.get(position) when the adapter holds no data.
            if (ListUtils.isListEmpty(list)) return;
            mSelectChargeBean = list.get(position);
            for (int i = 0, size = list.size(); i < size; i++) {
                list.get(i).isSelected = (position == i);
            }
            this.adapter.notifyDataSetChanged();
            initButton();
            itemSelectNum();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        // refreshData and getAccoutMoney both answer later. Until then, initItemStatus sees the
        // still-empty list, so the button starts gray and unclickable, and the ticket count shows
        // "0".
        refreshData();
        getAccoutMoney();
        mBinding.btnBuy.setOnClickListener(view -> buyTheDreampackage());
        mBinding.btnCharge.setOnClickListener(v -> chargeNow());
        initItemStatus();
        initMyTikcet("0");
    }

    /**
     * Shows the counts of the selected package as a suffix. For example, giftNum 3 gives "心愿之星X3".
     * With nothing selected, the plain labels are shown.
     */
    private void itemSelectNum() {
        if (mSelectChargeBean == null) {
            mBinding.tvGiftNum.setText("心愿之星");
            mBinding.tvTicketNum.setText("心愿券");
        } else {
            mBinding.tvGiftNum.setText("心愿之星X" + mSelectChargeBean.getGiftNum());
            mBinding.tvTicketNum.setText("心愿券X" + mSelectChargeBean.getTicketNum());
        }
    }


    /**
     * 初始化购买按钮
     */
    private void initButton() {
        // With no selection the method returns early and the button keeps its previous text. The
        // label is white text followed by a yellow price. For example, amount 100 gives "购买心愿套餐
        // (100金币)", with the coin unit drawn at 12dp.
        if (mSelectChargeBean == null) return;
        MessageView.SpanBuilder builder = new MessageView.SpanBuilder(mBinding.btnBuy)
                .appendSpans("购买心愿套餐 ", new Object[]{new ForegroundColorSpan(Color.WHITE)})
                .appendSpans("(" + mSelectChargeBean.getAmount(), new Object[]{new ForegroundColorSpan(Color.YELLOW)})
                .appendSpans("金币", new Object[]{new ForegroundColorSpan(Color.YELLOW), new AbsoluteSizeSpan(12, true)})
                .appendSpans(")", new Object[]{new ForegroundColorSpan(Color.YELLOW)});
        mBinding.btnBuy.setText(builder.build());
    }

    /**
     * 初始化我的心愿券
     */
    private void initMyTikcet(String myTicket) {
        // The label and colon are drawn dark gray and the count is drawn in the app color. The
        // count is used exactly as passed in.
        MessageView.SpanBuilder builder = new MessageView.SpanBuilder(mBinding.tvMyTicket)
                .appendSpans("心愿券", new Object[]{new ForegroundColorSpan(0xff333333)})
                .appendSpans("：", new Object[]{new ForegroundColorSpan(0xff333333)})
                .appendSpans(myTicket, new Object[]{new ForegroundColorSpan(this.getApplication().getResources().getColor(R.color.appColor))});
        mBinding.tvMyTicket.setText(builder.build());
    }


    /**
     * 按钮初始化状态
     */
    private void initItemStatus() {
        // Enables buying only when the list has entries. The check looks at the list, not at
        // whether a package is selected.
        if (dataList == null || dataList.isEmpty()) {
            mBinding.btnBuy.setBackgroundResource(R.drawable.bg_chargenow_gray);
            mBinding.btnBuy.setClickable(false);
        } else {
            mBinding.btnBuy.setBackgroundResource(R.drawable.bg_chargenow);
            mBinding.btnBuy.setClickable(true);
        }
    }

    /**
     * 立即充值
     */
    private void chargeNow() {
        AppRouter.openCharge(this);
    }

    /**
     * 购买梦幻梦幻套
     */
    @SuppressLint("CheckResult")
    private void buyTheDreampackage() {
        // Without a selection no request is sent and only a toast is shown.
        if (mSelectChargeBean == null) {
            Toast.makeText(mContext, "请选择套餐", Toast.LENGTH_SHORT).show();
        } else {
            // On failure the error message is toasted. On success only the balances are reloaded;
            // the package list and the selection stay as they are.
            getViewModel().buyPackageByProdId(mSelectChargeBean.getId())
                    .doOnError(throwable -> {
                        Toast.makeText(mContext,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    })
                    .subscribe(result -> {
                        Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                        getAccoutMoney();
                    });
        }
    }


    /**
     * 获取用户金币
     */
    @SuppressLint("CheckResult")
    private void getAccoutMoney() {
        // Loads the current user's page with the stored uid and ticket. bindToLifecycle ties the
        // subscription to this activity's lifecycle. A null page or purse leaves the shown
        // balances unchanged, and the ticket count is passed on through initMyTikcet.
        UserModel.get().getMinePage(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if (info == null || info.getUserPurse() == null) return;
                    double goldNum = info.getUserPurse().goldNum;
                    mBinding.tvGoldNum.setText(FormatUtils.formatDouble(goldNum));
                    initMyTikcet(FormatUtils.formatDouble(info.getUserPurse().ticketNum));
                });
    }


    /**
     * 刷新梦幻套数据
     */
    @SuppressLint("CheckResult")
    public void refreshData() {
        // Builds a fresh list and marks its first element selected. For example, packages [A, B,
        // C] give dataList [A, B, C] with A as mSelectChargeBean. An empty response leaves the
        // list empty and the button disabled, while mSelectChargeBean keeps its old value. On
        // error only the button state is recomputed.
        getViewModel().getPackageChargeProdList().subscribe(tempChargeBeans -> {
            dataList = new ArrayList<>();
            for (int i = 0; i < tempChargeBeans.size(); i++) {
                if (i == 0) {
                    DreamPackageInfo bean = tempChargeBeans.get(0);
                    bean.isSelected = true;
                    mSelectChargeBean = bean;
                    dataList.add(bean);
                } else {
                    dataList.add(tempChargeBeans.get(i));
                }
            }
            adapter.setNewData(dataList);
            initItemStatus();
            initButton();
            itemSelectNum();
        }, throwable -> initItemStatus());
    }
}
