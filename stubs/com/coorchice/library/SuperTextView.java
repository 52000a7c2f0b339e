// Stand-in for the unserved SuperTextView (com.coorchice.library): a TextView whose a(color) fills
// its background with that colour.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the background with the colour. */
    public void a(int solidColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(solidColor);
        setBackground(background);
    }
}
