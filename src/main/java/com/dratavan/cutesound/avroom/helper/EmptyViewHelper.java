package com.dratavan.cutesound.avroom.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * The view a list shows when it has no rows: the given text, or the default one.
 */
public class EmptyViewHelper {

    public static View create(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(TextUtils.isEmpty(text) ? context.getString(R.string.status_no_data) : text);
        return view;
    }

    public static View getEmptyView(Context context, String text) {
        return create(context, text);
    }

    public static View createEmptyView(Context context, String text) {
        return create(context, text);
    }
}
