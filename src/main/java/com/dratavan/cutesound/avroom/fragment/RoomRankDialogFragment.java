/*
 * A dialog fragment whose view is an empty FrameLayout holding a child RoomRankRoomInsideFragment,
 * added in onViewCreated. The frame's view id is generated on first creation and saved in instance
 * state. After recreation, the restored child therefore finds a container with the same id. Each
 * attached RoomRankRoomInsideFragment gets this dialog as its dismiss listener, and
 * DialogFragment.dismiss fulfils RoomRankDismissListener.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 房内榜弹框: 装着房内贡献榜与魅力榜; 榜里点开用户时由它关掉
 */
public class RoomRankDialogFragment extends DialogFragment implements RoomRankDismissListener {

    private static final String KEY_CONTENT_ID = "content_id";

    private int contentId = View.NO_ID;

    public static RoomRankDialogFragment newInstance() {
        return new RoomRankDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        if (savedInstanceState != null) {
            contentId = savedInstanceState.getInt(KEY_CONTENT_ID, contentId);
        }
        // An id is generated only when none was restored, keeping the container id stable across
        // recreation.
        if (contentId == View.NO_ID) {
            contentId = View.generateViewId();
        }
        content.setId(contentId);
        return content;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT_ID, contentId);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // This also runs for restored children, so the listener is set again after recreation.
        if (childFragment instanceof RoomRankRoomInsideFragment) {
            ((RoomRankRoomInsideFragment) childFragment).setDismissListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when the child manager already holds restored fragments, so recreation does not
        // add a second copy.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new RoomRankRoomInsideFragment()).commitNow();
        }
    }
}
