/*
 * Maps seven tagged views of dialog_room_nameplate.xml, including a RecyclerView and two
 * LinearLayouts, to public fields and binds no data to them. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings only copies and clears the flags under the lock, so the views
 * change only when callers change them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binds dialog_room_nameplate.xml.
 */
public class DialogRoomNameplateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot in the mapBindings result that the constructor reads; the
        // entries must stay in step with those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.multiple_layout, 2);
        sViewsWithIds.put(R.id.nameplate_image, 3);
        sViewsWithIds.put(R.id.nameplate_list, 4);
        sViewsWithIds.put(R.id.receive_button, 5);
        sViewsWithIds.put(R.id.single_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout multipleLayout;
    @NonNull
    public final ImageView nameplateImage;
    @NonNull
    public final RecyclerView nameplateList;
    @NonNull
    public final TextView receiveButton;
    @NonNull
    public final LinearLayout singleLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Starts at -1 and becomes 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DialogRoomNameplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots for indexes 0 to 7; a view of another type at any read slot makes its cast
        // throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[1];
        this.multipleLayout = (LinearLayout) bindings[2];
        this.nameplateImage = (ImageView) bindings[3];
        this.nameplateList = (RecyclerView) bindings[4];
        this.receiveButton = (TextView) bindings[5];
        this.singleLayout = (LinearLayout) bindings[6];
        this.titleText = (TextView) bindings[7];
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is rejected with false.
     */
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
        // Clearing the flags under the lock ends the pending state that hasPendingBindings
        // reports; no view is written in this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
