/*
 * Exposes the views of a ranking page by id. These are three avatars, each with name tags, detail
 * tags and a gap text, plus an empty view, a not-joined view and a refreshable list. An included
 * layout is embedded as a nested binding in myFamilyLayout. The class has no variables of its own.
 * Invalidating, checking for pending work and running a pass are each passed on to the nested
 * binding, which keeps the included layout in step with its parent.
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
 * Binds fragment_family_ranking_list_child.xml.
 */
public class FragmentFamilyRankingListChildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 matches the slot count given to mapBindings: the root at 0, sixteen id-mapped views
        // at 1 to 16, and the include at 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The first argument 0 is the index of the view that holds the include, which is the root.
        // The include tagged item_family_ranking_layout lands in slot 17 and is inflated from that
        // layout resource.
        sIncludes.setIncludes(0, new String[]{"item_family_ranking_layout"}, new int[]{17}, new int[]{R.layout.item_family_ranking_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids are listed in slot order 1 to 16, so changing an entry means changing the matching
        // cast in the constructor.
        sViewsWithIds.put(R.id.avatar_first, 1);
        sViewsWithIds.put(R.id.avatar_second, 2);
        sViewsWithIds.put(R.id.avatar_third, 3);
        sViewsWithIds.put(R.id.detail_tag_first, 4);
        sViewsWithIds.put(R.id.detail_tag_second, 5);
        sViewsWithIds.put(R.id.detail_tag_third, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.gap_text_first, 8);
        sViewsWithIds.put(R.id.gap_text_second, 9);
        sViewsWithIds.put(R.id.gap_text_third, 10);
        sViewsWithIds.put(R.id.name_tag_first, 11);
        sViewsWithIds.put(R.id.name_tag_second, 12);
        sViewsWithIds.put(R.id.name_tag_third, 13);
        sViewsWithIds.put(R.id.not_joined_view, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
    }

    @NonNull
    public final RectRoundImageView avatarFirst;
    @NonNull
    public final RectRoundImageView avatarSecond;
    @NonNull
    public final RectRoundImageView avatarThird;
    @NonNull
    public final TagsView detailTagFirst;
    @NonNull
    public final TagsView detailTagSecond;
    @NonNull
    public final TagsView detailTagThird;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView gapTextFirst;
    @NonNull
    public final TextView gapTextSecond;
    @NonNull
    public final TextView gapTextThird;
    @NonNull
    public final TagsView nameTagFirst;
    @NonNull
    public final TagsView nameTagSecond;
    @NonNull
    public final TagsView nameTagThird;
    @NonNull
    public final TextView notJoinedView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RankItemBinding myFamilyLayout;

    private long mDirtyFlags = -1;

    public FragmentFamilyRankingListChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing here is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.avatarFirst = (RectRoundImageView) bindings[1];
        this.avatarSecond = (RectRoundImageView) bindings[2];
        this.avatarThird = (RectRoundImageView) bindings[3];
        this.detailTagFirst = (TagsView) bindings[4];
        this.detailTagSecond = (TagsView) bindings[5];
        this.detailTagThird = (TagsView) bindings[6];
        this.emptyView = (TextView) bindings[7];
        this.gapTextFirst = (TextView) bindings[8];
        this.gapTextSecond = (TextView) bindings[9];
        this.gapTextThird = (TextView) bindings[10];
        this.nameTagFirst = (TagsView) bindings[11];
        this.nameTagSecond = (TagsView) bindings[12];
        this.nameTagThird = (TagsView) bindings[13];
        this.notJoinedView = (TextView) bindings[14];
        this.recyclerView = (RecyclerView) bindings[15];
        this.refreshLayout = (SwipeRefreshLayout) bindings[16];
        // Slot 17 holds the included layout's binding object, not a view, so it is cast to a
        // binding type.
        this.myFamilyLayout = (RankItemBinding) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag of the parent itself.
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child together with the parent makes the next pass refresh the included
        // layout too.
        myFamilyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, even after the parent's own flag
        // is clear.
        return myFamilyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
        // The child's pending bindings run inside the parent's pass, whether or not the parent's
        // flag was set.
        executeBindingsOn(myFamilyLayout);
    }
}
