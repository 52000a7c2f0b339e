/*
 * Binds an update dialog with version, content and update texts and a close image, all found by id
 * at construction and exposed for the caller to fill and wire up. A click listener can be passed
 * in as layout variable 17, and setClickListener stores it. executeBindings itself only takes and
 * clears the pending flag, which invalidateAll sets to bit 0x2.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class UpdateDialogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The four ids take slots 1 to 4; slot 0 is the root layout.
        viewIdMap.put(R.id.tv_version, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.tv_update, 3);
        viewIdMap.put(R.id.iv_close, 4);
    }

    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;
    @Nullable
    private View.OnClickListener mClickListener;

    private long dirtyFlags = -1L;

    public UpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        // The array size of 5 is the root plus the four id-mapped views that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 5, includes, viewIdMap);
        this.ivClose = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvUpdate = (TextView) bindings[3];
        this.tvVersion = (TextView) bindings[1];

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; any nonzero value makes hasPendingBindings report true until
            // executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 17 is the generated BR variable id of the click listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // The cast throws ClassCastException if an object that is not a View.OnClickListener
            // arrives under id 17.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so the binding counts as up to date
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
