/*
 * Binds the main box dialog: an SVGA animation view, the key count text and seven clickable views,
 * all found by id. Its one variable is a click listener, with dirty bit 0x1 and refresh-all bit
 * 0x2; when either bit is set, executeBindings gives that same listener to all seven clickable
 * views, so the handler must tell them apart by view id. svgaBox and tvKeyNum receive no bound
 * values and are driven by the caller.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds dialog_diamond_box.xml: the listener goes to its clickable views.
 */
public class DialogDiamondBoxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9, in the same order as the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svga_box, 1);
        sViewsWithIds.put(R.id.tv_key_num, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_box_open, 4);
        sViewsWithIds.put(R.id.iv_prize, 5);
        sViewsWithIds.put(R.id.iv_record, 6);
        sViewsWithIds.put(R.id.iv_rule, 7);
        sViewsWithIds.put(R.id.iv_set, 8);
        sViewsWithIds.put(R.id.tv_box_key_get, 9);
    }

    @NonNull
    public final SVGAImageView svgaBox;
    @NonNull
    public final TextView tvKeyNum;
    @NonNull
    public final View ivBack;
    @NonNull
    public final View ivBoxOpen;
    @NonNull
    public final View ivPrize;
    @NonNull
    public final View ivRecord;
    @NonNull
    public final View ivRule;
    @NonNull
    public final View ivSet;
    @NonNull
    public final View tvBoxKeyGet;

    @Nullable
    private View.OnClickListener click;
    /**
     * -1 sets every bit, so the binding is pending until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogDiamondBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 1 to 9; each cast must match the type of the view in the layout,
        // or construction fails with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.svgaBox = (SVGAImageView) bindings[1];
        this.tvKeyNum = (TextView) bindings[2];
        this.ivBack = (View) bindings[3];
        this.ivBoxOpen = (View) bindings[4];
        this.ivPrize = (View) bindings[5];
        this.ivRecord = (View) bindings[6];
        this.ivRule = (View) bindings[7];
        this.ivSet = (View) bindings[8];
        this.tvBoxKeyGet = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test in executeBindings, so a full invalidate sets the listener
            // on every clickable view again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the click variable's id; any other id returns false, which tells the caller the
        // layout has no such variable.
        if (17 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of variable 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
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
            // Flags are read and cleared as one locked step, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x1 after setClick, or 0x2 after invalidateAll, give a nonzero result
        // with 0x3, so the listener is set; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // The seven views share one listener, and a null click removes click handling from all
            // seven.
            this.ivBack.setOnClickListener(click);
            this.ivBoxOpen.setOnClickListener(click);
            this.ivPrize.setOnClickListener(click);
            this.ivRecord.setOnClickListener(click);
            this.ivRule.setOnClickListener(click);
            this.ivSet.setOnClickListener(click);
            this.tvBoxKeyGet.setOnClickListener(click);
        }
    }
}
