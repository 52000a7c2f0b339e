/*
 * Switches a layout between two rows of avatars, one of three CircleImageViews and one of three
 * RectRoundImageViews, each row with its own rank images. setIsPersonRank stores the flag and asks
 * for a pass; executeBindings makes exactly one of the two LinearLayouts visible. The twelve image
 * views are public for callers to fill; the two layouts are private, so only the flag changes
 * them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.common.widget.RectRoundImageView;

/**
 * Binds layout_home_notice.xml: the flag shows the person or the room avatars.
 */
public class HomeNoticeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to indices 1 to 14 of the fifteen-entry array from mapBindings, in the order
        // of the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_person_avatar1, 1);
        sViewsWithIds.put(R.id.iv_person_avatar2, 2);
        sViewsWithIds.put(R.id.iv_person_avatar3, 3);
        sViewsWithIds.put(R.id.iv_person_rank1, 4);
        sViewsWithIds.put(R.id.iv_person_rank2, 5);
        sViewsWithIds.put(R.id.iv_person_rank3, 6);
        sViewsWithIds.put(R.id.iv_room_avatar1, 7);
        sViewsWithIds.put(R.id.iv_room_avatar2, 8);
        sViewsWithIds.put(R.id.iv_room_avatar3, 9);
        sViewsWithIds.put(R.id.iv_room_rank1, 10);
        sViewsWithIds.put(R.id.iv_room_rank2, 11);
        sViewsWithIds.put(R.id.iv_room_rank3, 12);
        sViewsWithIds.put(R.id.person_layout, 13);
        sViewsWithIds.put(R.id.room_layout, 14);
    }

    @NonNull
    public final CircleImageView ivPersonAvatar1;
    @NonNull
    public final CircleImageView ivPersonAvatar2;
    @NonNull
    public final CircleImageView ivPersonAvatar3;
    @NonNull
    public final ImageView ivPersonRank1;
    @NonNull
    public final ImageView ivPersonRank2;
    @NonNull
    public final ImageView ivPersonRank3;
    @NonNull
    public final RectRoundImageView ivRoomAvatar1;
    @NonNull
    public final RectRoundImageView ivRoomAvatar2;
    @NonNull
    public final RectRoundImageView ivRoomAvatar3;
    @NonNull
    public final ImageView ivRoomRank1;
    @NonNull
    public final ImageView ivRoomRank2;
    @NonNull
    public final ImageView ivRoomRank3;
    @NonNull
    private final LinearLayout personLayout;
    @NonNull
    private final LinearLayout roomLayout;

    /**
     * Defaults to false, so until setIsPersonRank is called the first pass shows the room row and
     * hides the person row.
     */
    private boolean isPersonRank;
    /**
     * Bit 0x1 marks a new flag value and 0x2 a full refresh; the initial -1 counts as pending
     * before invalidateAll.
     */
    private long mDirtyFlags = -1;

    public HomeNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivPersonAvatar1 = (CircleImageView) bindings[1];
        this.ivPersonAvatar2 = (CircleImageView) bindings[2];
        this.ivPersonAvatar3 = (CircleImageView) bindings[3];
        this.ivPersonRank1 = (ImageView) bindings[4];
        this.ivPersonRank2 = (ImageView) bindings[5];
        this.ivPersonRank3 = (ImageView) bindings[6];
        this.ivRoomAvatar1 = (RectRoundImageView) bindings[7];
        this.ivRoomAvatar2 = (RectRoundImageView) bindings[8];
        this.ivRoomAvatar3 = (RectRoundImageView) bindings[9];
        this.ivRoomRank1 = (ImageView) bindings[10];
        this.ivRoomRank2 = (ImageView) bindings[11];
        this.ivRoomRank3 = (ImageView) bindings[12];
        this.personLayout = (LinearLayout) bindings[13];
        this.roomLayout = (LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The flag is not a bindable variable here: every id returns false, so it can only be set
        // through setIsPersonRank.
        return false;
    }

    public void setIsPersonRank(boolean IsPersonRank) {
        this.isPersonRank = IsPersonRank;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // There is no notifyPropertyChanged call, so property listeners on this binding hear
        // nothing of the change; only a rebind is requested.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x2, 0x2 & 0x3 is non-zero, and with the
        // flag false the person row goes GONE and the room row VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so the hidden row takes no space; each pass that runs
            // leaves the two rows in opposite states.
            this.personLayout.setVisibility(isPersonRank ? View.VISIBLE : View.GONE);
            this.roomLayout.setVisibility(isPersonRank ? View.GONE : View.VISIBLE);
        }
    }
}
