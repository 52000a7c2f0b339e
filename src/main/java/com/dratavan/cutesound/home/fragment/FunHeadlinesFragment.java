/*
 * Shows a vertical list of records for one numeric type, passed in through newInstance. initiate
 * reads that type from the arguments, hands it to FunHeadlinesViewModel, logs a page event for
 * types 4 to 6, sets up the adapter and starts the first load. Tapping a row opens its room.
 */
package com.dratavan.cutesound.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.RefreshListBinding3;
import com.dratavan.cutesound.base.BaseViewModel;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.home.adapter.HeadLinesRecordAdapter;
import com.dratavan.cutesound.home.viewmodel.FunHeadlinesViewModel;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.annotation.LayoutId;

@LayoutId(value = R.layout.fragment_pk)
public class FunHeadlinesFragment extends BaseVmFragment<RefreshListBinding3, FunHeadlinesViewModel> {

    private HeadLinesRecordAdapter adapter;
    private int type;

    @Override
    protected FunHeadlinesViewModel creatModel() {
        return createViewModel();
    }

    /**
     * The type goes into the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated and initiate reads it back.
     */
    public static FunHeadlinesFragment newInstance(int type) {
        FunHeadlinesFragment fragment = new FunHeadlinesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected FunHeadlinesViewModel createViewModel() {
        return new FunHeadlinesViewModel();
    }

    @Override
    public void initiate() {
        // This needs arguments, as newInstance sets; with none, getArguments() returns null and
        // getInt throws.
        this.type = getArguments().getInt("type");
        // The type is copied to the view model before loadData is called below.
        getViewModel().type = this.type;
        // Only types 4, 5 and 6 log an event; any other type logs nothing.
        if (type == 4) {
            StatisticManager.Instance().onEvent("Page_Home_FunPK", "首页-娱乐-PK");
        }else if (type == 5) {
            StatisticManager.Instance().onEvent("Page_Home_FunRed", "首页-娱乐-红包");
        }else if (type == 6) {
            StatisticManager.Instance().onEvent("Page_Home_FunHead", "首页-娱乐-头条");
        }
        adapter = new HeadLinesRecordAdapter(R.layout.item_pk_record, 35);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            FunHeadlinesInfo headlinesInfo = (FunHeadlinesInfo) baseQuickAdapter.getItem(position);
            // Rows whose room uid is zero or negative do nothing when tapped.
            if (headlinesInfo.getRoomUid() > 0) {
                AVRoomActivity.start(mContext, headlinesInfo.getRoomUid());
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A change duration of zero makes item updates redraw at once, without the default
        // cross-fade.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mBinding.recyclerView.setAdapter(adapter);
        // This subscriber only handles the null or empty result, by showing the no-data
        // placeholder; it does not hand a non-empty list to the adapter.
        getViewModel().loadData(false).subscribe(list -> {
            if (null == list || list.isEmpty()) {
                showNoData("暂无数据哦~");
            }
        });
    }
}
