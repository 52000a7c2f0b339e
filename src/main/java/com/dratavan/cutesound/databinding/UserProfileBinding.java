/*
 * Binds a user profile card made of an avatar, a badge area, ten card layouts and several images.
 * Two variables drive it. A UserDetail supplies the avatar URL and headwear, which are pushed into
 * the AvatarView through ViewAdapter, and a click listener is set on the background, the avatar,
 * the badge layout and all ten card layouts. Each setter stores its value, sets its own dirty bit
 * and schedules a rebind; executeBindings then applies only the parts whose bit, or the
 * full-rebind bit, is set. Views reached only by id, such as the eleven images, the sex icon, the
 * line and the inner root_view layout, are exposed for the caller and not bound.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetail;

public class UserProfileBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The id-mapped views take slots 14 to 27. Slots 0 to 13 hold the root and the views found
        // by binding tag, and those are the views whose tags are cleared in the constructor.
        viewIdMap.put(R.id.root_view, 14);
        viewIdMap.put(R.id.iv_sex, 15);
        viewIdMap.put(R.id.img1, 16);
        viewIdMap.put(R.id.img2, 17);
        viewIdMap.put(R.id.img3, 18);
        viewIdMap.put(R.id.img4, 19);
        viewIdMap.put(R.id.img5, 20);
        viewIdMap.put(R.id.img6, 21);
        viewIdMap.put(R.id.img7, 22);
        viewIdMap.put(R.id.img8, 23);
        viewIdMap.put(R.id.line, 24);
        viewIdMap.put(R.id.img9, 25);
        viewIdMap.put(R.id.img10, 26);
        viewIdMap.put(R.id.img11, 27);
    }

    @NonNull
    public final ImageView ivImg1;
    @NonNull
    public final ImageView ivImg10;
    @NonNull
    public final ImageView ivImg11;
    @NonNull
    public final ImageView ivImg2;
    @NonNull
    public final ImageView ivImg3;
    @NonNull
    public final ImageView ivImg4;
    @NonNull
    public final ImageView ivImg5;
    @NonNull
    public final ImageView ivImg6;
    @NonNull
    public final ImageView ivImg7;
    @NonNull
    public final ImageView ivImg8;
    @NonNull
    public final ImageView ivImg9;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ConstraintLayout layoutBadge;
    @NonNull
    public final ConstraintLayout layoutCard1;
    @NonNull
    public final ConstraintLayout layoutCard10;
    @NonNull
    public final ConstraintLayout layoutCard2;
    @NonNull
    public final ConstraintLayout layoutCard3;
    @NonNull
    public final ConstraintLayout layoutCard4;
    @NonNull
    public final ConstraintLayout layoutCard5;
    @NonNull
    public final ConstraintLayout layoutCard6;
    @NonNull
    public final ConstraintLayout layoutCard7;
    @NonNull
    public final ConstraintLayout layoutCard8;
    @NonNull
    public final ConstraintLayout layoutCard9;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewLine;
    @Nullable
    private UserDetail mUserDetail;
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 marks a changed UserDetail, 0x2 a changed click listener and 0x4 a full rebind; the
     * constructor's invalidateAll replaces -1L with 0x4.
     */
    private long dirtyFlags = -1L;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        // Twenty-eight slots cover indices 0 to 27: the root, thirteen tagged views and fourteen
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 28, includes, viewIdMap);
        // Slot numbers do not follow the field names; for example, layoutCard5 is at slot 3 and
        // layoutCard1 at slot 4, so each cast must match the layout's tag order.
        this.viewBackground = (View) bindings[1];
        this.viewBackground.setTag(null);
        this.ivImg1 = (ImageView) bindings[16];
        this.ivImg10 = (ImageView) bindings[26];
        this.ivImg11 = (ImageView) bindings[27];
        this.ivImg2 = (ImageView) bindings[17];
        this.ivImg3 = (ImageView) bindings[18];
        this.ivImg4 = (ImageView) bindings[19];
        this.ivImg5 = (ImageView) bindings[20];
        this.ivImg6 = (ImageView) bindings[21];
        this.ivImg7 = (ImageView) bindings[22];
        this.ivImg8 = (ImageView) bindings[23];
        this.ivImg9 = (ImageView) bindings[25];
        this.ivSex = (ImageView) bindings[15];
        this.avatarView = (AvatarView) bindings[2];
        this.avatarView.setTag(null);
        this.viewLine = (View) bindings[24];
        this.layoutBadge = (ConstraintLayout) bindings[13];
        this.layoutBadge.setTag(null);
        this.layoutCard1 = (ConstraintLayout) bindings[4];
        this.layoutCard1.setTag(null);
        this.layoutCard2 = (ConstraintLayout) bindings[11];
        this.layoutCard2.setTag(null);
        this.layoutCard3 = (ConstraintLayout) bindings[5];
        this.layoutCard3.setTag(null);
        this.layoutCard4 = (ConstraintLayout) bindings[7];
        this.layoutCard4.setTag(null);
        this.layoutCard5 = (ConstraintLayout) bindings[3];
        this.layoutCard5.setTag(null);
        this.layoutCard6 = (ConstraintLayout) bindings[8];
        this.layoutCard6.setTag(null);
        this.layoutCard7 = (ConstraintLayout) bindings[10];
        this.layoutCard7.setTag(null);
        this.layoutCard8 = (ConstraintLayout) bindings[6];
        this.layoutCard8.setTag(null);
        this.layoutCard9 = (ConstraintLayout) bindings[12];
        this.layoutCard9.setTag(null);
        this.layoutCard10 = (ConstraintLayout) bindings[9];
        this.layoutCard10.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This field is the inner root_view layout at slot 14, not the binding's own root, which
        // sits at slot 0 in rootLayout.
        this.rootView = (ConstraintLayout) bindings[14];

        // Here rootView is the constructor parameter, which shadows the field of the same name, so
        // this binding is tagged on the inflated root view.
        setRootTag(rootView);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 89 and 17 are the generated BR variable ids of this layout
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 89 routes to the UserDetail setter and id 17 to the listener setter; a wrong object
        // type under either id throws ClassCastException at the cast.
        if (89 == variableId) {
            setUserDetail((UserDetail) variable);
        }
        else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDetail(@Nullable UserDetail UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 89 before the rebind is scheduled.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatar = null;
        HeadWearInfo userHeadwear = null;
        UserDetail userDetail = this.mUserDetail;
        View.OnClickListener clickListener = this.mClickListener;

        // Mask 0x5 selects a UserDetail change or a full rebind. With a null UserDetail, the
        // avatar and headwear stay null and are still passed to ViewAdapter below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (userDetail != null) {
                    // read userDetail.avatar
                    avatar = userDetail.getAvatar();
                    // read userDetail.userHeadwear
                    userHeadwear = userDetail.getUserHeadwear();
                }
        }
        // Mask 0x6 selects a listener change or a full rebind. Example: after setClickListener
        // alone the flags are 0x2, so 0x2 & 0x6 is nonzero and all thirteen views get the listener
        // again, while 0x2 & 0x5 is zero and the avatar is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewBackground.setOnClickListener(clickListener);
            this.avatarView.setOnClickListener(clickListener);
            this.layoutBadge.setOnClickListener(clickListener);
            this.layoutCard1.setOnClickListener(clickListener);
            this.layoutCard2.setOnClickListener(clickListener);
            this.layoutCard3.setOnClickListener(clickListener);
            this.layoutCard4.setOnClickListener(clickListener);
            this.layoutCard5.setOnClickListener(clickListener);
            this.layoutCard6.setOnClickListener(clickListener);
            this.layoutCard7.setOnClickListener(clickListener);
            this.layoutCard8.setOnClickListener(clickListener);
            this.layoutCard9.setOnClickListener(clickListener);
            this.layoutCard10.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapter.setAvatarUrl(this.avatarView, avatar);
            // Only the headwear comes from the UserDetail; the remaining arguments are fixed at
            // zero on every call.
            ViewAdapter.setHeadWearAndLive(this.avatarView, userHeadwear, 0L, 0, 0, 0, 0);
        }
    }
}
