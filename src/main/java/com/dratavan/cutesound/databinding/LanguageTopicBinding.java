/*
 * Holds the views of a topic row and accepts a CommonLanguageBean through setLanguage or
 * setVariable id 19, but binds no data to any view. The topic TextView is reached only by its id
 * through sViewsWithIds. executeBindings just consumes the dirty bits that the constructor's
 * invalidateAll sets.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.room.bean.CommonLanguageBean;

public class LanguageTopicBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_topic_text takes slot 1 and the root layout takes slot 0, which is why mapBindings is
    // asked for 2 slots.
    sViewsWithIds.put(R.id.tv_topic_text, 1);
  }

  @Nullable
  private CommonLanguageBean language;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView topicText;
  /**
   * Starts with every bit set; invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LanguageTopicBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's locating tag is cleared once the root has been captured.
    this.rootLayout.setTag(null);

    this.topicText = (TextView) bindings[1];

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Apart from the starting value, this is the only place where mDirtyFlags gains bits.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 19 is rejected with false.
    if (19 == variableId) {
      setLanguage((CommonLanguageBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLanguage(@Nullable final CommonLanguageBean language) {
    // Only stores the bean; no dirty bit is set and no rebind follows.
    this.language = language;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field-change callback returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here; only the dirty flags are cleared
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}
