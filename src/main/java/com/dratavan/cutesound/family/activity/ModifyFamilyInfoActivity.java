/*
 * Lets the user edit either a family's intro or its name, chosen by the "title" extra given to
 * start, and submits the edit through FamilyModel.applyUncheckedInfo. onCreate binds the views
 * first. setupInputs then shows only the matching input section, attaches a live length counter
 * and builds the title bar with a submit action. fillContent prefills that input from the
 * "content" extra. The same "content" value is kept in the content field and sent as the last
 * argument of each submit, next to the id of FamilyModel's current family read at submit time.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.cutesound.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class ModifyFamilyInfoActivity extends BaseActivity {

    /**
     * Section holding the intro input and its counter; setupInputs hides it unless the title is
     * "家族简介".
     */
    private LinearLayout contentLayout;//家族简介
    private TextView contentSizeView;
    private EditText contentEdit;


    private LinearLayout nickLayout;//家族名称
    private TextView nickSizeView;
    private EditText nickEdit;
    private CoordinatorLayout coordinatorLayout;


    private TextView titleView;


    private ModifyFamilyInfoActivity activity;
    private String title;
    /**
     * Value the screen was opened with; fillContent sets it, and each submit passes it to
     * applyUncheckedInfo next to the new text.
     */
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_modify_info);
        activity = this;

        // bindViews has to run before setupInputs and fillContent, because both dereference the
        // view fields it assigns.
        bindViews();
        initOptional();
        setupInputs();
        fillContent();

    }

    /**
     * Both extras are read back in this activity: "title" picks the mode and "content" is the
     * current value to prefill.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ModifyFamilyInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    //设置输入框
    private void fillContent() {
        // An empty or null title returns early and leaves the inputs blank, but this.content is
        // assigned before that check, so submits still carry it.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        this.content = content;
        if (StringUtil.isEmpty(title)) {
            return;
        }
        // A null content leaves the input empty and the counter at its layout text. For example,
        // "abc" with the intro title prefills the intro box and shows "3/300".
        if (content != null) {
            if (title.equals("家族简介")) {
                contentEdit.setText(content);
                contentEdit.setSelection(contentEdit.length());
                contentSizeView.setText(content.length() + "/300");
            } else {
                nickEdit.setText(content);
                nickEdit.setSelection(nickEdit.length());
                nickSizeView.setText(content.length() + "/12");
            }
        }
    }

    /**
     * Hides both sections and then reveals one. A title matching neither leaves both hidden with
     * no watcher, but the title bar and submit action are still built.
     */
    private void setupInputs() {


        title = getIntent().getStringExtra("title");
        nickLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        if (title.equals("家族简介")) {
            contentLayout.setVisibility(View.VISIBLE);
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows the current length over a fixed 300, so 45 characters
                    // reads "45/300". This watcher only displays the count.
                    contentSizeView.setText(s.length() + "/" + 300);
                }
            });
        } else if (title.equals("家族名称")) {
            nickLayout.setVisibility(View.VISIBLE);
            nickEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same counter rule applies with 12, so a 5-character name reads "5/12".
                    nickSizeView.setText(s.length() + "/" + 12);
                }
            });
        }

        // Runs last, after the inputs are set up, so the submit action exists only once the
        // section and watcher are in place.
        initTitleBar(title);
    }

    @Override
    public void initTitleBar(String title) {
        super.initTitleBar(title);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setActionTextColor(getResources().getColor(R.color.appColor));
        titleBar.addAction(new TitleBar.TextAction("提交") {
            @Override
            public void performAction(View view) {
                // Both inputs are read whatever the mode. bindViews found both, so the submit
                // branch can pick the one it needs.
                String contentString = contentEdit.getText().toString();//得到输入内容
                String nickString = nickEdit.getText().toString();//得到输入内容

                // The intro branch sends its text even when it is empty. Only the name branch
                // below checks for blank input.
                if (title.equals("家族简介")) {
                    KeyboardUtils.hideSoftInput(getApplicationContext(), contentEdit);
                    // The intro is submitted as type 3 and the name as type 2. Both use the family
                    // id of FamilyModel's current family.
                    int type = 3;
                    // On success the server message is toasted and the screen closes. On a failed
                    // result or an error it is toasted and the screen stays open for another try.
                    mCompositeDisposable.add(FamilyModel.getInstance().applyUncheckedInfo(contentString, FamilyModel.getInstance().getCurrentFamily().getFamilyId(), type, content).subscribe(send -> {
                        if (send.isSuccess()) {
                            Toast.makeText(getApplicationContext(), send.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), send.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show()));


                } else if (title.equals("家族名称")) {
                    KeyboardUtils.hideSoftInput(getApplicationContext(), nickEdit);
                    // Whitespace-only names such as "  " trim to empty and show the snackbar
                    // without a request. A non-blank name is sent untrimmed.
                    if (!nickString.trim().isEmpty()) {
                        int type = 2;
                        mCompositeDisposable.add(FamilyModel.getInstance().applyUncheckedInfo(nickString, FamilyModel.getInstance().getCurrentFamily().getFamilyId(), type, content).subscribe(send -> {
                            if (send.isSuccess()) {
                                Toast.makeText(getApplicationContext(), send.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), send.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, e -> ToastUtils.show(e.getMessage())));
                    } else {//提交的内容为空的时候
                        Snackbar.make(coordinatorLayout, "所填内容为空！", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void bindViews() {

        titleView = findViewById(R.id.tv_title);


        contentLayout = findViewById(R.id.ll_content);
        contentSizeView = findViewById(R.id.et_content_size);
        contentEdit = findViewById(R.id.et_content);

        nickLayout = findViewById(R.id.ll_content_nick);
        nickSizeView = findViewById(R.id.et_content_nick_size);
        nickEdit = findViewById(R.id.et_content_nick);


        coordinatorLayout = findViewById(R.id.layout_coordinator);
    }


    @Override
    public boolean isValid() {
        return contentEdit.length() <= 60;
    }

    private void initOptional() {

    }
}
