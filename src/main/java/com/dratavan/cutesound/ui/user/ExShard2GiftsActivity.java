/*
 * Lets the user exchange shards for gifts shown in a three-column grid. init loads the gift list,
 * the shard and ticket balances, and the URL of the rule image shown in a dialog; these three
 * requests run independently. Pull-to-refresh reloads only the gift list. When the adapter asks
 * for an exchange through startExGift, the request runs and a success reloads the balances.
 */
package com.dratavan.cutesound.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ExShard2GiftsBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.common.widget.dialog.CommonConfirmDialog;
import com.dratavan.cutesound.AppRouter;
import com.dratavan.cutesound.ui.user.adapter.ExChangeGiftsAdapter;
import com.dratavan.cutesound.ui.user.bean.ShardGiftsInfo;
import com.dratavan.cutesound.ui.user.viewModel.ExchangeGiftsVm;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain 碎片兑换礼物
 */
@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.activity_me_exchange_gifts)
public class ExShard2GiftsActivity extends BaseVmActivity<ExShard2GiftsBinding, ExchangeGiftsVm> implements SwipeRefreshLayout.OnRefreshListener, ExChangeGiftsAdapter.DialogListener {


    private List<ShardGiftsInfo> dataList = new ArrayList<>();
    private ExChangeGiftsAdapter adapter;
    /**
     * Static, so it is shared by every instance of this screen. It stays null until getRuleImg
     * succeeds, and tapping the rule text before then passes null to the dialog.
     */
    private static String ruleUrl;


    public static void start(Context context) {
        Intent intent = new Intent(context, ExShard2GiftsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ExchangeGiftsVm creatModel() {
        return new ExchangeGiftsVm();
    }

    @Override
    protected void init() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExChangeGiftsAdapter();
        adapter.setDialogListener(this);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.tvExchangeRecord.setOnClickListener(v -> AppRouter.openExchangeGiftsRecord(this));
        mBinding.tvRoomGameRecord.setOnClickListener(v -> AppRouter.openExchangeGiftsRoomRecord(this));

        // Opens a dialog that shows the rule image from ruleUrl, with a close button.
        mBinding.tvRule.setOnClickListener(view -> {
            CommonConfirmDialog dialog = new CommonConfirmDialog(this);
            dialog.setCancelEnable(false);
            dialog.showImageDialog("规则说明", "关闭", ruleUrl);
        });
        refreshData();
        getMyShardNum();
        getRuleImg();
    }

    /**
     * 获取规则说明图
     */
    @SuppressLint("CheckResult")
    private void getRuleImg() {
        // A failure is only printed, and ruleUrl keeps whatever value it already had.
        getViewModel().getConfigimgurl()
                .doOnError(Throwable::printStackTrace)
                .subscribe(ruleUrlEntry -> ruleUrl = ruleUrlEntry.getRuleUrl());
    }


    /**
     * 刷新数据
     */
    @SuppressLint("CheckResult")
    public void refreshData() {
        // The refresh spinner is stopped on both success and error. On success the whole list is
        // replaced by the new result.
        getViewModel().getShardGiftsList()
                .doOnError(throwable -> mBinding.swipeRefresh.setRefreshing(false))
                .subscribe(result -> {
                    mBinding.swipeRefresh.setRefreshing(false);
                    this.dataList = result;
                    adapter.setNewData(dataList);
                });
    }


    /**
     * 碎片兑换
     */
    @SuppressLint("CheckResult")
    private void exchangeToGifts(String giftId) {
        // On failure the error message is toasted. On success the result is logged, the shard and
        // ticket balances are reloaded and a success toast is shown. The gift list itself is not
        // reloaded.
        getViewModel().startExchange(giftId).doOnError(throwable -> {
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                })
                .subscribe(result -> {
                    Log.e("alex", "碎片兑换：" + result);
                    getMyShardNum();
                    Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 获取我的碎片和心愿券
     */
    @SuppressLint("CheckResult")
    private void getMyShardNum() {
        // Loads the current user's page tied to this activity's lifecycle. It shows shardNum and
        // ticketNum from the purse, and a null page or purse leaves both labels unchanged.
        UserModel.get().getMinePage(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if (info == null || info.getUserPurse() == null) return;
                    double shardNum = info.getUserPurse().shardNum;
                    mBinding.tvShardNum.setText(FormatUtils.formatDouble(shardNum));
                    double diamondNum = info.getUserPurse().ticketNum;
                    mBinding.tvTicketNum.setText(FormatUtils.formatDouble(diamondNum));
                });
    }


    /**
     * A swipe refresh reloads the gift list only, not the balances.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Called by the adapter's dialog listener. The id is passed on unchanged as the gift id of the
     * exchange.
     */
    @Override
    public void startExGift(String shardId) {
        exchangeToGifts(shardId);
    }
}
