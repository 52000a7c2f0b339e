package com.dratavan.cutesound.avroom.fragment;

/**
 * 房内榜: 贡献榜与魅力榜两页
 */
public interface RoomRankView {
}
