/*
 * Assigns TagsView's fifteen bound fields from views found by id, and clears them again on unbind.
 * The constructor fails as soon as any required view is missing or has the wrong type, and unbind
 * can succeed only once per binding.
 */
package com.dratavan.cutesound.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dratavan.cutesound.R;

public class TagsView_ViewBinding implements Unbinder {
  private TagsView target;

  @UiThread
  public TagsView_ViewBinding(TagsView target) {
    // Uses the TagsView itself as the root to search, which matches ButterKnife.bind(this) in
    // TagsView.init.
    this(target, target);
  }

  @UiThread
  public TagsView_ViewBinding(TagsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class, and the
    // quoted field name identifies which binding failed.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameBold = Utils.findRequiredViewAsType(source, R.id.tv_user_name_bold, "field 'tvUserNameBold'", TextView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.ivFamilyLevel = Utils.findRequiredViewAsType(source, R.id.iv_family_level, "field 'ivFamilyLevel'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.ivNamePlateLevel = Utils.findRequiredViewAsType(source, R.id.iv_nameplate_level, "field 'ivNamePlateLevel'", ImageView.class);
    target.ivWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_wealth_level, "field 'ivWealthLevel'", ImageView.class);
    target.ivCharmLevel = Utils.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'ivCharmLevel'", ImageView.class);
    // These ids use a capital "Large" and must match the layout exactly, or the lookup fails.
    target.ivWealthLarge = Utils.findRequiredViewAsType(source, R.id.iv_wealth_Large, "field 'ivWealthLarge'", ImageView.class);
    target.ivCharmLarge = Utils.findRequiredViewAsType(source, R.id.iv_charm_Large, "field 'ivCharmLarge'", ImageView.class);
    target.ivGuestCardLevel = Utils.findRequiredViewAsType(source, R.id.iv_guest_card_level, "field 'ivGuestCardLevel'", ImageView.class);
    target.ivExpertLevel = Utils.findRequiredViewAsType(source, R.id.iv_expert_level, "field 'ivExpertLevel'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsView target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TagsView setters would find null fields, so the view must not be used once it
    // has been unbound.
    target.tvUserName = null;
    target.tvUserNameBold = null;
    target.tvFamilyName = null;
    target.ivFamilyLevel = null;
    target.ivGender = null;
    target.ivGroup = null;
    target.ivNamePlateLevel = null;
    target.ivWealthLevel = null;
    target.ivCharmLevel = null;
    target.ivWealthLarge = null;
    target.ivCharmLarge = null;
    target.ivGuestCardLevel = null;
    target.ivExpertLevel = null;
    target.tvUserId = null;
    target.tvGender = null;
  }
}
