/*
 * Shows one jackpot page. newInstance stores boxType in the arguments. initiate builds a prize
 * view model for that boxType, binds it, sets a three-column grid with a bound adapter and starts
 * the load.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseBindingFragment;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * 奖池的一页: 一种宝箱的奖品
 */
@ContentLayout(R.layout.fragment_recycler_view_bind_no_bg)
public class JackPotPageFragment extends BaseBindingFragment<FragmentRecyclerViewBindNoBgBinding> {

    public static JackPotPageFragment newInstance(int boxType) {
        Bundle bundle = new Bundle();
        bundle.putInt("boxType", boxType);
        JackPotPageFragment fragment = new JackPotPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initiate() {
        PrizeJackpotViewModel viewModel = new PrizeJackpotViewModel(getArguments().getInt("boxType"));
        mBinding.setViewModel(viewModel);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerView.setAdapter(new BaseAdapter<PrizeInfo>(R.layout.item_box_jackpot, 10));
        // subscribe() passes no handlers, so nothing is done with the result here; bindToLifecycle
        // ends the stream with the fragment's lifecycle.
        viewModel.loadData(false).compose(bindToLifecycle()).subscribe();
    }
}
