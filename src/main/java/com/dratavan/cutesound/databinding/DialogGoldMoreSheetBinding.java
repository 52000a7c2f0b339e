package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratavan.cutesound.R;

/**
 * Binds the wish box "more" sheet: its entries take the click listener; type is the box type.
 */
public class DialogGoldMoreSheetBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_close_dialog, 1);
        viewIndexes.put(R.id.wish_or_lucky_illustrate, 2);
        viewIndexes.put(R.id.get_wish_lucky, 3);
        viewIndexes.put(R.id.record_list, 4);
        viewIndexes.put(R.id.switch_win_msg, 5);
        viewIndexes.put(R.id.switch_public_msg, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivCloseDialog;
    @NonNull
    private final TextView wishOrLuckyIllustrate;
    @NonNull
    private final TextView getWishLucky;
    @NonNull
    private final TextView recordList;
    @NonNull
    public final SwitchCompat switchWinMsg;
    @NonNull
    public final SwitchCompat switchPublicMsg;
    @Nullable
    private View.OnClickListener mClick;
    private int mType;
    // bits: 0x1 click, 0x2 type; 0x4 rebinds everything
    private long dirtyFlags = -1;

    public DialogGoldMoreSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCloseDialog = (ImageView) bindings[1];
        this.wishOrLuckyIllustrate = (TextView) bindings[2];
        this.getWishLucky = (TextView) bindings[3];
        this.recordList = (TextView) bindings[4];
        this.switchWinMsg = (SwitchCompat) bindings[5];
        this.switchPublicMsg = (SwitchCompat) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        if (87 == variableId) {
            setType((Integer) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setType(int type) {
        this.mType = type;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivCloseDialog.setOnClickListener(mClick);
            this.wishOrLuckyIllustrate.setOnClickListener(mClick);
            this.getWishLucky.setOnClickListener(mClick);
            this.recordList.setOnClickListener(mClick);
        }
    }
}
