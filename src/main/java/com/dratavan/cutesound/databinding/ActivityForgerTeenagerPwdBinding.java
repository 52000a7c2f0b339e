/*
 * Copies what the user types into a view model's phone and code fields. The constructor looks up
 * five views by id and attaches a watcher to each edit text, and setVariable supplies the view
 * model those watchers write to. Dirty flags start set; invalidateAll re-marks them and asks for a
 * rebind, and executeBindings clears them, which hasPendingBindings then reports.
 */
package com.dratavan.cutesound.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.TitleBar;
import com.dratavan.cutesound.ui.setting.viewmodel.ForgetTeenagerPwdVm;

/**
 * Binds activity_forger_teenager_pwd.xml.
 */
public class ActivityForgerTeenagerPwdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array mapBindings returns, and the constructor reads views
        // from the same slots; for example, tv_send_code goes to slot 2 and is cast to TextView
        // there.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_send_code, 2);
        sViewsWithIds.put(R.id.tv_verify, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @Nullable
    private ForgetTeenagerPwdVm viewModel;

    /**
     * Starts at -1, with every bit set, so a binding counts as pending from construction.
     */
    private long mDirtyFlags = -1;

    public ActivityForgerTeenagerPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 6 holds slots 0 to 5, and the five views are read from slots 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar) bindings[1];
        this.tvSendCode = (TextView) bindings[2];
        this.tvVerify = (TextView) bindings[3];
        this.etPhone = (EditText) bindings[4];
        this.etCode = (EditText) bindings[5];
        // Two-way: what is typed goes into the view model's phone and code.
        this.etPhone.addTextChangedListener(new InputWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The field stays null until setVariable runs, so text typed before then is not
                // copied.
                if (viewModel != null) {
                    viewModel.phone.set(s.toString());
                }
            }
        });
        this.etCode.addTextChangedListener(new InputWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) {
                    viewModel.code.set(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 93 stores the view model, through an unchecked cast, and any other id returns
        // false; because the watchers read the field on each edit, a later call redirects input to
        // the new view model.
        if (93 == variableId) {
            this.viewModel = (ForgetTeenagerPwdVm) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside one lock keeps a concurrent invalidateAll from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Supplies empty before-change and on-change callbacks, so each watcher above implements only
     * afterTextChanged.
     */
    private abstract static class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
