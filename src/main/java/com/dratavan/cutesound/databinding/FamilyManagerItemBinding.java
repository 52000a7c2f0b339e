/*
 * Binds one family member to a manager-list row, showing the avatar, the nick, the member number,
 * the position text and a role label chosen from the position. setMember stores the member, sets
 * dirty bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings rewrites
 * every bound view when either bit is present. setVariable routes id 17 to the click listener
 * setter and id 26 to setMember. The click listener is only stored: it sets no dirty bit and
 * requests no rebind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;
import com.dratavan.xchat_android_core.family.bean.MyFamilyInfo;

public class FamilyManagerItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Five views with no bound expression are reached by id in slots 6 to 10, after the tagged
    // slots 0 to 5, for eleven slots in all.
    viewIdMap.put(R.id.textView29, 6);
    viewIdMap.put(R.id.expand, 7);
    viewIdMap.put(R.id.ll_show_all_manager, 8);
    viewIdMap.put(R.id.shrink, 9);
    viewIdMap.put(R.id.kick_out, 10);
  }
  private long dirtyFlags = -1L;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final ImageView expandView;
  @NonNull
  public final TextView familyPositionText;
  @NonNull
  public final TextView kickOutText;
  @NonNull
  public final LinearLayout showAllManagerLayout;
  @NonNull
  public final ImageView shrinkView;
  @NonNull
  public final TextView titleText;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView nickText;
  @NonNull
  public final TextView roleText;
  @NonNull
  public final TextView erbanNoText;
  @Nullable
  private View.OnClickListener clickListener;
  @Nullable
  private MyFamilyInfo.FamilyMemberVosBean member;

  public FamilyManagerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Slots 1 to 5 hold views with bound values and lose their binding tag here. Slots 6 to 10 are
    // id-only references exposed to callers.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
    this.avatarView = (ImageView) bindings[1];
    this.avatarView.setTag(null);
    this.expandView = (ImageView) bindings[7];
    this.familyPositionText = (TextView) bindings[3];
    this.familyPositionText.setTag(null);
    this.kickOutText = (TextView) bindings[10];
    this.showAllManagerLayout = (LinearLayout) bindings[8];
    this.shrinkView = (ImageView) bindings[9];
    this.titleText = (TextView) bindings[6];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nickText = (TextView) bindings[2];
    this.nickText.setTag(null);
    this.roleText = (TextView) bindings[5];
    this.roleText.setTag(null);
    this.erbanNoText = (TextView) bindings[4];
    this.erbanNoText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate bit, and it lies inside the 0x6 mask checked in
        // executeBindings, so every bound view is rewritten.
        dirtyFlags = 0x4L;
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
    // Any id other than 17 or 26 returns false and leaves the binding unchanged; a value of the
    // wrong type under a known id fails the cast.
    if (17 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (26 == variableId) {
      setMember((MyFamilyInfo.FamilyMemberVosBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Only stored; no dirty bit is set and no rebind is requested, so the views are not touched by
    // this call.
    this.clickListener = clickListener;
  }

  public void setMember(@Nullable MyFamilyInfo.FamilyMemberVosBean member) {
    this.member = member;
    synchronized(this) {
      // Bit 0x2 marks a new member, and the lock pairs with the copy-and-clear in executeBindings
      // so a change made during a pass is not lost.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset together, so later checks in this pass use only the local
      // copy.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String memberAvatar = null;
    int memberFamilyPosition = 0;
    java.lang.String androidXLangStringValueOfMemberErbanNo = null;
    boolean androidXDatabindingViewDataBindingSafeUnboxMemberFamilyPositionEq3 = false;
    java.lang.String memberErbanNoRoleManage = null;
    com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.FamilyMemberVosBean member = this.member;
    java.lang.String memberNick = null;
    int memberErbanNo = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      // With a null member, every value keeps its default: null avatar and nick, position 0 and
      // number 0, and the number then becomes the text "0".
      if (member != null) {
        // read member.avatar
        memberAvatar = member.getAvatar();
        // read member.familyPosition
        memberFamilyPosition = member.getFamilyPosition();
        // read member.nick
        memberNick = member.getNick();
        // read member.erbanNo
        memberErbanNo = member.getErbanNo();
      }
        // read member.familyPosition == 3
        androidXDatabindingViewDataBindingSafeUnboxMemberFamilyPositionEq3 = memberFamilyPosition == 3;
        // read String.valueOf(member.erbanNo)
        androidXLangStringValueOfMemberErbanNo = java.lang.String.valueOf(memberErbanNo);
      if((dirtyFlags & 0x6L) != 0) {
        if(androidXDatabindingViewDataBindingSafeUnboxMemberFamilyPositionEq3) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read member.familyPosition == 3 ? "设为管理" : "设为用户"
        memberErbanNoRoleManage = androidXDatabindingViewDataBindingSafeUnboxMemberFamilyPositionEq3 ? "\u8bbe\u4e3a\u7ba1\u7406" : "\u8bbe\u4e3a\u7528\u6237";
    }
    // Example: a member with familyPosition 3 gets the first fixed label in roleText, and any
    // other position, including the 0 from a null member, gets the second. familyPositionText
    // receives the raw int through FamilyIntroAdapter.setPosition.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.setAvatarUrl(this.avatarView, memberAvatar);
      TextViewBindingAdapter.setText(this.nickText, memberNick);
      TextViewBindingAdapter.setText(this.roleText, memberErbanNoRoleManage);
      FamilyIntroAdapter.setPosition(this.familyPositionText, memberFamilyPosition);
      TextViewBindingAdapter.setText(this.erbanNoText, androidXLangStringValueOfMemberErbanNo);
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
