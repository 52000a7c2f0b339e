/*
 * Fills a sub-fragment's segment tab layout and view pager from a layout root by id, and nulls
 * both fields when unbound.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dratavan.cutesound.R;

/**
 * Holds the RoomRankRoomInsideSubFragment whose fields it sets, until unbind releases them.
 */
public class RoomRankRoomInsideSubFragment_ViewBinding implements Unbinder {
  private RoomRankRoomInsideSubFragment target;

  /**
   * Both ids must be present in source with the expected view types; if the first lookup throws,
   * the pager field is never set.
   */
  @UiThread
  public RoomRankRoomInsideSubFragment_ViewBinding(RoomRankRoomInsideSubFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.seg_tab_room_rank_inside, "field 'tabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_room_rank_inside, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * A second call throws because the first one already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomRankRoomInsideSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
