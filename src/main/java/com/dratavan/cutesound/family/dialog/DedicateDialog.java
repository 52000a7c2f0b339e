/*
 * Dialog that reads an amount, checks it, and sends it through FamilyModel.dedicate. It keeps the
 * subscription in disposable so onStop can end it. On success it toasts, passes the returned
 * ToDedicateBean to the listener if one is set, and dismisses. A failed result or an error leaves
 * the dialog open with a message. remainingDedication is only displayed.
 */
package com.dratavan.cutesound.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.family.bean.ToDedicateBean;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;

import io.reactivex.disposables.Disposable;

/**
 * Dedicates gold to the family: the amount typed goes from the user's gold to the family.
 */
public class DedicateDialog extends Dialog {

    private final long remainingDedication;
    private OnDedicateListener onDedicateListener;
    private Disposable disposable;

    /**
     * remainingDedication is fixed at construction and used only to fill the remaining-amount
     * text.
     */
    public DedicateDialog(Context context, long remainingDedication) {
        super(context);
        this.remainingDedication = remainingDedication;
    }

    public void setOnDedicateListener(OnDedicateListener onDedicateListener) {
        this.onDedicateListener = onDedicateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_family_dedicate);
        ((TextView) findViewById(R.id.tv_remaining)).setText(getContext().getString(R.string.family_dedicate_remaining, remainingDedication));
        EditText amountEdit = findViewById(R.id.et_amount);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String amount = amountEdit.getText().toString().trim();
            int value;
            try {
                // Blank input and non-numeric text both become 0. So does a number too large for
                // an int: 99999999999 throws NumberFormatException and is treated as 0. All of
                // these then fail the check below.
                value = TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount);
            } catch (NumberFormatException ex) {
                value = 0;
            }
            // Zero and negative amounts, for example -5, stop here with a toast and send no
            // request.
            if (value <= 0) {
                Toast.makeText(getContext(), R.string.family_dedicate_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Each valid tap starts a new request and replaces disposable, so onStop disposes only
            // the most recent one.
            disposable = FamilyModel.getInstance().dedicate(value)
                    .subscribe(result -> {
                        if (result.isSuccess()) {
                            Toast.makeText(getContext(), R.string.family_dedicate_success, Toast.LENGTH_SHORT).show();
                            if (onDedicateListener != null) {
                                // The listener gets the server's data only on success. It is
                                // optional and can be set any time before the result arrives.
                                onDedicateListener.onDedicate(result.getData());
                            }
                            dismiss();
                        } else {
                            // The dialog stays open on a failed result, so the amount can be
                            // changed and sent again.
                            Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show());
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // disposable is still null if OK was never tapped with a valid amount. Disposing it stops
        // a late result from toasting or dismissing after the dialog has stopped.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface OnDedicateListener {
        void onDedicate(ToDedicateBean toDedicateBean);
    }
}
