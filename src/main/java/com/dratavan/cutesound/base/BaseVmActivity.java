/*
 * Sets a data-bound layout found from the class's annotation, makes the view model, wires clicks
 * to the screen and hands the model to the layout. It then calls init, so a subclass's init sees
 * both binding and model ready.
 */
package com.dratavan.cutesound.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A screen whose layout (from @ContentLayout or @ActLayoutRes) is bound with DataBindingUtil, with
 * the view model creatModel() makes.
 */
public abstract class BaseVmActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    protected T mBinding;
    protected Context context;
    private VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mBinding = DataBindingUtil.setContentView(this, layoutOf(getClass()));
        // creatModel runs after the layout is set, so it may touch mBinding.
        viewModel = creatModel();
        bindClicks(mBinding, this);
        mBinding.setVariable(BR_VIEW_MODEL, viewModel);
        init();
    }

    protected abstract VM creatModel();

    protected abstract void init();

    public VM getViewModel() {
        return viewModel;
    }

    public T getBinding() {
        return mBinding;
    }
}
