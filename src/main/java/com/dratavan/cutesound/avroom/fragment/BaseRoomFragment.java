/*
 * Base for room fragments with three hooks that do nothing by default. onLazyLoad runs once, on
 * this instance's first onResume.
 */
package com.dratavan.cutesound.avroom.fragment;

import com.dratavan.cutesound.base.BaseFragment;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;

import java.util.List;

/**
 * 房间页的基类: 页面第一次可见时加载, 接房间的活动入口和在线人数
 */
public abstract class BaseRoomFragment extends BaseFragment {

    private boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is an instance field, not saved state, so a recreated fragment runs onLazyLoad
        // again.
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** 页面第一次可见 */
    protected void onLazyLoad() {
    }

    /** 房间的活动入口 */
    public void showActionDialogs(List<ActionDialogInfo> actionDialogList) {
    }

    /** 在线人数更新 */
    public void onRoomOnlineNumberSuccess(int number) {
    }
}
