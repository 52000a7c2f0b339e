/*
 * Maps seventeen views of the roulette selection dialog: the close button, a rotating image, four
 * money options, four person options, the two resurgence rows with their icons, a tip text, and
 * the cancel and start buttons. One click listener, given through setClick, is shared by thirteen
 * of these views, and executeBindings attaches it whenever dirty bit 0x1 is set. rotateView, both
 * resurgence icons and tvTip get no listener. Because the listener is shared, callers tell taps
 * apart by the view passed to onClick, and they change each option's look themselves through the
 * public fields.
 */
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

/**
 * Binds dialog_super_roulette_selected.xml: close, fee and player-count options, revival switch, cancel and
 * start take variable click.
 */
public class DialogSuperRouletteSelectedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values are slots 1 to 17 of the mapped array; slot 0 stays for the root, so the
        // array needs length 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.rotate_view, 2);
        sViewsWithIds.put(R.id.money_one, 3);
        sViewsWithIds.put(R.id.money_two, 4);
        sViewsWithIds.put(R.id.money_three, 5);
        sViewsWithIds.put(R.id.money_four, 6);
        sViewsWithIds.put(R.id.person_one, 7);
        sViewsWithIds.put(R.id.person_two, 8);
        sViewsWithIds.put(R.id.person_three, 9);
        sViewsWithIds.put(R.id.person_four, 10);
        sViewsWithIds.put(R.id.ll_close_resurgence, 11);
        sViewsWithIds.put(R.id.iv_close_resurgence, 12);
        sViewsWithIds.put(R.id.ll_open_resurgence, 13);
        sViewsWithIds.put(R.id.iv_open_resurgence, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
        sViewsWithIds.put(R.id.btn_let_go, 17);
    }

    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView rotateView;
    @NonNull
    public final TextView moneyOne;
    @NonNull
    public final TextView moneyTwo;
    @NonNull
    public final TextView moneyThree;
    @NonNull
    public final TextView moneyFour;
    @NonNull
    public final TextView personOne;
    @NonNull
    public final TextView personTwo;
    @NonNull
    public final TextView personThree;
    @NonNull
    public final TextView personFour;
    @NonNull
    public final LinearLayout llCloseResurgence;
    @NonNull
    public final ImageView ivCloseResurgence;
    @NonNull
    public final LinearLayout llOpenResurgence;
    @NonNull
    public final ImageView ivOpenResurgence;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnLetGo;
    /**
     * Shared by all thirteen clickable views; a null value removes their listeners on the next
     * pass.
     */
    private View.OnClickListener mClick;

    private long mDirtyFlags = -1;

    public DialogSuperRouletteSelectedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is slot 0 plus the seventeen registered slots; adding a view means giving its id slot
        // 18 and raising this count to 19.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[1];
        this.rotateView = (ImageView) bindings[2];
        this.moneyOne = (TextView) bindings[3];
        this.moneyTwo = (TextView) bindings[4];
        this.moneyThree = (TextView) bindings[5];
        this.moneyFour = (TextView) bindings[6];
        this.personOne = (TextView) bindings[7];
        this.personTwo = (TextView) bindings[8];
        this.personThree = (TextView) bindings[9];
        this.personFour = (TextView) bindings[10];
        this.llCloseResurgence = (LinearLayout) bindings[11];
        this.ivCloseResurgence = (ImageView) bindings[12];
        this.llOpenResurgence = (LinearLayout) bindings[13];
        this.ivOpenResurgence = (ImageView) bindings[14];
        this.tvTip = (TextView) bindings[15];
        this.btnCancel = (TextView) bindings[16];
        this.btnLetGo = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // Sets bit 0x1 without clearing others; requestRebind then schedules the pass that
            // attaches the new listener.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only bit defined here.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so the listener can only be given through setClick.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setClick during this pass raises the bit
            // again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any pending change reapplies the listener to all thirteen views at once; for example,
        // flags 0x1 after setClick update every view, while flags 0 skip the block.
        if ((dirtyFlags & 0x1L) != 0) {
            this.close.setOnClickListener(mClick);
            this.moneyOne.setOnClickListener(mClick);
            this.moneyTwo.setOnClickListener(mClick);
            this.moneyThree.setOnClickListener(mClick);
            this.moneyFour.setOnClickListener(mClick);
            this.personOne.setOnClickListener(mClick);
            this.personTwo.setOnClickListener(mClick);
            this.personThree.setOnClickListener(mClick);
            this.personFour.setOnClickListener(mClick);
            // The listener goes on the resurgence rows, not on ivCloseResurgence or
            // ivOpenResurgence.
            this.llCloseResurgence.setOnClickListener(mClick);
            this.llOpenResurgence.setOnClickListener(mClick);
            this.btnCancel.setOnClickListener(mClick);
            this.btnLetGo.setOnClickListener(mClick);
        }
    }
}
