package com.drarotra.dkplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.MeCircleItemBinding;
import com.dratavan.cutesound.ui.user.ShowPhotoActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;

import java.util.List;

/**
 * 图片/视频动态的详情: 列表里点中的那条, 左右翻到列表里的其他动态, 可点赞
 */
public class TkCircleDetailActivity extends BaseActivity {

    private final CircleViewModel viewModel = new CircleViewModel();
    private List<MeCircleBean> data;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TkCircleDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tk_video);
        initTitleBar(getString(R.string.circle_detail_title));
        data = (List<MeCircleBean>) getIntent().getSerializableExtra("datas");
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ShowPhotoActivity.Pages(data.size()) {
            @Override
            protected View page(ViewGroup container, int position) {
                ScrollView page = new ScrollView(container.getContext());
                MeCircleItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_circle, page, true);
                bind(binding, data.get(position));
                binding.thumbFrame.setOnClickListener(v -> like(binding, position));
                return page;
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * The moment, its pictures, and the video's cover, which hands the video's address to a player.
     */
    private void bind(MeCircleItemBinding binding, MeCircleBean circle) {
        binding.setBean(circle);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseAdapter<String> pictures = new BaseAdapter<>(R.layout.item_publish_image, 88);
        pictures.setNewData(circle.getAttachmentsUrl());
        binding.recyclerView.setAdapter(pictures);
        boolean hasVideo = !TextUtils.isEmpty(circle.getVideo());
        binding.videoCard.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            ImageLoadUtils.loadImage(this, circle.getVideoCover(), binding.videoCover);
            binding.playIcon.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(circle.getVideo()), "video/*")));
        }
    }

    /**
     * Likes the moment, or takes the like back, as the lists do; the page shows the server's state.
     */
    private void like(MeCircleItemBinding binding, int position) {
        MeCircleBean circle = data.get(position);
        viewModel.toggleThumbsUp(circle, circle.getIsThumbsup() == 0 ? 1 : -1)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        show(binding, position, result.getData());
                    } else {
                        // 206: liked or taken back meanwhile elsewhere; the page takes the server's state
                        ToastUtils.showToast(result.getMessage());
                        viewModel.getCircle(circle.getId())
                                .compose(bindToLifecycle())
                                .subscribe(fresh -> show(binding, position, fresh), e -> ToastUtils.show(e.getMessage()));
                    }
                }, e -> ToastUtils.show(e.getMessage()));
    }

    private void show(MeCircleItemBinding binding, int position, MeCircleBean circle) {
        data.set(position, circle);
        binding.setBean(circle);
    }
}
