/*
 * Binds one prize entry from a PrizeInfo: an image, a name label and a diamond price label. The
 * image background depends on the prize level, and its picture comes from a URL. setPrizeInfo
 * flags bit 1, notifies listeners under id 10 and schedules executeBindings, while invalidateAll
 * sets bit 2. executeBindings reads four bean fields once and formats the price through a string
 * resource. It then hands the image to two ViewAdapter helpers and sets both labels.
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
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

public class PrizeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id, so there is no id map, and all four views are found through
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView diamondText;
    @NonNull
    public final ImageView prizeImage;
    @Nullable
    private PrizeInfo prizeInfo;

    public PrizeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the image at 1, the name at 2 and the diamond price at 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.prizeImage = (ImageView) bindings[1];
        this.prizeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.diamondText = (TextView) bindings[3];
        this.diamondText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and mask 3 in executeBindings covers it together with the
            // bean bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, and other ids return false.
        if (10 == variableId) {
            this.setPrizeInfo((PrizeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrizeInfo(@Nullable PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
        synchronized (this) {
            // The flag is set under the lock before the rebind request, so the pass sees the new
            // bean.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrizeInfo prizeInfo = this.prizeInfo;
        String prizeInfoPrizeImgUrl = null;
        // Defaults for a null bean: level 0, a null URL, a null name and a price of 0, which is
        // formatted into the resource text as "0".
        int prizeInfoPlatformValue = 0;
        String prizeInfoNameText = null;
        String diamondTextResourcesStringStringDiamondMoneyAndroidStringPrizeInfoPlatformValue = null;
        int prizeInfoPrizeLevel = 0;
        String diamondTextResourcesString = null;
        if ((dirtyFlags & 3L) != 0) {
            if (prizeInfo != null) {
                prizeInfoPrizeImgUrl = prizeInfo.getPrizeImgUrl();
                prizeInfoPlatformValue = prizeInfo.getPlatformValue();
                prizeInfoPrizeLevel = prizeInfo.getPrizeLevel();
                prizeInfoNameText = prizeInfo.getPrizeName();
            }
            diamondTextResourcesString = String.valueOf(prizeInfoPlatformValue);
            // The value is turned into a string and passed as the format argument. For a
            // platformValue of 300, the label receives string_diamond_money filled with "300".
            diamondTextResourcesStringStringDiamondMoneyAndroidStringPrizeInfoPlatformValue = diamondText.getResources().getString(R.string.string_diamond_money, diamondTextResourcesString);
        }
        if ((dirtyFlags & 3L) != 0) {
            // Both helpers act on the same image view: first the level-based background, then the
            // picture loaded from the URL.
            ViewAdapter.setDiamondBgByLevel(this.prizeImage, prizeInfoPrizeLevel);
            ViewAdapter.setNomalUrl(this.prizeImage, prizeInfoPrizeImgUrl);
            TextViewBindingAdapter.setText(this.nameText, prizeInfoNameText);
            TextViewBindingAdapter.setText(this.diamondText, diamondTextResourcesStringStringDiamondMoneyAndroidStringPrizeInfoPlatformValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
