/*
 * Exposes sixteen views of the ranking screen, among them buttons, header and decoration images,
 * hint views, a sliding tab bar and a view pager, as public fields that the caller drives
 * directly. The constructor asks mapBindings for seventeen slots, casts slots 1 to 16 into the
 * fields in the order set by the static id table, tags the root and calls invalidateAll. No
 * variable or observable is bound, so the dirty flag is the only state and executeBindings just
 * resets it.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds fragment_ranking_list_type.xml.
 */
public class FragmentRankingListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_switch, 1);
        sViewsWithIds.put(R.id.btn_switch_rank, 2);
        sViewsWithIds.put(R.id.first_page_button, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.iv_left_decor, 5);
        sViewsWithIds.put(R.id.iv_right_decor, 6);
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.leading_decor, 8);
        sViewsWithIds.put(R.id.leading_image, 9);
        sViewsWithIds.put(R.id.left_hint_view, 10);
        sViewsWithIds.put(R.id.right_hint_view, 11);
        sViewsWithIds.put(R.id.second_page_button, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.trailing_decor, 14);
        sViewsWithIds.put(R.id.trailing_image, 15);
        // Slot numbers follow the alphabetical order of these ids, and each must be below the size
        // given to mapBindings; adding a view means a new put, a new field and raising that size.
        sViewsWithIds.put(R.id.view_pager, 16);
    }

    @NonNull
    public final ImageView btnSwitch;
    @NonNull
    public final ImageView btnSwitchRank;
    @NonNull
    public final TextView firstPageButton;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivLeftDecor;
    @NonNull
    public final ImageView ivRightDecor;
    @NonNull
    public final ImageView ivTitle;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View leadingDecor;
    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final View leftHintView;
    @NonNull
    public final View rightHintView;
    @NonNull
    public final TextView secondPageButton;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View trailingDecor;
    @NonNull
    public final ImageView trailingImage;
    @NonNull
    public final ViewPager viewPager;

    private long mDirtyFlags = -1;

    public FragmentRankingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.tab_layout was put at 13, so bindings[13] is the sliding tab bar cast
        // below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSwitch = (ImageView) bindings[1];
        this.btnSwitchRank = (ImageView) bindings[2];
        this.firstPageButton = (TextView) bindings[3];
        this.ivHeader = (ImageView) bindings[4];
        this.ivLeftDecor = (ImageView) bindings[5];
        this.ivRightDecor = (ImageView) bindings[6];
        this.ivTitle = (ImageView) bindings[7];
        this.leadingDecor = (View) bindings[8];
        this.leadingImage = (ImageView) bindings[9];
        this.leftHintView = (View) bindings[10];
        this.rightHintView = (View) bindings[11];
        this.secondPageButton = (TextView) bindings[12];
        this.tabLayout = (SlidingTabLayout) bindings[13];
        this.trailingDecor = (View) bindings[14];
        this.trailingImage = (ImageView) bindings[15];
        this.viewPager = (ViewPager) bindings[16];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero bit means a rebind is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so no data reaches these views through the binding.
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
            // Nothing here writes to views; they keep whatever state the caller gave them.
            mDirtyFlags = 0;
        }
    }
}
