/*
 * Binds one item of a user's circle feed: a nullable MeCircleBean, set through setBean or
 * setVariable id 23, is read in executeBindings and pushed into the author avatar, a TagsView, the
 * follow button, the post text and the like, comment, gift, thumbs, visit and time labels. setBean
 * sets dirty bit 0x1 and invalidateAll sets 0x2, both under the instance lock. executeBindings
 * takes and clears those bits and rebinds every bound view when either bit is set. The views
 * listed in sViewsWithIds carry no binding and are only exposed as fields for callers to drive.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.yueda.siyu.circle.adapter.TimeTextBindingAdapter;
import com.yueda.siyu.circle.widget.CanClickRecyclerView;
import com.yueda.siyu.circle.widget.ExpandableTextView;
import com.yueda.siyu.circle.widget.TTextView;

public class MeCircleItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the ids of views without binding expressions to slots 13 to 35; slots 0 to 12 hold the
   * bound views, which is why mapBindings is given 36 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_avatar, 13);
    sViewsWithIds.put(R.id.ll_user_info, 14);
    sViewsWithIds.put(R.id.fl_state, 15);
    sViewsWithIds.put(R.id.iv_state, 16);
    sViewsWithIds.put(R.id.tv_state, 17);
    sViewsWithIds.put(R.id.tv_chat, 18);
    sViewsWithIds.put(R.id.iv_more, 19);
    sViewsWithIds.put(R.id.ll_order, 20);
    sViewsWithIds.put(R.id.tv_time, 21);
    sViewsWithIds.put(R.id.expand, 22);
    sViewsWithIds.put(R.id.expand_collapse, 23);
    sViewsWithIds.put(R.id.recycler_view, 24);
    sViewsWithIds.put(R.id.cv_item_video, 25);
    sViewsWithIds.put(R.id.video_cover, 26);
    sViewsWithIds.put(R.id.iv_play_video, 27);
    sViewsWithIds.put(R.id.contribute_list, 28);
    sViewsWithIds.put(R.id.iv_avatar1, 29);
    sViewsWithIds.put(R.id.iv_avatar2, 30);
    sViewsWithIds.put(R.id.iv_avatar3, 31);
    sViewsWithIds.put(R.id.labels_view, 32);
    sViewsWithIds.put(R.id.fl_comment, 33);
    sViewsWithIds.put(R.id.fl_thumb, 34);
    sViewsWithIds.put(R.id.fl_gift, 35);
  }

  @NonNull
  public final AvatarView avatar;
  @Nullable
  private MeCircleBean bean;
  @NonNull
  public final CircleImageView avatar1;
  @NonNull
  public final CircleImageView avatar2;
  @NonNull
  public final CircleImageView avatar3;
  @NonNull
  public final RelativeLayout avatarLayout;
  @NonNull
  public final TextView attentionButton;
  @NonNull
  public final TextView chatButton;
  @NonNull
  private final TextView commentCountText;
  @NonNull
  public final FrameLayout commentFrame;
  @NonNull
  public final RelativeLayout contributeList;

  @NonNull
  public final TTextView contentText;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final FrameLayout giftFrame;
  @NonNull
  public final TextView giftCountText;
  @NonNull
  public final FrameLayout stateFrame;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final FrameLayout thumbFrame;
  @NonNull
  public final TextView likeText;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final LabelsView labelsView;
  @NonNull
  public final LinearLayout orderLayout;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final CanClickRecyclerView recyclerView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TagsView tagsView;

  @NonNull

  public final ImageView stateIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  private final TextView orderTagText;
  @NonNull
  private final TextView receOrderText;
  @NonNull

  public final LinearLayout userInfoLayout;
  @NonNull
  public final ImageView videoCover;
  @NonNull
  private final TextView thumbsText;
  @NonNull
  private final TextView visitsText;
  @NonNull
  private final TextView createTimeText;
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public MeCircleItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
    this.avatar = (AvatarView) bindings[1];
    // Each bound view has the tag used to locate it cleared once it has been captured into its
    // field.
    this.avatar.setTag(null);

    this.contributeList = (RelativeLayout) bindings[28];

    this.videoCard = (CardView) bindings[25];

    this.expandableText = (ExpandableTextView) bindings[22];

    this.expandCollapse = (TextView) bindings[23];

    this.contentText = (TTextView) bindings[6];
    this.contentText.setTag(null);

    this.commentFrame = (FrameLayout) bindings[33];

    this.giftFrame = (FrameLayout) bindings[35];

    this.stateFrame = (FrameLayout) bindings[15];

    this.thumbFrame = (FrameLayout) bindings[34];

    this.avatar1 = (CircleImageView) bindings[29];

    this.avatar2 = (CircleImageView) bindings[30];

    this.avatar3 = (CircleImageView) bindings[31];

    this.moreIcon = (ImageView) bindings[19];

    this.playIcon = (ImageView) bindings[27];

    this.stateIcon = (ImageView) bindings[16];

    this.labelsView = (LabelsView) bindings[32];

    this.avatarLayout = (RelativeLayout) bindings[13];

    this.orderLayout = (LinearLayout) bindings[20];

    this.userInfoLayout = (LinearLayout) bindings[14];

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.commentCountText = (TextView) bindings[10];
    this.commentCountText.setTag(null);

    this.tagsView = (TagsView) bindings[2];
    this.tagsView.setTag(null);

    this.orderTagText = (TextView) bindings[4];
    this.orderTagText.setTag(null);

    this.receOrderText = (TextView) bindings[5];
    this.receOrderText.setTag(null);

    this.thumbsText = (TextView) bindings[7];
    this.thumbsText.setTag(null);

    this.visitsText = (TextView) bindings[8];
    this.visitsText.setTag(null);

    this.createTimeText = (TextView) bindings[9];
    this.createTimeText.setTag(null);

    this.recyclerView = (CanClickRecyclerView) bindings[24];

    this.attentionButton = (TextView) bindings[3];
    this.attentionButton.setTag(null);

    this.chatButton = (TextView) bindings[18];

    this.giftCountText = (TextView) bindings[12];
    this.giftCountText.setTag(null);

    this.stateText = (TextView) bindings[17];

    this.likeText = (TextView) bindings[11];
    this.likeText.setTag(null);

    this.timeText = (TextView) bindings[21];

    this.videoCover = (ImageView) bindings[26];

    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding fully dirty, so the first pass fills every bound view even if setBean is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not ORed: 0x2 alone passes the 0x3 test in executeBindings, so a pending bean
      // bit would add nothing.
      mDirtyFlags = 2;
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
    // Only id 23 is accepted; anything else returns false and leaves the bean unchanged.
    if (23 == variableId) {
      setBean((MeCircleBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable final MeCircleBean bean) {
    // The bean is written before bit 0x1 is set, so the scheduled pass reads the new value.
    this.bean = bean;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(23);
    // Schedules executeBindings rather than running it now, so repeated setBean calls collapse
    // into one pass.
    super.requestRebind();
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
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock; a setBean call that lands during
    // this pass sets fresh bits and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeCircleBean bean = this.bean;
    // 0x3 covers the bean bit 0x1 and the invalidate bit 0x2; either one rebinds everything below.
    long beanDirtyFlags = dirtyFlags & 0x3L;
    long beanVisits = 0;
    long beanCreateAt = 0;
    long beanThumbsup = 0;
    String beanMeAvatar = null;
    boolean beanMeUserInRoomUidGtZero = false;
    boolean beanMeOnlineEquals1 = false;
    String beanTextRefreshEditTextUI = null;
    String beanCommentCountString = null;
    String beanMeUserLevelVoCharmUrl = null;
    int beanMeGender = 0;
    String beanMeUserNamePlatePic = null;
    boolean beanMeGenderEquals2 = false;
    String beanMeNick = null;
    HeadWearInfo beanMeUserHeadwear = null;
    String beanMeUserLevelVoWealthUrl = null;
    String beanOrderTag = null;
    String beanReceOrder = null;
    Drawable attentionButtonBackground = null;
    String attentionButtonText = null;
    int attentionButtonTextColor = 0;
    String beanGiftValFormatCirclePlazaGiftCount = null;
    Drawable likeTextDrawableLeft = null;

    if (beanDirtyFlags != 0) {
      long beanCommentCount = 0;
      long beanGiftVal = 0;
      UserInfo beanMe = null;
      String beanText = null;
      int beanIsThumbsup = 0;
      // A null bean leaves every value at its default: the comment count "0", the unliked icon,
      // the not-followed button style and a false in-room flag.
      if (bean != null) {
        // read bean.giftVal
        beanGiftVal = bean.getGiftVal();
        // read bean.isThumbsup
        beanIsThumbsup = bean.getIsThumbsup();
        // read bean.me
        beanMe = bean.getMe();
        // read bean.visits
        beanVisits = bean.getVisits();
        // read bean.receOrder
        beanReceOrder = bean.getReceOrder();
        // read bean.orderTag
        beanOrderTag = bean.getOrderTag();
        // read bean.createAt
        beanCreateAt = bean.getCreateAt();
        // read bean.thumbsup
        beanThumbsup = bean.getThumbsup();
        // read bean.commentCount
        beanCommentCount = bean.getCommentCount();
        // read bean.text
        beanText = bean.getText();
      }
      // read StringUtils.formatCirclePlazaGiftCount(bean.giftVal)
      beanGiftValFormatCirclePlazaGiftCount = StringUtils.formatCirclePlazaGiftCount(beanGiftVal);
      // read bean.isThumbsup == 0
      boolean beanIsThumbsupEquals0 = beanIsThumbsup == 0;
      // The comment count is shown as its plain decimal value, for example 37 becomes "37".
      beanCommentCountString = String.valueOf(beanCommentCount);
      // read StringUtils.refreshEditTextUI(bean.text)
      beanTextRefreshEditTextUI = StringUtils.refreshEditTextUI(beanText);
      // Bits 0x40 and 0x80 only record in the local copy which like branch was taken; being
      // outside 0x3, they do not affect whether views update.
      if (beanDirtyFlags != 0) {
        if (beanIsThumbsupEquals0) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      int beanMeOnline = 0;
      int beanMeIsLike = 0;
      int beanMeGenderForAvatar = 0;
      UserInRoomInfo beanMeUserInRoom = null;
      UserNamePlateInfo beanMeUserNamePlate = null;
      UserLevelVo beanMeUserLevelVo = null;
      // An item without an author leaves the avatar, nickname, headwear, nameplate, level URLs,
      // gender, online and follow state at null or 0.
      if (beanMe != null) {
        // read bean.me.userInRoom
        beanMeUserInRoom = beanMe.getUserInRoom();
        // read bean.me.gender
        beanMeGenderForAvatar = beanMe.getGender();
        // The gender is read into two locals holding the same value: one feeds the gender == 2
        // test for the avatar, the other goes straight to the tags view.
        beanMeGender = beanMe.getGender();
        // read bean.me.userHeadwear
        beanMeUserHeadwear = beanMe.getUserHeadwear();
        // read bean.me.online
        beanMeOnline = beanMe.getOnline();
        // read bean.me.userNamePlate
        beanMeUserNamePlate = beanMe.getUserNamePlate();
        // read bean.me.avatar
        beanMeAvatar = beanMe.getAvatar();
        // read bean.me.userLevelVo
        beanMeUserLevelVo = beanMe.getUserLevelVo();
        // read bean.me.isLike
        beanMeIsLike = beanMe.getIsLike();
        // read bean.me.nick
        beanMeNick = beanMe.getNick();
      }
      // read bean.isThumbsup == 0 ? @drawable/ic_circle_like_2 : @drawable/ic_circle_liked_2
      likeTextDrawableLeft = beanIsThumbsupEquals0 ? getDrawableFromResource(likeText, R.drawable.ic_circle_like_2)
          : getDrawableFromResource(likeText, R.drawable.ic_circle_liked_2);
      // read bean.me.gender == 2
      beanMeGenderEquals2 = beanMeGenderForAvatar == 2;
      // read bean.me.online == 1
      beanMeOnlineEquals1 = beanMeOnline == 1;
      // read bean.me.isLike == 1
      boolean beanMeIsLikeEquals1 = beanMeIsLike == 1;
      // The isLike branch bits (0x4 or 0x8, 0x10 or 0x20, 0x100 or 0x200) also live only in the
      // local copy and do not change which views get updated.
      if ((dirtyFlags & 0x3L) != 0) {
        if (beanMeIsLikeEquals1) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x100L;
        }
      }

      long beanMeUserInRoomUid = 0;
      // Without room info the uid stays 0, so the in-room flag computed below is false.
      if (beanMeUserInRoom != null) {
        // read bean.me.userInRoom.uid
        beanMeUserInRoomUid = beanMeUserInRoom.getUid();
      }
      if (beanMeUserNamePlate != null) {
        // read bean.me.userNamePlate.pic
        beanMeUserNamePlatePic = beanMeUserNamePlate.getPic();
      }
      if (beanMeUserLevelVo != null) {
        // read bean.me.userLevelVo.charmUrl
        beanMeUserLevelVoCharmUrl = beanMeUserLevelVo.getCharmUrl();
        // read bean.me.userLevelVo.wealthUrl
        beanMeUserLevelVoWealthUrl = beanMeUserLevelVo.getWealthUrl();
      }
      // read bean.me.isLike == 1 ? @string/label_had_attention : @string/label_attention
      attentionButtonText = beanMeIsLikeEquals1 ? attentionButton.getResources().getString(R.string.label_had_attention)
          : attentionButton.getResources().getString(R.string.label_attention);
      // read bean.me.isLike == 1 ? @color/white : @color/appColor
      attentionButtonTextColor = beanMeIsLikeEquals1 ? getColorFromResource(attentionButton, R.color.white)
          : getColorFromResource(attentionButton, R.color.appColor);
      // read bean.me.isLike == 1 ? @drawable/shape_gray_round : @drawable/shape_stroke_pink_20dp
      attentionButtonBackground = getDrawableFromResource(attentionButton,
          beanMeIsLikeEquals1 ? R.drawable.shape_gray_round : R.drawable.shape_stroke_pink_20dp);
      // read bean.me.userInRoom.uid > 0
      beanMeUserInRoomUidGtZero = beanMeUserInRoomUid > 0;
    }

    // Every bound view is written in this one block whenever bit 0x1 or 0x2 was pending.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.setAvatarUrl(this.avatar, beanMeAvatar);
      // The avatar receives three flags: in a room when uid > 0, female-styled when gender == 2,
      // and online only when online == 1, so values such as 0 or 2 give false.
      ViewAdapter.setOnRoomOrLine(this.avatar, beanMeUserInRoomUidGtZero, beanMeGenderEquals2, beanMeOnlineEquals1);
      // Headwear is bound with all the remaining arguments fixed at 0.
      ViewAdapter.setHeadWearAndLive(this.avatar, beanMeUserHeadwear, 0L, 0, 0, 0, 0);
      TextViewBindingAdapter.setText(this.contentText, beanTextRefreshEditTextUI);
      TextViewBindingAdapter.setText(this.commentCountText, beanCommentCountString);
      // The charm, gender, nameplate, wealth and nickname all go into the same tagsView, with the
      // nickname colored color_262626.
      ViewAdapter.setCharm(this.tagsView, beanMeUserLevelVoCharmUrl);
      ViewAdapter.setGender(this.tagsView, beanMeGender);
      ViewAdapter.setNamePlate(this.tagsView, beanMeUserNamePlatePic);
      ViewAdapter.setWealth(this.tagsView, beanMeUserLevelVoWealthUrl);
      ViewAdapter.setUserName(this.tagsView, beanMeNick, getColorFromResource(this.tagsView, R.color.color_262626));
      TextViewBindingAdapter.setText(this.orderTagText, beanOrderTag);
      TextViewBindingAdapter.setText(this.receOrderText, beanReceOrder);
      // The same thumbsup total feeds thumbsText here and likeText at the end, each with the
      // constant 2; visits are passed with 1.
      TimeTextBindingAdapter.setThumbsupCount(this.thumbsText, beanThumbsup, 2);
      TimeTextBindingAdapter.setVisitCount(this.visitsText, beanVisits, 1);
      TimeTextBindingAdapter.setCreateTime(this.createTimeText, beanCreateAt);
      // The background, text and text color of the follow button are set together, so all three
      // reflect the same isLike value.
      ViewBindingAdapter.setBackground(this.attentionButton, attentionButtonBackground);
      TextViewBindingAdapter.setText(this.attentionButton, attentionButtonText);
      this.attentionButton.setTextColor(attentionButtonTextColor);
      TextViewBindingAdapter.setText(this.giftCountText, beanGiftValFormatCirclePlazaGiftCount);
      // The likeText icon reflects isThumbsup, but its text color is not changed here.
      TextViewBindingAdapter.setDrawableLeft(this.likeText, likeTextDrawableLeft);
      TimeTextBindingAdapter.setLikeCount(this.likeText, beanThumbsup, 2);
    }
  }

}
