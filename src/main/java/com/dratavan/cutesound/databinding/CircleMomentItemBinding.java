/*
 * Binds one moment-feed list item. A RecordBean and an int view type come in through setRecord,
 * setViewType or setVariable. Each setter sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later reads the record's nested values into locals and writes texts,
 * visibilities, the avatar and the time onto the views the constructor cached. Record-driven views
 * and viewType-driven views are written in separate blocks, so changing one input leaves the other
 * group alone. dirtyFlags is the only state the setters and the bind pass share, and every read
 * and write of it happens under the instance lock.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;
import com.dratavan.xchat_android_core.circle.bean.RecordBean;
import com.yueda.siyu.circle.adapter.TimeTextBindingAdapter;

public class CircleMomentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view ids to slots 16 to 19 of the bindings array. Views without a binding
     * expression are found by id here, while slots 0 to 15 are the bound views that mapBindings
     * finds by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final CardView cardPhoto;
    @NonNull
    public final FrameLayout frameMenu;
    @NonNull
    public final FrameLayout frameOwnerAction;
    @NonNull
    public final FrameLayout frameOtherAction;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView circlePhoto;
    @NonNull
    public final LinearLayout layoutThumbs;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView thumbRecyclerView;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView likeIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView deleteLayout;
    @NonNull
    public final TextView commentDeleteText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    @Nullable
    private RecordBean record;
    @Nullable
    private int viewType;
    /**
     * Bit 0x1 means the record changed, 0x2 the view type, and 0x4 everything. The initial -1
     * keeps hasPendingBindings true until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.thumb_recycler_view, 16);
        viewIdMap.put(R.id.cv_circle_photo, 17);
        viewIdMap.put(R.id.iv_circle_photo, 18);
        viewIdMap.put(R.id.rl_circle_content, 19);
    }

    public CircleMomentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns 20 slots. Each cast below depends on its index
        // matching the slot the layout or viewIdMap assigned; a wrong index gives a
        // ClassCastException or the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap);
        cardPhoto = (CardView) bindings[17];
        frameMenu = (FrameLayout) bindings[14];
        // Clears the binding tag mapBindings used to find this view. Only bound views carry such a
        // tag, which is why the id-mapped views in slots 16 to 19 are not cleared.
        frameMenu.setTag(null);
        frameOwnerAction = (FrameLayout) bindings[7];
        frameOwnerAction.setTag(null);
        frameOtherAction = (FrameLayout) bindings[3];
        frameOtherAction.setTag(null);
        avatarImage = (CircleImageView) bindings[1];
        avatarImage.setTag(null);
        circlePhoto = (ImageView) bindings[18];
        layoutThumbs = (LinearLayout) bindings[9];
        layoutThumbs.setTag(null);
        layoutAction = (LinearLayout) bindings[5];
        layoutAction.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (RelativeLayout) bindings[19];
        thumbRecyclerView = (RecyclerView) bindings[16];
        nickText = (TextView) bindings[15];
        nickText.setTag(null);
        likeIcon = (TextView) bindings[12];
        likeIcon.setTag(null);
        contentText = (TextView) bindings[11];
        contentText.setTag(null);
        deleteLayout = (TextView) bindings[10];
        deleteLayout.setTag(null);
        commentDeleteText = (TextView) bindings[8];
        commentDeleteText.setTag(null);
        likeText = (TextView) bindings[6];
        likeText.setTag(null);
        deleteText = (TextView) bindings[4];
        deleteText.setTag(null);
        timeText = (TextView) bindings[13];
        timeText.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills both the record views and the view-type
        // views even if no setter is called. With record null and viewType 0, that pass shows the
        // other-user frame and the status-0 layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone is enough because it falls inside both masks,
            // 0x5 and 0x6, that executeBindings tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the variable id; these ids must match the ones the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (70 == variableId) {
            setRecord((com.dratavan.xchat_android_core.circle.bean.RecordBean) variable);
        } else if (20 == variableId) {
            // This is an unboxing cast: a null variable throws NullPointerException, and a
            // non-Integer throws ClassCastException.
            setViewType((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next pass then writes null to every record-driven text and uses the
     * type 0 and status 0 visibilities.
     */
    public void setRecord(@Nullable RecordBean Record) {
        this.record = Record;
        synchronized (this) {
            // Sets only bit 0x1, so the next pass recomputes the record block (mask 0x5) and skips
            // the view-type block (mask 0x6).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // Only schedules a rebind; the views change when executeBindings runs. Several setter
        // calls made before then merge into one pass through the ORed flags.
        super.requestRebind();
    }

    public void setViewType(int ViewType) {
        this.viewType = ViewType;
        synchronized (this) {
            // Bit 0x2 selects only the mask 0x6 block, so the record views are not rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock before binding. A setter called during
            // this pass therefore sets the flags again and gets its own later pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both inputs into locals once, so the whole pass works from one snapshot even if a
        // setter replaces a field meanwhile.
        RecordBean record = this.record;
        int viewType = this.viewType;
        int statusVisibility = 0;
        int commentVisibility = 0;
        int deleteTextVisibility = 0;
        int deleteLayoutVisibility = 0;
        java.lang.String likeTextThumbCircleThumbComment = null;
        java.lang.String commentDeleteTextDeleteCircleDeleteComment = null;
        java.lang.String deleteTextDeleteCircleDeleteComment = null;
        java.lang.String recordContent = null;
        java.lang.String momentEntityText = null;
        MeCircleBean momentEntity = null;
        int recordStatus = 0;
        java.lang.String recordSendUserAvatar = null;
        java.lang.String recordSendUserNick = null;
        boolean recordStatusInt0 = false;
        int recordType = 0;
        boolean recordTypeInt1 = false;
        boolean recordMomentEntityIsComment = false;
        long recordCreateTime = 0;
        RecordBean.SendUserBean recordSendUser = null;
        boolean viewTypeInt1 = false;
        boolean viewTypeInt0 = false;
        int ownerVisibility = 0;
        int otherVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null record every local keeps its default: strings null, createTime 0, and
            // type and status 0.
            if (record != null) {
                // read record.momentEntity
                momentEntity = record.getMomentEntity();
                // read record.content
                recordContent = record.getContent();
                // read record.sendUser
                recordSendUser = record.getSendUser();
                // read record.createTime
                recordCreateTime = record.getCreateTime();
                // read record.type
                recordType = record.getType();
                // read record.status
                recordStatus = record.getStatus();
            }
            // A missing moment entity or send user leaves the matching text null, and the setText
            // calls below pass that null on to the views.
            if (momentEntity != null) {
                // read momentEntity.text
                momentEntityText = momentEntity.getText();
            }
            if (recordSendUser != null) {
                // read record.sendUser.nick
                recordSendUserNick = recordSendUser.getNick();
                // read record.sendUser.avatar
                recordSendUserAvatar = recordSendUser.getAvatar();
            }
            // read record.type == 2
            recordMomentEntityIsComment = (recordType) == (2);
            // read record.type == 1
            recordTypeInt1 = (recordType) == (1);
            // read record.status == 0
            recordStatusInt0 = (recordStatus) == (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (recordMomentEntityIsComment) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (recordTypeInt1) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (recordStatusInt0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // read record.type == 2 ? View.VISIBLE : View.GONE
            commentVisibility = ((recordMomentEntityIsComment) ? (0) : (8));
            // read record.type == 1 ? @string/thumb_circle : @string/thumb_comment
            likeTextThumbCircleThumbComment = ((recordTypeInt1) ? (likeText.getResources().getString(R.string.thumb_circle)) : (likeText.getResources().getString(R.string.thumb_comment)));
            // read record.type == 1 ? @string/delete_circle : @string/delete_comment
            deleteTextDeleteCircleDeleteComment = ((recordTypeInt1) ? (deleteText.getResources().getString(R.string.delete_circle)) : (deleteText.getResources().getString(R.string.delete_comment)));
            // read record.type == 1 ? @string/delete_circle : @string/delete_comment
            commentDeleteTextDeleteCircleDeleteComment = ((recordTypeInt1) ? (commentDeleteText.getResources().getString(R.string.delete_circle)) : (commentDeleteText.getResources().getString(R.string.delete_comment)));
            // read record.type == 1 ? View.VISIBLE : View.GONE
            deleteLayoutVisibility = ((recordTypeInt1) ? (0) : (8));
            // read record.status == 0 ? View.VISIBLE : View.GONE
            statusVisibility = ((recordStatusInt0) ? (0) : (8));
            // read record.status == 0 ? View.GONE : View.VISIBLE
            deleteTextVisibility = ((recordStatusInt0) ? (8) : (0));
        }
        // viewType 1 shows only the owner action frame, 0 shows only the other-user frame, and any
        // other value, for example 2, hides both.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewType == 1
            viewTypeInt1 = (viewType) == (1);
            // read viewType == 0
            viewTypeInt0 = (viewType) == (0);

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewTypeInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewTypeInt0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            ownerVisibility = ((viewTypeInt1) ? (0) : (8));
            otherVisibility = ((viewTypeInt0) ? (0) : (8));
        }

        // Example: type 1 with status 0 puts thumb_circle on likeText and delete_circle on both
        // delete texts, makes deleteLayout, the menu, thumbs and action VISIBLE, and makes
        // contentText, likeIcon and both delete texts GONE. Type 2 with status 1 puts
        // thumb_comment and delete_comment, makes content and likeIcon VISIBLE, makes
        // deleteLayout, the menu, thumbs and action GONE, and makes the delete texts VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.frameMenu.setVisibility(statusVisibility);
            // The avatar URL goes to the app's ViewAdapter, which receives null when the record or
            // its send user is missing.
            ViewAdapter.setAvatarUrl(this.avatarImage, recordSendUserAvatar);
            this.layoutThumbs.setVisibility(statusVisibility);
            this.layoutAction.setVisibility(statusVisibility);
            // nickText gets the moment entity's text, and titleText, further down, gets the
            // sender's nick.
            TextViewBindingAdapter.setText(this.nickText, momentEntityText);
            this.likeIcon.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.contentText, recordContent);
            this.contentText.setVisibility(commentVisibility);
            this.deleteLayout.setVisibility(deleteLayoutVisibility);
            TextViewBindingAdapter.setText(this.commentDeleteText, commentDeleteTextDeleteCircleDeleteComment);
            // commentDeleteText and deleteText share one visibility: GONE when status is 0 and
            // VISIBLE otherwise, the opposite of the menu, thumbs and action views.
            this.commentDeleteText.setVisibility(deleteTextVisibility);
            TextViewBindingAdapter.setText(this.likeText, likeTextThumbCircleThumbComment);
            TextViewBindingAdapter.setText(this.deleteText, deleteTextDeleteCircleDeleteComment);
            this.deleteText.setVisibility(deleteTextVisibility);
            // createTime is passed as a raw long; with a null record it is 0.
            TimeTextBindingAdapter.setCreateTime(this.timeText, recordCreateTime);
            TextViewBindingAdapter.setText(this.titleText, recordSendUserNick);
        }
        // Runs only on bit 0x2 or 0x4, so a setRecord call alone never touches these two frames.
        if ((dirtyFlags & 0x6L) != 0) {
            this.frameOwnerAction.setVisibility(ownerVisibility);
            this.frameOtherAction.setVisibility(otherVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable fields, so no field change ever triggers
        // a rebind; only the setters and invalidateAll do.
        return false;
    }

}
