/*
 * Lists per-room account rows either for one day or for a time range. start passes loadType 0 with
 * a date string, and startWithRange passes loadType 1 with start and end times in milliseconds.
 * init reads these extras and shows either the date text or both endpoints, then setupAdapter
 * builds the list and calls loadData, which writes the bounds into the FamilyAccountDayViewModel
 * and subscribes to its load. Tapping a row opens FamilyAccountDetailActivity with the same bounds
 * and that row's room uid.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.databinding.ActivityAccountDayBinding;
import com.dratavan.cutesound.family.adapter.FamilyAccountDayAdapter;
import com.dratavan.cutesound.family.bean.FamilyAccountDayBean;
import com.dratavan.cutesound.family.viewmodel.FamilyAccountDayViewModel;
import com.dratavan.xchat_android_library.annotation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.text.SimpleDateFormat;

@ActLayoutRes(layout = R.layout.activity_account_day)
public class FamilyAccountDayActivity extends BaseVmActivity {
    FamilyAccountDayAdapter adapter;
    /**
     * This is used only when loadType is 0, both as the displayed text and as the prefix of the
     * two day-bound strings.
     */
    String  date = "";
    /**
     * startTime and endTime are epoch milliseconds, used only when loadType is not 0; a missing
     * extra defaults to 0.
     */
    long startTime = 0;
    long endTime = 0;
    String dateTimeFormat = "yyyy-MM-dd HH:mm";
    String dateTimeSecondFormat = "yyyy-MM-dd HH:mm:ss";
    String dateFormat = "yyyy-MM-dd";
    String timeFormat = "HH:mm";
    /**
     * A value of 0 means a single date; any other value takes the range branch in both init and
     * loadData.
     */
    private int loadType = 0;

    @Override
    protected BaseViewModel creatModel() {
        // Every getViewModel() result is cast to FamilyAccountDayViewModel, which holds only while
        // createViewModel returns that type or a subclass of it.
        return createViewModel();
    }

    public static void start(Context context, String date) {
        Intent intent = new Intent(context, FamilyAccountDayActivity.class);
        intent.putExtra("loadType", 0);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }
    public static void startWithRange(Context context, long startTime, long endTime) {
        Intent intent = new Intent(context, FamilyAccountDayActivity.class);
        intent.putExtra("loadType", 1);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    protected FamilyAccountDayViewModel createViewModel() {
        return new FamilyAccountDayViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("房间流水");
        loadType = getIntent().getIntExtra("loadType",0);
        if(loadType == 0) {
            date = getIntent().getStringExtra("date");
            ((ActivityAccountDayBinding) mBinding).tvDate.setText(date);
            ((ActivityAccountDayBinding) mBinding).llTimeRange.setVisibility(View.GONE);
            ((ActivityAccountDayBinding) mBinding).tvDate.setVisibility(View.VISIBLE);
        }else {
            startTime = getIntent().getLongExtra("startTime", 0);
            endTime = getIntent().getLongExtra("endTime", 0);

            // The two formatters split each timestamp into a "yyyy-MM-dd" line and an "HH:mm" line
            // beneath it, using the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(timeFormat);

            ((ActivityAccountDayBinding) mBinding).tvStartTime.setText(simpleDateFormat.format(startTime) + "\n" + simpleDateFormat1.format(startTime));
            ((ActivityAccountDayBinding) mBinding).tvEndTime.setText(simpleDateFormat.format(endTime) + "\n" + simpleDateFormat1.format(endTime));
            ((ActivityAccountDayBinding) mBinding).llTimeRange.setVisibility(View.VISIBLE);
            ((ActivityAccountDayBinding) mBinding).tvDate.setVisibility(View.GONE);
        }
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new FamilyAccountDayAdapter(R.layout.item_family_account_day, 93);

        adapter.setOnItemClickListener((ad, view, position) -> {
            FamilyAccountDayBean item = (FamilyAccountDayBean) ad.getItem(position);
            // Arguments go in as (endDate, startDate). FamilyAccountDetailActivity.loadData
            // assigns them back crosswise, so the detail view model ends up with the same endDate
            // and startDate values as this one.
            FamilyAccountDetailActivity.start(this, ((FamilyAccountDayViewModel) this.getViewModel()).endDate,
                    ((FamilyAccountDayViewModel) this.getViewModel()).startDate, item.getRoomUid());
        });
        ((ActivityAccountDayBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityAccountDayBinding) mBinding).recyclerView.setAdapter(adapter);
        // loadData runs only after the adapter is attached, and setupAdapter is called once from
        // init.
        loadData();
    }

    private void loadData() {
        // For a single date, the bounds are the date string with " 00:00:00" and " 23:59:59"
        // appended, matching the "yyyy-MM-dd HH:mm:ss" text that range mode produces when the date
        // is passed as yyyy-MM-dd. The day's start goes into endDate and its end into startDate.
        if(loadType == 0) {
            ((FamilyAccountDayViewModel) getViewModel()).endDate = date + " 00:00:00";
            ((FamilyAccountDayViewModel) getViewModel()).startDate = date + " 23:59:59";
        }else {
            // In range mode the start millis are formatted into endDate and the end millis into
            // startDate, with seconds included, matching the field order of the single-date
            // branch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeSecondFormat);
            ((FamilyAccountDayViewModel) getViewModel()).endDate = simpleDateFormat.format( startTime);
            ((FamilyAccountDayViewModel) getViewModel()).startDate = simpleDateFormat.format( endTime);
        }

        // The subscription is added to the activity's disposable container. An empty result list
        // shows the no-data state, any other result clears the status view, and an error shows its
        // message in a toast.
        mCompositeDisposable.add(((FamilyAccountDayViewModel) getViewModel()).loadData(false).subscribe(familyAccountDayBeans -> {
            if (ListUtils.isListEmpty(familyAccountDayBeans))
                showNoData();
            else hideStatus();
        }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show()));
    }
}
