/*
 * Binds the live room layout's views to typed fields and applies two bound variables to them: a
 * click listener that is set on eleven views, and a flag that hides or shows the room tag image.
 * Each setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * If the guide stub has been inflated, its binding is also run at the end of each pass. The room
 * info variable is stored but never applied to a view.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.blind_date.BlindSVGAView;
import com.dratavan.cutesound.avroom.widget.GiftV2View;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public class LiveRoomBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 13 to 28 of the bindings array for views located by id rather than by
     * a binding tag; it is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private OnClickListener clickListener;
    @Nullable
    private Boolean flag;
    @Nullable
    private RoomInfo roomInfo;
    @NonNull
    public final FrameLayout flBoxNotify;
    @NonNull
    public final FrameLayout flGiftNotify;
    @NonNull
    public final BlindSVGAView blindSVGAView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Pending-update bits: 2 for the click listener, 4 for the flag, 8 for a full rebind. It
     * starts at -1 (all bits set) until the constructor's invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final GiftV2View giftView;
    @NonNull
    public final SVGAImageView richGroupSvg;
    @NonNull
    public final SVGAImageView roomCarSvg;

    @NonNull
    public final FrameLayout fmContent;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBeautiful;
    @NonNull
    public final ViewStubProxy guideStub;
    @NonNull
    public final ImageView ivCloseAlt;
    @NonNull
    public final ImageView ivCombo;
    @NonNull
    public final ImageView ivComboBg;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivRoomTag;
    @NonNull
    public final ImageView ivRoomTagExtra;
    @NonNull
    public final TextView tvComboCount;
    @NonNull
    public final TextView tvLockHint;
    @NonNull
    public final TextView tvOnlineNum;
    @NonNull
    public final TextView roomIdText;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final LinearLayout llOnline;
    @NonNull
    public final RelativeLayout rlCombo;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final FrameLayout flLuckyBox;


    public LiveRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 29 views into one array: slots listed in viewIdMap are found by id and the
        // others through the layout's binding tags, so each index cast below must match its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 29, includes, viewIdMap);
        this.tvRoomName = (TextView) bindings[10];
        // Views captured through a binding tag have that tag cleared once they are held in a
        // field.
        this.tvRoomName.setTag(null);

        this.flBoxNotify = (FrameLayout) bindings[26];

        this.flGiftNotify = (FrameLayout) bindings[27];

        this.fmContent = (FrameLayout) bindings[18];

        this.ivBeautiful = (ImageView) bindings[3];
        this.ivBeautiful.setTag(null);

        this.ivRoomTag = (ImageView) bindings[6];
        this.ivRoomTag.setTag(null);

        this.giftView = (GiftV2View) bindings[21];

        this.btnBack = (ImageButton) bindings[1];
        this.btnBack.setTag(null);

        this.ivCombo = (ImageView) bindings[13];

        this.ivComboBg = (ImageView) bindings[24];

        this.ivLock = (ImageView) bindings[12];
        this.ivLock.setTag(null);

        this.ivRoomTagExtra = (ImageView) bindings[17];

        this.ivMic = (ImageView) bindings[9];
        this.ivMic.setTag(null);

        this.llOnline = (LinearLayout) bindings[5];
        this.llOnline.setTag(null);

        this.blindSVGAView = (BlindSVGAView) bindings[22];
        this.richGroupSvg = (SVGAImageView) bindings[20];

        this.rlCombo = (RelativeLayout) bindings[23];

        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);

        this.clRoot = (ConstraintLayout) bindings[2];
        this.clRoot.setTag(null);

        this.roomCarSvg = (SVGAImageView) bindings[19];
        this.roomIdText = (TextView) bindings[14];

        this.ivCover = (ImageView) bindings[16];

        this.ivAvatar = (ImageView) bindings[8];
        this.ivAvatar.setTag(null);

        this.tvComboCount = (TextView) bindings[11];
        this.tvComboCount.setTag(null);

        this.tvOnlineNum = (TextView) bindings[4];
        this.tvOnlineNum.setTag(null);

        this.flLuckyBox = (FrameLayout) bindings[25];

        this.ivCloseAlt = (ImageView) bindings[7];
        this.ivCloseAlt.setTag(null);

        this.tvLockHint = (TextView) bindings[15];


        // Wrapping the stub lets its layout be inflated later, and registering this binding as the
        // container lets executeBindings run the inflated layout's binding.
        this.guideStub = new ViewStubProxy((ViewStub) bindings[28]);
        this.guideStub.setContainingBinding(this);

        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 8 alone stands for a full rebind and both masks
            // tested in executeBindings (12 and 10) include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which covers the time from construction or a setter call
            // until a binding pass has consumed the change.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // doesn't declare; a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 72:
                setRoomInfo((RoomInfo) variable);
                return true;
            case 17:
                setClickListener((OnClickListener) variable);
                return true;
            case 34:
                setFlag((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRoomInfo(@Nullable RoomInfo roomInfo) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.roomInfo = roomInfo;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 makes the next pass reassign the listener on every clickable view; the rebind
            // request below schedules that pass.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 4 makes the next pass recompute the room tag's visibility.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots to super, so there are no watched fields whose
        // change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setter running at the same time re-marks
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListener clickListener = this.clickListener;
        boolean flagGet = false;
        Boolean flag = this.flag;
        int ivRoomTagVISIBLEVisibility = 0;
        // Mask 12 is bit 4 (flag changed) or bit 8 (full rebind).
        if ((dirtyFlags & 12) != 0) {
            // A null flag unboxes to false, so the tag stays visible.
            flagGet = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 12) != 0) {
                if (flagGet) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: a true flag hides the room tag, while false or
            // null shows it.
            ivRoomTagVISIBLEVisibility = flagGet ? 8 : 0;
        }
        // Mask 10 is bit 2 or bit 8. Example: after only setClickListener, dirtyFlags is 2; 2 & 10
        // is 2, so this block runs, while 2 & 12 is 0, so the visibility update is skipped. A null
        // listener leaves these views without a click handler.
        if ((dirtyFlags & 10) != 0) {
            this.tvRoomName.setOnClickListener(clickListener);
            this.ivBeautiful.setOnClickListener(clickListener);
            this.btnBack.setOnClickListener(clickListener);
            this.ivLock.setOnClickListener(clickListener);
            this.ivMic.setOnClickListener(clickListener);
            this.llOnline.setOnClickListener(clickListener);
            this.clRoot.setOnClickListener(clickListener);
            this.ivAvatar.setOnClickListener(clickListener);
            this.tvComboCount.setOnClickListener(clickListener);
            this.tvOnlineNum.setOnClickListener(clickListener);
            this.ivCloseAlt.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            this.ivRoomTag.setVisibility(ivRoomTagVISIBLEVisibility);
        }
        // getBinding() stays null until the stub is inflated, so this step is skipped before then.
        if (this.guideStub.getBinding() != null) {
            executeBindingsOn(this.guideStub.getBinding());
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_beautiful, 13);
        viewIdMap.put(R.id.room_id, 14);
        viewIdMap.put(R.id.tv_online_num, 15);
        viewIdMap.put(R.id.room_lock, 16);

        viewIdMap.put(R.id.iv_room_tag, 17);

        viewIdMap.put(R.id.fm_content, 18);
        viewIdMap.put(R.id.room_car_svg, 19);
        viewIdMap.put(R.id.rich_group_svg, 20);
        viewIdMap.put(R.id.gift_view, 21);
        viewIdMap.put(R.id.mBlindSVGAView, 22);
        viewIdMap.put(R.id.rl_combo, 23);
        viewIdMap.put(R.id.iv_combo, 24);
        viewIdMap.put(R.id.show_lucky_box_gift, 25);
        viewIdMap.put(R.id.fl_box_notify, 26);
        viewIdMap.put(R.id.fl_gift_notify, 27);
        viewIdMap.put(R.id.vs_guide, 28);
    }
}
