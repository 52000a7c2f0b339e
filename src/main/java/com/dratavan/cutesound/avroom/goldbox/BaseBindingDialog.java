/*
 * Base for data-bound dialogs. onCreate inflates the layout named by the subclass's
 * @ContentLayout, sets its root as content and then calls init. onStart sizes the window to width
 * by height each time the dialog starts.
 */
package com.dratavan.cutesound.avroom.goldbox;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.dratavan.xchat_android_library.annotation.ContentLayout;

/**
 * A dialog whose @ContentLayout is bound into mBinding; its window takes width and height.
 */
public abstract class BaseBindingDialog<T extends ViewDataBinding> extends Dialog {

    /**
     * Null until onCreate, which runs on the first show, so subclasses can use it from init
     * onward.
     */
    protected T mBinding;
    /**
     * The defaults fill the width and wrap the height; subclasses may change them before the
     * dialog starts.
     */
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected Context context;

    public BaseBindingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void openDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, since a window rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The subclass must carry @ContentLayout; its value is used unless it is 0, in which case
        // layout() is read instead.
        ContentLayout layout = getClass().getAnnotation(ContentLayout.class);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                layout.value() != 0 ? layout.value() : layout.layout(), null, false);
        setContentView(mBinding.getRoot());
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    protected abstract void init();

    public void closeDialog() {
        dismiss();
    }
}
