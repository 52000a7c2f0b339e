/*
 * Binds a layout rooted in a RelativeLayout to a MyPlateInfo and a click listener: the plate
 * picture goes into ivPlate and the listener onto back and tvConfirm, while etPlate is only looked
 * up. Each setter stores its value, sets a bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings later snapshots and clears the flags under the object lock and writes
 * only the views whose bits are set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.plate.MyPlateInfo;

public class MyPlateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // et_plate is found by resource id into slot 4. Slots 0 to 3 are the other mapped views,
        // and only those have their tags cleared in the constructor.
        viewIdIndices.put(R.id.et_plate, 4);
    }
    // views
    @NonNull
    public final ImageButton back;
    @NonNull
    public final EditText etPlate;
    @NonNull
    public final ImageView ivPlate;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvConfirm;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private MyPlateInfo mPlateInfo;

    // runtime
    // dirty flags: 0x1 plateInfo, 0x2 clickListener, 0x4 rebind all
    private long mDirtyFlags = -1;

    public MyPlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndices);
        this.back = (ImageButton) bindings[1];
        this.back.setTag(null);
        this.etPlate = (EditText) bindings[4];
        this.ivPlate = (ImageView) bindings[2];
        this.ivPlate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm = (TextView) bindings[3];
        this.tvConfirm.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 17 and 53 are taken; any other id returns false, and a value of the wrong type
        // fails at the cast.
        if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setPlateInfo((MyPlateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setPlateInfo(@Nullable MyPlateInfo PlateInfo) {
        this.mPlateInfo = PlateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block pairs with the locked updates in the setters, so
        // a change made during a pass stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String plateInfPic = null;
        MyPlateInfo plateInfo = mPlateInfo;
        // 0x5 is plateInfo or rebind-all. With a null plateInfo the picture stays null, and null
        // is still passed to setNomalUrl below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (plateInfo != null) {
                // read plateInfo.pic
                plateInfPic = plateInfo.getPic();
            }
        }
        // 0x6 is clickListener or rebind-all. For example, after only setPlateInfo the flags are
        // 0x1, 0x1 & 0x6 is 0, and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.back.setOnClickListener(clickListener);
            this.tvConfirm.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapter.setNomalUrl(this.ivPlate, plateInfPic);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable fields, so no field change ever arrives
        // here.
        return false;
    }
}
