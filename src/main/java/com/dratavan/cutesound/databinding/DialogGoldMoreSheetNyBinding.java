/*
 * Maps six tagged views of dialog_gold_more_sheet_ny.xml to public fields and gives the four
 * non-switch views one shared click listener. Each setter stores its value, ORs in its own bit
 * (0x1 for click, 0x2 for type) under the lock and requests a rebind; invalidateAll replaces the
 * flags with 0x4. executeBindings takes and clears the flags together and reapplies the listener
 * only when bit 0x1 or 0x4 is set. The two switches are exposed but receive nothing from this
 * class.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_gold_more_sheet_ny.xml: the listener goes to its clickable views.
 */
public class DialogGoldMoreSheetNyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_public_msg, 1);
        sViewsWithIds.put(R.id.switch_win_msg, 2);
        sViewsWithIds.put(R.id.get_wish_lucky, 3);
        sViewsWithIds.put(R.id.iv_close_dialog, 4);
        sViewsWithIds.put(R.id.record_list, 5);
        sViewsWithIds.put(R.id.wish_or_lucky_illustrate, 6);
    }

    @NonNull
    public final Switch switchPublicMsg;
    @NonNull
    public final Switch switchWinMsg;
    @NonNull
    public final View getWishLucky;
    @NonNull
    public final View ivCloseDialog;
    @NonNull
    public final View recordList;
    @NonNull
    public final View wishOrLuckyIllustrate;

    @Nullable
    private View.OnClickListener click;
    private int type;
    /**
     * -1 marks everything dirty only until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    public DialogGoldMoreSheetNyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6; slots 1 to 6 are read, and each cast throws ClassCastException if
        // the layout has another view type there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.switchPublicMsg = (Switch) bindings[1];
        this.switchWinMsg = (Switch) bindings[2];
        this.getWishLucky = (View) bindings[3];
        this.ivCloseDialog = (View) bindings[4];
        this.recordList = (View) bindings[5];
        this.wishOrLuckyIllustrate = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 17 must carry a View.OnClickListener or null and id 87 an Integer; null for 87 throws
        // on unboxing, and unknown ids return false.
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (87 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setType(int Type) {
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block keeps a bit set by a concurrent setter for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setType(2) alone leaves 0x2, and 0x2 & 0x5 is 0, so no listener is reapplied;
        // setClick afterwards gives 0x1, and all four views receive the new listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.getWishLucky.setOnClickListener(click);
            this.ivCloseDialog.setOnClickListener(click);
            this.recordList.setOnClickListener(click);
            this.wishOrLuckyIllustrate.setOnClickListener(click);
        }
    }
}
