/*
 * Maps eight views of the shard-to-gifts screen by id: the back icon, the rule text, the shard and
 * ticket counts, the exchange record and room game record texts, the swipe refresh layout and the
 * list. Nothing is bound by expression or listener here, so the screen code must fill the counts,
 * attach click handlers and drive the list and refresh through these public fields. The dirty flag
 * is the only state: it is set in the constructor and by invalidateAll, and cleared by
 * executeBindings.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of activity_me_exchange_gifts (碎片兑换礼物).
 */
public class ExShard2GiftsBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are slots 1 to 8; slot 0 of the mapped array holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.tv_shard_num, 3);
        sViewsWithIds.put(R.id.tv_ticket_num, 4);
        sViewsWithIds.put(R.id.tv_exchange_record, 5);
        sViewsWithIds.put(R.id.tv_room_game_record, 6);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvShardNum;
    @NonNull
    public final TextView tvTicketNum;
    @NonNull
    public final TextView tvExchangeRecord;
    @NonNull
    public final TextView tvRoomGameRecord;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public ExShard2GiftsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 9 is slot 0 plus the eight mapped views; giving a new view slot 9 means raising
        // this count to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.tvRule = (TextView) bindings[2];
        this.tvShardNum = (TextView) bindings[3];
        this.tvTicketNum = (TextView) bindings[4];
        this.tvExchangeRecord = (TextView) bindings[5];
        this.tvRoomGameRecord = (TextView) bindings[6];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind then schedules executeBindings, whose only effect is clearing the
            // flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first pass: -1, then 0x1, then 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
