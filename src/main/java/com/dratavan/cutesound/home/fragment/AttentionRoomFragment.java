/*
 * Shows the followed rooms in a vertical list through FootPrintAdapter. Its data source is the
 * AttentionRoomViewModel returned by creatModel.
 */
package com.dratavan.cutesound.home.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.databinding.RefreshListBinding;
import com.dratavan.cutesound.home.viewmodel.AttentionRoomViewModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.vallatec.live.main.footprint.FootPrintAdapter;

/**
 * 收藏的房间: 点一行进房
 */
@ContentLayout(layout = R.layout.fragment_attention_room)
public class AttentionRoomFragment extends BaseVmFragment<RefreshListBinding, AttentionRoomViewModel> {

    @Override
    protected AttentionRoomViewModel creatModel() {
        return new AttentionRoomViewModel();
    }

    @Override
    public void initiate() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerView.setAdapter(new FootPrintAdapter());
    }

    /** Again on each return, so a room followed meanwhile shows. */
    @Override
    public void onResume() {
        super.onResume();
        // The list is not used in this success callback, which is empty. A failure shows the error
        // message as a toast, and the subscription is kept in mCompositeDisposable.
        mCompositeDisposable.add(getViewModel().loadData(false).subscribe(list -> {
        }, e -> toast(e.getMessage())));
    }
}
