/*
 * Holds typed references for a topic search row: a root linear layout and the topic text view
 * located by id. A TopicSearchBean can be passed through setVariable or setTopicSearchBean.
 * executeBindings only clears the dirty flags, so the text view is not filled here.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.circle.bean.TopicSearchBean;

public class TopicSearchItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView topicText;
    @Nullable
    private TopicSearchBean topicSearchBean;

    static {
        // Slot 1 receives the topic text view, and slot 0 is the root layout.
        TopicSearchItemBinding.sViewsWithIds.put(R.id.tv_topic_text, 1);
    }

    public TopicSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the topic text. The root's tag is cleared, while the text view
        // is found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topicText = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and hasPendingBindings stays true until executeBindings
            // clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 84 is accepted, and any other id returns false.
        if (84 == variableId) {
            this.setTopicSearchBean((TopicSearchBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopicSearchBean(@Nullable TopicSearchBean topicSearchBean) {
        // Stores the bean without setting a dirty flag or requesting a pass.
        this.topicSearchBean = topicSearchBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and resetting the flags under the lock keeps hasPendingBindings consistent
            // with the pass in progress.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
