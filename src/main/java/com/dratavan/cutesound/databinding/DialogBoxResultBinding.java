/*
 * Keeps direct references to a result dialog's two views, looked up once by id when the binding is
 * built; it declares no variables, so each binding hook does nothing and callers fill tvResult and
 * wire ivClose themselves.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * Binding of dialog_box_result: the prizes of one opening and the close button, by id.
 */
public class DialogBoxResultBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its slot in the array returned by mapBindings; slots start at 1, so
     * the array is sized 3 for these two ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_result, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    public final TextView tvResult;
    public final View ivClose;

    public DialogBoxResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvResult = (TextView) bindings[1];
        this.ivClose = (View) bindings[2];
        // Tagging the root with this binding lets it be found again from the root view later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so any id is reported as not handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
