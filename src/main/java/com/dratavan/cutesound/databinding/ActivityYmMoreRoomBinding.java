/*
 * Maps three views of one layout by id and binds one variable, a click listener, onto flRoot.
 * setClickListener, or setVariable with id 17, stores the listener, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll instead sets bit 0x2. executeBindings takes and clears the
 * flags under a lock and reapplies the stored listener to flRoot whenever either bit is set, so
 * both paths end in the same setOnClickListener call.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds activity_ym_more_room.xml: the listener goes to its clickable views.
 */
public class ActivityYmMoreRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills; slots 1 to 3 match
        // the casts in the constructor.
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.fl_root, 3);
    }

    @NonNull
    public final BannerViewPager bannerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View flRoot;

    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Starts at -1, with all bits set, so the first bind counts as pending; invalidateAll then
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityYmMoreRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the highest slot used (3) plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bannerView = (BannerViewPager) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.flRoot = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the rebind-all bit, separate from the listener bit 0x1. It overwrites any
            // pending 0x1, which is harmless because the 0x3 mask in executeBindings covers both
            // bits.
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
        boolean variableSet = true;
        // Only id 17 is accepted. Any other id returns false and leaves the listener and flags
        // unchanged, and a non-listener value under id 17 fails the cast with a
        // ClassCastException.
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored before the dirty bit is set, so the bind pass that the bit
        // triggers reads the new value; passing null removes the listener from flRoot at the next
        // bind.
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that property 17 changed, before the views are
        // actually rebound.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, 0x2 & 0x3 = 2, so the still-null
        // listener is applied; after setClickListener they are 0x1, so the new one is applied;
        // with the flags at 0 the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flRoot.setOnClickListener(clickListener);
        }
    }
}
