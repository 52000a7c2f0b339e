/*
 * Binds one BgInfo to a card row: a picture, a label-type icon, a badge, a name and a status line.
 * setBgInfo stores the object and marks bit 0x1 dirty, and invalidateAll marks bit 0x2. Both ask
 * for a rebind, and executeBindings later reads and clears the flags under the object's lock. It
 * pushes values into the views only when either bit was set. The status text depends on the BgInfo
 * status: an item with status 1 shows a day count, and any other item shows a string picked by
 * isEnable.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

public class BackgroundItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView dynamicIcon;
    @NonNull
    public final ImageView limitTypeIcon;
    @NonNull
    private final ImageView pictureView;
    @NonNull
    public final CardView rootCard;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final ImageView tryDrive;
    @NonNull
    public final View selectView;
    @Nullable
    private BgInfo bgInfo;
    /**
     * Bit 0x1 means the BgInfo changed and 0x2 means a full refresh was requested. executeBindings
     * also ORs higher bits into its local copy to record which branch it chose. Guarded by
     * synchronized(this).
     */
    private long dirtyFlags;

    public BackgroundItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces it
        // with 2, so the first bind takes the full-refresh path.
        this.dirtyFlags = -1L;
        // Fills a 9-slot array: slots 0-5 come from binding tags in the layout, and slots 6-8 come
        // from the ids put into viewsWithIds in the static block.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 9, BackgroundItemBinding.includedLayouts, BackgroundItemBinding.viewsWithIds);
        this.dynamicIcon = (ImageView) mapBindings[6];
        this.badgeView = (ImageView) mapBindings[3];
        // Views found by binding tag have the tag cleared once captured; the three views found by
        // id are left as they are.
        this.badgeView.setTag(null);
        this.limitTypeIcon = (ImageView) mapBindings[2];
        this.limitTypeIcon.setTag(null);
        this.pictureView = (ImageView) mapBindings[1];
        this.pictureView.setTag(null);
        this.nameText = (TextView) mapBindings[4];
        this.nameText.setTag(null);
        this.statusText = (TextView) mapBindings[5];
        this.statusText.setTag(null);
        this.rootCard = (CardView) mapBindings[0];
        this.rootCard.setTag(null);
        this.tryDrive = (ImageView) mapBindings[7];
        this.selectView = (View) mapBindings[8];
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
        // Only variable id 8 is accepted; any other id returns false so the caller knows it was
        // not applied. A non-BgInfo value for id 8 throws ClassCastException from the cast.
        if (8 != variableId) {
            handled = false;
        } else {
            this.setBgInfo((BgInfo) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setBgInfo(@Nullable final BgInfo bgInfo) {
        // The field is written outside the lock and only the flag update is synchronized. The
        // views change later in executeBindings, not here.
        this.bgInfo = bgInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setBgInfo call made during binding sets
            // a fresh bit and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BgInfo bgInfo = this.bgInfo;
        String name = null;
        int labelType = 0;
        String nomalUrl = null;
        int visibility = 0;
        boolean showExpireDays = false;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            int status = 0;
            int comeFrom = 0;
            if (bgInfo != null) {
                nomalUrl = bgInfo.getPic();
                status = bgInfo.getStatus();
                comeFrom = bgInfo.getComeFrom();
                name = bgInfo.getName();
                labelType = bgInfo.getLabelType();
            }
            // A null bgInfo leaves status and comeFrom at 0, so the row shows the badge, no day
            // count, and the R.string.xiajia text.
            showExpireDays = status == 1;
            final boolean hideBadge = comeFrom == 1;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (showExpireDays) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (hideBadge) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so comeFrom 1 hides the badge.
            visibility = (hideBadge ? 8 : 0);
        }
        String s2;
        if ((dirtyFlags & 0x80L) != 0x0L) {
            int expireDays = 0;
            if (bgInfo != null) {
                expireDays = bgInfo.getExpireDays();
            }
            // Example: status 1 and expireDays 3 give the R.string.surplus text, then "3", then
            // the R.string.day text.
            s2 = (this.statusText.getResources().getString(R.string.surplus) + expireDays + this.statusText.getResources().getString(R.string.day));
        } else {
            s2 = null;
        }
        String string = null;
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // Reached only when status is not 1: isEnable() == 1 picks R.string.guoqi, and any
            // other value picks R.string.xiajia.
            final boolean enabled = bgInfo != null && bgInfo.isEnable() == 1;
            if ((dirtyFlags & 0x40L) != 0x0L) {
                if (enabled) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (enabled) {
                string = this.statusText.getResources().getString(R.string.guoqi);
            } else {
                string = this.statusText.getResources().getString(R.string.xiajia);
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The day-count text built above replaces the isEnable choice whenever status is 1.
            if (showExpireDays) {
                string = s2;
            }
        } else {
            string = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.badgeView.setVisibility(visibility);
            ViewAdapter.setLimiteType(this.limitTypeIcon, labelType);
            ViewAdapter.setNomalUrl(this.pictureView, nomalUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.statusText, string);
        }
    }

    static {
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.iv_dynaic, 6);
        BackgroundItemBinding.viewsWithIds.put(R.id.tv_try_drive, 7);
        BackgroundItemBinding.viewsWithIds.put(R.id.view_select, 8);
    }
}
