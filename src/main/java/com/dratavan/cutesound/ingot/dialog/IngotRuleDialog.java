/*
 * Shows a rules image in a bottom-anchored dialog that leaves the top of the screen uncovered. On
 * create it requests the list of rules and picks the key of the first rule whose `desc` is empty.
 * It then requests that single rule by key and loads the returned string into the `content` image
 * view as an image address. The two requests are chained, so the image appears only after both
 * succeed.
 */
package com.dratavan.cutesound.ingot.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ingot.bean.RuleBean;
import com.dratavan.cutesound.ingot.viewmodel.IngotModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

import java.util.List;

public class IngotRuleDialog extends AppCompatDialog {
    private Context context;

    public IngotRuleDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_ingot_rule);
        // Looked up before the requests start so the nested callback can load the image into it.
        ImageView rule = this.findViewById(R.id.content);
        configureWindow();
        findViewById(R.id.close).setOnClickListener(v -> {
            this.dismiss();
        });
        // The subscription has no error handler and is not tied to the dialog's lifetime, so its
        // callbacks can still run after the dialog is dismissed.
        IngotModel.getInstance().getRules().subscribe(rules -> {
            if (rules.isSuccess()) {
                int size = rules.getData().size();
                List<RuleBean> ruleBeans = rules.getData();
                String key = "";
                // The scan stops at the first match; later rules with an empty `desc` are ignored.
                for (int i = 0; i < size; i++) {
                    if (ruleBeans.get(i).getDesc().equals("")) {
                        key = ruleBeans.get(i).getKey();
                        break;
                    }
                }
                // The second request runs whenever the first one succeeds, even if the loop found
                // no match and `key` kept its initial value.
                IngotModel.getInstance().getRule(key).subscribe(s -> {
                    if (s.isSuccess()) {
                        // The returned data string is passed to `ImageLoadUtils` as the image
                        // source for the `content` view.
                        ImageLoadUtils.loadImage(getContext(), s.getData(), rule);
                    }
                });
            }
        });
    }

    private void configureWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the screen height with 109 subtracted in the dp unit of the `ScreenUtil`
        // helpers, converted back to pixels, matching the record dialog.
        params.height = ScreenUtil.dip2px(ScreenUtil.px2dip(ScreenUtil.screenHeight) - 109);
        params.horizontalMargin = 0f;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
