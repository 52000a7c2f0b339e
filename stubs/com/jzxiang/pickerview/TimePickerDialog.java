// Stand-in for the unserved pickerview (com.jzxiang.pickerview): a dialog with a title, the
// framework's date and time pickers set to the given time, and a sure button that hands the picked
// time (milliseconds) to the callback. The wheel colours are taken and not applied.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder builder;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            builder = new Builder();
        }
        Dialog dialog = new Dialog(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(builder.title);
        title.setBackgroundColor(builder.themeColor);
        root.addView(title);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(builder.currentMillis);
        datePicker = new DatePicker(getActivity());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // the pickers scroll, so 确定 keeps its place on a short screen
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(datePicker);
        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        pickers.addView(timePicker);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(pickers);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button sure = new Button(getActivity());
        sure.setText("确定");
        sure.setTextColor(builder.toolbarTextColor);
        sure.setOnClickListener(v -> sure());
        root.addView(sure);
        dialog.setContentView(root);
        return dialog;
    }

    private void sure() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute());
        if (builder.callBack != null) {
            builder.callBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    public static class Builder {

        private Type type = Type.ALL;
        private String title = "";
        private int themeColor;
        private int toolbarTextColor = 0xFF000000;
        private long currentMillis = System.currentTimeMillis();
        private OnDateSetListener callBack;

        /**
         * The type is stored but never read, so the dialog always shows both date and time,
         * whereas the library's Type chooses which wheels appear.
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The title. */
        public Builder a(String title) {
            this.title = title;
            return this;
        }

        /** The title bar colour. */
        public Builder a(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** The sure button's text colour. */
        public Builder b(int toolbarTextColor) {
            this.toolbarTextColor = toolbarTextColor;
            return this;
        }

        /** The time shown when the dialog opens. */
        public Builder c(long currentMillis) {
            this.currentMillis = currentMillis;
            return this;
        }

        /** Wheel text colour. */
        public Builder c(int wheelColor) {
            return this;
        }

        /** Selected wheel text colour. */
        public Builder d(int wheelSelectedColor) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    public interface OnDateSetListener {

        void onDateSet(TimePickerDialog dialog, long millis);
    }
}
