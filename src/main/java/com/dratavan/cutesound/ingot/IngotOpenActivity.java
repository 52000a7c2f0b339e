/*
 * Runs a prize-draw screen paid from the red-diamond balance. init starts an SVGA animation, shows
 * the wallet balance, fetches the unit price and the prize list, and registers for wallet update
 * events. Prizes are laid out as cells in a three-column grid. Each draw button calls drawPrize
 * with 1, 10 or 100, which opens the draw through IngotModel, shows the result in IngotPrizeDialog
 * and lowers the local balance by count times price. Every request goes into one
 * CompositeDisposable, which onDestroy clears after unregistering from the event bus.
 */
package com.dratavan.cutesound.ingot;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.ActivityIngotOpenBinding;
import com.dratavan.cutesound.ingot.bean.IngotPrizesResponseBean;
import com.dratavan.cutesound.ingot.dialog.IngotPrizeDialog;
import com.dratavan.cutesound.ingot.dialog.IngotRecordDialog;
import com.dratavan.cutesound.ingot.dialog.IngotRuleDialog;
import com.dratavan.cutesound.ingot.viewmodel.IngotModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摇元宝页面
 */

@ContentLayout(value =  R.layout.activity_ingot_open)
public class IngotOpenActivity extends BaseVmActivity<ActivityIngotOpenBinding,BaseViewModel> {
    private SVGAParser svgaParser;
    /**
     * Holds every request subscription so that onDestroy can drop them all in one call.
     */
    private CompositeDisposable disposables;
    private double  balance;//元宝余额
    /**
     * Zero means the price is not loaded yet. drawPrize checks for this and fetches the price
     * before drawing.
     */
    int    price = 0;//抽奖单价
    /**
     * Set only after a successful load with at least one entry, and then passed to showPrizes.
     */
    List<IngotPrizesResponseBean> prizes;//抽奖奖项

    public static void start(Context context){
        Intent intent = new Intent(context, IngotOpenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {
        return new BaseViewModel();
    }

    @Override
    protected void init() {
        disposables = new CompositeDisposable();
        initTitleBar("元宝快乐赢");
        svgaParser = new SVGAParser(this.getApplicationContext());
        // The asset is parsed asynchronously. If parsing fails, the animation view stays empty and
        // no error is reported.
        svgaParser.a("SVGA/ingot.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                mBinding.svgaIngot.setImageDrawable(svgaDrawable);
                mBinding.svgaIngot.setLoops(0);//设置重复次数，0无限循环
                mBinding.svgaIngot.b();
            }

            @Override
            public void onError() {

            }
        });
        showBalance();
        loadPrice();
        loadPrizes();
        // Registration comes last, after the first balance has been shown, so wallet updates
        // arrive only after that.
        EventBus.getDefault().register(this);
    }

    private void loadPrizes() {
        disposables.add(IngotModel.getInstance().getPrizes().subscribe(result -> {
            // An empty list is handled like a failure and leaves the grid untouched.
            if (result.isSuccess()&&result.getData().size()>0){
                prizes = result.getData();
                showPrizes(prizes);
            }
        }));
    }

    private void showPrizes(List<IngotPrizesResponseBean> prizes) {
        int count = prizes.size();
        int line = count/3;       // 基础行数
        int remainder = count%3;  //多余的
        int lineCount;
        // line is never negative, so this branch only keeps lineCount equal to line.
        if (line>0){
            lineCount = line;
        }else {
            lineCount = 0;
        }
        if (remainder>0){
            lineCount = lineCount +1;
        }

        mBinding.gridPrizes.setColumnCount(3);
        mBinding.gridPrizes.setRowCount(lineCount);
        ConstraintLayout.LayoutParams params =  (ConstraintLayout.LayoutParams) mBinding.gridPrizes.getLayoutParams();

        // getWidth returns the laid-out width, which is 0 before the grid's first layout pass; in
        // that case the margin below stays 0.
        int width  =  mBinding.gridPrizes.getWidth();  //当前griview 实际宽度
        int padding = 315;  //实际期望宽度
        int dp2px = DensityUtils.dip2px(getApplicationContext(),padding);
        int margin = 0;

        // Centres a 315 dp content area. For example, if the grid is 1080 px wide and 315 dp
        // converts to 945 px, each side margin becomes 67 px after integer division.
        if (width>dp2px){
             margin = (width-dp2px)/2;
        }

        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        mBinding.gridPrizes.setLayoutParams(params);
        //动态添加child
        for (int i = 0; i < prizes.size(); i++) {
            IngotPrizesResponseBean prize =  prizes.get(i);
            // Inflated with no parent, so the cell gets its layout params from the grid when it is
            // added.
            ConstraintLayout layout = (ConstraintLayout) View.inflate(getApplicationContext(),R.layout.item_ingot_jackpot,null);
            // A null prize still adds an empty cell, so cell order keeps matching the list
            // indices.
            if(prize!=null){
                ((TextView)layout.findViewById(R.id.item_name)).setText(prize.getPrizeName());
                ImageView prizeSrc =  layout.findViewById(R.id.ingot_prize_src);
                ImageLoadUtils.loadImage(IngotOpenActivity.this, prize.getPrizeImgUrl(),prizeSrc, R.drawable.icon_gift_empty);
                ImageView  imgTip = layout.findViewById(R.id.tip);
                // A tip resource of 0 means no tip, and the image drawable is cleared.
                int  tipRes   = getPrizeTipRes(prize.getPrizeType());
                Drawable drawable ;
                if (tipRes!=0){
                     drawable = getResources().getDrawable(tipRes);
                  imgTip.setImageDrawable(drawable);
                }else {
                    imgTip.setImageDrawable(null);
                }
            }
           mBinding.gridPrizes.addView(layout);
        }
    }

    /**
     * 加载抽奖价格
     */
    private void loadPrice() {
        disposables.add(IngotModel.getInstance().getPrice().subscribe(result -> {
            if (result.isSuccess()){
                // The price arrives as a string and is parsed as an int. The three labels show 1,
                // 10 and 100 times it, so a price of 20 shows 20, 200 and 2000.
                price = Integer.valueOf(result.getData());
                mBinding.tvOnePrice.setText("消耗"+price+"元宝");
                mBinding.tvTenPrice.setText("消耗"+price*10+"元宝");
                mBinding.tvHundredPrice.setText("消耗"+price*100+"元宝");
            }
        }));
    }

    private void showBalance() {
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (null != walletInfo) {
            // Without wallet info, the earlier balance is kept, which starts at 0.
            balance = walletInfo.getRedDiamondNum();
        }
        // Grouping is turned off so large balances print without thousands separators, for example
        // 12345 rather than 12,345. The rest of the format follows the default locale.
        DecimalFormat decimalFormat = (DecimalFormat) (NumberFormat.getInstance());
        decimalFormat.setGroupingUsed(false);
        mBinding.tvBalance.setText(decimalFormat.format(balance));
    }

    /**
     * 元宝余额信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        // Repeats the showBalance steps, run on the main thread each time a wallet update event is
        // posted.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (null != walletInfo) {
            balance = walletInfo.getRedDiamondNum();
        }
        DecimalFormat decimalFormat = (DecimalFormat) (NumberFormat.getInstance());
        decimalFormat.setGroupingUsed(false);
        mBinding.tvBalance.setText(decimalFormat.format(balance));
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The base handler runs first, then the click is dispatched by view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.rule: //规则
                IngotRuleDialog ruleDialog = new IngotRuleDialog(IngotOpenActivity.this);
                ruleDialog.show();
                break;
            case R.id.record: //记录
                // 抽奖记录dialog
                IngotRecordDialog recordDialog = new IngotRecordDialog(IngotOpenActivity.this);
                recordDialog.show();
                break;
            case R.id.open_one:
                drawPrize(1);
                break;
            case R.id.open_ten:
                drawPrize(10);
                break;
            case R.id.open_hundred:
                drawPrize(100);
                break;
            default:
                break;
        }
        
    }

    /**
     * 抽奖
     * @param count 抽奖次数
     */
    private void drawPrize(int count) {
        // While the price is unknown, the price request runs first and the draw is chained inside
        // its success. The deduction therefore uses the fetched price rather than 0.
        if (price==0){
            disposables.add(IngotModel.getInstance().getPrice().subscribe(result -> {
                // If the price result is not a success, nothing is drawn and no message is shown.
                if (result.isSuccess()){
                    price = Integer.valueOf(result.getData());
                    disposables.add(IngotModel.getInstance().openIngot(count).subscribe(result12 -> {
                        if (result12.isSuccess()){
                            // dialog
                            IngotPrizeDialog dialog = new IngotPrizeDialog(IngotOpenActivity.this,result12.getData());
                            dialog.show();
                            // The local balance drops by count times price; for example, 10 draws
                            // at price 20 subtract 200.
                            int minusurl = count*price;
                            PayModel.get().minusRedGold(minusurl);
                        }else {
                            Toast.makeText(IngotOpenActivity.this,result12.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    },throwable -> {
                        Toast.makeText(IngotOpenActivity.this,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }));
                }
            },throwable -> {
                Toast.makeText(IngotOpenActivity.this,throwable.getMessage(),Toast.LENGTH_SHORT).show();
            }));
        }else {
            // The price is already loaded, so the draw request is sent directly.
            disposables.add(IngotModel.getInstance().openIngot(count).subscribe(result -> {
                if (result.isSuccess()){
                    // dialog
                    IngotPrizeDialog dialog = new IngotPrizeDialog(IngotOpenActivity.this,result.getData());
                    dialog.show();
                    int minusurl = count*price;
                    PayModel.get().minusRedGold(minusurl);
                }else {
                    Toast.makeText(IngotOpenActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            },throwable -> {
                Toast.makeText(IngotOpenActivity.this,throwable.getMessage(),Toast.LENGTH_SHORT).show();
            }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
        // 页面销毁后不再回调请求结果
        if (disposables != null) {
            disposables.clear();
        }
    }

    public static int getPrizeTipRes(int prizeType) {
        // Types 2, 3 and 4 each map to a tip drawable. Any other type returns 0, which showPrizes
        // treats as no tip.
        int tipRes = 0;
        switch (prizeType){
            case 2:
                tipRes = R.drawable.ic_ingot_jackpot_item_tip1;
                break;
            case 3:
                tipRes = R.drawable.ic_ingot_jackpot_item_tip;
                break;
            case 4:
                tipRes = R.drawable.ic_ingot_jackpot_item_tip2;
                break;
            default:
                break;
        }
        return tipRes;
    }

}
