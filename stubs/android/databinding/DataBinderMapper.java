package android.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's DataBinderMapper: turns a layout id and its inflated
 * root(s) into the binding class of that layout. The app's DataBinderMapperImpl implements it.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
