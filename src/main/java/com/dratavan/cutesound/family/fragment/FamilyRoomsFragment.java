/*
 * Shows a two-column staggered grid of family rooms and opens the tapped room. The list comes from
 * setRooms and is read once in initiate, so setRooms must run before the view is built; later
 * calls only replace the field and never reach the adapter.
 */
package com.dratavan.cutesound.family.fragment;

import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.base.BaseVmFragment;
import com.dratavan.cutesound.databinding.FragmentFamilyRoomsBinding;
import com.dratavan.cutesound.family.adapter.FamilyRoomAdapter;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;
import com.dratavan.cutesound.family.viewmodel.FamilyRoomsViewModel;
import com.yueda.siyu.circle.adapter.GridSpacingDecoration;
import com.dratavan.xchat_android_library.annotation.ContentLayout;

import java.util.List;

@ContentLayout(R.layout.fragment_family_rooms)
public class FamilyRoomsFragment extends BaseVmFragment {
    /**
     * Created in initiate, so it is null before the view is built.
     */
    FamilyRoomAdapter roomAdapter;

    /**
     * Null until setRooms is called; it is passed as-is to setNewData.
     */
    List<FamilyRoomsBean> rooms;

    @Override
    protected FamilyRoomsViewModel creatModel() {
        return createViewModel();
    }

    protected FamilyRoomsViewModel createViewModel(){
        return new FamilyRoomsViewModel();
    }

    public static FamilyRoomsFragment newInstance(){
        return new FamilyRoomsFragment();
    }

    public void setRooms(List<FamilyRoomsBean> rooms) {
        this.rooms = rooms;
    }

    @Override
    public void initiate() {

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((FragmentFamilyRoomsBinding) mBinding).recyclerView.setLayoutManager(layoutManager);
        ((FragmentFamilyRoomsBinding) mBinding).recyclerView.addItemDecoration(new GridSpacingDecoration(getContext(), 2, 7));

        roomAdapter = new FamilyRoomAdapter(R.layout.item_family_room, 27);
        ((FragmentFamilyRoomsBinding) mBinding).recyclerView.setAdapter(roomAdapter);
        ((FragmentFamilyRoomsBinding) mBinding).recyclerView.setNestedScrollingEnabled(true);
        ((FragmentFamilyRoomsBinding) mBinding).recyclerView.setFocusableInTouchMode(false);

        roomAdapter.setNewData(rooms);
        // Each click reads the bean at the clicked position from the adapter's own data and opens
        // that room by the bean's uid.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            FamilyRoomsBean item = (FamilyRoomsBean) adapter.getData().get(position);
            AVRoomActivity.start(mContext, item.getUid(),
                    0);
        });
    }
}
