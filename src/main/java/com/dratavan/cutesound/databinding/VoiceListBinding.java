/*
 * Binds a voice list panel. The constructor finds the close image, the recycler view and the seek
 * bar by id and exposes them for the caller to populate and wire up. Nothing is data-bound, so the
 * dirty flag goes from -1 to 0x1 in the constructor and back to 0 on the first executeBindings.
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
import android.widget.SeekBar;

import com.dratavan.cutesound.R;

public class VoiceListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The three ids take slots 1 to 3; slot 0 is the root layout, whose tag is cleared in the
        // constructor.
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.voice_seek, 3);
    }

    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SeekBar voiceSeek;

    private long dirtyFlags = -1L;

    public VoiceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        // The array size of 4 is the root plus the three id-mapped views that the casts below
        // read.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 4, includes, viewIdMap);
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.voiceSeek = (SeekBar) bindings[3];

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
         // Reports every variable id as accepted and stores nothing.
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so hasPendingBindings returns false until the
        // next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
