/*
 * Binds PersonKaiheiModel rows through the data-binding base and gives each row's livingView a
 * repeating live frame animation.
 */
package com.dratavan.cutesound.home.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.ItemKaiheiRoomBinding;
import com.dratavan.xchat_android_core.home.PersonKaiheiModel;

public class PersonKaiheiListAdapter extends BaseAdapter {

    protected PersonKaiheiListAdapter() {
        super(0, 0);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        this.bindKaihei(helper, (PersonKaiheiModel) item);
    }

    /**
     * The cast in convert requires PersonKaiheiModel items. On every bind, including reuse, an
     * AnimationDrawable is fetched from mContext, started, set to loop and attached to livingView.
     */
    protected void bindKaihei(BindingViewHolder helper, PersonKaiheiModel item) {
        super.convert(helper, item);
        ItemKaiheiRoomBinding binding = (ItemKaiheiRoomBinding) helper.getBinding();
        AnimationDrawable liveAnimation = (AnimationDrawable) this.mContext.getResources().getDrawable(R.drawable.anim_living);
        liveAnimation.start();
        liveAnimation.setOneShot(false);
        binding.livingView.setImageDrawable(liveAnimation);
    }
}
