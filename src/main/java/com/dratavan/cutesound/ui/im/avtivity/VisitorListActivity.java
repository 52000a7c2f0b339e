/*
 * Shows the current user's visitors as a list, one row per visitor with nick, visit time and
 * avatar, and tapping a row opens that user's profile by uid. The view model fetches pages. load
 * hands each page to the shared list binder together with a callback that fetches the following
 * page, so paging carries on from the list itself.
 */
package com.dratavan.cutesound.ui.im.avtivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.databinding.ActivityVisitorBinding;
import com.dratavan.cutesound.ui.im.viewmodel.VisitorListViewModel;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.bean.VisitorInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.yueda.siyu.circle.adapter.TimeTextBindingAdapter;

/**
 * 访客: 谁看过我的主页, 点一行去 TA 的主页
 */
@ContentLayout(R.layout.activity_visitor)
public class VisitorListActivity extends BaseVmActivity<ActivityVisitorBinding, VisitorListViewModel> {

    private RecyclerView recyclerView;

    @Override
    protected VisitorListViewModel creatModel() {
        return new VisitorListViewModel();
    }

    @Override
    protected void init() {
        initTitleBar("访客");
        // The adapter is made before any data arrives; convert fills one row from one VisitorInfo
        // each time the list needs it.
        BaseQuickAdapter<VisitorInfo, BaseViewHolder> adapter = new BaseQuickAdapter<VisitorInfo, BaseViewHolder>(R.layout.item_visitor) {
            @Override
            protected void convert(BaseViewHolder helper, VisitorInfo item) {
                helper.setText(R.id.tv_nick, item.getNick());
                TimeTextBindingAdapter.setCreateTime(helper.getView(R.id.tv_time), item.getVisitTime());
                ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
            }
        };
        // Reads the item at the tapped position from the adapter, so the uid matches the row that
        // was tapped.
        adapter.setOnItemClickListener((a, view, position) -> UserNavigator.openUserInfo(this, adapter.getItem(position).getUid()));
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first request passes more as false.
        load(false);
    }

    /**
     * The same more flag goes to loadData and to the binder, and the binder also gets load(true)
     * to call for the next page. A failed request shows its message as a toast.
     */
    private void load(boolean more) {
        getViewModel().loadData(more).subscribe(list -> RvAdapter.bindRvData1(recyclerView, getViewModel().data, list, more,
                null, getViewModel().pageSize, () -> load(true), true, false), e -> toast(e.getMessage()));
    }
}
