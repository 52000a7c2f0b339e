/*
 * Binds a MyFamilyInfo record and one click listener to a scrolling family screen: texts for
 * counts and names, images loaded from URLs, and five clickable views. setFamilyInfo and
 * setClickListener each record a dirty bit and request a rebind. executeBindings then reads the
 * record only when its bit or the full-rebind bit is set, turns numbers into strings and writes
 * every dependent view. The listener bit alone only reassigns click handlers. No observable fields
 * are tracked, so edits made inside a MyFamilyInfo after it is set show up only after setting it
 * again or calling invalidateAll.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.family.binding.FamilyIntroAdapter;

public class MyFamilyInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cl_today_sign_in, 18);
        viewsWithIds.put(R.id.constraintLayout4, 19);
        viewsWithIds.put(R.id.imag1, 20);
        viewsWithIds.put(R.id.imag2, 21);
        viewsWithIds.put(R.id.imag3, 22);
        viewsWithIds.put(R.id.imag4, 23);
        viewsWithIds.put(R.id.imag5, 24);
        viewsWithIds.put(R.id.cl_today_dedicate, 25);
        viewsWithIds.put(R.id.constraintLayout5, 26);
        viewsWithIds.put(R.id.imag11, 27);
        viewsWithIds.put(R.id.imag22, 28);
        viewsWithIds.put(R.id.imag33, 29);
        viewsWithIds.put(R.id.imag44, 30);
        viewsWithIds.put(R.id.imag55, 31);
        viewsWithIds.put(R.id.my_family_info_title, 32);
        viewsWithIds.put(R.id.icon, 33);
        viewsWithIds.put(R.id.my_family_person_list_title, 34);
        viewsWithIds.put(R.id.family_member_list, 35);
        viewsWithIds.put(R.id.my_family_im_room, 36);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView signInButton;
    @NonNull
    public final android.widget.TextView familyNameButton;
    @NonNull
    public final android.widget.ImageView charmImage;
    @NonNull
    public final android.support.constraint.ConstraintLayout familyLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout memberLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout todayDedicateLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout todaySignInLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout4;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout5;
    @NonNull
    public final android.widget.TextView usedDedicationText;
    /**
     * This class only looks up the view; nothing here sets its adapter or data.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView familyMemberList;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView signInImage1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView dedicateImage1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView signInImage2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView dedicateImage2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView signInImage3;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView dedicateImage3;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView signInImage4;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView dedicateImage4;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView signInImage5;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView dedicateImage5;
    /**
     * Root at slot 0; it is private, so outside code reaches it through the binding's root.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    /**
     * Private; it is written only by FamilyIntroAdapter.setFamilyPosition from an integer
     * position.
     */
    @NonNull
    private final android.widget.TextView familyPositionText;
    @NonNull
    public final android.widget.TextView inviteText;
    @NonNull
    public final android.widget.TextView dedicationAmountText;
    @NonNull
    public final android.widget.TextView imRoomText;
    @NonNull
    public final android.widget.TextView infoTitleText;
    @NonNull
    public final android.widget.TextView personListTitle;
    @NonNull
    public final android.widget.TextView memberCountText;
    @NonNull
    public final android.widget.TextView nickText;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView familyIconImage;
    @NonNull
    public final android.widget.TextView familyNameText;
    @NonNull
    public final android.widget.TextView memberLimitText;
    @NonNull
    public final android.widget.TextView signInCountText;
    @NonNull
    public final android.widget.ImageView wealthImage;
    // variables
    @Nullable
    private com.dratavan.xchat_android_core.family.bean.MyFamilyInfo familyInfo;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    // 0x1: familyInfo, 0x2: clickListener, 0x4: full rebind
    private long dirtyFlags = -1L;

    public MyFamilyInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 37 slots: 18 tagged views plus 19 looked up through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, includedLayouts, viewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.signInButton = (android.widget.TextView) bindings[4];
        this.signInButton.setTag(null);
        this.familyNameButton = (android.widget.TextView) bindings[2];
        this.familyNameButton.setTag(null);
        this.charmImage = (android.widget.ImageView) bindings[10];
        this.charmImage.setTag(null);
        this.familyLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        this.familyLayout.setTag(null);
        this.memberLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.memberLayout.setTag(null);
        // Views found through viewsWithIds carry no binding tag, so unlike slots 0–17 they skip
        // setTag(null).
        this.todayDedicateLayout = (android.support.constraint.ConstraintLayout) bindings[25];
        this.todaySignInLayout = (android.support.constraint.ConstraintLayout) bindings[18];
        this.constraintLayout4 = (android.support.constraint.ConstraintLayout) bindings[19];
        this.constraintLayout5 = (android.support.constraint.ConstraintLayout) bindings[26];
        this.usedDedicationText = (android.widget.TextView) bindings[11];
        this.usedDedicationText.setTag(null);
        this.familyMemberList = (android.support.v7.widget.RecyclerView) bindings[35];
        this.iconImage = (android.widget.ImageView) bindings[33];
        this.signInImage1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[20];
        this.dedicateImage1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[27];
        this.signInImage2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[21];
        this.dedicateImage2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[28];
        this.signInImage3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[22];
        this.dedicateImage3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[29];
        this.signInImage4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[23];
        this.dedicateImage4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[30];
        this.signInImage5 = (com.makeramen.roundedimageview.RoundedImageView) bindings[24];
        this.dedicateImage5 = (com.makeramen.roundedimageview.RoundedImageView) bindings[31];
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.familyPositionText = (android.widget.TextView) bindings[8];
        this.familyPositionText.setTag(null);
        this.inviteText = (android.widget.TextView) bindings[13];
        this.inviteText.setTag(null);
        this.dedicationAmountText = (android.widget.TextView) bindings[3];
        this.dedicationAmountText.setTag(null);
        this.imRoomText = (android.widget.TextView) bindings[36];
        this.infoTitleText = (android.widget.TextView) bindings[32];
        this.personListTitle = (android.widget.TextView) bindings[34];
        this.memberCountText = (android.widget.TextView) bindings[12];
        this.memberCountText.setTag(null);
        this.nickText = (android.widget.TextView) bindings[7];
        this.nickText.setTag(null);
        this.familyIconImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[15];
        this.familyIconImage.setTag(null);
        this.familyNameText = (android.widget.TextView) bindings[16];
        this.familyNameText.setTag(null);
        this.memberLimitText = (android.widget.TextView) bindings[17];
        this.memberLimitText.setTag(null);
        this.signInCountText = (android.widget.TextView) bindings[1];
        this.signInCountText.setTag(null);
        this.wealthImage = (android.widget.ImageView) bindings[9];
        this.wealthImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 is part of both masks, 0x5 and 0x6, so it refreshes the
                // data views and the click handlers together.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: 52 goes to setFamilyInfo and 17 to setClickListener, the same ids
        // those setters pass to notifyPropertyChanged. The casts throw ClassCastException if the
        // object given for an id has the wrong type.
        if (52 == variableId) {
            setFamilyInfo((com.dratavan.xchat_android_core.family.bean.MyFamilyInfo) variable);
        }
        else if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFamilyInfo(@Nullable com.dratavan.xchat_android_core.family.bean.MyFamilyInfo FamilyInfo) {
        this.familyInfo = FamilyInfo;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewrites texts and images but leaves click
            // listeners as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Example: after setClickListener alone the flags are 0x2, so 0x2 & 0x6 ≠ 0 rebinds
            // the listeners and 0x2 & 0x5 = 0 skips all text and image work.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when familyInfo or its nested part is null: ints stay 0 and strings
        // stay null, and the view setters receive exactly those.
        int familyInfoDedicationAmount = 0;
        int familyInfoCurrentMemberCount = 0;
        java.lang.String familyInfoIcon = null;
        int familyInfoSignInCount = 0;
        java.lang.String familyInfoMemberLimitTextJavaLangStringText4AndroidStringText4FamilyInfoGetCurrentMemberCount = null;
        java.lang.String familyInfoMemberCountTextJavaLangStringText3AndroidStringText3FamilyInfoGetCurrentMemberCount = null;
        int familyInfoMineUsedDedication = 0;
        java.lang.String familyInfoMineAvatar = null;
        int familyInfoMineFamilyPosition = 0;
        java.lang.String familyInfoMineCharmLarge = null;
        java.lang.String familyInfoDedicationAmountJavaLangString = null;
        java.lang.String familyInfoSignInCountJavaLangString = null;
        java.lang.String familyInfoMineNick = null;
        java.lang.String familyInfoMineUsedDedicationJavaLangString = null;
        java.lang.String familyInfoFamilyName = null;
        com.dratavan.xchat_android_core.family.bean.MyFamilyInfo familyInfo = this.familyInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String familyInfoMineWealthLarge = null;

        // 0x5 means familyInfo or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                com.dratavan.xchat_android_core.family.bean.MyFamilyInfo.MineBean familyInfoMine = null;
                // All getters are read even if only one value changed. With a null record the
                // String.valueOf calls still run on 0 and give "0", and both string resources are
                // formatted with a count of 0.
                if (familyInfo != null) {
                    // read familyInfo.dedicationAmount
                    familyInfoDedicationAmount = familyInfo.getDedicationAmount();
                    // read familyInfo.currentMemberCount
                    familyInfoCurrentMemberCount = familyInfo.getCurrentMemberCount();
                    // read familyInfo.icon
                    familyInfoIcon = familyInfo.getIcon();
                    // read familyInfo.mine
                    familyInfoMine = familyInfo.getMine();
                    // read familyInfo.signInCount
                    familyInfoSignInCount = familyInfo.getSignInCount();
                    // read familyInfo.familyName
                    familyInfoFamilyName = familyInfo.getFamilyName();
                }


                // read String.valueOf(familyInfo.dedicationAmount)
                familyInfoDedicationAmountJavaLangString = java.lang.String.valueOf(familyInfoDedicationAmount);
                // read @string/text4
                familyInfoMemberLimitTextJavaLangStringText4AndroidStringText4FamilyInfoGetCurrentMemberCount = memberLimitText.getResources().getString(R.string.text4, familyInfoCurrentMemberCount);
                // read @string/text3
                familyInfoMemberCountTextJavaLangStringText3AndroidStringText3FamilyInfoGetCurrentMemberCount = memberCountText.getResources().getString(R.string.text3, familyInfoCurrentMemberCount);
                // read String.valueOf(familyInfo.signInCount)
                familyInfoSignInCountJavaLangString = java.lang.String.valueOf(familyInfoSignInCount);

                // The nested MineBean supplies nick, avatar, two image URLs, used dedication and
                // position; if it is absent those keep null or 0, so usedDedicationText shows "0".
                if (familyInfoMine != null) {
                    // read familyInfo.mine.nick
                    familyInfoMineNick = familyInfoMine.getNick();
                    // read familyInfo.mine.avatar
                    familyInfoMineAvatar = familyInfoMine.getAvatar();
                    // read familyInfo.mine.charmLarge
                    familyInfoMineCharmLarge = familyInfoMine.getCharmLarge();
                    // read familyInfo.mine.usedDedication
                    familyInfoMineUsedDedication = familyInfoMine.getUsedDedication();
                    // read familyInfo.mine.familyPosition
                    familyInfoMineFamilyPosition = familyInfoMine.getFamilyPosition();
                    // read familyInfo.mine.wealthLarge
                    familyInfoMineWealthLarge = familyInfoMine.getWealthLarge();
                }


                // read String.valueOf(familyInfo.mine.usedDedication)
                familyInfoMineUsedDedicationJavaLangString = java.lang.String.valueOf(familyInfoMineUsedDedication);
        }

        // 0x6 means clickListener or full rebind. One listener serves all five views, so it has to
        // tell them apart by the clicked view; passing null clears the handler on each.
        if ((dirtyFlags & 0x6L) != 0) {

            // These five are the only views given the listener; the rounded sign-in and dedicate
            // images and the untagged layouts get none here.
            this.signInButton.setOnClickListener(clickListener);
            this.familyNameButton.setOnClickListener(clickListener);
            this.familyLayout.setOnClickListener(clickListener);
            this.memberLayout.setOnClickListener(clickListener);
            this.inviteText.setOnClickListener(clickListener);
        }
        // Any URL handed to ViewAdapter.setAvatarUrl or setNomalUrl may be null when the record or
        // its nested part is missing.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewAdapter.setAvatarUrl(this.avatarImage, familyInfoMineAvatar);
            ViewAdapter.setNomalUrl(this.charmImage, familyInfoMineCharmLarge);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usedDedicationText, familyInfoMineUsedDedicationJavaLangString);
            // Position is passed as a raw int; turning it into text is left to FamilyIntroAdapter.
            FamilyIntroAdapter.setFamilyPosition(this.familyPositionText, familyInfoMineFamilyPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dedicationAmountText, familyInfoDedicationAmountJavaLangString);
            // Both resource texts were formatted from getCurrentMemberCount using the target
            // view's own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, familyInfoMemberCountTextJavaLangStringText3AndroidStringText3FamilyInfoGetCurrentMemberCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, familyInfoMineNick);
            ViewAdapter.setNomalUrl(this.familyIconImage, familyInfoIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.familyNameText, familyInfoFamilyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberLimitText, familyInfoMemberLimitTextJavaLangStringText4AndroidStringText4FamilyInfoGetCurrentMemberCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signInCountText, familyInfoSignInCountJavaLangString);
            ViewAdapter.setNomalUrl(this.wealthImage, familyInfoMineWealthLarge);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, because the constructor passes 0, so there is never a
        // field change to handle.
        return false;
    }
}
