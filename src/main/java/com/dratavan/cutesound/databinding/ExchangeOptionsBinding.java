/*
 * Connects an options layout to two variables: a nullable Boolean mode flag, and one click
 * listener shared by the close icon and all thirteen radio buttons. The layout holds a close icon,
 * a description text, a label and a radio group. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views tied to them. The constructor maps the views into
 * fields and calls invalidateAll, so the first pass sets both the listeners and the mode-dependent
 * text and visibility.
 */
package com.dratavan.cutesound.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;

public class ExchangeOptionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView closeIcon;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Pending-work bitmask guarded by synchronized(this): 1 means mTicketMode changed, 2 means
     * mClickListener changed, 4 means everything must be rebound.
     */
    private long mDirtyFlags;
    @Nullable
    private Boolean mTicketMode;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView ticketLabel;
    @NonNull
    private final RadioGroup optionGroup;
    @NonNull
    private final TextView descText;
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    @NonNull
    public final RadioButton radioOption3;
    @NonNull
    public final RadioButton radioOption4;
    @NonNull
    public final RadioButton radioOption5;
    @NonNull
    public final RadioButton radioOption6;
    @NonNull
    public final RadioButton radioOption7;
    @NonNull
    public final RadioButton radioOption8;
    @NonNull
    public final RadioButton radioOption9;
    @NonNull
    public final RadioButton radioOption10;
    @NonNull
    public final RadioButton radioOption11;
    @NonNull
    public final RadioButton radioOption12;
    @NonNull
    public final RadioButton radioOption13;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sponsorText;
    @NonNull
    public final EditText topicEdit;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_topic, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.tv_sponsor, 20);
    }

    public ExchangeOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set while mapping runs; invalidateAll at the end of the constructor
        // replaces this with 4.
        this.mDirtyFlags = -1L;
        android.databinding.ViewDataBinding.IncludedLayouts includes = sIncludes;
        SparseIntArray viewIds = sViewsWithIds;
        // 21 slots cover indices 0 to 20, so every index read below must stay inside that range.
        Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewIds);
        // Views taken by id keep their tag; views found through their layout tag have it cleared
        // right after the cast.
        this.topicEdit = (EditText) bindings[18];
        this.closeIcon = (ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketLabel = (TextView) bindings[10];
        this.ticketLabel.setTag(null);
        this.optionGroup = (RadioGroup) bindings[11];
        this.optionGroup.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.radioOption1 = (RadioButton) bindings[9];
        this.radioOption1.setTag(null);
        this.radioOption2 = (RadioButton) bindings[6];
        this.radioOption2.setTag(null);
        this.radioOption3 = (RadioButton) bindings[1];
        this.radioOption3.setTag(null);
        this.radioOption4 = (RadioButton) bindings[7];
        this.radioOption4.setTag(null);
        this.radioOption5 = (RadioButton) bindings[5];
        this.radioOption5.setTag(null);
        this.radioOption6 = (RadioButton) bindings[2];
        this.radioOption6.setTag(null);
        this.radioOption7 = (RadioButton) bindings[16];
        this.radioOption7.setTag(null);
        this.radioOption8 = (RadioButton) bindings[15];
        this.radioOption8.setTag(null);
        this.radioOption9 = (RadioButton) bindings[12];
        this.radioOption9.setTag(null);
        this.radioOption10 = (RadioButton) bindings[17];
        this.radioOption10.setTag(null);
        this.radioOption11 = (RadioButton) bindings[14];
        this.radioOption11.setTag(null);
        this.radioOption12 = (RadioButton) bindings[13];
        this.radioOption12.setTag(null);
        this.radioOption13 = (RadioButton) bindings[8];
        this.radioOption13.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.sponsorText = (TextView) bindings[20];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because the pass it schedules reads every field assigned above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both the 5 and the 6 masks in executeBindings, so one full pass
            // runs both branches.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the bits, and true again after any
            // setter.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException at the cast.
        if (81 == variableId) {
            this.setTicketMode((Boolean) variable);
        } else if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTicketMode(@Nullable Boolean TicketMode) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mTicketMode = TicketMode;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(81);
        // The views change when the scheduled pass runs, not inside this call.
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // 0 is View.VISIBLE; it changes only in the mode branch below and is applied only when bit
        // 1 or 4 is set.
        int visibility = 0;
        long dirtyFlags;
        Boolean ticketMode;
        View.OnClickListener clickListener;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called while views update sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ticketMode = this.mTicketMode;
        String s = null;
        clickListener = this.mClickListener;
        // Runs for bit 1 (mode changed) or bit 4 (full rebind).
        if ((dirtyFlags & 5L) != 0L) {
            // A null mTicketMode unboxes to false, so null behaves like false: gold_des text with
            // an invisible label and radio group.
            boolean ticketModeValue = ViewDataBinding.safeUnbox(ticketMode);
            if ((dirtyFlags & 5L) != 0L) {
                if (ticketModeValue) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            Resources resources;
            int descId;
            // For example, true picks ticket_des and leaves visibility at 0, so the label and
            // group show.
            if (ticketModeValue) {
                resources = this.descText.getResources();
                descId = R.string.ticket_des;
            } else {
                resources = this.descText.getResources();
                descId = R.string.gold_des;
            }
            s = resources.getString(descId);
            // The ticket label and options are hidden (INVISIBLE) outside ticket mode
            if (!ticketModeValue) {
                // INVISIBLE keeps the views' space in the layout, unlike GONE.
                visibility = 4;
            }
        }
        // Bit 2 or 4: the same listener goes to the close icon and every radio button, so it has
        // to tell them apart by the clicked view; a null listener is set as null on each.
        if ((dirtyFlags & 6L) != 0L) {
            this.closeIcon.setOnClickListener(clickListener);
            this.radioOption1.setOnClickListener(clickListener);
            this.radioOption2.setOnClickListener(clickListener);
            this.radioOption3.setOnClickListener(clickListener);
            this.radioOption4.setOnClickListener(clickListener);
            this.radioOption5.setOnClickListener(clickListener);
            this.radioOption6.setOnClickListener(clickListener);
            this.radioOption7.setOnClickListener(clickListener);
            this.radioOption8.setOnClickListener(clickListener);
            this.radioOption9.setOnClickListener(clickListener);
            this.radioOption10.setOnClickListener(clickListener);
            this.radioOption11.setOnClickListener(clickListener);
            this.radioOption12.setOnClickListener(clickListener);
            this.radioOption13.setOnClickListener(clickListener);
        }
        // Same mask as the mode branch, so visibility and s are applied only when they were just
        // computed; after only setClickListener, dirtyFlags is 2 and this block is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            this.ticketLabel.setVisibility(visibility);
            this.optionGroup.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.descText, s);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so a field change never asks for a rebind.
        return false;
    }
}
