/*
 * Binds one comment row: a nullable CommentsBean, set through setComment or setVariable, is read
 * in executeBindings and pushed into the avatar, two TagsView rows and the content, like, time and
 * reply-count views. Setters and invalidateAll record pending work as bits in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits, and
 * it updates the views only when bit 0x1 (comment changed) or bit 0x4 (full invalidate) is set.
 * The constructor calls invalidateAll, so the first pass fills every bound view even if no comment
 * is ever set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.circle.bean.CommentsBean;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;
import com.yueda.siyu.circle.adapter.TimeTextBindingAdapter;
import com.yueda.siyu.circle.widget.CommentListView;

/**
 * Exposes its views as fields, so callers can reach views that no binding expression touches, such
 * as commentList and its layouts.
 */
public class CommentItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views that carry no binding expression to their slots, 8 to 12, in the array
   * built by mapBindings; slots 0 to 7 hold the bound views, whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_user_info, 8);
    sViewsWithIds.put(R.id.ll_user_info, 9);
    sViewsWithIds.put(R.id.ll_content, 10);
    sViewsWithIds.put(R.id.ll_commentList, 11);
    sViewsWithIds.put(R.id.commentList, 12);
  }

  @NonNull
  public final CommentListView commentList;
  @Nullable
  private CommentsBean comment;
  @Nullable
  private View.OnClickListener clickListener;
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final LinearLayout commentListLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TagsView charmTags;
  @NonNull
  public final RelativeLayout userInfoRelative;
  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final LinearLayout userInfoLayout;
  @NonNull
  public final TagsView levelTags;
  @NonNull
  public final TextView likeText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView contentText;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
   * first binding pass.
   */
  private long mDirtyFlags = -1L;

  public CommentItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // 13 is the total slot count: the bound views in slots 0 to 7 plus the five id-only views
    // listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.commentList = (CommentListView) bindings[12];

    this.avatar = (CircleImageView) bindings[1];
    // Each bound view has the tag used to locate it cleared once it has been captured into its
    // field.
    this.avatar.setTag(null);

    this.commentListLayout = (LinearLayout) bindings[11];

    this.contentLayout = (LinearLayout) bindings[10];

    this.userInfoLayout = (LinearLayout) bindings[9];

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.charmTags = (TagsView) bindings[3];
    this.charmTags.setTag(null);

    this.userInfoRelative = (RelativeLayout) bindings[8];

    this.levelTags = (TagsView) bindings[2];
    this.levelTags.setTag(null);

    this.replyCountText = (TextView) bindings[7];
    this.replyCountText.setTag(null);

    this.likeText = (TextView) bindings[4];
    this.likeText.setTag(null);

    this.timeText = (TextView) bindings[6];
    this.timeText.setTag(null);

    this.contentText = (TextView) bindings[5];
    this.contentText.setTag(null);

    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x4 alone already passes the 0x5 test in executeBindings, so any
      // pending comment bit would add nothing.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 18 routes to setComment and 17 to setClickListener; any other id returns false,
    // so the caller knows that nothing was set.
    if (18 == variableId) {
      setComment((CommentsBean) variable);
    } else if (17 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(@Nullable final CommentsBean comment) {
    // The field is written before the dirty bit is set, so the next executeBindings reads the new
    // comment.
    this.comment = comment;
    synchronized (this) {
      // Bit 0x1 marks the comment as changed; the OR keeps any other bits that are already
      // pending.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(18);
    // Schedules executeBindings rather than running it now, so several setter calls collapse into
    // one pass.
    super.requestRebind();
  }

  public void setClickListener(@Nullable final View.OnClickListener clickListener) {
    // Only stores the listener: no dirty bit is set and no rebind is requested.
    this.clickListener = clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the super call passes 0), so every field-change
    // callback returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock; a setter that runs during this
    // pass sets fresh bits and triggers another pass, so its change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentsBean comment = this.comment;
    // 0x5 is the comment bit 0x1 plus the invalidate bit 0x4; either one forces every view below
    // to be rebound.
    long commentDirtyFlags = dirtyFlags & 0x5L;
    int replyCountVisibility = 0;
    Drawable likeTextDrawableLeft = null;
    int likeTextColor = 0;
    String replyCountString = null;
    String commentMeUserLevelVoCharmUrl = null;
    String commentMeNick = null;
    String commentMeUserLevelVoWealthUrl = null;
    int commentMeGender = 0;
    String commentMeUserNamePlatePic = null;
    long commentThumbsup = 0;
    String commentMeAvatar = null;
    long commentCreateAt = 0;
    Spanned commentTextHtml = null;

    if (commentDirtyFlags != 0) {
      long commentChildrenCount = 0;
      String commentText = null;
      UserInfo commentMe = null;
      int commentIsThumbsup = 0;
      // With a null comment every local keeps its default, so the views show null text, zero
      // counts, the unliked icon and a hidden reply count.
      if (comment != null) {
        // read comment.createAt
        commentCreateAt = comment.getCreateAt();
        // read comment.thumbsup
        commentThumbsup = comment.getThumbsup();
        // read comment.text
        commentText = comment.getText();
        // read comment.isThumbsup
        commentIsThumbsup = comment.getIsThumbsup();
        // read comment.me
        commentMe = comment.getMe();
        // read comment.childrenCount
        commentChildrenCount = comment.getChildrenCount();
      }
      // read Html.fromHtml(comment.text)
      commentTextHtml = commentText != null ? Html.fromHtml(commentText) : null;
      // read comment.isThumbsup == 0
      boolean commentIsThumbsupEquals0 = commentIsThumbsup == 0;
      // Builds the reply label from the start string and the count, and later appends the end
      // string; for 12 replies it reads start + "12" + end.
      String replyCountStart = replyCountText.getResources().getString(R.string.child_comment_count_start) + commentChildrenCount;
      // read comment.childrenCount > 8
      boolean commentChildrenCountGt8 = commentChildrenCount > 8L;
      // These extra bits only touch the local copy and lie outside the 0x5 mask, so they do not
      // change which views get updated.
      if (commentDirtyFlags != 0) {
        if (commentIsThumbsupEquals0) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (commentChildrenCountGt8) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      UserNamePlateInfo commentMeUserNamePlate = null;
      UserLevelVo commentMeUserLevelVo = null;
      // A comment without an author leaves the avatar, nickname, gender, nameplate and level URLs
      // at null or 0.
      if (commentMe != null) {
        // read comment.me.gender
        commentMeGender = commentMe.getGender();
        // read comment.me.nick
        commentMeNick = commentMe.getNick();
        // read comment.me.userNamePlate
        commentMeUserNamePlate = commentMe.getUserNamePlate();
        // read comment.me.userLevelVo
        commentMeUserLevelVo = commentMe.getUserLevelVo();
        // read comment.me.avatar
        commentMeAvatar = commentMe.getAvatar();
      }
      // read comment.isThumbsup == 0 ? @drawable/ic_circle_comment_like : @drawable/ic_circle_comment_liked
      likeTextDrawableLeft = getDrawableFromResource(likeText,
          commentIsThumbsupEquals0 ? R.drawable.ic_circle_comment_like : R.drawable.ic_circle_comment_liked);
      // read comment.isThumbsup == 0 ? @color/circle_load_more_hint : @color/comment_liked
      likeTextColor = getColorFromResource(likeText,
          commentIsThumbsupEquals0 ? R.color.circle_load_more_hint : R.color.comment_liked);
      replyCountString = replyCountStart + replyCountText.getResources().getString(R.string.child_comment_count_end);
      // the reply count is only shown for more than 8 replies
      replyCountVisibility = commentChildrenCountGt8 ? View.VISIBLE : View.GONE;
      // The nameplate picture stays null when the author has no nameplate.
      commentMeUserNamePlatePic = commentMeUserNamePlate != null ? commentMeUserNamePlate.getPic() : null;
      if (commentMeUserLevelVo != null) {
        // read comment.me.userLevelVo.charmUrl
        commentMeUserLevelVoCharmUrl = commentMeUserLevelVo.getCharmUrl();
        // read comment.me.userLevelVo.wealthUrl
        commentMeUserLevelVoWealthUrl = commentMeUserLevelVo.getWealthUrl();
      }
    }

    // All bound views are written in one block: charmTags receives the nameplate, charm and wealth
    // images, while levelTags receives the gender and the nickname in color_262626.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewAdapter.setAvatarUrl(this.avatar, commentMeAvatar);
      ViewAdapter.setNamePlate(this.charmTags, commentMeUserNamePlatePic);
      ViewAdapter.setCharm(this.charmTags, commentMeUserLevelVoCharmUrl);
      ViewAdapter.setWealth(this.charmTags, commentMeUserLevelVoWealthUrl);
      ViewAdapter.setGender(this.levelTags, commentMeGender);
      ViewAdapter.setUserName(this.levelTags, commentMeNick, getColorFromResource(this.levelTags, R.color.color_262626));
      TextViewBindingAdapter.setText(this.replyCountText, replyCountString);
      this.replyCountText.setVisibility(replyCountVisibility);
      TextViewBindingAdapter.setDrawableLeft(this.likeText, likeTextDrawableLeft);
      this.likeText.setTextColor(likeTextColor);
      // setLikeCount receives the raw thumbsup total together with the fixed value 1.
      TimeTextBindingAdapter.setLikeCount(this.likeText, commentThumbsup, 1);
      TimeTextBindingAdapter.setCreateTime(this.timeText, commentCreateAt);
      // The content is the Spanned produced by Html.fromHtml, or null when the comment has no
      // text.
      TextViewBindingAdapter.setText(this.contentText, commentTextHtml);
    }
  }

}
