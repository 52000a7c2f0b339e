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
import com.dratavan.cutesound.R;

/**
 * Binds the diamond box settings: the two switches and the close button.
 */
public class DialogDiamonBoxSettingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_close_dialog, 1);
        viewIndexes.put(R.id.switch_msg_public, 2);
        viewIndexes.put(R.id.switch_animation, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivCloseDialog;
    @NonNull
    public final SwitchCompat switchMsgPublic;
    @NonNull
    public final SwitchCompat switchAnimation;
    @Nullable
    private View.OnClickListener mClick;
    private int mTabIndex;
    // bits: 0x1 click, 0x2 tabIndex; 0x4 rebinds everything
    private long dirtyFlags = -1;

    public DialogDiamonBoxSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCloseDialog = (ImageView) bindings[1];
        this.switchMsgPublic = (SwitchCompat) bindings[2];
        this.switchAnimation = (SwitchCompat) bindings[3];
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

    public void setTabIndex(int tabIndex) {
        this.mTabIndex = tabIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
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
        }
    }
}
