/*
 * Matches DialogFragment.dismiss, so a dialog fragment can implement this interface with no extra
 * code.
 */
package com.dratavan.cutesound.avroom.fragment;

/**
 * 关闭房间榜单弹框
 */
public interface RoomRankDismissListener {
    void dismiss();
}
