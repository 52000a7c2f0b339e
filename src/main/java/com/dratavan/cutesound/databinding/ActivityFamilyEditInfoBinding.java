/*
 * Shows a FamilyUnchekedInfo's name and comment in two TextViews. A caller hands the info in
 * through setFamilyInfo, or through setVariable with id 28; that marks bit 0x1 and schedules a
 * rebind. The constructor's invalidateAll sets bit 0x2 for the first pass. executeBindings takes
 * and clears the flags under the lock and rewrites both texts whenever either bit is set. The info
 * object itself is not observed, so later edits to it only appear after it is set again or the
 * binding is invalidated.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.family.bean.FamilyUnchekedInfo;

/**
 * Binds activity_family_edit_info.xml: the family's name and introduction are shown.
 */
public class ActivityFamilyEditInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_family_name, 2);
        sViewsWithIds.put(R.id.tv_family_comment, 3);
    }

    @NonNull
    public final TitleBar titleBar;
    /**
     * Private, so outside code changes these texts only by supplying a new info object.
     */
    @NonNull
    private final TextView tvFamilyName;
    @NonNull
    private final TextView tvFamilyComment;

    @Nullable
    private FamilyUnchekedInfo familyInfo;
    /**
     * Bit 0x1 means the info was replaced and bit 0x2 means a full refresh; the initial -1 covers
     * both.
     */
    private long mDirtyFlags = -1;

    public ActivityFamilyEditInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.tvFamilyName = (TextView) bindings[2];
        this.tvFamilyComment = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags with 0x2 instead of adding to them. The mask 0x3 in
            // executeBindings still covers it, so the first pass fills the texts even when no info
            // was set.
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
        // 28 is the id this layout uses for familyInfo. Any other id returns false, and a value of
        // another type throws ClassCastException at the cast.
        if (28 == variableId) {
            setFamilyInfo((FamilyUnchekedInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFamilyInfo(@Nullable FamilyUnchekedInfo FamilyInfo) {
        // The value is stored before the flag is raised, so a pass triggered by the rebind request
        // reads the new value.
        this.familyInfo = FamilyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that id 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public FamilyUnchekedInfo getFamilyInfo() {
        return familyInfo;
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
        // Example: after construction the flags are 0x2, and after setFamilyInfo they are 0x3.
        // Both give a nonzero result with 0x3, so both texts are rewritten, while a pass with
        // flags 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info gives both TextViews null text, which TextView shows as empty.
            this.tvFamilyName.setText(familyInfo == null ? null : familyInfo.getName());
            this.tvFamilyComment.setText(familyInfo == null ? null : familyInfo.getComment());
        }
    }
}
