/*
 * Locates the views of a room rank list item and exposes them as public fields for other code to
 * fill. No binding variables are declared, so executeBindings only clears the dirty flags and
 * changes no view. Slot 0 is the root layout, and the other eleven of the twelve slots come from
 * viewIdMap by view id.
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
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;

public class RoomRankItemAltBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView ivRankNumber;
    @NonNull
    public final ImageView ivRankBadge;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TagsView tagsFamily;
    @NonNull
    public final TagsView tagsViewName;
    @NonNull
    public final TagsView tagsUser;
    @NonNull
    public final TextView extraTextView;
    @NonNull
    public final TextView tvGapAmount;
    /**
     * 我的排名
     */
    @NonNull
    public final TextView extraIconView;
    @NonNull
    public final TextView tvRankNumber;
    @NonNull
    public final View extraBadgeView;

    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.img_bg_item_rank, 1);
        viewIdMap.put(R.id.tv_room_rank_num, 2);
        viewIdMap.put(R.id.img_avatar_bg, 3);
        viewIdMap.put(R.id.avatar_view, 4);
        // Slot 5 holds tags_view_name_new here. The constructor must read tagsUser from 5
        // and tagsViewName from 11 to match.
        viewIdMap.put(R.id.tags_view_name_new, 5);
        viewIdMap.put(R.id.tags_view_level, 6);
        viewIdMap.put(R.id.view3, 7);
        viewIdMap.put(R.id.tv_a, 8);
        viewIdMap.put(R.id.tv_amount, 9);
        viewIdMap.put(R.id.tv_mine_ranking, 10);
        viewIdMap.put(R.id.tags_view_name, 11);
    }

    public RoomRankItemAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The index in each cast must match the slot viewIdMap gives that id. Swapping two indices
        // points the fields at other views, or throws ClassCastException when the types differ.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        avatarView = (AvatarView) bindings[4];
        ivRankNumber = (ImageView) bindings[3];
        ivRankBadge = (ImageView) bindings[1];
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag here, so it is the only view whose tag is cleared.
        rootLayout.setTag(null);
        tagsFamily = (TagsView) bindings[6];
        tagsViewName = (TagsView) bindings[11];
        tagsUser = (TagsView) bindings[5];
        extraTextView = (TextView) bindings[8];
        tvGapAmount = (TextView) bindings[9];
        extraIconView = (TextView) bindings[10];
        tvRankNumber = (TextView) bindings[2];
        extraBadgeView = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used. With no variables it just keeps hasPendingBindings
            // true until the next pass clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id but stores nothing, so no variable passed in changes any of
        // these views.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, which makes hasPendingBindings false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, nothing can report a change, so this never requests a rebind.
        return false;
    }

}
