/*
 * Displays a family announcement and, for positions 1 and 2, lets the user edit and publish it.
 * The screen switches between a read-only text view and an edit block (llEdit, etAnnouncement,
 * tvCount), while the title bar swaps an edit icon for a "完成" text action and back. Saving calls
 * FamilyModel.publishNotice with familyId and the edited text. On success it updates the read-only
 * text, posts an AnnounceEvent with the new text and returns to read mode. Back navigation asks
 * for confirmation while the editor is visible.
 */
package com.dratavan.cutesound.family.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.common.widget.dialog.ConfirmDialog;
import com.dratavan.cutesound.databinding.ActivityFamilyAnnounceBinding;
import com.dratavan.cutesound.family.event.AnnounceEvent;
import com.dratavan.cutesound.family.viewmodel.FamilyModel;
import com.dratavan.xchat_android_library.annotation.ActLayoutRes;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

@ActLayoutRes(layout = R.layout.activity_family_announce)
public class FamilyAnnouncementActivity extends BaseVmActivity<ActivityFamilyAnnounceBinding, BaseViewModel> {
    String content;
    long familyId;
    /**
     * Created in init and disposed in onDestroy, so a publish request that is still pending when
     * the screen closes is dropped.
     */
    CompositeDisposable disposables;

    /**
     * The postion value decides whether editing is offered: only 1 or 2 add the edit action.
     */
    public static void start(Context context, String content, int postion, long familyId) {
        Intent intent = new Intent(context, FamilyAnnouncementActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("position", postion);
        intent.putExtra("familyId", familyId);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewModel creatModel() {

        return new BaseViewModel();
    }

    int position = 0;

    @Override
    protected void init() {
        initTitleBar("家族公告");
        disposables = new CompositeDisposable();
        content = getIntent().getStringExtra("content");
        position = getIntent().getIntExtra("position", 0);
        familyId = getIntent().getLongExtra("familyId", 0);

        // For any other position the announcement can only be read, because no title-bar action is
        // added.
        if (position == 1 || position == 2) {
            addEditAction();
        }
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor's visibility serves as the edit-mode flag. onOk only closes the
                // dialog and keeps the user editing, while onCancel closes it and finishes without
                // saving.
                if (mBinding.etAnnouncement.getVisibility() == View.VISIBLE) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(FamilyAnnouncementActivity.this);
                    confirmDialog.showOkCancelDialog("退出本次编辑", "继续编辑", "退出", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onOk() {
                            getDialogManager().dismissDialog();

                        }

                        @Override
                        public void onCancel() {
                            getDialogManager().dismissDialog();
                            finish();

                        }
                    });
                } else {
                    finish();
                }
            }
        });
        mBinding.tvAnnouncement.setText(content);
        mBinding.etAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 300, for example "12/300" for 12
                // characters; this code does not enforce the limit itself.
                mBinding.tvCount.setText(s.length()+"/300");
            }
        });
        // The text is set after the watcher is attached, so the counter is already filled for the
        // initial content.
        mBinding.etAnnouncement.setText(content);
        // The screen always opens in read mode, whatever the position.
        mBinding.llEdit.setVisibility(View.GONE);
        mBinding.etAnnouncement.setVisibility(View.GONE);
        mBinding.tvCount.setVisibility(View.GONE);
        mBinding.tvAnnouncement.setVisibility(View.VISIBLE);

    }

    public void addEditAction() {
        mTitleBar.addAction((new TitleBar.ImageAction(R.drawable.ic_family_announce_edit) {
            @Override
            public void performAction(View v) {

                // Clearing all actions before adding the save action leaves only "完成" in the title
                // bar, so the edit icon cannot be tapped again while editing.
                mTitleBar.removeAllActions();
                mBinding.llEdit.setVisibility(View.VISIBLE);
                mBinding.etAnnouncement.setVisibility(View.VISIBLE);
                mBinding.tvCount.setVisibility(View.VISIBLE);
                mBinding.tvAnnouncement.setVisibility(View.GONE);
                addSaveAction();
            }
        }));
    }

    public void addSaveAction() {
        mTitleBar.setActionTextColor(Color.parseColor("#FF3DABFF"));
        mTitleBar.addAction((new TitleBar.TextAction("完成") {
            @Override
            public void performAction(View v) {
                // The text is read when "完成" is tapped, and the same field is read again on
                // success for the display and the event.
                disposables.add(FamilyModel.getInstance().publishNotice(familyId, mBinding.etAnnouncement.getText().toString())
                        .subscribe(result -> {
                            // A result that is not a success gives no toast and keeps the user in
                            // edit mode with the text unchanged.
                            if (result.isSuccess()) {
                                FamilyAnnouncementActivity.this.mBinding.tvAnnouncement.setText(mBinding.etAnnouncement.getText());
                                AnnounceEvent announcement = new AnnounceEvent(mBinding.etAnnouncement.getText().toString());
                                EventBus.getDefault().post(announcement);
                                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                mBinding.llEdit.setVisibility(View.GONE);
                                mBinding.etAnnouncement.setVisibility(View.GONE);
                                mBinding.tvCount.setVisibility(View.GONE);
                                mBinding.tvAnnouncement.setVisibility(View.VISIBLE);
                                // Removing all actions and then re-adding the edit action restores
                                // the read-mode title bar and lets the user edit again.
                                mTitleBar.removeAllActions();
                                addEditAction();

                            }
                        }, throwable -> {
                            // On failure the editor stays open with the user's text, so they can
                            // retry by tapping "完成" again.
                            Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                        }));
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onDestroy runs before init has created the
        // container.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

}
