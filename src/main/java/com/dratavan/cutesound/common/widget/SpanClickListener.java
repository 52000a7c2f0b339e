package com.dratavan.cutesound.common.widget;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tap on a run of text; the run keeps its own colour and gets no underline.
 */
public abstract class SpanClickListener extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
