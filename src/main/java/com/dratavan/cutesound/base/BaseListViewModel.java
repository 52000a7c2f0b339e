package com.dratavan.cutesound.base;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import java.util.List;

import io.reactivex.Single;

/**
 * A view model of a paged list: getSingle() fetches page `page` of `pageSize` items; the bound
 * list (BaseListBinding and RvAdapter) shows `data`, appending `loadData` when `isLode` is set.
 */
public abstract class BaseListViewModel<T> extends BaseViewModel {

    public int page = 1;
    public int pageSize = 10;
    public final ObservableArrayList<T> data = new ObservableArrayList<>();
    public final ObservableArrayList<T> loadData = new ObservableArrayList<>();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean isLode = new ObservableBoolean();
    public final ObservableField<Throwable> throwable = new ObservableField<>();
    public BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> loadData(true).subscribe(list -> {
    }, e -> {
    });
    public SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> loadData(false).subscribe(list -> {
    }, e -> {
    });

    public abstract Single<ServiceResult<List<T>>> getSingle();

    /**
     * Fetches the first page, or the next one when isLoadMore; a failed next page is asked for
     * again on the following call.
     */
    public Single<List<T>> loadData(boolean isLoadMore) {
        page = isLoadMore ? page + 1 : 1;
        loading.set(!isLoadMore);
        return getSingle()
                .compose(RxHelper.<List<T>>handleBeanData())
                .compose(RxHelper.<List<T>>handleSchedulers())
                .doOnSuccess(list -> {
                    throwable.set(null);
                    isLode.set(isLoadMore);
                    loadData.clear();
                    loadData.addAll(list);
                    if (!isLoadMore) {
                        data.clear();
                    }
                    data.addAll(list);
                    loading.set(false);
                })
                .doOnError(e -> {
                    if (isLoadMore) {
                        page--;
                    }
                    throwable.set(e);
                    loading.set(false);
                });
    }
}
