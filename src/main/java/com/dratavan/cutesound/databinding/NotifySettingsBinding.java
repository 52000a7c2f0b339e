/*
 * Binds a settings layout rooted in a LinearLayout to one click listener, which goes onto
 * textRespText and optionText. The four switches, the reply layout, the reply EditText and the
 * count text are only exposed as fields for other code to drive. setClickListener records dirty
 * bit 0x1, notifies observers of id 17 and requests a rebind, and executeBindings snapshots and
 * clears the flags under the object lock before applying them. Because the constructor marks a
 * full rebind, the first pass sets the listener even if it was never given, passing null.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class NotifySettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // These seven views are found by resource id into slots 3 to 9. Slots 0 to 2 are the root
        // and the two text views, whose tags the constructor clears.
        viewIdIndices.put(R.id.cb_order_grab, 3);
        viewIdIndices.put(R.id.cb_remind, 4);
        viewIdIndices.put(R.id.cb_shock, 5);
        viewIdIndices.put(R.id.cb_reply, 6);
        viewIdIndices.put(R.id.cl_reply_content, 7);
        viewIdIndices.put(R.id.et_reply, 8);
        viewIdIndices.put(R.id.tv_text_count, 9);
    }
    // views
    @NonNull
    public final Switch replySwitch;
    @NonNull
    public final ConstraintLayout replyContentLayout;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Switch orderGrabSwitch;
    @NonNull
    public final Switch remindSwitch;
    @NonNull
    public final TextView textRespText;
    @NonNull
    public final TextView optionText;
    @NonNull
    public final Switch shockSwitch;
    @NonNull
    public final TextView textCountText;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;

    // runtime
    // dirty flags: 0x1 clickListener, 0x2 rebind all
    private long mDirtyFlags = -1;

    public NotifySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9: three mapped views plus the seven found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndices);
        this.replySwitch = (Switch) bindings[6];
        this.replyContentLayout = (ConstraintLayout) bindings[7];
        this.replyEdit = (EditText) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderGrabSwitch = (Switch) bindings[3];
        this.remindSwitch = (Switch) bindings[4];
        this.textRespText = (TextView) bindings[1];
        this.textRespText.setTag(null);
        this.optionText = (TextView) bindings[2];
        this.optionText.setTag(null);
        this.shockSwitch = (Switch) bindings[5];
        this.textCountText = (TextView) bindings[9];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled; other ids return false so the caller can tell nothing was
        // applied, and a value of the wrong type fails at the cast.
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Set under the lock executeBindings uses to read and clear the flags, so an update
            // made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both bits, so either a new listener or a full rebind reassigns it on both
        // text views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textRespText.setOnClickListener(clickListener);
            this.optionText.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so there is nothing to
        // react to.
        return false;
    }
}
