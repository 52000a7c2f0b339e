/*
 * Shows the topic list in a RecyclerView built in code, with each row's text set to the topic and
 * its moment count. The adapter is created in onCreateView and filled from CircleViewModel on
 * every onResume, which runs after the view exists.
 */
package com.yueda.siyu.circle.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.TopicSearchItemBinding;
import com.dratavan.xchat_android_core.circle.bean.TopicSearchBean;
import com.yueda.siyu.circle.viewmodel.CircleViewModel;

/**
 * 发现页的话题广场: 动态里的话题, 按带它的动态数排
 */
public class TopicSquareFragments extends Fragment {

    private BaseAdapter<TopicSearchBean> adapter;

    public static TopicSquareFragments newInstance(int type) {
        TopicSquareFragments fragment = new TopicSquareFragments();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Giving the view an id lets Android save and restore its state, such as the scroll
        // position.
        recyclerView.setId(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BaseAdapter<TopicSearchBean>(R.layout.item_dynamic_top_topic, 84) {
            @Override
            protected void convert(BindingViewHolder holder, TopicSearchBean topic) {
                super.convert(holder, topic);
                ((TopicSearchItemBinding) holder.getBinding()).topicText.setText(topic.getTopic() + "  " + topic.getCount() + "条动态");
            }
        };
        adapter.setEmptyView(EmptyViewHelper.create(inflater.getContext(), "暂无话题"));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Counted anew each time the find tab comes back, so new moments' topics are in.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // A fresh CircleViewModel is used each time. A failed request is ignored, and the list
        // keeps what it showed before, or the empty view.
        new CircleViewModel().getTopics().subscribe(adapter::setNewData, e -> {
        });
    }
}
