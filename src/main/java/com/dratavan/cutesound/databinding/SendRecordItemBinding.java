/*
 * Binds one red-packet send record onto a list item showing type name, time, amount and an
 * optional status. setRecord raises bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags, reads the record and derives the amount string and the status visibility. It
 * then applies these values to the views. The type label is located by id only and receives no
 * bound value.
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
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.redPacket.bean.SendRecordListBean;

public class SendRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView typeText;
    /**
     * Only bits 0x1 and 0x2 are set by the setters; the 0x3 mask in executeBindings tests both.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private SendRecordListBean record;

    static {
        // Slot 5 is the type label, the only view mapped by id. Slots 1 to 4 are found by binding
        // tags and cleared in the constructor.
        VIEW_IDS.put(R.id.tv_amount_type, 5);
    }

    public SendRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.typeLabel = (TextView) bindings[5];
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 78 routes to setRecord, and any other id returns false.
        if (78 == variableId) {
            setRecord((SendRecordListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(@Nullable SendRecordListBean Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SendRecordListBean record = this.record;
        java.lang.String amountText = null;
        // 0 equals View.VISIBLE. Whenever either flag bit is set, it is replaced by the computed
        // visibility below.
        int statusVisibility = 0;
        java.lang.String recordTypeName = null;
        java.lang.String recordStatus = null;
        long recordCreateTime = 0L;
        long recordOriginAmount = 0;
        boolean recordStatusIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves the strings null and the time and amount at 0, so the amount
            // text reads "0".
            if (record != null) {
                // read record.createTime
                recordCreateTime = record.getCreateTime();
                // read record.originAmount
                recordOriginAmount = record.getOriginAmount();
                // read record.status
                recordStatus = record.getStatus();
                // read record.typeName
                recordTypeName = record.getTypeName();
            }


            // read String.valueOf(record.originAmount)
            amountText = java.lang.String.valueOf(recordOriginAmount);
            // read TextUtils.isEmpty(record.status)
            recordStatusIsEmpty = android.text.TextUtils.isEmpty(recordStatus);
            if ((dirtyFlags & 0x3L) != 0) {
                if (recordStatusIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(record.status) ? View.GONE : View.VISIBLE
            statusVisibility = ((recordStatusIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.yueda.siyu.circle.adapter.TimeTextBindingAdapter.setTime(this.timeText, recordCreateTime);
            // Visibility is applied first, and the status text is still set even when the view is
            // hidden.
            this.statusText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.statusText, recordStatus);
            TextViewBindingAdapter.setText(this.amountText, amountText);
            TextViewBindingAdapter.setText(this.typeText, recordTypeName);
        }
    }
}
