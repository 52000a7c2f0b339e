package com.dratavan.cutesound.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 守护开通页: 一页一个守护等级
 */
public class RoomTopUpGuardFragment extends Fragment {

    private static final String LEVEL = "level";

    public static RoomTopUpGuardFragment newInstance(int level) {
        RoomTopUpGuardFragment fragment = new RoomTopUpGuardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LEVEL, level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText("守护等级 " + getArguments().getInt(LEVEL));
        return text;
    }
}
