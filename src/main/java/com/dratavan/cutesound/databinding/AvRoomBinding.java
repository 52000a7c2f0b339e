/*
 * Binds the views of a room screen layout to Java fields and gives six of them one shared click
 * listener. The constructor looks up every view into a 33-slot array and then marks the whole
 * binding dirty. Slots 7 to 32 come through the static id table, and slots 0 to 6 are the views
 * whose tags it clears. Setters record what changed as bits in dirtyFlags and ask for a rebind.
 * executeBindings reads and clears those bits under a lock, applies the listener when the bits
 * call for it, and then runs the bindings of any inflated view stubs.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.widget.BottomView;
import com.dratavan.cutesound.avroom.widget.GiftComboBottomView;
import com.dratavan.cutesound.avroom.widget.GiftComboTopView;
import com.dratavan.cutesound.avroom.widget.LastGiftShowInRoomView;
import com.dratavan.cutesound.avroom.widget.MessageView;
import com.dratavan.cutesound.avroom.widget.MicroView;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class AvRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final BottomView bottomView;
    @NonNull
    public final ConstraintLayout commonLanguageLayout;
    @NonNull
    public final ConstraintLayout rankTopLayout;
    @NonNull
    public final ConstraintLayout clickableLayout;
    @NonNull
    public final ImageView closeCommonLanguageButton;
    @NonNull
    public final RecyclerView commonLanguageRecycler;
    @NonNull
    public final ImageView countdownTreasureBox;
    @NonNull
    public final TextView hasTreasureBox;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final FrameLayout inputLayout;
    @NonNull
    public final TextView clickableText;
    @NonNull
    public final ImageView rankTopBackground;
    @NonNull
    public final ImageView clickableIcon;
    @NonNull
    public final ImageView moreRoomButton;
    @NonNull
    public final ImageView rankTopIcon;
    @NonNull
    public final ImageView diamondBoxView;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final MessageView messageView;
    @NonNull
    public final MicroView microView;
    @NonNull
    public final ConstraintLayout clickableLayout1;
    @NonNull
    public final ViewStubProxy orderGradMsgStub;
    @NonNull
    public final TextView rankTopNick;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LastGiftShowInRoomView lastGiftView;
    @NonNull
    public final TextView treasureCountDown;
    @NonNull
    public final ViewStubProxy nobleWelcomeStub;
    @NonNull
    public final ViewStubProxy blindDateStub;
    @NonNull
    public final ViewStubProxy gameWebStub;
    @NonNull
    public final ViewStubProxy vsMusicPlayer;
    @NonNull
    public final ViewStubProxy pkStub;
    @NonNull
    public final GiftComboBottomView giftComboBottomView;
    @NonNull
    public final GiftComboTopView giftComboTopView;
    /**
     * Pending-change bits: setClickListener adds 2 and invalidateAll assigns 8, and
     * executeBindings acts when either bit of mask 10 is present. After construction the field is
     * only read and written inside synchronized (this).
     */
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private CustomAttachment attachment;
    @Nullable
    private ChatRoomMessage chatRoomMessage;

    public AvRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Fills one slot per view, indexes 0 to 32. Slots 0 to 6 have no entry in the id table,
        // and each of those seven views is cleared with setTag(null) right after lookup. Every
        // cast below must match the view type at its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 33, includedLayouts, sparseIntArray);
        this.bottomLine = (View) bindings[21];
        this.bottomView = (BottomView) bindings[20];
        this.commonLanguageLayout = (ConstraintLayout) bindings[16];
        this.rankTopLayout = (ConstraintLayout) bindings[8];
        this.clickableLayout = (ConstraintLayout) bindings[3];
        this.clickableLayout.setTag(null);
        this.closeCommonLanguageButton = (ImageView) bindings[18];
        this.commonLanguageRecycler = (RecyclerView) bindings[17];
        this.countdownTreasureBox = (ImageView) bindings[22];
        this.hasTreasureBox = (TextView) bindings[23];
        this.inputEdit = (EditText) bindings[31];
        this.inputLayout = (FrameLayout) bindings[29];
        this.clickableText = (TextView) bindings[6];
        this.clickableText.setTag(null);
        this.rankTopBackground = (ImageView) bindings[9];
        this.clickableIcon = (ImageView) bindings[4];
        this.clickableIcon.setTag(null);
        this.moreRoomButton = (ImageView) bindings[19];
        this.rankTopIcon = (ImageView) bindings[10];
        this.diamondBoxView = (ImageView) bindings[5];
        this.diamondBoxView.setTag(null);
        this.inputContainer = (LinearLayout) bindings[30];
        this.messageView = (MessageView) bindings[12];
        this.microView = (MicroView) bindings[7];
        this.clickableLayout1 = (ConstraintLayout) bindings[2];
        this.clickableLayout1.setTag(null);
        // Each ViewStub is wrapped in a ViewStubProxy and linked to this binding with
        // setContainingBinding. Once the stub is inflated, its layout's binding can then be
        // reached through getBinding() and refreshed from executeBindings.
        this.orderGradMsgStub = new ViewStubProxy((ViewStub) bindings[32]);
        this.orderGradMsgStub.setContainingBinding(this);
        this.rankTopNick = (TextView) bindings[11];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastGiftView = (LastGiftShowInRoomView) bindings[1];
        this.lastGiftView.setTag(null);
        this.treasureCountDown = (TextView) bindings[24];
        this.nobleWelcomeStub = new ViewStubProxy((ViewStub) bindings[13]);
        this.nobleWelcomeStub.setContainingBinding(this);
        this.blindDateStub = new ViewStubProxy((ViewStub) bindings[26]);
        this.blindDateStub.setContainingBinding(this);
        this.gameWebStub = new ViewStubProxy((ViewStub) bindings[28]);
        this.gameWebStub.setContainingBinding(this);
        this.vsMusicPlayer = new ViewStubProxy((ViewStub) bindings[25]);
        this.vsMusicPlayer.setContainingBinding(this);
        this.pkStub = new ViewStubProxy((ViewStub) bindings[27]);
        this.pkStub.setContainingBinding(this);
        this.giftComboBottomView = (GiftComboBottomView) bindings[15];
        this.giftComboTopView = (GiftComboTopView) bindings[14];
        // Stores this binding on the root view so that it can be looked up from that view later.
        this.setRootTag(root);
        // Overwrites the constructor's -1 with the full-invalidate bit. The first pass therefore
        // applies the click listener, which is null until one is set.
        this.invalidateAll();
    }

    /**
     * Assigns 8 rather than OR-ing it, so earlier pending bits are replaced. Because 8 lies inside
     * mask 10, the pass that follows still reapplies the listener, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * True while any change bit is waiting. executeBindings resets the field to 0, so this turns
     * false after each pass until a setter or invalidateAll sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Routes a variable by numeric id to its typed setter: 15 to the chat room message, 17 to the
     * click listener and 6 to the attachment. An object of the wrong type makes the cast throw
     * ClassCastException, and unknown ids return false so callers can tell this layout does not
     * take that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            this.setChatRoomMessage((ChatRoomMessage) variable);
        } else if (17 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (6 == variableId) {
            this.setAttachment((CustomAttachment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setChatRoomMessage(@Nullable ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
    }

    /**
     * Stores the listener, adds bit 2, notifies observers under id 17 and schedules a rebind; the
     * views themselves change only when executeBindings runs. Example: with no pending bits,
     * dirtyFlags becomes 2, and 2 & 10 is non-zero, so the next pass sets the listener on all six
     * clickable views.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setAttachment(@Nullable CustomAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the bits in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Copied to a local so that every view in this pass gets the same listener object.
        View.OnClickListener clickListener = this.clickListener;
        // Mask 10 joins bit 8 from invalidateAll and bit 2 from setClickListener. A null listener
        // here removes any earlier listener from these six views.
        if ((dirtyFlags & 10L) != 0L) {
            this.clickableLayout.setOnClickListener(clickListener);
            this.clickableText.setOnClickListener(clickListener);
            this.clickableIcon.setOnClickListener(clickListener);
            this.diamondBoxView.setOnClickListener(clickListener);
            this.clickableLayout1.setOnClickListener(clickListener);
            this.lastGiftView.setOnClickListener(clickListener);
        }

        // Inflated view stubs carry their own bindings.
        if (this.orderGradMsgStub.getBinding() != null) {
            // getBinding() stays null until the stub is inflated, so stubs never shown are
            // skipped. Inflated stub bindings run on every pass, whatever the dirty bits are.
            executeBindingsOn(this.orderGradMsgStub.getBinding());
        }

        if (this.nobleWelcomeStub.getBinding() != null) {
            executeBindingsOn(this.nobleWelcomeStub.getBinding());
        }

        if (this.blindDateStub.getBinding() != null) {
            executeBindingsOn(this.blindDateStub.getBinding());
        }

        if (this.gameWebStub.getBinding() != null) {
            executeBindingsOn(this.gameWebStub.getBinding());
        }

        if (this.vsMusicPlayer.getBinding() != null) {
            executeBindingsOn(this.vsMusicPlayer.getBinding());
        }

        if (this.pkStub.getBinding() != null) {
            executeBindingsOn(this.pkStub.getBinding());
        }

    }

    /**
     * Returns false because the superclass was given zero observable slots, so no field change
     * ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // No included layouts. The table's slot numbers must stay in step with the constructor's
        // casts and with the 33-slot count passed to mapBindings; a mismatch yields the wrong view
        // or a ClassCastException.
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.micro_view, 7);
        sparseIntArray.put(R.id.cl_rank_top, 8);
        sparseIntArray.put(R.id.iv_back_rank_top, 9);
        sparseIntArray.put(R.id.iv_rank_top, 10);
        sparseIntArray.put(R.id.rank_top_nick, 11);
        sparseIntArray.put(R.id.message_view, 12);
        sparseIntArray.put(R.id.vs_avroom_noble_welcome, 13);
        sparseIntArray.put(R.id.vs_room_combo_top, 14);
        sparseIntArray.put(R.id.vs_room_combo_bottom, 15);
        sparseIntArray.put(R.id.cl_common_language, 16);
        sparseIntArray.put(R.id.common_language_recycler, 17);
        sparseIntArray.put(R.id.close_common_language_recycler, 18);
        sparseIntArray.put(R.id.iv_more_room, 19);
        sparseIntArray.put(R.id.bottom_view, 20);
        sparseIntArray.put(R.id.bottom_line, 21);
        sparseIntArray.put(R.id.countdown_treasure_box, 22);
        sparseIntArray.put(R.id.has_treasure_box, 23);
        sparseIntArray.put(R.id.tv_treasure_count_down, 24);
        sparseIntArray.put(R.id.vs_music_player, 25);
        sparseIntArray.put(R.id.vs_blind_date, 26);
        sparseIntArray.put(R.id.vs_pk, 27);
        sparseIntArray.put(R.id.vs_game_web, 28);
        sparseIntArray.put(R.id.input_layout, 29);
        sparseIntArray.put(R.id.ll_input, 30);
        sparseIntArray.put(R.id.input_edit, 31);
        sparseIntArray.put(R.id.order_grad_msg, 32);
    }
}
