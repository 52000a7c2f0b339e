/*
 * Holds the views of a ranking screen and one included layout, and binds no data of its own. The
 * constructor resolves fifteen views and the included layout's binding from one mapBindings call.
 * invalidateAll, hasPendingBindings and executeBindings each forward to that included binding, so
 * refreshing this binding refreshes the include too. Callers fill the views and the include
 * directly through the public fields.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.ui.widget.TagsView;

/**
 * Binds fragment_room_ranking_list_child.xml.
 */
public class FragmentRoomRankingListChildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots, 0 to 16: the include of item_ranking_me_room_layout under the view at
        // index 0 takes index 16, and what mapBindings puts there is that layout's binding, not a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"item_ranking_me_room_layout"}, new int[]{16}, new int[]{R.layout.item_ranking_me_room_layout});
        // Views with ids take indices 1 to 15, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.iv_avatar_first, 2);
        sViewsWithIds.put(R.id.iv_avatar_second, 3);
        sViewsWithIds.put(R.id.iv_avatar_third, 4);
        sViewsWithIds.put(R.id.rv_ranking, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.tags_info_first, 7);
        sViewsWithIds.put(R.id.tags_info_second, 8);
        sViewsWithIds.put(R.id.tags_info_third, 9);
        sViewsWithIds.put(R.id.tags_name_first, 10);
        sViewsWithIds.put(R.id.tags_name_second, 11);
        sViewsWithIds.put(R.id.tags_name_third, 12);
        sViewsWithIds.put(R.id.tv_gap_first, 13);
        sViewsWithIds.put(R.id.tv_gap_second, 14);
        sViewsWithIds.put(R.id.tv_gap_third, 15);
    }

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RectRoundImageView ivAvatarFirst;
    @NonNull
    public final RectRoundImageView ivAvatarSecond;
    @NonNull
    public final RectRoundImageView ivAvatarThird;
    @NonNull
    public final RecyclerView rvRanking;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TagsView tagsInfoFirst;
    @NonNull
    public final TagsView tagsInfoSecond;
    @NonNull
    public final TagsView tagsInfoThird;
    @NonNull
    public final TagsView tagsNameFirst;
    @NonNull
    public final TagsView tagsNameSecond;
    @NonNull
    public final TagsView tagsNameThird;
    @NonNull
    public final TextView tvGapFirst;
    @NonNull
    public final TextView tvGapSecond;
    @NonNull
    public final TextView tvGapThird;
    @NonNull
    public final RoomRankItemRoundBinding layoutMyRank;

    /**
     * Starts at -1 so a pass counts as pending before the constructor calls invalidateAll; after
     * that only bit 0x1 is used.
     */
    private long mDirtyFlags = -1;

    public FragmentRoomRankingListChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: this binding registers no fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[1];
        this.ivAvatarFirst = (RectRoundImageView) bindings[2];
        this.ivAvatarSecond = (RectRoundImageView) bindings[3];
        this.ivAvatarThird = (RectRoundImageView) bindings[4];
        this.rvRanking = (RecyclerView) bindings[5];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.tagsInfoFirst = (TagsView) bindings[7];
        this.tagsInfoSecond = (TagsView) bindings[8];
        this.tagsInfoThird = (TagsView) bindings[9];
        this.tagsNameFirst = (TagsView) bindings[10];
        this.tagsNameSecond = (TagsView) bindings[11];
        this.tagsNameThird = (TagsView) bindings[12];
        this.tvGapFirst = (TextView) bindings[13];
        this.tvGapSecond = (TextView) bindings[14];
        this.tvGapThird = (TextView) bindings[15];
        // Assigned before invalidateAll below, which calls layoutMyRank.invalidateAll; reversing
        // the order would dereference a null field.
        this.layoutMyRank = (RoomRankItemRoundBinding) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking the include dirty as well means one invalidateAll refreshes both layouts.
        layoutMyRank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, the pending status is whatever the include reports, so a
        // change inside it still counts.
        return layoutMyRank.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables here; any that the include has must be set on layoutMyRank itself.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this binding does for itself; no view depends on them.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, so the two stay in step.
        executeBindingsOn(layoutMyRank);
    }
}
