/*
 * Replaces the base fragment's plain inflation with a data-bound one. The layout comes only from
 * the class's @ContentLayout, @LayoutId or @ActLayoutRes. The binding is kept in mBinding, and its
 * root becomes the content view.
 */
package com.dratavan.cutesound.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose annotated layout is bound with DataBindingUtil into mBinding.
 */
public class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    protected T mBinding;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, BaseActivity.layoutOf(getClass()), container, false);
        return mBinding.getRoot();
    }
}
