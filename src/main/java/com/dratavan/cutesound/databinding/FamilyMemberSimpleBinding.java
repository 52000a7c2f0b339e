/*
 * Binds a member's avatar and position to a three-slot layout that has no id-only views, so
 * viewIdMap is null. setMember sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * rebinds both views when either bit is set, using ViewAdapter.setAvatarUrl and
 * FamilyIntroAdapter.setPosition.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

public class FamilyMemberSimpleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = null;
  private long dirtyFlags = -1L;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  private final TextView familyPositionText;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private MyFamilyInfo.FamilyMemberVosBean member;

  public FamilyMemberSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // All three slots come from binding tags, so each view below has its tag cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
    this.avatarView = (ImageView) bindings[1];
    this.avatarView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.familyPositionText = (TextView) bindings[2];
    this.familyPositionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-invalidate bit, and it falls inside the 0x3 mask used by
        // executeBindings.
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
    // Only id 26 is accepted; any other id returns false.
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
      // The lock pairs with the locked copy-and-clear in executeBindings, so this bit is either
      // seen by the running pass or left for the next one.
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
    java.lang.String memberAvatar = null;
    com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.FamilyMemberVosBean member = this.member;
    int memberFamilyPosition = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null member, the avatar URL is null and the position is 0, and both are still
      // pushed to the views, so clearing the member overwrites what the row showed before.
      if (member != null) {
        // read member.avatar
        memberAvatar = member.getAvatar();
        // read member.familyPosition
        memberFamilyPosition = member.getFamilyPosition();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.setAvatarUrl(this.avatarView, memberAvatar);
      FamilyIntroAdapter.setPosition(this.familyPositionText, memberFamilyPosition);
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
