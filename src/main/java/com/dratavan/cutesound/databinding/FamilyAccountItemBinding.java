/*
 * Binds one row of the family account summary list: a date, a serial count and a total value taken
 * from a FamilyAccountBean.ListBean. Passing the bean through setVariable or setListBean marks it
 * dirty, notifies listeners and schedules executeBindings. That pass reads the three fields once
 * and pushes them to the views. The date goes through FamilyIntroAdapter.setDateText instead of a
 * plain setText, so its display format is decided there.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.family.bean.FamilyAccountBean;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;

public class FamilyAccountItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView dateImage;
    @Nullable
    private FamilyAccountBean.ListBean listBean;
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView totalValueText;
    @NonNull
    public final TextView serialCountText;
    @NonNull
    public final LinearLayout sumTopLayout;

    static {
        // Slots 4 and 5 are the two views located by id. Slots 1 to 3 are the text views that
        // receive bean values.
        FamilyAccountItemBinding.sViewsWithIds.put(R.id.sum_top, 4);
        FamilyAccountItemBinding.sViewsWithIds.put(R.id.imageView23, 5);
    }

    public FamilyAccountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, date, serial count and total at 1 to 3, and the id-located
        // layout and image at 4 and 5.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the three bound text views have their tags cleared. The id-located
        // views are not found by tag.
        this.rootLayout.setTag(null);
        this.dateImage = (ImageView) bindings[5];
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.totalValueText = (TextView) bindings[3];
        this.totalValueText.setTag(null);
        this.serialCountText = (TextView) bindings[2];
        this.serialCountText.setTag(null);
        this.sumTopLayout = (LinearLayout) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is rebind-all and bit 1 is the list-bean flag, so the mask 3 in
            // executeBindings fires on either one.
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
        // Only id 93 is accepted, and every other id returns false.
        if (93 == variableId) {
            this.setListBean((FamilyAccountBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListBean(@Nullable FamilyAccountBean.ListBean listBean) {
        this.listBean = listBean;
        synchronized (this) {
            // The flag is set under the lock before the rebind request, so the scheduled pass
            // picks it up.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FamilyAccountBean.ListBean listBean = this.listBean;
        String listBeanDateStr = null;
        // With a null bean both counts stay 0 and show as "0", while the date adapter receives
        // null.
        int listBeanSerialCount = 0;
        String listBeanTotalValueInteger = null;
        int listBeanTotalValue = 0;
        String listBeanSerialCountInteger = null;
        if ((dirtyFlags & 3L) != 0) {
            if (listBean != null) {
                listBeanTotalValue = listBean.getTotalValue();
                listBeanSerialCount = listBean.getSerialCount();
                listBeanDateStr = listBean.getDateStr();
            }
            // For example, a totalValue of 250 and a serialCount of 12 are displayed as "250" and
            // "12".
            listBeanTotalValueInteger = String.valueOf(listBeanTotalValue);
            listBeanSerialCountInteger = String.valueOf(listBeanSerialCount);
        }
        if ((dirtyFlags & 3L) != 0) {
            // The date string is passed on unchanged, and any formatting happens inside the
            // adapter.
            FamilyIntroAdapter.setDateText(this.dateText, listBeanDateStr);
            TextViewBindingAdapter.setText(this.totalValueText, listBeanTotalValueInteger);
            TextViewBindingAdapter.setText(this.serialCountText, listBeanSerialCountInteger);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
