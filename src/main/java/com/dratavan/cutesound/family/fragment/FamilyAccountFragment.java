/*
 * Shows a list of account entries, loaded through FamilyAccountViewModel, for a time range chosen
 * by the type argument. Types 0 and 1 use fixed ranges that end now. Type 2 shows a range in two
 * text fields, which the user can change with date-time pickers. initiate reads the arguments and
 * fills the range texts. setupList then builds the adapter and calls loadData, which computes
 * startTime and endTime, copies them as strings into the view model and requests the list. The
 * picker callbacks write the same two fields and reload through reloadIfRangeValid, and a
 * RefreshFamilyAccountEvent on the EventBus reruns loadData.
 */
package com.dratavan.cutesound.family.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.FragmentFamilyAccountBinding;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.family.activity.FamilyAccountDayActivity;
import com.dratavan.cutesound.family.adapter.FamilyAccountAdapter;
import com.dratavan.cutesound.family.bean.FamilyAccountBean;
import com.dratavan.cutesound.family.event.RefreshFamilyAccountEvent;
import com.dratavan.cutesound.family.viewmodel.FamilyAccountViewModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家族账目
 */
@ContentLayout(R.layout.fragment_family_account)
public class FamilyAccountFragment extends BaseVmFragment {

    /**
     * Created in setupList, so it does not exist until initiate has run; loadData relies on it for
     * setEnableLoadMore.
     */
    FamilyAccountAdapter adapter;
    /**
     * In loadData, 0 covers the last 7 days, 1 the last 15 days, and any other value a range
     * chosen with the two pickers.
     */
    int type = 0;
    /**
     * Minute-precision pattern used for the two range text fields and for parsing them back when a
     * picker opens.
     */
    String dateFormat = "yyyy-MM-dd HH:mm";
    /**
     * Second-precision pattern used for the date strings handed to the view model.
     */
    String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    protected TimePickerDialog.Builder datePicker;
    /**
     * Range bounds in epoch milliseconds, shared by loadData, both picker callbacks,
     * reloadIfRangeValid and the sum_top click, which passes them on to the day activity.
     */
    long startTime = 0;
    long endTime = 0;
    /**
     * Read from the arguments in initiate and used only when type is 2, where it makes the range
     * start at the first moment of the current month instead of 15 days back.
     */
    boolean monthToNow = false;

    @Override
    protected BaseViewModel creatModel() {
        return createAccountModel();
    }

    /**
     * Stores type in the arguments for initiate to read; monthToNow is left unset, so getBoolean
     * in initiate yields false.
     */
    public static FamilyAccountFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FamilyAccountFragment fragment = new FamilyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FamilyAccountFragment newInstance(int type, boolean monthToNow) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("monthToNow", monthToNow);
        FamilyAccountFragment fragment = new FamilyAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected FamilyAccountViewModel createAccountModel() {
        return new FamilyAccountViewModel();
    }

    /**
     * loadData recomputes the range from type, so for type 2 a range picked by hand is replaced
     * on refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyRefresh(RefreshFamilyAccountEvent refreshFamilyAccountEvent) {
        loadData();
    }

    /**
     * Registers on the EventBus first so familyRefresh can fire; onDestroy undoes this. The
     * fragment must be built through a newInstance method, since the type is unboxed straight from
     * the arguments.
     */
    @Override
    public void initiate() {
        EventBus.getDefault().register(this);
        type = (int) getArguments().get("type");
        monthToNow = getArguments().getBoolean("monthToNow");
        // Only type 2 keeps the range layout visible, so the pickers can be reached only for that
        // type.
        if (type != 2) {
            ((FragmentFamilyAccountBinding) mBinding).rangeLayout.setVisibility(View.GONE);
        } else {
            if (monthToNow) {
                ((FragmentFamilyAccountBinding) mBinding).startTimeText.setText(getMonthStartString());
                ((FragmentFamilyAccountBinding) mBinding).endTimeText.setText(TimeUtil.getDateTimeString(System.currentTimeMillis(), dateFormat));
            } else {
                ((FragmentFamilyAccountBinding) mBinding).endTimeText.setText(TimeUtil.getDateTimeString(System.currentTimeMillis(), dateFormat));
                ((FragmentFamilyAccountBinding) mBinding).startTimeText.setText(TimeUtil.getDateTimeString(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 15, dateFormat));
            }

        }
        // Must come after the range texts are set; setupList creates the adapter and then calls
        // loadData, which needs that adapter.
        setupList();
    }

    private void setupList() {
        adapter = new FamilyAccountAdapter(R.layout.item_family_account, 93);
        // A row click opens the day view for that row's date string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FamilyAccountBean.ListBean item = (FamilyAccountBean.ListBean) adapter.getItem(position);
            FamilyAccountDayActivity.start(getActivity(), item.getDateStr());
        });
        ((FragmentFamilyAccountBinding) mBinding).accountList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((FragmentFamilyAccountBinding) mBinding).accountList.setAdapter(adapter);
        loadData();
    }

    /**
     * Recomputes the range from type on every call and ignores the text fields. It pushes both
     * bounds, formatted with dateTimeFormat, into the view model, then subscribes to its
     * loadData(false). An empty result shows the no-data state, any other result hides the status,
     * and an error shows its message in a toast. The subscription is added to
     * mCompositeDisposable.
     */
    private void loadData() {
        if (type == 0) {
            // 60000 ms is a minute, so 60000 * 60 * 24 * 7 = 604,800,000 ms is 7 days; this stays
            // below the int limit, so the product does not wrap before being subtracted.
            startTime = System.currentTimeMillis() - 60000 * 60 * 24 * 7;
            endTime = System.currentTimeMillis();
            ((FamilyAccountViewModel) getViewModel()).endDate = TimeUtil.getDateTimeString(System.currentTimeMillis() - 60000 * 60 * 24 * 7, dateTimeFormat);
            ((FamilyAccountViewModel) getViewModel()).startDate = TimeUtil.getNowDatetime();
            // Load more is turned off for the two fixed ranges and on only for type 2.
            adapter.setEnableLoadMore(false);
        } else if (type == 1) {
            startTime = System.currentTimeMillis() - 60000 * 60 * 24 * 15;
            endTime = System.currentTimeMillis();
            ((FamilyAccountViewModel) getViewModel()).endDate = TimeUtil.getDateTimeString(System.currentTimeMillis() - 60000 * 60 * 24 * 15, dateTimeFormat);
            ((FamilyAccountViewModel) getViewModel()).startDate = TimeUtil.getNowDatetime();
            adapter.setEnableLoadMore(false);
        } else {
            // For type 2 the start is the month start when monthToNow is set, else 15 days back
            // (1,296,000,000 ms); the end is always now.
            if (monthToNow) {
                startTime = getMonthStartMillis();
            } else {
                startTime = System.currentTimeMillis() - 60000 * 60 * 24 * 15;
            }
            endTime = System.currentTimeMillis();
            ((FamilyAccountViewModel) getViewModel()).endDate = TimeUtil.getDateTimeString(startTime, dateTimeFormat);
            ((FamilyAccountViewModel) getViewModel()).startDate = TimeUtil.getDateTimeString(endTime, dateTimeFormat);
            adapter.setEnableLoadMore(true);
        }
        mCompositeDisposable.add(((FamilyAccountViewModel) getViewModel()).loadData(false)
                .subscribe(listBeans -> {
                    if (ListUtils.isEmpty(listBeans)) {
                        showNoData();
                    } else {
                        hideStatus();
                    }
                }, throwable -> {
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    @SneakyThrows
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sum_top:
                // Passes whatever range startTime and endTime hold at the moment of the click,
                // which may come from a picker rather than from loadData.
                FamilyAccountDayActivity.startWithRange(getActivity(), startTime, endTime);
                break;
            case R.id.ll_select_start_time:
                // The picker opens on the time now shown in the start field, parsed with the
                // minute pattern.
                long startTimes = TimeUtil.stringToLong(((FragmentFamilyAccountBinding) mBinding).startTimeText.getText().toString(), dateFormat);
                datePicker = new TimePickerDialog.Builder()
                        .setType(Type.ALL)
                        .a("日期选择")
                        .a(getResources().getColor(R.color.line_background))
                        .c(startTimes)
                        .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .d(getResources().getColor(R.color.black))
                        .setCallBack((dialog, l) -> {
                            // The chosen time replaces startTime and the start field before the
                            // reload check, so the field shows the choice even when no reload
                            // follows.
                            startTime = l;
                            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                            Log.d("FamilyAccountFragment", "onDateSet: " + sdf.format(l));
                            ((FragmentFamilyAccountBinding) mBinding).startTimeText.setText(sdf.format(l));
                            reloadIfRangeValid();
                        });
                datePicker.build().show(getFragmentManager(), "ALL");
                break;
            case R.id.ll_select_end_time:
                long endTimes = TimeUtil.stringToLong(((FragmentFamilyAccountBinding) mBinding).endTimeText.getText().toString(), dateFormat);
                datePicker = new TimePickerDialog.Builder()
                        .setType(Type.ALL)
                        .a("日期选择")
                        .c(endTimes)
                        .a(getResources().getColor(R.color.line_background))
                        .c(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .b(Color.parseColor("#FFF8963F"))
                        .d(getResources().getColor(R.color.black))
                        .setCallBack((dialog, l) -> {
                            // Same as the start picker, but for endTime and the end field.
                            endTime = l;
                            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                            Log.d("FamilyAccountFragment", "onDateSet: " + sdf.format(l));
                            ((FragmentFamilyAccountBinding) mBinding).endTimeText.setText(sdf.format(l));
                            reloadIfRangeValid();
                        });
                datePicker.build().show(getFragmentManager(), "ALL");
                break;
        }

    }


    /**
     * Reloads only when start is strictly before end. For example, a start of 10:00 and an end of
     * 09:00 on the same day sends no request, and the list keeps its old contents. It sets the
     * view model's dates from the picked values and handles the result the same way loadData does.
     */
    private void reloadIfRangeValid() {
        if (startTime < endTime) {
            ((FamilyAccountViewModel) getViewModel()).endDate = TimeUtil.getDateTimeString(startTime, dateTimeFormat);
            ((FamilyAccountViewModel) getViewModel()).startDate = TimeUtil.getDateTimeString(endTime, dateTimeFormat);

            mCompositeDisposable.add(((FamilyAccountViewModel) getViewModel()).loadData(false)
                    .subscribe(listBeans -> {
                        if (ListUtils.isEmpty(listBeans)) {
                            showNoData();
                        } else {
                            hideStatus();
                        }
                    }, throwable -> {
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * Formats now as year and month, then appends "-01 00:00:00", so any day of a month maps to
     * that month's first day at midnight before it is parsed back to milliseconds. A
     * ParseException is printed and the method returns 0.
     */
    private long getMonthStartMillis() {
        long time = 0;
        String monthStart = TimeUtil.getDateTimeString(System.currentTimeMillis(), "yyyy-MM") + "-01 00:00:00";
        try {
            time = TimeUtil.stringToLong(monthStart, dateTimeFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private String getMonthStartString() {
        return TimeUtil.getDateTimeString(getMonthStartMillis(), dateTimeFormat);
    }

    /**
     * Unregisters from the EventBus to pair with the register call in initiate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
