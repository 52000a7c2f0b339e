/*
 * Binds one MyPlateInfo to a row showing the plate picture, a description, a status text and
 * remaining days. setPlateInfo marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears the flags; if either bit was set, it derives every value and writes to the
 * six tagged views together. The description falls back to the plate name when the text
 * description is empty, and a status of 2 hides the day count.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.plate.MyPlateInfo;

public class PlateItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView plateIcon;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final LinearLayout countersLayout;
    @NonNull
    public final LinearLayout noUserLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView expireDaysText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View backgroundView;
    @NonNull
    private final TextView expireLabel;
    @Nullable
    private MyPlateInfo plateInfo;
    /**
     * Bit 0x1 marks a new MyPlateInfo and 0x2 a full refresh. executeBindings works on a local
     * copy and adds 0x20 there when the description is empty.
     */
    private long dirtyFlags;

    public PlateItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slots 0-5 are the tagged views; slots 6-9 come from the ids in viewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 10, PlateItemBinding.includedLayouts, PlateItemBinding.viewsWithIds);
        this.plateIcon = (ImageView) mapBindings[1];
        this.plateIcon.setTag(null);
        this.selectIcon = (ImageView) mapBindings[9];
        this.countersLayout = (LinearLayout) mapBindings[6];
        this.noUserLayout = (LinearLayout) mapBindings[7];
        this.statusText = (TextView) mapBindings[3];
        this.statusText.setTag(null);
        this.expireLabel = (TextView) mapBindings[5];
        this.expireLabel.setTag(null);
        this.root = (RelativeLayout) mapBindings[0];
        this.root.setTag(null);
        this.expireDaysText = (TextView) mapBindings[4];
        this.expireDaysText.setTag(null);
        this.descText = (TextView) mapBindings[2];
        this.descText.setTag(null);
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
        // Only variable id 62 is handled; other ids return false, and a value of the wrong type
        // for id 62 fails the cast.
        if (62 != variableId) {
            handled = false;
        } else {
            this.setPlateInfo((MyPlateInfo) variable);
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setPlateInfo(@Nullable final MyPlateInfo plateInfo) {
        // The field write is not under the lock, only the flag update is. The views wait for the
        // scheduled rebind.
        this.plateInfo = plateInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyPlateInfo plateInfo = this.plateInfo;
        String nomalUrl;
        int visibility;
        String statusString;
        String textDesc;
        String expireDaysValue;
        boolean descEmpty;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            int status = 0;
            int expireDays = 0;
            if (plateInfo != null) {
                textDesc = plateInfo.getTextDesc();
                nomalUrl = plateInfo.getPic();
                expireDays = plateInfo.getExpireDays();
                status = plateInfo.getStatus();
            } else {
                textDesc = null;
                nomalUrl = null;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so either one triggers the
            // plate-name fallback.
            descEmpty = TextUtils.isEmpty(textDesc);
            expireDaysValue = String.valueOf(expireDays);
            final boolean expired = status == 2;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (descEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (expired) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x40L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Status 2 hides the expiry label and day count
            // and selects R.string.guoqi; any other status selects R.string.surplus.
            visibility = expired ? 8 : 0;
            statusString = expired ? this.statusText.getResources().getString(R.string.guoqi) : this.statusText.getResources().getString(R.string.surplus);
        } else {
            // When nothing is dirty these defaults are never written to views, because the final
            // block is skipped.
            nomalUrl = null;
            visibility = 0;
            statusString = null;
            textDesc = null;
            expireDaysValue = null;
            descEmpty = false;
        }
        // The plate name is only read when the description is empty (flag 0x20)
        final String namePlateName = (dirtyFlags & 0x20L) != 0x0L && plateInfo != null ? plateInfo.getNamePlateName() : null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: if getTextDesc() returns "" and getNamePlateName() returns a name, descText
            // shows that name. A non-empty description is kept as is.
            if (descEmpty) {
                textDesc = namePlateName;
            }
        } else {
            textDesc = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewAdapter.setNomalUrl(this.plateIcon, nomalUrl);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.expireLabel.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.expireDaysText, expireDaysValue);
            this.expireDaysText.setVisibility(visibility);
            // descText receives the description or its fallback; with a null info it receives
            // null.
            TextViewBindingAdapter.setText(this.descText, textDesc);
        }
    }

    static {
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.ll_counters, 6);
        PlateItemBinding.viewsWithIds.put(R.id.ll_no_user, 7);
        PlateItemBinding.viewsWithIds.put(R.id.view, 8);
        PlateItemBinding.viewsWithIds.put(R.id.iv_select, 9);
    }
}
