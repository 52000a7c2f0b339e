/*
 * Drives a BaseListViewModel subclass whose getSingle answers at once, bound through a
 * data-binding layout to a RecyclerView with a plain text adapter. Each loadData call asks
 * getSingle for the current page, and the test polls the adapter until the binding has pushed the
 * rows. The page numbers recorded in asked show how the base class moves its page after a success,
 * a failure and a refresh.
 */
package com.dratavan.cutesound.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.TestServer;
import com.dratavan.cutesound.databinding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A paged list view model bound to a list layout: pages append, a failed page is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListViewModelTest {

    /** Serves 25 numbered items; fails while `failing` is set. */
    static class NumbersViewModel extends BaseListViewModel<String> {
        boolean failing;
        /**
         * Records the base class's page value at each getSingle call, in call order.
         */
        final List<Integer> asked = new ArrayList<>();

        @Override
        public Single<ServiceResult<List<String>>> getSingle() {
            // page and pageSize come from the base class. The first load yielding items 0 to 9
            // implies page starts at 1 and pageSize is 10.
            asked.add(page);
            if (failing) {
                return Single.error(new Exception("网络异常"));
            }
            List<String> items = new ArrayList<>();
            // Page p covers indices (p-1)*pageSize up to p*pageSize, capped at 25. With 10 per
            // page, page 3 gives items 20 to 24, five items, which ends the list at 25.
            for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, 25); i++) {
                items.add("item " + i);
            }
            ServiceResult<List<String>> result = new ServiceResult<>();
            result.setCode(200);
            result.setData(items);
            return Single.just(result);
        }
    }

    @Test
    public void pagesAppendInTheBoundListAndAFailedPageIsAskedAgain() {
        // The generated binding is constructed directly over a freshly inflated layout rather than
        // through an activity.
        FragmentRecyclerViewBindNoBgBinding binding = new FragmentRecyclerViewBindNoBgBinding(null,
                LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_recycler_view_bind_no_bg, null));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        binding.recyclerView.setAdapter(adapter);
        NumbersViewModel viewModel = new NumbersViewModel();
        // Setting the view model on the binding is what fills the adapter. The test never adds
        // items to the adapter itself.
        binding.setViewModel(viewModel);

        // loadData(false) loads the first page; loadData(true) loads the next page and appends it.
        viewModel.loadData(false).subscribe();
        TestServer.await(() -> adapter.getData().size() == 10);
        viewModel.loadData(true).subscribe();
        TestServer.await(() -> adapter.getData().size() == 20);
        assertEquals("item 19", adapter.getData().get(19));

        viewModel.failing = true;
        // Both handlers are given so the failure is consumed here instead of reaching RxJava's
        // global error handler as an undelivered error.
        viewModel.loadData(true).subscribe(list -> {
        }, e -> {
        });
        // The failure is recorded in throwable while the 20 rows already shown stay untouched.
        TestServer.await(() -> viewModel.throwable.get() != null);
        assertEquals(20, adapter.getData().size());

        viewModel.failing = false;
        viewModel.loadData(true).subscribe();
        TestServer.await(() -> adapter.getData().size() == 25);
        // asked reads [1, 2, 3, 3]: page 3 failed and was requested again, so the page number did
        // not advance on failure.
        assertEquals("[1, 2, 3, 3]", viewModel.asked.toString());

        // A refresh goes back to page 1 as the fifth request and replaces the 25 rows with the
        // first 10.
        viewModel.loadData(false).subscribe();
        TestServer.await(() -> viewModel.asked.size() == 5);
        TestServer.await(() -> adapter.getData().size() == 10);
        // The loading flag is expected to be cleared once the refresh has finished.
        assertFalse(viewModel.loading.get());
    }
}
