package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratavan.cutesound.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the diamond box dialog: the box animation, the card count and the buttons that take the click listener.
 */
public class DialogDiamondBoxBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.iv_back, 1);
        viewIndexes.put(R.id.svga_box, 2);
        viewIndexes.put(R.id.tv_key_num, 3);
        viewIndexes.put(R.id.tv_box_key_get, 4);
        viewIndexes.put(R.id.iv_box_open, 5);
        viewIndexes.put(R.id.iv_rule, 6);
        viewIndexes.put(R.id.iv_prize, 7);
        viewIndexes.put(R.id.iv_record, 8);
        viewIndexes.put(R.id.iv_set, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    public final SVGAImageView svgaBox;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    private final TextView tvBoxKeyGet;
    @NonNull
    private final TextView ivBoxOpen;
    @NonNull
    private final TextView ivRule;
    @NonNull
    private final TextView ivPrize;
    @NonNull
    private final TextView ivRecord;
    @NonNull
    private final TextView ivSet;
    @Nullable
    private View.OnClickListener mClick;
    // bits: 0x1 click; 0x2 rebinds everything
    private long dirtyFlags = -1;

    public DialogDiamondBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.svgaBox = (SVGAImageView) bindings[2];
        this.tvKeyNum = (TextView) bindings[3];
        this.tvBoxKeyGet = (TextView) bindings[4];
        this.ivBoxOpen = (TextView) bindings[5];
        this.ivRule = (TextView) bindings[6];
        this.ivPrize = (TextView) bindings[7];
        this.ivRecord = (TextView) bindings[8];
        this.ivSet = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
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
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(mClick);
            this.tvBoxKeyGet.setOnClickListener(mClick);
            this.ivBoxOpen.setOnClickListener(mClick);
            this.ivRule.setOnClickListener(mClick);
            this.ivPrize.setOnClickListener(mClick);
            this.ivRecord.setOnClickListener(mClick);
            this.ivSet.setOnClickListener(mClick);
        }
    }
}
