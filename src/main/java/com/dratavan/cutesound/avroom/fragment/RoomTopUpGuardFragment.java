/*
 * Shows a guard level as a page. newInstance stores the level in the arguments, and onCreateView
 * shows it centered in a TextView through the guard_level string resource.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.cutesound.R;

/**
 * 开通守护的一页: 守护等级 4 至尊, 3 黄金, 2 白银, 1 青铜
 */
public class RoomTopUpGuardFragment extends Fragment {
    private static final String KEY_LEVEL = "level";

    /**
     * onCreateView reads the level from these arguments, so the fragment has to be created here
     * rather than through its bare constructor.
     */
    public static RoomTopUpGuardFragment newInstance(int level) {
        RoomTopUpGuardFragment fragment = new RoomTopUpGuardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEVEL, level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(getString(R.string.guard_level, getArguments().getInt(KEY_LEVEL)));
        return view;
    }
}
