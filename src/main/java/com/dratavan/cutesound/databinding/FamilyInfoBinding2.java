/*
 * Binds a MyFamilyInfo object to a family summary layout, showing the family name, the icon and
 * the member count. setFamilyInfo, directly or through setVariable, stores the family, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the
 * object lock and pushes the values into the views through the binding adapters. Bit 0x1 marks a
 * new family object and bit 0x2 marks a full invalidation, and either one triggers the same three
 * view updates.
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
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

public class FamilyInfoBinding2 extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Views with no bound expression are found by resource id and put in slots 4 and 5, after the
    // tagged slots 0 to 3, which is why mapBindings is sized to six.
    viewIdMap.put(R.id.ic_level, 4);
    viewIdMap.put(R.id.family_desc, 5);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
   * before any binding pass runs.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView descText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  private final TextView memberCountText;
  @NonNull
  public final ImageView levelIcon;
  @NonNull
  public final TextView nameText;
  @Nullable
  private MyFamilyInfo familyInfo;

  public FamilyInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Views found through a binding tag (slots 0 to 3) have that tag cleared below. The id-only
    // views in slots 4 and 5 are just kept as references and never receive bound values.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descText = (TextView) bindings[5];
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.memberCountText = (TextView) bindings[3];
    this.memberCountText.setTag(null);
    this.levelIcon = (ImageView) bindings[4];
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so it drops any other pending bit; 0x2 lies inside the 0x3
        // mask, so the next pass still rewrites every bound view.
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
    // Only variable id 25 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (25 == variableId) {
      setFamilyInfo((MyFamilyInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFamilyInfo(@Nullable MyFamilyInfo familyInfo) {
    this.familyInfo = familyInfo;
    synchronized(this) {
      // Bit 0x1 marks the family as changed, and the lock matters because executeBindings reads
      // and clears the flags under the same monitor.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter running during this pass sets a
      // fresh bit and schedules another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String familyInfoIcon = null;
    java.lang.String androidXLangStringValueOfFamilyInfoCurrentMemberCount = null;
    com.dratavan.xchat_android_core.family.bean.MyFamilyInfo familyInfo = this.familyInfo;
    java.lang.String familyInfoFamilyName = null;
    int familyInfoCurrentMemberCount1 = 0;

    // With a null family, the name and icon stay null and the count stays 0, so the member count
    // text becomes "0" rather than empty.
    if ((dirtyFlags & 0x3L) != 0) {
      if (familyInfo != null) {
        // read familyInfo.currentMemberCount
        familyInfoCurrentMemberCount1 = familyInfo.getCurrentMemberCount();
        // read familyInfo.familyName
        familyInfoFamilyName = familyInfo.getFamilyName();
        // read familyInfo.icon
        familyInfoIcon = familyInfo.getIcon();
      }
        // read String.valueOf(familyInfo.currentMemberCount)
        androidXLangStringValueOfFamilyInfoCurrentMemberCount = java.lang.String.valueOf(familyInfoCurrentMemberCount1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, familyInfoFamilyName);
      FamilyIntroAdapter.setIcon(this.iconView, familyInfoIcon);
      TextViewBindingAdapter.setText(this.memberCountText, androidXLangStringValueOfFamilyInfoCurrentMemberCount);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero observable fields, so no field change is ever handled here and
    // the result is always false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
