/*
 * Opens a screen with the given text in an input field. When OK is tapped, it passes the edited
 * text to the callback given to start and closes. The callback waits in a static field between
 * start and the tap, so only one can be pending at a time.
 */
package com.dratavan.cutesound.family.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * Edits one line of text and hands it to the callback of the screen that started it.
 */
public class FamilyTextInputActivity extends BaseActivity {

    /**
     * Shared by every instance. Each start overwrites it, so a second start before the first tap
     * replaces the first callback.
     */
    private static TextInputCallback pending;

    public static void start(Activity context, String text, TextInputCallback callback) {
        pending = callback;
        Intent intent = new Intent(context, FamilyTextInputActivity.class);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_text_input);
        initTitleBar(getString(R.string.family_info));
        EditText input = findViewById(R.id.et_input);
        // Shows the text passed to start under the "text" extra.
        input.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The callback is taken and cleared before it runs, so it runs at most once and the
            // static field no longer holds it.
            TextInputCallback callback = pending;
            pending = null;
            if (callback != null) {
                callback.onTextInput(input.getText().toString());
            }
            // Closes the screen whether or not a callback was pending.
            finish();
        });
    }

    public interface TextInputCallback {
        void onTextInput(String text);
    }
}
