/*
 * Holds references to the views of a team row (root, line, avatar and name) and accepts a TeamInfo
 * variable. setTeam only keeps the object, and executeBindings only resets the dirty flags, so no
 * view content is written from the team here. The public view fields expose the views to other
 * code.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;

public class TeamItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lets mapBindings find these three views by id and place them at slots 1 to 3; the root takes
     * slot 0.
     */
    @Nullable
    private static final SparseIntArray splashIds = new SparseIntArray();

    static {
        splashIds.put(R.id.view_line, 1);
        splashIds.put(R.id.iv_avatar, 2);
        splashIds.put(R.id.tv_team_name, 3);
    }

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @Nullable
    public final View lineView;

    @Nullable
    private TeamInfo team;
    private long dirtyFlags = -1L;

    public TeamItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, splashIds);
        this.avatarImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other three views were located through splashIds by
        // id.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.lineView = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 82 is accepted; any other id returns false.
        if (82 == variableId) {
            setTeam((TeamInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTeam(@Nullable TeamInfo team) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings does not change.
        this.team = team;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; no binding expressions are applied afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
