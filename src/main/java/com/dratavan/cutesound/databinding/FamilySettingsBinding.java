/*
 * Binds a family settings screen: it formats a member count from SimpleFamilyInfo, and a limit and
 * a count through the same string resource, into three text views. It also attaches one click
 * listener to the apple-verify, settings and tip rows. Setters set a bit in dirtyFlags and request
 * a rebind. executeBindings then takes and clears the bits under the lock and rewrites only the
 * views tied to the bits that were set. Nothing observable is watched, so changes appear only
 * after a setter or invalidateAll.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.xchat_android_core.family.bean.SimpleFamilyInfo;

public class FamilySettingsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.text1, 9);
        sViewsWithIds.put(R.id.text2, 10);
        sViewsWithIds.put(R.id.apple_verify_switch, 11);
    }

    /**
     * Bit layout: 0x1 limit, 0x2 count, 0x4 familyInfo, 0x8 clickListener, 0x20 rebind everything.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final Switch appleVerifySwitch;

    @NonNull
    public final LinearLayout llAppleVerify;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView tvMemberCount;

    @NonNull
    private final TextView tvLimit1;

    @NonNull
    private final TextView tvLimit2;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout llTip;
    /**
     * Plain ints that default to 0, so before setLimit or setCount is called the views show
     * R.string.text13 formatted with 0.
     */
    @Nullable
    private int limit;
    @Nullable
    private int count;
    @Nullable
    private SimpleFamilyInfo familyInfo;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private TextUtils textUtils;

    public FamilySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Slots 0 to 6 are the views bound below with setTag(null). Slots 7 to 11 come from
        // sViewsWithIds. The size of 12 must cover the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);

        this.appleVerifySwitch = ((Switch) bindings[11]);
        this.llAppleVerify = ((LinearLayout) bindings[3]);
        this.llAppleVerify.setTag(null);

        this.llContent = ((LinearLayout) bindings[8]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.tvMemberCount = ((TextView) bindings[2]);
        this.tvMemberCount.setTag(null);

        this.tvLimit1 = ((TextView) bindings[4]);
        this.tvLimit1.setTag(null);

        this.tvLimit2 = ((TextView) bindings[6]);
        this.tvLimit2.setTag(null);

        this.llSetting = ((LinearLayout) bindings[5]);
        this.llSetting.setTag(null);

        this.tvText1 = ((TextView) bindings[9]);
        this.tvText2 = ((TextView) bindings[10]);
        this.titleBar = ((TitleBar) bindings[7]);
        this.llTip = ((LinearLayout) bindings[1]);
        this.llTip.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit. Because 0x20 is inside every mask in
            // executeBindings (0x21, 0x22, 0x24, 0x28), all four view groups are written on the
            // next pass.
            dirtyFlags = 0x20L;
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
        boolean variableSet = true;
        if (5 == variableId) {
            setLimit((Integer) variable);
        } else if (67 == variableId) {
            setCount((Integer) variable);
        } else if (52 == variableId) {
            setFamilyInfo((SimpleFamilyInfo) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (2 == variableId) {
            setTextUtils((TextUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 so the next pass reformats only tvLimit1. Count and member-count texts are
     * left as they are.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setFamilyInfo(@Nullable SimpleFamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setTextUtils(@Nullable TextUtils textUtils) {
        this.textUtils = textUtils;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags together under the lock, so a setter that fires during
        // binding keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int limit = this.limit;
        int count = this.count;
        SimpleFamilyInfo familyInfo = this.familyInfo;
        View.OnClickListener clickListener = this.clickListener;

        String limitText = null;
        String countText = null;
        int familyInfoCurrentMemberCount = 0;
        String memberCountText = null;

        if ((dirtyFlags & 0x21L) != 0) {
            // read R.string.text13, limit
            limitText = tvLimit1.getResources().getString(R.string.text13, limit);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read R.string.text13, count
            countText = tvLimit2.getResources().getString(R.string.text13, count);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null familyInfo leaves the count at 0, so tvMemberCount shows R.string.text12
            // formatted with 0.
            if (familyInfo != null) {
                // read familyInfo.currentMemberCount
                familyInfoCurrentMemberCount = familyInfo.getCurrentMemberCount();
            }
            // read R.string.text12, familyInfo.currentMemberCount
            memberCountText = tvMemberCount.getResources().getString(R.string.text12, familyInfoCurrentMemberCount);
        }
        // Runs when the listener changed (0x8) or on a full rebind. The three rows share one
        // listener, which must tell them apart by the view it receives.
        if ((dirtyFlags & 0x28L) != 0) {
            this.llAppleVerify.setOnClickListener(clickListener);
            this.llSetting.setOnClickListener(clickListener);
            this.llTip.setOnClickListener(clickListener);
        }
        // Text is written only in the branches whose mask matched above. Otherwise the String
        // locals are still null and would blank the view.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberCount, memberCountText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvLimit1, limitText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvLimit2, countText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
