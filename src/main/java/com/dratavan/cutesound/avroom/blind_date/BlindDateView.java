/*
 * A frame holding one white TextView that is visible only while AvRoomDataManager reports blind
 * mode open. setAD stores the activity list and refreshes. refresh can also be called alone to
 * pick up a mode change. Three activities give "相亲中 · 3 个活动", while a null or empty list gives
 * "相亲中".
 */
package com.dratavan.cutesound.avroom.blind_date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;

import java.util.List;

/**
 * 相亲模式条: 相亲房里显示环节与活动
 */
public class BlindDateView extends FrameLayout {

    private final TextView text;
    private List<ActionDialogInfo> ads;

    public BlindDateView(Context context) {
        this(context, null);
    }

    public BlindDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        addView(text);
    }

    public void setAD(List<ActionDialogInfo> ads) {
        this.ads = ads;
        refresh();
    }

    public void refresh() {
        setVisibility(AvRoomDataManager.get().isOpenBlind() ? VISIBLE : GONE);
        text.setText(ads == null || ads.isEmpty() ? "相亲中" : "相亲中 · " + ads.size() + " 个活动");
    }
}
