/*
 * Shows the treasure box rules as one image in a small, fixed-size dialog. onCreate requests the
 * rule list, takes the key of the entry whose description matches a fixed text, then requests that
 * rule and loads its data into ivIcon. The close button or a touch outside dismisses it.
 */
package com.dratavan.cutesound.avroom.treasurebox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.TitleContentBinding;
import com.dratavan.cutesound.ingot.bean.RuleBean;
import com.dratavan.cutesound.ingot.viewmodel.IngotModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

import java.util.List;

public class TreasureRulesDialog extends AppCompatDialog implements View.OnClickListener {
    TitleContentBinding binding;
    Context context;

    public TreasureRulesDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_treasure_rules_box, null);
        setContentView(layout.getRootView());
        setupWindow();
        // Binding comes after setContentView so the click listener is set on the views actually
        // shown.
        binding=DataBindingUtil.bind(layout);
        binding.setClickListener(this);
        //获取规则列表
        IngotModel.getInstance().getRules()
                .subscribe(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        // If no entry matches, the loop ends with the key still empty and the
                        // second request is still sent with it.
                        String key = "";
                        int size = serviceResult.getData().size();
                        List<RuleBean> data = serviceResult.getData();
                        for (int i = 0; i < size; i++) {
                            // Exact text match on the description; break keeps the first matching
                            // entry.
                            if (data.get(i).getDesc().equals("元宝宝箱说明")) {
                                key = data.get(i).getKey();
                                break;
                            }
                        }
                        // Sent only after the list request succeeds, so the two requests always
                        // run in this order.
                        IngotModel.getInstance().getRule(key)
                                .subscribe(serviceResult1 -> {
                                    if (serviceResult1.isSuccess()) {
                                        // The rule's data is passed straight to the image loader
                                        // as the image source.
                                        ImageLoadUtils.loadImage(getContext(), serviceResult1.getData(), binding.ivIcon);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    private void setupWindow() {
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        /**compat dialog size */
        wl.width= ScreenUtil.dip2px(230);
        wl.height= ScreenUtil.dip2px(171);
        // 背景不变暗
        wl.dimAmount = 0.0f;
        getWindow().setAttributes(wl);
    }
}
