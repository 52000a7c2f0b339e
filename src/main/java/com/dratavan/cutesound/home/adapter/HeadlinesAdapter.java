/*
 * Feeds headline text to BetterMarqueeView. getCount and getView read the list passed to the
 * constructor, which is kept by reference, so edits to that list change what later views show.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.home.bean.FunHeadlinesInfo;

import java.util.List;

/**
 * 首页头条跑马灯: 一条一行, 点击报出位置
 */
public class HeadlinesAdapter extends BetterMarqueeView.Adapter {
    private final Context context;
    private final List<FunHeadlinesInfo> headlines;
    private OnItemClickListener onItemClickListener;

    public HeadlinesAdapter(Context context, List<FunHeadlinesInfo> headlines) {
        this.context = context;
        this.headlines = headlines;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return headlines.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // A new row is inflated on every call, and no view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_headline, parent, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(headlines.get(position).getContent());
        // The listener is read when the row is clicked, not when the row is built. A listener set
        // after the rows exist still gets the click, and with no listener set the click does
        // nothing.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
