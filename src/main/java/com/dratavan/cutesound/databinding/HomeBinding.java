/*
 * Binds the home screen layout: a static table maps 53 view ids to slots in the array that
 * ViewDataBinding.mapBindings fills, and the constructor casts each slot into a public final
 * field. The binding has one variable, a click listener, which it pushes onto rootView.
 * invalidateAll and setOnClickListener set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits under the object lock and applies the listener
 * if either bit was set. All flag reads and writes synchronize on this, so a setter called while a
 * pass runs leaves its bit for the next pass.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.cutesound.R;

public class HomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a layout id with its slot in the bindings array. Slots run from 2 to 54
        // with none repeated. Slots 0 and 1 are absent because those two views are located by
        // their tags, not their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.nsv_top, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.main_plubic_room_msg, 5);
        sViewsWithIds.put(R.id.danMuParentView, 6);
        sViewsWithIds.put(R.id.danmaku_container_room, 7);
        sViewsWithIds.put(R.id.img_little_chat, 8);
        sViewsWithIds.put(R.id.ic_little_chat1, 9);
        sViewsWithIds.put(R.id.ic_little_chat2, 10);
        sViewsWithIds.put(R.id.ll_room_recommend, 11);
        sViewsWithIds.put(R.id.svg_rec_room_bg, 12);
        sViewsWithIds.put(R.id.layout_top_room_2, 13);
        sViewsWithIds.put(R.id.img_top2, 14);
        sViewsWithIds.put(R.id.imageView10, 15);
        sViewsWithIds.put(R.id.live_num_2, 16);
        sViewsWithIds.put(R.id.room_name_2, 17);
        sViewsWithIds.put(R.id.img_anim_top2, 18);
        sViewsWithIds.put(R.id.svga_bg_live, 19);
        sViewsWithIds.put(R.id.layout_top_room_1, 20);
        sViewsWithIds.put(R.id.img_top1, 21);
        sViewsWithIds.put(R.id.iiis, 22);
        sViewsWithIds.put(R.id.live_num_1, 23);
        sViewsWithIds.put(R.id.room_name_1, 24);
        sViewsWithIds.put(R.id.img_anim_top1, 25);
        sViewsWithIds.put(R.id.layout_top_room_3, 26);
        sViewsWithIds.put(R.id.img_top3, 27);
        sViewsWithIds.put(R.id.ii10, 28);
        sViewsWithIds.put(R.id.live_num_3, 29);
        sViewsWithIds.put(R.id.room_name_3, 30);
        sViewsWithIds.put(R.id.img_anim_top3, 31);
        sViewsWithIds.put(R.id.ll_room_type_list, 32);
        sViewsWithIds.put(R.id.layout_category_1, 33);
        sViewsWithIds.put(R.id.icon_tab_bg_1, 34);
        sViewsWithIds.put(R.id.tv_tab1, 35);
        sViewsWithIds.put(R.id.icon_tab1, 36);
        sViewsWithIds.put(R.id.layout_category_2, 37);
        sViewsWithIds.put(R.id.icon_tab_bg_2, 38);
        sViewsWithIds.put(R.id.tv_tab2, 39);
        sViewsWithIds.put(R.id.icon_tab2, 40);
        sViewsWithIds.put(R.id.layout_category_3, 41);
        sViewsWithIds.put(R.id.icon_tab_bg_3, 42);
        sViewsWithIds.put(R.id.tv_tab3, 43);
        sViewsWithIds.put(R.id.icon_tab3, 44);
        sViewsWithIds.put(R.id.layout_category_4, 45);
        sViewsWithIds.put(R.id.icon_tab_bg_4, 46);
        sViewsWithIds.put(R.id.tv_tab4, 47);
        sViewsWithIds.put(R.id.icon_tab4, 48);
        sViewsWithIds.put(R.id.layout_category_5, 49);
        sViewsWithIds.put(R.id.icon_tab_bg_5, 50);
        sViewsWithIds.put(R.id.tv_tab5, 51);
        sViewsWithIds.put(R.id.icon_tab5, 52);
        sViewsWithIds.put(R.id.rv_home_tab, 53);
        sViewsWithIds.put(R.id.rv_person_hot_room, 54);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerView;
    @NonNull
    public final com.anbetter.danmuku.DanMuParentView danMuParentView;
    @NonNull
    public final com.anbetter.danmuku.DanMuView danMuView;
    @NonNull
    public final android.widget.ImageView icLittleChat1;
    @NonNull
    public final android.widget.ImageView icLittleChat2;
    @NonNull
    public final android.widget.ImageView iconTab1;
    @NonNull
    public final android.widget.ImageView iconTab2;
    @NonNull
    public final android.widget.ImageView iconTab3;
    @NonNull
    public final android.widget.ImageView iconTab4;
    @NonNull
    public final android.widget.ImageView iconTab5;
    @NonNull
    public final android.widget.ImageView iconTabBg1;
    @NonNull
    public final android.widget.ImageView iconTabBg2;
    @NonNull
    public final android.widget.ImageView iconTabBg3;
    @NonNull
    public final android.widget.ImageView iconTabBg4;
    @NonNull
    public final android.widget.ImageView iconTabBg5;
    @NonNull
    public final android.widget.ImageView ii10;
    @NonNull
    public final android.widget.ImageView iiis;
    @NonNull
    public final android.widget.ImageView imageView10;
    @NonNull
    public final android.widget.ImageView imgAnimTop2;
    @NonNull
    public final android.widget.ImageView imgAnimTop3;
    @NonNull
    public final android.widget.ImageView imgAnimTop1;
    @NonNull
    public final android.widget.ImageView imgLittleChat;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgTop1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgTop2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgTop3;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutCategory1;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutCategory2;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutCategory3;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutCategory4;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutCategory5;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutTopRoom1;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutTopRoom2;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutTopRoom3;
    @NonNull
    public final android.widget.TextView liveNum1;
    @NonNull
    public final android.widget.TextView liveNum2;
    @NonNull
    public final android.widget.TextView liveNum3;
    @NonNull
    public final android.support.constraint.ConstraintLayout llRoomRecommend;
    @NonNull
    public final android.support.constraint.ConstraintLayout llRoomTypeList;
    @NonNull
    public final android.support.constraint.ConstraintLayout mainPublicRoomMsg;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvTop;
    @NonNull
    public final android.widget.TextView roomName1;
    @NonNull
    public final android.widget.TextView roomName2;
    @NonNull
    public final android.widget.TextView roomName3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHomeTab;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPersonHotRoom;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView svgRecRoomBg;
    @NonNull
    public final android.widget.ImageView svgaBgLive;
    /**
     * Root of the layout, taken from slot 0; unlike most views it has no entry in the id table.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvTab1;
    @NonNull
    public final android.widget.TextView tvTab2;
    @NonNull
    public final android.widget.TextView tvTab3;
    @NonNull
    public final android.widget.TextView tvTab4;
    @NonNull
    public final android.widget.TextView tvTab5;
    /**
     * Taken from slot 1, which is also absent from the id table. It is the only view
     * executeBindings writes to, receiving the click listener.
     */
    @NonNull
    public final android.view.View rootView;
    // variables
    @Nullable
    private View.OnClickListener mOnClickListener;

    /**
     * Builds the fields from an inflated root. The third super argument, 0, is the number of
     * observable local fields this binding tracks, since the click listener is plain data.
     */
    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 55 slots, the highest slot 54 plus one; every cast below indexes
        // into it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.bannerView = (com.zhpan.bannerview.BannerViewPager) bindings[4];
        this.danMuParentView = (com.anbetter.danmuku.DanMuParentView) bindings[6];
        // The field danMuView is filled from slot 7, the view with id danmaku_container_room, so
        // the field name and the layout id differ.
        this.danMuView = (com.anbetter.danmuku.DanMuView) bindings[7];
        this.icLittleChat1 = (android.widget.ImageView) bindings[9];
        this.icLittleChat2 = (android.widget.ImageView) bindings[10];
        this.iconTab1 = (android.widget.ImageView) bindings[36];
        this.iconTab2 = (android.widget.ImageView) bindings[40];
        this.iconTab3 = (android.widget.ImageView) bindings[44];
        this.iconTab4 = (android.widget.ImageView) bindings[48];
        this.iconTab5 = (android.widget.ImageView) bindings[52];
        this.iconTabBg1 = (android.widget.ImageView) bindings[34];
        this.iconTabBg2 = (android.widget.ImageView) bindings[38];
        this.iconTabBg3 = (android.widget.ImageView) bindings[42];
        this.iconTabBg4 = (android.widget.ImageView) bindings[46];
        this.iconTabBg5 = (android.widget.ImageView) bindings[50];
        this.ii10 = (android.widget.ImageView) bindings[28];
        this.iiis = (android.widget.ImageView) bindings[22];
        this.imageView10 = (android.widget.ImageView) bindings[15];
        this.imgAnimTop2 = (android.widget.ImageView) bindings[18];
        this.imgAnimTop3 = (android.widget.ImageView) bindings[31];
        this.imgAnimTop1 = (android.widget.ImageView) bindings[25];
        this.imgLittleChat = (android.widget.ImageView) bindings[8];
        this.imgTop1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[21];
        this.imgTop2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[14];
        this.imgTop3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[27];
        this.layoutCategory1 = (android.support.constraint.ConstraintLayout) bindings[33];
        this.layoutCategory2 = (android.support.constraint.ConstraintLayout) bindings[37];
        this.layoutCategory3 = (android.support.constraint.ConstraintLayout) bindings[41];
        this.layoutCategory4 = (android.support.constraint.ConstraintLayout) bindings[45];
        this.layoutCategory5 = (android.support.constraint.ConstraintLayout) bindings[49];
        this.layoutTopRoom1 = (android.support.constraint.ConstraintLayout) bindings[20];
        this.layoutTopRoom2 = (android.support.constraint.ConstraintLayout) bindings[13];
        this.layoutTopRoom3 = (android.support.constraint.ConstraintLayout) bindings[26];
        this.liveNum1 = (android.widget.TextView) bindings[23];
        this.liveNum2 = (android.widget.TextView) bindings[16];
        this.liveNum3 = (android.widget.TextView) bindings[29];
        this.llRoomRecommend = (android.support.constraint.ConstraintLayout) bindings[11];
        this.llRoomTypeList = (android.support.constraint.ConstraintLayout) bindings[32];
        this.mainPublicRoomMsg = (android.support.constraint.ConstraintLayout) bindings[5];
        this.nsvTop = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.roomName1 = (android.widget.TextView) bindings[24];
        this.roomName2 = (android.widget.TextView) bindings[17];
        this.roomName3 = (android.widget.TextView) bindings[30];
        this.rvHomeTab = (android.support.v7.widget.RecyclerView) bindings[53];
        this.rvPersonHotRoom = (android.support.v7.widget.RecyclerView) bindings[54];
        this.svgRecRoomBg = (com.makeramen.roundedimageview.RoundedImageView) bindings[12];
        this.svgaBgLive = (android.widget.ImageView) bindings[19];
        // Slot 0's tag is cleared once the view is mapped, and setRootTag below then attaches this
        // binding to root.
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.tvTab1 = (android.widget.TextView) bindings[35];
        this.tvTab2 = (android.widget.TextView) bindings[39];
        this.tvTab3 = (android.widget.TextView) bindings[43];
        this.tvTab4 = (android.widget.TextView) bindings[47];
        this.tvTab5 = (android.widget.TextView) bindings[51];
        this.rootView = (android.view.View) bindings[1];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies the listener, still null here, to
        // rootView.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: 0x2 forces every binding, and because mask 0x3 in
     * executeBindings covers both bits, a pending 0x1 is absorbed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; after executeBindings clears the flags it returns false
     * until a setter or invalidateAll sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id and returns whether this binding accepted it. Any id other
     * than 17 leaves state untouched and returns false, so the caller can tell this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: variable id of the click listener
        if (17 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, announces property 17 to observers of this binding and
     * requests a rebind. The view changes only when executeBindings runs, and a null listener
     * removes any listener from rootView at that pass.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Copies and zeros the flags inside the lock, then works on the copy outside it, so a setter
     * running during this pass leaves a fresh bit for the next one. Example: after
     * setOnClickListener the copy is 0x1, and 0x1 & 0x3 is nonzero, so rootView gets the listener;
     * a zero copy skips the call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the check and the call use the same value even if a
        // setter runs concurrently.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setOnClickListener(onClickListener);
        }
    }

    /**
     * No observable fields are tracked (count 0 in the constructor), so no change notification
     * reaches here and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
