/*
 * Shows detailed account entries for one room over a time span, with a popup to filter them by
 * type. start packs two time strings and a room uid into extras, and init reads them back.
 * setupList then attaches the adapter and calls loadData, which copies the stored values and the
 * current filterType into the FamilyAccountDetailViewModel and subscribes to its load. Picking a
 * different popup entry updates filterType and the label, then reloads; picking the entry already
 * selected does nothing.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.ActivityFamilyAccountDetailBinding;
import com.dratavan.cutesound.family.adapter.FamilyAccountDetailAdapter;
import com.dratavan.cutesound.family.viewmodel.FamilyAccountDetailViewModel;
import com.dratavan.xchat_android_library.annotation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ActLayoutRes(layout = R.layout.activity_family_account_detail)
public class FamilyAccountDetailActivity extends BaseVmActivity {
    String startTime;
    String endTime;
    long roomUid;
    FamilyAccountDetailAdapter adapter;
    /**
     * This is set to 0, 1 or 2 by the popup's all, receiver_gift and receiver_red_paper entries
     * and is copied into serialType on every load; it starts at 0.
     */
    int filterType = 0;

    @Override
    protected BaseViewModel creatModel() {
        return createViewModel();
    }

    public static void start(Context context, String startTime, String endTime, long roomUid) {
        Intent intent = new Intent(context, FamilyAccountDetailActivity.class);
        // The key is spelled "starTime" both here and in init, so the two must change together or
        // startTime reads back as null.
        intent.putExtra("starTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("roomUid", roomUid);
        context.startActivity(intent);
    }

    protected FamilyAccountDetailViewModel createViewModel() {
        return new FamilyAccountDetailViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("流水明细");
        startTime = getIntent().getStringExtra("starTime");
        endTime = getIntent().getStringExtra("endTime");
        // The room uid falls back to 0 when the extra is absent.
        roomUid = getIntent().getLongExtra("roomUid", 0);
        setupList();
    }

    private void setupList() {
        adapter = new FamilyAccountDetailAdapter(R.layout.item_family_account_detail, 21);

        adapter.setOnItemChildClickListener((ad, view, position) -> {

        });
        ((ActivityFamilyAccountDetailBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityFamilyAccountDetailBinding) mBinding).recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        ((FamilyAccountDetailViewModel) getViewModel()).endDate = startTime;
        ((FamilyAccountDetailViewModel) getViewModel()).startDate = endTime;
        ((FamilyAccountDetailViewModel) getViewModel()).date = roomUid;
        ((FamilyAccountDetailViewModel) getViewModel()).serialType = filterType;
        // An empty result shows the no-data state and any other result clears the status view; an
        // error shows its message in a toast.
        mCompositeDisposable.add(((FamilyAccountDetailViewModel) getViewModel()).loadData(false).subscribe(familyAccountDetailBeans -> {
            if (ListUtils.isListEmpty(familyAccountDetailBeans))
                showNoData();
            else hideStatus();
        }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on select_type open the popup, anchored under selectType; every click still
        // goes to the superclass first.
        if(v.getId() == R.id.select_type){
            showFilterPopup(((ActivityFamilyAccountDetailBinding) mBinding).selectType);
        }
    }

    private void showFilterPopup(View mView){
        // A new popup is inflated and built on every tap; it is not kept in a field, so each one
        // is independent.
        LinearLayout windview = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.dialog_family_gift_red_paper, null, false);
        PopupWindow window = new PopupWindow(windview);
        // The popup size is fixed at 76 by 84 dp, converted to pixels for the current screen
        // density.
        window.setWidth(DensityUtils.dip2px(getApplicationContext(), 76));
        window.setHeight(DensityUtils.dip2px(getApplicationContext(), 84));
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        // Setting a background drawable lets the outside-touchable setting close the popup when
        // the user taps outside it, since some platform versions need a background for that.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        windview.findViewById(R.id.all).setOnClickListener(v -> {
            // Re-selecting the current filter returns early, which leaves the popup open and skips
            // the reload.
            if(filterType == 0){
                return;
            }
            filterType = 0;
            window.dismiss();
            ((ActivityFamilyAccountDetailBinding) mBinding).tvSelectType.setText(((TextView)v).getText().toString());
            loadData();
        });

        windview.findViewById(R.id.receiver_gift).setOnClickListener(v -> {
            if(filterType == 1){
                return;
            }
            filterType = 1;
            window.dismiss();
            ((ActivityFamilyAccountDetailBinding) mBinding).tvSelectType.setText(((TextView)v).getText().toString());
            loadData();
        });
        windview.findViewById(R.id.receiver_red_paper).setOnClickListener(v -> {
            if(filterType == 2){
                return;
            }
            filterType = 2;
            window.dismiss();
            ((ActivityFamilyAccountDetailBinding) mBinding).tvSelectType.setText(((TextView)v).getText().toString());
            loadData();
        });
        // The popup is shown directly below the anchor with no offset.
        window.showAsDropDown(mView, 0, 0);
    }
}
