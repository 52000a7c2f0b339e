/*
 * Shows the server's banners as a vertical image list and opens a banner's link in a web page when
 * it is tapped. onCreate builds the adapter, attaches it to the list, and then subscribes to
 * HomeModel.getBannerInfo. The reply's banner list replaces the adapter data, and a failed request
 * shows the network error view.
 */
package com.dratavan.cutesound.home.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.home.model.HomeModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.home.BannerBean;

/**
 * 活动中心: 服务端给的活动(轮播图), 点一个打开它的活动页
 */
public class ActivityCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_activity_center);
        initTitleBar(getString(R.string.activity_center));
        BaseQuickAdapter<BannerBean, BaseViewHolder> adapter = new BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_activity_center) {
            @Override
            protected void convert(BaseViewHolder helper, BannerBean banner) {
                // default_cover is the placeholder while each banner picture loads.
                ImageLoadUtils.loadImage(mContext, banner.getBannerPic(), helper.getView(R.id.iv_activity), R.drawable.default_cover);
            }
        };
        // The position comes from the adapter's own click, so getItem returns the banner shown in
        // that row, and its skip URL opens in the web page.
        adapter.setOnItemClickListener((a, view, position) -> CommonWebViewActivity.start(this, adapter.getItem(position).getSkipUrl()));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The subscription is kept in mCompositeDisposable; the lambda's view parameter is the
        // PersonalViewBean reply, not a View.
        mCompositeDisposable.add(new HomeModel().getBannerInfo().subscribe(view -> adapter.setNewData(view.getBanner()),
                e -> showNetworkErr()));
    }
}
