/*
 * Gives typed access to a car-detail screen: a title area with indicator and pager, a bottom bar
 * with image, price, day and buy texts, an avatar, and a ViewStub for more car details. One
 * variable, a UserInfo, drives the avatar image and its headwear. setUserInfo sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. Each executeBindings pass applies the
 * avatar when either bit is set, then runs any pending bindings of the layout inflated from the
 * stub.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserCarDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is left for the avatar, which is found by its binding tag. Slots 2 to 11 are id
        // views and slot 0 is the root, which gives 12 slots.
        sViewsWithIds = new SparseIntArray();
        UserCarDetailBinding.sViewsWithIds.put(R.id.title_layout, 2);
        UserCarDetailBinding.sViewsWithIds.put(R.id.title_bar, 3);
        UserCarDetailBinding.sViewsWithIds.put(R.id.view_indicator, 4);
        UserCarDetailBinding.sViewsWithIds.put(R.id.viewpager, 5);
        UserCarDetailBinding.sViewsWithIds.put(R.id.ll_bottom, 6);
        UserCarDetailBinding.sViewsWithIds.put(R.id.image, 7);
        UserCarDetailBinding.sViewsWithIds.put(R.id.tv_price, 8);
        UserCarDetailBinding.sViewsWithIds.put(R.id.tv_day, 9);
        UserCarDetailBinding.sViewsWithIds.put(R.id.tv_buy, 10);
        UserCarDetailBinding.sViewsWithIds.put(R.id.vs_car_detail, 11);
    }

    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private UserInfo mUserInfo;
    private long mDirtyFlags;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ViewStubProxy carDetailStub;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final TextView dayText;

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView buyText;
    @NonNull
    public final TitleBar titleBar;


    public UserCarDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 12, UserCarDetailBinding.sIncludes, UserCarDetailBinding.sViewsWithIds);
        this.buyText = (TextView) bindings[10];
        (this.avatar = (AvatarView) bindings[1]).setTag(null);
        this.bottomLayout =  (LinearLayout) bindings[6];
        this.dayText = (TextView) bindings[9];
        this.priceText = (TextView) bindings[8];
        this.imageView =  (ImageView) bindings[7];
        this.viewPager = (ViewPager) bindings[5];
        this.indicator = (MagicIndicator) bindings[4];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.titleLayout = (LinearLayout) bindings[2];
        // The stub is wrapped so that, once it is inflated, its binding can be reached through
        // getBinding.
        this.carDetailStub = new ViewStubProxy((ViewStub) bindings[11]);
        // Registers this binding as the containing binding of whatever the stub inflates.
        this.carDetailStub.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so a full invalidate reapplies the avatar.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 90 is accepted; other ids return false.
        if (90 == variableId) {
            this.setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable final UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            // Bit 0x1 marks the user as stale and also falls inside mask 0x3.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeadWearInfo headWearInfo = null;
        final UserInfo userInfo = this.mUserInfo;
        String avatarString = null;
        // With a null user, the avatar string and headwear stay null and are still passed on in
        // the block below.
        if ((dirtyFlags & 0x3L) != 0x0L && userInfo != null) {
            headWearInfo = userInfo.getUserHeadwear();
            avatarString = userInfo.getAvatar();
        }
        // Example: after setUserInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so the avatar
        // URL and headwear are set; a pass with flags 0 skips both.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewAdapter.setAvatarUrl(this.avatar, avatarString);
            ViewAdapter.setHeadWearAndLive(this.avatar, headWearInfo, 0L, 0, 0, 0, 0);
        }
        // getBinding is null until the stub is inflated; after that, each pass of this binding
        // also runs the inner binding's pending work.
        if (this.carDetailStub.getBinding() != null) {
            executeBindingsOn(this.carDetailStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
