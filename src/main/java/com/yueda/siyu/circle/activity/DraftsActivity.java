/*
 * Lists drafts saved on the device, reading them again from CircleInfoDbModel on every resume and
 * after each delete. Tapping a row hands that draft to PublishActivity, which removes or replaces
 * the stored draft when it is published or left again.
 */
package com.yueda.siyu.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.CircleInfoItemBinding;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.circle.CircleInfoDbModel;
import com.dratavan.xchat_android_core.circle.bean.CircleInfoBean;
import com.yueda.siyu.circle.adapter.TimeTextBindingAdapter;

/**
 * 草稿箱: 本机存的待发布的动态; 点开接着编辑, 也可删除
 */
public class DraftsActivity extends BaseActivity {

    private BaseAdapter<CircleInfoBean> adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DraftsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        initTitleBar(getString(R.string.circle_drafts_title));
        // The delete view is registered as a child click view, so its taps reach the child click
        // listener below instead of opening the draft.
        adapter = new BaseAdapter<CircleInfoBean>(R.layout.item_drafts, 16, new int[]{R.id.delete}) {
            @Override
            protected void convert(BindingViewHolder holder, CircleInfoBean info) {
                super.convert(holder, info);
                CircleInfoItemBinding binding = (CircleInfoItemBinding) holder.getBinding();
                // A draft with pictures shows only its first one as a thumbnail. A text-only draft
                // hides the image view, so a recycled row keeps no old picture.
                boolean hasPicture = !info.getPictures().isEmpty();
                binding.picImage.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
                if (hasPicture) {
                    ImageLoadUtils.loadImage(DraftsActivity.this, info.getPictures().get(0), binding.picImage);
                }
                holder.setText(R.id.tv_content, info.getText());
                TimeTextBindingAdapter.setTime(binding.timeText, info.getSaveTime());
            }
        };
        adapter.setEmptyView(EmptyViewHelper.create(this, "草稿箱是空的"));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                PublishActivity.start(this, adapter.getItem(position)));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CircleInfoDbModel.get().delete(adapter.getItem(position));
            // After a delete, the whole list is read again from the database instead of removing
            // one row, so positions match the stored drafts.
            adapter.setNewData(CircleInfoDbModel.get().findAllSaveInfo());
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A draft opened and published or left again changes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate only sets up an empty adapter, and the list is filled here. onResume follows
        // onCreate, so the first display also comes from this call.
        adapter.setNewData(CircleInfoDbModel.get().findAllSaveInfo());
    }
}
