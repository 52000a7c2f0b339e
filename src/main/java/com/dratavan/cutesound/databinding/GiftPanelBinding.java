/*
 * Holds typed references to the views of a gift panel layout and keeps one bindable click listener
 * attached to eight of them. The constructor fills every reference in a single mapBindings pass,
 * using the id-to-slot table. It then calls invalidateAll, so the first binding pass runs even if
 * no listener was ever set. setVariable and setClickListener store the listener, set a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes the listener onto the tab buttons, the tab texts and the content layout. The
 * listener reaches the views only when that pass runs, not at the moment it is set.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.gift.ArcRecyclerView;
import com.dratavan.cutesound.avroom.gift.CanvasView;
import com.dratavan.cutesound.ui.widget.Banner;
import com.dratavan.cutesound.ui.widget.RectLayout;

public class GiftPanelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each layout id to its slot in the bindings array, using slots 9 to 28. Slots 0 to 8
     * have no entry here; the constructor clears the tag on each of those views after storing it.
     */
    @Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.bg_image, 9);
        viewIndexes.put(R.id.canvas, 10);
        viewIndexes.put(R.id.recycler_view, 11);
        viewIndexes.put(R.id.rv_merber, 12);
        viewIndexes.put(R.id.the_circle_gift_bg, 13);
        viewIndexes.put(R.id.imageView16, 14);
        viewIndexes.put(R.id.send_gift_blow_img, 15);
        viewIndexes.put(R.id.gp_rg_tab, 16);
        viewIndexes.put(R.id.view_bottom, 17);
        viewIndexes.put(R.id.ic_jb_right, 18);
        viewIndexes.put(R.id.ic_zs_right, 19);
        viewIndexes.put(R.id.gp_cl_num, 20);
        viewIndexes.put(R.id.tv_num, 21);
        viewIndexes.put(R.id.imageView15, 22);
        viewIndexes.put(R.id.gp_tv_send_gift, 23);
        viewIndexes.put(R.id.banner_top_layout, 24);
        viewIndexes.put(R.id.banner, 25);
        viewIndexes.put(R.id.ll_gift_empty, 26);
        viewIndexes.put(R.id.gift_empty, 27);
        viewIndexes.put(R.id.close_view, 28);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true from the moment the object exists
     * until the first executeBindings clears the flags.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final Banner banner;

    @NonNull
    public final RectLayout bannerTopLayout;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final CanvasView canvas;

    @NonNull
    public final View closeView;

    @NonNull
    public final ImageView giftEmpty;

    @NonNull
    public final ConstraintLayout gpClNum;

    @NonNull
    public final RadioGroup gpRgTab;

    @NonNull
    public final RadioButton rbTab1;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final RadioButton rbTab2;

    @NonNull
    public final RadioButton rbTab3;

    @NonNull
    public final RadioButton rbTab4;

    @NonNull
    public final TextView tvTab5;

    @NonNull
    public final TextView tvTab6;

    @NonNull
    public final TextView gpTvSendGift;

    @NonNull
    public final ImageView icJbRight;

    @NonNull
    public final ImageView icZsRight;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final LinearLayout llGiftEmpty;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ArcRecyclerView rvMerber;

    @NonNull
    public final TextView tvBlow;

    @NonNull
    public final ImageView theCircleGiftBg;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View viewBottom;

    public GiftPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count is 29: slots 0 to 8 plus the twenty ids mapped to 9 to 28. Adding a view
        // to this table means raising this count, or the new slot index falls outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewIndexes);
        this.banner = (Banner) bindings[25];
        this.bannerTopLayout = (RectLayout) bindings[24];
        this.bgImage = (ImageView) bindings[9];
        this.canvas = (CanvasView) bindings[10];
        this.closeView = (View) bindings[28];
        this.giftEmpty = (ImageView) bindings[27];
        this.gpClNum = (ConstraintLayout) bindings[20];
        this.gpRgTab = (RadioGroup) bindings[16];
        this.rbTab1 = (RadioButton) bindings[2];
        // Clears the view's tag once the reference is stored, which leaves the tag free for other
        // code.
        this.rbTab1.setTag(null);
        this.tvTab1 = (TextView) bindings[5];
        this.tvTab1.setTag(null);
        this.rbTab2 = (RadioButton) bindings[1];
        this.rbTab2.setTag(null);
        this.rbTab3 = (RadioButton) bindings[4];
        this.rbTab3.setTag(null);
        this.rbTab4 = (RadioButton) bindings[3];
        this.rbTab4.setTag(null);
        this.tvTab5 = (TextView) bindings[6];
        this.tvTab5.setTag(null);
        this.tvTab6 = (TextView) bindings[8];
        this.tvTab6.setTag(null);
        this.gpTvSendGift = (TextView) bindings[23];
        this.icJbRight = (ImageView) bindings[18];
        this.icZsRight = (ImageView) bindings[19];
        this.imageView15 = (ImageView) bindings[22];
        this.imageView16 = (ImageView) bindings[14];
        this.llGiftEmpty = (LinearLayout) bindings[26];
        this.clContent = (ConstraintLayout) bindings[7];
        this.clContent.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        // The root FrameLayout always occupies slot 0.
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.rvMerber = (ArcRecyclerView) bindings[12];
        this.tvBlow = (TextView) bindings[15];
        this.theCircleGiftBg = (ImageView) bindings[13];
        this.tvNum = (TextView) bindings[21];
        this.viewBottom = (View) bindings[17];
        // Links the root view to this binding, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the listener bit. Assigning 0x2 is enough
            // because executeBindings tests the mask 0x3, which covers both.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is still set; executeBindings zeroes the field at its start.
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
        // Id 17 is the click listener variable. Any other id leaves the binding untouched and
        // returns false so the caller knows it was not consumed, and a value that is not an
        // OnClickListener makes the cast throw.
        if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next binding pass then removes the listener from all eight views.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    private android.view.View.OnClickListener clickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside one lock. A setter that runs during the pass
            // sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // listener (possibly null) is applied. After setClickListener alone the flags are 0x1, and
        // the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rbTab1.setOnClickListener(clickListener);
            this.tvTab1.setOnClickListener(clickListener);
            this.rbTab2.setOnClickListener(clickListener);
            this.rbTab3.setOnClickListener(clickListener);
            this.rbTab4.setOnClickListener(clickListener);
            this.tvTab5.setOnClickListener(clickListener);
            this.tvTab6.setOnClickListener(clickListener);
            this.clContent.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requires a rebind.
        return false;
    }
}
