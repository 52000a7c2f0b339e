/*
 * Holds references to the twelve views of a ranking row and binds no data: slot 0 is the root and
 * slots 1 to 11 are found by id, so callers fill the views themselves. setVariable accepts any id
 * without storing anything. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * only clears the flags.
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

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.ui.widget.TagsView;

public class RankItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each id maps to its own slot from 1 to 11, while slot 0 is the root, the only view found by
    // binding tag.
    viewIdMap.put(R.id.img_bg_item_rank, 1);
    viewIdMap.put(R.id.tv_room_rank_num, 2);
    viewIdMap.put(R.id.img_avatar_bg, 3);
    viewIdMap.put(R.id.avatar_view, 4);
    viewIdMap.put(R.id.tags_view_name, 5);
    viewIdMap.put(R.id.tags_view_level, 6);
    viewIdMap.put(R.id.view3, 7);
    viewIdMap.put(R.id.tv_a, 8);
    viewIdMap.put(R.id.tv_amount, 9);
    viewIdMap.put(R.id.tv_mine_ranking, 10);
    viewIdMap.put(R.id.tags_view_name_new, 11);
  }
  private long dirtyFlags = -1L;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView hintView;
  @NonNull
  public final RectRoundImageView avatarImage;
  @NonNull
  public final ImageView rankIcon;
  @NonNull
  public final View trendView;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final TextView rankText;
  @NonNull
  public final TextView mineRankingText;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TagsView nameView;
  @NonNull
  public final TagsView extraTags;
  @NonNull
  public final TagsView nameTags;

  public RankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
    this.amountText = (TextView) bindings[9];
    this.hintView = (TextView) bindings[8];
    this.avatarImage = (RectRoundImageView) bindings[4];
    this.rankIcon = (ImageView) bindings[3];
    this.trendView = (View) bindings[7];
    this.badgeImage = (ImageView) bindings[1];
    this.rankText = (TextView) bindings[2];
    this.mineRankingText = (TextView) bindings[10];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root had a binding tag, so it is the only view whose tag is cleared.
    this.rootLayout.setTag(null);
    this.nameView = (TagsView) bindings[11];
    this.extraTags = (TagsView) bindings[6];
    this.nameTags = (TagsView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding sets, and it marks a pending pass until
        // executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings pass, then false until
      // invalidateAll is called again.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags is the whole pass: there are no bound expressions, so no view is
      // touched.
      this.dirtyFlags = 0;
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
