/*
 * Binds one red-packet receive record onto a list item: avatar, title, time, amount and a luckiest
 * marker. setRecord stores the bean and raises bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both under the lock, reads the bean's fields and builds the
 * title and amount strings. It pushes them through the view adapters whenever either bit is set.
 * The type text is only looked up by id and gets no bound value.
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
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.redPacket.bean.ReceiveRecordListBean;

public class ReceiveRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView luckiestIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView amountText;
    /**
     * Bit 0x1 means the record changed and 0x2 means full refresh; the 0x3 mask in executeBindings
     * covers both.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private ReceiveRecordListBean record;

    static {
        // Only the type text has an id entry, at slot 6. The other views sit in slots 1 to 5 and
        // are found by their binding tags, which the constructor clears.
        VIEW_IDS.put(R.id.tv_amount_typet, 6);
    }

    public ReceiveRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.luckiestIcon = (TextView) bindings[5];
        this.luckiestIcon.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // typeText keeps its tag because no value is bound to it.
        this.typeText = (TextView) bindings[6];
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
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
        // Variable id 69 is the only one accepted. Other ids return false without touching the
        // state.
        if (69 == variableId) {
            setRecord((ReceiveRecordListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(@Nullable ReceiveRecordListBean Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
        ReceiveRecordListBean record = this.record;
        java.lang.String recordSenderNick = null;
        java.lang.String senderTitle = null;
        java.lang.String amountText = null;
        java.lang.String recordAvatar = null;
        // These defaults survive when record is null: strings stay null, numbers zero and the flag
        // false.
        boolean recordLuckiest = false;
        long recordCreateTime = 0L;
        int recordReceiveAmount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (record != null) {
                // read record.senderNick
                recordSenderNick = record.getSenderNick();
                // read record.receiveAmount
                recordReceiveAmount = record.getReceiveAmount();
                // read record.avatar
                recordAvatar = record.getAvatar();
                // read record.luckiest
                recordLuckiest = record.isLuckiest();
                // read record.createTime
                recordCreateTime = record.getCreateTime();
            }


            // read String.valueOf(record.receiveAmount)
            amountText = java.lang.String.valueOf(recordReceiveAmount);
            // read record.senderNick + @string/who_send_red
            senderTitle = ((recordSenderNick) + (this.titleText.getResources().getString(R.string.who_send_red)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.avatar, recordAvatar);
            // The luckiest flag goes to an overload of the avatar adapter that takes the TextView
            // and a boolean.
            com.dratavan.cutesound.bindadapter.ViewAdapter.setAvatarUrl(this.luckiestIcon, recordLuckiest);
            // The raw createTime long is passed, or 0 when record is null.
            com.yueda.siyu.circle.adapter.TimeTextBindingAdapter.setTime(this.timeText, recordCreateTime);
            TextViewBindingAdapter.setText(this.titleText, senderTitle);
            TextViewBindingAdapter.setText(this.amountText, amountText);
        }
    }
}
