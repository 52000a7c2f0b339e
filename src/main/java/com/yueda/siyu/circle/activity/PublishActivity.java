/*
 * Builds a moment from text, up to nine pictures and a visibility choice, then uploads and
 * publishes it through CircleViewModel. Leaving without publishing saves the content to
 * CircleInfoDbModel as a draft. When opened with a draft, it fills the fields from that draft and
 * deletes the stored copy on publish or on leaving again, so only one copy remains. The pictures
 * list feeds the grid and always ends with an empty add tile, which publishing and draft saving
 * cut off.
 */
package com.yueda.siyu.circle.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.DeletableNumItemBinding;
import com.dratavan.cutesound.databinding.RecyclerContainerBinding;
import com.dratavan.xchat_android_core.circle.CircleInfoDbModel;
import com.dratavan.xchat_android_core.circle.bean.CircleInfoBean;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.engine.GlideImageEngine;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布动态: 文字, 图片, 谁可以看; 离开时没发出去的内容存进草稿箱
 */
public class PublishActivity extends BaseActivity {

    private static final String EXTRA_DRAFT = "draft";
    private static final int REQUEST_PICTURES = 23;
    /**
     * The index into this list is the visibility value sent to the server and stored in drafts.
     */
    private static final List<String> WHO_CAN_SEE = Arrays.asList("所有人可见", "仅粉丝可见", "仅自己可见");

    private final CircleViewModel viewModel = new CircleViewModel();
    /**
     * The picked paths, then "" for the add tile, which stays last.
     */
    private final ArrayList<String> pictures = new ArrayList<>();
    private BaseAdapter<String> adapter;
    private EditText contentEdit;
    private TextView whoCanSeeText;
    /**
     * Index into WHO_CAN_SEE, 0 by default. A draft's stored value must be 0 to 2 for the label
     * lookup below.
     */
    private int visibility;
    /**
     * The draft this screen was opened with, if any.
     */
    private CircleInfoBean draft;

    public static void start(Context context, CircleInfoBean draft) {
        context.startActivity(new Intent(context, PublishActivity.class).putExtra(EXTRA_DRAFT, draft));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        initTitleBar(getString(R.string.circle_publish_title));
        // Sending the title's back button through onBackPressed makes it save drafts the same way
        // as the system back key.
        mTitleBar.setLeftClickListener(v -> onBackPressed());
        contentEdit = findViewById(R.id.et_content);
        whoCanSeeText = findViewById(R.id.tv_who_can_see);
        draft = (CircleInfoBean) getIntent().getSerializableExtra(EXTRA_DRAFT);
        if (draft != null) {
            contentEdit.setText(draft.getText());
            pictures.addAll(draft.getPictures());
            visibility = draft.getVisibility();
        }
        // The tile is added after any draft pictures, so it stays last.
        pictures.add("");
        whoCanSeeText.setText("谁可以看: " + WHO_CAN_SEE.get(visibility));
        whoCanSeeText.setOnClickListener(v -> showWhoCanSee());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());

        adapter = new BaseAdapter<String>(R.layout.item_publish_image, 88, new int[]{R.id.iv_delete}) {
            @Override
            protected void convert(BindingViewHolder holder, String path) {
                super.convert(holder, path);
                DeletableNumItemBinding binding = (DeletableNumItemBinding) holder.getBinding();
                // nine pictures picked: the add tile hides
                binding.coverImage.setVisibility(TextUtils.isEmpty(path) && pictures.size() > 9 ? View.INVISIBLE : View.VISIBLE);
                // Only real pictures get a delete button, so the child click below is never raised
                // for the add tile.
                binding.deleteButton.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
                binding.numContainer.setVisibility(View.GONE);
            }
        };
        adapter.setNewData(pictures);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // the add tile, while fewer than nine pictures are picked
            if (TextUtils.isEmpty(pictures.get(position)) && pictures.size() <= 9) {
                // The number passed to b is ten minus the list size including the tile. With 3
                // pictures the size is 4, so 6 is passed, which brings the total to 9.
                Matisse.a(this)
                        .choose(MimeType.ofImage())
                        .b(10 - pictures.size())
                        .imageEngine(new GlideImageEngine())
                        .d(REQUEST_PICTURES);
            }
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // position equals the index in pictures, because the grid shows this list in order
            // with no header.
            pictures.remove(position);
            adapter.notifyDataSetChanged();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURES && resultCode == Activity.RESULT_OK) {
            // New paths go in before the tile, at size minus one. With 2 pictures plus the tile
            // (size 3), they are inserted from index 2, so the tile stays last.
            pictures.addAll(pictures.size() - 1, Matisse.a(data));
            adapter.notifyDataSetChanged();
        }
    }

    private void showWhoCanSee() {
        // A new dialog is built on each tap. The checked row is the one whose position equals
        // visibility.
        RecyclerContainerBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_who_can_see, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        BaseQuickAdapter<String, BaseViewHolder> options = new BaseQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_single_choice, WHO_CAN_SEE) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
                ((CheckedTextView) helper.getView(android.R.id.text1)).setChecked(helper.getAdapterPosition() == visibility);
            }
        };
        options.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Picking a row only changes the field and the label. The value is sent when
            // publishing or stored with a draft.
            visibility = position;
            whoCanSeeText.setText("谁可以看: " + WHO_CAN_SEE.get(visibility));
            dialog.dismiss();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(options);
        dialog.show();
    }

    private void publish() {
        // The progress dialog is dismissed on both outcomes. On failure the content stays on
        // screen so the user can publish again.
        getDialogManager().showProgressDialog(this, "发布中...");
        // subList drops the trailing add tile, so only picked paths are uploaded.
        viewModel.publish(contentEdit.getText().toString(), pictures.subList(0, pictures.size() - 1), visibility)
                .compose(bindToLifecycle())
                .subscribe(circle -> {
                    getDialogManager().dismissDialog();
                    if (draft != null) {
                        // finish does not go through onBackPressed, so publishing removes the
                        // opened draft without saving a new one.
                        CircleInfoDbModel.get().delete(draft);
                    }
                    ToastUtils.show("发布成功");
                    finish();
                }, e -> {
                    getDialogManager().dismissDialog();
                    ToastUtils.show(e.getMessage());
                });
    }

    /**
     * Leaving (back, or the title's back) with text or pictures not published keeps them as a
     * draft, in place of the draft this screen was opened with.
     */
    @Override
    public void onBackPressed() {
        String text = contentEdit.getText().toString();
        // Nothing is saved only when the text is blank and the list holds just the tile (size 1).
        // Whitespace-only text counts as blank, but non-blank text is saved untrimmed.
        if (!text.trim().isEmpty() || pictures.size() > 1) {
            if (draft != null) {
                CircleInfoDbModel.get().delete(draft);
            }
            CircleInfoBean info = new CircleInfoBean();
            info.setText(text);
            // The paths are copied into a new list without the tile, so later edits to pictures do
            // not change the draft.
            info.setPictures(new ArrayList<>(pictures.subList(0, pictures.size() - 1)));
            info.setVisibility(visibility);
            // This is the time the drafts list shows for the row.
            info.setSaveTime(System.currentTimeMillis());
            CircleInfoDbModel.get().save(info);
            ToastUtils.show("已存入草稿箱");
        }
        super.onBackPressed();
    }
}
