package com.dratavan.cutesound.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose layout (from its annotation, else getRootLayoutId()) is bound with
 * DataBindingUtil, with the view model creatModel() makes.
 */
public abstract class BaseVmFragment<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    protected T mBinding;
    private VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        int layout = BaseActivity.layoutOf(getClass());
        mBinding = DataBindingUtil.inflate(inflater, layout != 0 ? layout : getRootLayoutId(), container, false);
        BaseActivity.bindClicks(mBinding, this);
        if (viewModel instanceof BaseListViewModel) {
            mBinding.setVariable(BaseActivity.BR_VIEW_MODEL, viewModel);
        }
        return mBinding.getRoot();
    }

    protected abstract VM creatModel();

    /** Made on first use: a pager's visible hint can come before onCreate. */
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = creatModel();
        }
        return viewModel;
    }

    public T getBinding() {
        return mBinding;
    }
}
