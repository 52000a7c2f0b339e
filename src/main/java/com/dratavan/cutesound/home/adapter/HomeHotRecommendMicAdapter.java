/*
 * Shows the avatar of each seated user in a room card's strip, one circle per URL string, with a
 * 2dp border. The border colour comes from `micStyle`, which the parent card sets to the room's
 * gender.
 */
package com.dratavan.cutesound.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

public class HomeHotRecommendMicAdapter extends BaseQuickAdapter {
    private  int micStyle=1; //房间的 gender，为 2 时使用另一种边框颜色
    public HomeHotRecommendMicAdapter() {
        super(R.layout.item_home_hot_recommend_mic);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAvatar(helper, (String) item);
    }

    protected void bindAvatar(BaseViewHolder helper,  String item) {

        // A null URL leaves the recycled view as it was.
        if (item == null) {
            return;
        }
        CircleImageView mIvAvatar=(CircleImageView) helper.getView(R.id.iv_avatar);
        ImageLoadUtils.loadAvatar(mIvAvatar,item);
        mIvAvatar.setBorderWidth(ScreenUtil.dip2px(2));
        // Only style 2 selects the alternate colour; 1 and every other value use the default.
        if(micStyle!=2){
            mIvAvatar.setBorderColor(Color.parseColor("#DEFCFF"));
        }else{
            mIvAvatar.setBorderColor(Color.parseColor("#E7D8FF"));
        }
    }


    /**
     * Changing the style sends no notify call, so it only reaches rows bound afterwards.
     */
    public void setMicStyle(int micStyle) {
        this.micStyle = micStyle;
    }



}
