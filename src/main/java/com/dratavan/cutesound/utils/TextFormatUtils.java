/*
 * Rewrites a TextView's existing text in place, so call it after the text has been set.
 */
package com.dratavan.cutesound.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字显示格式
 */
public class TextFormatUtils {

    /**
     * 空文字显示为 empty; maxLength 大于 0 时超出的部分截掉并加"..."
     */
    public static void formatText(TextView textView, int maxLength, String empty) {
        CharSequence text = textView.getText();
        if (TextUtils.isEmpty(text)) {
            textView.setText(empty);
        } else if (maxLength > 0 && text.length() > maxLength) {
            // With maxLength 4, "abcdef" becomes "abcd..."; text that fits is left untouched.
            textView.setText(text.subSequence(0, maxLength) + "...");
        }
    }
}
