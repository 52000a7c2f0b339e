/*
 * Binds one HeadWearInfo to a list row showing its icon, name, status text and remaining days.
 * setHeadWearInfo marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings reads and clears
 * the flags under the lock. If either bit was set, it derives the texts and visibility from the
 * info and writes to the six tagged views in one pass. A status of 2 switches the row to its
 * expired form.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public class HeadWearItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView headWearIcon;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final LinearLayout countersLayout;
    @NonNull
    public final LinearLayout noUserLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView expireDaysText;
    @NonNull
    private final TextView expireText;
    @NonNull
    public final View backgroundView;
    @Nullable
    private HeadWearInfo headWearInfo;
    /**
     * Bit 0x1 marks a new HeadWearInfo and bit 0x2 a full refresh; higher bits are only ORed into
     * the local copy in executeBindings. Read and written under synchronized(this).
     */
    private long dirtyFlags;

    public HeadWearItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slots 0-5 hold views found by binding tag, and slots 6-9 hold the ids registered in
        // viewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 10, HeadWearItemBinding.includedLayouts, HeadWearItemBinding.viewsWithIds);
        this.headWearIcon = (ImageView) mapBindings[1];
        this.headWearIcon.setTag(null);
        this.sendIcon = (ImageView) mapBindings[9];
        this.countersLayout = (LinearLayout) mapBindings[6];
        this.noUserLayout = (LinearLayout) mapBindings[7];
        this.statusText = (TextView) mapBindings[3];
        this.statusText.setTag(null);
        this.expireText = (TextView) mapBindings[5];
        this.expireText.setTag(null);
        this.root = (RelativeLayout) mapBindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) mapBindings[2];
        this.nameText.setTag(null);
        this.expireDaysText = (TextView) mapBindings[4];
        this.expireDaysText.setTag(null);
        this.backgroundView = (View) mapBindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Only variable id 36 is handled; other ids return false and leave the binding unchanged.
        if (36 != variableId) {
            handled = false;
        } else {
            this.setHeadWearInfo((HeadWearInfo) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setHeadWearInfo(@Nullable final HeadWearInfo headWearInfo) {
        // Only the field and the dirty bit change here. The views update in the rebind that
        // requestRebind schedules.
        this.headWearInfo = headWearInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HeadWearInfo headWearInfo = this.headWearInfo;
        String name = null;
        int visibility = 0;
        String expireDaysValue;
        String statusString;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            int status = 0;
            int expireDays = 0;
            // With a null info, name stays null and status and expireDays stay 0, so the row shows
            // the R.string.surplus text and "0" days.
            if (headWearInfo != null) {
                name = headWearInfo.getHeadwearName();
                status = headWearInfo.getStatus();
                expireDays = headWearInfo.getExpireDays();
            }
            final boolean expired = status == 2;
            // Example: expireDays 5 gives the text "5". It is computed even when the row is
            // expired, in which case the text view is hidden.
            expireDaysValue = String.valueOf(expireDays);
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (expired) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }
            if (expired) {
                // 8 is View.GONE: an expired item hides both the expiry label and the day count.
                // Otherwise visibility stays 0, which is View.VISIBLE.
                visibility = 8;
            }
            if (expired) {
                statusString = this.statusText.getResources().getString(R.string.guoqi);
            } else {
                statusString = this.statusText.getResources().getString(R.string.surplus);
            }
        } else {
            // Both strings are null only when no dirty bit was set. In that case the write block
            // below is skipped, so they are never applied.
            statusString = null;
            expireDaysValue = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The adapter receives the whole info object, which may be null, rather than a single
            // URL.
            ViewAdapter.headWearUrl(this.headWearIcon, headWearInfo);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.expireText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.expireDaysText, expireDaysValue);
            // expireText and expireDaysText always share the same visibility.
            this.expireDaysText.setVisibility(visibility);
        }
    }

    static {
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.ll_counters, 6);
        HeadWearItemBinding.viewsWithIds.put(R.id.ll_no_user, 7);
        HeadWearItemBinding.viewsWithIds.put(R.id.view, 8);
        HeadWearItemBinding.viewsWithIds.put(R.id.iv_send, 9);
    }
}
