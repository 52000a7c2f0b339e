/*
 * Fills a member row from one FamilyMemberVosBean, showing the avatar, the charm and wealth
 * images, the nick, the member number, the used dedication and the position. setMember sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears
 * the flags under lock and, when either bit is set, rewrites all seven bound views. The two
 * numbers are turned into text with String.valueOf. The avatar goes through
 * ViewAdapter.setAvatarUrl, the two large images through ViewAdapter.setNomalUrl and the position
 * int through FamilyIntroAdapter.setPosition.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

public class FamilyMemberBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 8 and 9 are id-only views that come after the tagged slots 0 to 7, so mapBindings is
    // sized to ten.
    viewIdMap.put(R.id.textView29, 8);
    viewIdMap.put(R.id.icon, 9);
  }
  private long dirtyFlags = -1L;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final ImageView charmImage;
  @NonNull
  private final TextView erbanNoText;
  @NonNull
  public final TextView familyPositionText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView nickText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView usedDedicationText;
  @NonNull
  public final ImageView wealthImage;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private MyFamilyInfo.FamilyMemberVosBean member;

  public FamilyMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Tagged views in slots 1 to 7 get their tag cleared below; titleText (slot 8) and iconImage
    // (slot 9) are never written by this binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
    this.avatarView = (ImageView) bindings[1];
    this.avatarView.setTag(null);
    this.charmImage = (ImageView) bindings[5];
    this.charmImage.setTag(null);
    this.erbanNoText = (TextView) bindings[6];
    this.erbanNoText.setTag(null);
    this.familyPositionText = (TextView) bindings[3];
    this.familyPositionText.setTag(null);
    this.iconImage = (ImageView) bindings[9];
    this.nickText = (TextView) bindings[2];
    this.nickText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[8];
    this.usedDedicationText = (TextView) bindings[7];
    this.usedDedicationText.setTag(null);
    this.wealthImage = (ImageView) bindings[4];
    this.wealthImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any pending 0x1, which changes nothing here because 0x2 alone already
        // falls inside the 0x3 mask.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Only id 26 is accepted, and the cast throws ClassCastException if another type is passed
    // under that id.
    if (26 == variableId) {
      setMember((MyFamilyInfo.FamilyMemberVosBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMember(@Nullable MyFamilyInfo.FamilyMemberVosBean member) {
    this.member = member;
    synchronized(this) {
      // The lock pairs with the copy-and-clear in executeBindings, so a member set while a pass is
      // running still gets its own rebind.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String androidXLangStringValueOfMemberErbanNo = null;
    java.lang.String androidXLangStringValueOfMemberUsedDedication = null;
    com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.FamilyMemberVosBean member = this.member;
    // Holds the raw usedDedication int read from the member, before it is turned into text below.
    int androidXLangStringValueOfMemberUsedDedication1 = 0;
    java.lang.String memberAvatar = null;
    int memberFamilyPosition = 0;
    java.lang.String memberNick = null;
    java.lang.String memberCharmLarge = null;
    int memberErbanNo = 0;
    java.lang.String memberWealthLarge = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null member leaves the images and the nick null and both numbers 0, so
      // usedDedicationText and erbanNoText both show "0".
      if (member != null) {
        // read member.usedDedication
        androidXLangStringValueOfMemberUsedDedication1 = member.getUsedDedication();
        // read member.avatar
        memberAvatar = member.getAvatar();
        // read member.familyPosition
        memberFamilyPosition = member.getFamilyPosition();
        // read member.nick
        memberNick = member.getNick();
        // read member.charmLarge
        memberCharmLarge = member.getCharmLarge();
        // read member.erbanNo
        memberErbanNo = member.getErbanNo();
        // read member.wealthLarge
        memberWealthLarge = member.getWealthLarge();
      }
        // read String.valueOf(member.usedDedication)
        androidXLangStringValueOfMemberUsedDedication = java.lang.String.valueOf(androidXLangStringValueOfMemberUsedDedication1);
        // read String.valueOf(member.erbanNo)
        androidXLangStringValueOfMemberErbanNo = java.lang.String.valueOf(memberErbanNo);
    }
    // Example: a member with usedDedication 120 and erbanNo 5 gives the texts "120" and "5". All
    // seven views are written on every pass that sees bit 0x1 or 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.setAvatarUrl(this.avatarView, memberAvatar);
      ViewAdapter.setNomalUrl(this.charmImage, memberCharmLarge);
      TextViewBindingAdapter.setText(this.usedDedicationText, androidXLangStringValueOfMemberUsedDedication);
      TextViewBindingAdapter.setText(this.erbanNoText, androidXLangStringValueOfMemberErbanNo);
      TextViewBindingAdapter.setText(this.nickText, memberNick);
      FamilyIntroAdapter.setPosition(this.familyPositionText, memberFamilyPosition);
      ViewAdapter.setNomalUrl(this.wealthImage, memberWealthLarge);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
