/*
 * Shows a dialog whose amount line is filled from the check-in amount given to the constructor,
 * with an OK button that closes it.
 */
package com.dratavan.cutesound.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Tells the user the check-in worked and what it earned.
 */
public class SignInSuccessDialog extends Dialog {

    private final int checkinAmount;

    /**
     * checkinAmount is fixed here and read once in onCreate, as the only format argument of the
     * family_sign_in_amount string.
     */
    public SignInSuccessDialog(Context context, int checkinAmount) {
        super(context);
        this.checkinAmount = checkinAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the view lookups below find views only in the
        // inflated layout.
        setContentView(R.layout.dialog_family_sign_in_success);
        ((TextView) findViewById(R.id.tv_amount)).setText(getContext().getString(R.string.family_sign_in_amount, checkinAmount));
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
