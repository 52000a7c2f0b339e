/*
 * Bottom sheet that shows the treasure boxes from TreasureBoxModel in a three-column grid,
 * together with the user's red-diamond balance from the wallet service. Boxes are set once in
 * onCreate if the model has them, and again whenever refresh is called. The balance is fetched in
 * onCreate and fetched again after each successful box opening reported by the adapter. Wallet
 * subscriptions are collected and cleared when the dialog leaves the window. Clicks open the ingot
 * screen, the rules dialog or the ingot list web page.
 */
package com.dratavan.cutesound.avroom.treasurebox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.TreasureBoxBinding;
import com.dratavan.cutesound.ingot.IngotOpenActivity;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.cutesound.ui.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.treasure_box.TreasureBoxModel;

import io.reactivex.disposables.CompositeDisposable;

public class TreasureBoxDialog extends BottomSheetDialog implements View.OnClickListener {
    TreasureBoxBinding binding;
    Context context;
    TreasureBoxAdapter adapter;
    /**
     * Created in onCreate and holds the wallet requests so they can be cleared on detach.
     */
    CompositeDisposable disposables;

    public TreasureBoxDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_treasure_box, null);
        // The layout is inflated without a parent, so getRootView() returns the layout itself.
        setContentView(layout.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupWindow();
        // Binds to the view already inflated and set as content, so the binding and the dialog
        // share one view tree.
        binding=DataBindingUtil.bind(layout);
        binding.setClickListener(this);
        // Three columns; the item decoration below is built with the same column count.
        binding.treasureList.setLayoutManager(new GridLayoutManager(context, 3));
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(context, 3, 9);
        binding.treasureList.addItemDecoration(gridSpacingItemDecoration);
        adapter = new TreasureBoxAdapter(R.layout.item_treasure_box);
        binding.treasureList.setAdapter(adapter);
        // Boxes are shown only when the model already has data. Later updates come through
        // refresh.
        if (TreasureBoxModel.get().getmTreasureBoxBean() != null && TreasureBoxModel.get().getmTreasureBoxBean().getBoxes() != null) {
            adapter.setNewData(TreasureBoxModel.get().getmTreasureBoxBean().getBoxes());
        }
        // Each successful opening fetches the wallet again so the balance text follows the claim.
        adapter.setOpenListener(() -> {
            disposables.add(PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid())
                    .subscribe(serviceResult -> {
                        binding.tvAction.setText(serviceResult.getRedDiamond());
                    }));
        });
        disposables.add(PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid())
                .subscribe(serviceResult -> {
                    binding.tvAction.setText(serviceResult.getRedDiamond());
                }));
    }

    /**
     * Does nothing until onCreate has created the adapter. Unlike onCreate it does not check the
     * model's data, so it needs the model to hold a bean by then.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.setNewData(TreasureBoxModel.get().getmTreasureBoxBean().getBoxes());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_entrance:
                IngotOpenActivity.start(getContext());
                break;
            case R.id.question:
                new TreasureRulesDialog(context).show();
                break;
            case R.id.tv_money:
            // All three money views lead to the same ingot list page, built from
            // UriProvider.JAVA_WEB_URL plus a fixed path.
            case R.id.money_right:
            case R.id.ic_money:
                CommonWebViewActivity.start(getContext(), UriProvider.JAVA_WEB_URL + "/mengxi/app/ingot/list");
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes pending wallet requests so their callbacks no longer set text on this
        // dialog's views, and leaves the composite usable.
        disposables.clear();
    }

    /**
     * Makes the window fill the screen in both directions and removes the decor view's padding, so
     * the sheet layout can reach the screen edges.
     */
    private void setupWindow() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width=WindowManager.LayoutParams.MATCH_PARENT;
        wl.height=WindowManager.LayoutParams.MATCH_PARENT;
        // 水平边距占父窗口宽度的比例
        wl.horizontalMargin = 0;
        getWindow().setAttributes(wl);
        // 背景不变暗
        getWindow().setDimAmount(0.0f);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
}
