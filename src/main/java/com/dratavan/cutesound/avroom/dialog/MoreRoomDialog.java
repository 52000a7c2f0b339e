/*
 * Shows a full-screen, transparent dialog with a promotional banner and a two-column grid of
 * recommended rooms. Both lists come from static caches in Constants. When a cache is null or
 * empty, HomeModel fetches the data and writes the result back, so later dialogs reuse it.
 * onCreate must bind the layout and build the grid before loadRoomData runs, because every load
 * path writes through viewBinding and the adapter. Tapping the window's decor view or the fl_root
 * view dismisses the dialog.
 */
package com.dratavan.cutesound.avroom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ActivityYmMoreRoomBinding;
import com.dratavan.cutesound.home.activity.ActivityCenterActivity;
import com.dratavan.cutesound.home.adapter.HomeMoreRoomAdapter;
import com.dratavan.cutesound.home.model.HomeModel;
import com.dratavan.cutesound.home.weight.BannerImageHolder;
import com.dratavan.xchat_android_core.Constants;
import com.dratavan.xchat_android_core.home.BannerBean;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import java.util.List;

/**
 * 更多房间弹框
 *
 */
public class MoreRoomDialog extends AppCompatDialog implements View.OnClickListener {

    private ActivityYmMoreRoomBinding viewBinding;
    private Context activity;

    private HomeMoreRoomAdapter adapter;
    private long roomId = 0;

    private List<BannerBean> bannerList;
    private List<FunRoomInfo> roomList;

    private boolean loaded = false;

    public MoreRoomDialog(Activity activity) {
        super(activity, R.style.ErbanBottomSheetDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Sets a fully transparent window background before the base onCreate, so only the
        // inflated layout is drawn; the same is applied again once the window attributes are set.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_ym_more_room, null);
        setContentView(view.getRootView());
        // Binds the already-inflated view instead of inflating a second copy; every later method
        // reaches the views through viewBinding, so it must be set before the grid and data setup
        // below.
        viewBinding = DataBindingUtil.bind(view);
        viewBinding.setClickListener(this);
        ((ViewGroup) getWindow().getDecorView()).setOnClickListener(v -> MoreRoomDialog.this.dismiss());
        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // The width and height both match the parent, so the dialog covers the whole screen
            // and Gravity.END only decides placement if the size is ever reduced.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.END;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Grid setup must come first, because loadRoomData may call adapter.setNewData
        // synchronously when the room cache is already filled.
        setupRoomGrid();
        loadRoomData();
    }

    private void setupRoomGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeMoreRoomAdapter();
        viewBinding.recyclerView.setAdapter(adapter);
        // Focus is disabled on the grid so that it does not take focus when it is shown.
        viewBinding.recyclerView.setNestedScrollingEnabled(true);
        viewBinding.recyclerView.setFocusableInTouchMode(false);
        viewBinding.recyclerView.setFocusable(false);
    }

    @SuppressLint("CheckResult")
    private void loadRoomData() {
        // roomId keeps its default 0 when the user is not currently in a room.
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null) {
            roomId = mCurrentRoomInfo.getRoomId();
        }

        // The banner list is read from a static field shared by all instances, so a list fetched
        // by any earlier dialog is reused here.
        bannerList = Constants.main_bannerList;


        // A null list and an empty list are both treated as "not cached" and trigger a network
        // fetch.
        if (bannerList == null || bannerList.size() < 1) {
            new HomeModel().getBannerInfo()
                    .subscribe(banner -> {
                        // Only a non-empty result is cached; an empty or null banner list leaves
                        // the cache unset, so the next dialog tries again.
                        if (banner.getBanner() != null && banner.getBanner().size() > 0) {
                            viewBinding.bannerView.setVisibility(View.VISIBLE);
                            Constants.main_bannerList = banner.getBanner();
                            bannerList = Constants.main_bannerList;
                            //添加banner
                            setupBanner();
                        } else {
                            viewBinding.bannerView.b();
                            viewBinding.bannerView.setVisibility(View.GONE);
                        }

                    }, throwable -> {
                        // On a failed request the banner is handled the same way as an empty
                        // result: bannerView.b() is called and the view is hidden.
                        viewBinding.bannerView.b();
                        viewBinding.bannerView.setVisibility(View.GONE);
                    });
        } else {
            setupBanner();
        }

        roomList = Constants.moreRoomRec_datas;
        // Rooms follow the same cache-or-fetch rule as banners; the fetched heat-room list is
        // stored in Constants and then handed to the adapter.
        if (roomList == null || roomList.size() < 1) {
            new HomeModel().loadHeatRoomList()
                    .compose(RxHelper.singleMainResult())
                    .subscribe(funTopOrHeatRoomsList -> {
                        Constants.moreRoomRec_datas = funTopOrHeatRoomsList.getHeatRooms();
                        roomList = Constants.moreRoomRec_datas;
                        adapter.setNewData(roomList);
                    });
        } else {
            adapter.setNewData(roomList);
        }
    }

    /**
     * Only null is checked here; both callers in loadRoomData reach this point with a non-empty
     * list, so the else branch acts as a guard.
     */
    private void setupBanner() {
        if (null != bannerList) {
            viewBinding.bannerView.setVisibility(View.VISIBLE);
            // 配置轮播图的指示器、点击跳转及数据
            viewBinding.bannerView.g(4)
                    .e(0)
                    .c(com.zhpan.bannerview.g.a.a(4.0F))
                    .i(0)
                    .f(0)
                    .b(activity.getResources().getDimensionPixelOffset(R.dimen.dp_4))
                    .a(i -> {
                        // The click lambda ignores its argument, so every banner, whatever its
                        // position, opens ActivityCenterActivity.
                        ActivityCenterActivity.start(activity);
                    })
                    .a(Color.parseColor("#80FFFFFF"), Color.parseColor("#ffffff"))
                    .b(com.zhpan.bannerview.g.a.a(3.0F), com.zhpan.bannerview.g.a.a(10.0F))
                    .a(BannerImageHolder::new)
                    .a(bannerList);
        } else {
            viewBinding.bannerView.b();
            viewBinding.bannerView.setVisibility(View.GONE);
        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        // This is the second dismiss path, alongside the decor-view listener set in onCreate.
        if (v.getId() == R.id.fl_root) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // bannerView.b() runs after the base dismissal, matching the calls made on the empty and
        // failed banner paths.
        viewBinding.bannerView.b();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
