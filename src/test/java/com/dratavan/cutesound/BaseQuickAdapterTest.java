package com.dratavan.cutesound;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The BaseRecyclerViewAdapterHelper stand-in the lists rest on: rows, clicks, headers, paging. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    @BeforeClass
    public static void server() throws Exception {
        // the application signs in at start: it must find the server stand-in
        TestServer.start();
    }

    static class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        NameAdapter(List<String> data) {
            super(0, data);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            TextView row = new TextView(parent.getContext());
            row.setId(android.R.id.text1);
            return row;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    private RecyclerView show(NameAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private void layout(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bindsRowsAndReportsDataPositionsBehindAHeader() {
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("甲", "乙", "丙")));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> clicks.add("child " + a.getItem(position)));
        RecyclerView list = show(adapter);
        adapter.addHeaderView(new TextView(list.getContext()));
        layout(list);

        assertEquals(4, list.getChildCount());
        TextView second = (TextView) list.getChildAt(2);
        assertEquals("乙", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList("child 乙"), clicks);
    }

    @Test
    public void asksForTheNextPageUntilTheLastOne() {
        NameAdapter adapter = new NameAdapter(new ArrayList<>(Arrays.asList("甲")));
        int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> {
            asked[0]++;
            adapter.addData("乙");
            adapter.loadMoreEnd(true);
        });
        RecyclerView list = show(adapter);
        layout(list);

        assertEquals(1, asked[0]);
        assertEquals(Arrays.asList("甲", "乙"), adapter.getData());
        assertEquals(2, adapter.getItemCount());
        assertTrue(list.getChildAt(1) instanceof TextView);
    }
}
