/*
 * Maps thirty-two views of the bottom gift dialog into final fields in a single mapBindings pass
 * and binds one variable, a shared click listener. setListener stores the listener, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later hands that same listener to twelve of the
 * views, while the rest, such as the close view and both recycler views, get none here. The
 * listener reaches the views only when executeBindings runs, so until the scheduled rebind or an
 * executePendingBindings call they keep their previous handlers.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.common.widget.CircleImageView;

/**
 * Binds dialog_bottom_gift.xml: the listener goes to its clickable views.
 */
public class DialogBottomGiftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 32, so the constructor asks mapBindings for 33; several field names
        // differ from their ids, so match fields to views by slot number, not by name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_tab_indicator, 1);
        sViewsWithIds.put(R.id.tv_normal_gift_activity, 2);
        sViewsWithIds.put(R.id.tv_all_mic, 3);
        sViewsWithIds.put(R.id.close_view, 4);
        sViewsWithIds.put(R.id.gift_amount_layout, 5);
        sViewsWithIds.put(R.id.tv_gift_info, 6);
        sViewsWithIds.put(R.id.gift_message_text, 7);
        sViewsWithIds.put(R.id.gift_number_layout, 8);
        sViewsWithIds.put(R.id.gift_number_text, 9);
        sViewsWithIds.put(R.id.gift_recycler_view, 10);
        sViewsWithIds.put(R.id.gift_tag_layout, 11);
        sViewsWithIds.put(R.id.text_gold, 12);
        sViewsWithIds.put(R.id.lucky_tab_indicator, 13);
        sViewsWithIds.put(R.id.tv_normal_gift_lucky, 14);
        sViewsWithIds.put(R.id.mic_member_recycler_view, 15);
        sViewsWithIds.put(R.id.noble_only_layout, 16);
        sViewsWithIds.put(R.id.noble_only_view, 17);
        sViewsWithIds.put(R.id.noble_tab_indicator, 18);
        sViewsWithIds.put(R.id.tv_noble_gift_tab, 19);
        sViewsWithIds.put(R.id.normal_tab_indicator, 20);
        sViewsWithIds.put(R.id.tv_normal_gift_tab, 21);
        sViewsWithIds.put(R.id.single_target_layout, 22);
        sViewsWithIds.put(R.id.tag_desc_text, 23);
        sViewsWithIds.put(R.id.tag_gift_image, 24);
        sViewsWithIds.put(R.id.tag_second_desc_text, 25);
        sViewsWithIds.put(R.id.target_avatar_image, 26);
        sViewsWithIds.put(R.id.target_nick_text, 27);
        sViewsWithIds.put(R.id.total_price_text, 28);
        sViewsWithIds.put(R.id.rl_vouchers, 29);
        sViewsWithIds.put(R.id.btn_recharge, 30);
        sViewsWithIds.put(R.id.btn_send, 31);
        sViewsWithIds.put(R.id.tv_send_all_gift, 32);
    }

    @NonNull
    public final View activityTabIndicator;
    @NonNull
    public final TextView activityTabText;
    @NonNull
    public final TextView allMicButton;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final LinearLayout giftAmountLayout;
    @NonNull
    public final TextView giftInstructionText;
    @NonNull
    public final TextView giftMessageText;
    @NonNull
    public final LinearLayout giftNumberLayout;
    @NonNull
    public final TextView giftNumberText;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final LinearLayout giftTagLayout;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final View luckyTabIndicator;
    @NonNull
    public final TextView luckyTabText;
    @NonNull
    public final RecyclerView micMemberRecyclerView;
    @NonNull
    public final LinearLayout nobleOnlyLayout;
    @NonNull
    public final View nobleOnlyView;
    @NonNull
    public final View nobleTabIndicator;
    @NonNull
    public final TextView nobleTabText;
    @NonNull
    public final View normalTabIndicator;
    @NonNull
    public final TextView normalTabText;
    @NonNull
    public final LinearLayout singleTargetLayout;
    @NonNull
    public final TextView tagDescText;
    @NonNull
    public final ImageView tagGiftImage;
    @NonNull
    public final TextView tagSecondDescText;
    @NonNull
    public final CircleImageView targetAvatarImage;
    @NonNull
    public final TextView targetNickText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final LinearLayout vouchersLayout;
    @NonNull
    public final View btnRecharge;
    @NonNull
    public final View btnSend;
    @NonNull
    public final View tvSendAllGift;

    /**
     * Null until setListener runs; executeBindings passes it on unchanged, so setting null removes
     * the click handlers of the twelve views at the next rebind.
     */
    @Nullable
    private View.OnClickListener listener;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidate; starting at -1 keeps a fresh
     * binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public DialogBottomGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // Several slots are cast only to View, which is all setOnClickListener needs; the others
        // must match the layout's view classes or construction throws ClassCastException.
        this.activityTabIndicator = (View) bindings[1];
        this.activityTabText = (TextView) bindings[2];
        this.allMicButton = (TextView) bindings[3];
        this.closeView = (ImageView) bindings[4];
        this.giftAmountLayout = (LinearLayout) bindings[5];
        this.giftInstructionText = (TextView) bindings[6];
        this.giftMessageText = (TextView) bindings[7];
        this.giftNumberLayout = (LinearLayout) bindings[8];
        this.giftNumberText = (TextView) bindings[9];
        this.giftRecyclerView = (RecyclerView) bindings[10];
        this.giftTagLayout = (LinearLayout) bindings[11];
        this.goldText = (TextView) bindings[12];
        this.luckyTabIndicator = (View) bindings[13];
        this.luckyTabText = (TextView) bindings[14];
        this.micMemberRecyclerView = (RecyclerView) bindings[15];
        this.nobleOnlyLayout = (LinearLayout) bindings[16];
        this.nobleOnlyView = (View) bindings[17];
        this.nobleTabIndicator = (View) bindings[18];
        this.nobleTabText = (TextView) bindings[19];
        this.normalTabIndicator = (View) bindings[20];
        this.normalTabText = (TextView) bindings[21];
        this.singleTargetLayout = (LinearLayout) bindings[22];
        this.tagDescText = (TextView) bindings[23];
        this.tagGiftImage = (ImageView) bindings[24];
        this.tagSecondDescText = (TextView) bindings[25];
        this.targetAvatarImage = (CircleImageView) bindings[26];
        this.targetNickText = (TextView) bindings[27];
        this.totalPriceText = (TextView) bindings[28];
        this.vouchersLayout = (LinearLayout) bindings[29];
        this.btnRecharge = (View) bindings[30];
        this.btnSend = (View) bindings[31];
        this.tvSendAllGift = (View) bindings[32];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, yet nothing is lost because
            // executeBindings handles 0x1 and 0x2 alike under the mask 0x3.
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
        // Only id 17 is accepted and routed to setListener; its value must be a
        // View.OnClickListener or null, otherwise the cast throws ClassCastException. Any other id
        // returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // ORing keeps any pending 0x2 from invalidateAll, so a fresh binding becomes 0x3 when
            // a listener is set before its first rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 17 changed.
        notifyPropertyChanged(17);
        // requestRebind only schedules executeBindings; callers that need the handlers in place at
        // once can call executePendingBindings.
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
            // Flags are taken and cleared together under the lock, so a setListener arriving
            // during the rebind sets 0x1 again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after construction the flags are 0x2; setListener makes them 0x3; 0x3 & 0x3
        // is non-zero, so all twelve views get the listener and the flags end at 0. A pass with no
        // bit set skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
            // One handler receives clicks from all twelve views, which can be told apart by
            // View.getId.
            this.activityTabText.setOnClickListener(listener);
            this.allMicButton.setOnClickListener(listener);
            this.giftInstructionText.setOnClickListener(listener);
            this.giftNumberLayout.setOnClickListener(listener);
            this.goldText.setOnClickListener(listener);
            this.luckyTabText.setOnClickListener(listener);
            this.nobleTabText.setOnClickListener(listener);
            this.normalTabText.setOnClickListener(listener);
            this.vouchersLayout.setOnClickListener(listener);
            this.btnRecharge.setOnClickListener(listener);
            this.btnSend.setOnClickListener(listener);
            this.tvSendAllGift.setOnClickListener(listener);
        }
    }
}
