/*
 * Binds a layout whose FrameLayout root holds a back icon, a RadioGroup of three RadioButtons and
 * a ViewPager. An id table assigns slots 1 to 6, mapBindings fills a seven-slot array, and the
 * constructor casts each slot into a field. There are no variables or observable fields, so the
 * dirty-flag cycle only sets bit 0x1 in invalidateAll and clears it in executeBindings, with no
 * view touched.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;

public class RankBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the ids, from the back icon at 1 to the pager at 6; slot 0 is
        // the root, located by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_back, 1);
        sViewsWithIds.put(R.id.rg_rank_indicator, 2);
        sViewsWithIds.put(R.id.rb_rank_user_tab, 3);
        sViewsWithIds.put(R.id.rb_rank_room_tab, 4);
        sViewsWithIds.put(R.id.rb_rank_family_tab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.RadioButton rbUserTab;
    @NonNull
    public final android.widget.RadioButton rbRoomTab;
    @NonNull
    public final android.widget.RadioButton rbFamilyTab;
    @NonNull
    public final android.widget.RadioGroup rankIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public RankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icBack = (android.widget.ImageView) bindings[1];
        // The root stays private. Its tag is cleared after mapping, and setRootTag then attaches
        // this binding to root.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rbUserTab = (android.widget.RadioButton) bindings[5];
        this.rbRoomTab = (android.widget.RadioButton) bindings[4];
        this.rbFamilyTab = (android.widget.RadioButton) bindings[3];
        this.rankIndicator = (android.widget.RadioGroup) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Takes and clears the flags under the lock. No view changes here, so the only effect is that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
