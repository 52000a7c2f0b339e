/*
 * Binds a FamilyRoomsBean to a room card, showing the tag picture, the avatar, the title and the
 * heat count. setRoom stores the room, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings reads and clears the flags under lock and writes all
 * four bound views when either bit is set. The shadow layout, the room-type tag row and the live
 * icon are only looked up by id and exposed for callers.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.bean.FamilyRoomsBean;

public class FamilyRoomItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The id-only views take slots 5 to 7, after the tagged slots 0 to 4, giving eight slots for
    // mapBindings.
    viewIdMap.put(R.id.cl_shadow, 5);
    viewIdMap.put(R.id.ll_room_type_tag, 6);
    viewIdMap.put(R.id.live, 7);
  }
  private long dirtyFlags = -1L;
  @NonNull
  public final RoundedImageView avatarImage;
  @NonNull
  public final TextView heatText;
  @NonNull
  public final ImageView liveIcon;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout shadowLayout;
  @NonNull
  public final ImageView tagPictImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout roomTypeTagLayout;
  @Nullable
  private FamilyRoomsBean room;

  public FamilyRoomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The root and the tagged slots 1 to 4 have their tags cleared below; slots 5 to 7 are kept as
    // plain references.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
    this.avatarImage = (RoundedImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.heatText = (TextView) bindings[3];
    this.heatText.setTag(null);
    this.liveIcon = (ImageView) bindings[7];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shadowLayout = (ConstraintLayout) bindings[5];
    this.tagPictImage = (ImageView) bindings[2];
    this.tagPictImage.setTag(null);
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.roomTypeTagLayout = (LinearLayout) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any pending 0x1, but 0x2 alone still passes the 0x3 mask, so all four
        // bound views are rewritten.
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
    // Only id 27 is accepted; any other id returns false and the room is not changed.
    if (27 == variableId) {
      setRoom((FamilyRoomsBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setRoom(@Nullable FamilyRoomsBean room) {
    this.room = room;
    synchronized(this) {
      // Bit 0x1 marks a new room, set under the same lock that executeBindings uses to copy and
      // clear the flags.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String roomAvatar = null;
    int roomHeat = 0;
    java.lang.String roomTagPict = null;
    java.lang.String roomTitle = null;
    com.dratavan.cutesound.family.bean.FamilyRoomsBean room = this.room;
    java.lang.String androidXLangStringValueOfRoomHeat = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null room leaves the strings null and the heat 0, so heatText shows "0" and both images
      // receive a null URL.
      if (room != null) {
        // read room.title
        roomTitle = room.getTitle();
        // read room.heat
        roomHeat = room.getHeat();
        // read room.tagPict
        roomTagPict = room.getTagPict();
        // read room.avatar
        roomAvatar = room.getAvatar();
      }
        // read String.valueOf(room.heat)
        androidXLangStringValueOfRoomHeat = java.lang.String.valueOf(roomHeat);
    }
    // Both images go through ViewAdapter.setNomalUrl, the tag picture first and then the avatar.
    // Example: a heat of 2048 becomes the text "2048".
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.setNomalUrl(this.tagPictImage, roomTagPict);
      ViewAdapter.setNomalUrl(this.avatarImage, roomAvatar);
      TextViewBindingAdapter.setText(this.titleText, roomTitle);
      TextViewBindingAdapter.setText(this.heatText, androidXLangStringValueOfRoomHeat);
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
