/*
 * Binds a list screen to a BaseListViewModel and a UserInfo. The view model's observable lists,
 * loading flag and throwable drive a RecyclerView and a SwipeRefreshLayout, and the user info
 * drives an avatar with headwear. Four observables are subscribed under local ids 0 to 3; when one
 * fires, onFieldChange maps it to its own dirty bit, while the two setters set 0x10 and 0x20.
 * executeBindings tests masks 0x50, 0x6d, 0x60 and 0x62 so it rebinds only the parts that depend
 * on what changed, and it re-subscribes observables as it reads them.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseListViewModel;
import com.dratavan.cutesound.bindadapter.RvAdapter;
import com.dratavan.cutesound.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class UserListActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and the total count text are found by id into slots 4 and 5; this class
        // does not bind them.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_total_count, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.dratavan.cutesound.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView totalCountText;
    @NonNull
    public final com.dratavan.cutesound.ui.widget.AvatarView avatarView;
    // variables
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private BaseListViewModel viewModel;

    /**
     * The 4 passed to the superclass reserves the four observable slots used by updateRegistration
     * and onFieldChange. Slots 0 to 3 of the six-slot array are tagged views whose tags are then
     * cleared.
     */
    public UserListActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.titleBar = (com.dratavan.cutesound.base.TitleBar) bindings[4];
        this.totalCountText = (android.widget.TextView) bindings[5];
        this.avatarView = (com.dratavan.cutesound.ui.widget.AvatarView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 lies in every mask that executeBindings tests, so the first pass binds the avatar, the
     * list, the refresh listener and the refreshing state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 90 and 93 select the two setters; any other id returns false.
        if (90 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (93 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 only reaches the avatar branch (mask 0x50), so a new user info leaves the list
     * untouched.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in masks 0x6d, 0x60 and 0x62, so a new view model re-reads and re-subscribes
     * all of its observables and its refresh listener.
     */
    public void setViewModel(@Nullable com.dratavan.cutesound.base.BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is loadData, 1 is loading, 2 is data
     * and 3 is throwable. Returning true tells the base class a rebind is needed; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadData((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelData((ObservableArrayList) object, fieldId);
            case 3 :
                return onChangeViewModelThrowable((ObservableField<java.lang.Throwable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, sets bit 0x1; other property ids are ignored. The
     * three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelLoadData(ObservableArrayList ViewModelLoadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableArrayList ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThrowable(ObservableField<java.lang.Throwable> ViewModelThrowable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: when loading fires, the flags become 0x2; 0x2 & 0x6d and 0x2 & 0x60 are both zero,
     * so only the loading branch runs and setRefreshing is called. When throwable fires, the flags
     * are 0x8, which hits 0x6d, so the list is rebound with the new throwable.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        BaseListViewModel viewModel = this.viewModel;
        java.lang.String userInfoGetAvatarJavaLangString = null;
        HeadWearInfo userInfoUserHeadwear = null;
        // A null user info leaves the avatar URL and the headwear null, and those nulls are still
        // pushed to the view below.
        if ((dirtyFlags & 0x50L) != 0 && userInfo != null) {
            userInfoUserHeadwear = userInfo.getUserHeadwear();
            userInfoGetAvatarJavaLangString = userInfo.getAvatar();
        }

        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        boolean viewModelLoadingGet = false;
        ObservableArrayList viewModelData = null;
        ObservableArrayList viewModelLoadData = null;
        java.lang.Throwable viewModelThrowableGet = null;
        int viewModelPageSize = 0;
        // 0x6f is the union of every view-model bit and excludes 0x10, so a change to the user
        // info alone skips all view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x6d leaves out the loading bit 0x2, so a change to loading alone does not re-read
            // the lists.
            if ((dirtyFlags & 0x6dL) != 0) {
                ObservableField viewModelThrowable = null;
                if (viewModel != null) {
                    viewModelLoadData = viewModel.loadData;
                    viewModelPageSize = viewModel.pageSize;
                    viewModelData = viewModel.data;
                    viewModelThrowable = viewModel.throwable;
                }
                // Re-subscribes under the slots onFieldChange expects. When the view model is null
                // these calls receive null, so no earlier list or throwable stays subscribed.
                updateRegistration(0, viewModelLoadData);
                updateRegistration(2, viewModelData);
                updateRegistration(3, viewModelThrowable);
                // A null throwable field leaves viewModelThrowableGet null for the adapter call
                // below.
                if (viewModelThrowable != null) {
                    viewModelThrowableGet = (java.lang.Throwable) viewModelThrowable.get();
                }
            }
            // The refresh listener is a plain field, not an observable, so only a new view model
            // or invalidate all reads it.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelOnRefreshListener = viewModel.onRefreshListener;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Slot 1 keeps loading subscribed; with no view model the refreshing state falls
                // back to false.
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewAdapter.setAvatarUrl(this.avatarView, userInfoGetAvatarJavaLangString);
            ViewAdapter.setHeadWearAndLive(this.avatarView, userInfoUserHeadwear, 0L, 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // Data, loadData, throwable and pageSize come from the view model read above, and
            // pageSize stays 0 without one. The listener and boolean arguments are fixed
            // constants.
            RvAdapter.bindRvData1(this.recyclerView, viewModelData, viewModelLoadData, false, viewModelThrowableGet, viewModelPageSize,
                    (BaseQuickAdapter.RequestLoadMoreListener) null, false, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Reapplies the refresh listener only for a new view model or invalidate all.
            RvAdapter.refresh(this.refreshLayout, viewModelOnRefreshListener);
        }
        // Copies the observable loading flag onto the swipe indicator; this is the only view a
        // change to loading touches.
        if ((dirtyFlags & 0x62L) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.loadData
        0x2L: viewModel.loading
        0x4L: viewModel.data
        0x8L: viewModel.throwable
        0x10L: userInfo
        0x20L: viewModel
        0x40L: invalidate all
    flag mapping end*/
}
