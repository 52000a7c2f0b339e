/*
 * Shows a user's gift wall as a four-column grid of each gift's picture, name and received count,
 * with an empty-state view when there are no gifts. newInstance stores the UserDetail in the
 * arguments, onInitArguments reads it back, and initiate uses its uid to fetch the list. initiate
 * therefore needs onInitArguments to have run first.
 */
package com.dratavan.cutesound.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;

/**
 * 礼物墙: the gifts the page's user has received, with their counts.
 */
public class PersonGiftPageUserInfoFragment extends BaseFragment {

    private UserDetail userDetail;
    private GiftWallAdapter adapter;

    public static PersonGiftPageUserInfoFragment newInstance(UserDetail userDetail) {
        Bundle bundle = new Bundle();
        // The key "user_detail" must match the one onInitArguments reads.
        bundle.putSerializable("user_detail", userDetail);
        PersonGiftPageUserInfoFragment fragment = new PersonGiftPageUserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle argument) {
        userDetail = (UserDetail) argument.getSerializable("user_detail");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_person_gift_page;
    }

    @Override
    public void initiate() {
        RecyclerView recyclerView = mView.findViewById(R.id.gift_wall_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new GiftWallAdapter();
        recyclerView.setAdapter(adapter);
        mCompositeDisposable.add(UserModel.get().getGiftWall(userDetail.getUid())
                .subscribe(list -> {
                    adapter.setNewData(list);
                    // The empty view is toggled only after a successful fetch; on an error it
                    // keeps its layout state and the message is toasted.
                    mView.findViewById(R.id.gift_wall_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> toast(e.getMessage())));
    }

    /**
     * One fixed item layout is given with no data, so rows appear only once setNewData supplies
     * the list.
     */
    private static class GiftWallAdapter extends BaseQuickAdapter<GiftWallInfo, BaseViewHolder> {
        GiftWallAdapter() {
            super(R.layout.item_gift_wall);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftWallInfo gift) {
            // Counts show with an x prefix, e.g. a received count of 3 reads "x3".
            helper.setText(R.id.tv_gift_name, gift.getGiftName())
                    .setText(R.id.tv_gift_count, "x" + gift.getReciveCount());
            ImageLoadUtils.loadImage(mContext, gift.getPicUrl(), (ImageView) helper.getView(R.id.iv_gift));
        }
    }
}
