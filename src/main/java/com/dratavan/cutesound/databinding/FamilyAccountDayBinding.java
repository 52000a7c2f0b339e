/*
 * Binds one day row of a family account list: an account-number title, an arrow icon, a total
 * value and a room-type label, all read from a FamilyAccountDayBean. Setting the bean flags it
 * dirty, announces the change and schedules executeBindings. That pass reads the bean once,
 * derives every display value and writes them to the four views together. The dirty-flag word is
 * shared by the bean setter, invalidateAll and executeBindings, and each of them reads or changes
 * it only under the object's lock. The item-view setter only stores its reference.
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
import com.dratavan.cutesound.family.bean.FamilyAccountDayBean;

public class FamilyAccountDayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @Nullable
    private View itemView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView arrowImage;
    @Nullable
    private FamilyAccountDayBean familyAccountDayBean;
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView totalValueText;
    @NonNull
    public final TextView roomTypeText;
    @NonNull
    public final LinearLayout sumTopLayout;

    static {
        FamilyAccountDayBinding.sViewsWithIds.put(R.id.sum_top, 5);
        FamilyAccountDayBinding.sViewsWithIds.put(R.id.imageView23, 6);
    }

    public FamilyAccountDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the bound views at 1 to 4, and the id-located views at 5 and
        // 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.totalValueText = (TextView) bindings[4];
        this.totalValueText.setTag(null);
        this.roomTypeText = (TextView) bindings[3];
        this.roomTypeText.setTag(null);
        this.sumTopLayout = (LinearLayout) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means rebind everything, and bit 2 is the bean flag set in
            // setFamilyAccountDayBean. The mask 6 in executeBindings therefore fires on either
            // one.
            this.mDirtyFlags = 4L;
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
        // Ids 92 and 93 route to the two setters, and any other id returns false.
        if (92 == variableId) {
            this.setItemView((View) variable);
        } else if (93 == variableId) {
            this.setFamilyAccountDayBean((FamilyAccountDayBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemView(@Nullable View itemView) {
        this.itemView = itemView;
    }

    public void setFamilyAccountDayBean(@Nullable FamilyAccountDayBean familyAccountDayBean) {
        this.familyAccountDayBean = familyAccountDayBean;
        // The flag is set under the lock before the rebind request, so the scheduled pass is
        // guaranteed to see it.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Announces id 93 to property listeners, which is the same id that setVariable maps to
        // this bean.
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
        FamilyAccountDayBean familyAccountDayBean = this.familyAccountDayBean;
        // These defaults survive when the bean is null. Both numbers show as "0", the arrow is
        // hidden, and the room type falls back to common_room because 0 is not 1.
        long familyAccountDayBeanTotalValueInteger = 0L;
        long familyAccountDayBeanErbanNoInteger = 0L;
        boolean familyAccountDayBeanHasPrettyErbanNo = false;
        String roomTypeTextResourcesString = null;
        int roomTypeTextResourcesStringCommonRoomAndroidStringLicenseRoom = 0;
        int familyAccountDayBeanIsPermitRoomInt3 = 0;
        String familyAccountDayBeanTotalValue = null;
        String familyAccountDayBeanErbanNo = null;
        int arrowImageVisibility = 0;
        if ((dirtyFlags & 6L) != 0) {
            if (familyAccountDayBean != null) {
                familyAccountDayBeanHasPrettyErbanNo = familyAccountDayBean.isHasPrettyErbanNo();
                familyAccountDayBeanTotalValueInteger = familyAccountDayBean.getTotalValue();
                familyAccountDayBeanErbanNoInteger = familyAccountDayBean.getErbanNo();
                familyAccountDayBeanIsPermitRoomInt3 = familyAccountDayBean.getIsPermitRoom();
            }
            // Bits 64 and 32 record which side of the pretty-number test was taken.
            if ((dirtyFlags & 6L) != 0) {
                if (familyAccountDayBeanHasPrettyErbanNo) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // The arrow shows only when the account has a pretty number. GONE also removes the
            // arrow's space from the layout.
            arrowImageVisibility = familyAccountDayBeanHasPrettyErbanNo ? View.VISIBLE : View.GONE;
            // Numbers are shown raw: a total of 1500 becomes "1500", with no grouping or unit.
            familyAccountDayBeanTotalValue = String.valueOf(familyAccountDayBeanTotalValueInteger);
            familyAccountDayBeanErbanNo = String.valueOf(familyAccountDayBeanErbanNoInteger);
            // Only an exact 1 counts as a permitted room. With 1 the label gets license_room,
            // while 0, 2 or any other value gives common_room.
            boolean familyAccountDayBeanIsPermitRoomInt3_1Boolean = familyAccountDayBeanIsPermitRoomInt3 == 1;
            if ((dirtyFlags & 6L) != 0) {
                if (familyAccountDayBeanIsPermitRoomInt3_1Boolean) {
                    // Bits 16 and 8 record which room-type branch was chosen.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            roomTypeTextResourcesStringCommonRoomAndroidStringLicenseRoom = familyAccountDayBeanIsPermitRoomInt3_1Boolean ? R.string.license_room : R.string.common_room;
            // Resolved through the label's own resources, so the text follows the view's current
            // configuration.
            roomTypeTextResourcesString = this.roomTypeText.getResources().getString(roomTypeTextResourcesStringCommonRoomAndroidStringLicenseRoom);
        }
        // All four views are written in one block, so they always show values taken from the same
        // bean read.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, familyAccountDayBeanErbanNo);
            this.arrowImage.setVisibility(arrowImageVisibility);
            TextViewBindingAdapter.setText(this.totalValueText, familyAccountDayBeanTotalValue);
            TextViewBindingAdapter.setText(this.roomTypeText, roomTypeTextResourcesString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
