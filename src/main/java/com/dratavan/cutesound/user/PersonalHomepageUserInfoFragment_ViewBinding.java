/*
 * Looks up each view the fragment uses inside the source view and stores it in the fragment's
 * fields. It then gives the empty-family view and the recommend view click listeners that call the
 * fragment's onViewClicked. unbind reverses this once: it nulls every field and removes both
 * listeners, after which the binding no longer holds the fragment. The two clickable views are
 * also kept here so that unbind can still reach them after the fragment's fields are cleared.
 */
package com.dratavan.cutesound.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;

/**
 * Holds the PersonalHomepageUserInfoFragment whose fields and clicks it set, until unbind releases
 * them.
 */
public class PersonalHomepageUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PersonalHomepageUserInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View viewll_user_family_empty;
  private View viewv_family_recommend;

  /**
   * Meant for the main thread. Every lookup is required: a missing id, or a view of another type,
   * makes the library throw, and the quoted field text names the culprit in the message.
   */
  @UiThread
  public PersonalHomepageUserInfoFragment_ViewBinding(final PersonalHomepageUserInfoFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // Tag and label views come first; the rows and arrows bound further down belong to the same
    // sections.
    target.tv_tag_no_data_hint = Utils.findRequiredViewAsType(source, R.id.tv_tag_no_data_hint, "field 'tv_tag_no_data_hint'", TextView.class);
    target.personalityLabelView = Utils.findRequiredViewAsType(source, R.id.personality_label_view, "field 'personalityLabelView'", LabelsView.class);
    target.hobbyLabel = Utils.findRequiredViewAsType(source, R.id.hobby_label, "field 'hobbyLabel'", LinearLayout.class);
    target.personalityLabel = Utils.findRequiredViewAsType(source, R.id.personality_label, "field 'personalityLabel'", LinearLayout.class);
    // Photo, rank, level, medal, car and gift views follow, each list with its own no-data hint
    // where one is bound.
    target.mPhotoUserDesc = Utils.findRequiredViewAsType(source, R.id.photo_user_desc, "field 'mPhotoUserDesc'", TextView.class);
    target.mPhotoNoDataHint = Utils.findRequiredViewAsType(source, R.id.photo_no_data_hint, "field 'mPhotoNoDataHint'", TextView.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mPhotoDataLayout = Utils.findRequiredViewAsType(source, R.id.photo_data_layout, "field 'mPhotoDataLayout'", FrameLayout.class);
    target.mRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_recycler_view, "field 'mRankRecyclerView'", RecyclerView.class);
    target.mRankContainer = Utils.findRequiredViewAsType(source, R.id.rank_container, "field 'mRankContainer'", LinearLayout.class);
    target.mLevelWeathImage = Utils.findRequiredViewAsType(source, R.id.level_weath_image, "field 'mLevelWeathImage'", ImageView.class);
    target.mLevelCharmImage = Utils.findRequiredViewAsType(source, R.id.level_charm_image, "field 'mLevelCharmImage'", ImageView.class);
    target.mMedalRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_recycler_view, "field 'mMedalRecyclerView'", RecyclerView.class);
    target.mMedalContainer = Utils.findRequiredViewAsType(source, R.id.medal_container, "field 'mMedalContainer'", LinearLayout.class);
    target.mMedalNoDataHint = Utils.findRequiredViewAsType(source, R.id.medal_no_data_hint, "field 'mMedalNoDataHint'", TextView.class);
    target.mCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'mCarRecyclerView'", RecyclerView.class);
    target.mGiftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'mGiftNum'", TextView.class);
    target.mGiftNoDataHint = Utils.findRequiredViewAsType(source, R.id.gift_no_data_hint, "field 'mGiftNoDataHint'", TextView.class);
    target.mRankNoDataHint = Utils.findRequiredViewAsType(source, R.id.rank_no_data_hint, "field 'mRankNoDataHint'", TextView.class);
    target.mMedalCountView = Utils.findRequiredViewAsType(source, R.id.medal_count, "field 'mMedalCountView'", TextView.class);
    target.user_sign_desc = Utils.findRequiredViewAsType(source, R.id.user_sign_desc, "field 'user_sign_desc'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    target.personalityArrow = Utils.findRequiredViewAsType(source, R.id.personality_arrow, "field 'personalityArrow'", ImageView.class);
    target.hobbyArrow = Utils.findRequiredViewAsType(source, R.id.hobby_arrow, "field 'hobbyArrow'", ImageView.class);
    // Family views: the filled card with avatar, name, id and member count, and further down the
    // empty state and the recommend list.
    target.llUserFamily = Utils.findRequiredViewAsType(source, R.id.ll_user_family, "field 'llUserFamily'", LinearLayout.class);
    target.tvFamilyDesc = Utils.findRequiredViewAsType(source, R.id.tv_family_desc, "field 'tvFamilyDesc'", TextView.class);
    target.unionAvatar = Utils.findRequiredViewAsType(source, R.id.union_avatar, "field 'unionAvatar'", RoundedImageView.class);
    target.unionName = Utils.findRequiredViewAsType(source, R.id.union_name, "field 'unionName'", TextView.class);
    target.tvFamilyId = Utils.findRequiredViewAsType(source, R.id.tv_family_id, "field 'tvFamilyId'", TextView.class);
    target.tvFamilyMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_family_member_count, "field 'tvFamilyMemberCount'", TextView.class);
    // findRequiredView followed by castView lets one lookup fill the field and also receive the
    // listener; the quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_user_family_empty, "field 'llUserFamilyEmpty' and method 'onViewClicked'");
    target.llUserFamilyEmpty = Utils.castView(view, R.id.ll_user_family_empty, "field 'llUserFamilyEmpty'", LinearLayout.class);
    viewll_user_family_empty = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one. Both
    // listeners here call the same onViewClicked, which receives the clicked view to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFamilyRecommend = Utils.findRequiredViewAsType(source, R.id.rv_family_recommend, "field 'rvFamilyRecommend'", RecyclerView.class);
    // Same pattern as the empty-family view, with the field vUserFamilyEmpty bound to the id
    // v_family_recommend.
    view = Utils.findRequiredView(source, R.id.v_family_recommend, "field 'vUserFamilyEmpty' and method 'onViewClicked'");
    target.vUserFamilyEmpty = Utils.castView(view, R.id.v_family_recommend, "field 'vUserFamilyEmpty'", View.class);
    viewv_family_recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Live room and user room cards, each with a name, id, count and avatar.
    target.llUserLiveRoom = Utils.findRequiredViewAsType(source, R.id.ll_user_live_room, "field 'llUserLiveRoom'", LinearLayout.class);
    target.tvLiveRoomDesc = Utils.findRequiredViewAsType(source, R.id.tv_live_room_desc, "field 'tvLiveRoomDesc'", TextView.class);
    target.tvLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tv_live_room_name, "field 'tvLiveRoomName'", TextView.class);
    target.tvLiveRoomId = Utils.findRequiredViewAsType(source, R.id.tv_live_room_id, "field 'tvLiveRoomId'", TextView.class);
    target.tvLiveRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_live_room_count, "field 'tvLiveRoomCount'", TextView.class);
    target.ivLiveRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_live_room_avatar, "field 'ivLiveRoomAvatar'", RoundedImageView.class);
    target.llUserRoom = Utils.findRequiredViewAsType(source, R.id.ll_user_room, "field 'llUserRoom'", LinearLayout.class);
    target.tvUserRoomDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_room_desc, "field 'tvUserRoomDesc'", TextView.class);
    target.tvUserRoomName = Utils.findRequiredViewAsType(source, R.id.tv_user_room_name, "field 'tvUserRoomName'", TextView.class);
    target.tvUserRoomId = Utils.findRequiredViewAsType(source, R.id.tv_user_room_id, "field 'tvUserRoomId'", TextView.class);
    target.tvUserRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_user_room_count, "field 'tvUserRoomCount'", TextView.class);
    target.ivUserRoomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_room_avatar, "field 'ivUserRoomAvatar'", RoundedImageView.class);
  }

  /**
   * Can run only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops holding the fragment.
    this.target = null;

    // Nulling every field releases the fragment's references to these views.
    target.tv_tag_no_data_hint = null;
    target.personalityLabelView = null;
    target.hobbyLabel = null;
    target.personalityLabel = null;
    target.mPhotoUserDesc = null;
    target.mPhotoNoDataHint = null;
    target.mPhotoRecyclerView = null;
    target.mPhotoDataLayout = null;
    target.mRankRecyclerView = null;
    target.mRankContainer = null;
    target.mLevelWeathImage = null;
    target.mLevelCharmImage = null;
    target.mMedalRecyclerView = null;
    target.mMedalContainer = null;
    target.mMedalNoDataHint = null;
    target.mCarRecyclerView = null;
    target.mGiftNum = null;
    target.mGiftNoDataHint = null;
    target.mRankNoDataHint = null;
    target.mMedalCountView = null;
    target.user_sign_desc = null;
    target.mUserSign = null;
    target.personalityArrow = null;
    target.hobbyArrow = null;
    target.llUserFamily = null;
    target.tvFamilyDesc = null;
    target.unionAvatar = null;
    target.unionName = null;
    target.tvFamilyId = null;
    target.tvFamilyMemberCount = null;
    target.llUserFamilyEmpty = null;
    target.rvFamilyRecommend = null;
    target.vUserFamilyEmpty = null;
    target.llUserLiveRoom = null;
    target.tvLiveRoomDesc = null;
    target.tvLiveRoomName = null;
    target.tvLiveRoomId = null;
    target.tvLiveRoomCount = null;
    target.ivLiveRoomAvatar = null;
    target.llUserRoom = null;
    target.tvUserRoomDesc = null;
    target.tvUserRoomName = null;
    target.tvUserRoomId = null;
    target.tvUserRoomCount = null;
    target.ivUserRoomAvatar = null;

    // Removing the listeners also drops the anonymous listener objects that point at the fragment,
    // so these views no longer keep it reachable.
    viewv_family_recommend.setOnClickListener(null);
    viewv_family_recommend = null;

    viewll_user_family_empty.setOnClickListener(null);
    viewll_user_family_empty = null;
  }
}
