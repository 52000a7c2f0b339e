/*
 * Connects the views of a RoomRankRoomInsideDataFragment layout to that fragment's fields, and
 * later clears them. The constructor looks up each view by id under the given root and assigns it,
 * failing if any view is absent or of another type. unbind sets every field it assigned back to
 * null and lets go of the fragment. Construction must run on the UI thread once the view exists,
 * and unbind may be called only once.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;

/**
 * Holds the RoomRankRoomInsideDataFragment whose fields it sets, until unbind releases them.
 */
public class RoomRankRoomInsideDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the binding as cleared.
   */
  private RoomRankRoomInsideDataFragment target;

  /**
   * Marked for the UI thread, where the view lookups take place.
   */
  @UiThread
  public RoomRankRoomInsideDataFragment_ViewBinding(RoomRankRoomInsideDataFragment target, View source) {
    // The fragment is stored first so unbind can clear the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // class. The quoted field text names the field in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    // The three top slots each get a layout, avatar, name, level, value and love-value view, bound
    // by kind rather than by slot.
    target.mTop1Layout = Utils.findRequiredViewAsType(source, R.id.top1_layout, "field 'mTop1Layout'", RelativeLayout.class);
    target.mTop2Layout = Utils.findRequiredViewAsType(source, R.id.top2_layout, "field 'mTop2Layout'", RelativeLayout.class);
    target.mTop3Layout = Utils.findRequiredViewAsType(source, R.id.top3_layout, "field 'mTop3Layout'", RelativeLayout.class);
    target.mTop1Avatar = Utils.findRequiredViewAsType(source, R.id.top1_avatar, "field 'mTop1Avatar'", CircleImageView.class);
    target.mTop2Avatar = Utils.findRequiredViewAsType(source, R.id.top2_avatar, "field 'mTop2Avatar'", CircleImageView.class);
    target.mTop3Avatar = Utils.findRequiredViewAsType(source, R.id.top3_avatar, "field 'mTop3Avatar'", CircleImageView.class);
    target.mTop1Name = Utils.findRequiredViewAsType(source, R.id.top1_name, "field 'mTop1Name'", TagsView.class);
    target.mTop2Name = Utils.findRequiredViewAsType(source, R.id.top2_name, "field 'mTop2Name'", TagsView.class);
    target.mTop3Name = Utils.findRequiredViewAsType(source, R.id.top3_name, "field 'mTop3Name'", TagsView.class);
    target.mTop1Level = Utils.findRequiredViewAsType(source, R.id.top1_level, "field 'mTop1Level'", TagsView.class);
    target.mTop2Level = Utils.findRequiredViewAsType(source, R.id.top2_level, "field 'mTop2Level'", TagsView.class);
    target.mTop3Level = Utils.findRequiredViewAsType(source, R.id.top3_level, "field 'mTop3Level'", TagsView.class);
    target.mTop1Value = Utils.findRequiredViewAsType(source, R.id.top1_value, "field 'mTop1Value'", TextView.class);
    target.mTop2Value = Utils.findRequiredViewAsType(source, R.id.top2_value, "field 'mTop2Value'", TextView.class);
    target.mTop3Value = Utils.findRequiredViewAsType(source, R.id.top3_value, "field 'mTop3Value'", TextView.class);
    target.mTop1LoveValue = Utils.findRequiredViewAsType(source, R.id.top1_love_value, "field 'mTop1LoveValue'", TextView.class);
    target.mTop2LoveValue = Utils.findRequiredViewAsType(source, R.id.top2_love_value, "field 'mTop2LoveValue'", TextView.class);
    target.mTop3LoveValue = Utils.findRequiredViewAsType(source, R.id.top3_love_value, "field 'mTop3LoveValue'", TextView.class);
    // These views must also exist in the same layout; a layout missing any of their ids makes
    // construction throw.
    target.mRlMineInfo = Utils.findRequiredViewAsType(source, R.id.mRlMineInfo, "field 'mRlMineInfo'", RelativeLayout.class);
    target.mMineRanking = Utils.findRequiredViewAsType(source, R.id.mine_ranking, "field 'mMineRanking'", TextView.class);
    target.mMineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mMineAvatar'", AvatarView.class);
    target.mMineNick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mMineNick'", TextView.class);
    target.mMineValue = Utils.findRequiredViewAsType(source, R.id.mine_value, "field 'mMineValue'", TextView.class);
    target.mMineInfo = Utils.findRequiredViewAsType(source, R.id.mine_info, "field 'mMineInfo'", LinearLayout.class);
    // Until this constructor runs, these fragment fields are null, so code that uses the recycler
    // or refresh layout must run after binding.
    target.mRoomRankRecycler = Utils.findRequiredViewAsType(source, R.id.mRoomRankRecycler, "field 'mRoomRankRecycler'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout1'", RelativeLayout.class);
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankRoomInsideDataFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind see the binding as cleared.
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old views. After this the
    // fragment must not use these fields until it is bound again.
    target.mAppBarLayout = null;
    target.mTop1Layout = null;
    target.mTop2Layout = null;
    target.mTop3Layout = null;
    target.mTop1Avatar = null;
    target.mTop2Avatar = null;
    target.mTop3Avatar = null;
    target.mTop1Name = null;
    target.mTop2Name = null;
    target.mTop3Name = null;
    target.mTop1Level = null;
    target.mTop2Level = null;
    target.mTop3Level = null;
    target.mTop1Value = null;
    target.mTop2Value = null;
    target.mTop3Value = null;
    target.mTop1LoveValue = null;
    target.mTop2LoveValue = null;
    target.mTop3LoveValue = null;
    target.mRlMineInfo = null;
    target.mMineRanking = null;
    target.mMineAvatar = null;
    target.mMineNick = null;
    target.mMineValue = null;
    target.mMineInfo = null;
    target.mRoomRankRecycler = null;
    target.mSwipeRefresh = null;
    target.relativeLayout = null;
    target.relativeLayout1 = null;
    target.relativeLayout3 = null;
  }
}
