/*
 * Behaves exactly like RoomRankDialogFragment; newInstance only creates this subtype.
 */
package com.dratavan.cutesound.avroom.fragment;

/**
 * 贡献榜弹框: 与房内榜同一内容
 */
public class ContributeDialog extends RoomRankDialogFragment {

    public static ContributeDialog newInstance() {
        return new ContributeDialog();
    }
}
